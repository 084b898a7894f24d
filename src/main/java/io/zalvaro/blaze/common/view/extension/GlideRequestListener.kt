package io.zalvaro.blaze.common.view.extension

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Tells loadResource's callers how a Glide load ended. Returns false in both cases, so Glide still
 * updates the target (the image on success, the error placeholder on failure).
 */
class GlideRequestListener(
    private val onSuccess: (() -> Unit)?,
    private val onError: (() -> Unit)?,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onError?.invoke()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onSuccess?.invoke()
        return false
    }
}
