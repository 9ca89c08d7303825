/*
 * Turns one preference key into a StateFlow: a callback flow sends the current value, then
 * re-reads it through getValue whenever the registered listener reports that key, and unregisters
 * the listener when collection ends.
 */
package org.brarovio.vpn.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import org.brarovio.vpn.utils.PreferenceHelper

fun <T> PreferenceHelper.observe(
    key: String,
    scope: CoroutineScope,
    getValue: () -> T
): StateFlow<T> {
    val flow = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (key == changedKey) trySend(getValue.invoke())
        }
        trySend(getValue.invoke())
        registerListener(listener)
        awaitClose { unregisterListener(listener) }
    }
    // Equal consecutive values are dropped, the listener runs only while subscribers exist, and
    // getValue() seeds the starting state at once.
    return flow
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(), getValue())
}
