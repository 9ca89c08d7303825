package org.brarovio.vpn.ui.navigation

/**
 * Stateless singleton that gives every key navigation3's default content key, its string form.
 */
object ContentKeyDefault1 : (Any) -> Any {
    public override operator fun invoke(p: Any): Any = p.toString()
}
