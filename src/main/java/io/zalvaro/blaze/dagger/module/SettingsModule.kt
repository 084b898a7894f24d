/*
 * Tells Dagger how to build the settings-side objects: bug reporting, app-state logging, product
 * listing and account presenters. The bug-report objects form a chain that Dagger resolves inside
 * this module. provideBugReport and provideAppStateLogger feed provideBugReportManager, which in
 * turn feeds provideBugReportPresenter. Each provider here is @Singleton, so every object in that
 * chain exists once per component and every consumer shares it.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.DeveloperOptions
import io.zalvaro.blaze.bugreport.AppStateLogger
import io.zalvaro.blaze.bugreport.BugReportManager
import io.zalvaro.blaze.bugreport.BugReportManagerImp
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenter
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenterImp
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenter
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenterImp
import io.zalvaro.blaze.settings.bugReport.BugReportPresenter
import io.zalvaro.blaze.settings.bugReport.BugReportPresenterImp
import io.zalvaro.blaze.settings.products.ProductsPresenter
import io.zalvaro.blaze.settings.products.ProductsPresenterImp
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.collector.BugReport
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

import javax.inject.Singleton

@Module
class SettingsModule {

    /**
     * Scoped, so the developer flag is read only once, when BugReport is first requested. Toggling
     * DeveloperOptions.isAlternateReportEnabled afterwards does not switch the fallback until a
     * new component is built.
     */
    @Provides
    @Singleton
    fun provideBugReport(): BugReport {
        // With the flag true, the report falls back to FallbackSerial.DEVTEAM. With it false, it
        // falls back to FallbackSerial.CUSTOMER_SUPPORT.
        return if (DeveloperOptions.isAlternateReportEnabled) {
            BugReport(BugReport.FallbackSerial.DEVTEAM)
        } else {
            BugReport(BugReport.FallbackSerial.CUSTOMER_SUPPORT)
        }
    }

    /**
     * Receives the singleton BugReport and AppStateLogger from this module, so the manager and any
     * other consumer of those two objects work on the same instances.
     */
    @Provides
    @Singleton
    fun provideBugReportManager(
        bugReport: BugReport,
        deviceManager: DeviceManager,
        updateManager: UpdateManager,
        connectivityManager: ConnectivityManager,
        userManager: UserManager,
        keystoreManager: KeystoreManager,
        activityMonitor: ActivityMonitor,
        appStateLogger: AppStateLogger,
    ): BugReportManager {
        // The arguments are positional, so their order must match BugReportManagerImp's
        // constructor exactly. Types that match one another would otherwise be swapped without any
        // error.
        return BugReportManagerImp(
            bugReport,
            deviceManager,
            updateManager,
            connectivityManager,
            userManager,
            keystoreManager,
            activityMonitor,
            appStateLogger
        )
    }

    /**
     * The presenter talks to bug reporting only through the singleton manager, never directly to
     * BugReport.
     */
    @Provides
    @Singleton
    fun provideBugReportPresenter(bugReportManager: BugReportManager): BugReportPresenter {
        return BugReportPresenterImp(bugReportManager)
    }

    /**
     * AppStateLogger takes the application plus fourteen managers and browsers. It reaches across
     * discovery, topology, audio, network, assistant, history and account state so it can describe
     * the whole app in a report.
     */
    @Provides
    @Singleton
    fun provideAppStateLogger(
        application: BlazeApplication,
        bonjourBrowser: BonjourBrowser,
        ipControlBrowser: IpControlBrowser,
        deviceManager: DeviceManager,
        topologyManager: TopologyManager,
        installationManager: InstallationManager,
        updateManager: UpdateManager,
        sourceManager: SourceManager,
        audioSettingsManager: AudioSettingsManager,
        hardwareManager: HardwareManager,
        networkManager: NetworkManager,
        assistantManager: AssistantManager,
        topologyHistoryManager: TopologyHistoryManager,
        connectivityManager: ConnectivityManager,
        userAccountManager: UserAccountManager
    ): AppStateLogger =
            AppStateLogger(
                application,
                bonjourBrowser,
                ipControlBrowser,
                deviceManager,
                topologyManager,
                installationManager,
                updateManager,
                sourceManager,
                audioSettingsManager,
                hardwareManager,
                networkManager,
                assistantManager,
                topologyHistoryManager,
                connectivityManager,
                userAccountManager
            )

    /**
     * Builds the products screen from the topology plus resources for display text.
     */
    @Provides
    @Singleton
    fun provideProductsPresenter(
        topologyManager: TopologyManager,
        resourcesProvider: ResourcesProvider
    ): ProductsPresenter {
        return ProductsPresenterImp(topologyManager, resourcesProvider)
    }

    /**
     * Both account presenters use the UserManager binding. The info presenter also needs the
     * topology.
     */
    @Provides
    @Singleton
    fun provideAccountInfoPresenter(
        userManager: UserManager,
        resourcesProvider: ResourcesProvider,
        topologyManager: TopologyManager
    ): AccountInfoPresenter {
        return AccountInfoPresenterImp(userManager, resourcesProvider, topologyManager)
    }

    /**
     * Scoped like the info presenter, so leaving the edit screen and coming back reuses the same
     * AccountEditPresenterImp for the life of the component.
     */
    @Provides
    @Singleton
    fun provideAccountEditPresenter(
        userManager: UserManager,
        resourcesProvider: ResourcesProvider
    ): AccountEditPresenter {
        return AccountEditPresenterImp(userManager, resourcesProvider)
    }
}
