/*
 * Keeps a local, event-driven mirror of source, playback, volume, input and Bluetooth state for
 * the devices reached over IP control, and turns control calls into requests on the matching
 * client. Topology events on the main thread start or stop per-device subscription bundles and
 * per-system and per-group watch jobs. Each watcher feeds a private handler that updates one of
 * the public maps and then pushes a SourceEvent on observe. Control methods resolve a client from
 * the same maps or from the device manager when they are subscribed, so a source-level command
 * fails until the group's source list has arrived.
 */
package io.zalvaro.lightmyfire.ipcontrol.source

import io.zalvaro.lightmyfire.core.common.args.emptyUUID
import io.zalvaro.lightmyfire.core.common.args.isNotEmpty
import io.zalvaro.lightmyfire.core.common.args.orEmpty
import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.AdaptiveVolumeLevelStateChanged
import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.BluetoothConfigurationChanged
import io.zalvaro.lightmyfire.core.source.ChromecastStateChanged
import io.zalvaro.lightmyfire.core.source.ManoloConfigurationChanged
import io.zalvaro.lightmyfire.core.source.NighModeStateChanged
import io.zalvaro.lightmyfire.core.source.PhonoInputSettingsChanged
import io.zalvaro.lightmyfire.core.source.PlaybackTargetChanged
import io.zalvaro.lightmyfire.core.source.PreAmplificationOutputStateChanged
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.RoonMetadata
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.GroupRemoved
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.GroupsApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SoundControlApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.getDeviceId
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireGroupClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireNodeClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSourceInfo
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAutoSwitch
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBluetooth
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCChromecast
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPlaybackPosition
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolume
import io.zalvaro.lightmyfire.ipcontrol.common.throttle.CompletableThrottler
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.lightmyfire.ipcontrol.topology.observeIpControlGroup
import io.zalvaro.lightmyfire.ipcontrol.topology.observeIpControlSystem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements SourceManager on top of DeviceManager clients; state lives in the public maps and
 * changes are announced through observe after the map write, so a subscriber reading a map on
 * receipt sees the new value.
 */
class SourceManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) : SourceManager {
    /**
     * Constants for log tagging and for the location string passed along with a node to volume
     * endpoints.
     */
    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.Source.SourceManagerIPC"
        /**
         * Sent with the client when the node id is a group; see getNodeClient.
         */
        private const val GROUPS_LOCATION = "groups"
        /**
         * Sent with the client when the node id is a system; see getNodeClient.
         */
        private const val SYSTEMS_LOCATION = "systems"
    }

    /**
     * A PublishSubject keeps no past events, so subscribers only receive changes made after they
     * subscribe and must read the maps for the current state.
     */
    override val observe: PublishSubject<SourceEvent> = PublishSubject.create()
    /**
     * Keyed by group id and replaced as a whole list on each update; getSourceClient and
     * setLatency search it to find which group hosts a source.
     */
    override val sourcesByGroup = mutableMapOf<UUID, List<Source>>()
    /**
     * Keyed by source id; filled by latency notifications, keeping other fields of an existing
     * entry via copy.
     */
    override val sourceConfigurations = mutableMapOf<UUID, SourceConfiguration>()
    /**
     * Keyed by source id, filled only for sources whose type maps to Phono1 or Phono2.
     */
    override val phonoInputSettings = mutableMapOf<UUID, PhonoInputSettings>()
    /**
     * Keyed by source id, written on each pre-out notification for a source of a known device.
     */
    override val preAmplificationOutputStates =
        mutableMapOf<UUID, PreAmplificationOutputState>()
    /**
     * Keyed by source id, written on each adaptive volume level notification.
     */
    override val adaptiveVolumeLevelStates =
        mutableMapOf<UUID, AdaptiveVolumeLevelState>()
    /**
     * Keyed by source id, written on each night mode notification.
     */
    override val nightModeStates = mutableMapOf<UUID, NightModeState>()
    /**
     * Maps a device id to its reported playback target; the entry is removed when the target is
     * null.
     */
    override val playbackTargets = mutableMapOf<UUID, UUID>()
    /**
     * Keyed by system id; read by setConfiguredRenderingMode to validate a requested mode before
     * sending it.
     */
    override val renderingModes = mutableMapOf<UUID, RenderingModes>()
    /**
     * Keyed by source id; each entry also records its device id so onDeviceRemoved can drop a
     * device's entries.
     */
    override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration>()
    /**
     * Keyed by device id; onInputConfigurationChanged emits only when the stored value differs
     * from the incoming one.
     */
    override val manoloConfigurations = mutableMapOf<UUID, ManoloConfiguration>()
    /**
     * Keyed by node id, which may be a device, a system or a system leader device.
     */
    override val bluetoothConfigurations = mutableMapOf<UUID, BluetoothConfiguration>()
    override val roonMetadata = mutableMapOf<UUID, RoonMetadata>()
    /**
     * Keyed by group id; the playback position inside each state is refreshed separately by
     * onPlaybackPositionChanged, while other fields come from active source notifications.
     */
    override val activeSourceByGroup = mutableMapOf<UUID, SourceState>()
    /**
     * Keyed by system or group id, whichever node the volume notification was for.
     */
    override val volumeByNode = mutableMapOf<UUID, Int>()
    /**
     * Keyed by device id; set to Enabled with the sharing flag once terms are accepted, otherwise
     * Disabled.
     */
    override val chromecastStatuses = mutableMapOf<UUID, ChromecastState>()

    /**
     * One CompositeDisposable per device holding all of that device's watchers, so removing the
     * device disposes them together.
     */
    private val clientSourceWatchers = mutableMapOf<UUID, Disposable>()
    /**
     * Per-device throttler created with argument 100 when the device is added; setVolume routes
     * requests through it while the entry exists.
     */
    private val volumeThrottlers = mutableMapOf<UUID, CompletableThrottler>()
    /**
     * Jobs from the system and group observers, keyed by system or group id and cancelled when
     * that node is removed.
     */
    private val watchJobs = mutableMapOf<UUID, Job>()
    /**
     * Subscribes when the instance is built, before the init block runs because it is declared
     * first, and delivers topology events on the main thread.
     */
    private val topologyWatcher =
        topologyManager
            .observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTopologyEvent)

    /**
     * Walks only the devices already known to the topology manager, calling onDeviceAdded for
     * each, so their watchers exist without waiting for DeviceAdded events; systems and groups are
     * handled by their added events.
     */
    init {
        Timber.i("Initializing")
        for (deviceId in topologyManager.devices.keys) {
            onDeviceAdded(deviceId)
        }
    }

    // region Control

    override fun setVolume(nodeId: UUID, volume: Int): Completable {
        // The node may be a group or a system; getNodeClient returns the client and the matching
        // location string, and fails for any other id.
        return getNodeClient(nodeId)
            .flatMapCompletable { (client, node) ->
                val request = client.postVolume(node, request = IPCVolume.SetVolume(volume))
                // The throttler map is keyed by device id, so the client's serial is mapped back
                // to a device id before the lookup.
                val deviceId = deviceManager.getDeviceId(client.serial)
                // Null when the device has no throttler, for example after onDeviceRemoved has
                // dropped it.
                val throttler = volumeThrottlers[deviceId]

                // Without a throttler the request Completable is returned as is, so the volume
                // change is still sent.
                return@flatMapCompletable throttler?.sendRequest(request)
                    ?: request
            }
    }

    /**
     * Steps the volume on the resolved node by one increment; no throttler is used here, unlike
     * setVolume.
     */
    override fun increaseVolume(nodeId: UUID): Completable {
        return getNodeClient(nodeId)
            .flatMapCompletable { (client, node) ->
                client.postVolumeUp(node)
            }
    }

    /**
     * Mirrors increaseVolume with the volume-down endpoint of the group or system client.
     */
    override fun decreaseVolume(nodeId: UUID): Completable {
        return getNodeClient(nodeId)
            .flatMapCompletable { (client, node) ->
                client.postVolumeDown(node)
            }
    }

    /**
     * Mute applies at group level; the flag only selects which of the two endpoints is posted.
     */
    override fun setMute(groupId: UUID, isMuted: Boolean): Completable {
        // getGroupClient resolves lazily, so a missing group client surfaces as an error of the
        // returned Completable.
        return getGroupClient(groupId)
            .flatMapCompletable { client ->
                if (isMuted) {
                    client.postMute()
                } else {
                    client.postUnmute()
                }
            }
    }

    /**
     * Latency is posted to the client of the group that currently lists the source in
     * sourcesByGroup.
     */
    override fun setLatency(sourceId: UUID, latency: Int): Completable {
        // The group search runs on subscription, so it sees the map as it is then rather than when
        // this method is called.
        return Single
            .fromCallable {
                // Takes the first group whose list contains the source id; the isNotEmpty check
                // only skips empty lists early. If no group lists it, the thrown exception becomes
                // the Completable's error.
                val groupId =
                    sourcesByGroup.entries
                        .find { (_, sources) ->
                            sources.isNotEmpty() &&
                                sources.any { source ->
                                    source.id == sourceId
                                }
                        }
                        ?.key
                        ?: throw IllegalArgumentException(
                            "Could not find the host " + "group of source $sourceId"
                        )
                // Fails the same way if the group exists in the map but no client is available for
                // it.
                deviceManager.requireGroupClient(groupId)
            }.flatMapCompletable { client ->
                client.postLatency(
                    sourceId = sourceId.toString(),
                    request = IPCLatency.SetLatency(latency)
                )
            }
    }

    /**
     * Device-level input selection, keyed by device id rather than group; the domain input mode is
     * converted with toIpcModel.
     */
    override fun setActiveInput(deviceId: UUID, activeInputMode: ManoloConfiguration.InputMode):
        Completable {
        // defer moves the client lookup to subscription time, and an exception from
        // requireDeviceClient becomes an error of the Completable.
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            client.postActiveInput(
                request = IPCInputConfiguration.SetActiveInput(activeInputMode = toIpcModel(activeInputMode))
            )
        }
    }

    /**
     * Overload taking a device and an input mode: sends a one-element list so only that input's
     * auto-switch flag is changed.
     */
    override fun setAutoSwitch(
        deviceId: UUID,
        inputMode: ManoloConfiguration.InputMode,
        autoSwitch: Boolean
    ): Completable {
        // Lookup happens on subscription; a missing device client turns into an error.
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            client.postInputAutoSwitch(
                request = IPCInputConfiguration.SetInputAutoSwitch(
                    inputConfiguration = listOf(
                        IPCInputConfiguration.SetInputAutoSwitch.InputAutoSwitch(
                            name = toIpcModel(inputMode),
                            autoSwitch = autoSwitch
                        )
                    )
                )
            )
        }
    }

    /**
     * Sends a one-element list so only the given input's sensitivity is changed; the Long is
     * wrapped in the request's Sensitivity type.
     */
    override fun setInputSensitivity(
        deviceId: UUID,
        inputMode: ManoloConfiguration.InputMode,
        sensitivity: Long
    ): Completable {
        // As in the other device-level setters, errors from the lookup are reported through the
        // Completable.
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            client.postInputSensitivity(
                request = IPCInputConfiguration.SetSensitivity(
                    inputConfiguration = listOf(
                        IPCInputConfiguration.SetSensitivity.InputSensitivity(
                            name = toIpcModel(inputMode),
                            sensitivity = IPCInputConfiguration.SetSensitivity.InputSensitivity
                                .Sensitivity(sensitivity)
                        )
                    )
                )
            )
        }
    }

    /**
     * Source-level auto-switch, addressed by source id on the client of the group that hosts the
     * source.
     */
    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
        // getSourceClient fails when no group in sourcesByGroup lists the source.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postAutoSwitch(
                    sourceId = sourceId.toString(),
                    request = IPCAutoSwitch.SetAutoSwitch(enabled)
                )
            }
    }

    /**
     * The domain state is converted with toIpcModel and posted against the hosting group's client.
     */
    override fun setAdaptiveVolumeLevel(
        sourceId: UUID,
        adaptiveVolumeLevel: AdaptiveVolumeLevelState
    ): Completable {
        // Resolution happens on subscribe, so the source must be listed by then.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postAdaptiveVolumeLevel(
                    sourceId = sourceId.toString(),
                    request =
                    IPCAdaptiveVolumeLevel.SetVolumeLevel(toIpcModel(adaptiveVolumeLevel))
                )
            }
    }

    /**
     * Posts the converted night mode for one source on its hosting group's client.
     */
    override fun setNightMode(
        sourceId: UUID,
        nighMode: NightModeState
    ): Completable {
        // Same lookup path as the other source-level setters.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postNightMode(
                    sourceId = sourceId.toString(),
                    request = IPCNightMode.SetMode(toIpcModel(nighMode))
                )
            }
    }

    /**
     * Posts the pre-out state for one source on its hosting group's client.
     */
    override fun setPreAmplificationOutput(
        sourceId: UUID,
        preAmplificationOutput: PreAmplificationOutputState
    ): Completable {
        // Errors from the source lookup end the Completable without a request.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPreOut(
                    sourceId = sourceId.toString(),
                    request = IPCPreAmplificationOutput.SetPreOut(toIpcModel(preAmplificationOutput))
                )
            }
    }

    /**
     * Each phono setter sends a SetPhonoInputSettings with only one named argument filled in, so
     * one call changes one phono setting.
     */
    override fun setPhonoStartupCurve(sourceId: UUID, startupCurve: PhonoInputSettings.StartupCurve):
        Completable {
        // Fails if the source is not listed by any group.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPhonoInputSettings(
                    sourceId = sourceId.toString(),
                    request = IPCPhonoInputSettings.SetPhonoInputSettings(
                        startupCurve = toIpcModel(startupCurve)
                    )
                )
            }
    }

    /**
     * Only maxLevel is passed to the request builder, unlike the startup curve setter.
     */
    override fun setPhonoMaxOutputLevel(sourceId: UUID, maxLevel: Int): Completable {
        // Same lookup path as the other phono setters.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPhonoInputSettings(
                    sourceId = sourceId.toString(),
                    request = IPCPhonoInputSettings.SetPhonoInputSettings(
                        maxLevel = maxLevel
                    )
                )
            }
    }

    /**
     * Only balance is passed to the request builder.
     */
    override fun setPhonoCartridgeBalance(sourceId: UUID, balance: Int): Completable {
        // Same lookup path as the other phono setters.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPhonoInputSettings(
                    sourceId = sourceId.toString(),
                    request = IPCPhonoInputSettings.SetPhonoInputSettings(
                        balance = balance
                    )
                )
            }
    }

    /**
     * Only the converted load capacitance is passed to the request builder.
     */
    override fun setPhonoLoadingCapacitance(
        sourceId: UUID,
        loadCapacitance: PhonoInputSettings.LoadCapacitance
    ): Completable {
        // Same lookup path as the other phono setters.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPhonoInputSettings(
                    sourceId = sourceId.toString(),
                    request = IPCPhonoInputSettings.SetPhonoInputSettings(
                        loadCapacitance = toIpcModel(loadCapacitance)
                    )
                )
            }
    }

    /**
     * Only the converted load resistance is passed to the request builder.
     */
    override fun setPhonoLoadingResistance(
        sourceId: UUID,
        loadResistance: PhonoInputSettings.LoadResistance
    ): Completable {
        // Same lookup path as the other phono setters.
        return getSourceClient(sourceId)
            .flatMapCompletable { client ->
                client.postPhonoInputSettings(
                    sourceId = sourceId.toString(),
                    request = IPCPhonoInputSettings.SetPhonoInputSettings(
                        loadResistance = toIpcModel(loadResistance)
                    )
                )
            }
    }

    /**
     * With a source id the play request names that source; with null the group client plays
     * without naming one.
     */
    override fun play(groupId: UUID, sourceId: UUID?): Completable {
        // Group lookup is deferred to subscription by getGroupClient.
        return getGroupClient(groupId)
            .flatMapCompletable { client ->
                if (sourceId != null) {
                    // The UUID is sent in its string form.
                    client.postPlay(sourceId = sourceId.toString())
                } else {
                    client.postPlay()
                }
            }
    }

    /**
     * Pauses the whole group through its client.
     */
    override fun pause(groupId: UUID): Completable {
        // Fails through the Completable if the group has no client.
        return getGroupClient(groupId)
            .flatMapCompletable { client -> client.postPause() }
    }

    /**
     * This implementation always fails; callers need play and pause for these clients.
     */
    override fun togglePlay(groupId: UUID): Completable {
        // The error is returned, not thrown, so it reaches the subscriber's error path.
        return Completable.error(
            NotImplementedError("togglePlay is not supported on IP control clients")
        )
    }

    /**
     * Skips to the next item on the group's active source.
     */
    override fun next(groupId: UUID): Completable {
        // Fails through the Completable if the group has no client.
        return getGroupClient(groupId)
            .flatMapCompletable { client -> client.postNext() }
    }

    /**
     * Restarts the current item instead of going back when seeking is possible and playback is
     * past the threshold.
     */
    override fun previous(groupId: UUID, skipThresholdMs: Int): Completable {
        // The state is read inside the lambda, so it reflects the map when the client has been
        // resolved.
        return getGroupClient(groupId)
            .flatMapCompletable { client ->
                val state = activeSourceByGroup[groupId]
                // A missing state or position counts as 0, which is never above a non-negative
                // threshold, so such cases post previous.
                val currentPosition = state?.playbackPosition ?: 0

                // Example with threshold 3000: at 5000 ms with Seek available it seeks to 0; at
                // 2000 ms, or without Seek, it posts previous.
                return@flatMapCompletable if (
                    state?.availableOperations.orEmpty()
                        .contains(SourceState.Operation.Seek)
                    && currentPosition > skipThresholdMs
                ) {
                    // Position 0 restarts the current item.
                    client.postSeekTo(request = IPCPlaybackPosition.SetPosition(0))
                } else {
                    // Also taken when the group has no active source state, since the operations
                    // set is then empty.
                    client.postPrevious()
                }
            }
    }

    /**
     * Sends the absolute position as given; unlike seekBy there is no clamping to the item
     * duration.
     */
    override fun seekTo(groupId: UUID, positionMs: Int): Completable {
        // Fails through the Completable if the group has no client.
        return getGroupClient(groupId)
            .flatMapCompletable { client ->
                client.postSeekTo(request = IPCPlaybackPosition.SetPosition(positionMs))
            }
    }

    /**
     * Delegates with a fixed step of 15000 ms and the default threshold of seekBy.
     */
    override fun seekForward(groupId: UUID): Completable {
        // Forward by 15 seconds.
        return seekBy(groupId, 15000)
    }

    /**
     * Delegates with a step of -15000 ms and the default threshold of seekBy.
     */
    override fun seekBackwards(groupId: UUID): Completable {
        // Back by 15 seconds.
        return seekBy(groupId, -15000)
    }

    /**
     * Relative seek that turns into previous or next near the start or end of the item, and
     * otherwise clamps the target into the item's duration.
     */
    override fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int): Completable {
        // Unlike previous, this needs both an active source state and a known position, and errors
        // when either is missing.
        return getGroupClient(groupId)
            .flatMapCompletable { client ->
                val state = activeSourceByGroup[groupId]
                    ?: throw IllegalArgumentException("Group $groupId has no active source")
                // The position comes from onPlaybackPositionChanged, which copies it into the
                // state roughly once per second.
                val currentPosition = state.playbackPosition
                    ?: throw IllegalArgumentException(
                        "Active source ${state.info.id} has no playback position info"
                    )

                // Backward seek close to the start goes to the previous item, for example position
                // 2000 with threshold 3000.
                if (
                    seekAmountMs < 0 &&
                    currentPosition < skipThresholdMs
                ) {
                    // Returned early, so no seek request is sent.
                    return@flatMapCompletable client.postPrevious()
                }

                // Without a known duration the upper bound is Int.MAX_VALUE, so a forward seek is
                // only clamped at 0.
                val maxDuration = state.metadata?.duration ?: Int.MAX_VALUE
                // Forward seek close to the end skips ahead: with duration 200000 and threshold
                // 3000, positions above 197000 post next.
                if (
                    seekAmountMs > 0 &&
                    currentPosition > maxDuration - skipThresholdMs
                ) {
                    // Returned early, so no seek request is sent.
                    return@flatMapCompletable client.postNext()
                }
                // Example: position 10000, step -15000 gives -5000, clamped to 0; position 190000,
                // step 15000, duration 200000 gives 205000, clamped to 200000.
                val seekPosition = (currentPosition + seekAmountMs).coerceIn(0, maxDuration)
                // Sent as an absolute position.
                return@flatMapCompletable client.postSeekTo(
                    request = IPCPlaybackPosition.SetPosition(seekPosition)
                )
            }
    }

    /**
     * Validates the requested mode against the system's stored rendering modes before sending
     * anything, so it fails until onRenderingModesChanged has stored data for the system.
     */
    override fun setConfiguredRenderingMode(
        systemId: UUID,
        sourceType: Source.Type,
        mode: RenderingModes.Mode
    ): Completable {
        // All checks run at subscription; each thrown exception becomes the Completable's error
        // and no request is posted.
        return Completable.defer {
            // Requires rendering mode data for the system.
            val configuration = renderingModes[systemId]?.configurations ?: throw
                IllegalArgumentException(
                    "Could not find the " +
                        "configuration of the system's sources. $sourceType"
                )

            // Requires an entry for this source type within that data.
            val sourceConfiguration = configuration[sourceType] ?: throw
                IllegalArgumentException(
                    "Could not find configuration of $sourceType @ $systemId"
                )

            // Rejects modes missing from the stored availableModes of that source type.
            if (mode !in sourceConfiguration.availableModes) {
                // Thrown before any client lookup, so an invalid mode never reaches the device.
                throw IllegalArgumentException(
                    "The mode $mode is not configurable for $sourceType"
                )
            }
            // A source type with no IPC string cannot be addressed in the request, so it is
            // rejected here.
            val sourceIdentifier = sourceType.toIpcModel() ?: throw IllegalArgumentException(
                "Could not find " + "the string associated with the source type $sourceType"
            )

            // A map with a single entry, so only this source type's rendering mode is changed.
            val configurationUpdate =
                IPCSourceConfiguration.SetSourceConfiguration(
                    renderingModesPerSourceType = mapOf(
                        sourceIdentifier to IPCSourceConfiguration.SetSourceConfiguration
                            .Configuration(mode.toIpcModel())
                    )
                )

            // The system client is resolved last, after validation.
            val client = deviceManager.requireSystemClient(systemId)
            // The outcome of this post is the outcome of the returned Completable.
            client.postSourceConfiguration(request = configurationUpdate)
        }
    }

    /**
     * Sets the group's current rendering mode directly, without the checks done by
     * setConfiguredRenderingMode.
     */
    override fun setRenderingMode(groupId: UUID, mode: RenderingModes.Mode): Completable {
        // Lookup deferred to subscription; a missing group client becomes an error.
        return Completable.defer {
            val client = deviceManager.requireGroupClient(groupId)
            return@defer client.postRenderingMode(
                request = IPCRenderingMode.SetRenderingMode(mode.toIpcModel())
            )
        }
    }

    /**
     * Node-level request: requireNodeClient yields the client and the location string for the
     * node.
     */
    override fun startBluetoothDiscoverability(nodeId: UUID): Completable {
        // Lookup deferred to subscription; a failure becomes an error.
        return Completable.defer {
            // The destructured location string is passed on with the request.
            val (client, node) = deviceManager.requireNodeClient(nodeId)
            return@defer client.postStartBluetoothAdvertising(node)
        }
    }

    /**
     * Always sends acceptance; there is no call here to send a refusal.
     */
    override fun acceptChromecastTermsOfService(deviceId: UUID): Completable {
        // Lookup deferred to subscription; a missing device client becomes an error.
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            return@defer client.postChromecastStatus(
                request = IPCChromecast.SetTermsOfService(true)
            )
        }
    }

    /**
     * Sends only the sharing flag; the local chromecastStatuses entry changes only when the
     * device's next notification arrives.
     */
    override fun setChromecastDataSharingPolicy(deviceId: UUID, allowed: Boolean): Completable {
        // Lookup deferred to subscription; a missing device client becomes an error.
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            return@defer client.postChromecastStatus(
                request = IPCChromecast.SetDataSharingPolicy(allowed)
            )
        }
    }

    // endregion

    // region Events

    internal fun onTopologyEvent(event: TopologyEvent) {
        // Called on the main thread by topologyWatcher; every other event type is ignored.
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is SystemAdded -> onSystemAdded(event.nodeId)
            is SystemRemoved -> onSystemRemoved(event.nodeId)
            is GroupAdded -> onGroupAdded(event.nodeId)
            is GroupRemoved -> onGroupRemoved(event.nodeId)
            else -> {}
        }
    }

    /**
     * Builds all per-device subscriptions from the device's notification endpoints and stores them
     * as one disposable; the handlers they feed fill the public maps.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        // Only IP control clients are watched; for any other client type, or none, the device gets
        // no throttler and no watchers.
        val client = deviceManager.deviceClients[deviceId] as? IpControlClient ?: return

        // Created here so setVolume can route requests for this device through it until
        // onDeviceRemoved drops it.
        volumeThrottlers[deviceId] = CompletableThrottler(100)

        // Shared group id stream: distinctUntilChanged drops repeats, replay(1) hands the latest
        // id to each new subscriber, and refCount keeps one upstream subscription while at least
        // one watcher is subscribed.
        val groupId =
            client
                .observeEndpoint(SystemsApi.Notifications.systemInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .map { systemInfo -> systemInfo.groupId }
                .distinctUntilChanged()
                .replay(1)
                .refCount()

        // Same sharing pattern as groupId, for the system id, from the same systemInfo endpoint.
        val systemId =
            client
                .observeEndpoint(SystemsApi.Notifications.systemInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .map { systemInfo -> systemInfo.systemId }
                .distinctUntilChanged()
                .replay(1)
                .refCount()

        // Device hosting the active source, with the connected bluetooth peer if any
        val activeSourceInfo =
            client
                .observeEndpoint(GroupsApi.Notifications.activeSource)
                .flatMapMaybe { info ->
                    if (info is IPCActiveSourceInfo) {
                        // An empty or missing name means no peer, so the pair carries null.
                        val peerDeviceName = info.peerDeviceName
                        // The peer is built only from the name; its second argument is null and
                        // both flags are true.
                        val device =
                            if (peerDeviceName.isNullOrEmpty()) {
                                // No peer device name reported.
                                null
                            } else {
                                // Peer built from the reported name.
                                BluetoothConfiguration.PeerDevice(
                                    peerDeviceName,
                                    null,
                                    true,
                                    true
                                )
                            }
                        // Pairs the hosting device id with the peer, so Bluetooth watchers can
                        // decide which node the peer belongs to.
                        Maybe.just(info.source.deviceId to device)
                    } else {
                        // A notification that is not IPCActiveSourceInfo yields a pair without a
                        // peer.
                        Maybe.just(UUID(0L, 0L) to null)
                    }
                }.startWith(UUID(0L, 0L) to null)
                .distinctUntilChanged()

        // combineLatest emits whenever either the group id or the active source changes, once both
        // have emitted; debounce keeps the last pair of each 200 ms burst.
        val activeSourceWatcher =
            Observable
                .combineLatest(
                    groupId,
                    client.observeEndpoint(GroupsApi.Notifications.activeSource)
                ) { groupId, chosenSource ->
                    groupId to chosenSource
                }.debounce(200, TimeUnit.MILLISECONDS)
                .filter { it.first.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (groupId, chosenSource) ->
                    onActiveSourceUpdated(deviceId, groupId, chosenSource)
                }

        // Emits once system id, group id and system volume have all emitted; the group id is
        // carried so the handler can find the active source id for the event.
        val systemVolumeWatcher =
            Observable
                .combineLatest(
                    systemId,
                    groupId,
                    client.observeEndpoint(SoundControlApi.Notifications.systemVolume)
                ) { systemId, groupId, volume ->
                    Triple(systemId, groupId, volume)
                }.debounce(200, TimeUnit.MILLISECONDS)
                .filter { it.first.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (systemId, groupId, volume) ->
                    onSystemVolumeUpdated(systemId, groupId, volume)
                }

        // Same pattern as the system volume watcher for the group volume; the value is stored
        // under the group id.
        val groupVolumeWatcher =
            Observable
                .combineLatest(
                    groupId,
                    client.observeEndpoint(SoundControlApi.Notifications.groupVolume)
                ) { groupId, volume ->
                    groupId to volume
                }.debounce(200, TimeUnit.MILLISECONDS)
                .filter { it.first.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (groupId, volume) ->
                    onGroupVolumeUpdated(groupId, volume)
                }

        // sample keeps the latest pair once per second, and distinctUntilChanged then drops a
        // sample equal to the previous one.
        val playbackPositionWatcher =
            Observable
                .combineLatest(
                    groupId,
                    client.observeEndpoint(GroupsApi.Notifications.playbackPosition)
                ) { groupId, playbackPosition ->
                    groupId to playbackPosition
                }.sample(1000, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (groupId, playbackPosition) ->
                    onPlaybackPositionChanged(groupId, playbackPosition)
                }

        // The seeded start value of activeSourceInfo lets this emit as soon as the device's
        // Bluetooth status arrives, before any active source notification.
        val bluetoothStatusWatcher =
            Observable
                .combineLatest(
                    client.observeEndpoint(DevicesApi.Notifications.bluetooth),
                    activeSourceInfo
                ) { bluetoothStatus, activeSourceInfo ->
                    Triple(bluetoothStatus, activeSourceInfo.first, activeSourceInfo.second)
                }.debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (bluetoothStatus, activeSource, peerDevice) ->
                    onBluetoothStatusChanged(
                        deviceId,
                        bluetoothStatus,
                        peerDevice.takeIf { activeSource == deviceId }
                    )
                }

        // Writes the system's Bluetooth state under the system id and under its leader device id,
        // so the leader's entry can also be written by bluetoothStatusWatcher; the later emission
        // wins.
        val systemBluetoothStatusWatcher =
            Observable
                .combineLatest(
                    client.observeEndpoint(SystemsApi.Notifications.systemInfo),
                    client.observeEndpoint(SystemsApi.Notifications.bluetooth),
                    activeSourceInfo
                ) { systemInfo, bluetoothState, activeSourceInfo ->
                    Triple(systemInfo, bluetoothState, activeSourceInfo)
                }.debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (systemInfo, bluetoothState, activeSourceInfo) ->
                    val systemDevices = systemInfo.devices ?: emptyList()
                    // Device id hosting the active source.
                    val activeSource = activeSourceInfo.first
                    // The peer is kept only when the hosting device belongs to this system.
                    val peerDevice =
                        activeSourceInfo.second
                            ?.takeIf { systemDevices.any { it.deviceId == activeSource } }

                    // The system id comes from the latest systemInfo, not from the shared systemId
                    // stream.
                    onBluetoothStatusChanged(systemInfo.systemId, bluetoothState, peerDevice)
                    // The leader is the first device with isSystemLeader true; a null flag counts
                    // as not leader.
                    val leaderDeviceId = systemDevices.find { it.isSystemLeader == true }?.deviceId
                    // Without a leader only the system entry is updated.
                    if (leaderDeviceId != null) {
                        // Gives the leader device the same state as its system.
                        onBluetoothStatusChanged(leaderDeviceId, bluetoothState, peerDevice)
                    }
                }

        // Every chromecast notification is applied; the handler stores the mapped state and always
        // emits.
        val chromecastStatusWatcher =
            client
                .observeEndpoint(DevicesApi.Notifications.chromecast)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { chromecastStatus ->
                    onChromecastStateChanged(deviceId, chromecastStatus)
                }

        // Shared by the per-source watchers, only emits when the set of source ids changes
        val groupSources =
            client
                .observeEndpoint(GroupsApi.Notifications.sources)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .distinctUntilChanged { sources ->
                    buildSet {
                        // The key built for distinctUntilChanged holds only source ids, so a list
                        // with the same ids but other changed fields is dropped and downstream
                        // watchers keep the IPCSource objects from the last accepted list.
                        for (source in sources.sources) {
                            // Duplicate ids collapse in the set, so they do not affect the
                            // comparison.
                            add(source.sourceId)
                        }
                    }
                }
                .replay(1)
                .refCount()

        // switchMap disposes the per-source subscriptions of the previous list when a new list is
        // accepted and subscribes one latency endpoint per listed source.
        val groupSourceLatencyWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources.map { source ->
                                client
                                    .observeEndpoint(
                                        GroupsApi.Notifications.latency(source.sourceId.toString())
                                    )
                                    .map { latency -> source to latency }
                            }
                        )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, latency) ->
                    onSourceLatencyChanged(deviceId, source, latency)
                }

        // Device-wide input configuration; the handler emits only when the mapped model differs
        // from the stored one.
        val inputConfigurationWatcher =
            client
                .observeEndpoint(DevicesApi.Notifications.inputConfiguration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ipcInputConfiguration ->
                    onInputConfigurationChanged(deviceId, ipcInputConfiguration)
                }

        // Only sources whose generic type has the Physical category get an auto-switch
        // subscription.
        val groupAutoSwitchWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources
                                .filter { source ->
                                    source.type.toGenericSourceType().category == Source.Category.Physical
                                }
                                .map { source ->
                                    client
                                        .observeEndpoint(
                                            GroupsApi.Notifications.autoSwitch(source.sourceId.toString())
                                        )
                                        .map { autoSwitch -> source to autoSwitch }
                                }
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, autoSwitchState) ->
                    onAutoSwitchChanged(source, autoSwitchState)
                }

        // One adaptive volume level subscription per listed source, rebuilt on each accepted list.
        val adaptiveVolumeLevelWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources.map { source ->
                                client
                                    .observeEndpoint(
                                        GroupsApi.Notifications.adaptiveVolumeLevelSetting(source.sourceId.toString())
                                    )
                                    .map { adaptiveVolumeLevel -> source to adaptiveVolumeLevel }
                            }
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, adaptiveVolumeLevel) ->
                    onAdaptiveVolumeLevelStateChanged(deviceId, source.sourceId, adaptiveVolumeLevel)
                }

        // One night mode subscription per listed source, rebuilt on each accepted list.
        val nightModeWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources.map { source ->
                                client
                                    .observeEndpoint(
                                        GroupsApi.Notifications.nightMode(source.sourceId.toString())
                                    )
                                    .map { nighModeState -> source to nighModeState }
                            }
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, nighModeState) ->
                    onNightModeStateChanged(deviceId, source.sourceId, nighModeState)
                }

        // One pre-out subscription per listed source, rebuilt on each accepted list.
        val preAmplificationOutputWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources.map { source ->
                                client
                                    .observeEndpoint(
                                        GroupsApi.Notifications.preOutControl(source.sourceId.toString())
                                    )
                                    .map { preAmplificationOutputState -> source to preAmplificationOutputState }
                            }
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, preOutControlState) ->
                    onPreOutControlChanged(deviceId, source.sourceId, preOutControlState)
                }

        // Only sources whose generic type is Phono1 or Phono2 are watched here; other sources get
        // no phono subscription.
        val phonoInputSettingsWatcher =
            groupSources
                .switchMap { sourceList ->
                    Observable
                        .merge(
                            sourceList.sources
                                .filter { source ->
                                    source.type.toGenericSourceType() == Source.Type.Phono1 ||
                                        source.type.toGenericSourceType() == Source.Type.Phono2
                                }
                                .map { source ->
                                    client
                                        .observeEndpoint(
                                            GroupsApi.Notifications.phonoInputSettings(source.sourceId.toString())
                                        )
                                        .map { phonoInputSettingsState ->
                                            source to phonoInputSettingsState
                                        }
                                }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (source, phonoInputSettings) ->
                    onPhonoInputSettingsChanged(deviceId, source.sourceId, phonoInputSettings)
                }

        // Each device info notification updates this device's playback target entry.
        val deviceInfoWatcher =
            client
                .observeEndpoint(DevicesApi.Notifications.deviceInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { deviceInfo -> onPlaybackTargetChanged(deviceId, deviceInfo.playbackTarget) }

        // Holds every subscription built above except the shared groupId, systemId,
        // activeSourceInfo and groupSources streams, which stay connected only through these
        // subscribers; disposing the composite ends them all.
        clientSourceWatchers[deviceId] =
            CompositeDisposable(
                activeSourceWatcher,
                bluetoothStatusWatcher,
                systemBluetoothStatusWatcher,
                chromecastStatusWatcher,
                deviceInfoWatcher,
                groupVolumeWatcher,
                inputConfigurationWatcher,
                groupSourceLatencyWatcher,
                groupAutoSwitchWatcher,
                playbackPositionWatcher,
                adaptiveVolumeLevelWatcher,
                nightModeWatcher,
                phonoInputSettingsWatcher,
                preAmplificationOutputWatcher,
                systemVolumeWatcher
            )
    }

    /**
     * A null target removes the entry instead of storing null.
     */
    private fun onPlaybackTargetChanged(deviceId: UUID, playbackTarget: UUID?) {
        // Stored under the device id.
        if (playbackTarget != null) {
            playbackTargets[deviceId] = playbackTarget
        } else {
            playbackTargets.remove(deviceId)
        }

        // Emitted on every notification, whether or not the target changed; only the device id is
        // filled in.
        observe.onNext(PlaybackTargetChanged(null, null, deviceId))
    }

    /**
     * Maps the chromecast notification to Enabled with the sharing flag once terms are accepted,
     * otherwise to Disabled.
     */
    private fun onChromecastStateChanged(deviceId: UUID, ipcState: IPCChromecast) {
        // The sharing flag is kept only in the Enabled case.
        if (ipcState.termsAccepted) {
            chromecastStatuses[deviceId] =
                ChromecastState.Enabled(isDataSharingAllowed = ipcState.allowDataSharing)
        } else {
            chromecastStatuses[deviceId] = ChromecastState.Disabled
        }

        // Emitted on every notification, with no check for change.
        observe.onNext(ChromecastStateChanged(deviceId))
    }

    /**
     * Disposes the device's watchers and drops its per-device entries.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        // Disposing first stops further notifications from reaching the handlers and writing
        // entries back into the maps.
        clientSourceWatchers.disposeAndRemove(deviceId)
        // Only the device's own Bluetooth entry is removed; system-level entries remain under the
        // system id.
        bluetoothConfigurations.remove(deviceId)
        // Later setVolume calls for this device send requests without a throttler.
        volumeThrottlers.remove(deviceId)
        // Also drops the device's playback target.
        playbackTargets.remove(deviceId)

        // filter builds a separate list, so removing entries from the map while looping over it is
        // allowed.
        for (source in auxConfigurations.values.filter { it.deviceId == deviceId }) {
            // Entries are keyed by source id, so each one found for the device is removed by that
            // key.
            auxConfigurations.remove(source.sourceId)
        }

        // Announces the removed Bluetooth entry so listeners re-read it.
        observe.onNext(BluetoothConfigurationChanged(deviceId))
    }

    /**
     * Starts a watch job for the system whose callback stores each rendering modes value for that
     * system.
     */
    private fun onSystemAdded(systemId: UUID) {
        // Storing the job under the system id lets onSystemRemoved cancel it.
        watchJobs[systemId] = observeIpControlSystem(TAG, systemId, deviceManager, topologyManager) {
            // Each new rendering modes value is forwarded with the system id.
            observeRenderingModes { newState ->
                onRenderingModesChanged(systemId, newState)
            }
        }
    }

    /**
     * Cancels the system job and drops the system's stored data; no event is emitted for the
     * removal.
     */
    private fun onSystemRemoved(systemId: UUID) {
        // remove returns the job, so an unknown id skips the cancel.
        watchJobs.remove(systemId)?.cancel()
        // setConfiguredRenderingMode fails for this system from now on.
        renderingModes.remove(systemId)
        // Drops the system's stored volume.
        volumeByNode.remove(systemId)
    }

    /**
     * Starts a watch job for the group whose callback replaces the group's source list.
     */
    private fun onGroupAdded(groupId: UUID) {
        // Stored under the group id so onGroupRemoved can cancel it.
        watchJobs[groupId] = observeIpControlGroup(TAG, groupId, deviceManager, topologyManager) {
            // Every reported list goes through the diff in onSourceListUpdated.
            observeAvailableSources { availableSources ->
                onSourceListUpdated(groupId, availableSources)
            }
        }
    }

    /**
     * Cancels the group job and clears the group's state, emitting events so listeners drop the
     * group's sources and active source.
     */
    private fun onGroupRemoved(groupId: UUID) {
        // An unknown id skips the cancel.
        watchJobs.remove(groupId)?.cancel()
        // Events are sent only if the group had a stored list.
        sourcesByGroup.remove(groupId)?.let { itemsToDelete ->
            Timber.tag(TAG).i("Cleared sources of $groupId")

            // One removal event per source that was listed.
            for (source in itemsToDelete) {
                observe.onNext(SourceRemovedFromGroup(source.id, groupId))
            }
        }

        // The active source event is sent only if a state was stored.
        if (activeSourceByGroup.remove(groupId) != null) {
            Timber.tag(TAG).i("Cleared active source of $groupId")
            // Uses emptyUUID as the source id, as onActiveSourceUpdated does when the active
            // source goes away.
            observe.onNext(ActiveSourceChanged(emptyUUID(), groupId))
        }

        // Drops the group's stored volume without an event.
        volumeByNode.remove(groupId)
    }

    /**
     * Replaces the stored list and emits one event per source id that left or joined, compared as
     * id sets.
     */
    private fun onSourceListUpdated(groupId: UUID, newList: List<Source>) {
        // Ids of the incoming list.
        val sourceIds = newList.map(Source::id).toSet()
        // put returns the previous list or null, and orEmpty turns null into an empty list, so the
        // first list reports every source as added.
        val oldSourcesIds =
            sourcesByGroup
                .put(groupId, newList)
                .orEmpty()
                .map(Source::id)
                .toSet()

        // Example: old ids A and B, new ids B and C give removed A and added C; B gets no event.
        val removedSources = oldSourcesIds - sourceIds
        // Sources now present that were not before.
        val addedSources = sourceIds - oldSourcesIds

        // Logged on every update, even when nothing changed.
        Timber.tag(TAG).i("Updated source list of $groupId")

        // Removal events are sent before addition events.
        for (removedSource in removedSources) {
            Timber.tag(TAG).i("Removed source from $groupId: $removedSource")
            // One event per source id that left the group.
            observe.onNext(SourceRemovedFromGroup(removedSource, groupId))
        }
        // Addition events follow removals.
        for (addedSource in addedSources) {
            Timber.tag(TAG).i("New source added to $groupId: $addedSource")
            // One event per source id that joined the group.
            observe.onNext(SourceAddedToGroup(addedSource, groupId))
        }
    }

    /**
     * Any notification that is not IPCActiveSourceInfo means the group has no active source.
     */
    private fun onActiveSourceUpdated(deviceId: UUID, groupId: UUID, ipcState: IPCActiveSource) {
        // Clears the group's active source and emits only when a state was stored.
        if (ipcState !is IPCActiveSourceInfo) {
            // An event is sent only on an actual change.
            if (activeSourceByGroup.remove(groupId) != null) {
                Timber.tag(TAG).i("Active source of $groupId changed to null")
                // Uses emptyUUID as the source id for the cleared active source.
                observe.onNext(ActiveSourceChanged(emptyUUID(), groupId))
            }
            // Nothing is stored for a group without an active source.
            return
        }

        // The previous state supplies the playback position, which is refreshed by a separate
        // stream, and the id used for change detection.
        val oldState = activeSourceByGroup[groupId]
        // Null before the first position sample, or when there was no previous state.
        val currentPosition = oldState?.playbackPosition
        // The cover art URL needs the client's host and base path; with no IP control client it is
        // null.
        val client = deviceManager.deviceClients[deviceId] as? IpControlClient
        // The IPC state is combined with the carried-over position and the cover art URL into one
        // generic state.
        val nextState = toGenericModel(
            ipcModel = ipcState,
            playbackPosition = currentPosition,
            coverArtUrl = client?.let {
                "http://${it.host}${it.basePath}groups/current/sources/current/coverArt"
            }
        )

        // Replaces the stored state even when the source id is unchanged.
        activeSourceByGroup[groupId] = nextState

        // ActiveSourceChanged is sent only when the source id differs, including the first time a
        // group gets an active source.
        if (oldState?.info?.id != nextState.info.id) {
            Timber.tag(TAG).i("Active source of $groupId changed to $nextState")
            // Carries the new source id and the group id.
            observe.onNext(ActiveSourceChanged(nextState.info.id, groupId))
        }
        // SourceChanged is sent on every update, so listeners re-read metadata for the same
        // source.
        observe.onNext(SourceChanged(nextState.info.id, groupId))
    }

    /**
     * Stores the latency for a source, creating the configuration on first sight; it needs the
     * device to be known in order to put the group id in the event.
     */
    private fun onSourceLatencyChanged(deviceId: UUID, source: IPCSource, latency: IPCLatency) {
        // Returns without storing when the device is missing or not a Device.
        val group = deviceManager.devices[deviceId] as? Device ?: return
        // An existing configuration is copied with only the latency changed; otherwise a new one
        // takes the multiroom flag from the source's generic type.
        this@SourceManagerIPC.sourceConfigurations[source.sourceId] =
            this.sourceConfigurations[source.sourceId]?.copy(latency = latency.toGenericModel())
                ?: SourceConfiguration(
                    latency = latency.toGenericModel(),
                    supportsMultiroom = source.type.toGenericSourceType().supportsMultiroom
                )
        // Emitted on every latency notification, with no check for change.
        observe.onNext(
            SourceConfigurationChanged(
                sourceId = source.sourceId,
                groupId = group.groupId
            )
        )
    }

    /**
     * Applies a device's input configuration and emits only on change.
     */
    private fun onInputConfigurationChanged(deviceId: UUID, status: IPCInputConfiguration) {
        // Mapped to the generic model before comparing.
        val model = status.toGenericModel()

        // put returns the previous value, so the comparison is made against the old model; the
        // first value always differs from null and emits.
        if (model != manoloConfigurations.put(deviceId, model)) {
            // Logs only real changes.
            Timber.tag(TAG).i("Input configuration changed for $deviceId: $model")
            // Keyed by device id, not source id.
            observe.onNext(ManoloConfigurationChanged(deviceId))
        }
    }

    /**
     * Stores a source's auto-switch state, keyed by source id.
     */
    private fun onAutoSwitchChanged(source: IPCSource, model: IPCAutoSwitch) {
        // The source id keys the map entry and the event.
        val sourceId = source.sourceId

        // A stored Generic entry is copied with the new auto-switch value; a missing entry, or one
        // of another subtype, is replaced by a new Generic entry.
        auxConfigurations[sourceId] =
            (auxConfigurations[sourceId] as? AuxConfiguration.Generic)?.copy(
                autoswitch = toGenericModel(local = model, enabled = model.enabled)
            )
                ?: AuxConfiguration.Generic(
                    sourceId = sourceId,
                    deviceId = source.deviceId,
                    autoswitch = toGenericModel(local = model, enabled = model.enabled)
                )

        // Emitted on every notification, with no check for change.
        observe.onNext(AuxConfigurationEvent.Changed(sourceId, source.deviceId))
    }

    /**
     * Stores phono settings for a source; like the other per-source handlers, it needs the device
     * to be known in order to put the group id in the event.
     */
    private fun onPhonoInputSettingsChanged(
        deviceId: UUID,
        sourceId: UUID,
        ipcPhonoInputSettings: IPCPhonoInputSettings
    ) {
        // Returns without storing when the device is missing or not a Device.
        val node = deviceManager.devices[deviceId] as? Device ?: return
        // Overwrites any previous value for the source.
        phonoInputSettings[sourceId] = ipcPhonoInputSettings.toGenericModel()

        // Emitted on every notification, with no check for change.
        observe.onNext(
            PhonoInputSettingsChanged(
                sourceId = sourceId,
                groupId = node.groupId
            )
        )
    }

    /**
     * Stores the pre-out state for a source after the same device check.
     */
    private fun onPreOutControlChanged(
        deviceId: UUID,
        sourceId: UUID,
        ipcPreAmplificationOutput: IPCPreAmplificationOutput
    ) {
        // Returns without storing when the device is missing or not a Device.
        val node = deviceManager.devices[deviceId] as? Device ?: return

        // Overwrites any previous value for the source.
        preAmplificationOutputStates[sourceId] = ipcPreAmplificationOutput.toGenericModel()

        // Emitted on every notification, with no check for change.
        observe.onNext(
            PreAmplificationOutputStateChanged(
                sourceId = sourceId,
                groupId = node.groupId
            )
        )
    }

    /**
     * Stores the adaptive volume level for a source after the same device check.
     */
    private fun onAdaptiveVolumeLevelStateChanged(
        deviceId: UUID,
        sourceId: UUID,
        ipcAdaptiveVolumeLevel: IPCAdaptiveVolumeLevel
    ) {
        // Returns without storing when the device is missing or not a Device.
        val device = deviceManager.devices[deviceId] as? Device ?: return

        // Overwrites any previous value for the source.
        adaptiveVolumeLevelStates[sourceId] = ipcAdaptiveVolumeLevel.toGenericModel()

        // Emitted on every notification, with no check for change.
        observe.onNext(
            AdaptiveVolumeLevelStateChanged(
                sourceId = sourceId,
                groupId = device.groupId
            )
        )
    }

    /**
     * Stores the night mode for a source after the same device check.
     */
    private fun onNightModeStateChanged(deviceId: UUID, sourceId: UUID, ipcNightMode: IPCNightMode) {
        // Returns without storing when the device is missing or not a Device.
        val device = deviceManager.devices[deviceId] as? Device ?: return

        // Overwrites any previous value for the source.
        nightModeStates[sourceId] = ipcNightMode.toGenericModel()

        // Emitted on every notification, with no check for change.
        observe.onNext(
            NighModeStateChanged(
                sourceId = sourceId,
                groupId = device.groupId
            )
        )
    }

    /**
     * Stores the system volume under the system id; the group id is used only to find the active
     * source id for the event.
     */
    private fun onSystemVolumeUpdated(systemId: UUID, groupId: UUID, volume: IPCVolume) {
        // With no active source for the group, the id comes from orEmpty on null.
        val sourceId = activeSourceByGroup[groupId]?.info?.id.orEmpty()
        // Stored even when the value is unchanged.
        volumeByNode[systemId] = volume.volume
        // The event names the system as the node.
        observe.onNext(VolumeChanged(sourceId, systemId, volume.volume))
    }

    /**
     * Same as the system variant but keyed and reported by group id.
     */
    private fun onGroupVolumeUpdated(groupId: UUID, volume: IPCVolume) {
        // With no active source, the id comes from orEmpty on null.
        val sourceId = activeSourceByGroup[groupId]?.info?.id.orEmpty()
        // Stored even when the value is unchanged.
        volumeByNode[groupId] = volume.volume
        // The event names the group as the node.
        observe.onNext(VolumeChanged(sourceId, groupId, volume.volume))
    }

    /**
     * Copies the sampled position into the group's active source state; seekBy and previous read
     * it from there.
     */
    private fun onPlaybackPositionChanged(groupId: UUID, playbackPosition: IPCPlaybackPosition) {
        // Positions for a group without a stored active source are dropped.
        val activeSourceState = activeSourceByGroup[groupId] ?: return

        // No event is emitted, so listeners must read the map to see the new position.
        activeSourceByGroup[groupId] =
            activeSourceState.copy(playbackPosition = playbackPosition.position)
    }

    /**
     * Builds the Bluetooth configuration for a node and emits only when it differs from the stored
     * one.
     */
    private fun onBluetoothStatusChanged(
        nodeId: UUID,
        ipcState: IPCBluetooth,
        peerDevice: BluetoothConfiguration.PeerDevice?
    ) {
        // Advertising is true only for the On status; the peer comes from the caller.
        val nextState =
            BluetoothConfiguration(
                isAdvertising = ipcState.advertisingStatus == IPCBluetooth.AdvertisingStatus.On,
                peerDevice = peerDevice
            )

        // put returns the previous value, so equal repeats from the two Bluetooth watchers emit
        // nothing.
        if (bluetoothConfigurations.put(nodeId, nextState) != nextState) {
            // Carries only the node id.
            observe.onNext(BluetoothConfigurationChanged(nodeId))
        }
    }

    /**
     * Stores a system's rendering modes and always emits.
     */
    private fun onRenderingModesChanged(systemId: UUID, newState: RenderingModes) {
        // Logged on every update.
        Timber.tag(TAG).i("Rendering modes of $systemId changed to $newState")
        // setConfiguredRenderingMode validates against this value.
        renderingModes[systemId] = newState
        // Emitted with no check for change.
        observe.onNext(RenderingModesChanged(systemId))
    }

    // endregion

    private fun getGroupClient(groupId: UUID): Single<IpControlClient> {
        // fromCallable defers the lookup to subscription, and an exception from requireGroupClient
        // becomes the Single's error.
        return Single.fromCallable { deviceManager.requireGroupClient(groupId) }
    }

    /**
     * Resolves a node id to a client plus the location string sent with volume requests.
     */
    private fun getNodeClient(nodeId: UUID): Single<Pair<IpControlClient, String>> {
        // Runs at subscription; each failure becomes the Single's error.
        return Single.fromCallable {
            // Groups are checked first, so an id present in both maps is treated as a group.
            when {
                // Group ids take the group client and the groups location.
                topologyManager.groups.containsKey(nodeId) -> {
                    // Pairs the client with the groups location.
                    deviceManager.requireGroupClient(nodeId) to GROUPS_LOCATION
                }
                // System ids take the system client and the systems location.
                topologyManager.systems.containsKey(nodeId) -> {
                    // Pairs the client with the systems location.
                    deviceManager.requireSystemClient(nodeId) to SYSTEMS_LOCATION
                }
                else -> throw IllegalStateException("Node $nodeId must be a group or a system")
            }
        }
    }

    /**
     * Resolves a source to the client of the group whose stored list contains it, the same search
     * setLatency makes inline.
     */
    private fun getSourceClient(sourceId: UUID): Single<IpControlClient> {
        // Runs at subscription, so it reads sourcesByGroup as it is then.
        return Single.fromCallable {
            // The first group in map order that lists the source wins; with no match, the thrown
            // exception becomes the Single's error.
            val groupId =
                sourcesByGroup.entries
                    .find { (_, sources) ->
                        sources.isNotEmpty() &&
                            sources.any { source ->
                                source.id == sourceId
                            }
                    }
                    ?.key ?: throw IllegalArgumentException("Could not find source $sourceId")

            // A missing client for the found group also becomes the Single's error.
            deviceManager.requireGroupClient(groupId)
        }
    }
}
