/*
 * Holds at most one overlay window at a time. The first START or UPDATE intent inflates the layout
 * and adds it to the window manager, and later intents reuse it and only redraw the edge. The
 * overlay covers the full display, lets touches pass through and never takes focus. The binding is
 * the only state: removeEdge clears it so a later start adds a fresh window, and onDestroy removes
 * the window too.
 */
package com.example.lightningedge.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.example.lightningedge.databinding.AddEdgeLightningBinding
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.utils.Constants
import com.example.lightningedge.utils.getFullDim
import com.example.lightningedge.utils.getModel
import com.example.lightningedge.utils.updateView

/**
 * Shows the edge light over other apps: START_EDGE_LIGHT adds it in the foreground, UPDATE_THEME
 * redraws it with the intent's theme, STOP_EDGE_LIGHT removes it and stops.
 */
class EdgeService : Service() {

    /**
     * Lazy, so getSystemService runs once the service has a context rather than at construction.
     */
    private val windowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    private var binding: AddEdgeLightningBinding? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing, and the service still returns
        // START_NOT_STICKY, so the system does not recreate it after it is killed.
        when (intent?.action) {
            Constants.Service.Action.START_EDGE_LIGHT.name -> {
                // The notification is built and posted before the overlay is added; every START
                // intent posts it again under the same id.
                startForeground(NOTIFICATION_ID, notification())
                showEdge(intent)
            }
            // Arriving before any START, this still adds the overlay, but the service is not in
            // the foreground then.
            Constants.Service.Action.UPDATE_THEME.name -> showEdge(intent)
            "STOP_EDGE_LIGHT" -> {
                removeEdge()
                // STOP_FOREGROUND_REMOVE also takes the notification down, so nothing remains once
                // the service stops.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun showEdge(intent: Intent) {
        // Reuses the existing overlay when there is one; only the first call adds a window, so
        // repeated updates never stack windows.
        val shown = binding ?: AddEdgeLightningBinding.inflate(LayoutInflater.from(this)).also {
            binding = it
            windowManager.addView(it.root, params())
        }
        // When getModel gives no theme for the selectedTheme extra, the default ThemeModel is
        // drawn instead.
        shown.edge.updateView(intent.getModel<ThemeModel>("selectedTheme") ?: ThemeModel())
    }

    private fun removeEdge() {
        // Does nothing when no overlay is shown, so onDestroy after STOP does not remove the
        // window a second time.
        binding?.let { windowManager.removeView(it.root) }
        binding = null
    }

    /**
     * Sized to getFullDim's point so the border can trace the whole screen, anchored at the top.
     */
    private fun params() = WindowManager.LayoutParams().apply {
        val size = windowManager.getFullDim()
        width = size.x
        height = size.y
        // TYPE_APPLICATION_OVERLAY from API 26 on, TYPE_PHONE below it; both need the
        // draw-over-apps permission.
        @Suppress("DEPRECATION")
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        gravity = Gravity.TOP
        format = PixelFormat.TRANSLUCENT
        // NOT_TOUCHABLE sends touches to the app underneath, NOT_FOCUSABLE leaves key input to it,
        // and the two layout flags let the window cover the status bar area and extend past the
        // screen's insets.
        flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle("Edge lighting is on")
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setOngoing(true)
        .build().also {
            // Runs inside also, after build() but before startForeground receives the
            // notification, so the channel exists on API 26+ when it is posted. Creating an
            // existing channel again leaves it in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Edge lighting", NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

    override fun onDestroy() {
        removeEdge()
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "edge_lighting"
        const val NOTIFICATION_ID = 1
    }
}
