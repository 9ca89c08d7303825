/*
 * Lists the bridge bots, each with a title, a handle, the deep-link URI that opens it and an error
 * message resource.
 */
package org.brarovio.vpn.ui.bridgesettings.model

import androidx.annotation.StringRes
import org.brarovio.vpn.R

/**
 * Bridge bots that answer in a messenger app, opened through their URI.
 */
enum class BridgeBotType(
    @StringRes val titleRes: Int,
    val handle: String,
    val uri: String,
    @StringRes val errorMessageRes: Int,
) {
    /**
     * The URI's domain parameter names the same bot as the handle, without the leading @.
     */
    Telegram(R.string.telegram_bot_title, "@BrarovioBridgeBot", "tg://resolve?domain=BrarovioBridgeBot", R.string.telegram_bot_error),
}
