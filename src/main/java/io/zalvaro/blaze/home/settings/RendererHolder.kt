/*
 * Binds one product row in the settings list. The row shows the product's name, icon and role, and
 * reports clicks with the row's renderer id. A holder is created only through inflate, then setup
 * is called for each bind. The id that setup stores is the one the click listener passes on.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.ProductIcon
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * Renderer settings row holder.
 */
class RendererHolder private constructor(view: View) : SettingHolder(view) {

    /* Views */

    @BindView(R.id.icon) lateinit var iconView: ImageView
    @BindView(R.id.name) lateinit var nameView: TextView
    @BindView(R.id.role) lateinit var roleView: TextView
    @BindView(R.id.chevron) lateinit var chevronView: ImageView
    @BindView(R.id.content) lateinit var contentView: View

    /* Data */

    var listener: ((UUID) -> Unit)? = null
    /**
     * Null until setup runs, so clicks before the first bind are ignored.
     */
    private var rendererId: UUID? = null

    /* Setup */

    init {
        ButterKnife.bind(this, view)
        view.setOnClickListener {
            rendererId?.also {
                listener?.invoke(it)
            }
        }
    }

    /**
     * Sets the name, the product icon and role of the product.
     * Disables the item when the product is not [available].
     */
    fun setup(rendererId: UUID, name: String, role: String, productIcon: ProductIcon?, available: Boolean) {
        this.rendererId = rendererId

        nameView.text = name
        productIcon?.apply {
            iconView.setImageResource(iconRes)
            // A white tint is applied only to icons flagged as tinted; otherwise the tint is
            // cleared, so a recycled holder keeps no earlier row's tint.
            iconView.imageTintList = if (isTintedIcon) {
                ResourcesCompat.getColorStateList(iconView.resources, android.R.color.white, null)
            } else {
                null
            }
        } ?: run {
            // Without an icon, the image is cleared so a recycled row does not show the previous
            // product's icon.
            iconView.setImageDrawable(null)
        }

        // Both branches set every one of these views, so rebinding a recycled holder leaves no
        // state from an earlier row. For example, an unavailable row with role R shows R, a bullet
        // and the missing-speaker text, at 40% opacity with the error icon.
        if (available) {
            itemView.isEnabled = true
            itemView.alpha = 1.0f
            roleView.text = role
            chevronView.setImageResource(R.drawable.ico_chevron_right)
        } else {
            itemView.isEnabled = false
            itemView.alpha = 0.4f
            roleView.text = "$role • ${itemView.resources.getString(R.string.systemSettings_speakerMissingItem)}"
            chevronView.setImageResource(R.drawable.ico_error)
        }
    }

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): RendererHolder {
            // attachToRoot is false because the list attaches the row itself; parent only supplies
            // the layout parameters.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_settings_product, parent, false)
            return RendererHolder(view)
        }
    }
}
