/*
 * Builds the tutorial screen's state for one source type and topology node, and keeps that node's
 * Bluetooth device discoverable while a screen is attached. attach stores the view, type and node
 * id, then fills every TutorialUiState field through per-type when mappings. Those mappings read
 * the stored fields through the group, system and nodeName getters. For Bluetooth, attach also
 * starts discoverability subscriptions, which stay in watchers until detach disposes them and
 * drops the view. onClickClose turns the stored node into a group id before asking the view to
 * open the player controller.
 */
package io.zalvaro.blaze.home.sources.tutorial

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.isAppInstalled as isExternalAppInstalled
import io.zalvaro.blaze.common.resources.wording.getGroupName
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.lightmyfire.core.source.BluetoothConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class TutorialPresenterImp constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val resourcesProvider: ResourcesProvider,
    private val application: BlazeApplication
) : TutorialPresenter {

    /**
     * Subscriptions started by attach, kept so detach can dispose all of them at once.
     */
    private val watchers = mutableListOf<Disposable>()
    /**
     * Null before attach and after detach; onClickClose and getTutorialActions then return early.
     */
    private var view: TutorialScreen? = null

    private var nodeId: UUID? = null
    private var sourceType: Source.Type? = null

    override fun attach(view: TutorialScreen, sourceType: Source.Type, nodeId: UUID) {
        // The view, type and node id must be stored before the state is built. getTutorialActions
        // returns null without a view, and nodeName and bluetoothDeviceId read the stored node id
        // and type.
        this.view = view
        this.sourceType = sourceType
        this.nodeId = nodeId
        view.updateState(
            TutorialUiState(
                iconLogoId = getTutorialIcon(sourceType),
                logoText = getTutorialLogoText(sourceType),
                headline = getTutorialHeadline(sourceType),
                description = getTutorialSubtitle(sourceType),
                instructions = getTutorialInstructions(sourceType),
                actions = getTutorialActions(sourceType),
            )
        )

        // No other type subscribes to anything. The Bluetooth path also does nothing when no
        // Bluetooth device is found for the node.
        if (sourceType == Source.Type.Bluetooth) {
            startBtDiscoveryWhenBtSourceType()
        }
    }

    override fun detach() {
        // Dispose first, then clear, so a later attach starts with an empty list.
        watchers.forEach { it.dispose() }
        watchers.clear()
        view = null
    }

    override fun onClickClose() {
        val view = view ?: return
        val id = nodeId.orEmpty()

        // A configured group id opens directly. A configured system id opens the first configured
        // group whose systemIds contains it. Any other id, or a system in no group, leaves the
        // screen as it is.
        if (topologyManager.configuredGroups.containsKey(id)) {
            view.launchPlayerController(id)
        } else if (topologyManager.configuredSystems.containsKey(id)) {
            topologyManager.configuredGroups.values
                .find { group -> group.systemIds.contains(id) }
                ?.id
                ?.let { view.launchPlayerController(it) }
        }
    }

    /**
     * Looked up in the full groups map, not configuredGroups. It is null when no node id is stored
     * or the id is not a group.
     */
    private val group: Group?
        get() = nodeId?.let { topologyManager.groups[it] }

    private val system: io.zalvaro.lightmyfire.core.topology.model.System?
        get() = nodeId?.let { topologyManager.systems[it] }

    /**
     * Only for Bluetooth: takes the host device ids of every Bluetooth source across all groups
     * and returns the first that belongs to the current system. For example, with system devices
     * {A, B} and Bluetooth sources hosted on C then B, the result is B. It is null for other types
     * or when the node is not a system.
     */
    private val bluetoothDeviceId: UUID?
        get() = if (sourceType == Source.Type.Bluetooth) {
            // When the node is not a system, this set is empty, so no device matches and the
            // result is null.
            val groupDeviceIds = system?.devices?.keys.orEmpty()
            val bluetoothSources = sourceManager.sourcesByGroup.values.flatten()
                .filter { source -> source.type == Source.Type.Bluetooth }
            val bluetoothSourceDeviceIds = bluetoothSources.map { source -> source.hostDeviceId }

            bluetoothSourceDeviceIds.firstOrNull(groupDeviceIds::contains)
        } else {
            null
        }

    /**
     * Null when there is no Bluetooth device or the source manager holds no configuration for it.
     */
    private val deviceBluetoothConfiguration: BluetoothConfiguration?
        get() = bluetoothDeviceId?.let { deviceId ->
            sourceManager.bluetoothConfigurations[deviceId]
        }

    private val nodeName: String
        get() {
            val groupName = group?.let { topologyManager.getGroupName(it.id) }
            val systemName = system?.name

            // The group name wins over the system name; an empty string is returned when the node
            // is neither.
            return groupName ?: systemName ?: ""
        }

    private fun startBtDiscoveryWhenBtSourceType() {
        // The device id is captured once here, while the filter recomputes bluetoothDeviceId on
        // every event.
        val deviceId = bluetoothDeviceId ?: return

        // A single initial request. onErrorComplete turns a failure into completion, so it does
        // not reach a subscribe that has no error handler.
        watchers += sourceManager.startBluetoothDiscoverability(deviceId)
            .onErrorComplete()
            .subscribe()

        // Requests discoverability again each time an event shows the device stopped advertising.
        // Completing the inner request on error keeps flatMapCompletable, and with it the whole
        // watch, alive after a failed attempt.
        watchers += sourceManager.observe
            .filter(::getHasBluetoothAdvertisementStopped)
            .flatMapCompletable {
                sourceManager.startBluetoothDiscoverability(deviceId)
                    .onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun getTutorialInstructionBySystemSize(
        instructionStringResMultiRoom: Int,
        instructionStringResSoloSystem: Int,
        instructionNumber: Int
    ): TutorialInstruction {
        // Counts the systems in the node's group. A node that is a system, not a group, yields 0,
        // so a group of 3 systems gets the multiroom text and a lone system gets the solo text.
        val systemCount = group?.systemIds.orEmpty().size
        val instruction = if (systemCount > 1) {
            resourcesProvider.getString(instructionStringResMultiRoom, nodeName)
        } else {
            resourcesProvider.getString(instructionStringResSoloSystem, nodeName)
        }
        return TutorialInstruction(instructionNumber, instruction)
    }

    /**
     * Types without a drawable yield null; UPnP gets text instead, through getTutorialLogoText.
     */
    private fun getTutorialIcon(tutorialIcon: Source.Type): Int? =
        when (tutorialIcon) {
            Source.Type.SpotifyConnect -> R.drawable.ico_spotify_logo
            Source.Type.Bluetooth -> R.drawable.ico_bluetooth_logo
            Source.Type.Chromecast -> R.drawable.ico_google_cast_white_logo
            Source.Type.TidalConnect -> R.drawable.ico_tidal_connect_logo
            Source.Type.Audirvana -> R.drawable.ico_audirvana_logo
            Source.Type.RAAT -> R.drawable.ico_roon_logo
            else -> null
        }

    private fun getTutorialLogoText(tutorialLogoText: Source.Type): String? =
        when (tutorialLogoText) {
            Source.Type.UPnP -> resourcesProvider.getString(R.string.source_upnp)
            else -> null
        }

    /**
     * Only one source type has a headline; all others leave it null.
     */
    private fun getTutorialHeadline(tutorialHeadline: Source.Type): String? =
        when (tutorialHeadline) {
            Source.Type.SpotifyConnect -> resourcesProvider.getString(R.string.systemControler_tutorialsSpotify_headline)
            else -> null
        }

    /**
     * Tidal names itself through a fixed resource, while Audirvana passes the type itself to the
     * wording getString overload. Types not listed get no description.
     */
    private fun getTutorialSubtitle(tutorialSubtitle: Source.Type): String? =
        when (tutorialSubtitle) {
            Source.Type.SpotifyConnect -> resourcesProvider.getString(R.string.systemControler_tutorialsSpotify_description)
            Source.Type.Bluetooth -> resourcesProvider.getString(R.string.systemControler_tutorialsBt_description, nodeName)
            Source.Type.TidalConnect -> resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_description, resourcesProvider.getString(R.string.source_tidal))
            Source.Type.Audirvana -> resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_description, resourcesProvider.getString(tutorialSubtitle))
            Source.Type.RAAT -> resourcesProvider.getString(R.string.systemControler_tutorialsRoon_description)
            Source.Type.UPnP -> resourcesProvider.getString(R.string.systemControler_tutorialsUpnp_description)
            else -> null
        }

    /**
     * The returned steps are numbered from 1. For UPnP and every type not listed, step 3 depends
     * on how many systems are in the group. The fallback branch names the source through its
     * type's wording.
     */
    private fun getTutorialInstructions(tutorialInstructions: Source.Type): List<TutorialInstruction> =
        when (tutorialInstructions) {
            Source.Type.SpotifyConnect -> emptyList()
            Source.Type.Bluetooth -> {
                listOf(
                    TutorialInstruction(1, resourcesProvider.getString(R.string.systemControler_tutorialsBt_instruction1)),
                    TutorialInstruction(2, resourcesProvider.getString(R.string.systemControler_tutorialsBt_instruction2, nodeName)),
                    TutorialInstruction(3, resourcesProvider.getString(R.string.systemControler_tutorialsBt_instruction3))
                )
            }
            Source.Type.TidalConnect -> {
                listOf(
                    TutorialInstruction(1, resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_instruction1, resourcesProvider.getString(R.string.source_tidal))),
                    TutorialInstruction(2, resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_instruction2)),
                    TutorialInstruction(3, resourcesProvider.getString(R.string.systemControler_tutorialsTidalConnect_instruction3)),
                    TutorialInstruction(4, resourcesProvider.getString(R.string.systemControler_tutorialsTidalConnect_instruction4, nodeName))
                )
            }
            Source.Type.UPnP -> {
                listOf(
                    TutorialInstruction(1, resourcesProvider.getString(R.string.systemControler_tutorialsUpnp_instruction1)),
                    TutorialInstruction(2, resourcesProvider.getString(R.string.systemControler_tutorialsUpnp_instruction2)),
                    getTutorialInstructionBySystemSize(
                        R.string.systemControler_tutorialsUpnp_instruction3_multiroom,
                        R.string.systemControler_tutorialsUpnp_instruction3,
                        3
                    )
                )
            }
            else -> {
                listOf(
                    TutorialInstruction(1, resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_instruction1, resourcesProvider.getString(tutorialInstructions))),
                    TutorialInstruction(2, resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_instruction2)),
                    getTutorialInstructionBySystemSize(
                        R.string.systemControler_tutorialsGeneric_instruction3_multiroom,
                        R.string.systemControler_tutorialsGeneric_instruction3,
                        3
                    )
                )
            }
        }

    /**
     * Types with no mapped external app report false. Bluetooth and Chromecast, for example, reach
     * the generic branch below with the download title.
     */
    private fun Source.Type.isAppInstalled(): Boolean {
        val app = when (this) {
            Source.Type.SpotifyConnect -> ExternalApps.spotify
            Source.Type.TidalConnect -> ExternalApps.tidal
            Source.Type.Audirvana -> ExternalApps.audirvana
            Source.Type.RAAT -> ExternalApps.roon
            Source.Type.UPnP -> ExternalApps.bubbleUpnp
            else -> return false
        }
        return application.isExternalAppInstalled(app)
    }

    /**
     * Each app-backed type shows an open title when its app is installed and a download title
     * otherwise. Bluetooth always gets the settings title.
     */
    private fun getTutorialActionTitle(tutorialActionTitle: Source.Type): String =
        when (tutorialActionTitle) {
            Source.Type.SpotifyConnect -> {
                if (tutorialActionTitle.isAppInstalled()) {
                    resourcesProvider.getString(R.string.systemControler_tutorialsSpotify_openButton)
                } else {
                    resourcesProvider.getString(R.string.systemControler_tutorialsSpotify_downloadButton)
                }
            }
            Source.Type.Bluetooth -> resourcesProvider.getString(R.string.systemControler_tutorialsBt_settingsButton)
            Source.Type.RAAT -> {
                if (tutorialActionTitle.isAppInstalled()) {
                    resourcesProvider.getString(R.string.systemControler_tutorialsRoon_openButton)
                } else {
                    resourcesProvider.getString(R.string.systemControler_tutorialsRoon_downloadButton)
                }
            }
            Source.Type.UPnP -> {
                if (tutorialActionTitle.isAppInstalled()) {
                    resourcesProvider.getString(R.string.systemControler_tutorialsUpnp_openButton)
                } else {
                    resourcesProvider.getString(R.string.systemControler_tutorialsUpnp_downloadButton)
                }
            }
            else -> {
                if (tutorialActionTitle.isAppInstalled()) {
                    resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_openButton, resourcesProvider.getString(tutorialActionTitle))
                } else {
                    resourcesProvider.getString(R.string.systemControler_tutorialsGeneric_downloadButton, resourcesProvider.getString(tutorialActionTitle))
                }
            }
        }

    /**
     * A link title exists only for two types; all others get no link action.
     */
    private fun getTutorialLinkTitle(tutorialLinkTitle: Source.Type): String? =
        when (tutorialLinkTitle) {
            Source.Type.SpotifyConnect -> resourcesProvider.getString(R.string.systemControler_tutorialsSpotify_footnote)
            Source.Type.RAAT -> resourcesProvider.getString(R.string.systemControler_tutorialsRoon_footnote)
            else -> null
        }

    private fun getTutorialActions(tutorialActions: Source.Type): List<TutorialAction>? {
        // Without an attached view, the state carries null actions rather than an empty list.
        val view = view ?: return null

        // The click handlers capture this local view, not the field, so they call the view that
        // was attached when the state was built.
        val action = TutorialAction.Application(getTutorialActionTitle(tutorialActions)) {
            view.openApplicationBySourceType(tutorialActions)
        }
        val link = getTutorialLinkTitle(tutorialActions)?.let {
            TutorialAction.Link(it) {
                view.openPromotionBySourceType(tutorialActions)
            }
        }

        // The Application action is always present; the Link action follows only when a link title
        // exists.
        return listOfNotNull(action, link)
    }

    // Whether the event reports that the current Bluetooth device stopped advertising its Bluetooth name
    private fun getHasBluetoothAdvertisementStopped(sourceEvent: SourceEvent): Boolean =
        ((sourceEvent is BluetoothConfigurationChanged) &&
            (sourceEvent.deviceId == bluetoothDeviceId) &&
            (deviceBluetoothConfiguration?.isAdvertising == false))
}
