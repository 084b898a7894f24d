/*
 * Loads the drawable resource as a bitmap through Glide into a WindowBackgroundResourceLoader for
 * this window.
 */
package io.zalvaro.blaze.view

import android.view.Window

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide

fun Window.setScaledBackground(@DrawableRes backgroundId: Int) {
    Glide.with(context)
        .asBitmap()
        .load(backgroundId)
        .into(WindowBackgroundResourceLoader(this))
}
