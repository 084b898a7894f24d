/*
 * Binds the myfavoritethings library's activity monitor, local config and permission services as
 * singletons built on BlazeApplication. The permission manager receives the activity monitor from
 * this same module. AndroidUtilsModule's connectivity manager consumes both.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import io.zalvaro.myfavoritethings.common.config.LocalConfigManagerImp
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitorImp
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.myfavoritethings.permission.PermissionManagerImp

import javax.inject.Singleton

@Module
class MyFavoriteThingsModule {

    /**
     * This ActivityMonitor type is distinct from io.zalvaro.blaze.utils.ActivityMonitor, so both
     * singletons exist side by side.
     */
    @Singleton
    @Provides
    fun provideActivityMonitor(application: BlazeApplication): ActivityMonitor =
        ActivityMonitorImp(application)

    /**
     * Gets the same preferences name literal as AndroidUtilsModule's LocalConfigManagerImp, so the
     * two stay aligned only while both strings match.
     */
    @Singleton
    @Provides
    fun provideLocalConfigManager(application: BlazeApplication): LocalConfigManager =
        LocalConfigManagerImp(application, "io.zalvaro.blaze_prefs")

    /**
     * Gets the singleton activity monitor provided above, so both share one instance.
     */
    @Singleton
    @Provides
    fun providePermissionManager(
        application: BlazeApplication,
        activityMonitor: ActivityMonitor
    ): PermissionManager = PermissionManagerImp(application, activityMonitor)
}
