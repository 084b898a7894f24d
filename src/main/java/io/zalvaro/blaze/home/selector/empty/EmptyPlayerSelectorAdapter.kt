/*
 * Lays out a flat list whose first row is always the go-to-setup entry. When setup devices exist,
 * a section header follows at position 1 and one row per device comes after it. refreshRanges
 * turns the device list into these positions, and getItemViewType and onBindViewHolder map
 * positions back to rows and devices. Clicks on either kind of row go to setupClickListener.
 */
package io.zalvaro.blaze.home.selector.empty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import io.zalvaro.blaze.home.selector.SetupDeviceHolder
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

class EmptyPlayerSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		private const val TYPE_UNKNOWN = -1
		private const val TYPE_GO_SETUP = 0
		private const val TYPE_SECTION_HEADER = 1
		private const val TYPE_SETUP_DEVICE = 2
	}

	private val setupDevices = ArrayList<DeviceInSetupMode>()

	/**
	 * The count stays 0 until setup or setSetupDevices runs, so not even the setup row is shown
	 * before that.
	 */
	private var itemCount = 0
	private var setupHeaderPosition = -1
	private var setupRange: IntRange = IntRange.EMPTY

	var setupClickListener: ((DeviceInSetupMode?) -> Unit)? = null

	/**
	 * Position 0 is checked first, so it is always the setup row; positions outside every known
	 * range map to TYPE_UNKNOWN and get an EmptyHolder.
	 */
	override fun getItemViewType(position: Int): Int {
		return when {
			position == 0 -> TYPE_GO_SETUP
			position == setupHeaderPosition -> TYPE_SECTION_HEADER
			position in setupRange -> TYPE_SETUP_DEVICE
			else -> TYPE_UNKNOWN
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			TYPE_GO_SETUP -> GoToSetupHolder.inflate(parent)
			TYPE_SECTION_HEADER -> SectionTitleHolder.inflate(parent)
			TYPE_SETUP_DEVICE -> SetupDeviceHolder.inflate(parent)
			else -> EmptyHolder.inflate(parent)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is GoToSetupHolder -> holder.run {
				clickListener = {
					setupClickListener?.invoke(null)
				}
			}
			is SectionTitleHolder -> holder.run {
				if (position == setupHeaderPosition) {
					titleView.setText(R.string.groupSelector_finishSetup_section)
				} else {
					titleView.text = ""
				}
			}
			is SetupDeviceHolder -> {
				// The position is made relative to the first device row, and getOrNull skips
				// binding when that index falls outside the list.
				val deviceInSetupMode = setupDevices.getOrNull(position - setupRange.first) ?:
				return
				holder.run {
					setupView(deviceInSetupMode)
					clickListener = { setupClickListener?.invoke(deviceInSetupMode) }
				}
			}
		}
	}

	fun setup(setupDevices: List<DeviceInSetupMode>) {
		this.setupDevices.run {
			clear()
			addAll(setupDevices)
		}
		refreshRanges()
		// The ranges must be rebuilt before notifying, because getItemCount and getItemViewType
		// read them.
		notifyDataSetChanged()
	}

	fun setSetupDevices(setupDevices: List<DeviceInSetupMode>) {
		this.setupDevices.run {
			clear()
			addAll(setupDevices)
		}
		refreshRanges()
		notifyDataSetChanged()
	}

	/**
	 * With three devices: the header is at 1, the devices are at 2 until 5 (that is, 2 to 4), and
	 * itemCount is 5; with none, only the setup row is left and itemCount is 1.
	 */
	private fun refreshRanges() {
		itemCount = 1
		if (setupDevices.isNotEmpty()) {
			setupHeaderPosition = itemCount
			setupRange = (itemCount + 1) until (itemCount + 1 + setupDevices.size)
			itemCount += (1 + setupDevices.size)
		} else {
			setupHeaderPosition = -1
			setupRange = IntRange.EMPTY
		}
	}

	override fun getItemCount(): Int = itemCount
}
