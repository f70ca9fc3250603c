/*
 * Exercises the view and string helpers from utils on real views: the click debounce, touch down
 * and up reporting, seek bar progress callbacks, hex colour parsing, and the dialog and colour
 * picker builders. Each test builds views on a themed context and drives them through the normal
 * dispatch calls, so the helpers run as they would in the app. The debounce keeps its clock in the
 * shared top-level lastTime, so tests that depend on it reset it first.
 */
package com.example.lightningedge

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.example.lightningedge.utils.colorPicker
import com.example.lightningedge.utils.createAnyDialog
import com.example.lightningedge.utils.lastTime
import com.example.lightningedge.utils.onProgressChanged
import com.example.lightningedge.utils.onSafeClick
import com.example.lightningedge.utils.onTouch
import com.example.lightningedge.utils.toColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * AppCompat dialogs need an AppCompat theme, so the application context is wrapped in the
     * app's style before views and dialogs are built on it.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), evbetra.app.speakerlouder90.R.style.AppTheme)

    @Test
    fun safeClickIgnoresClicksWithin300Ms() {
        var clicks = 0
        val view = View(context).apply { onSafeClick { clicks++ } }
        // lastTime is shared by every onSafeClick view, so resetting it to 0 lets the first click
        // count whatever ran earlier in the process.
        lastTime = 0
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Waiting 310 ms passes the 300 ms window, so the third click counts and the total becomes
        // 2.
        Thread.sleep(310)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun touchReportsDownAndTreatsCancelAsUp() {
        val events = mutableListOf<String>()
        val view = View(context).apply { onTouch({ events += "down" }) { events += "up" } }
        // CANCEL must report "up" just as UP does, giving down, up, down, up; a true return shows
        // the listener consumed each event.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0)))
        }
        assertEquals(listOf("down", "up", "down", "up"), events)
    }

    @Test
    fun progressChangesAreReported() {
        val seen = mutableListOf<Int>()
        SeekBar(context).apply {
            onProgressChanged { seen += it }
            // Setting progress from code still reaches the callback, so the helper reports changes
            // that are not from the user too.
            progress = 40
        }
        assertEquals(listOf(40), seen)
    }

    @Test
    fun coloursAreHexWithoutAHash() {
        // toColor reads plain hex: six digits get full alpha (ff1926 becomes 0xFFFF1926), eight
        // digits keep their own alpha, and a leading '#' makes it throw.
        assertEquals(0xFFFF1926.toInt(), "ff1926".toColor())
        assertEquals(0x8000FF00.toInt(), "8000FF00".toColor())
        assertTrue(runCatching { "#ff1926".toColor() }.isFailure)
    }

    @Test
    fun dialogsShowTheGivenViewAndThePickedColour() {
        val content = TextView(context).apply { text = "inside" }
        val dialog = context.createAnyDialog(content).apply { show() }
        assertTrue(dialog.isShowing && content.parent != null)
        var picked: Int? = null
        // picked is set only if the callback hands back this swatch and the same value as hex and
        // as rgb, so a mismatch leaves it null.
        val swatch = View(context).apply { colorPicker { hex, rgb, view -> if (view === this) picked = hex.takeIf { it == rgb } } }
        // The click opens the picker as the latest dialog; its positive button delivers the
        // colour, and idleFor lets that delivery run before the check.
        swatch.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        assertTrue(picked != null)
    }
}
