/*
 * Stacks two equal-height image views vertically and fills them from the first and second icon of
 * a NodeIcon. showProductIcons hides a view whose icon is null. Otherwise it sets the image and,
 * only for tinted icons, a medium-gray tint. It then picks the scale type, scale and padding from
 * how many icons are present. onLayout sets the pivots so that, when both show at 1.1 scale, the
 * top image grows downward and the bottom one grows upward. clipChildren is false, so the two can
 * overlap in the middle instead of being cut at their bounds.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import io.zalvaro.blaze.R

@Deprecated("Moved to common/view/image/ProductView.kt")
class ProductView : LinearLayout {
    /**
     * Despite its name, this view sits on top because the layout is vertical.
     */
    private val leftProductView: ImageView = ImageView(context)
    private val rightProductView: ImageView = ImageView(context)
    /**
     * Resolved on first use from resources, and shared by both image views.
     */
    private val iconTint by lazy { ResourcesCompat.getColorStateList(resources, R.color.medium_gray, null) }
    /**
     * Converts dp to pixels; at a density of 2, this gives 32 px here and 16 px for padding8.
     */
    private val padding16 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt() }
    private val padding8 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        clipChildren = false

        // Height 0 with weight 1 gives each child an equal share; a GONE child takes none, so a
        // lone visible image fills the full height.
        addView(leftProductView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(rightProductView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /**
     * The pivots depend on the children's final sizes, so they are reset after every layout pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        leftProductView.pivotX = leftProductView.width / 2f
        leftProductView.pivotY = 0f

        rightProductView.pivotX = rightProductView.width / 2f
        // Pivoting the bottom image at its bottom edge makes its 1.1 scale extend upward, toward
        // the top image.
        rightProductView.pivotY = rightProductView.height.toFloat()
    }

    fun showProductIcons(nodeIcon: NodeIcon) {
        nodeIcon.firstIcon.apply {
            if (this == null) {
                leftProductView.visibility = View.GONE
            } else {
                leftProductView.visibility = View.VISIBLE
                leftProductView.setImageResource(iconRes)
                // Setting null clears a tint left over from an earlier call, since the same views
                // are refilled.
                leftProductView.imageTintList = if (isTintedIcon) iconTint else null
            }
        }

        nodeIcon.secondIcon.apply {
            if (this == null) {
                rightProductView.visibility = View.GONE
            } else {
                rightProductView.visibility = View.VISIBLE
                rightProductView.setImageResource(iconRes)
                rightProductView.imageTintList = if (isTintedIcon) iconTint else null
            }
        }

        // Both icons present: each image fits whole and is enlarged by 10% around its pivot, and
        // the container padding is removed.
        if (nodeIcon.firstIcon != null && nodeIcon.secondIcon != null) {
            leftProductView.scaleType = ImageView.ScaleType.FIT_CENTER
            leftProductView.scaleX = 1.1f
            leftProductView.scaleY = 1.1f
            rightProductView.scaleType = ImageView.ScaleType.FIT_CENTER
            rightProductView.scaleX = 1.1f
            rightProductView.scaleY = 1.1f
            setPadding(0, 0, 0, 0)
        } else {
            // Zero or one icon: scale is reset to 1 so an earlier two-icon state does not linger,
            // and the image crops to fill its slot.
            leftProductView.scaleType = ImageView.ScaleType.CENTER_CROP
            leftProductView.scaleX = 1f
            leftProductView.scaleY = 1f
            rightProductView.scaleType = ImageView.ScaleType.CENTER_CROP
            rightProductView.scaleX = 1f
            rightProductView.scaleY = 1f
            // 16 dp is used on every side if either icon is tinted, otherwise 8 dp only at top and
            // bottom; with no icons both views are GONE but this padding still applies.
            if (nodeIcon.firstIcon?.isTintedIcon == true || nodeIcon.secondIcon?.isTintedIcon == true) setPadding(padding16, padding16, padding16, padding16)
            else setPadding(0, padding8, 0, padding8)
        }
    }
}
