/*
 * Builds a fixed four-row settings list: a latency header and a latency control, then a product
 * section header and a product-info row. While no latency state is set, rows 0 and 1 fall back to
 * empty placeholders. Setting a state through updateLatencyState redraws the whole list. User
 * actions are forwarded through the three nullable listener properties, and an unassigned listener
 * turns its action into a no-op. Each bind checks the holder type, and on a mismatch it logs an
 * error and leaves that row unbound.
 */
package io.zalvaro.blaze.home.settings.accessory

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.LatencyHolder
import io.zalvaro.blaze.home.settings.sources.latency.LatencyState
import io.zalvaro.blaze.home.settings.views.RedirectToSettingHolder
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class AerobaseSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var productInfoListener: (() -> Unit)? = null
    var onLatencyChangedListener: ((Int) -> Unit)? = null
    var onResetLatencyListener: (() -> Unit)? = null

    /**
     * Null means no latency data yet. Every assignment rebinds all rows, because rows 0 and 1
     * change view type when the state appears or disappears.
     */
    private var state: LatencyState? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * For example, with state null, positions 0 and 1 both report VIEW_EMPTY (-1) and so inflate
     * EmptyHolder. The else branch is not reached with the fixed count of four.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> if (state != null) VIEW_SECTION_TITLE else VIEW_EMPTY
        1 -> if (state != null) VIEW_LATENCY else VIEW_EMPTY
        2 -> VIEW_SECTION_TITLE
        3 -> VIEW_PRODUCT_INFO
        else -> position
    }

    /**
     * Any type not matched above, including VIEW_EMPTY, gets an EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_SECTION_TITLE -> SectionTitleHolder.inflate(parent)
        VIEW_LATENCY -> LatencyHolder.inflate(parent)
        VIEW_PRODUCT_INFO -> RedirectToSettingHolder.inflate(parent)
        else /* VIEW_EMPTY */ -> EmptyHolder.inflate(parent)
    }

    /**
     * Hidden latency rows stay as empty placeholders instead of being removed, so the product rows
     * keep positions 2 and 3.
     */
    override fun getItemCount() = 4

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resources = holder.itemView.resources
        when (position) {
            0 -> {
                // This row holds an EmptyHolder while state is null, so binding is skipped.
                if (state == null) return
                val h = expect<SectionTitleHolder>(holder, position) ?: return
                h.titleView.setText(R.string.systemSettings_lowLatency_header2)
            }
            1 -> {
                if (state == null) return
                val h = expect<LatencyHolder>(holder, position) ?: return
                // Copies the property into a local so it is non-null here, because a mutable
                // property cannot be smart-cast.
                val state = this.state ?: return
                h.setup(state, false)
                // The lambdas read the adapter's listener properties when they fire, so a listener
                // assigned after binding is still used.
                h.seekBarListener = { _, value -> onLatencyChangedListener?.invoke(value) }
                h.resetListener = { onResetLatencyListener?.invoke() }
            }
            2 -> {
                val h = expect<SectionTitleHolder>(holder, position) ?: return
                h.titleView.setText(R.string.systemSettings_productSection)
            }
            3 -> {
                val h = expect<RedirectToSettingHolder>(holder, position) ?: return
                val label = resources.getString(R.string.systemSettings_productInfoItem)
                h.setup(label, "")
                h.clickListener = { productInfoListener?.invoke() }
            }
        }
    }

    fun updateLatencyState(state: LatencyState?) {
        this.state = state
    }

    /**
     * Uses a safe cast on the reified type, so a holder of the wrong type returns null and is
     * logged instead of throwing.
     */
    private inline fun <reified T> expect(holder: RecyclerView.ViewHolder, position: Int): T? {
        return (holder as? T).also {
            if (it == null) {
                DvltLog.e(TAG, "Unexpected holder @$position. Expected: ${T::class.java.simpleName}. Actual: ${holder.javaClass.simpleName}")
            }
        }
    }

    companion object {
        private val TAG = LogTag.newTag<AerobaseSettingsAdapter>()
        private const val VIEW_SECTION_TITLE = 0
        private const val VIEW_LATENCY = 1
        private const val VIEW_PRODUCT_INFO = 2
        /**
         * Negative so it cannot collide with the real view types 0 to 2.
         */
        private const val VIEW_EMPTY = -1
    }
}
