/*
 * Tells Dagger how to build the player, group, assistant, setup and settings-flow objects, mostly
 * by pairing an interface with an Imp class built from managers that other bindings supply. Dagger
 * fills each provider's parameters from the component graph, so this module only wires
 * constructors and keeps no state of its own. Providers marked @Singleton hand every consumer in
 * the component the same instance, so any state held inside them carries across screens. The
 * unscoped providers build a new object each time one is injected.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.common.sources.metadata.GroupStateManagerImp
import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCaseImp
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenterImp
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenterImp
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenterImp
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenterImp
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlowImp
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManagerImp
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogPresenter
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogPresenterImp
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.group.GroupManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

import javax.inject.Singleton

@Module
class PlayerModule {

    /**
     * Scoped, so every class that injects GroupStateManager gets the one GroupStateManagerImp
     * built from these five managers, and they all see the same group state.
     */
    @Provides
    @Singleton
    fun provideGroupStateManager(
        topologyManager: TopologyManager,
        sourceManager: SourceManager,
        groupManager: GroupManager,
        hardwareManager: HardwareManager,
        resourcesProvider: ResourcesProvider
    ): GroupStateManager {
        return GroupStateManagerImp(
            topologyManager,
            sourceManager,
            groupManager,
            hardwareManager,
            resourcesProvider
        )
    }

    @Provides
    fun provideShutdownDialogPresenter(
        topologyManager: TopologyManager,
        hardwareManager: HardwareManager,
        resourcesProvider: ResourcesProvider
    ): ShutdownDialogPresenter {
        return ShutdownDialogPresenterImp(topologyManager, hardwareManager, resourcesProvider)
    }

    /**
     * Takes no dependencies, so Dagger can create it without resolving anything else in the graph.
     * The scope keeps one instance per component.
     */
    @Provides
    @Singleton
    fun provideRoomCorrectionSetupManager(): RoomCorrectionSetupManager {
        return RoomCorrectionSetupManager()
    }

    /**
     * This provider and the next two are all built from the AssistantManager binding. If that
     * binding is scoped, the three presenters work against one shared manager.
     */
    @Provides
    @Singleton
    fun provideAvailableAssistantsPresenter(
        assistantManager: AssistantManager
    ): AvailableAssistantsPresenter {
        return AvailableAssistantsPresenterImp(assistantManager)
    }

    @Provides
    @Singleton
    fun provideAlexaAccountPresenter(
        assistantManager: AssistantManager
    ): AlexaAccountPresenter {
        return AlexaAccountPresenterImp(assistantManager)
    }

    @Provides
    @Singleton
    fun provideAlexaLanguageSelectionPresenter(
        assistantManager: AssistantManager
    ): AlexaLanguageSelectionPresenter {
        return AlexaLanguageSelectionPresenterImp(assistantManager)
    }

    /**
     * Unlike the other assistant presenters, Alexa setup needs the topology and the Alexa
     * configuration manager rather than AssistantManager.
     */
    @Provides
    @Singleton
    fun provideAlexaSetupPresenter(
        topologyManager: TopologyManager,
        alexaConfigurationManager: AlexaConfigurationManager
    ): AlexaSetupPresenter {
        return AlexaSetupPresenterImp(topologyManager, alexaConfigurationManager)
    }

    /**
     * The trailing comma after the single parameter is valid Kotlin and has no effect.
     */
    @Provides
    @Singleton
    fun provideRenameFlowManager(
        topologyManager: TopologyManager,
    ): RenameFlowManager =
        RenameFlowManagerImp(topologyManager)

    /**
     * Unscoped, so each request gets a new use case. The named arguments map the module's
     * parameter names onto the constructor's differently named ones, such as deviceManager to
     * ipcDeviceManager and blazeSetupManager to metaSetupManager. This keeps the wiring right
     * whatever order the constructor declares them in.
     */
    @Provides
    fun provideGetDevicesInSetupModeUseCase(
        deviceManager: DeviceManager,
        installationManager: InstallationManager,
        blazeSetupManager: BlazeSetupManager
    ): GetDevicesInSetupModeUseCase =
        GetDevicesInSetupModeUseCase(
            metaSetupManager = blazeSetupManager,
            ipcDeviceManager = deviceManager,
            installationManager = installationManager
        )

    /**
     * Unscoped, so every injection site gets its own GetAvailableSourceCategoriesUseCaseImp over
     * the shared topology.
     */
    @Provides
    fun provideAvailableSourceCategoriesUseCase(
        topologyManager: TopologyManager
    ): GetAvailableSourceCategoriesUseCase =
        GetAvailableSourceCategoriesUseCaseImp(topologyManager)

    /**
     * Scoped, so a duo-creation flow started in one place is the same object wherever
     * CreateDuoFlow is injected later.
     */
    @Provides
    @Singleton
    fun provideDuoCreationFlow(topologyManager: TopologyManager, networkManager: NetworkManager): CreateDuoFlow =
        CreateDuoFlowImp(topologyManager, networkManager)

}
