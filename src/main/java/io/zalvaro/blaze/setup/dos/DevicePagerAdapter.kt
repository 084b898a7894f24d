/*
 * Supplies a ViewPager with one card page per device: already-set-up devices first, then devices
 * awaiting setup, then devices to migrate sorted by model priority, and a final not-found card.
 * The three private lists hold the current data, and the range properties map pager positions onto
 * them for both instantiateItem and getDevice. setup replaces all the lists and calls
 * notifyDataSetChanged, after which the pager asks getItemPosition about each live card, and that
 * method relocates cards by serial number. Each card stores its adapterPosition so that call can
 * tell moved cards from unchanged ones.
 */
package io.zalvaro.blaze.setup.dos

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.qttools.android.NativeWrapper
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

internal class DevicePagerAdapter(
    devicesToSetup: List<Device>,
    devicesToMigrate: List<io.zalvaro.blaze.setup.migration.Device>,
    devicesAlreadySetup: List<io.zalvaro.getthepartystarted.Device>,
    private val deviceNotFoundListener: DeviceNotFoundListener,
    private val setupListener: (DeviceSetupCardView) -> Unit,
    private val migrationListener: (DeviceMigrationCardView) -> Unit,
) : PagerAdapter() {

    /**
     * The lists are filled by copying with addAll, so later changes to the caller's lists do not
     * reach the pager until setup is called.
     */
    private val unconfiguredDevices = mutableListOf<Device>()
    private val migrationDevices = mutableListOf<io.zalvaro.blaze.setup.migration.Device>()
    private val configuredDevices = mutableListOf<io.zalvaro.getthepartystarted.Device>()

    init {
        unconfiguredDevices.addAll(devicesToSetup)
        migrationDevices.addAll(devicesToMigrate.sorted())
        configuredDevices.addAll(devicesAlreadySetup)
    }

    /**
     * Inside this class this member extension is used instead of the library sorted(). It orders
     * migration devices ascending by priorityValue and keeps input order among equal values, since
     * sortedBy is stable. A device whose serial number is null gets a null model and so sorts
     * last.
     */
    private fun List<io.zalvaro.blaze.setup.migration.Device>.sorted(): List<io.zalvaro.blaze.setup.migration.Device> =
        sortedBy {
            it.serialNumber()?.let(ModelInfo::create).priorityValue()
        }

    // Devices whose model can't be determined are placed last.
    private fun ModelInfo?.priorityValue(): Int =
        when {
            this == null -> Int.MAX_VALUE
            // A model with both features gets 2, because this check runs first. The resulting
            // order is other models (0), then MANOLO (1), then AEROBASE (2), then unknown models.
            hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> 2
            hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) -> 1
            else -> 0
        }

    /**
     * Despite its name, this spans the configured-device pages, 0 until configuredDevices.size.
     * With no configured devices it is 0..-1, which is empty.
     */
    private val unconfiguredDevicesRange: IntRange
        get() = IntRange(0, configuredDevices.size - 1)

    /**
     * Spans the setup-card pages that follow the configured pages. For example, 2 configured and 3
     * unconfigured devices give 2..4.
     */
    private val migrationDevicesRange: IntRange
        get() = IntRange(
            configuredDevices.size,
            configuredDevices.size + unconfiguredDevices.size - 1
        )

    /**
     * Spans the migration-card pages. With 2 configured, 3 unconfigured and 1 migration device it
     * is 5..5.
     */
    private val configuredDevicesRange: IntRange
        get() = IntRange(
            configuredDevices.size + unconfiguredDevices.size,
            configuredDevices.size + unconfiguredDevices.size + migrationDevices.size - 1
        )

    /**
     * The extra 1 is the trailing not-found card, so the count is never below 1. The example above
     * gives 7 pages, with the not-found card at position 6.
     */
    override fun getCount(): Int =
        unconfiguredDevices.size + migrationDevices.size + configuredDevices.size + 1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position in unconfiguredDevicesRange) {
            val device = configuredDevices[position]
            val view: View = DeviceAlreadySetupCardView(container.context, device).also {
                it.adapterPosition = position
            }
            container.addView(view)
            return view
        }

        if (position in migrationDevicesRange) {
            val device =
                unconfiguredDevices[position - configuredDevices.size]
            val view: View = DeviceSetupCardView(container.context, device, setupListener).also {
                it.adapterPosition = position
            }
            container.addView(view)
            return view
        }

        if (position in configuredDevicesRange) {
            val device =
                migrationDevices[position - configuredDevices.size - unconfiguredDevices.size]
            val view: View = DeviceMigrationCardView(container.context, device, migrationListener).also {
                it.adapterPosition = position
            }
            container.addView(view)
            return view
        }

        // Only the position just past all device pages shows the not-found card, which is handed
        // deviceNotFoundListener. Any other position gets a bare View that is never added to the
        // container.
        if (position == configuredDevices.size + unconfiguredDevices.size + migrationDevices.size) {
            val view: View = DeviceNotFoundCardView(container.context).also {
                it.adapterPosition = position
                it.listener = deviceNotFoundListener
            }
            container.addView(view)
            return view
        } else {
            return View(container.context)
        }
    }

    /**
     * Only the four card types are removed. The fallback View was never added, so it is left
     * alone.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is DeviceAlreadySetupCardView) {
            container.removeView(obj)
        } else if (obj is DeviceSetupCardView) {
            container.removeView(obj)
        } else if (obj is DeviceMigrationCardView) {
            container.removeView(obj)
        } else if (obj is DeviceNotFoundCardView) {
            container.removeView(obj)
        }
    }

    /**
     * ViewPager calls this after notifyDataSetChanged. Each card is matched by serial number
     * against the current lists: POSITION_NONE drops a card whose device is gone, a changed index
     * is stored on the card and returned, and an equal index yields POSITION_UNCHANGED.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is DeviceAlreadySetupCardView) {
            val position =
                configuredDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }
            return if (position == -1) {
                PagerAdapter.POSITION_NONE
            } else if (position != obj.adapterPosition) {
                obj.adapterPosition = position
                position
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }
        if (obj is DeviceSetupCardView) {
            val unconfiguredDevicePosition =
                unconfiguredDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }
            // This offset is computed before the -1 check but is only used when the device was
            // found.
            val position = configuredDevices.size + unconfiguredDevicePosition
            return if (unconfiguredDevicePosition == -1) {
                PagerAdapter.POSITION_NONE
            } else if (position != obj.adapterPosition) {
                obj.adapterPosition = position
                position
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }
        if (obj is DeviceMigrationCardView) {
            val migrationDevicePosition =
                migrationDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }
            val position = configuredDevices.size + migrationDevicePosition + unconfiguredDevices.size
            return if (migrationDevicePosition == -1) {
                PagerAdapter.POSITION_NONE
            } else if (position != obj.adapterPosition) {
                obj.adapterPosition = position
                position
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }
        if (obj is DeviceNotFoundCardView) {
            val position = configuredDevices.size + unconfiguredDevices.size + migrationDevices.size
            return if (position != obj.adapterPosition) {
                obj.adapterPosition = position
                position
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }
        // Any other object, such as the fallback View, is discarded.
        return PagerAdapter.POSITION_NONE
    }

    fun setup(
        devicesToSetup: List<Device>,
        devicesToMigrate: List<io.zalvaro.blaze.setup.migration.Device>,
        devicesAlreadySetup: List<io.zalvaro.getthepartystarted.Device>,
    ) {
        // All three lists are replaced before notifyDataSetChanged, so getItemPosition only sees
        // the new data.
        unconfiguredDevices.clear()
        unconfiguredDevices.addAll(devicesToSetup)
        migrationDevices.clear()
        migrationDevices.addAll(devicesToMigrate.sorted())
        configuredDevices.clear()
        configuredDevices.addAll(devicesAlreadySetup)
        notifyDataSetChanged()
    }

    /**
     * Uses the same position mapping as instantiateItem. The not-found page and positions out of
     * range give null.
     */
    fun getDevice(position: Int): NativeWrapper? {
        return if (position >= 0 && position < configuredDevices.size) {
            configuredDevices[position]
        } else if (position in migrationDevicesRange) {
            unconfiguredDevices[position - configuredDevices.size]
        } else if (position in configuredDevicesRange) {
            migrationDevices[position - configuredDevices.size - unconfiguredDevices.size]
        } else {
            null
        }
    }

    /**
     * instantiateItem returns the page view itself as its key, so the key and the view are
     * compared directly.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = obj == view
}
