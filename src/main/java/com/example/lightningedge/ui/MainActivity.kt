/*
 * Lets the user edit an edge-lighting theme and preview it live inside the activity while the
 * background service is stopped. The theme comes from the intent, or from the stored copy when the
 * ids match. setDefaultValues pushes its fields into sliders, radio buttons and the color list.
 * Every listener writes its change back into the same themeModel instance and redraws the preview
 * through updateEdgeView. Press-and-hold arrow buttons run coroutine jobs that nudge the hole
 * position, sharing upValues and startEndValues with the position sliders, and Apply stores the
 * theme only when lighting is enabled.
 */
package com.example.lightningedge.ui

import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.example.lightningedge.databinding.ActivityMainBinding
import com.example.lightningedge.databinding.AddEdgeLightningBinding
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.ui.adapter.ColorsAdapter
import com.example.lightningedge.ui.base.BaseActivity
import com.example.lightningedge.utils.checkServiceOrStartService
import com.example.lightningedge.utils.getFullDim
import com.example.lightningedge.utils.iO
import com.example.lightningedge.utils.mainContext
import com.example.lightningedge.utils.onProgressChanged
import com.example.lightningedge.utils.onTouch
import com.example.lightningedge.utils.stopService
import com.example.lightningedge.utils.updateView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Runs whenever the activity is left, including after finish from Apply or Back. Because init
     * stops the service for the preview, this starts it again with whatever theme is saved at that
     * moment, but only when lighting is enabled.
     */
    override fun onPause() {
        super.onPause()
        if (sharePref.isEnable) checkServiceOrStartService(sharePref.themeModel)
    }

    // The saved theme wins when the passed theme is the one currently stored
    private val themeModel by lazy {
        // Android 13 (API 33) added the typed getParcelable overload. Older versions use the
        // untyped get with a safe cast, so a value of the wrong type becomes null and then a fresh
        // default ThemeModel.
        val themeModel: ThemeModel? =
            if (Build.VERSION.SDK_INT >= 33) intent.extras?.getParcelable(
                "selectedTheme",
                ThemeModel::class.java
            )
            else intent.extras?.get("selectedTheme") as? ThemeModel
        val setModel = sharePref.themeModel
        (themeModel ?: ThemeModel()).run {
            if (this.id == setModel.id) setModel else this
        }
    }
    private val bindingEdge by lazy {
        AddEdgeLightningBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Set when the top-width slider has changed notchBottom. While it is true, the bottom-width
     * slider ignores values below the stored notchBottom.
     */
    private var checkBottom = false
    override fun getBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    private val colorAdapter by lazy { ColorsAdapter() }
    override fun observer() {

    }

    override fun init() {

        window.apply {
            attributes = attributes.apply {
                // Hides the status bar and puts the navigation bar into sticky immersive hiding,
                // so the edge preview covers the whole screen.
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        // The running overlay is stopped so only the in-activity preview shows while editing;
        // onPause starts it again.
        stopService()

        setDefaultValues(themeModel)

    }

    private fun addViewOnWindows() {
        updateEdgeView(themeModel)
    }

    private val windowParams by lazy {
        WindowManager.LayoutParams().apply {
            width = windowManager.getFullDim().x
            height = windowManager.getFullDim().y
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            gravity = Gravity.TOP
            format = PixelFormat.TRANSLUCENT
            flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
        }
    }

    override fun listeners() {
            // Seeds the shared step counters from the theme, so the first hold on an arrow
            // continues from the current hole position. A missing holeX means the horizontal
            // center, e.g. 540 on a 1080-pixel-wide display.
            upValues = themeModel.holeY
            startEndValues = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2
            Log.i("downAction", "listeners: $upValues")
            // onTouch gets a start action and a stop action. The stop action cancels the job,
            // which ends the loop at its next isActive check or delay.
            bindings.imgDown.onTouch({ upDownJob() }) {
                upDownJob?.cancel(message = "Can up down job")
                Log.i("jobCancel: ", "calcel jon down")
            }
            bindings.imgUp.onTouch({ upDownJob(false) }) {
                upDownJob?.cancel(message = "CANCEL UP JOB")

            }
            // The function reference uses the default isStart = true, so this arrow moves the hole
            // left.
            bindings.imgStart.onTouch(::startEndJob) {
                leftRightJob?.cancel(message = "CANCEL START JOB")
            }

            bindings.imgEnd.onTouch({startEndJob(false)}) {
                leftRightJob?.cancel(message = "CANCEL START END JOB")
            }


            // The value the adapter reports is used as the index of the color to replace through
            // the picker.
            colorAdapter.setOnColorChange { changeColorOrAddColor(it) }

            bindings.sbSpeed.onProgressChanged {
                themeModel.speed = it
                updateEdgeView(themeModel)
            }
            bindings.sbSize.onProgressChanged {
                themeModel.size = it
                updateEdgeView(themeModel)
            }
            bindings.sbRadiusBottom.onProgressChanged {
                themeModel.cornerBottom = it
                updateEdgeView(themeModel)
            }
            bindings.sbRadiusTop.onProgressChanged {
                themeModel.cornerTop = it
                updateEdgeView(themeModel)
            }

            // Keeps the step counter in sync with the slider, here and for X below, so a later
            // hold on the arrows starts from the slider's position rather than an old one.
            bindings.sbPositionY.onProgressChanged {
                themeModel.holeY = it
                upValues = it
                updateEdgeView(themeModel)
            }
            bindings.sbPositionX.onProgressChanged {
                themeModel.holeX = it
                startEndValues = it
                updateEdgeView(themeModel)
            }
            bindings.sbHoleRadius.onProgressChanged {
                // Values below 10 are raised to 10, e.g. progress 4 is stored as 10.
                themeModel.holeRadiusX = if (it < 10) 10 else it
                updateEdgeView(themeModel)
            }
            bindings.sbWidthTop.onProgressChanged {
                Log.d("listeners:", it.toString())
                // Top width defaults to half the display width. A missing notchBottom defaults to
                // half the width minus 200, because the elvis covers the whole subtraction.
                // Progress under 50 is ignored entirely.
                val topNotch = (themeModel.notchTop ?: (resources.displayMetrics.widthPixels / 2))
                if (it >= 50) {
                    // When the new top width is at most the bottom width, the bottom is set equal
                    // to it, so the bottom is not left wider than the top.
                    if (it <= (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2) - 200)) {
                        checkBottom = true
                        themeModel.notchBottom = it
                    } else {
                        // Otherwise the bottom moves by the same amount as the top and keeps their
                        // gap: top 540, bottom 300 and new top 500 give 500 - 240 = 260. A
                        // negative result leaves the bottom unchanged.
                        val newBottom = it - (topNotch - (themeModel.notchBottom
                            ?: (resources.displayMetrics.widthPixels / 2) - 200))
                        if (newBottom >= 0) {
                            checkBottom = true
                            themeModel.notchBottom = newBottom
                        }

                    }
                    // The bottom radius follows the same rule. It is either clamped to the new top
                    // width with its slider reset to 0, or shifted to keep its gap from the old
                    // top width.
                    if (it <= themeModel.notchRadiusBottom) {
                        bindings.sbNotchRadiusBottom.progress = 0
                        themeModel.notchRadiusBottom = it
                    }else{
                        val newRadius = it - (topNotch - themeModel.notchRadiusBottom)
                        if (newRadius >= 0){
                            themeModel.notchRadiusBottom = newRadius
                        }
                    }
                    themeModel.notchTop = it
                    Log.i("topNotch: ", "$it")

                    updateEdgeView(themeModel)
                }


            }
            bindings.sbWidthBottom.onProgressChanged {
                Log.i("listeners: ", "$it")
                // Reaching or passing the stored bottom width clears checkBottom, which lets this
                // slider take effect again after the top slider changed the bottom.
                if (it >= (themeModel.notchBottom
                        ?: (resources.displayMetrics.widthPixels / 2) - 200)
                ) {
                    checkBottom = false

                }
                if (!checkBottom && it >= 50) {
                    // Applied only when the value does not exceed the top width. The radius is
                    // either clamped to the new value or shifted to keep its gap from the old
                    // bottom: bottom 300, radius 100 and new bottom 250 give 250 - 200 = 50.
                    if (it <= (themeModel.notchTop ?: (resources.displayMetrics.widthPixels / 2))) {
                        if (it <= themeModel.notchRadiusBottom) {
                            bindings.sbNotchRadiusBottom.progress = 0
                            themeModel.notchRadiusBottom = it
                        } else {
                            val newRadius = it -  ((themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2) - 200) - themeModel.notchRadiusBottom)
                            if (newRadius >= 0) themeModel.notchRadiusBottom = newRadius

                        }
                        themeModel.notchBottom = it
                        updateEdgeView(themeModel)
                    }
                }
            }

            bindings.sbHeightNotch.onProgressChanged {
                themeModel.notchHeight = it
                Log.i("listeners: ", "$it")

                updateEdgeView(themeModel)
            }
            bindings.sbNotchRadiusTop.onProgressChanged {
                Log.i("listeners: ", "$it")

                themeModel.notchRadiusTop = it
                updateEdgeView(themeModel)
            }
            bindings.sbNotchRadiusBottom.onProgressChanged {
                Log.i("listeners: ", "$it")

                // This slider is inverted: the stored radius is notchBottom minus progress. With a
                // bottom width of 300, progress 100 stores 200; progress above the bottom width is
                // ignored.
                if (it <= (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2) - 200)) {
                    val newRadius =
                         (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2) - 200) - it
                    if (newRadius >= 0) {
                        themeModel.notchRadiusBottom = newRadius
                        updateEdgeView(themeModel)
                    }
                }
            }


//    Type Edge
            bindings.rbHole.setOnCheckedChangeListener { _, b ->
                themeModel.holeShape = if (b) "circle" else "No"
                // Gives the hole a horizontal position, the display center, before drawing in case
                // none was stored.
                themeModel.holeX = themeModel.holeX ?: (resources.displayMetrics.widthPixels / 2)
                if (b) {
                    // Unchecking the other options fires their own change listeners, which hide
                    // their panels and clear their flags, so only one shape stays active.
                    bindings.rbNotch.isChecked = false
                    bindings.rbFullScreen.isChecked = false
                    bindings.llHole.visibility = View.VISIBLE

                } else {
                    bindings.llHole.visibility = View.GONE

                }

                updateEdgeView(themeModel)

            }
            bindings.rbNotch.setOnCheckedChangeListener { _, b ->
                themeModel.notchCheck = b
                if (b) {
                    bindings.rbHole.isChecked = false
                    bindings.rbFullScreen.isChecked = false
                    bindings.llNotch.visibility = View.VISIBLE

                } else {
                    bindings.llNotch.visibility = View.GONE

                }

                updateEdgeView(themeModel)

            }
            bindings.imgAddColor.setOnClickListener {
                changeColorOrAddColor()

            }
            bindings.rbFullScreen.setOnClickListener {
                // Full screen has no state of its own. It only unchecks the other two options,
                // whose listeners, if they were checked, set holeShape to "No" and notchCheck to
                // false.
                bindings.rbHole.isChecked = false
                bindings.rbNotch.isChecked = false

            }


            bindings.lnApply.setOnClickListener {
                // Saving happens only while lighting is enabled, and before finish, so the
                // following onPause restarts the service with this edited theme. Otherwise a toast
                // asks the user to enable it and nothing is stored.
                if (sharePref.isEnable) {
                    sharePref.isEnable = true
                    sharePref.themeModel = themeModel
                    finish()
                } else Toast.makeText(
                    this@MainActivity,
                    "Please enable edge lighting first",
                    Toast.LENGTH_SHORT
                ).show()
            }


            bindings.imgBack.setOnClickListener{
                finish()
            }

    }

    /**
     * Back closes the editor without saving. onPause then restarts the service with the previously
     * saved theme if lighting is enabled.
     */
    override fun onBacked() {
        super.onBacked()
        finish()
    }

    private var leftRightJob: Job? = null

    // Moves the hole left (isStart) or right one pixel every 5 ms while running
    private fun startEndJob(isStart: Boolean = true) {
        // Cancelling the previous job first keeps at most one horizontal mover running, so
        // repeated presses cannot stack and speed up the motion.
        leftRightJob?.cancel(message = "CANCEL LEFT RIGHT JOB")
        leftRightJob = iO(this) {
            // Moving left stops once the position reaches 0; moving right stops once it reaches
            // the display width in pixels.
            while (isActive && (if (isStart) startEndValues > 0 else startEndValues < resources.displayMetrics.widthPixels)) {
                startEndValues = if (isStart) startEndValues - 1 else startEndValues + 1
                // The loop runs in the job returned by iO, while the model change and redraw are
                // done inside mainContext.
                mainContext(this) {
                themeModel.holeX = startEndValues
                updateEdgeView(themeModel)

                }
                delay(5)
            }
        }
    }

    private var upDownJob: Job? = null

    // Moves the hole down (isDown) or up one pixel every 5 ms while running
    private fun upDownJob(isDown: Boolean = true) {
        // As with the horizontal mover, the previous vertical job is cancelled so only one runs at
        // a time.
        upDownJob?.cancel(message = "CANCEL PREVIOUS JOB")
        upDownJob = iO(this) {
            // Moving down stops at the display height in pixels; moving up stops at 0.
            while (isActive && (if (isDown) upValues < resources.displayMetrics.heightPixels else upValues > 0)) {
                upValues = if (isDown) upValues + 1 else upValues - 1
                mainContext(this){
                    Log.i("upDownJob: ", upValues.toString())
                    themeModel.holeY = upValues
                    updateEdgeView(themeModel)
                }
                Log.i("upDownJob: ", "$isActive   data")
                delay(5)
            }
        }
    }

    /**
     * Working copies of holeY and holeX, shared by the position sliders and the hold-to-move jobs.
     * Each writer also copies its value into themeModel.
     */
    var upValues = 0
    var startEndValues = 0

    private fun setDefaultValues(themeModel: ThemeModel) {
        bindings.recyclerColors.adapter = colorAdapter
        colorAdapter.loadData(themeModel.colors.colorArray)
        bindings.apply {
            sbSpeed.progress = themeModel.speed
            sbSize.progress = themeModel.size
            sbRadiusTop.progress = themeModel.cornerTop
            sbRadiusBottom.progress = themeModel.cornerBottom
            // Slider ranges: hole radius up to 200, horizontal position across the full width,
            // notch height up to 150, top width up to half the width and bottom width up to half
            // minus 200. On a 1080-pixel display the last two are 540 and 340.
            sbHoleRadius.max = 200
            sbHoleRadius.progress = themeModel.holeRadiusX
            sbPositionX.max = resources.displayMetrics.widthPixels
            sbHeightNotch.max = 150
            sbWidthTop.max = resources.displayMetrics.widthPixels / 2
            sbWidthBottom.max = resources.displayMetrics.widthPixels / 2 - 200
            // Missing widths and position are written into the model before the sliders are set,
            // so listeners and the preview see concrete values. A missing bottom width defaults to
            // half its slider range, 170 on a 1080-pixel display.
            themeModel.notchTop = themeModel.notchTop ?: (resources.displayMetrics.widthPixels / 2)
            sbWidthTop.progress = themeModel.notchTop ?: (resources.displayMetrics.widthPixels / 2)
            themeModel.holeX = themeModel.holeX ?: (resources.displayMetrics.widthPixels / 2)
            sbPositionX.progress = themeModel.holeX ?: (resources.displayMetrics.widthPixels / 2)
            sbPositionY.progress = themeModel.holeY
            themeModel.notchBottom = themeModel.notchBottom
                ?: ((resources.displayMetrics.widthPixels / 2 - 200) / 2)
            sbWidthBottom.progress = themeModel.notchBottom
                ?: ((resources.displayMetrics.widthPixels / 2 - 200) / 2)
            sbHeightNotch.progress = themeModel.notchHeight
            sbNotchRadiusTop.progress = themeModel.notchRadiusTop
            sbNotchRadiusBottom.progress = themeModel.notchRadiusBottom

            rbHole.isChecked = themeModel.holeShape == "circle"
            rbNotch.isChecked = themeModel.notchCheck
            // Full screen is selected exactly when neither hole nor notch is active.
            rbFullScreen.isChecked = !(rbHole.isChecked || rbNotch.isChecked)
        }
        // Draws the preview once with the loaded theme.
        addViewOnWindows()
    }

    /**
     * The single redraw point used by every listener and both move jobs; it passes the whole model
     * to the edge view's updateView.
     */
    fun updateEdgeView(model: ThemeModel) {
        bindings.edge.updateView(model)
    }

    // indexOf == -1 adds a new color, otherwise the color at that index is replaced
    private fun changeColorOrAddColor(indexOf: Int = -1) {
        ColorPickerDialog.Builder(this).apply {
            setPositiveButton("Done", object : ColorEnvelopeListener {
                override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                    // A null envelope returns without changing the theme.
                    val hexCode = envelope?.hexCode ?: return
                    val colors = themeModel.colors.colorArray
                    // Any index outside the list, not just -1, appends instead of replacing.
                    if (indexOf in colors.indices) colors[indexOf] = hexCode else colors.add(hexCode)
                    // The list is edited in place, then wrapped in a new ColorsArrayModel and
                    // assigned to the theme, and after that the adapter and preview are refreshed.
                    themeModel.colors = ColorsArrayModel(colors)
                    colorAdapter.loadData(colors)
                    updateEdgeView(themeModel)
                }
            })
            setNegativeButton("Cancel") { dialogInterface, _ ->

                dialogInterface?.dismiss()
            }
        }.show()
    }

}
