/*
 * Renders a fixed list of device types as single-choice rows. It tracks the chosen position and
 * tells the host through a no-argument callback.
 */
package io.zalvaro.blaze.setup.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class DeviceTypeAdapter(
    private val deviceTypes: List<DeviceType>,
    private val deviceClickListener: () -> Unit,
) : RecyclerView.Adapter<DeviceTypeHolder>() {

    /**
     * -1 means nothing is selected. On a change, only the old and new rows are redrawn, so just
     * one shows as checked. For example, moving from 2 to 4 refreshes rows 2 and 4.
     */
    private var selectedItem: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (oldValue >= 0) {
                notifyItemChanged(oldValue)
            }
            if (newValue >= 0) {
                notifyItemChanged(newValue)
            }
        }
    }

    /**
     * getOrNull turns -1 into null.
     */
    val selectedDeviceType: DeviceType?
        get() = deviceTypes.getOrNull(selectedItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceTypeHolder.inflate(parent)

    override fun onBindViewHolder(holder: DeviceTypeHolder, position: Int) {
        val deviceType = deviceTypes.getOrNull(position) ?: return
        holder.setup(deviceType, position == selectedItem)
        // The selection is stored before the host callback runs.
        holder.clickListener = {
            selectedItem = position
            deviceClickListener()
        }
    }

    override fun getItemCount() = deviceTypes.size
}
