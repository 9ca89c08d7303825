package org.brarovio.vpn.ui.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Stateless singleton that hands every key to navigation3's defaultContentKey.
 */
object ContentKeyDefault13 : (Any) -> Any {
    public override operator fun invoke(p: Any): Any = defaultContentKey(p)
}
