/*
 * Inflates its layout into itself, reads the title and icon from XML attributes, and then makes
 * the whole frame clickable and focusable.
 */
package org.brarovio.vpn.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.brarovio.vpn.R
import org.brarovio.vpn.databinding.IconTextEntryViewBinding

/**
 * A settings entry: an icon and a title, clickable as a whole.
 */
class IconTextEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = IconTextEntryViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The typed array is recycled after both reads. An unset title leaves the text null, and
        // an unset icon keeps the layout's image.
        context.obtainStyledAttributes(attrs, R.styleable.IconTextEntryView).apply {
            binding.tvTitle.text = getString(R.styleable.IconTextEntryView_entryText)
            getDrawable(R.styleable.IconTextEntryView_entryIcon)?.let { binding.ivIcon.setImageDrawable(it) }
            recycle()
        }
        isClickable = true
        isFocusable = true
    }
}
