/*
 * Decodes a JSON url and referrer pair and asks the platform to show an instant prompt on the
 * plugin manager's current activity, returning an empty string.
 */
package com.ee

import com.google.common.truth.Truth
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

object ShowInstantPromptHandler {
    operator fun invoke(requestString: String): String {
        val request = Json.decodeFromString<Request>(requestString)
        val activity = PluginManager.getInstance().activity ?: run {
            // A missing activity makes this assertion throw, so the prompt is never requested.
            Truth.assertThat(false).isTrue()
            return ""
        }
        Truth.assertThat(activity).isNotNull()
        Platform.showInstantPrompt(request.url, request.referrer, activity)
        return ""
    }

    /**
     * JSON shape read by invoke; both fields are required strings.
     */
    @Serializable
    class Request(val url: String, val referrer: String)
}
