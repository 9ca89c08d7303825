package org.brarovio.vpn.utils

import androidx.annotation.DrawableRes
import java.util.Locale
import org.brarovio.vpn.R

/**
 * The exit countries. RANDOM stands for the automatic choice and has no code of its own.
 */
enum class Country(val code: String, @DrawableRes val flag: Int) {
    RANDOM("", R.drawable.flag_random),
    ANTARCTICA("aq", R.drawable.flag_aq),
    FRANCE("fr", R.drawable.flag_fr),
    GERMANY("de", R.drawable.flag_de),
    JAPAN("jp", R.drawable.flag_jp),
    UNITED_STATES("us", R.drawable.flag_us);

    /** The country's locale, or null for the automatic choice. */
    fun locale(): Locale? = if (code.isEmpty()) null else Locale("", code)

    companion object {
        fun fromCode(code: String?): Country = entries.find { it.code == code } ?: RANDOM
    }
}
