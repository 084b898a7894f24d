/*
 * Loads an ImageResource into an ImageView in priority order: a non-blank resolution string
 * through Glide, then the Android resource id, then raw bytes; each branch clears pending Glide
 * work first, and if all are empty the view keeps its previous image.
 */
@file:JvmName("ImageResourceKt")

package io.zalvaro.blaze.playback.base

import android.widget.ImageView
import io.zalvaro.blaze.GlideApp

fun ImageView.loadImageResource(res: ImageResource) {
    val imgRes = res.imgRes
    when {
        imgRes != null && imgRes.isNotBlank() -> {
            GlideApp.with(context).apply {
                clear(this@loadImageResource)
                load(imgRes).into(this@loadImageResource)
            }
        }
        res.imgAndroidRes != null -> {
            GlideApp.with(context).clear(this@loadImageResource)
            setImageResource(res.imgAndroidRes)
        }
        res.imgRaw?.isNotEmpty() == true -> {
            GlideApp.with(context).apply {
                clear(this@loadImageResource)
                load(res.imgRaw).into(this@loadImageResource)
            }
        }
    }
}
