// Stand-in for Google Play's instant apps library, not served here: asks the store for its install prompt.
package com.google.android.gms.instantapps

import android.app.Activity
import android.content.Intent

object InstantApps {
    fun showInstallPrompt(activity: Activity, postInstallIntent: Intent, requestCode: Int, referrer: String) {
        val prompt = Intent(Intent.ACTION_VIEW).setPackage("com.android.vending")
        activity.startActivityForResult(prompt.putExtra("postInstallIntent", postInstallIntent).putExtra("referrer", referrer), requestCode)
    }
}
