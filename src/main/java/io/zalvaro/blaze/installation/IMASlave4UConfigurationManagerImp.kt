/*
 * Keeps a list of renderer configurations that mirrors the services reported by
 * ConfigurationManager, with at most one entry per host id. initialize copies the services that
 * already exist and then registers for add and remove callbacks. Each change that alters the list
 * is pushed through observeConfigurations.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.subjects.PublishSubject

class IMASlave4UConfigurationManagerImp(private val manager: ConfigurationManager)
    : IMASlave4UConfigurationManager, ConfigurationManager.Listener {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Installation.IMASlave4UConfigurationManagerImp")
    }

    ///////////////////////////////////////////////////////////////////////////
    // IMASlave4UConfigurationManager
    ///////////////////////////////////////////////////////////////////////////

    override val configurations = mutableListOf<Configuration>()
    /**
     * A PublishSubject replays nothing, so subscribers should read configurations themselves for
     * the starting state.
     */
    override val observeConfigurations = PublishSubject.create<List<Configuration>>()

    override fun initialize() {
        // Existing services are copied in before the listener is registered, so services already
        // present are included.
        manager.services().forEach { onServiceAdded(it) }
        manager.registerListener(this)
        DvltLog.i(TAG, "Initialized")
    }

    ///////////////////////////////////////////////////////////////////////////
    // ConfigurationManager.Listener
    ///////////////////////////////////////////////////////////////////////////

    override fun onServiceAdded(config: Configuration) {
        DvltLog.i(TAG, "Service added for ${config.rendererId()} @ ${config.hostId()}")
        // Replaces any entry for the same host, keeping one configuration per host.
        configurations.removeAll { it.hostId() == config.hostId() }
        configurations.add(config)
        // Emits the same mutable list instance that later changes will modify.
        observeConfigurations.onNext(configurations)
    }

    override fun onServiceRemoved(config: Configuration) {
        DvltLog.i(TAG, "Service removed for ${config.rendererId()} @ ${config.hostId()}")
        val removed = configurations.removeAll { it.hostId() == config.hostId() }
        // Nothing is emitted when the host had no entry.
        if (removed) {
            observeConfigurations.onNext(configurations)
        }
    }
}
