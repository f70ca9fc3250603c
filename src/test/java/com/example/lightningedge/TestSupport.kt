package com.example.lightningedge

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets background work (IO coroutines, AsyncTask) run while the paused main looper is idled. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}
