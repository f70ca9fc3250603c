/*
 * Exercises starting, updating and stopping the edge-lighting service through Robolectric shadows.
 * The helpers send intents, each intent is popped from the shadow application and fed to one
 * service controller, and the shadow window manager shows which overlay view is held.
 */
package com.example.lightningedge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.service.EdgeService
import com.example.lightningedge.utils.Constants
import com.example.lightningedge.utils.SharePref
import com.example.lightningedge.utils.checkServiceOrStartService
import com.example.lightningedge.utils.getModel
import com.example.lightningedge.utils.stopService
import com.example.lightningedge.views.EdgeBorderLightView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EdgeServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One colour, speed 0 so frames are static, border size 40.
     */
    private fun theme(colour: String) = ThemeModel(colors = ColorsArrayModel(arrayListOf(colour)), speed = 0, size = 40)

    private fun leftEdgeColour(view: View): Int {
        // Laid out 400 by 800 and sampled at (10, 400), the middle of the left edge, inside the
        // size-40 border.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        return Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(10, 400)
    }

    @Test
    fun nothingStartsWithoutOverlayPermissionOrWithEdgeLightingOff() {
        SharePref(app).isEnable = true
        // Overlay permission is not granted yet, so enabling alone starts nothing; the second call
        // has permission but edge lighting is off.
        app.checkServiceOrStartService(theme("ff0000"))
        assertNull(shadowOf(app).nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        SharePref(app).isEnable = false
        app.checkServiceOrStartService(theme("ff0000"))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun serviceShowsUpdatesAndRemovesTheEdgeLight() {
        ShadowSettings.setCanDrawOverlays(true)
        SharePref(app).isEnable = true
        app.checkServiceOrStartService(theme("ff0000"))
        // nextStartedService removes the intent it returns, so later reads see only newer starts.
        val start = shadowOf(app).nextStartedService
        assertEquals("START_EDGE_LIGHT", start.action)
        assertEquals(theme("ff0000"), start.getModel<ThemeModel>("selectedTheme"))

        // Start ids 1, 2 and 3 follow the order in which commands are delivered.
        val controller = Robolectric.buildService(EdgeService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        // single() also asserts that exactly one view was added to the window.
        val edge = windows.views.single() as EdgeBorderLightView
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (edge.layoutParams as WindowManager.LayoutParams).type)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(Color.RED, leftEdgeColour(edge))

        markEdgeServiceRunning()
        app.checkServiceOrStartService(theme("00ff00"), Constants.Service.Action.UPDATE_THEME)
        val update = shadowOf(app).nextStartedService
        assertEquals("UPDATE_THEME", update.action)
        controller.withIntent(update).startCommand(0, 2)
        // The same view instance is kept and only recoloured, not replaced.
        assertEquals(edge, windows.views.single())
        assertEquals(Color.GREEN, leftEdgeColour(edge))

        app.stopService()
        // The stop intent is delivered as the third command; the view is removed and the service
        // leaves the foreground and stops itself.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        assertTrue(windows.views.isEmpty())
        assertTrue(shadowOf(service).isForegroundStopped && shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun stopIsSentOnlyToARunningService() {
        app.stopService()
        // Nothing is sent until the service is marked running.
        assertNull(shadowOf(app).nextStartedService)
        markEdgeServiceRunning()
        app.stopService()
        assertEquals(Intent(app, EdgeService::class.java).component, shadowOf(app).nextStartedService.component)
    }
}
