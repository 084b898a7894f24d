/*
 * Builds the Dagger graph that connects the app to devices, along one chain: BonjourBrowser over
 * Android's NsdManager and a shared HTTP client feed ApiProvider and WsLinkProvider, then
 * IpControlProbe, IpControlBrowser and IpControlClientManager, and finally DeviceManager. Most
 * domains (topology, source, audio, hardware, network, installation, update) get an IPC
 * implementation built on DeviceManager and a Meta implementation built on other injected
 * managers. A Merged or combining class then exposes both behind the core interface that consumers
 * inject. Setup scanning, setup management, aux configuration monitors, topology history and user
 * accounts are built on those core interfaces. Every provider except the GroupManager one is
 * @Singleton, so one instance per component is shared by all consumers, and Dagger derives the
 * construction order from the parameter lists.
 */
package io.zalvaro.blaze.dagger.module

import android.content.Context
import android.net.nsd.NsdManager

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.log.KtorIpControlLogger
import io.zalvaro.blaze.installation.DeviceManager as BlazeDeviceManager
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blue.ConfigurationManager as BlueManager
import io.zalvaro.canttouchthis.ConfigurationManager as CTTConfigurationManager
import io.zalvaro.canttouchthis.PowerManager as CTTPowerManager
import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.imaslave4u.ConfigurationManager as ImaSlave4UManager
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager
import io.zalvaro.lightmyfire.android.history.TopologyHistoryDatabase
import io.zalvaro.lightmyfire.android.history.TopologyHistoryManagerRoom
import io.zalvaro.lightmyfire.android.setup.scan.SetupScannerMerged
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManagerMerged
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.wakeonlan.WakeOnLan
import io.zalvaro.lightmyfire.core.common.wakeonlan.WakeOnLanImp
import io.zalvaro.lightmyfire.core.common.websocket.WsLinkProvider
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.HardwareManagerMerged
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.InstallationManagerMerged
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.NetworkManagerMerged
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceManagerMerged
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.TopologyManagerMerged
import io.zalvaro.lightmyfire.core.topology.group.GroupManager
import io.zalvaro.lightmyfire.core.topology.group.GroupManagerImp
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.core.user.data.KtorUserAccountApi
import io.zalvaro.lightmyfire.core.user.data.UserAccountApi
import io.zalvaro.lightmyfire.ipcontrol.assistants.AssistantManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.assistants.alexa.AlexaConfigurationManagerImp
import io.zalvaro.lightmyfire.ipcontrol.audio.AudioSettingsManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProviderImp
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManager
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManagerImp
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientProvider
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientProviderImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.bonjour.BonjourBrowserNsdImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BonjourIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BroadcastIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbe
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbeImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.WhatsUpIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.ktor.newKtorHttpClient
import io.zalvaro.lightmyfire.ipcontrol.common.websocket.WsLinkProviderImp
import io.zalvaro.lightmyfire.ipcontrol.hardware.HardwareManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.installation.InstallationManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.network.NetworkManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManagerImp
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManagerProvider
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManagerProviderImp
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfiguratorProvider
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfiguratorProviderImp
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProvider
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProviderImp
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.BleSetupScanner
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.NetworkSetupScanner
import io.zalvaro.lightmyfire.ipcontrol.source.SourceManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.source.chromecast.ChromecastConfigurationManagerImp
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManagerImp
import io.zalvaro.lightmyfire.ipcontrol.topology.TopologyManagerIPC
import io.zalvaro.lightmyfire.ipcontrol.update.UpdateManagerIPC
import io.zalvaro.lightmyfire.meta.audio.AudioSettingsManagerMeta
import io.zalvaro.lightmyfire.meta.hardware.HardwareManagerMeta
import io.zalvaro.lightmyfire.meta.installation.InstallationManagerMeta
import io.zalvaro.lightmyfire.meta.network.NetworkManagerMeta
import io.zalvaro.lightmyfire.meta.setup.scan.MigrationSetupScanner
import io.zalvaro.lightmyfire.meta.setup.scan.NetworkLegacySetupScanner
import io.zalvaro.lightmyfire.meta.source.SourceManagerMeta
import io.zalvaro.lightmyfire.meta.source.aux.MetaAuxConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaIEC958ConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaManoloConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaManoloConfigurationMonitorImp
import io.zalvaro.lightmyfire.meta.source.aux.MetaMergedConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaPacoV3ConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaPaulaConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaTwixConfigurationMonitor
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.zalvaro.lightmyfire.meta.update.UpdateManagerMerged
import io.zalvaro.lightmyfire.meta.update.UpdateManagerMeta
import io.zalvaro.lightmyfire.meta.user.UserAccountManagerMeta
import io.zalvaro.liveislife.iec958.client.ConfigurationManager as IEC958ConfigurationManager
import io.zalvaro.liveislife.manolo.client.ConfigurationManager as ManoloConfigurationManager
import io.zalvaro.liveislife.pacov3.client.ConfigurationManager as PacoV3ConfigurationManager
import io.zalvaro.liveislife.paula.client.ConfigurationManager as PaulaConfigurationManager
import io.zalvaro.liveislife.twix.client.ConfigurationManager as TwixConfigurationManager
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import io.zalvaro.roonraat.MetadataManager
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener
import io.zalvaro.theblueprint.scanner.DeviceScanner
import io.zalvaro.theblueprint.scheduler.TaskScheduler
import io.zalvaro.underthebridge.ConfigurationManager as UTBConfigurationManager
import io.zalvaro.whatsup.HostMonitor
import io.ktor.client.HttpClient

import javax.inject.Singleton

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Dagger binds each provider by its return type plus any qualifier, not by the method name, so two
 * providers returning the same unqualified type in one component would be a compile-time duplicate
 * binding.
 */
@Module
class LightMyFireModule {

    /**
     * Wraps the platform NSD service, which is fetched through BlazeApplication and cast to
     * NsdManager. This one browser instance is shared by IpControlBrowser, its Bonjour and WhatsUp
     * sub-browsers, and NetworkLegacySetupScanner.
     */
    @Provides
    @Singleton
    fun provideBonjourBrowser(
        application: BlazeApplication
    ): BonjourBrowser = BonjourBrowserNsdImp(
        application.getSystemService(Context.NSD_SERVICE) as NsdManager
    )

    @Provides
    @Singleton
    fun provideDevialetStoreKtorClient(): HttpClient = newKtorHttpClient(
        logger = KtorIpControlLogger()
    )

    @Provides
    @IPControlHttpClient
    @Singleton
    fun provideIPControlKtorClient(): HttpClient = newKtorHttpClient(
        logger = KtorIpControlLogger()
    )

    /**
     * Supplies the link side of IpControlClientProvider and takes the qualified client. Dropping
     * the qualifier from the parameter would silently switch it to the unqualified client.
     */
    @Provides
    @Singleton
    fun provideWsLinkProvider(
        @IPControlHttpClient ktorHttpClient: HttpClient
    ): WsLinkProvider = WsLinkProviderImp(
        ktorClient = ktorHttpClient
    )

    /**
     * The opt-in annotation carries the experimental kotlinx.serialization requirement over to
     * Kotlin callers of this function. The resulting ApiProvider is shared by
     * IpControlClientProvider and IpControlProbe.
     */
    @ExperimentalSerializationApi
    @Provides
    @Singleton
    fun provideApiProvider(
        @IPControlHttpClient ktorHttpClient: HttpClient
    ): ApiProvider = ApiProviderImp(
        ktorClient = ktorHttpClient
    )

    /**
     * Combines the websocket link provider and the API provider. IpControlClientManager is the
     * only consumer of this provider here.
     */
    @Provides
    @Singleton
    fun provideIpControlClientProvider(
        wsLinkProvider: WsLinkProvider,
        apiProvider: ApiProvider
    ): IpControlClientProvider = IpControlClientProviderImp(
        linkProvider = wsLinkProvider,
        apiProvider = apiProvider
    )

    /**
     * The one probe instance is handed both to IpControlBrowserImp itself and to two of its
     * sub-browsers below.
     */
    @Provides
    @Singleton
    fun provideIpControlProbe(apiProvider: ApiProvider): IpControlProbe = IpControlProbeImp(
        apiProvider = apiProvider
    )

    /**
     * The three sub-browsers are constructed inline rather than through Dagger, so they cannot be
     * injected elsewhere and are created only once, because this provider is a singleton. They
     * share the same BonjourBrowser and probe: the Bonjour one gets only the browser, the
     * broadcast one gets only the probe, and the WhatsUp one gets both. UpdateManagerIPC and
     * TopologyHistoryManagerRoom inject this same browser instance.
     */
    @Provides
    @Singleton
    fun provideIpControlBrowser(
        bonjourBrowser: BonjourBrowser,
        probe: IpControlProbe,
    ): IpControlBrowser = IpControlBrowserImp(
        probe = probe,
        bonjourBrowser = bonjourBrowser,
        mainBrowser = BonjourIpControlBrowserImp(
            bonjourBrowser = bonjourBrowser
        ),
        whatsUpBrowser = WhatsUpIpControlBrowserImp(
            bonjourBrowser = bonjourBrowser,
            probe = probe
        ),
        broadcastIpControlBrowser = BroadcastIpControlBrowserImp(
            probe = probe
        )
    )

    /**
     * Feeds DeviceManagerImp, which is the sole IpControlClientManager consumer in this module.
     */
    @Provides
    @Singleton
    fun provideIpControlClientManager(
        browser: IpControlBrowser,
        clientProvider: IpControlClientProvider
    ): IpControlClientManager = IpControlClientManagerImp(
        browser = browser,
        clientProvider = clientProvider
    )

    /**
     * DeviceManager here is the ipcontrol.topology type; the blaze.installation type with the same
     * simple name is imported as BlazeDeviceManager. Every IPC manager, NetworkSetupScanner,
     * ConfigurationManagerProvider and IPCSetupManager inject this one instance.
     */
    @Provides
    @Singleton
    fun provideDeviceManager(
        ipControlClientManager: IpControlClientManager
    ): DeviceManager {
        // Block body instead of an expression body; Dagger treats both the same way.
        return DeviceManagerImp(
            ipControlClientManager = ipControlClientManager
        )
    }

    /**
     * Concrete return type, so this binding is injectable directly as TopologyManagerMeta. The
     * Meta source, hardware and network managers take it directly rather than through the merged
     * TopologyManager. Because Kotlin allows named arguments in any order, the imaSlave4UManager
     * parameter feeds the constructor argument named imasuManager.
     */
    @Provides
    @Singleton
    fun provideTopologyManagerMeta(
        mopTopology: Topology,
        blazeDeviceManager: BlazeDeviceManager,
        synchronizabilityMonitor: SynchronizabilityMonitor,
        imaSlave4UManager: ImaSlave4UManager,
        hostMonitor: HostMonitor
    ): TopologyManagerMeta = TopologyManagerMeta(
        mopTopology = mopTopology,
        blazeDeviceManager = blazeDeviceManager,
        synchronizabilityMonitor = synchronizabilityMonitor,
        imasuManager = imaSlave4UManager,
        hostMonitor = hostMonitor
    )

    /**
     * Injected directly by the source, audio, hardware and assistant IPC managers, while the
     * network and installation IPC managers take the merged TopologyManager instead.
     */
    @Provides
    @Singleton
    fun provideTopologyManagerIPC(
        deviceManager: DeviceManager
    ): TopologyManagerIPC = TopologyManagerIPC(
        deviceManager = deviceManager
    )

    /**
     * setOf keeps insertion order, so iteration yields the Meta delegate before the IPC delegate.
     * The two delegates are different types, so the set always holds two entries.
     */
    @Provides
    @Singleton
    fun provideTopologyManager(
        metaTopology: TopologyManagerMeta,
        ipcTopology: TopologyManagerIPC
    ): TopologyManager = TopologyManagerMerged(
        delegates = setOf(
            metaTopology,
            ipcTopology
        )
    )

    @Provides
    fun provideGroupManager(
        topologyManager: TopologyManager,
        sourceManager: SourceManager
    ): GroupManager {
        // Depends on the merged managers, so it sees both delegate families.
        return GroupManagerImp(
            topologyManager = topologyManager,
            sourceManager = sourceManager
        )
    }

    /**
     * Receives the Manolo monitor separately from metaAuxConfigurationMonitor, which is the merged
     * monitor built from the other four aux monitors in provideMetaMergedConfigurationMonitor.
     * Both the TopologyManagerMeta and the raw Topology are passed in.
     */
    @Provides
    @Singleton
    fun provideSourceManagerMeta(
        metaTopologyManager: TopologyManagerMeta,
        metaTopology: Topology,
        blueManager: BlueManager,
        metadataManager: MetadataManager,
        manoloConfigurationMonitor: MetaManoloConfigurationMonitor,
        metaAuxConfigurationMonitor: MetaAuxConfigurationMonitor
    ): SourceManagerMeta = SourceManagerMeta(
        topologyManager = metaTopologyManager,
        metaTopology = metaTopology,
        blueManager = blueManager,
        metadataManager = metadataManager,
        manoloConfigurationMonitor = manoloConfigurationMonitor,
        metaAuxConfigurationMonitor = metaAuxConfigurationMonitor
    )

    /**
     * Uses the IPC topology rather than the merged one, like the audio, hardware and assistant IPC
     * managers.
     */
    @Provides
    @Singleton
    fun provideSourceManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManagerIPC
    ): SourceManagerIPC = SourceManagerIPC(
        deviceManager = deviceManager,
        topologyManager = topologyManager
    )

    /**
     * Unlike the other Merged classes, this one also receives the merged TopologyManager in
     * addition to its two delegates. The delegates iterate in Meta then IPC order.
     */
    @Provides
    @Singleton
    fun provideSourceManager(
        topologyManager: TopologyManager,
        metaSourceManager: SourceManagerMeta,
        ipcSourceManager: SourceManagerIPC
    ): SourceManager = SourceManagerMerged(
        topologyManager = topologyManager,
        delegates = setOf(
            metaSourceManager,
            ipcSourceManager
        )
    )

    /**
     * Mirrors the source, hardware and assistant IPC providers: DeviceManager plus
     * TopologyManagerIPC.
     */
    @Provides
    @Singleton
    fun provideAudioSettingsManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManagerIPC
    ): AudioSettingsManagerIPC = AudioSettingsManagerIPC(
        deviceManager = deviceManager,
        topologyManager = topologyManager
    )

    /**
     * The imported AudioSettingsManager is the settingthesystem consumer type, used here as an
     * input. It is a different binding key from the core AudioSettingsManager returned below.
     */
    @Provides
    @Singleton
    fun provideAudioSettingsManagerMeta(
        stsAudioSettingsManager: AudioSettingsManager,
        imas4uManager: ImaSlave4UManager,
        roomCorrectionSetupManager: RoomCorrectionSetupManager
    ): AudioSettingsManagerMeta = AudioSettingsManagerMeta(
        stsManager = stsAudioSettingsManager,
        imas4uManager = imas4uManager,
        roomCorrectionSetupManager = roomCorrectionSetupManager
    )

    /**
     * The return type is written fully qualified because the simple name AudioSettingsManager is
     * already taken by the import used above. IPCSetupManager injects it by the same qualified
     * name.
     */
    @Provides
    @Singleton
    fun provideAudioSettingsManager(
        metaAudioSettingsManager: AudioSettingsManagerMeta,
        ipcAudioSettingsManager: AudioSettingsManagerIPC
    ): io.zalvaro.lightmyfire.core.audio.AudioSettingsManager =
        AudioSettingsManagerMerged(
            delegates = setOf(
                metaAudioSettingsManager,
                ipcAudioSettingsManager
            )
        )

    /**
     * Block-bodied equivalent of the other IPC providers, built from DeviceManager and
     * TopologyManagerIPC.
     */
    @Provides
    @Singleton
    fun provideHardwareManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManagerIPC
    ): HardwareManagerIPC {
        // Same construction as the other IPC managers: the shared DeviceManager and the IPC
        // topology.
        return HardwareManagerIPC(
            deviceManager = deviceManager,
            topologyManager = topologyManager
        )
    }

    /**
     * Takes TopologyManagerMeta plus the CTT configuration and power managers and GtpsManager;
     * GtpsManager is also shared with the Meta network and legacy installation managers.
     */
    @Provides
    @Singleton
    fun provideHardwareManagerMeta(
        topologyManagerMeta: TopologyManagerMeta,
        cttManager: CTTConfigurationManager,
        cttPowerManager: CTTPowerManager,
        gtpsManager: GtpsManager
    ): HardwareManagerMeta = HardwareManagerMeta(
        topologyManagerMeta = topologyManagerMeta,
        cttManager = cttManager,
        cttPowerManager = cttPowerManager,
        gtpsManager = gtpsManager
    )

    /**
     * Meta then IPC in the delegate set. UpdateManagerMerged and IPCSetupManager both consume this
     * merged instance.
     */
    @Provides
    @Singleton
    fun provideHardwareManager(
        metaHardwareManager: HardwareManagerMeta,
        ipcHardwareManager: HardwareManagerIPC
    ): HardwareManager = HardwareManagerMerged(
        delegates = setOf(
            metaHardwareManager,
            ipcHardwareManager
        )
    )

    /**
     * Takes the merged TopologyManager, not TopologyManagerIPC, so it depends on the Meta topology
     * as well.
     */
    @Provides
    @Singleton
    fun provideNetworkManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManager
    ): NetworkManagerIPC = NetworkManagerIPC(
        deviceManager = deviceManager,
        topologyManager = topologyManager
    )

    /**
     * Positional arguments, so the constructor's parameter order must be topology, GTPS, then UTB.
     */
    @Provides
    @Singleton
    fun provideNetworkManagerMeta(
        topologyManagerMeta: TopologyManagerMeta,
        gtpsManager: GtpsManager,
        utbManager: UTBConfigurationManager,
    ): NetworkManagerMeta = NetworkManagerMeta(
        topologyManagerMeta,
        gtpsManager,
        utbManager,
    )

    /**
     * The only merged set here listing the IPC delegate before the Meta one; setOf keeps that
     * insertion order for iteration. TopologyHistoryManagerRoom and IPCSetupManager consume the
     * result.
     */
    @Provides
    @Singleton
    fun provideNetworkManager(
        networkManagerIPC: NetworkManagerIPC,
        networkManagerMeta: NetworkManagerMeta
    ): NetworkManager = NetworkManagerMerged(
        delegates = setOf(
            networkManagerIPC,
            networkManagerMeta
        )
    )

    /**
     * The assistant domain has only an IPC implementation.
     */
    @Provides
    @Singleton
    fun provideAssistantManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManagerIPC
    ): AssistantManagerIPC = AssistantManagerIPC(
        deviceManager = deviceManager,
        topologyManager = topologyManager
    )

    /**
     * Returns the same singleton instance, so injecting AssistantManager or AssistantManagerIPC
     * gives one object. AlexaConfigurationManagerImp and IPCSetupManager use it through the
     * interface.
     */
    @Provides
    @Singleton
    fun provideAssistantManager(
        ipcAssistantManager: AssistantManagerIPC
    ): AssistantManager = ipcAssistantManager

    /**
     * Needs TopologyHistoryManager, which in turn needs the merged TopologyManager and
     * NetworkManager. Making any of those depend on UpdateManager would create a cycle that Dagger
     * rejects at compile time.
     */
    @Provides
    @Singleton
    fun provideUpdateManagerIPC(
        deviceManager: DeviceManager,
        localConfigManager: LocalConfigManager,
        topologyHistoryManager: TopologyHistoryManager,
        ipControlBrowser: IpControlBrowser
    ): UpdateManagerIPC = UpdateManagerIPC(
        deviceManager = deviceManager,
        localConfigManager = localConfigManager,
        ipControlBrowser = ipControlBrowser,
        topologyHistoryManager = topologyHistoryManager
        )

        /**
         * Wraps the UpdateCoordinatorManager in a Meta update manager.
         */
        @Provides
        @Singleton
    fun provideUpdateManagerMeta(
        updateCoordinator: UpdateCoordinatorManager
    ): UpdateManagerMeta = UpdateManagerMeta(updateCoordinator)

    /**
     * Unlike the set-based Merged classes, this one takes its two delegates as separately named
     * arguments. It also takes the merged HardwareManager.
     */
    @Provides
    @Singleton
    fun provideUpdateManager(
        metaUpdateManager: UpdateManagerMeta,
        ipcUpdateManager: UpdateManagerIPC,
        hardwareManager: HardwareManager
    ): UpdateManager = UpdateManagerMerged(
        metaManager = metaUpdateManager,
        ipcManager = ipcUpdateManager,
        hardwareManager = hardwareManager
    )

    /**
     * Adapts the BLE DeviceScanner into the first of the four scanners merged below.
     */
    @Provides
    @Singleton
    fun provideBleSetupScanner(
        deviceScanner: DeviceScanner
    ): BleSetupScanner = BleSetupScanner(
        bleDeviceScanner = deviceScanner
    )

    /**
     * Depends on the merged InstallationManager, so the installation graph is built before network
     * scanning is available.
     */
    @Provides
    @Singleton
    fun provideNetworkSetupScanner(
        deviceManager: DeviceManager,
        installationManager: InstallationManager
    ): NetworkSetupScanner = NetworkSetupScanner(
        deviceManager = deviceManager,
        installationManager = installationManager
    )

    /**
     * Reuses the shared BonjourBrowser singleton rather than going through IpControlBrowser.
     */
    @Provides
    @Singleton
    fun provideLegacyNetworkSetupScanner(
        bonjourBrowser: BonjourBrowser
    ): NetworkLegacySetupScanner = NetworkLegacySetupScanner(
        bonjourBrowser = bonjourBrowser
    )

    /**
     * No dependencies; built with its no-argument constructor.
     */
    @Provides
    @Singleton
    fun provideMigrationSetupScanner(): MigrationSetupScanner = MigrationSetupScanner()

    /**
     * The binding key includes the type argument, so consumers must ask for
     * SetupScanner<SetupDevice> exactly. The scanners are passed positionally, so their order here
     * must match SetupScannerMerged's constructor: BLE, network, legacy network, then migration.
     */
    @Provides
    @Singleton
    fun provideSetupScannerMerged(
        bleSetupScanner: BleSetupScanner,
        networkSetupScanner: NetworkSetupScanner,
        legacySetupScanner: NetworkLegacySetupScanner,
        migrationSetupScanner: MigrationSetupScanner
    ): SetupScanner<SetupDevice> = SetupScannerMerged(
        bleSetupScanner,
        networkSetupScanner,
        legacySetupScanner,
        migrationSetupScanner
    )

    /**
     * Pulls in nearly every merged manager, so it is built last in its dependency chain. The
     * application is used only to read region, passed as countryCode. Because this is a singleton,
     * region is read once, when the instance is first created.
     */
    @Provides
    @Singleton
    fun provideIPCSetupManager(
        application: BlazeApplication,
        scanner: SetupScanner<SetupDevice>,
        networkConfiguratorProvider: NetworkConfiguratorProvider,
        configurationManagerProvider: ConfigurationManagerProvider,
        alexaConfigurationManager: AlexaConfigurationManager,
        assistantManager: AssistantManager,
        chromecastConfigurationManager: ChromecastConfigurationManager,
        audioSettingsManager: io.zalvaro.lightmyfire.core.audio.AudioSettingsManager,
        sourceManager: SourceManager,
        deviceManager: DeviceManager,
        topologyManager: TopologyManager,
        networkManager: NetworkManager,
        hardwareManager: HardwareManager,
        userAccountManager: UserAccountManager,
        updateManager: UpdateManager,
    ): IPCSetupManager = IPCSetupManagerImp(
        scanner = scanner,
        networkConfiguratorProvider = networkConfiguratorProvider,
        configurationManagerProvider = configurationManagerProvider,
        alexaConfigurationManager = alexaConfigurationManager,
        assistantManager = assistantManager,
        chromecastConfigurationManager = chromecastConfigurationManager,
        audioSettingsManager = audioSettingsManager,
        sourceManager = sourceManager,
        deviceManager = deviceManager,
        topologyManager = topologyManager,
        networkManager = networkManager,
        hardwareManager = hardwareManager,
        userAccountManager = userAccountManager,
        updateManager = updateManager,
        countryCode = application.region
    )

    /**
     * Gives the BLE device provider the application, the Bluetooth broadcast listener and the task
     * scheduler. Its one consumer in this module is NetworkConfiguratorProvider.
     */
    @Provides
    @Singleton
    fun provideDevialetBleDeviceProvider(
        application: BlazeApplication,
        bluetoothBroadcastListener: BluetoothBroadcastListener,
        taskScheduler: TaskScheduler
    ): SetupBleDeviceProvider = SetupBleDeviceProviderImp(
        application = application,
        bluetoothBroadcastListener = bluetoothBroadcastListener,
        taskScheduler = taskScheduler
    )

    /**
     * Wraps the BLE device provider; IPCSetupManager receives the result.
     */
    @Provides
    @Singleton
    fun provideNetworkConfiguratorProvider(
        setupBleDeviceProvider: SetupBleDeviceProvider
    ): NetworkConfiguratorProvider = NetworkConfiguratorProviderImp(
        setupBleDeviceProvider = setupBleDeviceProvider
    )

    /**
     * Shares DeviceManager and the merged InstallationManager with NetworkSetupScanner.
     */
    @Provides
    @Singleton
    fun provideConfigurationManagerProvider(
        deviceManager: DeviceManager,
        installationManager: InstallationManager
    ): ConfigurationManagerProvider = ConfigurationManagerProviderImp(
        deviceManager = deviceManager,
        installationManager = installationManager
    )

    /**
     * Builds on the same AssistantManager instance that IPCSetupManager also receives, plus the
     * merged topology.
     */
    @Provides
    @Singleton
    fun provideAlexaConfigurationManager(
        assistantManager: AssistantManager,
        topologyManager: TopologyManager
    ): AlexaConfigurationManager = AlexaConfigurationManagerImp(
        assistantManager = assistantManager,
        topologyManager = topologyManager
    )

    /**
     * Depends on the merged SourceManager, so it reaches both the Meta and the IPC source
     * delegates.
     */
    @Provides
    @Singleton
    fun provideChromecastConfigurationManager(
        sourceManager: SourceManager
    ): ChromecastConfigurationManager = ChromecastConfigurationManagerImp(
        sourceManager = sourceManager
    )

    /**
     * The five client ConfigurationManager types share one simple name and are told apart by their
     * import aliases. Each is built with no arguments and kept as a singleton, so its monitor
     * below and anything else injecting it share one instance.
     */
    @Provides
    @Singleton
    fun provideIEC958ConfigurationManager(): IEC958ConfigurationManager = IEC958ConfigurationManager()

    /**
     * No-argument construction; the Manolo monitor below is this instance's only consumer here.
     */
    @Provides
    @Singleton
    fun provideManoloConfigurationManager(): ManoloConfigurationManager = ManoloConfigurationManager()

    /**
     * Same no-argument singleton pattern as the IEC958 and Manolo managers.
     */
    @Provides
    @Singleton
    fun providePacoV3ConfigurationManager(): PacoV3ConfigurationManager = PacoV3ConfigurationManager()

    /**
     * Same no-argument singleton pattern as the other client configuration managers.
     */
    @Provides
    @Singleton
    fun providePaulaConfigurationManager(): PaulaConfigurationManager = PaulaConfigurationManager()

    /**
     * Last of the five no-argument client configuration managers.
     */
    @Provides
    @Singleton
    fun provideTwixConfigurationManager(): TwixConfigurationManager = TwixConfigurationManager()

    /**
     * Wraps the IEC958 client manager; the merged aux monitor is its only consumer.
     */
    @Provides
    @Singleton
    fun provideMetaIEC958ConfigurationMonitor(
        configurationManager: IEC958ConfigurationManager
    ): MetaIEC958ConfigurationMonitor = MetaIEC958ConfigurationMonitor(
        iec958ConfigurationManager = configurationManager
    )

    /**
     * The only aux monitor bound to an interface with a separate Imp class. It goes straight to
     * SourceManagerMeta and is not part of the merged aux monitor.
     */
    @Provides
    @Singleton
    fun provideMetaManoloConfigurationMonitor(
        configurationManager: ManoloConfigurationManager
    ): MetaManoloConfigurationMonitor = MetaManoloConfigurationMonitorImp(
        manoloConfigurationManager = configurationManager
    )

    /**
     * Despite the Manolo in its method name, this provider returns the PacoV3 monitor built from
     * the PacoV3 client manager; Dagger keys it by return type only.
     */
    @Provides
    @Singleton
    fun providePacoV3ManoloConfigurationMonitor(
        configurationManager: PacoV3ConfigurationManager
    ): MetaPacoV3ConfigurationMonitor = MetaPacoV3ConfigurationMonitor(
        pacoV3ConfigurationManager = configurationManager
    )

    /**
     * Wraps the Paula client manager for the merged aux monitor.
     */
    @Provides
    @Singleton
    fun provideMetaPaulaConfigurationMonitor(
        configurationManager: PaulaConfigurationManager
    ): MetaPaulaConfigurationMonitor = MetaPaulaConfigurationMonitor(
        paulaConfigurationManager = configurationManager
    )

    /**
     * Wraps the Twix client manager for the merged aux monitor.
     */
    @Provides
    @Singleton
    fun provideMetaTwixConfigurationMonitor(
        configurationManager: TwixConfigurationManager
    ): MetaTwixConfigurationMonitor = MetaTwixConfigurationMonitor(
        twixConfigurationManager = configurationManager
    )

    /**
     * Binds the MetaAuxConfigurationMonitor interface to a merge of four monitors (IEC958, PacoV3,
     * Paula and Twix). The Manolo monitor is left out here and reaches SourceManagerMeta as its
     * own parameter.
     */
    @Provides
    @Singleton
    fun provideMetaMergedConfigurationMonitor(
        ieC958ConfigurationMonitor: MetaIEC958ConfigurationMonitor,
        pacoV3ConfigurationMonitor: MetaPacoV3ConfigurationMonitor,
        paulaConfigurationMonitor: MetaPaulaConfigurationMonitor,
        twixConfigurationMonitor: MetaTwixConfigurationMonitor
    ): MetaAuxConfigurationMonitor = MetaMergedConfigurationMonitor(
        ieC958ConfigurationMonitor = ieC958ConfigurationMonitor,
        pacoV3ConfigurationMonitor = pacoV3ConfigurationMonitor,
        paulaConfigurationMonitor = paulaConfigurationMonitor,
        twixConfigurationMonitor = twixConfigurationMonitor
    )

    /**
     * The interface LegacyInstallationManager is bound to InstallationManagerMeta, which needs
     * only GtpsManager.
     */
    @Provides
    @Singleton
    fun provideLegacyInstallationManager(
        gtpsManager: GtpsManager
    ): LegacyInstallationManager = InstallationManagerMeta(
        gtpsManager = gtpsManager
    )

    /**
     * Uses the merged TopologyManager, like NetworkManagerIPC.
     */
    @Provides
    @Singleton
    fun provideInstallationManagerIPC(
        deviceManager: DeviceManager,
        topologyManager: TopologyManager
    ): InstallationManagerIPC = InstallationManagerIPC(
        deviceManager = deviceManager,
        topologyManager = topologyManager
    )

    /**
     * Named arguments pair the IPC and legacy delegates explicitly. The SSID lambda captures
     * connectivityManager and reads wifiStatus.ssid each time it is invoked, not once at
     * construction, so the merged manager sees the current Wi-Fi network even though it is a
     * singleton.
     */
    @Provides
    @Singleton
    fun provideInstallationManager(
        legacyInstallationManager: LegacyInstallationManager,
        installationManagerIPC: InstallationManagerIPC,
        connectivityManager: ConnectivityManager
    ): InstallationManager = InstallationManagerMerged(
        ipcDelegate = installationManagerIPC,
        legacyDelegate = legacyInstallationManager,
        wifiSsidProvider = { connectivityManager.wifiStatus.ssid }
    )

    /**
     * Stateless construction; TopologyHistoryManagerRoom is its only consumer here.
     */
    @Provides
    @Singleton
    fun provideWakeOnLan(): WakeOnLan = WakeOnLanImp()

    /**
     * The binding type is taken from the return type of TopologyHistoryDatabase.build, which must
     * match the TopologyHistoryDatabase parameter requested below for the graph to compile. As a
     * singleton, the database is built once per component.
     */
    @Provides
    @Singleton
    fun provideTopologyHistoryDatabase(application: BlazeApplication) =
        TopologyHistoryDatabase.build(application)

    /**
     * Only the DAO is taken from the database, fetched once when this singleton is built. The
     * history manager also shares IpControlBrowser with UpdateManagerIPC and receives the merged
     * topology and network managers.
     */
    @Provides
    @Singleton
    fun provideTopologyHistoryManager(
        topologyManager: TopologyManager,
        networkManager: NetworkManager,
        topologyHistoryDatabase: TopologyHistoryDatabase,
        wakeOnLan: WakeOnLan,
        ipControlBrowser: IpControlBrowser
    ): TopologyHistoryManager = TopologyHistoryManagerRoom(
        topologyManager = topologyManager,
        networkManager = networkManager,
        deviceHistoryDao = topologyHistoryDatabase.deviceHistoryDao(),
        wakeOnLan = wakeOnLan,
        ipControlBrowser = ipControlBrowser
    )

    @Provides
    @Singleton
    fun provideUserAccountApi(
        httpClient: HttpClient
    ): UserAccountApi = KtorUserAccountApi(
        httpClient = httpClient
    )

    /**
     * Combines the application, the User instance and the Ktor-backed UserAccountApi in
     * UserAccountManagerMeta. IPCSetupManager is the consumer of this singleton in this module.
     */
    @Provides
    @Singleton
    fun provideUserAccountManager(
        application: BlazeApplication,
        userManager: User,
        userAccountApi: UserAccountApi,
    ): UserAccountManager = UserAccountManagerMeta(
        application = application,
        userManager = userManager,
        userAccountApi = userAccountApi
    )
}
