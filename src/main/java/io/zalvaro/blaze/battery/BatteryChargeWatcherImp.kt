/*
 * Tracks each hardware node's plug and charge-power state and shows an insufficient-charge dialog
 * when a node moves into a plugged state whose maximum charge power is below
 * minimalRequiredChargePower. initialize first records the current status of every node already
 * reported, then subscribes to BatteryStatusChanged events on the main thread. Both paths go
 * through onBatteryChanged, which classifies the node with getChargeStatus and compares the result
 * with the status stored for that node. The dialog is only shown on a change of status, not on the
 * first status seen for a node.
 */
package io.zalvaro.blaze.battery

import io.zalvaro.lightmyfire.core.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

class BatteryChargeWatcherImp(
    private val hardwareManager: HardwareManager,
    private val activityMonitor: ActivityMonitor
) : BatteryChargeWatcher {
    /**
     * Last classified status per node id; an id absent from the map counts as Unknown.
     */
    private val chargeStatusMap: MutableMap<UUID, ChargeStatus> = mutableMapOf()

    override fun initialize() {
        // On a first call the map holds no entry for these ids, so these calls only record a
        // baseline and cannot show the dialog.
        for (untrustedNodeId in hardwareManager.batteryStatus.keys) {
            onBatteryChanged(untrustedNodeId)
        }

        hardwareManager.observe
            .ofType(BatteryStatusChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onBatteryChanged(it.nodeId)
            }
    }

    private fun displayInsufficientCharge() {
        (activityMonitor.getForegroundActivity() as? AppCompatActivity)?.let { activity ->
            InsufficientChargeDialog.show(activity.supportFragmentManager)
        }
    }

    private fun onBatteryChanged(deviceId: UUID) {
        val currentChargeStatus = getChargeStatus(hardwareManager, deviceId)
        // put returns the replaced value or null, and null is read as Unknown, so a node's first
        // report is never treated as a transition.
        val previousChargeStatus = chargeStatusMap.put(deviceId, currentChargeStatus)
            ?: ChargeStatus.Unknown

        // Do not check for unplugged event to avoid double insufficient charge dialog.
        // E.g. unplug & replug with too tiny power
        if (previousChargeStatus == ChargeStatus.Unknown ||
            currentChargeStatus == previousChargeStatus
        ) {
            return
        }

        when (currentChargeStatus) {
            ChargeStatus.PluggedNotCharging -> displayInsufficientCharge()
            ChargeStatus.PluggedCharging,
            ChargeStatus.Unknown,
            ChargeStatus.Unplugged -> {
                // ignore
            }
        }
    }

    private fun getChargeStatus(hardwareManager: HardwareManager, deviceId: UUID): ChargeStatus {
        val currentStatus = hardwareManager.batteryStatus[deviceId]
        return when {
            currentStatus == null -> ChargeStatus.Unknown
            !currentStatus.isPlugged -> ChargeStatus.Unplugged
            // For example, a plugged node reporting 12500 counts as charging, while 12499 falls to
            // PluggedNotCharging; a change from Unplugged to that status shows the dialog.
            currentStatus.maximumChargePower >= BatteryChargeWatcher.minimalRequiredChargePower -> ChargeStatus.PluggedCharging
            else -> ChargeStatus.PluggedNotCharging
        }
    }

    private enum class ChargeStatus {
        Unknown,
        Unplugged,
        PluggedCharging,
        PluggedNotCharging
    }
}
