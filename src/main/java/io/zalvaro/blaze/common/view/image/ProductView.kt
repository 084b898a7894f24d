/*
 * Stacks two ImageViews vertically, each getting half the height through zero height and weight 1,
 * to show one or two product icons. showProductIcons and showProductIllustration set or hide each
 * image, then let setDimensions pick the sizing. A single icon fills its area with padding, while
 * a pair is scaled up 1.2 times with no padding. onLayout anchors that scaling so the two icons
 * grow toward each other, and disabled child clipping lets them draw past their bounds.
 */
package io.zalvaro.blaze.common.view.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import io.zalvaro.blaze.R
import io.zalvaro.myfavoritethings.resources.color.getColorStateListCompat
import io.zalvaro.myfavoritethings.resources.dimension.dpToPx

class ProductView : LinearLayout {
    /**
     * Kotlin runs property initializers after the super call and before this body, so both image
     * views exist when they are added here; the first one added sits above the second.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        clipChildren = false
        addView(leftProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(rightProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        clipChildren = false
        addView(leftProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(rightProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        clipChildren = false
        addView(leftProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(rightProductView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    private var leftProductView: ImageView = ImageView(context)
    private var rightProductView: ImageView = ImageView(context)

    private val iconTint: ColorStateList by lazy { resources.getColorStateListCompat(R.color.medium_gray) }

    private val padding16 by lazy { resources.dpToPx(16f).toInt() }
    private val padding8 by lazy { resources.dpToPx(8f).toInt() }

    /**
     * Pivots are reset on every layout from the current sizes: the first image scales from its top
     * center and the second from its bottom center. With 100 px of height and no padding, each
     * image is 50 px; at 1.2 scale the first spans 0–60 and the second 40–100, overlapping by 20
     * px in the middle.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        leftProductView.pivotX = leftProductView.width / 2f
        leftProductView.pivotY = 0f

        rightProductView.pivotX = rightProductView.width / 2f
        rightProductView.pivotY = rightProductView.height.toFloat()
    }

    fun showProductIcons(nodeIllustration: NodeIllustration) {
        setProductIllustration(leftProductView, nodeIllustration.firstIllustration)
        setProductIllustration(rightProductView, nodeIllustration.secondIllustration)
        setDimensions(nodeIllustration.firstIllustration, nodeIllustration.secondIllustration)
    }

    fun showProductIllustration(productIllustration: ProductIllustration?) {
        setProductIllustration(leftProductView, productIllustration)
        // Hiding the second view lets the first take the whole height.
        setProductIllustration(rightProductView, null)
        setDimensions(productIllustration, null)
    }

    private fun setDimensions(
        firstIllustration: ProductIllustration?,
        secondIllustration: ProductIllustration?
    ) {
        // With only the second illustration given, it becomes first in this list, so its tint flag
        // picks the padding.
        val illustrations = listOfNotNull(firstIllustration, secondIllustration)
        if (illustrations.size < 2) {
            leftProductView.scaleType = ImageView.ScaleType.CENTER_CROP
            leftProductView.scaleX = 1f
            leftProductView.scaleY = 1f
            rightProductView.scaleType = ImageView.ScaleType.CENTER_CROP
            rightProductView.scaleX = 1f
            rightProductView.scaleY = 1f

            // Tinted icons get 16 dp on every side; untinted ones, or no illustration at all, get
            // 8 dp at top and bottom only.
            if (illustrations.firstOrNull()?.isTintedIcon == true) {
                setPadding(
                    padding16,
                    padding16,
                    padding16,
                    padding16
                )
            } else {
                setPadding(0, padding8, 0, padding8)
            }
        } else {
            leftProductView.scaleType = ImageView.ScaleType.FIT_CENTER
            leftProductView.scaleX = 1.2f
            leftProductView.scaleY = 1.2f
            rightProductView.scaleType = ImageView.ScaleType.FIT_CENTER
            rightProductView.scaleX = 1.2f
            rightProductView.scaleY = 1.2f
            setPadding(0, 0, 0, 0)
        }
    }

    private fun setProductIllustration(
        imageView: ImageView,
        productIllustration: ProductIllustration?
    ) {
        productIllustration?.let {
            imageView.visibility = VISIBLE
            // Clears the tint for untinted icons so that a tint set by an earlier call on this
            // reused view does not remain.
            imageView.imageTintList = if (it.isTintedIcon) iconTint else null
            imageView.setImageResource(it.iconRes)
        } ?: run {
            // GONE rather than INVISIBLE, so the view gives up its weighted share of the height.
            imageView.visibility = GONE
        }
    }
}
