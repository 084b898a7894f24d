/*
 * Supplies the Dagger bindings for device setup: one shared coordinator and setup manager, plus
 * presenters for the IP-control setup steps and the Alexa configuration screens. Dagger creates
 * the coordinator first and passes it into the setup manager, so any class that injects
 * SetupCoordinator gets the same instance the manager holds. Only the coordinator and the setup
 * manager are @Singleton. Every presenter binding is unscoped, so each injection site gets a newly
 * built presenter and no presenter state carries over between requests. Presenters receive
 * managers such as IPCSetupManager, TopologyManager and AlexaConfigurationManager from the graph
 * as constructor arguments and pass them straight through.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigErrorPresenter
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigErrorPresenterImp
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenterImp
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigSuccessPresenter
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigSuccessPresenterImp
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigTipsPresenter
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigTipsPresenterImp
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManagerImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenterImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenterImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenterImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenterImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenterImp
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenterImp
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import javax.inject.Singleton

@Module
class SetupModule {
    @Provides
    @Singleton
    fun provideSetupCoordinator(): SetupCoordinator {
        return SetupCoordinator()
    }

    /**
     * Also a singleton. Dagger resolves the coordinator above before calling this, so the manager
     * and every other SetupCoordinator consumer hold the same object.
     */
    @Provides
    @Singleton
    fun provideBlazeSetupManager(
        application: BlazeApplication,
        powerManager: BlazePowerManager,
        setupCoordinator: SetupCoordinator,
        installationManager: InstallationManager,
        permissionManager: PermissionManager,
        connectivityManager: ConnectivityManager
    ): BlazeSetupManager {
        // Arguments are passed by position and must follow the order of the BlazeSetupManagerImp
        // constructor.
        return BlazeSetupManagerImp(
            application,
            powerManager,
            setupCoordinator,
            installationManager,
            permissionManager,
            connectivityManager
        )
    }

    /**
     * There is no scope annotation, so each injection of IPCSetupPresenter calls this again and
     * yields a new IPCSetupPresenterImp. The managers passed in are whatever instances their own
     * bindings supply.
     */
    @Provides
    fun provideIPCSetupPresenter(
        permissionManager: PermissionManager,
        connectivityManager: ConnectivityManager,
        ipcSetupManager: IPCSetupManager,
        deviceManager: DeviceManager,
        topologyManager: TopologyManager
    ): IPCSetupPresenter {
        return IPCSetupPresenterImp(
            permissionManager,
            connectivityManager,
            ipcSetupManager,
            deviceManager,
            topologyManager
        )
    }

    @Provides
    fun provideIPCDeviceSelectionPresenter(
        topologyManager: TopologyManager,
        ipcSetupManager: IPCSetupManager
    ): IPCDeviceSelectionPresenter {
        return IPCDeviceSelectionPresenterImp(
            topologyManager,
            ipcSetupManager
        )
    }

    /**
     * Dagger keys this binding by its return type, IPCSystemNamePresenter. The method name does
     * not affect which type it satisfies.
     */
    @Provides
    fun provideIPCSystemNamingPresenter(
        ipcSetupManager: IPCSetupManager,
        topologyManager: TopologyManager,
        resourcesProvider: ResourcesProvider
    ): IPCSystemNamePresenter {
        return IPCSystemNamePresenterImp(
            ipcSetupManager,
            topologyManager,
            resourcesProvider
        )
    }

    /**
     * Unscoped like the other presenters. It pairs IPCSetupManager with ConnectivityManager, the
     * same ConnectivityManager binding that is also given to the setup manager and to
     * IPCSetupPresenter.
     */
    @Provides
    fun provideIPCSetUpWifiCredentialPresenter(
        ipcSetupManager: IPCSetupManager,
        connectivityManager: ConnectivityManager
    ): IPCWifiCredentialsPresenter {
        return IPCWifiCredentialsPresenterImp(
            ipcSetupManager,
            connectivityManager
        )
    }

    /**
     * This is the only IP-control step presenter built here that also takes
     * AlexaConfigurationManager alongside the IPC setup manager.
     */
    @Provides
    fun provideIPCSystemSetupPresenter(
        ipcSetupManager: IPCSetupManager,
        alexaConfigurationManager: AlexaConfigurationManager
    ): IPCSystemSetupPresenter {
        return IPCSystemSetupPresenterImp(
            ipcSetupManager,
            alexaConfigurationManager
        )
    }

    /**
     * Bound as IPCSetupSuccessPresenter, its return type, whatever the method is called. It
     * depends on IPCSetupManager alone.
     */
    @Provides
    fun provideIPCDeviceReadyPresenter(ipcSetupManager: IPCSetupManager): IPCSetupSuccessPresenter {
        return IPCSetupSuccessPresenterImp(
            ipcSetupManager
        )
    }

    /**
     * All Alexa presenters here share AlexaConfigurationManager. The intro and success presenters
     * also take AssistantManager.
     */
    @Provides
    fun provideAlexaConfigIntroPresenter(
        alexaConfigurationManager: AlexaConfigurationManager,
        assistantManager: AssistantManager
    ): AlexaConfigIntroPresenter {
        return AlexaConfigIntroPresenterImp(alexaConfigurationManager, assistantManager)
    }

    @Provides
    fun provideAlexaConfigErrorPresenter(
        alexaConfigurationManager: AlexaConfigurationManager
    ): AlexaConfigErrorPresenter {
        return AlexaConfigErrorPresenterImp(alexaConfigurationManager)
    }

    /**
     * The only Alexa presenter that also receives TopologyManager.
     */
    @Provides
    fun provideAlexaConfigSuccessPresenter(
        alexaConfigurationManager: AlexaConfigurationManager,
        assistantManager: AssistantManager,
        topologyManager: TopologyManager
    ): AlexaConfigSuccessPresenter {
        return AlexaConfigSuccessPresenterImp(
            alexaConfigurationManager,
            assistantManager,
            topologyManager
        )
    }

    /**
     * Like the error presenter, it is built from AlexaConfigurationManager alone and is fresh per
     * injection.
     */
    @Provides
    fun provideAlexaConfigTipsPresenter(
        alexaConfigurationManager: AlexaConfigurationManager
    ): AlexaConfigTipsPresenter {
        return AlexaConfigTipsPresenterImp(alexaConfigurationManager)
    }
}
