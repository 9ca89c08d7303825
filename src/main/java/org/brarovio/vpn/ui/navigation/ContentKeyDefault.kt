/*
 * Maps any key to its toString, so keys with equal strings share a content key.
 */
package org.brarovio.vpn.ui.navigation

/**
 * Stateless singleton that gives every key navigation3's default content key, its string form.
 */
object ContentKeyDefault : (Any) -> Any {
    public override operator fun invoke(key: Any): Any = key.toString()
}
