/*
 * Mirrors IEC958 configuration services into aux configuration snapshots and events. initialize
 * replays the services the manager already knows, then registers a listener for later additions
 * and removals. Each added service gets a watcher subscription. The watcher stores the service's
 * auto-switch state in auxConfigurations and emits a Changed event, first when it subscribes and
 * again on every configuration callback. Removal disposes the watcher and drops both map entries
 * before emitting Removed. setAutoSwitch writes through to the stored client for the given source.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.liveislife.iec958.client.Configuration
import io.zalvaro.liveislife.iec958.client.ConfigurationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class MetaIEC958ConfigurationMonitor(private val iec958ConfigurationManager: ConfigurationManager) :
  MetaAuxConfigurationMonitor {

  /**
   * A hot subject: added, removed and changed events all flow through it, and subscribers receive
   * only events emitted after they subscribe.
   */
  override val observe: PublishSubject<AuxConfigurationEvent> = PublishSubject.create()
  /**
   * Latest auto-switch snapshot per source id, written by refreshState and cleared when the
   * service is removed.
   */
  override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration.Generic>()

  private val configurationManagerListener = Iec958ConfigurationManagerListener()

  /**
   * Client and watcher subscription are both keyed by source id, so removal can find and release
   * them.
   */
  private val iec958Configurations = mutableMapOf<UUID, Configuration>()
  private val iec958Watchers = mutableMapOf<UUID, Disposable>()

  inner class Iec958ConfigurationManagerListener : ConfigurationManager.Listener {

    override fun onServiceAdded(iec958Configuration: Configuration) {
      val configuration = iec958Configuration ?: return

      val sourceId = configuration.sourceId()
      val hostId = configuration.hostId()

      iec958Configurations[sourceId] = configuration
      // Subscribing runs the create block at once on this thread, so the snapshot entry exists and
      // a Changed event is emitted before the Added event below.
      iec958Watchers[sourceId] = configuration.observe().subscribe { observe.onNext(it) }

      Timber.i("Iec958 configuration service added: $sourceId @ $hostId")
      observe.onNext(AuxConfigurationEvent.Added(sourceId, hostId))
    }

    override fun onServiceRemoved(iec958Configuration: Configuration) {
      val configuration = iec958Configuration ?: return

      val sourceId = configuration.sourceId()
      val hostId = configuration.hostId()

      iec958Configurations.remove(sourceId)
      // Disposing the watcher triggers its cancellable, which unregisters the configuration
      // listener.
      iec958Watchers.remove(sourceId)?.dispose()
      auxConfigurations.remove(sourceId)

      Timber.i("Iec958 configuration service removed: $sourceId @ $hostId")
      observe.onNext(AuxConfigurationEvent.Removed(sourceId, hostId))
    }

    private fun Configuration.observe(): Observable<AuxConfigurationEvent> =
      Observable.create<AuxConfigurationEvent> { emitter ->
        val hostId = hostId()
        val sourceId = sourceId()
        val inputEvent = AuxConfigurationEvent.Changed(sourceId, hostId)

        // Takes an initial reading so a snapshot exists before any listener callback arrives.
        refreshState(hostId, sourceId, inputEvent, this@MetaIEC958ConfigurationMonitor, emitter, sourceId)

        val listener = Configuration.Listener {
          refreshState(hostId, sourceId, inputEvent, this@MetaIEC958ConfigurationMonitor, emitter, sourceId)
        }

        // When the watcher is disposed, the listener is unregistered, so a removed service no
        // longer writes snapshots.
        emitter.setCancellable { unregisterListener(listener) }
        registerListener(listener)
      }

    // Stores the current auto-switch state of this configuration and emits a change event.
    private fun Configuration.refreshState(
      hostId: UUID,
      sourceId: UUID,
      inputEvent: AuxConfigurationEvent.Changed,
      metaIec958ConfigurationMonitor: MetaIEC958ConfigurationMonitor,
      emitter: ObservableEmitter<AuxConfigurationEvent>,
      sourceIdUUID: UUID
    ) {
      val autoSwitch = if (isAutoSwitchEnabled) AuxConfiguration.AutoSwitch.Enabled else AuxConfiguration.AutoSwitch.Disabled
      val auxConfiguration = AuxConfiguration.Generic(sourceId, hostId, autoSwitch)
      metaIec958ConfigurationMonitor.auxConfigurations[sourceIdUUID] = auxConfiguration
      emitter.onNext(inputEvent)
    }
  }

  override fun initialize() {
    with(configurationManagerListener) {
      // Services that already exist are handled as additions, because the listener registered next
      // is what reports services that appear later.
      iec958ConfigurationManager.services().forEach { onServiceAdded(it) }
    }

    iec958ConfigurationManager.registerListener(configurationManagerListener)
  }

  override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
    // fromCallable defers the lookup until subscription, so an unknown source id surfaces as an
    // IllegalArgumentException error on the Completable rather than being thrown from this call.
    return Single.fromCallable {
      iec958Configurations[sourceId]
        ?: throw IllegalArgumentException("Could not find IEC985 configuration client for source : $sourceId")
    }.flatMapCompletable {
      it.setIsAutoSwitchEnabled(enabled).toCompletable()
    }
  }
}
