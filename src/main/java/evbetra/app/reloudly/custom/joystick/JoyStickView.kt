/*
 * The knob's position is the only drawn state: touches move it and call invalidate, onDraw paints
 * the base and the knob from it, and a resize recentres it. moved records whether an ACTION_MOVE
 * arrived since the last release. It is reported to the up listener and then cleared.
 */
package evbetra.app.reloudly.custom.joystick

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A round base with a knob the finger drags. While dragged it reports the angle (degrees,
 * counter-clockwise from the right), the strength (0 to 100) and the knob's position in the view;
 * when let go the knob returns to the centre.
 */
class JoyStickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnMoveListener {
        fun onMove(angle: Double, strength: Float, xy: Pair<Float, Float>)
    }

    private var moveListener: OnMoveListener? = null
    private var upListener: ((Boolean) -> Unit)? = null
    private var knobX = 0f
    private var knobY = 0f
    private var moved = false
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#553F51B5") }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F51B5") }

    /**
     * The base radius is 3/8 of the shorter side and the knob radius 1/8: a 400x300 view gives
     * 112.5 and 37.5.
     */
    private val baseRadius get() = min(width, height) / 2f * 0.75f
    private val knobRadius get() = min(width, height) / 2f * 0.25f

    fun setOnMoveListener(listener: OnMoveListener) {
        moveListener = listener
    }

    /** The callback gets whether the knob was dragged before it was let go. */
    fun touchUp(callBack: (canWork: Boolean) -> Unit) {
        upListener = callBack
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        knobX = w / 2f
        knobY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, baseRadius, basePaint)
        canvas.drawCircle(knobX, knobY, knobRadius, knobPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cx = width / 2f
        val cy = height / 2f
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dx = event.x - cx
                val dy = event.y - cy
                val distance = hypot(dx, dy)
                // Pulls an outside touch back onto the base's rim: a touch 200 px right of centre
                // with baseRadius 112.5 puts the knob 112.5 px right.
                val scale = if (distance > baseRadius) baseRadius / distance else 1f
                knobX = cx + dx * scale
                knobY = cy + dy * scale
                // dy is negated because screen y grows downward, so a touch straight above the
                // centre gives 90. Adding 360 then taking % 360 maps atan2's negative results into
                // 0 to below 360.
                val angle = (Math.toDegrees(atan2(-dy.toDouble(), dx.toDouble())) + 360) % 360
                // The unclamped distance, capped at 1, scaled to 100: 56.25 of 112.5 gives 50. A
                // zero-size view reports 0 instead of dividing by zero.
                val strength = if (baseRadius > 0) min(distance / baseRadius, 1f) * 100 else 0f
                // ACTION_DOWN alone does not set moved, so a tap without dragging reports false on
                // release.
                if (event.action == MotionEvent.ACTION_MOVE) moved = true
                // Reports the clamped knob position, not the raw touch point.
                moveListener?.onMove(angle, strength, Pair(knobX, knobY))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = cx
                knobY = cy
                upListener?.invoke(moved)
                moved = false
            }
        }
        invalidate()
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true
    }
}
