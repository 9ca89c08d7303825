/*
 * Supplies a single sample App to previews that take an App parameter.
 */
package org.brarovio.vpn.ui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category

/** A sample app for previews. */
class AppPreviewProvider : PreviewParameterProvider<App> {
    /**
     * A one-element sequence yields exactly one preview per annotated function.
     */
    override val values = sequenceOf(App("org.example.browser", "Example Browser", 10100, Category.BROWSER))
}
