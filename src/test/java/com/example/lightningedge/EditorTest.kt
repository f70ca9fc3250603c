/*
 * Drives MainActivity end to end. Its sliders and shape radio buttons change the live preview, an
 * arrow button repeats while held, and Apply saves only when edge lighting is enabled. Pausing
 * starts the service with the saved theme, and colours are edited through a picker dialog.
 */
package com.example.lightningedge

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.ui.MainActivity
import com.example.lightningedge.utils.SharePref
import com.skydoves.colorpickerview.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base model; tests save copies with id 0 or pass it, or a copy with id 9, as the intent
     * extra.
     */
    private val red = ThemeModel(id = 7, colors = ColorsArrayModel(arrayListOf("ff0000")), speed = 0, size = 40)

    /**
     * setup runs the activity through create, start and resume; the theme extra is added only when
     * given.
     */
    private fun start(extra: ThemeModel? = null) = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).apply { extra?.let { putExtra("selectedTheme", it) } }
    ).setup()

    private fun preview(activity: MainActivity, x: Int, y: Int): Int {
        val edge = activity.bindings.edge
        // Draws the preview at its laid-out size, so x and y are pixels of the edge view.
        return Bitmap.createBitmap(edge.width, edge.height, Bitmap.Config.ARGB_8888).also { edge.draw(Canvas(it)) }.getPixel(x, y)
    }

    private fun View.touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    /** Picks in the dialog and returns the colour that the picker reports. */
    private fun pick(colour: Int): Int {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the dialog's views for the first ColorPickerView.
        fun find(view: View): ColorPickerView? = view as? ColorPickerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val picker = find(dialog.window!!.decorView)!!
        // Fires the listener as a user change, then confirms with the positive button; the caller
        // compares the colour the picker reports, not the requested one.
        picker.fireColorListener(colour, true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(50)
        return picker.colorEnvelope.color
    }

    @Test
    fun controlsEditTheSavedThemeAndApplySavesIt() {
        SharePref(app).themeModel = red.copy(id = 0)
        val controller = start()
        val activity = controller.get()
        val b = activity.bindings
        // At size 40 the left edge at x 10 is red and x 30 is clear; sbSize 100 later covers x 30.
        assertEquals(Color.RED, preview(activity, 10, 1000))
        assertEquals(0, Color.alpha(preview(activity, 30, 1000)))
        b.sbSize.progress = 100
        b.sbSpeed.progress = 20
        b.sbRadiusTop.progress = 80
        assertEquals(Color.RED, preview(activity, 30, 1000))

        b.rbNotch.isChecked = true
        // The shape options exclude each other: checking the hole unchecks notch and full screen,
        // shows llHole and hides llNotch.
        b.rbHole.isChecked = true
        assertEquals(View.VISIBLE, b.llHole.visibility)
        assertFalse(b.rbNotch.isChecked || b.rbFullScreen.isChecked)
        assertEquals(View.GONE, b.llNotch.visibility)

        // Holding imgDown for 200 ms keeps raising upValues past the model's holeY; after
        // ACTION_UP it must stay fixed for the next 100 ms.
        b.imgDown.touch(MotionEvent.ACTION_DOWN)
        idleFor(200)
        b.imgDown.touch(MotionEvent.ACTION_UP)
        idleFor(50)
        val held = activity.upValues
        assertTrue(held > red.holeY)
        idleFor(100)
        assertEquals(held, activity.upValues)

        b.lnApply.performClick()
        // Apply is refused with a toast while edge lighting is off, and the activity stays open.
        assertEquals("Please enable edge lighting first", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        SharePref(app).isEnable = true
        b.lnApply.performClick()
        assertTrue(activity.isFinishing)
        val saved = SharePref(app).themeModel
        assertEquals(listOf(100, 20, 80), listOf(saved.size, saved.speed, saved.cornerTop))
        // The saved holeY lies above the model's original value and no higher than the held value.
        assertTrue(saved.holeY in red.holeY + 1..held)
        assertEquals("circle", saved.holeShape)
        assertFalse(saved.notchCheck)

        ShadowSettings.setCanDrawOverlays(true)
        // With overlay permission granted, pausing starts the service with the theme just saved.
        controller.pause()
        assertEquals(saved, shadowOf(app).nextStartedService.getParcelableExtra("selectedTheme", ThemeModel::class.java))
    }

    @Test
    fun savedSliderValuesSurviveOpeningAndNudging() {
        SharePref(app).apply { isEnable = true; themeModel = red.copy(id = 0, speed = 40, notchBottom = 300, holeRadiusX = 150) }
        val activity = start().get()
        val b = activity.bindings
        // Loaded values reach the sliders: holeRadiusX 150 shows as sbHoleRadius progress 150.
        assertEquals(150, b.sbHoleRadius.progress)
        b.sbSpeed.progress = 41
        b.sbPositionY.progress = 90
        b.imgDown.touch(MotionEvent.ACTION_DOWN)
        idleFor(100)
        b.imgDown.touch(MotionEvent.ACTION_UP)
        idleFor(50)
        b.lnApply.performClick()
        val saved = SharePref(app).themeModel
        // Speed follows the slider edit, notchBottom 300 is saved unchanged, and nudging down from
        // position 90 saves a holeY above 90.
        assertEquals(listOf(41, 300), listOf(saved.speed, saved.notchBottom))
        assertTrue(saved.holeY > 90)
    }

    @Test
    fun coloursAreReplacedAndAddedThroughThePicker() {
        SharePref(app).themeModel = ThemeModel()
        markEdgeServiceRunning()
        val activity = start(red.copy(id = 9)).get()
        // Opening with a theme extra while the service is marked running first sends
        // STOP_EDGE_LIGHT.
        assertEquals("STOP_EDGE_LIGHT", shadowOf(app).nextStartedService.action)
        val b = activity.bindings
        // Tapping the first swatch opens the picker; the preview then shows the picked colour
        // instead of red.
        b.recyclerColors.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.example.lightningedge.R.id.ivColor)!!.performClick()
        val picked = pick(Color.BLUE)
        assertTrue(picked != Color.RED)
        assertEquals(picked, preview(activity, 10, 1000))
        b.imgAddColor.performClick()
        pick(Color.GREEN)
        // imgAddColor appends a second colour instead of replacing the first.
        assertEquals(2, b.recyclerColors.adapter!!.itemCount)
        b.imgBack.performClick()
        assertTrue(activity.isFinishing)
        val other = start(red).get()
        // Both the back image and a system back key press, down then up, finish the activity.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) other.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(other.isFinishing)
    }
}
