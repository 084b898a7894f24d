/*
 * Turns three device lists into pages of a ViewPager: one card per already-configured device, then
 * one per device awaiting setup, then one per migratable device, and a final "not found" card. The
 * pages are built by instantiateItem through three position ranges worked out from the current
 * list sizes, and getDevice reads the same layout. setup() replaces all three lists and calls
 * notifyDataSetChanged, which makes the pager call getItemPosition on each live card. That call
 * finds the card's device again by serial number and moves the card, keeps it in place, or drops
 * it.
 */
package io.zalvaro.blaze.setup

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
    private val setupListener: (DeviceSetupCardView) -> Unit,
    private val migrationListener: (DeviceMigrationCardView) -> Unit
) : PagerAdapter() {

    private val unconfiguredDevices = mutableListOf<Device>()
    private val migrationDevices = mutableListOf<io.zalvaro.blaze.setup.migration.Device>()
    private val configuredDevices = mutableListOf<io.zalvaro.getthepartystarted.Device>()

    init {
        unconfiguredDevices.addAll(devicesToSetup)
        // Only migration devices are reordered. Cards for the other two lists appear in the order
        // the caller gives.
        migrationDevices.addAll(devicesToMigrate.sorted())
        configuredDevices.addAll(devicesAlreadySetup)
    }

    // helper to have other models first, then manolo, then aerobase, and unknown models last
    private fun Collection<io.zalvaro.blaze.setup.migration.Device>.sorted(): Collection<io.zalvaro.blaze.setup.migration.Device> {
        // sortedBy is stable, so devices with the same rank keep their input order. For example,
        // ranks [2, 0, 1, 0] produce the order: 0, 0, 1, 2.
        return sortedBy { device: io.zalvaro.blaze.setup.migration.Device ->
            val serialNumber = device.serialNumber() ?: return@sortedBy Int.MAX_VALUE
            val model = ModelInfo.create(serialNumber) ?: return@sortedBy Int.MAX_VALUE

            if (model.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE)) 2
            else if (model.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO)) 1
            else 0
        }
    }

    /**
     * Despite its name, this covers positions 0 to c-1, where c is the number of configured
     * devices, so it matches the already-setup cards.
     */
    private val unconfiguredDevicesRange: IntRange
        get() = configuredDevices.indices

    /**
     * This covers c to c+u-1, where u is the number of unconfigured devices. If u is 0, the range
     * c..c-1 is empty.
     */
    private val migrationDevicesRange: IntRange
        get() = configuredDevices.indices.count()..(unconfiguredDevices.count() + configuredDevices.count() - 1)

    /**
     * This covers c+u to c+u+m-1, where m is the number of migration devices. These are the
     * migration card positions.
     */
    private val configuredDevicesRange: IntRange
        get() = (unconfiguredDevices.count() + configuredDevices.count())..(unconfiguredDevices.count() + configuredDevices.count() + migrationDevices.count() - 1)

    override fun getCount(): Int {
        // The extra 1 is the "not found" card. For example, with c=2, u=3 and m=1 there are 7
        // pages, and the "not found" card sits at position 6.
        return 1 + unconfiguredDevices.count() + migrationDevices.count() + configuredDevices.count()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The item returned is the view itself. The card-type branches add it to the container and
        // record its adapterPosition so that getItemPosition can later tell whether it moved.
        val view = when {
            unconfiguredDevicesRange.contains(position) -> {
                DeviceAlreadySetupCardView(container.context, configuredDevices[position]).apply {
                    adapterPosition = position
                    container.addView(this)
                }
            }
            migrationDevicesRange.contains(position) -> {
                DeviceSetupCardView(container.context, unconfiguredDevices[position - configuredDevices.count()], setupListener).apply {
                    adapterPosition = position
                    container.addView(this)
                }
            }
            configuredDevicesRange.contains(position) -> {
                DeviceMigrationCardView(container.context, migrationDevices[position - configuredDevices.count() - unconfiguredDevices.count()], migrationListener).apply {
                    adapterPosition = position
                    container.addView(this)
                }
            }
            // The "not found" card always sits right after the last migration card.
            position == configuredDevices.count() + unconfiguredDevices.count() + migrationDevices.count() -> {
                DeviceNotFoundCardView(container.context).apply {
                    adapterPosition = position
                    container.addView(this)
                }
            }
            else -> {
                View(container.context)
            }
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        when (obj) {
            is DeviceAlreadySetupCardView -> {
                container.removeView(obj)
            }
            is DeviceSetupCardView -> {
                container.removeView(obj)
            }
            is DeviceMigrationCardView -> {
                container.removeView(obj)
            }
            is DeviceNotFoundCardView -> {
                container.removeView(obj)
            }
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the view itself as the page key.
        return obj === view
    }

    override fun getItemPosition(obj: Any): Int {
        // After notifyDataSetChanged, each card's device is found again by serial number in the
        // refreshed list. The result is POSITION_NONE if the device is gone, or its new absolute
        // position if that differs from the stored one, in which case the stored adapterPosition
        // is updated too.
        when (obj) {
            is DeviceAlreadySetupCardView -> {
                val index = configuredDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }

                if (index == -1) {
                    return POSITION_NONE
                } else if (index != obj.adapterPosition) {
                    obj.adapterPosition = index
                    return index
                }
            }
            is DeviceSetupCardView -> {
                val deviceIndex = unconfiguredDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }
                // The index in the list is shifted past the c configured cards. The -1 check comes
                // before any use of this sum.
                val index = configuredDevices.indices.count() + deviceIndex

                if (deviceIndex == -1) {
                    return POSITION_NONE
                } else if (index != obj.adapterPosition) {
                    obj.adapterPosition = index
                    return index
                }
            }
            is DeviceMigrationCardView -> {
                val deviceIndex = migrationDevices.indexOfFirst { it.serialNumber() == obj.device.serialNumber() }
                // The shift is c+u, which places these cards after the configured and unconfigured
                // pages.
                val index = configuredDevices.indices.count() + unconfiguredDevices.count() + deviceIndex

                if (deviceIndex == -1) {
                    return POSITION_NONE
                } else if (index != obj.adapterPosition) {
                    obj.adapterPosition = index
                    return index
                }
            }
            is DeviceNotFoundCardView -> {
                // The "not found" card only moves when the list sizes change. For example, if
                // c+u+m drops from 6 to 4, it returns 4.
                val index = configuredDevices.indices.count() + unconfiguredDevices.count() + migrationDevices.count()

                if (index != obj.adapterPosition) {
                    obj.adapterPosition = index
                    return index
                }
            }
            else -> {
                return POSITION_NONE
            }
        }

        // This is reached when the device is still present at the same position.
        return POSITION_UNCHANGED
    }

    fun setup(devicesToSetup: List<Device>, devicesToMigrate: List<io.zalvaro.blaze.setup.migration.Device>, devicesAlreadySetup: List<io.zalvaro.getthepartystarted.Device>) {
        unconfiguredDevices.apply {
            clear()
            addAll(devicesToSetup)
        }
        migrationDevices.apply {
            clear()
            addAll(devicesToMigrate.sorted())
        }
        configuredDevices.apply {
            clear()
            addAll(devicesAlreadySetup)
        }

        // This must come after all three lists are refilled, because the pager then calls getCount
        // and getItemPosition, and both read the new sizes.
        notifyDataSetChanged()
    }

    /**
     * This uses the same position layout as instantiateItem. It returns null for the "not found"
     * position and for anything past it.
     */
    fun getDevice(position: Int): NativeWrapper? {
        return when (position) {
            in configuredDevices.indices -> {
                configuredDevices[position]
            }
            in configuredDevices.indices.count()..(unconfiguredDevices.count() + configuredDevices.count() - 1) -> {
                unconfiguredDevices[position - configuredDevices.count()]
            }
            in (unconfiguredDevices.count() + configuredDevices.count())..(unconfiguredDevices.count() + configuredDevices.count() + migrationDevices.count() - 1) -> {
                migrationDevices[position - configuredDevices.count() - unconfiguredDevices.count()]
            }
            else -> null
        }
    }
}
