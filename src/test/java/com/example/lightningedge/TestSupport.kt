/*
 * Shared Robolectric helpers: one pumps the paused main looper while real time passes, the other
 * registers EdgeService with the shadow ActivityManager.
 */
package com.example.lightningedge

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import com.example.lightningedge.service.EdgeService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets background work (IO coroutines, AsyncTask) run while the paused main looper is idled. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    // The loop alternates idling with 10 ms sleeps so work posted from other threads still runs;
    // the last idle catches anything posted during the final sleep.
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Makes isServiceRunning see EdgeService as running, as ActivityManager reports a started service. */
fun markEdgeServiceRunning() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(
        listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, EdgeService::class.java) })
    )
}
