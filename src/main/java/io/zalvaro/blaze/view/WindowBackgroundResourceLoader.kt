/*
 * A Glide target that wraps each loaded bitmap in a CustomBitmapDrawable built with the window's
 * resources and sets it as that window's background. The transition is ignored.
 */
package io.zalvaro.blaze.view

import android.graphics.Bitmap
import android.view.Window
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class WindowBackgroundResourceLoader(private val window: Window) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        window.setBackgroundDrawable(CustomBitmapDrawable(window.context.resources, resource))
    }

}
