/*
 * Lets the user shape an edge-lighting overlay: pick full-screen, punch-hole or notch mode, tune
 * size, speed, corners and notch geometry with sliders, and move the hole with arrow buttons or a
 * joystick. Every control writes into themeModel and then calls updateEdgeView, which saves the
 * model to sharePrefEdge and sends it to the service with an UPDATE_THEME action. onCreateView
 * registers the listeners before setDefaultValues fills the widgets, so the clicks replayed there
 * run the same handlers. Hole movement runs in cancellable coroutine jobs that step a pixel
 * counter off the main thread and apply each step on the main context.
 */
package evbetra.app.reloudly.fragments

import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.utils.Constants
import com.example.lightningedge.utils.checkServiceOrStartService
import com.example.lightningedge.utils.iO
import com.example.lightningedge.utils.mainContext
import com.example.lightningedge.utils.onProgressChanged
import com.example.lightningedge.utils.onTouch
import com.example.lightningedge.utils.stopService
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.joystick.JoyStickView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentEdgeBorderBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.util.showBannerAds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EdgeBorderFragment : BaseFragment() {

    private lateinit var binding: FragmentEdgeBorderBinding
    /**
     * Each movement loop is held here, and every start cancels the previous job on the same axis,
     * so at most one vertical and one horizontal loop run at a time.
     */
    private var upDownJob: Job? = null
    private var leftRightJob: Job? = null

    /**
     * Vertical hole position in pixels; upDownJob keeps it roughly between 0 and the display
     * height and copies it into themeModel.holeY on each step.
     */
    internal var upValues = 0

    /**
     * Horizontal hole position in pixels; startEndJob mirrors it into themeModel.holeX.
     */
    internal var startEndValues = 0
    /**
     * Set when the top-width slider has pushed notchBottom. While it is set, the bottom-width
     * slider is ignored until it is dragged to at least the current notchBottom.
     */
    private var checkBottom = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEdgeBorderBinding.inflate(layoutInflater)
        binding.flAdMobBanner.showBannerAds()

        // Listeners must be in place before setDefaultValues, because its performClick calls rely
        // on the click handlers to show the right panels and update the model.
        initUi()
        listeners()
        setDefaultValues(sharePrefEdge.themeModel)

        return binding.root

    }

    private fun initUi() {
        upValues = themeModel.holeY
        // With no stored holeX the hole starts centred; for example, half of a 1080 px wide
        // display is 540.
        startEndValues = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2
        binding.switchEdgeLightning.isChecked = sharePrefEdge.isEnable
    }


    private fun listeners() {
        // The three screen-type handlers follow one pattern: show only their own settings panel,
        // set holeShape and notchCheck, default holeX to mid-width, push the theme and highlight
        // the chosen tile.
        binding.clFullScreen.setOnClickListener {
            binding.clHoleSetting.visibility = View.GONE
            binding.clNotchSetting.visibility = View.GONE
            themeModel.notchCheck = false
            themeModel.holeShape = "No"
            themeModel.holeX = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2

            updateEdgeView(themeModel)
            togglePinkBackground(binding.clFullScreen, binding.clPunchHoleScreen, binding.clNotchScreen)
        }

        binding.clPunchHoleScreen.setOnClickListener {
            binding.clHoleSetting.visibility = View.VISIBLE
            binding.clNotchSetting.visibility = View.GONE
            themeModel.notchCheck = false
            togglePinkBackground(binding.clPunchHoleScreen, binding.clFullScreen, binding.clNotchScreen)
            themeModel.holeShape = "circle"
            themeModel.holeX = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2
            updateEdgeView(themeModel)
        }


        binding.clNotchScreen.setOnClickListener {
            binding.clHoleSetting.visibility = View.GONE
            binding.clNotchSetting.visibility = View.VISIBLE
            themeModel.holeShape = "No"
            themeModel.holeX = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2

            themeModel.notchCheck = true
            updateEdgeView(themeModel)
            togglePinkBackground(binding.clNotchScreen, binding.clPunchHoleScreen, binding.clFullScreen)

        }


        // Circular and capsule only swap the visible config panel and the highlight; neither
        // changes themeModel.
        binding.clCircularType.setOnClickListener {
            binding.clHoleSize.visibility = View.VISIBLE
            binding.clCapsuleConfig.visibility = View.GONE
            togglePinkBackground(binding.clCircularType, binding.clCapsuleType)

        }
        binding.clCapsuleType.setOnClickListener {
            binding.clCapsuleConfig.visibility = View.VISIBLE
            binding.clHoleSize.visibility = View.GONE
            togglePinkBackground(binding.clCapsuleType, binding.clCircularType)
        }


        binding.switchEdgeLightning.setOnCheckedChangeListener { _, isChecked ->
            if (!Settings.canDrawOverlays(requireActivity())) {
                // Turning the switch back off from inside this listener does not call it again, so
                // the dialog opens once and nothing reaches stopService.
                binding.switchEdgeLightning.isChecked = false
                (requireActivity() as? NewHomeActivity)?.openDialog()
                return@setOnCheckedChangeListener
            }
            // isEnable is saved before the service is started or stopped, so the stored flag
            // matches the switch.
            sharePrefEdge.isEnable = isChecked
            if (!isChecked) requireContext().stopService()
            else requireContext().checkServiceOrStartService(sharePrefEdge.themeModel)
        }

        binding.seekWidth.onProgressChanged { progress ->
            themeModel.size = progress
            updateEdgeView(themeModel)
        }
        binding.seekSpeed.onProgressChanged { progress ->
            themeModel.speed = progress
            updateEdgeView(themeModel)
        }
        binding.seekBottomScreen.onProgressChanged { progress ->
            themeModel.cornerBottom = progress
            updateEdgeView(themeModel)
        }
        binding.seekTopScreen.onProgressChanged { progress ->
            themeModel.cornerTop = progress
            updateEdgeView(themeModel)

        }
        // While the arrow is pressed, a loop moves the hole one pixel every 5 ms, and releasing
        // the arrow cancels it. ivDown passes true, which increases holeY.
        binding.ivDown.onTouch({
            upDownJob(true)
        }, {
            upDownJob?.cancel("CANCEL up down job")
            Log.i("jobCancel: ", "calcel jon down")
        })
        binding.ivUp.onTouch({
            upDownJob(false)
        }, {
            upDownJob?.cancel("CANCEL UP JOB")

        })
        // ivLeft passes isStart true, which lowers holeX, while ivRight raises it.
        binding.ivLeft.onTouch({
            startEndJob(true)
        }, {
            leftRightJob?.cancel("CANCEL START JOB")

        })


        binding.ivRight.onTouch({
            startEndJob(false)
        }, {
            leftRightJob?.cancel("CANCEL START END JOB")

        })

        // Moving the top width keeps the gap between the top and bottom widths. On a 1080 px
        // display the defaults are top 540 and bottom 340, and dragging top to 560 gives bottom
        // 560 - (540 - 340) = 360. If progress is at or below bottom, bottom is set equal to it
        // instead. Values under 50 are ignored.
        binding.seekTopWidth.onProgressChanged { progress ->
            val topNotch = themeModel.notchTop ?: resources.displayMetrics.widthPixels / 2

            if (progress >= 50) {
                if (progress <= (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200))) {
                    checkBottom = true
                    themeModel.notchBottom = progress
                } else {
                    val newValue = progress - (topNotch - (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200)))
                    if (newValue >= 0) {
                        checkBottom = true
                        themeModel.notchBottom = newValue
                    }
                }

                // notchRadiusBottom is shifted by the same delta, and it is left unchanged if the
                // shift would make it negative.
                val newRadiusValue = progress - (topNotch - themeModel.notchRadiusBottom)
                if (newRadiusValue >= 0) {
                    themeModel.notchRadiusBottom = newRadiusValue
                }

                themeModel.notchTop = progress
                updateEdgeView(themeModel)
            }

            Log.i("topNotch:", progress.toString())
        }


        binding.seekBottomWidth.onProgressChanged { progress ->
            if (progress >= (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200))) {
                checkBottom = false
            }

            // Bottom width is accepted only from 50 up to notchTop, so it cannot exceed the top
            // width.
            if (!checkBottom && progress in 50..(themeModel.notchTop ?: (resources.displayMetrics.widthPixels / 2))) {
                // If bottom shrinks to or below the radius value, the radius is clamped to it and
                // the radius slider is reset to 0.
                if (progress <= themeModel.notchRadiusBottom) {
                    binding.seekNotchBottomRadius.progress = 0
                    themeModel.notchRadiusBottom = progress
                } else {
                    // Otherwise the radius keeps its distance from notchBottom. For example,
                    // bottom 340 and radius 300 with new progress 320 give 320 - 40 = 280.
                    val newRadiusValue = progress - ((themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200)) - themeModel.notchRadiusBottom)
                    if (newRadiusValue >= 0) {
                        themeModel.notchRadiusBottom = newRadiusValue
                    }
                }
                themeModel.notchBottom = progress
                Log.d("listeners:", progress.toString())
                updateEdgeView(themeModel)
            }
        }



        binding.seekNotchHeight.onProgressChanged { progress ->
            themeModel.notchHeight = progress
            updateEdgeView(themeModel)
        }
        binding.seekNotchTopRadius.onProgressChanged { progress ->
            themeModel.notchRadiusTop = progress
            updateEdgeView(themeModel)
        }

        binding.seekNotchBottomRadius.onProgressChanged { progress ->
            if (progress <= (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200))) {
                val newRadiusValue = (themeModel.notchBottom ?: (resources.displayMetrics.widthPixels / 2 - 200)) - progress
                if (newRadiusValue >= 0) {
                    themeModel.notchRadiusBottom = newRadiusValue
                    themeModel.notchRadiusBottomProgress = progress

                    updateEdgeView(themeModel)
                }
            }
        }

        binding.seekHoleSize.onProgressChanged { progress ->
            themeModel.holeRadiusX = if (progress < 10) 10 else progress
            updateEdgeView(themeModel)
        }

        binding.joystick.setOnMoveListener(object : JoyStickView.OnMoveListener {
            override fun onMove(angle: Double, strength: Float, xy: Pair<Float, Float>) {
                Log.i("onMove: ", "$angle   $strength")

                // Root scrolling is switched off while the stick is dragged and switched back on
                // at touchUp.
                binding.root.setScroll(false)
                // A y above 250 moves the hole down, and an x below 250 moves it toward the start
                // by lowering holeX.
                val isDown = xy.second > 250f
                // Strength becomes pixels per step, truncated: 75 gives 7. Anything under 10 gives
                // 0, so the loop runs but the hole stays put.
                val speedValue = (strength / 10).toInt()
                val isStart = xy.first < 250f
                // Each move event restarts both loops with the new direction and speed.
                upDownJob(isDown, speedValue)
                startEndJob(isStart, speedValue)

            }
        })

        binding.joystick.touchUp { canWork ->
            Log.i("listeners: ", canWork.toString())
            binding.root.setScroll(true)

            upDownJob?.cancel("CANCEL up down job")
            leftRightJob?.cancel("CANCEL LEFT RIGHT JOB")
        }
    }

    private fun setDefaultValues(themeModel: ThemeModel) {
        binding.seekSpeed.progress = themeModel.speed
        binding.seekWidth.progress = themeModel.size
        binding.seekTopScreen.progress = themeModel.cornerTop
        binding.seekBottomScreen.progress = themeModel.cornerBottom

        // Each max is set before its progress because a SeekBar clamps progress to its current
        // max.
        binding.seekHoleSize.max = 200
        binding.seekHoleSize.progress = themeModel.holeRadiusX

        binding.seekNotchHeight.max = 150
        // Top width can reach half the display width, and bottom width can reach 200 px less,
        // matching the fallbacks used in the notch listeners.
        binding.seekTopWidth.max = resources.displayMetrics.widthPixels / 2
        binding.seekBottomWidth.max = (resources.displayMetrics.widthPixels / 2) - 200
        binding.seekTopWidth.progress = themeModel.notchTop ?: resources.displayMetrics.widthPixels / 2
        themeModel.holeX = themeModel.holeX ?: resources.displayMetrics.widthPixels / 2

        binding.seekBottomWidth.progress = (themeModel.notchBottom ?: ((resources.displayMetrics.widthPixels / 2) - 200)) / 2
        binding.seekNotchHeight.progress = themeModel.notchHeight

        binding.seekNotchTopRadius.progress = themeModel.notchRadiusTop
        binding.seekNotchBottomRadius.progress = themeModel.notchRadiusBottomProgress

        // Replaying the click for the stored mode runs its handler, which restores panel
        // visibility, the highlight and the mode fields.
        if (themeModel.holeShape == "circle") {
            binding.clPunchHoleScreen.performClick()
        }
        if (themeModel.notchCheck) {
            binding.clNotchScreen.performClick()
        }
        if (themeModel.holeShape != "circle" && !themeModel.notchCheck) {
            binding.clFullScreen.performClick()
        }


        updateEdgeView(themeModel)

    }


    /**
     * The loop runs while the job is active and upValues is inside the bound for its direction, so
     * the last step can pass the bound. For example, with height 2400, value 2398 and speed 7, it
     * ends at 2405.
     */
    private fun upDownJob(isDown: Boolean = true, speedValue: Int = 1) {
        upDownJob?.cancel("CANCEL PREVIOUS JOB")
        upDownJob = iO {

            while (isActive && if (isDown) {
                    upValues < resources.displayMetrics.heightPixels
                } else {
                    upValues > 0
                }
            ) {
                upValues = if (isDown) {
                    upValues + speedValue
                } else {
                    upValues - speedValue
                }

                // Model and service are touched only on the main context. delay(5) also gives
                // cancellation a point to take effect between steps.
                mainContext {
                    Log.i("upDownJob: ", "$upValues")
                    themeModel.holeY = upValues
                    updateEdgeView(themeModel)
                }
                Log.i("upDownJob: ", "${isActive}   data")
                delay(5)

            }

        }
    }

    /**
     * Works like upDownJob on the x axis, bounded by 0 and the display width.
     */
    private fun startEndJob(isStart: Boolean = true, speedValue: Int = 1) {
        leftRightJob?.cancel("CANCEL LEFT RIGHT JOB")
        leftRightJob = iO {
            while (isActive && if (isStart) {
                    startEndValues > 0
                } else {
                    startEndValues < resources.displayMetrics.widthPixels
                }
            ) {
                startEndValues = if (isStart) {
                    startEndValues - speedValue
                } else {
                    startEndValues + speedValue
                }

                mainContext {
                    themeModel.holeX = startEndValues
                    updateEdgeView(themeModel)
                }
                delay(5)

            }

        }
    }


    internal fun updateEdgeView(themeModel: ThemeModel) {
        // This runs on every change, including each 5 ms step of a movement loop, so the saved
        // theme matches the last one sent to the service.
        sharePrefEdge.themeModel = themeModel
        requireContext().checkServiceOrStartService(themeModel, Constants.Service.Action.UPDATE_THEME)
    }

    /**
     * The first view gets the highlight shape and the others are cleared to transparent; the third
     * is cleared only when it is given.
     */
    private fun togglePinkBackground(visible: View, gone: View, otherGone: View? = null) {
        visible.setBackgroundResource(R.drawable.bg_screen_shape)
        gone.setBackgroundResource(android.R.color.transparent)
        otherGone?.setBackgroundResource(android.R.color.transparent)
    }
}
