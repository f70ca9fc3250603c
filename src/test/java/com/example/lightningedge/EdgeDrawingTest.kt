/*
 * Renders the edge-lighting view offscreen with Robolectric's native graphics and checks single
 * pixels to pin down how theme fields move the border. It also covers the two shape loaders and
 * several view bindings. One view is inflated per test instance and reused: draw applies a model
 * through updateView, so draw() with no argument shows whatever theme was applied last.
 */
package com.example.lightningedge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.example.lightningedge.asynctask.DecodeEdgeResource
import com.example.lightningedge.asynctask.GetEdgeBitMap
import com.example.lightningedge.databinding.ActivityMainBinding
import com.example.lightningedge.databinding.ActivityThemeBinding
import com.example.lightningedge.databinding.AddEdgeLightningBinding
import com.example.lightningedge.databinding.FragmentThemeEdgelightBinding
import com.example.lightningedge.databinding.ItemColorBinding
import com.example.lightningedge.databinding.ItemThemeEdgelightBinding
import com.example.lightningedge.databinding.LayoutSwitchBinding
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.utils.updateView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * 360dp by 780dp at xxhdpi, three pixels per dp, gives a 1080 by 2340 pixel screen, matching the
 * size the view is laid out at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class EdgeDrawingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), evbetra.app.speakerlouder90.R.style.AppTheme)
    private val view = AddEdgeLightningBinding.inflate(LayoutInflater.from(context)).edge.apply {
        // Laying out exactly 1080 by 2340 makes view and bitmap coordinates equal, so pixel (x, y)
        // is the view point (x, y).
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2340)
    }

    /**
     * Baseline: one pure red colour, speed 0 so the frame does not move, size 40 and square
     * corners; change edits the model after construction.
     */
    private fun theme(change: ThemeModel.() -> Unit = {}) =
        ThemeModel(colors = ColorsArrayModel(arrayListOf("ff0000")), speed = 0, size = 40, cornerTop = 0, cornerBottom = 0).apply(change)

    private fun draw(model: ThemeModel? = null): Bitmap {
        model?.let { view.updateView(it) }
        return Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * A new ARGB_8888 bitmap starts fully transparent, so any alpha above zero means something was
     * painted there.
     */
    private fun Bitmap.drawn(x: Int, y: Int) = Color.alpha(getPixel(x, y)) > 0

    @Test
    fun borderCarriesTheThemeColourAndLeavesTheMiddleClear() {
        val bitmap = draw(theme())
        // 1170 is half of 2340: a point 10 px in from the left edge at mid-height, inside a
        // size-40 border.
        val edge = bitmap.getPixel(10, 1170)
        assertTrue(Color.red(edge) > 200 && Color.green(edge) < 50 && Color.blue(edge) < 50)
        assertFalse(bitmap.drawn(540, 1170))
    }

    @Test
    fun sizeAndCornersMoveTheBorder() {
        // At size 40 a point 30 px in stays clear, while size 100 widens the band over it.
        assertFalse(draw(theme()).drawn(30, 1170))
        assertTrue(draw(theme { size = 100 }).drawn(30, 1170))
        assertTrue(draw(theme()).drawn(10, 10))
        // cornerTop 200 rounds only the top corners, pulling the border off (10, 10), while (10,
        // 2330) near the bottom stays covered because cornerBottom is still 0.
        assertFalse(draw(theme { cornerTop = 200 }).drawn(10, 10))
        assertTrue(draw(theme { cornerTop = 200 }).drawn(10, 2330))
    }

    @Test
    fun punchHoleAndNotchAreOutlined() {
        assertFalse(draw(theme()).drawn(580, 300))
        // The circle is centred at (540, 300) with radius 40, so (580, 300) lies on its right rim.
        assertTrue(draw(theme { holeShape = "circle"; holeX = 540; holeY = 300; holeRadiusX = 40 }).drawn(580, 300))
        val notch = draw(theme { notchCheck = true; notchTop = 400; notchBottom = 300; notchHeight = 80 })
        // With the notch on, (540, 90) is painted but (540, 10) at the top centre is not, while
        // (100, 10), away from the centre, keeps the border.
        assertTrue(notch.drawn(540, 90))
        assertFalse(notch.drawn(540, 10))
        assertTrue(notch.drawn(100, 10))
    }

    @Test
    fun aMovingGradientChangesBetweenFrames() {
        view.updateView(ThemeModel(speed = 10))
        // With speed 10 two consecutive frames differ; speed 0 makes them identical.
        assertFalse(draw().sameAs(draw()))
        view.updateView(ThemeModel(speed = 0))
        assertTrue(draw().sameAs(draw()))
    }

    @Test
    fun aShapeStyleStampsItsBitmapInsteadOfTheLine() {
        val line = draw(theme())
        view.updateView(theme { style = "heart" })
        // The shape bitmap arrives asynchronously, so the test waits before drawing; without the
        // wait the plain line could still show.
        idleFor(300)
        assertFalse(draw().sameAs(line))
    }

    @Test
    fun decodeEdgeResourceGivesEachListedShape() {
        val names = "heart dot sun moon snow pine flowerart bird moon1 flowerart1 flowerart2 dolphin tree emoji clouds " +
            "chrismistree skull butterfly dragon hand foot spaceship star blade art1 art2 art3 art4 skull2"
        for (name in names.split(" ")) assertNotNull(name, DecodeEdgeResource(context, name) {}.doInBackground())
        // Names match case-sensitively, so "Heart" yields null just like "line".
        assertNull(DecodeEdgeResource(context, "line") {}.doInBackground())
        assertNull(DecodeEdgeResource(context, "Heart") {}.doInBackground())
        var delivered: Bitmap? = null
        // execute delivers the bitmap to the callback asynchronously, so the callback has run once
        // the wait is over.
        DecodeEdgeResource(context, "sun") { delivered = it }.execute()
        idleFor(300)
        assertNotNull(delivered)
    }

    @Test
    fun getEdgeBitMapFollowsItsMode() {
        val file = File.createTempFile("edge", ".png")
        file.outputStream().use { Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Mode 2 with no colour loads the 100 by 60 file and returns it at 50 by 30.
        val image = GetEdgeBitMap(context, 40, 20, 2, null, file.path) {}.changeBitmap()
        assertEquals(50, image.width)
        assertEquals(30, image.height)
        // In mode 2 a colour with a path to no file gives a solid green fill 20 px wide.
        val fill = GetEdgeBitMap(context, 40, 20, 2, "#00ff00", "/missing.png") {}.changeBitmap()
        assertEquals(20, fill.width)
        assertEquals(Color.GREEN, fill.getPixel(5, 5))
        // Mode 0 with neither colour nor file still returns a bitmap, filled black; mode 1 with a
        // colour, and mode 2 with a colour but no path, return null.
        assertEquals(Color.BLACK, GetEdgeBitMap(context, 40, 20, 0, null, null) {}.changeBitmap().getPixel(5, 5))
        assertNull(GetEdgeBitMap(context, 40, 20, 1, "#00ff00", file.path) {}.changeBitmap())
        assertNull(GetEdgeBitMap(context, 40, 20, 2, "#00ff00", null) {}.changeBitmap())
    }

    @Test
    fun bindingsInflateTheirLayoutsAndNameAMissingView() {
        val inflater = LayoutInflater.from(context)
        assertNotNull(ActivityThemeBinding.inflate(inflater).swEnable)
        assertNotNull(FragmentThemeEdgelightBinding.inflate(inflater).rclTheme)
        assertNotNull(ItemColorBinding.inflate(inflater).ivColor)
        assertNotNull(ItemThemeEdgelightBinding.inflate(inflater).itemThemeEdlighting)
        assertNotNull(LayoutSwitchBinding.inflate(inflater).root)
        assertNotNull(ActivityMainBinding.inflate(inflater).recyclerColors)
        // An empty FrameLayout fails the very first lookup, so the message ends with the resource
        // name of ivColor.
        val error = runCatching { ItemColorBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error?.message.orEmpty().endsWith("id/ivColor"))
    }
}
