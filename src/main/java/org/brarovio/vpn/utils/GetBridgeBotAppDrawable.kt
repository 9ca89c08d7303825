package org.brarovio.vpn.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import org.brarovio.vpn.ui.bridgesettings.model.BridgeBotType

/**
 * For each bridge bot whose URI an installed app can open, that app's icon.
 */
class GetBridgeBotAppDrawable(private val context: Context) : () -> List<Pair<BridgeBotType, Drawable>> {
    override fun invoke(): List<Pair<BridgeBotType, Drawable>> {
        val packageManager = context.packageManager
        return BridgeBotType.entries.mapNotNull { bot ->
            packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bot.uri)), 0)
                ?.let { bot to it.loadIcon(packageManager) }
        }
    }
}
