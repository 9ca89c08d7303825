package org.brarovio.vpn.utils

import kotlinx.serialization.json.Json

/** The app's JSON format, used for the destinations passed between activities. */
val json = Json { ignoreUnknownKeys = true }
