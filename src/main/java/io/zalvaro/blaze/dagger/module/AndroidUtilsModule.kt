/*
 * Supplies app-wide wrappers around Android services, each built from the injected
 * BlazeApplication or from other bindings. Every provider here is @Singleton, so Dagger builds
 * each one once per component and shares it. The rating manager combines the local config, remote
 * config and activity monitor bound in this module with a TopologyManager bound elsewhere, so
 * Dagger resolves those first. Two ActivityMonitor types are in play: this module binds the
 * blaze.utils one, while the connectivity manager takes the myfavoritethings one that
 * MyFavoriteThingsModule provides, along with its PermissionManager.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.keystore.KeystoreManagerImp
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.ActivityMonitorImp
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.BlazePowerManagerImp
import io.zalvaro.blaze.utils.config.LocalConfigManager
import io.zalvaro.blaze.utils.config.LocalConfigManagerImp
import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.blaze.utils.config.RemoteConfigManagerImp
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.network.ConnectivityManagerImp
import io.zalvaro.blaze.utils.rating.RatingManager
import io.zalvaro.blaze.utils.rating.RatingManagerImp
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.zalvaro.myfavoritethings.resources.ResourcesProviderImp

import javax.inject.Singleton

@Module
class AndroidUtilsModule {

    @Singleton
    @Provides
    fun provideActivityMonitor(application: BlazeApplication): ActivityMonitor =
        ActivityMonitorImp(application)

    @Singleton
    @Provides
    fun provideConnectivityManager(
        application: BlazeApplication,
        activityMonitor: io.zalvaro.myfavoritethings.common.utils.ActivityMonitor,
        permissionManager: PermissionManager
    ): ConnectivityManager = ConnectivityManagerImp(application, activityMonitor, permissionManager)

    @Singleton
    @Provides
    fun providePowerManagementManager(
        application: BlazeApplication
    ): BlazePowerManager = BlazePowerManagerImp(application)

    @Singleton
    @Provides
    fun provideKeystoreManager(application: BlazeApplication): KeystoreManager =
        KeystoreManagerImp(application)

    /**
     * MyFavoriteThingsModule passes this same name string to its own LocalConfigManagerImp, so
     * changing the literal in only one place makes the two managers diverge.
     */
    @Singleton
    @Provides
    fun providesLocalConfigManager(application: BlazeApplication): LocalConfigManager =
        LocalConfigManagerImp(application, "io.zalvaro.blaze_prefs")

    @Singleton
    @Provides
    fun providesRemoteConfigManager(): RemoteConfigManager = RemoteConfigManagerImp(3_600L)

    /**
     * All four dependencies are singletons, so the rating manager shares them with every other
     * consumer and does not hold private copies.
     */
    @Singleton
    @Provides
    fun providesRatingManager(
        localConfigManager: LocalConfigManager,
        remoteConfigManager: RemoteConfigManager,
        topologyManager: TopologyManager,
        activityMonitor: ActivityMonitor
    ): RatingManager = RatingManagerImp(
        localConfigManager,
        remoteConfigManager,
        topologyManager,
        activityMonitor
    )

    /**
     * Only the application's Resources are handed over, taken once when this singleton is first
     * built.
     */
    @Singleton
    @Provides
    fun provideResourcesProvider(application: BlazeApplication): ResourcesProvider =
        ResourcesProviderImp(application.resources)
}
