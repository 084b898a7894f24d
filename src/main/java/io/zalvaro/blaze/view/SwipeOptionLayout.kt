/*
 * Lets a foreground child be dragged left to uncover an options child behind it, with both
 * children picked by ids from XML attributes. onViewAdded records the two children, keeps the
 * foreground on top, and stores the options width plus horizontal margins in maxDrag once laid
 * out. Touches inside the foreground's current bounds are intercepted and fed to a ViewDragHelper.
 * The helper limits the drag and, on release, settles it open at -maxDrag or closed at 0, while
 * computeScroll advances that animation frame by frame. A single tap on the foreground toggles
 * between the two positions, and opened records which one was chosen last.
 */
package io.zalvaro.blaze.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.customview.widget.ViewDragHelper
import io.zalvaro.blaze.R
import kotlin.math.max
import kotlin.math.min

class SwipeOptionLayout : FrameLayout {
    /**
     * Stays 0 when attrs is null or the attribute is missing.
     */
    private var parentId: Int = 0
    private var optionsId: Int = 0

    private var parentView: View? = null
    private var optionsView: View? = null

    private var opened: Boolean = false
    /**
     * Stays 0 until the options view has been laid out, so until then a drag can reach only the
     * overscroll distance and settles at 0.
     */
    private var maxDrag = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, R.styleable.SwipeOptionLayout).apply {
            parentId = getResourceId(R.styleable.SwipeOptionLayout_parentId, 0)
            optionsId = getResourceId(R.styleable.SwipeOptionLayout_optionsId, 0)
        }.recycle()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        when (child.id) {
            parentId -> {
                parentView = child
            }

            optionsId -> {
                // The options width is only known once laid out
                child.post {
                    val params = child.layoutParams as FrameLayout.LayoutParams
                    val marginWidth = params.leftMargin + params.rightMargin
                    // Taking the max keeps the largest width seen; for example, width 120 with
                    // margins 8 and 8 gives 136.
                    maxDrag = max(maxDrag, child.width + marginWidth)
                }

                optionsView = child
            }
        }
        // Runs on every add, so the foreground is drawn above the options whatever order the
        // children were added in.
        parentView?.bringToFront()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        when (child.id) {
            parentId -> {
                parentView = null
            }

            optionsId -> {
                optionsView = null
            }
        }
    }

    private fun shouldInterceptEvent(ev: MotionEvent): Boolean {
        val parentView = this.parentView ?: return false
        val parentRect = Rect()
        // The hit rect reflects the foreground's dragged offset, so when it is open, touches on
        // the uncovered options fall outside it and reach the options normally.
        parentView.getHitRect(parentRect)

        return parentRect.contains(
            ev.x.toInt(),
            ev.y.toInt()
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val shouldIntercept = shouldInterceptEvent(ev)
        if (shouldIntercept) {
            // Asks ancestors, such as a scrolling list, not to take over the rest of this gesture.
            requestDisallowInterceptTouchEvent(true)
        }
        return shouldIntercept
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches inside the foreground count as taps, but the drag helper sees every event
        // so a drag that leaves the foreground continues.
        if (shouldInterceptEvent(event)) gestureDetector.onTouchEvent(event)
        draghelper.processTouchEvent(event)
        // Returning true keeps this layout receiving the rest of the event stream.
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns true while the settle animation is still moving, so another frame is requested.
        if (draghelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    private val draghelper: ViewDragHelper by lazy {
        ViewDragHelper.create(this, 1.0f, dragCallback)
    }

    private val dragCallback: DragCallback by lazy {
        DragCallback()
    }

    /**
     * Extra pull allowed past the fully open point; at a density of 2 this is 64 px.
     */
    private val overscroll: Int by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            resources.displayMetrics
        ).toInt()
    }

    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, gestureListener)
    }

    private val gestureListener: GestureListener by lazy { GestureListener() }

    inner class DragCallback : ViewDragHelper.Callback() {
        private var dragPosition: Int = 0

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the foreground child can be dragged.
            return child.id == parentId
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps left between -maxDrag - overscroll and 0; with maxDrag 136 and overscroll 64,
            // left -250 becomes -200 and left 10 becomes 0.
            return min(0, max(-maxDrag - overscroll, left))
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // The last position is kept for the release decision below.
            dragPosition = left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fling decides first: rightward closes and leftward opens; with no horizontal
            // velocity, a drag past half opens, so -70 opens when maxDrag is 136 (the threshold is
            // -68).
            when {
                xvel > 0 -> {
                    opened = false
                    draghelper.settleCapturedViewAt(0, 0)
                }

                xvel < 0 -> {
                    opened = true
                    draghelper.settleCapturedViewAt(-maxDrag, 0)
                }

                dragPosition < -maxDrag * 0.5 -> {
                    opened = true
                    draghelper.settleCapturedViewAt(-maxDrag, 0)
                }

                else -> {
                    opened = false
                    draghelper.settleCapturedViewAt(0, 0)
                }
            }.let {
                // settleCapturedViewAt returns false when the view is already at the target.
                // No animation frame is needed then.
                if (it) {
                    postInvalidateOnAnimation()
                }
            }
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Without a foreground child, the tap is not consumed.
            val parentView = this@SwipeOptionLayout.parentView ?: return false
            // The target is chosen from the state before the toggle: a closed row slides to
            // -maxDrag, and an open one slides back to 0.
            draghelper.smoothSlideViewTo(
                parentView,
                if (opened) 0 else -maxDrag,
                0
            )
            opened = !opened
            // Starts the frame loop in computeScroll that drives the slide.
            postInvalidateOnAnimation()
            return true
        }
    }
}
