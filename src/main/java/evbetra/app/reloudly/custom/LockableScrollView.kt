/*
 * Gates NestedScrollView's touch handling on one flag that the owner toggles.
 */
package evbetra.app.reloudly.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A scroll view whose scrolling can be stopped, so a drag on a child (the joystick) does not scroll it.
 */
class LockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var canScroll = true

    fun setScroll(enabled: Boolean) {
        canScroll = enabled
    }

    /**
     * When locked, both methods return false without calling super, so the view neither takes a
     * child's gesture nor scrolls on touches that reach it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
}
