/*
 * Lays a selector view underneath a left-to-right row of tab views, and lets the user drag that
 * selector sideways to pick a tab. setupTabs builds one tab per TabData. The selection lives only
 * in each tab's isSelected flag, which setSelectedTabIndex rewrites before it moves the selector
 * to the selected tab. Touches pass through a GestureDetector: onDown claims the gesture only on
 * the selector, and onScroll moves and shrinks it. An up or cancel reaching onTouchEvent calls
 * onMotionEnd, which selects the tab closest to the selector and notifies tabSelectionListener if
 * the choice changed.
 */
package io.zalvaro.blaze.utils

import android.animation.AnimatorInflater
import android.animation.LayoutTransition
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import io.zalvaro.blaze.R

import kotlin.math.abs

/**
 * A group of tabs displayed as [TabView] items over a selector [TabSelectorView] that can be
 * dragged to any horizontal position: when released it snaps to the closest [TabView].
 */
class DraggableTabLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Fallback sizes in pixels, converted from the dip constants in the companion object.
        val defTabWidth by lazy { resources.convertDipToPx(DEFAULT_TAB_WIDTH_DIP).toInt() }
        val defTabHeight by lazy { resources.convertDipToPx(DEFAULT_TAB_HEIGHT_DIP).toInt() }
        val defPaddingTop by lazy { resources.convertDipToPx(DEFAULT_TAB_PADDING_TOP_DIP).toInt() }
        val defPaddingBottom by lazy { resources.convertDipToPx(DEFAULT_TAB_PADDING_BOTTOM_DIP).toInt() }
        val defPaddingStart by lazy { resources.convertDipToPx(DEFAULT_TAB_PADDING_START_DIP).toInt() }
        val defPaddingEnd by lazy { resources.convertDipToPx(DEFAULT_TAB_PADDING_END_DIP).toInt() }
        val defTabSpacing by lazy { resources.convertDipToPx(DEFAULT_TAB_SPACING_DIP).toInt() }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DraggableTabLayout)
        tabWidth = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabWidth, defTabWidth)
        tabHeight = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabHeight, defTabHeight)
        tabPaddingTop = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabPaddingTop, defPaddingTop)
        tabPaddingBottom = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabPaddingBottom, defPaddingBottom)
        tabPaddingStart = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabPaddingStart, defPaddingStart)
        tabPaddingEnd = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabPaddingEnd, defPaddingEnd)
        tabSpacing = attributes.getDimensionPixelSize(R.styleable.DraggableTabLayout_tabSpacing, defTabSpacing)
        tabStateAnimator = AnimatorInflater.loadStateListAnimator(context,
            attributes.getResourceId(R.styleable.DraggableTabLayout_tabStateAnimator, DEFAULT_TAB_STATE_ANIMATOR))

        selectorDrawable = attributes.getDrawable(R.styleable.DraggableTabLayout_tabSelectorDrawable)
            ?: AppCompatResources.getDrawable(context, DEFAULT_TAB_SELECTOR_DRAWABLE_RES)
        // Every value must be read before this point, because the TypedArray cannot be used after
        // it is recycled.
        attributes.recycle()

        // The selector is added first, with a lower elevation than the tab row, so the tabs draw
        // above it. LEFT gravity makes translationX measure from the left edge, and 0 lines it up
        // with the first tab.
        tabSelector = TabSelectorView(context).apply {
            elevation = 0f
            hide()
            setImageDrawable(selectorDrawable)
        }.also {
            addView(it, LayoutParams(tabWidth, tabHeight, Gravity.CENTER_VERTICAL or Gravity.LEFT))
        }

        tabLinearLayout = LinearLayout(context).apply {
            elevation = 1f
            // 0 is the left-to-right layout direction, which keeps tab positions matching the
            // selector's left-based translation in any locale.
            layoutDirection = 0
            layoutTransition = LayoutTransition()
        }.also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        // Long press is off so that holding the selector before moving it still produces onScroll
        // callbacks.
        gestureDetector = GestureDetector(context, tabSelectorDragDelegate).apply {
            setIsLongpressEnabled(false)
        }

        // Tab positions are only known after layout, so the selector is moved again whenever the
        // row is laid out.
        tabLinearLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            tabSelector.moveToTab(getSelectedTab())
        }
    }

    private val tabWidth: Int
    private val tabHeight: Int
    private val tabPaddingTop: Int
    private val tabPaddingBottom: Int
    private val tabPaddingStart: Int
    private val tabPaddingEnd: Int
    private val tabSpacing: Int
    private val tabStateAnimator: StateListAnimator
    private val selectorDrawable: Drawable?
    private val gestureDetector: GestureDetector
    private val tabLinearLayout: LinearLayout
    private val tabSelector: TabSelectorView
    /**
     * The translationX of the last tab, and so the limit for dragging. With 4 tabs 72 px wide and
     * 10 px apart it is 82 * 3 = 246.
     */
    private var tabSelectorMaxDrag: Float = 0f
    private val tabSelectorDragDelegate = TabSelectorDragDelegate()

    /**
     * the selection can be programmatically enabled or disabled: when disabled, clicking a tab
     * still notifies [tabSelectionListener] but does not change the selection
     */
    var isSelectionEnabled = true
        set(isEnabled) {
            field = isEnabled
            // Tabs mirror this flag in isActivated, and their click handlers read isActivated to
            // decide whether to select.
            getTabs().forEach { it.isActivated = isSelectionEnabled }
        }

    /**
     * this is called whenever a tab is clicked, and when dragging the selector selects a
     * different tab
     */
    var tabSelectionListener: ((position: Int, identifier: Any?, isSelectionDisabled: Boolean) -> Unit)? = null

    /**
     * Positions used by every other method count only TabView children.
     */
    private fun getTabs() = (0 until tabLinearLayout.childCount).mapNotNull { tabLinearLayout.getChildAt(it) as? TabView }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returns true only when onDown accepts a touch on the selector, so the layout then takes
        // the gesture from the tabs.
        return event?.let { gestureDetector.onTouchEvent(event) } ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.let {
            when (it.action) {
                // The drag ends before the detector sees the final event, so isDragging is already
                // false when the selection is recomputed.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> tabSelectorDragDelegate.onMotionEnd()
                else -> Unit
            }
            gestureDetector.onTouchEvent(it)
        } ?: false
    }

    /**
     * Adds or replaces the tabs, selecting the provided entry willingly if passed: if the list
     * is empty, the selection will be cleared
     *
     * @param tabList list of tabs to be displayed
     * @param selected index of the selected [TabData], or null for no selection
     */
    fun setupTabs(tabList: List<TabData>, selected: Int? = null) {

        // Old tabs are always dropped, so each call rebuilds the row from scratch.
        tabLinearLayout.removeAllViews()

        if (tabList.isEmpty()) {
            tabSelectorMaxDrag = 0f
            setSelectedTabIndex(null)
            return
        }

        tabList.forEachIndexed { index, data ->

            val view = TabView(context).apply {
                setPaddingRelative(tabPaddingStart, tabPaddingTop,
                    tabPaddingEnd, tabPaddingBottom)
                if (data.iconRes != null) setImageResource(data.iconRes)
                // Each tab gets its own clone, because one StateListAnimator cannot be attached to
                // several views.
                stateListAnimator = tabStateAnimator.clone()
                isActivated = isSelectionEnabled
                identifier = data.identifier
                setOnClickListener {
                    // A click while disabled leaves the selection as it is, but the listener is
                    // still told, with the third argument set to true.
                    if (isActivated) setSelectedTabIndex(index)
                    tabSelectionListener?.invoke(index, identifier, !isActivated)
                }
            }

            val layoutParams = LinearLayout.LayoutParams(tabWidth, tabHeight).apply {
                // Spacing goes only between tabs, so tab i starts at i * (tabWidth + tabSpacing),
                // the same step used for tabSelectorMaxDrag.
                marginEnd = if (index < tabList.lastIndex) tabSpacing else 0
            }

            tabLinearLayout.addView(view, layoutParams)
        }

        tabSelectorMaxDrag = (tabWidth + tabSpacing).toFloat() * (tabList.size - 1)

        // An index that is null, negative or out of range matches no tab, so nothing is selected.
        setSelectedTabIndex(selected)
    }

    private fun getSelectedTab() = getTabs().firstOrNull { it.isSelected }

    /**
     * indexOfFirst gives -1 when nothing is selected, which is mapped to null.
     */
    fun getSelectedTabIndex(): Int? = getTabs().indexOfFirst { it.isSelected }.takeIf { it >= 0 }

    fun setSelectedTabIndex(selectedIndex: Int?) {
        getTabs().forEachIndexed { index, view -> view.isSelected = selectedIndex != null && index == selectedIndex }
        // During a drag the selector stays under the finger. onMotionEnd clears isDragging before
        // it calls this method.
        if (!tabSelectorDragDelegate.isDragging) tabSelector.moveToTab(getSelectedTab())
    }

    fun setSelectedTab(identifier: Any) {
        // An unknown identifier gives -1, which matches no index and so clears the selection.
        getTabs().indexOfFirst { it.identifier == identifier }.also {
            setSelectedTabIndex(it)
        }
    }

    /**
     * Compares horizontal centers of hit rectangles, which include the selector's translation.
     * With 72 px tabs, 10 px spacing and the selector at 100, its center is 136: tab 1 is 18 away
     * and tab 2 is 64 away, so index 1 wins. Ties go to the lower index, and an empty row gives
     * null.
     */
    private fun closestItemFromSelector(): Int? {

        val rect = Rect()
        val selectorDistanceCenter = rect.asHitBoxOf(tabSelector).centerX()

        var closestIndex: Int? = null
        var closestCenterDistance: Int = Int.MAX_VALUE

        getTabs().forEachIndexed { index, view ->
            abs(selectorDistanceCenter - rect.asHitBoxOf(view).centerX()).also {
                if (it < closestCenterDistance) {
                    closestCenterDistance = it
                    closestIndex = index
                }
            }
        }

        return closestIndex
    }

    private inner class TabSelectorDragDelegate : GestureDetector.SimpleOnGestureListener() {

        var isDragging = false
            private set
        private var translationStartValue = 0f

        /**
         * A gesture is claimed only when it starts inside the selector's hit box while selection
         * is enabled. The starting translation is recorded so that later scrolls are measured from
         * it.
         */
        override fun onDown(event: MotionEvent) = Rect()
            .asHitBoxOf(tabSelector)
            .contains(event.x.toInt(), event.y.toInt())
            .let { isGestureInBody -> isGestureInBody && isSelectionEnabled }
            .also {
                isDragging = it
                translationStartValue = tabSelector.translationX
            }

        override fun onScroll(startingEvent: MotionEvent?, latestEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

            // Without a starting event there is no reference position, so the scroll is not
            // consumed.
            if (startingEvent == null) return false

            if (isDragging) {

                // Uses the total offset from the first touch instead of the step-wise distanceX,
                // so the position is always start + offset.
                val distance = latestEvent.x - startingEvent.x

                tabSelector.translationX = (translationStartValue + distance).coerceIn(0f, tabSelectorMaxDrag)

                // The selector shrinks linearly until it reaches 0.8 at half a tab width of
                // travel. With 72 px tabs, 18 px gives 1 - 0.5 * 0.2 = 0.9, and 50 px is clamped
                // to 0.8.
                val scale = 1f - abs(tabSelector.translationX - translationStartValue).div((tabWidth / 2f)).coerceIn(0f, 1f) * 0.2f

                tabSelector.scaleX = scale
                tabSelector.scaleY = scale
            }

            return isDragging
        }

        /**
         * Runs on every up or cancel that reaches onTouchEvent, whether or not the selector moved.
         */
        fun onMotionEnd() {

            isDragging = false
            translationStartValue = tabSelector.translationX

            if (!isSelectionEnabled) {
                // While selection is disabled the selector goes back to the tab that is still
                // selected.
                tabSelector.moveToTab(getSelectedTab())
                return
            }

            val previousIndex = getSelectedTabIndex()
            val currentIndex = closestItemFromSelector()

            setSelectedTabIndex(currentIndex)

            // The listener fires only when the drag lands on a different tab than before.
            if (currentIndex != null && currentIndex != previousIndex) {
                getSelectedTab()?.identifier?.let {
                    tabSelectionListener?.invoke(currentIndex, it, false)
                }
            }
        }
    }

    /**
     * A null iconRes leaves the tab without an image.
     */
    data class TabData(val identifier: Any, val iconRes: Int?)

    companion object {

        private val DEFAULT_TAB_STATE_ANIMATOR = R.animator.state_draggable_tab_layout_tab
        private val DEFAULT_TAB_SELECTOR_DRAWABLE_RES = R.drawable.shape_tab_selector
        private const val DEFAULT_TAB_WIDTH_DIP = 72f
        private const val DEFAULT_TAB_HEIGHT_DIP = 48f
        private const val DEFAULT_TAB_PADDING_TOP_DIP = 12f
        private const val DEFAULT_TAB_PADDING_BOTTOM_DIP = 12f
        private const val DEFAULT_TAB_PADDING_START_DIP = 24f
        private const val DEFAULT_TAB_PADDING_END_DIP = 24f
        private const val DEFAULT_TAB_SPACING_DIP = 10f
    }
}
