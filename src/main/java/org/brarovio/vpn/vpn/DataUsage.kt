package org.brarovio.vpn.vpn

/** Byte totals and the bytes of the last second, each way. */
data class DataUsage(
    val downstreamData: Long = 0,
    val upstreamData: Long = 0,
    val downstreamDataPerSec: Long = 0,
    val upstreamDataPerSec: Long = 0,
)
