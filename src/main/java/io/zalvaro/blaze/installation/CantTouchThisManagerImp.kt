/*
 * Mirrors the services of an underlying ConfigurationManager into a map keyed by host id and
 * republishes changes as CantTouchThisEvents. initialize() sends the services already present
 * through the same add handler used for later additions, then registers for future adds and
 * removes. Each added service gets its own listener that forwards that host's LED-mode and
 * microphone changes. The query methods read the map and fall back to empty sets or UNKNOWN when a
 * host is absent.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.canttouchthis.Configuration
import io.zalvaro.canttouchthis.ConfigurationFeature
import io.zalvaro.canttouchthis.ConfigurationManager
import io.zalvaro.canttouchthis.LedMode
import io.zalvaro.canttouchthis.MicrophoneStatus
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID

internal class CantTouchThisManagerImp constructor(private val manager: ConfigurationManager) : CantTouchThisManager {

    override val services: MutableMap<UUID, Configuration> = mutableMapOf()

    /**
     * PublishSubject does not replay, so a subscriber sees only events emitted after it
     * subscribes.
     */
    override val observeEvents: PublishSubject<CantTouchThisEvent> = PublishSubject.create()

    private val managerListener = ManagerListener()

    private inner class ManagerListener : ConfigurationManager.Listener {
        override fun onServiceAdded(config: Configuration?) {
            // A null service is ignored and no event is emitted.
            val nonNullConfig = config ?: return
            val hostId = nonNullConfig.hostId()
            nonNullConfig.registerListener(ConfigurationListener(hostId))

            // If the host is already present, the new configuration replaces the old one.
            services[hostId] = nonNullConfig
            observeEvents.onNext(ServiceAdded(hostId))
            DvltLog.i(TAG, "Service added $hostId")
        }

        override fun onServiceRemoved(config: Configuration?) {
            val nonNullConfig = config ?: return
            val hostId = nonNullConfig.hostId()
            services.remove(hostId)
            observeEvents.onNext(ServiceRemoved(hostId))
            DvltLog.i(TAG, "Service removed $hostId")
        }
    }

    override fun initialize() {
        manager.services().forEach { managerListener.onServiceAdded(it) }

        manager.registerListener(managerListener)

        DvltLog.i(TAG, "Initialized")
    }

    override fun availableLedModesOfHost(hostId: UUID): Set<LedMode> {
        return services[hostId]?.availableLedModes() ?: emptySet()
    }

    override fun ledModeOfHost(hostId: UUID): LedMode {
        return services[hostId]?.ledMode() ?: LedMode.UNKNOWN
    }

    override fun setLedMode(hostId: UUID, mode: LedMode): Completable =
        Completable.create {
            // The lookup runs at subscribe time, so the host must be present when the Completable
            // is subscribed, not when setLedMode is called.
            val service = services[hostId]

            if (service == null) {
                it.tryOnError(Exception("Could not find service for $hostId"))
                return@create
            }

            service.setLedMode(mode).finishWith(it)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting led mode of $hostId to $mode") }
            .doOnError { DvltLog.i(TAG, "Failed to set led mode of $hostId to $mode", it) }
            .doOnComplete { DvltLog.i(TAG, "Successfully set led mode of $hostId to $mode") }

    override fun microphoneStatusOfHost(hostId: UUID): MicrophoneStatus {
        return services[hostId]?.microphoneStatus() ?: MicrophoneStatus.UNKNOWN
    }

    override fun featuresOfHost(hostId: UUID): Set<ConfigurationFeature> {
        return services[hostId]?.features() ?: emptySet()
    }

    /**
     * One instance is created per host in onServiceAdded, so each callback can tag its event with
     * that host.
     */
    private inner class ConfigurationListener(private val hostId: UUID) : Configuration.Listener {
        override fun onLedModeChanged() {
            observeEvents.onNext(LedModeChanged(hostId))
        }

        override fun onMicrophoneStatusChanged() {
            observeEvents.onNext(MicrophoneStatusChanged(hostId))
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Installation.CantTouchThisManagerImp")
    }
}
