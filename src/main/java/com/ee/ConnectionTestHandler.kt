/*
 * Decodes a JSON connection request, runs the platform connection test with its host and timeout,
 * and returns the result as a string.
 */
package com.ee

import android.content.Context
import kotlinx.serialization.json.Json

suspend fun handleConnectionTest(context: Context, requestString: String): String {
    // Malformed JSON or missing fields throw here, before any connection is attempted.
    val request = Json.decodeFromString<ConnectionRequest>(requestString)
    val result = Platform.testConnection(context, request.host_name, request.time_out)
    return Utils.toString(result)
}
