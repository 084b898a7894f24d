package io.zalvaro.blaze.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import io.zalvaro.blaze.R
import kotlin.math.max
import kotlin.math.min

/**
 * A simple component to display the dots below a Viewpager/ViewPager2.
 */
class ViewPagerIndicator : View {

    companion object {
        private val DEFAULT_THICKNESS_DP = 3f // Default radius in DP
        private val DEFAULT_SPACING_DP = 13f // Default spacing (between adjacent circle center) in DP
        private val DEFAULT_COLOR = Color.argb(128, 255, 255, 255) // Default (= not active) color
        private val DEFAULT_ACTIVE_COLOR = Color.WHITE // Default active color
    }

    /**
     * The number of items to be displayed as dots
     */
    public var itemCount: Int = 0
        set(value) {
            field = value
            // The width depends on the count, so a layout is requested as well as a redraw.
            requestLayout()
            postInvalidate()
        }

    /**
     * The index of the current selected item
     */
    public var currentItem: Int = 0
        set(value) {
            field = value
            // postInvalidate can be called off the UI thread, so pager callbacks may set this.
            postInvalidate()
        }

    private var pager: ViewPager? = null
    private var pager2: ViewPager2? = null

    private var thickness: Float = 4f
    private var spacing: Float = 4f
    private var defaultColor: Int = DEFAULT_COLOR
    private var activeColor: Int = Color.WHITE

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val pagerListener = PagerListener()
    private val pager2Listener = Pager2Listener()
    private val pagerDatasetObserver = PagerDatasetObserver()
    private val pager2DataObserver = Pager2DataObserver()

    constructor(context: Context?) : super(context) {
        initialize(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Without attributes, for example when built in code, the dp defaults are not applied:
        // thickness and spacing keep their raw 4px values.
        attrs ?: return
        val defaultThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_THICKNESS_DP, resources.displayMetrics)
        val defaultSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING_DP, resources.displayMetrics)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator)
        thickness = ta.getDimension(R.styleable.ViewPagerIndicator_thickness, defaultThickness)
        spacing = ta.getDimension(R.styleable.ViewPagerIndicator_spacing, defaultSpacing)
        defaultColor = ta.getColor(R.styleable.ViewPagerIndicator_defaultColor, DEFAULT_COLOR)
        activeColor = ta.getColor(R.styleable.ViewPagerIndicator_activeColor, DEFAULT_ACTIVE_COLOR)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Number of gaps between adjacent dot centres, clamped so an empty pager gives 0 instead
        // of -1.
        val extraSpaces = max(itemCount - 1, 0)

        when (widthMode) {
            // Width is one spacing of margin on each side plus the gaps. For example, spacing 10px
            // and 4 items give 20 + 30 = 50px. AT_MOST keeps the smaller of that and the parent's
            // limit.
            MeasureSpec.AT_MOST -> desiredWidth = min(desiredWidth, (spacing * 2 + (spacing * extraSpaces)).toInt())
            MeasureSpec.EXACTLY -> { /* nothing to do */ }
            else -> desiredWidth = (spacing * 2 + (spacing * extraSpaces)).toInt()
        }

        when (heightMode) {
            // Height depends only on spacing, not on thickness.
            MeasureSpec.AT_MOST -> desiredHeight = min(desiredHeight, (spacing * 2).toInt())
            MeasureSpec.EXACTLY -> { /* nothing to do */ }
            else -> desiredHeight = (spacing * 2).toInt()
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val x = width / 2f
        val y = height / 2f
        val numItems = itemCount
        // Centres the row of dots. For example, width 100, 4 items and spacing 10 give x = 50 and
        // a first centre at 50 - 15 = 35, so the dots sit at 35, 45, 55 and 65. With 0 items the
        // loop draws nothing.
        val firstCenterX = x - ((numItems - 1) * spacing) / 2

        // If currentItem is outside 0 until numItems, no dot gets the active colour.
        for (i in 0 until numItems) {
            // Select color
            paint.color = if (i == currentItem) activeColor else defaultColor

            // Draw
            canvas.drawCircle(firstCenterX + (spacing * i), y, thickness, paint)
        }
    }

    /**
     * Replaces and registers the listeners required to update the views from `viewPager`.
     *
     * @param viewPager The view pager to pair with
     */
    public fun pairWithViewPager(viewPager: ViewPager) {
        // Clean listeners from ViewPager2 in case we had any
        pager2?.also {
            // Only one pager kind is paired at a time. The clear function reads the field, so it
            // must run before the field is nulled.
            clearPager2Listeners()
            pager2 = null
        }

        // Clean any listener attached to the old ViewPager
        clearPagerListeners()

        // The observer goes on the current adapter. Later adapter swaps are handled by
        // onAdapterChanged.
        viewPager.apply {
            addOnAdapterChangeListener(pagerListener)
            addOnPageChangeListener(pagerListener)
            adapter?.registerDataSetObserver(pagerDatasetObserver)
        }

        // Update our content to reflect the first change
        itemCount = viewPager.adapter?.count ?: 0
        // Sync immediately so the dots are right before any callback fires.
        currentItem = viewPager.currentItem

        // Keep it to clear its listeners later
        pager = viewPager
    }

    /**
     * Replaces and registers the listeners required to update the views from `viewPager2`.
     *
     * @param viewPager2 The view pager to pair with
     */
    public fun pairWithViewPager2(viewPager2: ViewPager2) {
        // Clean any listener attached to the old ViewPager1
        pager?.also {
            clearPagerListeners()
            pager = null
        }

        // Clean listeners from ViewPager2 in case we had any
        clearPager2Listeners()

        viewPager2.apply {
            registerOnPageChangeCallback(pager2Listener)
            adapter?.registerAdapterDataObserver(pager2DataObserver)
        }

        // Update our content to reflect the first change
        itemCount = viewPager2.adapter?.itemCount ?: 0
        currentItem = viewPager2.currentItem

        // Keep it to clear its listeners later
        pager2 = viewPager2
    }

    private fun clearPagerListeners() {
        pager?.apply {
            removeOnAdapterChangeListener(pagerListener)
            removeOnPageChangeListener(pagerListener)
            adapter?.unregisterDataSetObserver(pagerDatasetObserver)
        }
    }
    private fun clearPager2Listeners() {
        pager2?.apply {
            adapter?.unregisterAdapterDataObserver(pager2DataObserver)
            unregisterOnPageChangeCallback(pager2Listener)
        }
    }

    private inner class PagerListener: ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Moves the data set observer so it keeps following whichever adapter is installed.
            oldAdapter?.unregisterDataSetObserver(pagerDatasetObserver)
            newAdapter?.registerDataSetObserver(pagerDatasetObserver)
        }

        override fun onPageSelected(position: Int) {
            currentItem = position
        }

        override fun onPageScrollStateChanged(state: Int) { /* Nothing to do */ }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* Nothing to do */ }
    }

    private inner class Pager2Listener: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentItem = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* Nothing to do */ }

        override fun onPageScrollStateChanged(state: Int) { /* Nothing to do */ }
    }

    private inner class PagerDatasetObserver: DataSetObserver() {
        /**
         * Both notifications are handled the same way, by re-reading count and position.
         */
        override fun onChanged() = onInvalidated()

        override fun onInvalidated() {
            // Falls back to 0 items when unpaired or when there is no adapter.
            itemCount = pager?.adapter?.count ?: 0
            currentItem = pager?.currentItem ?: 0
        }
    }

    private inner class Pager2DataObserver: RecyclerView.AdapterDataObserver() {
        /**
         * Re-reads both values from the paired ViewPager2, or uses 0 when unpaired. Insertions and
         * removals are handled the same way.
         */
        override fun onChanged() {
            itemCount = pager2?.adapter?.itemCount ?: 0
            currentItem = pager2?.currentItem ?: 0
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }
}
