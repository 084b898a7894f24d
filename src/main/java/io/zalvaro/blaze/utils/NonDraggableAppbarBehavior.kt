/*
 * Keeps an AppBarLayout from being dragged by touch by installing a drag callback that refuses
 * every drag request, however the layout is configured.
 */
package io.zalvaro.blaze.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * Helper class to disable the drag gesture of [AppBarLayout].
 */
class NonDraggableAppbarBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }
}
