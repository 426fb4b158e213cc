/*
 * Adapts device and store features into plain functions with no shared state, each acting on the
 * Context or Activity passed in. A blocking reachability probe runs on the IO dispatcher, and a
 * listener-based referrer query resumes a suspended caller; the rest build intents or read display
 * geometry and return at once.
 */
package com.ee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.instantapps.InstantApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object Platform {
    suspend fun testConnection(context: Context, hostName: String, timeOut: Float) = withContext(Dispatchers.IO) {
        // Seconds become milliseconds, so 2.0 gives 2000; any exception, such as an unresolvable
        // host or a negative timeout, is turned into false.
        runCatching { InetAddress.getByName(hostName).isReachable((timeOut * 1000).toInt()) }.getOrDefault(false)
    }

    suspend fun getInstallReferrer(activity: Activity) = suspendCoroutine { continuation ->
        val client = InstallReferrerClient.newBuilder(activity).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val ok = responseCode == InstallReferrerClient.InstallReferrerResponse.OK
                // Any response other than OK yields an empty string; the referrer is read before
                // endConnection closes the client.
                continuation.resume(if (ok) client.installReferrer.installReferrer else "")
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    fun getSafeInset(activity: Activity): Rect {
        // No cutout gives an all-zero Rect.
        val cutout = activity.windowManager.defaultDisplay.cutout ?: return Rect()
        return Rect(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
    }

    fun sendMail(context: Context, recipient: String, subject: String, body: String): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        // NEW_TASK lets a non-Activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    fun showInstantPrompt(url: String, referrer: String, activity: Activity) =
        InstantApps.showInstallPrompt(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0, referrer)
}
