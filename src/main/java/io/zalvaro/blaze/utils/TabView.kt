/*
 * An image view fitted to its bounds that carries an arbitrary identifier and a tint, which is
 * applied as soon as it is set.
 */
package io.zalvaro.blaze.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Simple subclass of [AppCompatImageView] that can be moved around in [TabSelectorView].
 */
@SuppressLint("ViewConstructor")
internal class TabView(context: Context) : AppCompatImageView(context) {

    var identifier: Any = Unit

    var tabColorFilter: Int = Color.WHITE
        set(value) {
            field = value
            setColorFilter(value)
        }

    /**
     * The property's initial value does not go through its setter, so the default white tint is
     * applied here.
     */
    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setColorFilter(tabColorFilter)
    }
}
