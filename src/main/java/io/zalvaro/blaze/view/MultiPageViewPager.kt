/*
 * ViewPager that caps the visible page width by centring its content with equal horizontal
 * padding, using the optional pageMaxSize attribute, where -1 means no cap.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import io.zalvaro.blaze.R

open class MultiPageViewPager : ViewPager {

    private val maxPageSize: Int

    constructor(context: Context) : super(context) {
        maxPageSize = -1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val viewPagerAttrs = context.theme
                .obtainStyledAttributes(attrs, R.styleable.MultiPageViewPager, 0, 0)
        maxPageSize = viewPagerAttrs
                .getDimensionPixelSize(R.styleable.MultiPageViewPager_pageMaxSize, -1)
        viewPagerAttrs.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxPageSize > 0) {
            // For a 1080px width and a 600px cap the offset is 240 per side; padding is only ever
            // raised, and top and bottom padding are reset to 0.
            val offset = (measuredWidth - maxPageSize) / 2
            if (offset > paddingLeft) {
                setPadding(offset, 0, offset, 0)
            }
        }
    }
}
