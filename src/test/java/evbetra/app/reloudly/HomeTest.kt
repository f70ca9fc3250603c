/*
 * Drives NewHomeActivity through its nested navigation hosts, the overlay permission dialog, the
 * enable switch and the edge border controls. Results are checked in SharePref and in the service
 * intents the activity starts. Each test gets a freshly set up activity. tap resets lastTime so
 * the click debounce never drops it, then idles briefly. lastStarted drains the queue of started
 * services and keeps only the newest.
 */
package evbetra.app.reloudly

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.example.lightningedge.idleFor
import com.example.lightningedge.markEdgeServiceRunning
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.utils.SharePref
import com.example.lightningedge.utils.getModel
import com.example.lightningedge.utils.lastTime
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.LockableScrollView
import evbetra.app.reloudly.fragments.EdgeBorderFragment
import evbetra.app.speakerlouder90.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * After setup, a 50 ms idle lets the nested hosts create their start destinations before any
     * test reads them.
     */
    private val activity = Robolectric.buildActivity(
        NewHomeActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app.packageName, NewHomeActivity::class.java.name)
    ).setup().get().also { idleFor(50) }

    private fun destination(host: Int) = Navigation.findNavController(activity, host).currentDestination?.id
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun tap(id: Int) {
        lastTime = 0
        view<View>(id).performClick()
        idleFor(50)
    }

    private fun View.touch(action: Int, x: Float = 0f, y: Float = 0f) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    /**
     * The queue is drained to its end, so starts made during setup cannot be mistaken for the one
     * under test; null if nothing was started.
     */
    private fun lastStarted() = generateSequence { shadowOf(app).nextStartedService }.lastOrNull()

    private fun openBorder() {
        // Selecting the bottom navigation item opens the edge lightning screen, whose nested host
        // holds the colour and border tabs.
        view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.edgeLightningFragment
        idleFor(50)
        tap(R.id.btnBorder)
    }

    @Test
    fun eqTabsSwitchTheNestedHostAndIgnoreAQuickSecondTap() {
        assertEquals(R.id.boostFragmentNew2, destination(R.id.switch_host_fragment))
        // At start the basic tab is at full opacity and the advanced one is dimmed to 0.5.
        assertEquals(listOf(1f, 0.5f), listOf(view<TextView>(R.id.btnBasicEq).alpha, view<TextView>(R.id.btnAdvanceEq).alpha))
        tap(R.id.btnAdvanceEq)
        assertEquals(R.id.eqFragmentNew2, destination(R.id.switch_host_fragment))
        assertEquals(listOf(0.5f, 1f), listOf(view<TextView>(R.id.btnBasicEq).alpha, view<TextView>(R.id.btnAdvanceEq).alpha))
        // This click skips the lastTime reset and comes within 300 ms of the last tap, so it is
        // ignored and the destination stays the same.
        view<View>(R.id.btnBasicEq).performClick()
        assertEquals(R.id.eqFragmentNew2, destination(R.id.switch_host_fragment))
        tap(R.id.btnBasicEq)
        assertEquals(R.id.boostFragmentNew2, destination(R.id.switch_host_fragment))
    }

    @Test
    fun edgeTabsSwitchBetweenColourAndBorder() {
        openBorder()
        assertEquals(R.id.edgeBorderFragment, destination(R.id.switch_edge_host_fragment))
        // findFragment on the switch shows that the switch belongs to EdgeBorderFragment.
        assertTrue(FragmentManager.findFragment<androidx.fragment.app.Fragment>(view(R.id.switchEdgeLightning)) is EdgeBorderFragment)
        tap(R.id.btnColor)
        assertEquals(R.id.edgeColorFragment, destination(R.id.switch_edge_host_fragment))
    }

    @Test
    fun overlayDialogOpensTheSettingsForThisPackage() {
        activity.openDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        // The positive button must start the overlay permission screen with a package URI for this
        // app.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals("package:evbetra.app.speakerlouder90", intent.dataString)
    }

    @Test
    fun enableSwitchNeedsOverlayPermissionAndStartsOrStopsTheService() {
        openBorder()
        val switch = view<SwitchMaterial>(R.id.switchEdgeLightning)
        // Without overlay permission, turning the switch on is undone, isEnable stays false and a
        // dialog is shown.
        switch.isChecked = true
        assertFalse(switch.isChecked || SharePref(app).isEnable)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // With permission granted, the switch saves isEnable and starts the service with
        // START_EDGE_LIGHT, carrying the saved theme as "selectedTheme".
        ShadowSettings.setCanDrawOverlays(true)
        switch.isChecked = true
        assertTrue(SharePref(app).isEnable)
        val start = lastStarted()!!
        assertEquals("START_EDGE_LIGHT", start.action)
        assertEquals(SharePref(app).themeModel, start.getModel<ThemeModel>("selectedTheme"))
        // The service is marked running first, so switching off sends STOP_EDGE_LIGHT.
        markEdgeServiceRunning()
        switch.isChecked = false
        assertEquals("STOP_EDGE_LIGHT", lastStarted()!!.action)
    }

    @Test
    fun borderTabKeepsTheSavedHoleRadius() {
        SharePref(app).themeModel = ThemeModel(holeRadiusX = 150)
        openBorder()
        // The width seek bar sets size, not holeRadiusX, so the saved 150 stays after progress
        // moves to 33.
        view<SeekBar>(R.id.seekWidth).progress = 33
        assertEquals(150, SharePref(app).themeModel.holeRadiusX)
    }

    @Test
    fun borderControlsChangeSaveAndSendTheTheme() {
        openBorder()
        ShadowSettings.setCanDrawOverlays(true)
        // With lighting enabled and the service running, each control change saves the theme and
        // sends UPDATE_THEME carrying it.
        SharePref(app).isEnable = true
        markEdgeServiceRunning()
        view<SeekBar>(R.id.seekWidth).progress = 33
        assertEquals(33, SharePref(app).themeModel.size)
        val update = lastStarted()!!
        assertEquals("UPDATE_THEME", update.action)
        assertEquals(33, update.getModel<ThemeModel>("selectedTheme")!!.size)

        // Picking the punch hole shows the hole settings, hides the notch ones and sets the shape
        // to "circle".
        tap(R.id.clPunchHoleScreen)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view<View>(R.id.clHoleSetting).visibility, view<View>(R.id.clNotchSetting).visibility))
        assertEquals("circle", SharePref(app).themeModel.holeShape)
        tap(R.id.clCapsuleType)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view<View>(R.id.clCapsuleConfig).visibility, view<View>(R.id.clHoleSize).visibility))

        val x = SharePref(app).themeModel.holeX!!
        // Holding ivRight for 200 ms moves holeX right; after release, another 100 ms with no
        // change shows the movement stopped.
        view<View>(R.id.ivRight).touch(MotionEvent.ACTION_DOWN)
        idleFor(200)
        view<View>(R.id.ivRight).touch(MotionEvent.ACTION_UP)
        idleFor(50)
        val moved = SharePref(app).themeModel.holeX!!
        assertTrue(moved > x)
        idleFor(100)
        assertEquals(moved, SharePref(app).themeModel.holeX)

        // The fragment root is a LockableScrollView. While the joystick is held it rejects touches
        // (onTouchEvent false), and after release it accepts them again.
        val root = FragmentManager.findFragment<EdgeBorderFragment>(view(R.id.joystick)).requireView() as LockableScrollView
        val y = SharePref(app).themeModel.holeY
        val joystick = view<View>(R.id.joystick)
        // Holding the joystick at 450,450 for 100 ms must increase holeY.
        joystick.touch(MotionEvent.ACTION_DOWN, 450f, 450f)
        assertFalse(root.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)))
        idleFor(100)
        joystick.touch(MotionEvent.ACTION_UP)
        idleFor(50)
        assertTrue(SharePref(app).themeModel.holeY > y)
        assertTrue(root.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)))

        // The notch tab shows the notch settings and sets notchCheck in the saved theme.
        tap(R.id.clNotchScreen)
        assertEquals(View.VISIBLE, view<View>(R.id.clNotchSetting).visibility)
        assertTrue(SharePref(app).themeModel.notchCheck)
    }
}
