/*
 * Keeps per-host maps of Configuration and Playback services, keyed by host id, in step with what
 * two managers report, and passes their change callbacks on as events on one subject. initialize
 * seeds the maps from services already present, then registers the manager listeners so later
 * additions and removals keep the maps current. Each added service gets its own listener that
 * turns callbacks into events tagged with renderer and host ids. Replacing or removing a service
 * unregisters the listener stored for that host. Setters look up the service by host id and wrap
 * its asynchronous task in a Completable on the main thread; getters fall back to null or false
 * for unknown hosts.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.imaslave4u.Playback
import io.zalvaro.imaslave4u.PlaybackManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class IMASlave4UManagerImp(
        private val configManager: ConfigurationManager,
        private val playbackManager: PlaybackManager
) : IMASlave4UManager {
    companion object {
        private val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.Installation.IMASlave4UManagerImp")
    }

    /**
     * Keyed by host id, so a second configuration announced for the same host replaces the first;
     * within this class only the manager listeners write these maps.
     */
    override val configurations: MutableMap<UUID, Configuration> = mutableMapOf()
    override val playbacks: MutableMap<UUID, Playback> = mutableMapOf()
    /**
     * A PublishSubject replays nothing, so events emitted during initialize reach only observers
     * subscribed before it runs.
     */
    override val observe: PublishSubject<IMASlave4UEvent> = PublishSubject.create<IMASlave4UEvent>()

    private val configManagerListener = ConfigManagerListener()
    private val playbackManagerListener = PlaybackManagerListener()
    /**
     * These maps mirror configurations and playbacks by host id, holding the listener registered
     * on the service currently stored, so that exact listener can be unregistered on replacement
     * or removal.
     */
    private val playbackListeners = mutableMapOf<UUID, PlaybackListener>()
    private val configListeners = mutableMapOf<UUID, ConfigListener>()

    /**
     * Existing services are sent through the same onServiceAdded paths as later ones, so they also
     * get listeners, map entries and Added events before the managers start reporting changes.
     */
    override fun initialize() {
        for (cfg in configManager.services())
            configManagerListener.onServiceAdded(cfg)
        for (playback in playbackManager.services())
            playbackManagerListener.onServiceAdded(playback)

        configManager.registerListener(configManagerListener)
        playbackManager.registerListener(playbackManagerListener)

        DvltLog.i(TAG, "Initialized")
    }

    /**
     * Null when no configuration is stored for the host, as with the other configuration getters.
     */
    override fun roleOfHost(hostId: UUID): Configuration.Role? {
        return configurations[hostId]?.role()
    }

    override fun setRoleOfHost(role: Configuration.Role, hostId: UUID): Completable {
        // The host lookup runs at subscription time, not when this method is called. It runs on
        // the main thread because of subscribeOn, so a host added or removed in between is seen as
        // it is then.
        return Completable.create { emitter ->
            val cfg = configurations[hostId]
            if (cfg == null) {
                emitter.tryOnError(Exception(""))
                return@create
            }

            val task = cfg.setRole(role)
            // check() throws when the task failed, and that exception becomes the Completable's
            // error; tryOnError drops the error instead of routing it to the global handler if the
            // subscriber has already disposed.
            task.finishWith {
                try {
                    it.check()
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    DvltLog.i(TAG, "Setting role of $hostId to $role")
                }
                .doOnError { DvltLog.e(TAG, "Failed to set role of $hostId to $role", it) }
                .doOnComplete{ DvltLog.i(TAG, "Successfully set role of $hostId to $role") }
    }

    override fun setMuteStateOfHost(isMute: Boolean, hostId: UUID): Completable {
        // Same pattern as setRoleOfHost, but against the playbacks map.
        return Completable.create { emitter ->
            val playback = playbacks[hostId]
            if (playback == null) {
                emitter.tryOnError(Exception("Could not find playback manager for $hostId"))
                return@create
            }

            val task = playback.setIsAudioStreamMute(isMute)
            task.finishWith {
                try {
                    it.check()
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    DvltLog.i(TAG, "Setting $hostId mute state: $isMute")
                }
                .doOnError { DvltLog.e(TAG, "Failed to set mute state of $hostId to $isMute", it) }
                .doOnComplete { DvltLog.i(TAG, "Successfully set mute state of $hostId to $isMute") }
    }

    override fun isHostMuted(hostId: UUID): Boolean {
        // An unknown host reads as not muted, which callers cannot tell apart from a present,
        // unmuted host.
        return playbacks[hostId]?.isAudioStreamMute() ?: false
    }

    override fun deviceOrientationOfHost(hostId: UUID): Configuration.DeviceOrientation? {
        return configurations[hostId]?.deviceOrientation()
    }

    override fun orientationModeOfHost(hostId: UUID): Configuration.OrientationMode? {
        return configurations[hostId]?.orientationMode()
    }

    override fun setOrientationMode(mode: Configuration.OrientationMode, hostId: UUID): Completable {
        // Same lookup-then-task pattern as setRoleOfHost, using the configurations map.
        return Completable.create { emitter ->
            val cfg = configurations[hostId]
            if (cfg == null) {
                emitter.tryOnError(Exception("Could not find config manager for $hostId"))
                return@create
            }

            val task = cfg.setOrientationMode(mode)
            task.finishWith {
                try {
                    it.check()
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    DvltLog.i(TAG, "Setting $hostId orientation mode to $mode")
                }
                .doOnError { DvltLog.e(TAG, "Failed to orientation mode of $hostId to $mode", it) }
                .doOnComplete { DvltLog.i(TAG, "Successfully set orientation mode of $hostId to $mode") }
    }

    override fun isRoomCorrectionActive(hostId: UUID): Boolean {
        // An unknown host reads as false, the same as a host whose room correction is off.
        return configurations[hostId]?.isRoomCorrectionActive() ?: false
    }

    override fun resetRoomCorrection(hostId: UUID): Completable {
        return Completable.create { emitter ->
            val cfg = configurations[hostId]
            if (cfg == null) {
                emitter.tryOnError(Exception("Could not find config manager for $hostId"))
                return@create
            }

            // The emitter itself is handed to the finishWith overload that takes it, instead of
            // the explicit check() callback used by the other setters.
            cfg.resetRoomCorrection().finishWith(emitter)
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    DvltLog.i(TAG, "Resetting room correction on $hostId")
                }
                .doOnError { DvltLog.e(TAG, "Failed to reset room correction on $hostId", it) }
                .doOnComplete { DvltLog.i(TAG, "Successfully reset room correction on $hostId") }
    }

    /**
     * Inner class, so it writes the outer maps and subject directly.
     */
    private inner class ConfigManagerListener: ConfigurationManager.Listener {
        override fun onServiceAdded(config: Configuration?) {
            if(config == null) return

            val rid = config.rendererId()
            val hid = config.hostId()
            DvltLog.i(TAG, "Configuration service added for $rid @ $hid")

            // The new listener is registered before the maps are updated. If config A was stored
            // for host H and config B now arrives for H, put returns A and A's listener, and that
            // listener is unregistered from A, so only B raises events for H.
            val listener = ConfigListener(rid, hid)
            config.registerListener(listener)
            val oldConfig = configurations.put(hid, config)
            val oldConfigListener = configListeners.put(hid, listener)
            if (oldConfig != null && oldConfigListener != null)
                oldConfig.unregisterListener(oldConfigListener)
            observe.onNext(IMASlave4UEvent.ConfigAdded(rid, hid))
        }

        /**
         * Removal goes by the reported host id, not by object identity: whatever is stored for
         * that host is dropped. ConfigRemoved is emitted even when nothing was stored.
         */
        override fun onServiceRemoved(config: Configuration?) {
            if(config == null) return

            val rid = config.rendererId()
            val hid = config.hostId()
            DvltLog.i(TAG, "Configuration service removed for $rid @ $hid")
            val removedConfig = configurations.remove(hid)
            val configListener = configListeners.remove(hid)
            if (removedConfig != null && configListener != null)
                removedConfig.unregisterListener(configListener)
            observe.onNext(IMASlave4UEvent.ConfigRemoved(rid, hid))
        }
    }

    /**
     * Ids are captured when the service is added. The callbacks carry no new value, so subscribers
     * must read it back through getters such as roleOfHost.
     */
    private inner class ConfigListener(val rendererId: UUID, val hostId: UUID): Configuration.Listener {
        override fun onRoleChanged() {
            observe.onNext(IMASlave4UEvent.RoleChanged(rendererId, hostId))
        }

        override fun onVolumeOffsetChanged() {
            observe.onNext(IMASlave4UEvent.VolumeOffsetChanged(rendererId, hostId))
        }

        override fun onDeviceOrientationChanged() {
            observe.onNext(IMASlave4UEvent.DeviceOrientationChanged(rendererId, hostId))
        }

        override fun onOrientationModeChanged() {
            observe.onNext(IMASlave4UEvent.OrientationModeChanged(rendererId, hostId))
        }

        override fun onIsRoomCorrectionActiveChanged() {
            observe.onNext(IMASlave4UEvent.IsRoomCorrectionActiveChanged(rendererId, hostId))
        }
    }

    /**
     * Same add, replace and remove handling as ConfigManagerListener, applied to the playbacks and
     * playbackListeners maps.
     */
    private inner class PlaybackManagerListener: PlaybackManager.Listener {
        override fun onServiceAdded(playback: Playback?) {
            if(playback == null) return

            val rid = playback.rendererId()
            val hid = playback.hostId()
            DvltLog.i(TAG, "Playback service added for $rid @ $hid")

            val listener = PlaybackListener(rid, hid)
            playback.registerListener(listener)

            // Unregistering happens only when both an old playback and its old listener were
            // stored, which holds whenever this listener added the earlier entry.
            val oldPlayback = playbacks.put(hid, playback)
            val oldPlaybackListener = playbackListeners.put(hid, listener)
            if (oldPlayback != null && oldPlaybackListener != null)
                oldPlayback.unregisterListener(oldPlaybackListener)

            observe.onNext(IMASlave4UEvent.PlaybackAdded(rid, hid))
        }

        /**
         * Removal goes by host id, and PlaybackRemoved is emitted even if no playback was stored
         * for the host.
         */
        override fun onServiceRemoved(playback: Playback?) {
            if(playback == null) return

            val rid = playback.rendererId()
            val hid = playback.hostId()
            DvltLog.i(TAG, "Playback service removed for $rid @ $hid")
            val removedPlayback = playbacks.remove(hid)
            val listener = playbackListeners.remove(hid)
            if (removedPlayback != null && listener != null)
                removedPlayback.unregisterListener(listener)
            observe.onNext(IMASlave4UEvent.PlaybackRemoved(rid, hid))
        }
    }

    /**
     * Only the mute-state callback is forwarded as an event.
     */
    private inner class PlaybackListener(val rendererId: UUID, val hostId: UUID): Playback.Listener {
        override fun onIsAudioStreamMuteChanged() {
            observe.onNext(IMASlave4UEvent.AudioStreamMuteChanged(rendererId, hostId))
        }
    }
}
