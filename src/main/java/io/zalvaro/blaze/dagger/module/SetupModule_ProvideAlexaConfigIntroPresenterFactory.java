/*
 * Supplies AlexaConfigIntroPresenter objects by combining a SetupModule with providers of
 * AlexaConfigurationManager and AssistantManager. Both providers are handed over once through
 * create and kept for the factory's lifetime. Each get call resolves both dependencies afresh and
 * delegates to the module's provideAlexaConfigIntroPresenter, keeping no result between calls.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;

public final class SetupModule_ProvideAlexaConfigIntroPresenterFactory implements Factory<AlexaConfigIntroPresenter> {
    private final SetupModule module;

    private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

    private final Provider<AssistantManager> assistantManagerProvider;

    private SetupModule_ProvideAlexaConfigIntroPresenterFactory(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider, Provider<AssistantManager> assistantManagerProvider) {
        this.module = module;
        this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
        this.assistantManagerProvider = assistantManagerProvider;
    }

    @Override
    public AlexaConfigIntroPresenter get() {
        // Java evaluates the arguments left to right, so the configuration manager is fetched
        // before the assistant manager; if the first fetch throws, the second provider is never
        // asked.
        return provideAlexaConfigIntroPresenter(module, alexaConfigurationManagerProvider.get(), assistantManagerProvider.get());
    }

    public static SetupModule_ProvideAlexaConfigIntroPresenterFactory create(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider, Provider<AssistantManager> assistantManagerProvider) {
        return new SetupModule_ProvideAlexaConfigIntroPresenterFactory(module, alexaConfigurationManagerProvider, assistantManagerProvider);
    }

    public static AlexaConfigIntroPresenter provideAlexaConfigIntroPresenter(SetupModule instance, AlexaConfigurationManager alexaConfigurationManager, AssistantManager assistantManager) {
        // This static entry lets a caller with ready-made dependencies skip the providers, and a
        // null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAlexaConfigIntroPresenter(alexaConfigurationManager, assistantManager));
    }
}
