/*
 * Turns a JSON mail request into a platform mail call and returns its result as text.
 */
package com.ee

import android.content.Context
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SendMailHandler(
    private val context: Context
) : (String) -> String {
    override fun invoke(request: String): String {

        // Malformed JSON or missing fields make decoding throw, so no result string is produced.
        val sendMailRequest = Json.decodeFromString<SendMailRequest>(request)
        return Utils.toString(Platform.sendMail(context, sendMailRequest.recipient, sendMailRequest.subject, sendMailRequest.body))
    }
}
