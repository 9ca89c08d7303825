/*
 * Orders by package name, then by uid on ties. Data-class equality also uses both fields, so it
 * agrees with the ordering.
 */
package org.brarovio.vpn.ui.approuting.model

/** Identifies a listed app by package and uid, ordered by package name. */
data class ComparableApplicationInfo(val packageName: String, val uid: Int) : Comparable<ComparableApplicationInfo> {
    override fun compareTo(other: ComparableApplicationInfo): Int =
        compareValuesBy(this, other, { it.packageName }, { it.uid })
}
