/*
 * Two values, one per switch position, compared so that writes which change nothing can be
 * skipped.
 */
package org.brarovio.vpn.ui.approuting.model

/** The routing an app was last listed with. */
enum class Status {
    PROTECTED,
    UNPROTECTED,
}
