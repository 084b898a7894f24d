package io.zalvaro.blaze.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable

/**
 * Convenience [BitmapDrawable] implementation that overrides [draw] to allow
 * the caller to draw a [android.graphics.Bitmap] that is clipped and sized to
 * the canvas it should be displayed on.
 */
internal class CustomBitmapDrawable(resources: Resources, bitmap: Bitmap?) : BitmapDrawable(resources, bitmap) {
    override fun draw(canvas: Canvas) {
        // Without a bitmap nothing is drawn.
        if (bitmap == null) {
            return
        }
        val originalWidth = bitmap.width.toFloat()
        val originalHeight = bitmap.height.toFloat()

        // Scale the picture so that we fill the canvas and center the drawable for x/y
        // such that we dont skew the aspect ratio of the original picture.
        val widthRatio = canvas.width / originalWidth
        val heightRatio = canvas.height / originalHeight
        // Scale by the larger ratio and crop the overflow equally on both sides. Example: a
        // 100x200 bitmap on a 300x300 canvas gives widthRatio 3 and heightRatio 1.5. The scaled
        // height is 600, so multiplier is 150 and the rect runs from y -150 to 450.
        if (widthRatio >= heightRatio) {
            val multiplier = (originalHeight * widthRatio - canvas.height) / 2
            canvas.drawBitmap(bitmap!!, null, Rect(0, (-multiplier).toInt(), canvas.width, (canvas.height + multiplier).toInt()), paint)
        } else {
            val multiplier = (originalWidth * heightRatio - canvas.width) / 2
            canvas.drawBitmap(bitmap!!, null, Rect((-multiplier).toInt(), 0, (canvas.width + multiplier).toInt(), canvas.height), paint)
        }
    }
}
