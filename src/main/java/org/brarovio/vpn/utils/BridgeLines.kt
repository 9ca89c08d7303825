/*
 * Parses and checks bridge lines by splitting them into whitespace-separated tokens after an
 * optional leading "Bridge " prefix. bridgeType decides the line's form from its first one or two
 * tokens. isValidBridgeLine builds on it and checks the tokens after the address: an optional
 * fingerprint, then key=value arguments that must include the keys some transports require. The
 * extension versions only forward to the plain functions under their own JVM names.
 */
package org.brarovio.vpn.utils

import androidx.annotation.StringRes
import org.brarovio.vpn.R

private val TRANSPORT = Regex("[a-z][a-z0-9_]*")
/**
 * Each octet is 0 to 255 with no leading zeros, so an octet of 256 or 01 fails. The port's range
 * is checked separately in isAddress.
 */
private val IPV4_ADDRESS = Regex("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d):\\d{1,5}")
/**
 * Accepts any hex digits, colons and dots inside the brackets, followed by a port.
 */
private val IPV6_ADDRESS = Regex("\\[[0-9a-fA-F:.]+]:\\d{1,5}")
private val FINGERPRINT = Regex("[0-9a-fA-F]{40}")
/**
 * A key of anything but '=' or whitespace, then '=' and a value that may be empty, so "cert="
 * alone matches.
 */
private val ARGUMENT = Regex("[^=\\s]+=\\S*")
private const val VANILLA = "vanilla"

/**
 * Only the exact, case-sensitive "Bridge " with one space is removed, and the trims and the
 * empty-token filter absorb extra whitespace at either end.
 */
private fun String.tokens(): List<String> =
    trim().removePrefix("Bridge ").trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

/**
 * The regexes allow up to five port digits, so toInt cannot overflow, and ports 0 or 99999 are
 * rejected by the range check.
 */
private fun isAddress(token: String): Boolean =
    (IPV4_ADDRESS.matches(token) || IPV6_ADDRESS.matches(token)) &&
        token.substringAfterLast(':').toInt() in 1..65535

/**
 * The bridge type a line names: its pluggable transport ("obfs4", "snowflake", "webtunnel", ...),
 * "vanilla" for a plain address, or null when the line has no bridge form at all.
 */
fun bridgeType(line: String): String? {
    val tokens = line.tokens()
    return when {
        tokens.isEmpty() -> null
        // A first token that is an address means a plain bridge with no transport.
        isAddress(tokens[0]) -> VANILLA
        // A transport needs its address as the second token, so "obfs4" alone, or obfs4 followed
        // by a host name instead of an IP address, returns null.
        tokens.size > 1 && TRANSPORT.matches(tokens[0]) && isAddress(tokens[1]) -> tokens[0]
        else -> null
    }
}

/**
 * A line is valid when it has a bridge form: an optional transport, an address with a port, an
 * optional fingerprint and the transport's arguments (obfs4 needs cert and iat-mode, webtunnel a
 * url).
 */
fun isValidBridgeLine(line: String): Boolean {
    val type = bridgeType(line) ?: return false
    val tokens = line.tokens()
    // Skips the address, plus the transport name when there is one.
    val rest = tokens.drop(if (type == VANILLA) 1 else 2)
    // Only the first token after the address can be a fingerprint of 40 hex digits.
    val arguments = if (rest.firstOrNull()?.let { FINGERPRINT.matches(it) } == true) rest.drop(1) else rest
    // A plain bridge takes no arguments, so anything after an optional fingerprint makes it
    // invalid.
    if (type == VANILLA) return arguments.isEmpty()
    if (!arguments.all { ARGUMENT.matches(it) }) return false
    // Keys are compared as a set, so a repeated key counts once and the order of arguments does
    // not matter.
    val keys = arguments.map { it.substringBefore('=') }.toSet()
    // Transports other than obfs4 and webtunnel, including snowflake and any unknown name, need no
    // particular key.
    return when (type) {
        "obfs4" -> "cert" in keys && "iat-mode" in keys
        "webtunnel" -> "url" in keys
        else -> true
    }
}

/**
 * The JVM name keeps this function from clashing with the top-level function of the same name,
 * which has the same JVM signature.
 */
@JvmName("isValidBridgeLineExtension")
fun String.isValidBridgeLine(): Boolean = isValidBridgeLine(this)

/** The label of a bridge type, or null for a type that has none. */
@StringRes
fun getBridgeTypeLabelRes(type: String?): Int? =
    when (type) {
        "obfs4" -> R.string.obfs4_label
        "snowflake" -> R.string.snowflake_label
        "webtunnel" -> R.string.webtunnel_label
        else -> null
    }

/**
 * Renamed on the JVM for the same reason, and the nullable receiver lets a null type return null.
 */
@StringRes
@JvmName("getBridgeTypeLabelResExtension")
fun String?.getBridgeTypeLabelRes(): Int? = getBridgeTypeLabelRes(this)
