package com.dorritro.cashless.visitor

import android.content.Intent
import app.auth.token.AuthToken
import app.common.SdkPreferences
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import backend.Backend
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorritro.app.sdk.networking.oauth.OAuthTokenUtil
import com.dorritro.cashless.visitor.ras2023.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the real app (SendukuApplication, MainActivity, Koin from getModules()) against the backend
 * replacement and lets it settle.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** The backend replacement, on a free port, that the app is pointed at. */
    val backend = Backend().start().also { System.setProperty("backend.url", it.url) }

    private var controller: ActivityController<MainActivity>? = null

    init {
        keystore.AndroidKeyStoreProvider.install()
    }

    val activity: MainActivity
        get() = controller!!.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    fun launch(intent: Intent? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return activity
    }

    /**
     * Lets the views' animations (fades, sheets, drawers) finish, drawing the window frame by frame
     * as a screen would, since some views move only while drawn.
     */
    fun finishAnimations() {
        val decor = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            decor.draw(canvas)
        }
        settle()
    }

    /** Opens a link in the running app, as tapping it in another app would. */
    fun open(uri: String) {
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        settle()
    }

    /** The edit text of the text input included as [inputId]. */
    fun input(inputId: Int, root: View = activity.window.decorView): EditText =
        root.findViewById<View>(inputId).findViewById(R.id.text_input_edit_text)

    fun type(inputId: Int, text: String) {
        input(inputId).setText(text)
        settle()
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** Taps the link on [words] in the text view [id]. */
    fun clickLink(id: Int, words: String) {
        val view = activity.findViewById<TextView>(id)
        val text = view.text as Spanned
        val start = text.indexOf(words)
        text.getSpans(start, start + words.length, ClickableSpan::class.java).single().onClick(view)
        settle()
    }

    /** Posts [json] to the backend as the app does before anyone signs in, and returns the answer. */
    private fun post(path: String, json: String): String {
        val connection = java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "clientid test")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Asks the backend to send [email] a sign-in code, as the app does, and returns the code. */
    fun requestCode(email: String): String {
        post("account/otp", "{\"Username\":\"$email\"}")
        return backend.outbox.last { it.to == email }.code
    }

    /** Makes [email] a returning user: signed in with the backend, the token stored, onboarding seen. */
    fun signIn(email: String = "visitor@example.org") {
        val answer = post("account/login", "{\"Username\":\"$email\",\"Code\":\"${requestCode(email)}\"}")
        val token = com.google.gson.JsonParser.parseString(answer).asJsonObject["AccessToken"].asString
        val app = RuntimeEnvironment.getApplication()
        OAuthTokenUtil.storeToken(app, AuthToken(token, "refresh", 3600))
        SdkPreferences.getPreferences(app).edit().putBoolean("onboarding_displayed", true).commit()
    }

    /**
     * Runs the main looper until it and the backend have both stayed idle for a while, so
     * background work can come back.
     */
    fun settle(timeoutMillis: Long = 10_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > QUIET_MILLIS && backend.quietMillis > QUIET_MILLIS) {
                return
            }
            Thread.sleep(10)
        }
    }

    /** Settles until [condition] holds, for work off the main thread that takes a while. */
    fun settleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        do settle() while (!condition() && System.currentTimeMillis() < end)
    }

    /** The texts of the visible text views under [root]. */
    /** Answers the permission request the system shows, as the user would. */
    fun answerPermission(permission: String, granted: Boolean) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
        org.junit.Assert.assertEquals(listOf(permission), names!!.toList())
        val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        if (granted) shadowOf(activity.application).grantPermissions(permission)
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        settle()
    }

    /** A camera frame showing the QR code of [text]. */
    private fun qrFrame(text: String): android.graphics.Bitmap {
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
        return android.graphics.Bitmap.createBitmap(pixels, 300, 300, android.graphics.Bitmap.Config.ARGB_8888)
    }

    /** Shows the camera the QR code of [text], as holding a card up to it would. */
    fun scan(text: String) {
        activity.findViewById<androidx.camera.view.PreviewView>(R.id.preview).show(qrFrame(text))
        finishAnimations()
    }

    /** The texts of the alert dialog on top, which must be showing. */
    fun dialogTexts(): List<String> {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        org.junit.Assert.assertTrue(dialog.isShowing)
        return visibleTexts(dialog.window!!.decorView)
    }

    fun visibleTexts(root: View = activity.window.decorView): List<String> = buildList {
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    @After
    fun stopApp() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        OAuthTokenUtil.logout(RuntimeEnvironment.getApplication()) {}
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        backend.stop()
    }

    private companion object {
        const val QUIET_MILLIS = 500
    }
}
