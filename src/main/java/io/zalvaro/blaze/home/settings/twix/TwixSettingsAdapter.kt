/*
 * Drives a fixed fourteen-row settings list as a RecyclerView adapter, where each row's index
 * picks both its holder type and the text and click handler bound to it. A TwixSettingsState
 * passed to setup supplies the system name, the night-mode state and the microphone mute flag, and
 * setup then asks for rows 0, 4, 8 and 12 to be rebound. Clicks and toggles go to an optional
 * Listener, which is looked up only when a click happens.
 */
package io.zalvaro.blaze.home.settings.twix

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.view.holder.MicrophonesViewHolder
import io.zalvaro.blaze.home.settings.SystemNameHolder
import io.zalvaro.blaze.home.settings.views.RedirectToSettingHolder
import io.zalvaro.blaze.home.settings.views.SettingSwitchHolder
import io.zalvaro.blaze.home.settings.views.ShutdownHolder
import io.zalvaro.blaze.installation.NightModeState
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

class TwixSettingsAdapter : RecyclerView.Adapter<ViewHolder>() {

    interface Listener {
        fun onClickRename()
        fun onClickDolbyLicense()
        fun onClickChangeTwixOrientation()
        fun onClickLedSettings()
        fun onClickSourceSettings()
        fun onClickRoomCorrection()
        fun onClickProductTips()
        fun onClickProductInfo()
        fun onClickShutdown()
        fun onToggleMicsMute(toggled: Boolean)
        fun onToggleNightMode(toggled: Boolean)
    }

    /**
     * Clicks and toggles do nothing while this is null. The bound lambdas read it each time they
     * fire, so replacing it needs no rebind.
     */
    var listener: Listener? = null

    /**
     * Null until the first setup call. Rows bound before then show an empty name and an unchecked,
     * disabled night-mode switch, and the microphone row receives false.
     */
    private var state: TwixSettingsState? = null

    /**
     * Any unknown type, including the -1 that getItemViewType returns past the last row, gets an
     * EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            TYPE_SECTION -> SectionTitleHolder.inflate(parent)
            TYPE_SYSTEM_NAME -> SystemNameHolder.inflate(parent)
            TYPE_REDIRECT -> RedirectToSettingHolder.inflate(parent)
            TYPE_TOGGLE -> SettingSwitchHolder.inflate(parent)
            TYPE_SHUTDOWN -> ShutdownHolder.inflate(parent)
            TYPE_MICS_STATUS -> MicrophonesViewHolder.inflate(parent)
            else -> EmptyHolder.inflate(parent)
        }

    /**
     * A branch matches on the holder class and the fixed position together, so these indices must
     * stay in step with getItemViewType. A holder that matches no branch is left unchanged. For
     * example, position 3 maps to TYPE_REDIRECT, so it shows the room correction item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            holder is SystemNameHolder ->
                holder.run {
                    nameView.text = state?.systemName.orEmpty()
                    listener = { listener?.onClickRename() }
                }
            holder is SectionTitleHolder && position == 1 ->
                holder.titleView.setText(R.string.systemSettings_audioSettingsSection)
            holder is RedirectToSettingHolder && position == 2 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_sourceSettingsItem)
                    itemView.setOnClickListener { listener?.onClickSourceSettings() }
                }
            holder is RedirectToSettingHolder && position == 3 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_roomCorrectionItem)
                    itemView.setOnClickListener { listener?.onClickRoomCorrection() }
                }
            // Plain let, not ?.let, so the block runs without a state: audioModeState is then null
            // and the switch is unchecked and disabled. A night-mode value other than Enabled or
            // Disabled also disables it.
            holder is SettingSwitchHolder && position == 4 ->
                state?.nightModeState.let { audioModeState ->
                    holder.setup(
                        titleRes = R.string.systemSettings_audioMode_nightModeHeadline,
                        descriptionRes = R.string.systemSettings_audioMode_nightModeDescription,
                        isChecked = audioModeState == NightModeState.Enabled,
                        isEnabled = audioModeState == NightModeState.Enabled || audioModeState == NightModeState.Disabled
                    )
                    holder.toggleListener = { listener?.onToggleNightMode(it) }
                }
            holder is SectionTitleHolder && position == 5 ->
                holder.titleView.setText(R.string.systemSettings_advancedSection)
            holder is RedirectToSettingHolder && position == 6 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_twixOrientationItem)
                    itemView.setOnClickListener { listener?.onClickChangeTwixOrientation() }
                }
            holder is RedirectToSettingHolder && position == 7 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_ledBehaviorItem)
                    itemView.setOnClickListener { listener?.onClickLedSettings() }
                }
            // Passes true only when a state exists and reports the microphones as not muted. A
            // null state gives false, and the row stays enabled.
            holder is MicrophonesViewHolder && position == 8 ->
                holder.setup(
                    state?.areMicsMuted == false,
                    enabled = true
                )
            holder is SectionTitleHolder && position == 9 ->
                holder.titleView.setText(R.string.systemSettings_productInfo_section)
            holder is RedirectToSettingHolder && position == 10 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_productTipsItem)
                    itemView.setOnClickListener { listener?.onClickProductTips() }
                }
            holder is RedirectToSettingHolder && position == 11 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_productInfoItem)
                    itemView.setOnClickListener { listener?.onClickProductInfo() }
                }
            holder is RedirectToSettingHolder && position == 12 ->
                holder.run {
                    titleView.setText(R.string.systemSettings_licenseItem)
                    itemView.setOnClickListener { listener?.onClickDolbyLicense() }
                }
            holder is ShutdownHolder && position == 13 ->
                holder.clickListener = { listener?.onClickShutdown() }
        }
    }

    /**
     * Must equal the highest index used in getItemViewType and onBindViewHolder plus one, so
     * adding a row means changing all three.
     */
    override fun getItemCount() = 14

    /**
     * The other rows keep their earlier binding. The Unit payload lets the default item animator
     * reuse the existing holder instead of cross-fading a new one. Because the payload overload of
     * onBindViewHolder is not overridden, the full bind still runs.
     */
    fun setup(state: TwixSettingsState) {
        this.state = state
        notifyItemChanged(0, Unit)
        notifyItemChanged(4, Unit)
        notifyItemChanged(8, Unit)
        notifyItemChanged(12, Unit)
    }

    /**
     * Three section headings, one name row, one night-mode switch, one microphones row, one
     * shutdown row, and seven redirect rows make up the fourteen positions.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_SYSTEM_NAME
        1, 5, 9 -> TYPE_SECTION
        2, 3, 6, 7, 10, 11, 12 -> TYPE_REDIRECT
        4 -> TYPE_TOGGLE
        8 -> TYPE_MICS_STATUS
        13 -> TYPE_SHUTDOWN
        else -> -1
    }

    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_SYSTEM_NAME = 1
        private const val TYPE_REDIRECT = 2
        private const val TYPE_TOGGLE = 3
        private const val TYPE_SHUTDOWN = 4
        private const val TYPE_MICS_STATUS = 5
    }
}
