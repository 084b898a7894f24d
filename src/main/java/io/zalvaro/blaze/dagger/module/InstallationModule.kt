/*
 * Provides singletons for the device-control libraries the app talks to, most of them built with
 * no arguments. It also provides the app's installation and media notification services, which
 * combine those libraries with app-level bindings. A single Topology from GlobalTopology feeds
 * both the group manager and the synchronizability monitor, so both work on the same object. Every
 * provider except the notification presenter is @Singleton, and the presenter is rebuilt for each
 * injection site.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.installation.InstallationManagerImp
import io.zalvaro.blaze.notification.MediaNotificationManager
import io.zalvaro.blaze.notification.MediaNotificationManagerImp
import io.zalvaro.blaze.notification.MediaNotificationPresenter
import io.zalvaro.blaze.notification.MediaNotificationPresenterImp
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.canttouchthis.PowerManager
import io.zalvaro.cometogether.GroupManager
import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.masterofpuppets.GlobalTopology
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.roonraat.MetadataManager
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager
import io.zalvaro.whatsup.HostMonitor

import javax.inject.Singleton

@Module
class InstallationModule {
    companion object {
        private const val DB_KNOWN_INSTALLATION = "known_installations"
    }

    @Provides
    @Singleton
    fun provideTopology(): Topology = GlobalTopology.topology()

    @Provides
    @Singleton
    fun provideGroupManager(topology: Topology): GroupManager = GroupManager(topology)

    @Provides
    @Singleton
    fun provideSynchronizabilityMonitor(topology: Topology): SynchronizabilityMonitor =
        SynchronizabilityMonitor(topology)

    @Provides
    @Singleton
    fun provideHostMonitor(): HostMonitor = HostMonitor()

    @Provides
    @Singleton
    fun provideDeviceManager(): DeviceManager = DeviceManager()

    @Provides
    @Singleton
    fun provideGtpsManager(): GtpsManager = GtpsManager()

    /**
     * Combines the GtpsManager from this module with topology and connectivity managers bound in
     * other modules.
     */
    @Provides
    @Singleton
    fun provideInstallationManager(
        gtpsManager: GtpsManager,
        topologyManager: TopologyManager,
        connectivityManager: ConnectivityManager
    ): InstallationManager = InstallationManagerImp(gtpsManager, topologyManager, connectivityManager)

    /**
     * Several libraries expose a class named ConfigurationManager, and only this one is imported.
     * The others below are therefore written with full package names and given distinct method
     * names so their bindings do not clash.
     */
    @Provides
    @Singleton
    fun provideIMASlave4UConfigManager(): ConfigurationManager = ConfigurationManager()

    @Provides
    @Singleton
    fun providesSTSAudioSettingsManager(): AudioSettingsManager = AudioSettingsManager()

    @Provides
    @Singleton
    fun provideUnderTheBridgeConfigurationManager(): io.zalvaro.underthebridge.ConfigurationManager =
        io.zalvaro.underthebridge.ConfigurationManager()

    @Provides
    @Singleton
    fun provideBlueConfigurationManager(): io.zalvaro.blue.ConfigurationManager =
        io.zalvaro.blue.ConfigurationManager()

    /**
     * Takes the blaze.utils ActivityMonitor and a GroupStateManager bound elsewhere. As a
     * singleton it is shared by every consumer.
     */
    @Provides
    @Singleton
    fun provideMediaNotificationManager(
        application: BlazeApplication,
        activityMonitor: ActivityMonitor,
        groupStateManager: GroupStateManager
    ): MediaNotificationManager =
        MediaNotificationManagerImp(application, activityMonitor, groupStateManager)

    /**
     * Uses the myfavoritethings ActivityMonitor, unlike the manager above, which takes the
     * blaze.utils one. The GroupStateManager is the same for both.
     */
    @Provides
    fun provideMediaNotificationPresenter(
        application: BlazeApplication,
        activityMonitor: io.zalvaro.myfavoritethings.common.utils.ActivityMonitor,
        sourceManager: SourceManager,
        groupStateManager: GroupStateManager
    ): MediaNotificationPresenter = MediaNotificationPresenterImp(
        application,
        activityMonitor,
        sourceManager,
        groupStateManager
    )

    /**
     * This is io.zalvaro.canttouchthis.PowerManager, not android.os.PowerManager or
     * BlazePowerManager.
     */
    @Provides
    @Singleton
    fun providesCTTPowerManager(): PowerManager = PowerManager()

    @Provides
    @Singleton
    fun providesCTTConfigurationManager(): io.zalvaro.canttouchthis.ConfigurationManager =
        io.zalvaro.canttouchthis.ConfigurationManager()

    @Provides
    @Singleton
    fun provideRoonMetadataManager(): MetadataManager = MetadataManager()
}
