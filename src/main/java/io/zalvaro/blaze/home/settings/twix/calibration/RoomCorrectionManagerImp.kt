/*
 * Keeps services, a map from host id to RoomCorrectionSetup, in step with the setup manager
 * through ServiceListener, and publishes each addition or removal on observeServices. It also
 * creates and ends the single current RoomCorrectionFlowImp and passes itself in, so the flow
 * reads the same map.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import io.zalvaro.blaze.installation.CantTouchThisManager
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.imaslave4u.RoomCorrectionSetup
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class RoomCorrectionManagerImp(private val roomCorrectionSetupManager: RoomCorrectionSetupManager,
                               private val imaSlave4UManager: IMASlave4UManager,
                               private val cantTouchThisManager: CantTouchThisManager
) : RoomCorrectionManager {
    override val services = mutableMapOf<UUID, RoomCorrectionSetup>()
    override val observeServices = PublishSubject.create<RoomCorrectionEvent>()

    override var currentFlow: RoomCorrectionFlow? = null
        private set

    private val serviceListener = ServiceListener()

    override fun initialize() {
        // Existing services are added before the listener is registered. Each one also emits
        // ServiceAdded, which only the subscribers present at that moment receive.
        roomCorrectionSetupManager.services().forEach {
            serviceListener.onServiceAdded(it)
        }

        roomCorrectionSetupManager.registerListener(serviceListener)
    }

    override fun startFlow(hostId: UUID): Boolean {
        // Returns false while another flow is active, when the host has no service, or when that
        // service's setup is already running.
        if (currentFlow != null) {
            return false
        }

        val setup = services[hostId] ?: return false
        if (setup.isRunning) {
            return false
        }

        currentFlow = RoomCorrectionFlowImp(hostId, imaSlave4UManager, cantTouchThisManager, this)
        DvltLog.i(TAG, "Starting room correction flow for $hostId")

        return true
    }

    override fun finishFlow() {
        currentFlow?.finish()
        // Clearing the field is what allows a later startFlow call to succeed.
        currentFlow = null
    }

    private inner class ServiceListener : RoomCorrectionSetupManager.Listener {
        override fun onServiceAdded(service: RoomCorrectionSetup?) {
            if (service == null) {
                return
            }

            val id = service.hostId()
            // A second service with the same host id replaces the earlier entry.
            services[id] = service
            observeServices.onNext(ServiceAdded(id))
            DvltLog.i(TAG, "Service added $id")
        }

        override fun onServiceRemoved(service: RoomCorrectionSetup?) {
            if (service == null) {
                return
            }

            val id = service.hostId()
            services.remove(id)
            observeServices.onNext(ServiceRemoved(id))
            DvltLog.i(TAG, "Service removed $id")
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Twix.Calibration.RoomCorrectionManagerImp")
    }
}
