/*
 * Sets a view's layout height from LiveData through a data-binding adapter.
 */
package org.brarovio.vpn.ui.connectionsettings.model

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData

object ViewBindingUtils {
    /** Sets the view's layout height to the value the LiveData holds, when it holds one. */
    @JvmStatic
    @BindingAdapter("layout_height")
    fun setLayoutHeight(view: View, height: LiveData<Int>?) {
        // A null LiveData, or one with no value yet, leaves the current height unchanged.
        val value = height?.value ?: return
        view.layoutParams = view.layoutParams.apply { this.height = value }
    }
}
