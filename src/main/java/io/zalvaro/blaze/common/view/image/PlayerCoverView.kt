/*
 * Shows one of three stacked layers inside a card: a cover image, a source icon or product icons.
 * Each call makes one layer visible and sets the other two to INVISIBLE, so they keep their space.
 * The cover and the source icon are loaded through loadResource. Their visibility changes only
 * inside the block handed to it, posted to the view's message queue. The product layer switches at
 * once. Card corners are rounded except when the cover shows.
 */
package io.zalvaro.blaze.common.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.zalvaro.blaze.common.view.extension.loadResource
import io.zalvaro.blaze.databinding.UiPlayerCoverArtBinding
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.myfavoritethings.resources.dimension.dpToPx

class PlayerCoverView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private val binding = UiPlayerCoverArtBinding.inflate(LayoutInflater.from(context), this, true)

    private val cardCornerRadius: Float by lazy { resources.dpToPx(8f) }

    /**
     * Only fills the product layer; it stays hidden until showProductIllustration runs or
     * showResource falls back to it.
     */
    fun setProductIllustration(illustration: NodeIllustration) {
        binding.productIcon.showProductIcons(illustration)
    }

    fun showProductIllustration() {
        binding.productIcon.visibility = VISIBLE
        binding.sourceIcon.visibility = INVISIBLE
        binding.cover.visibility = INVISIBLE
        binding.card.radius = cardCornerRadius
    }

    /**
     * Priority is cover, then source icon, then product icons; null and ImageResource.Empty both
     * count as absent.
     */
    fun showResource(sourceIcon: ImageResource?, cover: ImageResource?) {
        when {
            cover != null && cover != ImageResource.Empty -> showCover(cover)
            sourceIcon != null && sourceIcon != ImageResource.Empty -> showSourceIcon(sourceIcon)
            else -> showProductIllustration()
        }
    }

    fun showCover(cover: ImageResource) {
        binding.cover.loadResource(cover, {
            post {
                binding.productIcon.visibility = INVISIBLE
                binding.sourceIcon.visibility = INVISIBLE
                binding.cover.visibility = VISIBLE
                binding.card.radius = 0f
            }
        })
    }

    fun showSourceIcon(sourceIcon: ImageResource) {
        binding.sourceIcon.loadResource(sourceIcon, {
            post {
                binding.productIcon.visibility = INVISIBLE
                binding.sourceIcon.visibility = VISIBLE
                binding.cover.visibility = INVISIBLE
                binding.card.radius = cardCornerRadius
            }
        })
    }
}
