package org.brarovio.vpn.utils

import org.brarovio.vpn.vpn.DataUsage

/**
 * Takes the new byte totals, polled once a second, and works out the rates from the previous
 * totals. A total that went down (the engine restarted) counts as a fresh start.
 */
fun updateDataUsage(dataUsage: DataUsage, newBytesReceived: Long, newBytesSent: Long): DataUsage =
    DataUsage(
        downstreamData = newBytesReceived,
        upstreamData = newBytesSent,
        downstreamDataPerSec = (newBytesReceived - dataUsage.downstreamData).let { if (it < 0) newBytesReceived else it },
        upstreamDataPerSec = (newBytesSent - dataUsage.upstreamData).let { if (it < 0) newBytesSent else it },
    )
