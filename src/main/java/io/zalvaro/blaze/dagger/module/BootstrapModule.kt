/*
 * Wires the app's single Bootstrapper from the activity, keystore, connectivity, topology and user
 * services bound in other modules. The application itself is not passed on; it is used only to
 * read its region.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.bootstrap.Bootstrapper
import io.zalvaro.blaze.bootstrap.BootstrapperImp
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager

import javax.inject.Singleton

@Module
class BootstrapModule {
    /**
     * Whether a user account is required is decided once from application.region when this
     * singleton is built, and goes in as the last constructor argument. A later region change does
     * not reach it.
     */
    @Provides
    @Singleton
    fun provideBootstrapper(
        application: BlazeApplication,
        activityMonitor: ActivityMonitor,
        sharedPreferences: KeystoreManager,
        connectivityManager: ConnectivityManager,
        topologyManager: TopologyManager,
        userManager: UserManager,
        userAccountManager: UserAccountManager
    ): Bootstrapper =
        BootstrapperImp(
            activityMonitor,
            sharedPreferences,
            connectivityManager,
            topologyManager,
            userManager,
            userAccountManager,
            UserAccountManager.isUserAccountRequired(application.region)
        )
}
