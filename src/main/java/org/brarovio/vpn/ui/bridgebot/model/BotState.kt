/*
 * Names the four states of a bot fetch: idle, fetching, success and error.
 */
package org.brarovio.vpn.ui.bridgebot.model

enum class BotState {
    IDLE,
    FETCHING,
    SUCCESS,
    ERROR,
}
