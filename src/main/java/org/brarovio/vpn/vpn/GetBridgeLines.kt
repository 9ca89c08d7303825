package org.brarovio.vpn.vpn

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the bridge distribution service for bridges; it answers with one bridge line a line.
 */
class GetBridgeLines(private val endpoint: () -> String) {
    suspend operator fun invoke(): List<String> = withContext(Dispatchers.IO) {
        val connection = URL(endpoint()).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Bridge distribution answered ${connection.responseCode}")
            }
            connection.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 15_000
    }
}
