/*
 * start builds each activity with a launcher intent and takes it through setup to the resumed
 * state. save then idles the main looper, draws the decor view at its laid-out size and writes the
 * bitmap as a PNG named after the activity class. The qualifiers fix the screen at 360x780 dp at
 * xxhdpi, three pixels per dp, so a full-window capture is 1080x2340 pixels.
 */
package evbetra.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.example.lightningedge.ui.MainActivity
import evbetra.app.reloudly.activities.NewHomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app's screens as their launcher entries start them and saves a PNG of each window under
 * target/screens. Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ScreensLauncher {

    private fun <T : Activity> start(activity: Class<T>): T {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("evbetra.app.speakerlouder90", activity.name)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    private fun save(activity: Activity) {
        // Idling first runs pending layout and posted work, so the view has its final size and
        // content before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    @Test
    fun startScreens() {
        save(start(NewHomeActivity::class.java))
        save(start(MainActivity::class.java))
    }
}
