/*
 * Builds a four-row block of advanced settings for a sectioned list: a title, a network-interface
 * row, a low-latency row and an auto-switch toggle. Each row is shown only when its constructor
 * argument allows it. getRowType maps each fixed position to a view type, onCreateViewHolder
 * inflates a holder for that type and wires its callback to the section's listener, and
 * onBindViewHolder fills in the text by position. Rows that are unavailable stay in the count but
 * resolve to an empty holder, so positions never shift.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.views.SettingSwitchHolder
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class AdvancedSettingsSection(
    private val canChangeLatency: Boolean,
    private val networkSettingsAvailable: Boolean,
    private val autoSwitchEnabled: Boolean?,
    private val dualAutoSwitch: Boolean
) :
    GenericSection() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.AdvancedSettingsSection")

        private const val VIEW_EMPTY = 0
        private const val VIEW_TITLE = 1
        private const val VIEW_LATENCY = 2
        private const val VIEW_NETWORK = 3
        private const val VIEW_AUTOSWITCH = 4
    }

    interface Listener {
        fun onOpenLowLatencySettings()
        fun onOpenNetworkInterfaceSettings()
        fun onToggledAutoSwitch(enabled: Boolean)
    }

    var listener: Listener? = null

    /**
     * Always four, whatever the flags. Hidden rows come back as VIEW_EMPTY instead of being
     * removed, which keeps positions 0 to 3 tied to title, network, latency and auto-switch.
     */
    private val rowCount = 4

    override fun getRowCount(): Int {
        return rowCount
    }

    /**
     * Example: canChangeLatency false, networkSettingsAvailable true and autoSwitchEnabled null
     * give TITLE, NETWORK, EMPTY, EMPTY. Any position whose condition fails falls through to
     * VIEW_EMPTY.
     */
    override fun getRowType(position: Int): Int {
        when (position) {
            // The title appears if at least one of the three rows below it is present;
            // dualAutoSwitch plays no part in this test.
            0 -> if (canChangeLatency || networkSettingsAvailable || autoSwitchEnabled != null) {
                return VIEW_TITLE
            }

            1 -> if (networkSettingsAvailable) {
                return VIEW_NETWORK
            }

            2 -> if (canChangeLatency) {
                return VIEW_LATENCY
            }

            3 -> if (autoSwitchEnabled != null) {
                return VIEW_AUTOSWITCH
            }

            else -> DvltLog.e(TAG, "Out of range item: $position")
        }

        return VIEW_EMPTY
    }

    /**
     * Each callback reads the section's listener when the row is tapped, not when the holder is
     * created, so a listener assigned later is still reached; with no listener, taps are ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TITLE -> SectionTitleHolder.inflate(parent)
        VIEW_LATENCY -> SystemSettingHolder.inflate(parent)
            .also { holder ->
                holder.listener = { listener?.onOpenLowLatencySettings() }
            }
        VIEW_NETWORK -> SystemSettingHolder.inflate(parent)
            .also { holder ->
                holder.listener = { listener?.onOpenNetworkInterfaceSettings() }
            }
        VIEW_AUTOSWITCH -> SettingSwitchHolder.inflate(parent)
            .also { holder ->
                holder.toggleListener = { listener?.onToggledAutoSwitch(it) }
            }
        else -> EmptyHolder.inflate(parent)
    }

    /**
     * Binding is done purely by position, so these numbers must stay in step with getRowType; a
     * holder at a position not handled here is left unbound.
     */
    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        val resources = holder.itemView.resources
        when (holder) {
            is SectionTitleHolder -> holder.titleView.setText(R.string.systemSettings_advancedSection)

            is SystemSettingHolder -> when (position) {
                1 -> {
                    val headline = resources.getString(R.string.systemSettings_networkInterfaces_header)
                    holder.setup(headline)
                }
                2 -> {
                    val headline = resources.getString(R.string.systemSettings_lowLatency_header2)
                    holder.setup(headline)
                }
            }

            is SettingSwitchHolder -> {
                if (position == 3) {
                    // The two branches differ only in the headline string; the switch arguments
                    // are the same.
                    if (dualAutoSwitch) {
                        val headline = resources.getString(R.string.systemSettings_opticalAnalogAutoSwitchItem)
                        // Because getRowType makes row 3 a switch only when autoSwitchEnabled is
                        // non-null, the last argument is true here and the third carries that
                        // value.
                        holder.setup(
                            headline,
                            null,
                            autoSwitchEnabled ?: false,
                            autoSwitchEnabled != null
                        )
                    } else {
                        val headline = resources.getString(R.string.systemSettings_opticalAutoSwitchItem)
                        holder.setup(
                            headline,
                            null,
                            autoSwitchEnabled ?: false,
                            autoSwitchEnabled != null
                        )
                    }
                }
            }
        }
    }
}
