/*
 * Answers a request, whose text is ignored, with the current activity's safe-area insets encoded
 * as JSON with left, right, top and bottom fields.
 */
package com.ee

import com.google.common.truth.Truth
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// --------------------------------------------------------------------------------------------------------------------
//  Handler Implementations
// --------------------------------------------------------------------------------------------------------------------
@Suppress("Unused")
internal object SafeInsetHandler : (String) -> String {
    override fun invoke(request: String): String {

        fun getSafeInset(): String {
            // The activity comes from the plugin manager singleton; when it is null, a Truth
            // assertion fails instead of a response being built.
            val activity = PluginManager.getInstance().activity ?: run {
                Truth.assertThat(false).isTrue()
                return ""
            }

            // The platform reads the insets from the activity, and they are copied into the
            // serializable response.
            val inset = Platform.getSafeInset(activity)
            val response = SafeInsetResponse(
                inset.left,
                inset.right,
                inset.top,
                inset.bottom
            )
            return Json.encodeToString(response)
        }

        return getSafeInset()
    }
}
