package org.brarovio.vpn.ui.navigation

/**
 * Fallback for unhandled destinations in [NavDisplay].
 */
object NavDisplayUnknownScreen : (Any) -> Nothing {
    /**
     * Always throws IllegalStateException naming the key; the Nothing return means callers never
     * continue.
     */
    override fun invoke(key: Any): Nothing = error("Unknown screen $key")
}
