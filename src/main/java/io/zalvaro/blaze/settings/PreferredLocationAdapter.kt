/*
 * Shows a flat list of header rows and call-center rows in a RecyclerView, picking the row layout
 * from each item's class. The list comes in through setLocations. After that, setPreferredLocation
 * moves the check mark by changing the `saved` flags on the same item objects and redrawing only
 * the rows it touched. Tapping a location row passes that row's call center to the optional
 * listener given to the constructor.
 */
package io.zalvaro.blaze.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.PluralsRes
import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.databinding.ItemLocationBinding
import io.zalvaro.blaze.databinding.ItemLocationHeaderBinding
import io.zalvaro.blaze.support.CallCenter

class PreferredLocationAdapter(private val listener: ((CallCenter) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is kept as given, not copied, so setPreferredLocation changes the same LocationItem
     * objects the caller passed in.
     */
    private var locations: List<(PreferredLocationViewModel.BaseLocationItem)> = listOf()
    private val HEADER_TYPE = 0
    private val LOCATION_TYPE = 1

    /**
     * viewType comes from getItemViewType, so each holder type always matches the class of the
     * item at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> HeaderHolder.inflateHolder(parent)
            LOCATION_TYPE -> LocationHolder.inflateHolder(parent, listener)
            else -> throw IllegalArgumentException("Data set unusable")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts are safe only because getItemViewType picked the holder from this same
        // item's class. If the two ever disagreed, the cast would throw ClassCastException.
        val item = locations[position]
        when (holder) {
            is HeaderHolder -> {
                item as PreferredLocationViewModel.HeaderLocationItem
                holder.setTitle(item.titleId, item.quantity)
            }
            is LocationHolder -> {
                item as PreferredLocationViewModel.LocationItem
                holder.setContent(item.callCenter)
                holder.setChecked(item.saved)
            }
        }
    }

    /**
     * Only these two subclasses are accepted. A plain BaseLocationItem or any other subclass
     * throws, so the list may hold only headers and locations.
     */
    override fun getItemViewType(position: Int): Int = when (locations[position]) {
        is PreferredLocationViewModel.HeaderLocationItem -> HEADER_TYPE
        is PreferredLocationViewModel.LocationItem -> LOCATION_TYPE
        else -> throw IllegalArgumentException("Data set unusable")
    }

    override fun getItemCount() = locations.size

    fun setLocations(locations: List<PreferredLocationViewModel.BaseLocationItem>) {
        this.locations = locations
        // Redraws every row, because the new list can differ in both length and content.
        notifyDataSetChanged()
    }

    /**
     * Only rows whose flag changes are redrawn, except that a matching row is redrawn even if it
     * was already saved. Example: preferred matches row 1 and row 3 is saved, so row 1 becomes
     * true and row 3 false, and both are redrawn.
     */
    fun setPreferredLocation(preferredCallCenter: CallCenter) {
        locations.forEachIndexed { index, item ->
            if (item is PreferredLocationViewModel.LocationItem) {
                if (preferredCallCenter.isSameOf(item.callCenter)) {
                    item.saved = true
                    notifyItemChanged(index)
                } else if (item.saved) {
                    item.saved = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    class HeaderHolder(val binding: ItemLocationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setTitle(@PluralsRes titleId: Int, quantity: Int) {
            // quantity is passed twice: the first picks the plural form and the second fills the
            // format argument.
            binding.title.text = itemView.resources.getQuantityString(titleId, quantity, quantity)
        }

        companion object {
            @JvmStatic
            fun inflateHolder(parent: ViewGroup) =
                HeaderHolder(
                    ItemLocationHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }

    class LocationHolder(
        val binding: ItemLocationBinding,
        private val listener: ((CallCenter) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first setContent, so a tap before binding does nothing.
         */
        private var callCenter: CallCenter? = null

        init {
            binding.root.setOnClickListener {
                // Copying to a local value lets Kotlin smart-cast the mutable property past the
                // null check.
                val callCenter = this.callCenter
                if (callCenter != null) {
                    listener?.invoke(callCenter)
                }
            }
        }

        fun setContent(callCenter: CallCenter) {
            this.callCenter = callCenter
            binding.country.text = callCenter.country()
            binding.schedule.text = callCenter.schedule()
        }

        fun setChecked(checked: Boolean) {
            // GONE, unlike INVISIBLE, also gives back the space the check mark would take.
            binding.check.visibility = if (checked) View.VISIBLE else View.GONE
        }

        companion object {
            @JvmStatic
            fun inflateHolder(
                parent: ViewGroup,
                listener: ((CallCenter) -> Unit)?
            ) = LocationHolder(
                ItemLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )
        }
    }
}
