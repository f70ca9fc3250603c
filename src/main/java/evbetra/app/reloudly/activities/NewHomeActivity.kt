/*
 * Hosts a navigation graph in nav_host_fragment and ties the bottom navigation bar to its
 * controller, so choosing an item navigates and the selection follows navigation. openDialog
 * offers to open the system screen for the draw-over-apps permission.
 */
package evbetra.app.reloudly.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import evbetra.app.speakerlouder90.R

/**
 * The app's start: the home graph's tab holders, reached through the bottom navigation.
 */
class NewHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home)
        // The cast needs nav_host_fragment to be a NavHostFragment; it must be looked up after
        // setContentView, because before that the fragment does not exist.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setupWithNavController(host.navController)
    }

    /** Asks the user to allow drawing over other apps, in the system's settings for this package. */
    fun openDialog() {
        // The package: URI opens the settings page for this app only. Cancel just dismisses, and
        // the activity is not told which button was pressed, so the permission must be checked
        // again afterwards.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.overlay_title)
            .setMessage(R.string.overlay_message)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
