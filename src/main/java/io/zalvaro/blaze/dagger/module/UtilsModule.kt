/*
 * Dagger module that supplies app-wide singletons: the user, support, user and announcement
 * managers, the battery watcher and the discovery keep-alive. Every provider is @Singleton, so
 * each object is built once per component. Singletons feed one another: the User from provideUser
 * goes into UserManagerImp, and the ProductRenamingAnnouncement goes into AnnouncementManagerImp.
 * Two unrelated ActivityMonitor types are injected. The imported simple name refers to the
 * blaze.utils type, and the fully qualified parameters refer to the myfavoritethings type.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.announcement.AnnouncementManager
import io.zalvaro.blaze.announcement.AnnouncementManagerImp
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncement
import io.zalvaro.blaze.battery.BatteryChargeWatcher
import io.zalvaro.blaze.battery.BatteryChargeWatcherImp
import io.zalvaro.blaze.common.discovery.DiscoveryKeepAlive
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.crm.UserManagerImp
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.settings.SupportManager
import io.zalvaro.blaze.settings.SupportManagerImp
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager

import javax.inject.Singleton

@Module
class UtilsModule {

    /**
     * User is built with no arguments, and the singleton scope makes UserManager and any other
     * injector share the same object.
     */
    @Provides
    @Singleton
    fun provideUser(): User {
        return User()
    }

    @Provides
    @Singleton
    fun provideSupportManager(): SupportManager {
        return SupportManagerImp()
    }

    /**
     * This is the io.zalvaro.blaze.utils ActivityMonitor, a different type and binding from the
     * io.dvlt.myfavoritethings one used further down.
     */
    @Provides
    @Singleton
    fun provideUserManager(user: User, activityMonitor: ActivityMonitor): UserManager {
        return UserManagerImp(user, activityMonitor)
    }

    /**
     * KeystoreManager has to be bound somewhere in the component, or Dagger fails at compile time.
     */
    @Provides
    @Singleton
    fun provideProductRenamingAnnouncement(keystoreManager: KeystoreManager): ProductRenamingAnnouncement {
        return ProductRenamingAnnouncement(keystoreManager)
    }

    /**
     * This receives the singleton announcement from the provider above, so the manager and any
     * direct injector hold the same instance.
     */
    @Provides
    @Singleton
    fun provideAnnouncementManager(
        activityMonitor: ActivityMonitor,
        productRenamingAnnouncement: ProductRenamingAnnouncement,
    ): AnnouncementManager {
        return AnnouncementManagerImp(activityMonitor, productRenamingAnnouncement)
    }

    /**
     * Fully qualified because the imported simple name ActivityMonitor refers to the
     * io.zalvaro.blaze.utils type.
     */
    @Provides
    @Singleton
    fun provideBatteryChargeWatcher(
        hardwareManager: HardwareManager,
        activityMonitor: io.zalvaro.myfavoritethings.common.utils.ActivityMonitor,
    ): BatteryChargeWatcher {
        return BatteryChargeWatcherImp(hardwareManager, activityMonitor)
    }

    /**
     * The keep-alive pulls together discovery, topology, topology history, setup and update
     * managers, along with the myfavoritethings ActivityMonitor.
     */
    @Provides
    @Singleton
    fun provideDiscoveryKeepAlive(
        activityMonitor: io.zalvaro.myfavoritethings.common.utils.ActivityMonitor,
        ipControlBrowser: IpControlBrowser,
        topologyManager: TopologyManager,
        topologyHistoryManager: TopologyHistoryManager,
        setupManager: IPCSetupManager,
        updateManager: UpdateManager,
    ): DiscoveryKeepAlive {
        // Named arguments keep the six same-shaped dependencies from being swapped by position.
        return DiscoveryKeepAlive(
            activityMonitor = activityMonitor,
            ipControlBrowser = ipControlBrowser,
            topologyManager = topologyManager,
            topologyHistoryManager = topologyHistoryManager,
            setupManager = setupManager,
            updateManager = updateManager,
        )
    }
}
