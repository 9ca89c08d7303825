package org.brarovio.vpn.database.app

/** The routing that applies to all apps. */
data class Routing(val isProtectingAllApps: Boolean = false)
