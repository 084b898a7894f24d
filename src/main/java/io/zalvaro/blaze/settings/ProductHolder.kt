/*
 * Shows one product row with a name, an icon and an optional warning, filled from either a system
 * or an accessory view model. ButterKnife binds the views in init, before either setup overload
 * can run. The item's click handler is also set once in init and forwards to whatever
 * clickListener holds at click time. That lets a section swap the listener on every bind.
 */
package io.zalvaro.blaze.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.view.ProductView

internal class ProductHolder private constructor(itemView: View) : GenericHolder(itemView) {

    @BindView(R.id.product_icon)
    lateinit var productView: ProductView

    @BindView(R.id.product)
    lateinit var productNameView: TextView

    @BindView(R.id.warning_text)
    lateinit var warningTextView: TextView

    @BindView(R.id.warning_icon)
    lateinit var warningIconView: ImageView

    /**
     * Stays null until a section assigns it, so a click before then does nothing.
     */
    var clickListener: (() -> Unit)? = null

    companion object {
        /**
         * The layout is inflated with the parent for its layout params but with attachToRoot
         * false, since the RecyclerView attaches item views itself.
         */
        fun inflate(parent: ViewGroup): ProductHolder {
            return ProductHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_my_product,
                    parent,
                    false
                )
            )
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { clickListener?.invoke() }
    }

    fun setup(viewModel: SystemViewModel) {
        with(viewModel) {
            productNameView.text = productName
            productView.showProductIcons(icon)
            // Both branches set visibility explicitly, because a recycled holder may still show
            // the warning from the row it bound before.
            if (issue == null) {
                warningIconView.visibility = View.GONE
                warningTextView.visibility = View.GONE
            } else {
                warningIconView.visibility = View.VISIBLE
                with(warningTextView) {
                    visibility = View.VISIBLE
                    text = issue
                }
            }
        }
    }

    fun setup(viewModel: AccessoryViewModel) {
        with(viewModel) {
            productNameView.text = productName
            productView.showProductIcons(icon)
            // Accessories never show a warning. Hiding both views clears any warning left from a
            // system row bound earlier to the same holder.
            warningTextView.visibility = View.GONE
            warningIconView.visibility = View.GONE
        }
    }
}
