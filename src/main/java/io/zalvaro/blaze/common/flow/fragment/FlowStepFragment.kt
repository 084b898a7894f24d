/*
 * Base fragment for one step of a flow screen. It inflates a single layout binding and offers
 * setters that switch between one product image and a front/back image pair, show a hint icon, and
 * dim the content for error screens. The binding is assigned only in onCreateView, so the setters
 * work only after the view exists. The illustration setters never leave the single image visible
 * together with the pair.
 */
package io.zalvaro.blaze.common.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.databinding.FragmentFlowStepBinding
import io.zalvaro.myfavoritethings.resources.color.getColorStateListCompat

abstract class FlowStepFragment : Fragment() {
    /**
     * Assigned only in onCreateView. Reading it earlier throws, because it is lateinit. Subclasses
     * can read it but cannot replace it.
     */
    protected lateinit var binding: FragmentFlowStepBinding
        private set

    /**
     * Final, so every subclass shares this layout. The view is inflated with attachToParent false
     * and returned as the root.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFlowStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wraps a plain drawable into an illustration with isTintedIcon false. Only its iconRes is
     * used below.
     */
    fun setProductIllustration(@DrawableRes productRes: Int) {
        setProductIllustration(ProductIllustration(productRes, isTintedIcon = false))
    }

    /**
     * Hides both views of the pair before showing the single image, so the two modes never
     * overlap.
     */
    fun setProductIllustration(illustration: ProductIllustration) {
        binding.productFront.isGone = true
        binding.productBack.isGone = true
        binding.product.isVisible = true
        binding.product.setImageResource(illustration.iconRes)
    }

    fun setNodeIllustration(illustration: NodeIllustration) {
        val primaryIllustration = illustration.firstIllustration
        val secondaryIllustration = illustration.secondIllustration
        // Both present: the pair is shown. Only the first present: it falls back to the
        // single-image path. First null: all three views are hidden, even if a second illustration
        // is set.
        if (primaryIllustration != null && secondaryIllustration != null) {
            binding.productFront.isVisible = true
            binding.productBack.isVisible = true
            binding.product.isGone = true
            binding.productFront.setImageResource(primaryIllustration.iconRes)
            binding.productBack.setImageResource(secondaryIllustration.iconRes)
        } else if (primaryIllustration != null) {
            setProductIllustration(primaryIllustration)
        } else {
            binding.productFront.isGone = true
            binding.productBack.isGone = true
            binding.product.isGone = true
        }
    }

    /**
     * Shows the hint, which the layout starts gone, with the icon; nothing in this class hides it again.
     */
    fun setHint(@DrawableRes iconRes: Int) {
        binding.hint.isVisible = true
        binding.hint.setImageResource(iconRes)
    }

    /**
     * Tint applies only to the hint and alpha only to the three product views. An error screen
     * gets cloud gray and 0.4 alpha; otherwise the views get the tinted color and full opacity.
     * Alpha is set on hidden views too, so images shown later keep it.
     */
    fun setIsAnErrorScreen(isAnErrorScreen: Boolean) {
        val (colorStateList, alpha) = if (isAnErrorScreen) {
            resources.getColorStateListCompat(R.color.cloud_gray) to 0.4f
        } else {
            resources.getColorStateListCompat(io.zalvaro.bigwilliestyle.R.color.tinted) to 1f
        }
        binding.hint.imageTintList = colorStateList
        binding.product.alpha = alpha
        binding.productFront.alpha = alpha
        binding.productBack.alpha = alpha
    }
}
