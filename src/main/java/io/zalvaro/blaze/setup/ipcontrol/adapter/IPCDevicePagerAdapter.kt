/*
 * Feeds a RecyclerView pager with one card for each IP-control setup device, then an optional
 * legacy-setup card and a final troubleshooting card. setItems replaces the device list,
 * recomputes the legacy flag and forces a full rebind. Each card's type is decided by its position
 * alone. The listener properties are copied into holders when they are created, so changing them
 * later does not reach cards that already exist.
 */
package io.zalvaro.blaze.setup.ipcontrol.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice

@SuppressLint("NotifyDataSetChanged")
class IPCDevicePagerAdapter(
    var deviceSelectionListener: ((deviceId: String) -> Unit)? = null,
    var legacyDeviceSelectionListener: (() -> Unit)? = null,
    var resetSetupListener: (() -> Unit)? = null,
    var troubleshootingListener: (() -> Unit)? = null,
    var helpListener: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showLegacySetupCard: Boolean = false
    private val ipcSetupDevices = mutableListOf<SetupDevice.IPControl>()

    private var allowAccessorySetup : Boolean = true

    // Device cards, then the optional legacy card, then the troubleshooting card
    override fun getItemCount(): Int {
        // With 3 devices and the legacy card shown, the count is 3 + 2 = 5.
        val lastCount = if (showLegacySetupCard) 2 else 1
        return ipcSetupDevices.size + lastCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 3 devices and the legacy card shown, positions 0 to 2 are device cards, 3 is
            // the legacy card and 4 is troubleshooting; without the legacy card, position 3 is
            // troubleshooting.
            position in 0..<ipcSetupDevices.size -> TYPE_SETUP
            position == ipcSetupDevices.size && showLegacySetupCard -> TYPE_SETUP_LEGACY
            else -> TYPE_TROUBLESHOOT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SETUP -> DeviceToSetupHolder.inflate(parent).apply {
                setupListener = deviceSelectionListener
            }

            TYPE_SETUP_LEGACY -> LegacyDeviceToSetupHolder.inflate(parent).apply {
                legacySetupListener = legacyDeviceSelectionListener
            }

            else -> DeviceNotFoundHolder.inflate(parent).apply {
                resetSetupListener = this@IPCDevicePagerAdapter.resetSetupListener
                troubleshootingListener = this@IPCDevicePagerAdapter.troubleshootingListener
                helpListener = this@IPCDevicePagerAdapter.helpListener
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviceToSetupHolder) {
            // getOrNull skips a position outside the device list, so the card stays unbound
            // instead of throwing.
            ipcSetupDevices.getOrNull(position)?.also {
                holder.setup(it, allowAccessorySetup)
            }
        }
    }

    fun setItems(setupDevices: List<SetupDevice>, allowAccessorySetup: Boolean) {
        this.allowAccessorySetup = allowAccessorySetup
        ipcSetupDevices.clear()
        // Only IPControl entries get their own card, and any number of Legacy entries collapse
        // into the single legacy card.
        ipcSetupDevices.addAll(setupDevices.filterIsInstance<SetupDevice.IPControl>())

        showLegacySetupCard = setupDevices.any { it is SetupDevice.Legacy }
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_SETUP = 0
        private const val TYPE_SETUP_LEGACY = 1
        private const val TYPE_TROUBLESHOOT = 2
    }
}
