/*
 * Supplies AlexaConfigSuccessPresenter objects from a SetupModule plus three providers:
 * AlexaConfigurationManager, AssistantManager and TopologyManager. create stores the providers,
 * and each get call resolves all three in turn and forwards them to the module's provides method.
 * The factory holds only these references and no built presenter, so each call to get asks the
 * module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigSuccessPresenter;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SetupModule_ProvideAlexaConfigSuccessPresenterFactory implements Factory<AlexaConfigSuccessPresenter> {
    private final SetupModule module;

    private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

    private final Provider<AssistantManager> assistantManagerProvider;

    private final Provider<TopologyManager> topologyManagerProvider;

    private SetupModule_ProvideAlexaConfigSuccessPresenterFactory(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider, Provider<AssistantManager> assistantManagerProvider, Provider<TopologyManager> topologyManagerProvider) {
        this.module = module;
        this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
        this.assistantManagerProvider = assistantManagerProvider;
        this.topologyManagerProvider = topologyManagerProvider;
    }

    @Override
    public AlexaConfigSuccessPresenter get() {
        // Arguments run left to right, giving the order configuration manager, assistant manager,
        // topology manager; a failure in one leaves the later providers and the module uncalled.
        return provideAlexaConfigSuccessPresenter(module, alexaConfigurationManagerProvider.get(), assistantManagerProvider.get(), topologyManagerProvider.get());
    }

    /**
     * The argument order here must match the constructor's, since all three providers are plain
     * Provider types of different element types and are stored as given.
     */
    public static SetupModule_ProvideAlexaConfigSuccessPresenterFactory create(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider, Provider<AssistantManager> assistantManagerProvider, Provider<TopologyManager> topologyManagerProvider) {
        return new SetupModule_ProvideAlexaConfigSuccessPresenterFactory(module, alexaConfigurationManagerProvider, assistantManagerProvider, topologyManagerProvider);
    }

    public static AlexaConfigSuccessPresenter provideAlexaConfigSuccessPresenter(SetupModule instance, AlexaConfigurationManager alexaConfigurationManager, AssistantManager assistantManager, TopologyManager topologyManager) {
        // Passing the three managers straight to the module, then rejecting a null result with
        // NullPointerException, is the whole of the build step.
        return Preconditions.checkNotNullFromProvides(instance.provideAlexaConfigSuccessPresenter(alexaConfigurationManager, assistantManager, topologyManager));
    }
}
