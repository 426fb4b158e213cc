/*
 * Robolectric tests feed JSON strings to the handlers and check the strings they return, plus the
 * intents and shadow state they leave behind. Each test instance builds a live activity and
 * registers it on the shared PluginManager, since handlers that need an activity read it from
 * there. The referrer test fakes an installed store with a bindable service, so the referrer
 * library's connection completes once the main looper runs. The final test fixes the exact JSON
 * keys of the serializable models.
 */
package com.ee

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.graphics.Insets
import android.os.Looper
import android.view.DisplayCutout
import com.google.android.finsky.externalreferrer.InstallReferrerBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    /**
     * JUnit builds a new instance per test, so clearing the activity in one test does not reach
     * the others.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { PluginManager.getInstance().activity = it }
    private val app = activity.application

    @Test
    fun connectionTest(): Unit = runBlocking {
        assertEquals("true", handleConnectionTest(app, """{"host_name":"localhost","time_out":2}"""))
        assertEquals("false", handleConnectionTest(app, """{"host_name":"nohost.invalid","time_out":2}"""))
        // Malformed input must raise SerializationException rather than return "false";
        // runBlocking is needed because assertThrows takes a non-suspending block.
        assertThrows(SerializationException::class.java) { runBlocking { handleConnectionTest(app, "{") } }
    }

    @Test
    fun installReferrer() {
        val store = "com.android.vending"
        val service = ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        // The package, service and intent filter together let the library resolve and bind the
        // referrer service.
        packages.installPackage(PackageInfo().apply { packageName = store; longVersionCode = 80837300 })
        packages.addOrUpdateService(ServiceInfo().apply { packageName = store; name = service.className })
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, InstallReferrerBinder("referrer"))
        // Unconfined starts the call at once on this thread; the await only completes after idling
        // the main looper delivers the bind callback.
        val referrer = CoroutineScope(Dispatchers.Unconfined).async { fetchInstallReferrer() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("referrer", runBlocking { referrer.await() })
    }

    @Test
    fun noActivityStopsAtAssertion() {
        PluginManager.getInstance().activity = null
        assertThrows(AssertionError::class.java) { runBlocking { fetchInstallReferrer() } }
    }

    @Test
    fun safeInset() {
        // Insets.of takes left, top, right, bottom, so 1, 2, 3, 4 appear as left 1, right 3, top
        // 2, bottom 4.
        shadowOf(activity.windowManager.defaultDisplay).setDisplayCutout(DisplayCutout(Insets.of(1, 2, 3, 4), null, null, null, null))
        assertEquals("""{"left":1,"right":3,"top":2,"bottom":4}""", SafeInsetHandler(""))
    }

    @Test
    fun sendMail() {
        assertEquals("true", SendMailHandler(app)("""{"recipient":"a@b.test","subject":"Hi","body":"Text"}"""))
        // The started activity is the chooser; the mail intent rides inside it as EXTRA_INTENT.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("a@b.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Omitting body must fail, so all three fields are required.
        assertThrows(SerializationException::class.java) { SendMailHandler(app)("""{"recipient":"a","subject":"s"}""") }
    }

    @Test
    fun instantPrompt() {
        assertEquals("", ShowInstantPromptHandler("""{"url":"https://app.test","referrer":"r"}"""))
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals("r", ask.getStringExtra("referrer"))
        assertEquals("https://app.test", ask.getParcelableExtra("postInstallIntent", Intent::class.java)!!.dataString)
    }

    @Test
    fun modelKeys() {
        assertEquals("""{"algorithm":"a"}""", Json.encodeToString(AlgorithmRequest("a")))
        assertEquals("""{"signatures":[]}""", Json.encodeToString(SignaturesResponse(listOf())))
        assertEquals("""{"gameId":"g","testModeEnabled":true}""", Json.encodeToString(Request("g", true)))
        assertEquals("""{"width":1,"height":2}""", Json.encodeToString(Response(1, 2)))
        assertEquals("""{"ad_id":"a","rewarded":false}""", Json.encodeToString(ResponseC("a", false)))
    }
}
