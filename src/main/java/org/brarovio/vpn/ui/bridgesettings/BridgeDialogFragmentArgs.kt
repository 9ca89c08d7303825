/*
 * Carries one required string array of bridge lines between navigation destinations, writing it to
 * a Bundle or SavedStateHandle under the key "argBridgeLines" and reading it back from either one.
 * Each reader throws IllegalArgumentException when the key is absent or maps to null, so every
 * caller must supply the array.
 */
package org.brarovio.vpn.ui.bridgesettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality and hashing of this data class compare the array by reference, so two instances built
 * from equal but separate arrays are not equal.
 */
data class BridgeDialogFragmentArgs(val argBridgeLines: Array<String>) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putStringArray("argBridgeLines", this@BridgeDialogFragmentArgs.argBridgeLines)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("argBridgeLines", this@BridgeDialogFragmentArgs.argBridgeLines)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgeDialogFragmentArgs {
            // Makes the bundle use this class's loader when it unpacks its contents, before the
            // array is read.
            bundle.classLoader = BridgeDialogFragmentArgs::class.java.classLoader
            return BridgeDialogFragmentArgs(
                if (bundle.containsKey("argBridgeLines"))
                    bundle.getStringArray("argBridgeLines") ?: throw IllegalArgumentException("Argument \"argBridgeLines\" is marked as non-null but was passed a null value.")
                else
                    throw IllegalArgumentException("Required argument \"argBridgeLines\" is missing and does not have an android:defaultValue"),
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            BridgeDialogFragmentArgs = with(savedStateHandle) {
            // The missing-key case and the null-value case throw separate messages, so the two
            // failures can be told apart.
            BridgeDialogFragmentArgs(
                if (contains("argBridgeLines"))
                    get<Array<String>?>("argBridgeLines") ?: throw IllegalArgumentException("Argument \"argBridgeLines\" is marked as non-null but was passed a null value")
                else
                    throw IllegalArgumentException("Required argument \"argBridgeLines\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
