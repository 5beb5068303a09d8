/*
 * Runs the StartApp test through JUnit from a plain main, prints each failure's trace and exits
 * with 0 on success and 1 otherwise. The test may load Remote Config values from a properties
 * file, and it does so before it launches MainActivity through AppTest's launch. When a URI is
 * given, the launch carries a deep-link intent. It then prints the current navigation destination
 * and the visible texts of the screen and of each showing dialog, and draws all of them into one
 * PNG.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.dorritro.cashless.visitor.AppTest
import com.dorritro.cashless.visitor.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Properties
import kotlin.system.exitProcess

/**
 * The start command: the host's part. It starts the app, optionally with a deep link
 * (-Dstart.uri) and Remote Config values from a file (-Dstart.remoteConfig), lets it run to the
 * screen it reaches, prints that screen's visible texts and writes target/start.png.
 */
fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp : AppTest() {
    @Test
    fun start() {
        System.getProperty("start.remoteConfig")?.takeIf { it.isNotBlank() }?.let { path ->
            val values = Properties().apply { File(path).reader().use { load(it) } }
            // Each property becomes one Remote Config key with its string value; a blank or unset
            // path skips this step.
            FirebaseRemoteConfig.getInstance().setRemoteValues(values.stringPropertyNames().associateWith { values.getProperty(it) })
        }
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val intent = uri?.let { Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(it)) }
        launch(intent)

        val destination = navController.currentDestination
        println("Screen: ${destination?.label} (${destination?.displayName})")
        visibleTexts().forEach { println("  $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("Dialog:")
            visibleTexts(dialog.window!!.decorView).forEach { println("  $it") }
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            val dialogRoot = it.window!!.decorView
            // Each showing dialog dims the whole bitmap once more, so two dialogs darken it twice.
            // The offset centres the dialog: a 300-wide dialog over a 360-wide root starts at x
            // 30.
            val canvas = Canvas(bitmap).apply { drawARGB(0x66, 0, 0, 0) }
            canvas.translate((root.width - dialogRoot.width) / 2f, (root.height - dialogRoot.height) / 2f)
            dialogRoot.draw(canvas)
        }
        // The path is resolved against the working directory, and the target folder must already
        // exist, or opening the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }
}
