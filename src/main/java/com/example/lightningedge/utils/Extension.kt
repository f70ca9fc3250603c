/*
 * Shared Kotlin extensions for the edge-lighting app: helpers that start, update or stop
 * EdgeService through intents, apply a ThemeModel to an EdgeBorderLightView, read parcelable
 * intent extras across API levels, and wrap view, seek bar and colour picker listeners. The
 * service helpers all check whether EdgeService is running first, since that decides which intent
 * is sent. onSafeClick throttles clicks through the top-level lastTime, which every view using it
 * shares.
 */
package com.example.lightningedge.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog

import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.service.EdgeService
import com.example.lightningedge.views.EdgeBorderLightView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

/**
 * Prepends "#" so callers pass a bare hex string; Color.parseColor throws IllegalArgumentException
 * on bad input.
 */
fun String.toColor() = Color.parseColor("#$this")

fun Context.createAnyDialog(view: View): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setView(view)
    return builder.create()
}


/**
 * Sends the stop action only when the service is running, so a stopped service is not created just
 * to receive it.
 */
fun Context.stopService() {
    if (isServiceRunning(EdgeService::class.java)) {
        startService(Intent(this, EdgeService::class.java).apply {
            action = "STOP_EDGE_LIGHT"
        })
    }
}

/**
 * Returns silently without overlay permission or when the user has disabled the feature. A service
 * that is not running is always started with START_EDGE_LIGHT, whatever actions holds. A running
 * one gets actions' name, or a null action when actions is null.
 */
fun Context.checkServiceOrStartService(
    themeModel: ThemeModel,
    actions: Constants.Service.Action? = Constants.Service.Action.START_EDGE_LIGHT
) {
    if (!Settings.canDrawOverlays(this)) {
        return
    }
    if (!SharePref(this).isEnable) {
        return
    }
    if (!isServiceRunning(EdgeService::class.java)) {
        // From Android O on, a service started this way must go through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, EdgeService::class.java).apply {
                action = "START_EDGE_LIGHT"
                putExtra("selectedTheme", themeModel)
            })
        } else {
            startService(Intent(this, EdgeService::class.java).apply {
                action = "START_EDGE_LIGHT"
                putExtra("selectedTheme", themeModel)
            })
        }
    } else {
        startService(Intent(this, EdgeService::class.java).apply {
            action = actions?.name
            putExtra("selectedTheme", themeModel)
        })
    }
}

/**
 * Matches the service by fully qualified class name.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) return true
    }
    return false
}

/**
 * Pushes every ThemeModel field group into the view. Several values are halved first, e.g. a size
 * of 20 becomes a stroke value of 10.
 */
fun EdgeBorderLightView.updateView(model: ThemeModel = ThemeModel()) {
    // change view
    // change speed and size and color by user then change shape of edge
    changeCustomTheme(
        model.speed,
        model.size / 2,
        model.cornerTop,
        model.cornerBottom,
        model.colors,
        model.style
    )


    // change hole, centered horizontally when no x position is set
    changeHole(
        model.holeShape,
        (model.holeX ?: (context.resources.displayMetrics.widthPixels / 2)),
        model.holeY,
        model.holeRadiusX,
        model.holeRadiusY,
        model.holeCorner,
    )


    // change infility
    changeInfility(
        model.infilityShape,
        model.infilityWidth / 2,
        model.infilityHeight / 2,
        model.infilityRadiusTop / 2,
        model.infilityRadiusBottom / 2
    )

    // change notch
    changeNotch(
        model.notchCheck,
        (model.notchTop ?: (context.resources.displayMetrics.widthPixels / 2 - 200)) / 2,
        (model.notchBottom
            ?: (context.resources.displayMetrics.widthPixels / 2 - 200)) / 2,
        model.notchHeight,
        model.notchRadiusTop / 2,
        model.notchRadiusBottom / 2
    )


}

/**
 * Reified so R::class.java is available. API 33+ uses the typed getParcelable. Older versions read
 * the untyped extra and safe-cast it, so a wrong type yields null instead of throwing.
 */
inline fun <reified R> Intent.getModel(key: String): R? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return this.extras?.getParcelable(key, R::class.java)
    } else {
        @Suppress("DEPRECATION") val result = this.extras?.get(key)
        (result as? R)?.let {
            return it
        }
    }
    return null
}

fun SeekBar.onProgressChanged(callBack: (progress: Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so programmatic setProgress calls also reach the callback.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            callBack(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Reports the final progress again on release, so the callback can receive the same
            // value twice.
            callBack(this@onProgressChanged.progress)
        }

    })

}

/**
 * getRealSize includes system bars, giving the full physical display size. The point stays 0,0
 * when defaultDisplay is null.
 */
fun WindowManager.getFullDim(): Point {
    val size = Point()
    @Suppress("DEPRECATION")
    this.defaultDisplay?.getRealSize(size)
    return size
}

fun View.colorPicker(colorSelected: (hexColor: Int, rgb: Int, colorView: View) -> Unit) {
    this.setOnClickListener {
        ColorPickerDialog.Builder(context)
            .setPositiveButton("Done", object : ColorEnvelopeListener {
                override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                    // Passes both the colour parsed from the envelope's hex code and the
                    // envelope's own color int.
                    envelope?.let { colorSelected(it.hexCode.toColor(), it.color, this@colorPicker) }
                }
            })
            .show()
    }
}

fun View.onTouch(downCallBack: () -> Unit, upCallBack: () -> Unit) {
    this.setOnTouchListener { view, motionEvent ->
        Log.i("onTouch: ", motionEvent.action.toString())
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> downCallBack()
            // performClick keeps click listeners and accessibility services informed, because this
            // listener consumes the touch.
            MotionEvent.ACTION_UP -> {
                upCallBack()
                view.performClick()
            }

            // A cancelled gesture ends the pressed state like an up event but does not count as a
            // click.
            MotionEvent.ACTION_CANCEL -> upCallBack()
        }
        // Consuming every event stops the view's own click handling, which is why the up branch
        // calls performClick itself.
        return@setOnTouchListener true
    }
}

fun getCurrentTime(): Long {
    return System.currentTimeMillis()
}

var lastTime = getCurrentTime()

// ignores clicks that come within 300 ms of the last accepted one, across all views
fun View.onSafeClick(callBack: (View) -> Unit) {
    this.setOnClickListener {
        val time = getCurrentTime()
        // lastTime is set at class load, so a click is accepted only when it comes after the
        // previous deadline.
        if (time > lastTime) {
            lastTime = time + 300
            callBack(this)
            Log.i("onSafeClick: ", "ok")
        } else {
            Log.i("onSafeClick: ", "please wait")
        }
    }
}

fun Int.isPositive(): Boolean {
    return this >= 0
}
