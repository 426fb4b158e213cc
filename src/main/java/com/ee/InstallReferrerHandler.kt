/*
 * Returns the platform install referrer for the activity currently held by the plugin manager.
 */
package com.ee

import android.app.Activity
import com.google.common.truth.Truth

suspend fun fetchInstallReferrer(): Any {
    val activity: Activity = PluginManager.getInstance().activity
        ?: run {
            // A missing activity makes this Truth assertion throw an AssertionError.
            Truth.assertThat(false).isTrue()
            return ""
        }
    return Platform.getInstallReferrer(activity)
}
