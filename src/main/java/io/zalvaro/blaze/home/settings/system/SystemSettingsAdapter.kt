/*
 * Shows a flat list of SystemSettingsElement values in a RecyclerView, with seven kinds of row:
 * section header, redirect, toggle, microphone status, battery status, shutdown button and plain
 * button. setItems replaces the list. getItemViewType turns each element's subtype into a view
 * type. onCreateViewHolder inflates the matching holder, and onBindViewHolder sends it to the
 * private bind overload for its holder class. Each overload looks up the element again by
 * position, fills text from string resources and connects the holder's callbacks to clickListener
 * or toggleListener. Those callbacks read the adapter's listener fields when a tap happens, so the
 * listeners can be set or replaced after rows are bound.
 */
package io.zalvaro.blaze.home.settings.system

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.ButtonViewHolder
import io.zalvaro.bigwilliestyle.holder.RedirectViewHolder
import io.zalvaro.bigwilliestyle.holder.SectionHeaderViewHolder
import io.zalvaro.bigwilliestyle.holder.ToggleViewHolder
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.view.holder.BatteryViewHolder
import io.zalvaro.blaze.common.view.holder.MicrophonesViewHolder
import io.zalvaro.blaze.common.view.holder.ShutdownHolder

class SystemSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type constants only need to be different from each other and from -1, which marks a
     * missing position.
     */
    private companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_REDIRECT = 1
        private const val TYPE_TOGGLE = 2
        private const val TYPE_MIC = 3
        private const val TYPE_BATTERY = 4
        private const val TYPE_SHUTDOWN_BUTTON = 5
        private const val TYPE_BUTTON = 6
    }

    /**
     * Redirect, plain-button and shutdown rows call this with the element they were bound to;
     * while it is null, taps do nothing.
     */
    var clickListener: ((SystemSettingsElement) -> Unit)? = null
    /**
     * Toggle rows call this with their element and the new checked state reported by the holder.
     */
    var toggleListener: ((SystemSettingsElement, Boolean) -> Unit)? = null

    /**
     * The adapter's own list. setItems copies elements into it, so later changes to the caller's
     * list are not seen until setItems is called again.
     */
    private val items = mutableListOf<SystemSettingsElement>()

    fun setItems(items: List<SystemSettingsElement>) {
        this.items.clear()
        this.items.addAll(items)
        // Every visible row is rebound, with no per-item change detection or change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order, so the Shutdown check sits above the general Button check.
        return when (items.getOrNull(position)) {
            is SystemSettingsElement.Section -> TYPE_SECTION
            is SystemSettingsElement.Redirect -> TYPE_REDIRECT
            is SystemSettingsElement.Toggle -> TYPE_TOGGLE
            is SystemSettingsElement.MicrophoneStatus -> TYPE_MIC
            is SystemSettingsElement.BatteryStatus -> TYPE_BATTERY
            is SystemSettingsElement.Button.Shutdown -> TYPE_SHUTDOWN_BUTTON
            is SystemSettingsElement.Button -> TYPE_BUTTON
            // A position outside the list gives -1, which onCreateViewHolder turns into an empty
            // placeholder row.
            null -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION -> SectionHeaderViewHolder.inflate(parent)
            TYPE_REDIRECT -> RedirectViewHolder.inflate(parent)
            TYPE_TOGGLE -> ToggleViewHolder.inflate(parent)
            TYPE_MIC -> MicrophonesViewHolder.inflate(parent)
            TYPE_BATTERY -> BatteryViewHolder.inflate(parent)
            TYPE_SHUTDOWN_BUTTON -> ShutdownHolder.inflate(parent)
            TYPE_BUTTON -> ButtonViewHolder.inflate(parent)
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is picked by holder class and depends on onCreateViewHolder having paired
        // holders with types. Each overload re-reads and casts the element, so a mismatch falls
        // back to blank or default content.
        when (holder) {
            is SectionHeaderViewHolder -> bind(holder, position)
            is RedirectViewHolder -> bind(holder, position)
            is ToggleViewHolder -> bind(holder, position)
            is MicrophonesViewHolder -> bind(holder, position)
            is BatteryViewHolder -> bind(holder, position)
            is ShutdownHolder -> bind(holder, position)
            is ButtonViewHolder -> bind(holder, position)
        }
    }

    private fun bind(holder: SectionHeaderViewHolder, adapterPosition: Int) {
        val resources = holder.itemView.resources
        // Each Section subtype maps to its header string; any other element or a missing one gives
        // an empty title.
        val title = when (items.getOrNull(adapterPosition)) {
            is SystemSettingsElement.Section.Channels -> resources.getString(R.string.systemSettings_swapSection)
            is SystemSettingsElement.Section.Speakers -> resources.getString(R.string.systemSettings_speakersSection)
            is SystemSettingsElement.Section.Audio -> resources.getString(R.string.systemSettings_audioSettingsSection)
            is SystemSettingsElement.Section.Advanced -> resources.getString(R.string.systemSettings_advancedSection)
            is SystemSettingsElement.Section.ProductInfo -> resources.getString(R.string.systemSettings_productInfo_section)
            else -> ""
        }
        holder.setup(title)
    }

    private fun bind(holder: RedirectViewHolder, adapterPosition: Int) {
        val resources = holder.itemView.resources
        when (val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.Redirect) {
            null -> {
                // A missing or non-Redirect element clears the text and the listener, so a
                // recycled holder does not keep the previous row's tap handler.
                holder.setup("")
                holder.clickListener = null
            }
            else -> {
                // The lambda captures this item, so a tap reports the element bound here even if
                // the list changes later.
                holder.clickListener = { clickListener?.invoke(item) }
                when (item) {
                    is SystemSettingsElement.Redirect.SystemName -> {
                        val title = resources.getString(R.string.systemSettings_roomNameItem)
                        // SystemName and Equalizer pass a second value to show next to the title:
                        // the current name and the preset. The other redirects show only a title.
                        holder.setup(title, item.name)
                    }

                    is SystemSettingsElement.Redirect.Equalizer -> {
                        val title = resources.getString(R.string.systemSettings_equalizerItem)
                        holder.setup(title, item.currentPreset)
                    }

                    is SystemSettingsElement.Redirect.SourceLatency -> {
                        val title = resources.getString(R.string.systemSettings_lowLatency_header2)
                        holder.setup(title)
                    }

                    is SystemSettingsElement.Redirect.NetworkInterfaces -> {
                        val title = resources.getString(R.string.systemSettings_networkInterfaces_header)
                        holder.setup(title)
                    }

                    is SystemSettingsElement.Redirect.Assistants -> {
                        val title = resources.getString(R.string.systemSettings_assistantsItem)
                        holder.setup(title)
                    }

                    is SystemSettingsElement.Redirect.ProductTips -> {
                        val title = resources.getString(R.string.systemSettings_productTipsItem)
                        holder.setup(title)
                    }

                    is SystemSettingsElement.Redirect.ProductInfo -> {
                        val title = resources.getString(R.string.systemSettings_productInfoItem)
                        holder.setup(title)
                    }
                }
            }
        }
    }

    private fun bind(holder: ToggleViewHolder, adapterPosition: Int) {
        val resources = holder.itemView.resources
        when (val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.Toggle) {
            null -> {
                // With no Toggle element, the row is blanked and unchecked, and its listener is
                // removed.
                holder.setup("", "", false)
                holder.setToggleListener(null)
            }
            else -> {
                // it is the new state passed in by the holder, for example true when the user
                // switches the row on.
                holder.setToggleListener { toggleListener?.invoke(item, it) }
                when (item) {
                    is SystemSettingsElement.Toggle.NightMode -> {
                        val title = resources.getString(R.string.systemSettings_audioMode_nightModeHeadline)
                        val description = resources.getString(R.string.systemSettings_audioMode_nightModeDescription)
                        // In the four-argument setup, isActive is the checked state and isEnabled
                        // is passed separately. The fallback above uses the three-argument form.
                        holder.setup(title, description, item.isActive, item.isEnabled)
                    }
                    is SystemSettingsElement.Toggle.JackAutoSwicth -> {
                        val title = resources.getString(R.string.systemSettings_opticalAutoSwitchItem)
                        // The two auto-switch toggles have no description line and pass an empty
                        // string.
                        holder.setup(title, "", item.isActive, item.isEnabled)
                    }
                    is SystemSettingsElement.Toggle.OpticalAutoSwicth -> {
                        val title = resources.getString(R.string.systemSettings_opticalAnalogAutoSwitchItem)
                        holder.setup(title, "", item.isActive, item.isEnabled)
                    }
                    is SystemSettingsElement.Toggle.Leds -> {
                        val title = resources.getString(R.string.systemSettings_ledToggleItem)
                        val description = resources.getString(R.string.systemSettings_ledToggleDescription)
                        holder.setup(title, description, item.isActive, item.isEnabled)
                    }
                    is SystemSettingsElement.Toggle.RoomAdaptation -> {
                        val title = resources.getString(R.string.systemSettings_roomAdaptationItem)
                        val description = resources.getString(R.string.systemSettings_roomAdaptationDescription)
                        holder.setup(title, description, item.isActive, item.isEnabled)
                    }
                }
            }
        }
    }

    private fun bind(holder: MicrophonesViewHolder, adapterPosition: Int) {
        val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.MicrophoneStatus
        // A missing or wrongly typed element shows both flags as false.
        holder.setup(
            item?.let { it.isEnabled } ?: false,
            item?.let { it.isTwix } ?: false
        )
    }

    private fun bind(holder: BatteryViewHolder, adapterPosition: Int) {
        // With no BatteryStatus element the method returns without touching the holder, so a
        // recycled holder keeps what it showed before.
        val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.BatteryStatus
            ?: return

        holder.setProduct(item.productName, item.productIllustration)
        // The charging state decides the display: a plugged product shows charging at chargeLevel
        // with null as the second argument, and an unplugged one shows discharging at the same
        // level.
        if (item.isPlugged) {
            holder.setAsCharging(item.chargeLevel, null)
        } else {
            holder.setAsDischarging(item.chargeLevel)
        }
    }

    private fun bind(holder: ButtonViewHolder, adapterPosition: Int) {
        val resources = holder.itemView.resources
        when (val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.Button) {
            null -> {
                // As with redirects, a missing element clears the title and the tap handler.
                holder.setup("")
                holder.clickListener = null
            }
            else -> {
                holder.clickListener = { clickListener?.invoke(item) }
                when (item) {
                    is SystemSettingsElement.Button.CreatePair -> {
                        val title = resources.getString(R.string.systemSettings_createPairButton)
                        holder.setup(title)
                    }
                    is SystemSettingsElement.Button.SplitPair -> {
                        val title = resources.getString(R.string.systemSettings_splitPair_button)
                        holder.setup(title)
                    }
                    else -> holder.setup("")
                }
            }
        }
    }

    private fun bind(holder: ShutdownHolder, adapterPosition: Int) {
        // Only the tap handler is set here, and no text; when the element is missing the holder
        // keeps whatever listener it had.
        val item = items.getOrNull(adapterPosition) as? SystemSettingsElement.Button.Shutdown
            ?: return

        holder.clickListener = {
            clickListener?.invoke(item)
        }
    }

}
