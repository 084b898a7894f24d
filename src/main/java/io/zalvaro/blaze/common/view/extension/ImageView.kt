/*
 * Shows an ImageResource in an ImageView through Glide, first clearing any pending Glide request
 * on the view so a late load cannot overwrite the new image. AndroidRes and Empty are set directly
 * and report success at once. Bitmap and Url load through Glide, keep the current drawable as
 * placeholder and pass the callbacks to GlideRequestListener.
 */
package io.zalvaro.blaze.common.view.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import io.zalvaro.lightmyfire.core.common.ImageResource

fun ImageView.loadResource(
    resource: ImageResource,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // Lazy, so the listener is only built when a Glide branch uses it.
    val listener by lazy { GlideRequestListener(onSuccess, onError) }
    Glide.with(this).apply {
        clear(this@loadResource)

        when (resource) {
            is ImageResource.AndroidRes -> {
                setImageResource(resource.resId)
                onSuccess?.invoke()
            }
            is ImageResource.Bitmap -> load(resource.bitmap)
                .placeholder(this@loadResource.drawable)
                .listener(listener)
                .into(this@loadResource)
            is ImageResource.Empty -> {
                setImageDrawable(null)
                onSuccess?.invoke()
            }
            is ImageResource.Url -> load(resource.url)
                .placeholder(this@loadResource.drawable)
                .listener(listener)
                .into(this@loadResource)
        }
    }
}
