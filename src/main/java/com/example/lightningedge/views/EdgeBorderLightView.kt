/*
 * Setters store the theme's values and call refresh(), which drops the cached gradient. The next
 * onDraw then rebuilds both the border path and a sweep gradient centred on the view. Each frame
 * rotates that gradient by phase. When speed is positive, each frame also advances phase and
 * schedules the next frame, so the view animates for as long as it keeps drawing. Style bitmaps
 * arrive through DecodeEdgeResource's callback and are kept only if the style has not changed
 * meanwhile.
 */
package com.example.lightningedge.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.example.lightningedge.asynctask.DecodeEdgeResource
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.utils.toColor

/**
 * Draws the edge light: a rounded border just inside the view, painted with the theme's colours as a
 * gradient that travels round it at `speed`, with an optional punch-hole ring, notch or water-drop
 * cut, and for a style other than "line" the style's bitmap stamped along the border.
 */
class EdgeBorderLightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Degrees added to phase per frame; 0 or less leaves the gradient still and schedules no
     * further frames.
     */
    private var speed = 0
    /**
     * Stroke width in pixels; buildBorder insets the path by half of it so the whole stroke stays
     * inside the view.
     */
    private var size = 10
    /**
     * Both corner radii are clamped in buildBorder to half the shorter inset side.
     */
    private var cornerTop = 0
    private var cornerBottom = 0
    private var colors = intArrayOf(Color.WHITE, Color.WHITE)
    private var style = "line"
    /**
     * Null while style is "line" or while its bitmap is still loading; onDraw then falls back to
     * the plain stroke.
     */
    private var shapeBitmap: Bitmap? = null

    /**
     * Only "circle" draws anything: a ring at (holeX, holeY) of radius holeRadiusX.
     */
    private var holeShape = "No"
    private var holeX = 0
    private var holeY = 0
    private var holeRadiusX = 0

    /**
     * Any value other than "No" cuts a drop into the top edge, unless notchCheck is set, which
     * takes precedence.
     */
    private var infilityShape = "No"
    private var infilityWidth = 0
    private var infilityHeight = 0
    private var infilityRadiusTop = 0
    private var infilityRadiusBottom = 0

    private var notchCheck = false
    private var notchTop = 0
    private var notchBottom = 0
    private var notchHeight = 0
    private var notchRadiusTop = 0
    private var notchRadiusBottom = 0

    /** Angle in degrees the gradient has travelled round the border. */
    private var phase = 0f
    /**
     * Rebuilt only when gradient is null, so the path and the gradient always change together.
     */
    private val border = Path()

    /** The gradient for the current border; null when the theme or size changed since the last draw. */
    private var gradient: SweepGradient? = null
    private val gradientMatrix = Matrix()
    /**
     * stamp and position are reused every frame so stamping allocates nothing per bitmap.
     */
    private val stamp = RectF()
    private val position = FloatArray(2)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * SRC_IN keeps the gradient only where the layer already holds stamped pixels, scaled by their
     * alpha.
     */
    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    fun changeCustomTheme(
        speed: Int, size: Int, cornerTop: Int, cornerBottom: Int, colors: ColorsArrayModel, style: String
    ) {
        this.speed = speed
        this.size = size
        this.cornerTop = cornerTop
        this.cornerBottom = cornerBottom
        // Example: ["ff0000", "0000ff"] gives red, blue, red, so the colour at 360 degrees meets
        // the one at 0.
        val list = colors.colorArray.map { it.toColor() }
        // A sweep gradient needs two colours; the first is repeated at the end so the ring is seamless.
        this.colors = if (list.isEmpty()) intArrayOf(Color.WHITE, Color.WHITE) else (list + list[0]).toIntArray()
        // The bitmap is reset only when the style really changes, so re-applying the same style
        // keeps the loaded bitmap.
        if (style != this.style) {
            this.style = style
            shapeBitmap = null
            if (style != "line") {
                DecodeEdgeResource(context, style) { bitmap ->
                    if (this.style == style) {
                        shapeBitmap = bitmap
                        invalidate()
                    }
                }.execute()
            }
        }
        refresh()
    }

    fun changeHole(shape: String, x: Int, y: Int, radiusX: Int, radiusY: Int, corner: Int) {
        holeShape = shape
        holeX = x
        holeY = y
        holeRadiusX = radiusX
        refresh()
    }

    fun changeInfility(shape: String, width: Int, height: Int, radiusTop: Int, radiusBottom: Int) {
        infilityShape = shape
        infilityWidth = width
        infilityHeight = height
        infilityRadiusTop = radiusTop
        infilityRadiusBottom = radiusBottom
        refresh()
    }

    fun changeNotch(check: Boolean, top: Int, bottom: Int, height: Int, radiusTop: Int, radiusBottom: Int) {
        notchCheck = check
        notchTop = top
        notchBottom = bottom
        notchHeight = height
        notchRadiusTop = radiusTop
        notchRadiusBottom = radiusBottom
        refresh()
    }

    /** Rebuilds the border path and gradient on the next draw instead of on every frame. */
    private fun refresh() {
        gradient = null
        invalidate()
    }

    /**
     * Drops the gradient so the next draw rebuilds the path and the gradient centre for the new
     * size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        gradient = null
    }

    /**
     * Adds a quarter arc from startAngle inside the square of side 2*radius at (left, top), joined
     * by a line from the current point. With radius 0 it goes straight to the corner point (x, y)
     * instead. Angles run 180 top-left, 270 top-right, 0 bottom-right, 90 bottom-left.
     */
    private fun corner(x: Float, y: Float, radius: Float, left: Float, top: Float, startAngle: Float) {
        if (radius > 0) border.arcTo(left, top, left + 2 * radius, top + 2 * radius, startAngle, 90f, false)
        else border.lineTo(x, y)
    }

    /**
     * Traces the border clockwise from the left edge just below the top-left corner. Example: a
     * 1080x2340 view with size 20 gives l = t = 10, r = 1070, b = 2330.
     */
    private fun buildBorder() {
        val half = size / 2f
        val l = half
        val t = half
        val r = width - half
        val b = height - half
        // Half the shorter inset side, so opposite corners cannot overlap; in the example
        // min(1060, 2320)/2 = 530, so a cornerTop of 60 stays 60. maxOf(0f) keeps the range valid
        // when the stroke is wider than the view.
        val limit = maxOf(0f, minOf(r - l, b - t) / 2)
        val ct = cornerTop.toFloat().coerceIn(0f, limit)
        val cb = cornerBottom.toFloat().coerceIn(0f, limit)
        val cx = width / 2f
        border.reset()
        border.moveTo(l, t + ct)
        corner(l, t, ct, l, t, 180f)
        if (notchCheck) {
            // The top edge dips round the notch: top and bottom are half widths at the edge and at its floor.
            val top = maxOf(0, notchTop).toFloat()
            // Clamps keep the shape ordered: with notchTop 100 and notchBottom 60, rt is capped at
            // 40 and rb at 60; a negative notchTop becomes 0 and flattens the notch.
            val bottom = notchBottom.toFloat().coerceIn(0f, top)
            val rt = notchRadiusTop.toFloat().coerceIn(0f, top - bottom)
            val rb = notchRadiusBottom.toFloat().coerceIn(0f, bottom)
            // notchHeight is not clamped, so the floor can drop below the top corners.
            val floor = t + notchHeight
            border.lineTo(cx - top, t)
            border.cubicTo(cx - top + rt, t, cx - bottom - rb, floor, cx - bottom, floor)
            border.lineTo(cx + bottom, floor)
            border.cubicTo(cx + bottom + rb, floor, cx + top - rt, t, cx + top, t)
        } else if (infilityShape != "No") {
            // A water drop: shoulders rounded by radiusTop, the drop's floor by radiusBottom.
            val w = infilityWidth.toFloat()
            // Unlike the notch, none of these values is clamped.
            val floor = t + infilityHeight
            border.lineTo(cx - w, t)
            border.cubicTo(cx - w + infilityRadiusTop, t, cx - infilityRadiusBottom, floor, cx, floor)
            border.cubicTo(cx + infilityRadiusBottom, floor, cx + w - infilityRadiusTop, t, cx + w, t)
        }
        // Resumes along the top edge after any cut; with neither cut it is a straight line from
        // the top-left corner.
        border.lineTo(r - ct, t)
        corner(r, t, ct, r - 2 * ct, t, 270f)
        border.lineTo(r, b - cb)
        corner(r, b, cb, r - 2 * cb, b - 2 * cb, 0f)
        border.lineTo(l + cb, b)
        corner(l, b, cb, l, b - 2 * cb, 90f)
        // close() draws the left edge back up to the starting point.
        border.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returns before scheduling the next frame, so the animation pauses while the view has no
        // size.
        if (width == 0 || height == 0) return
        // Path and gradient are built together on the first draw after a refresh; centring the
        // gradient lets a rotation about the centre carry the colours round the border.
        val gradient = gradient ?: SweepGradient(width / 2f, height / 2f, colors, null).also {
            buildBorder()
            gradient = it
        }
        gradientMatrix.setRotate(phase, width / 2f, height / 2f)
        gradient.setLocalMatrix(gradientMatrix)
        paint.shader = gradient
        paint.strokeWidth = size.toFloat()
        val bitmap = shapeBitmap
        if (bitmap == null) {
            canvas.drawPath(border, paint)
        } else {
            // The bitmaps are stamped on a layer, then coloured by the gradient where they are opaque.
            val layer = canvas.saveLayer(null, null)
            // Each stamp is a square of side 2*half, placed every 3*half along the path: size 20
            // gives 40 px stamps every 60 px, and size 4 is raised to 16 px stamps every 24 px.
            val half = maxOf(size, 8).toFloat()
            // forceClosed is false, but the path is already closed, so length covers the whole
            // border as a single contour.
            val measure = PathMeasure(border, false)
            var distance = 0f
            while (distance < measure.length) {
                measure.getPosTan(distance, position, null)
                stamp.set(position[0] - half, position[1] - half, position[0] + half, position[1] + half)
                canvas.drawBitmap(bitmap, null, stamp, null)
                distance += half * 3
            }
            tintPaint.shader = gradient
            canvas.drawPaint(tintPaint)
            // Restoring composites the tinted stamps onto the canvas; the plain stroke is not
            // drawn in this branch.
            canvas.restoreToCount(layer)
        }
        if (holeShape == "circle") {
            // Uses the same gradient stroke as the border, so the ring animates with it.
            canvas.drawCircle(holeX.toFloat(), holeY.toFloat(), holeRadiusX.toFloat(), paint)
        }
        if (speed > 0) {
            // Wraps at 360: with speed 5, 355 becomes 0.
            phase = (phase + speed) % 360f
            postInvalidateOnAnimation()
        }
    }
}
