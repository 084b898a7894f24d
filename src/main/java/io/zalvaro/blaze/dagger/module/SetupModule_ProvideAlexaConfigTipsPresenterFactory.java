/*
 * Supplies AlexaConfigTipsPresenter objects by pairing a SetupModule with a Provider of
 * AlexaConfigurationManager. Each get call fetches the manager from the provider and delegates to
 * the module, with no caching, so repeated calls reach the module each time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigTipsPresenter;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;

public final class SetupModule_ProvideAlexaConfigTipsPresenterFactory implements Factory<AlexaConfigTipsPresenter> {
    private final SetupModule module;

    private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

    private SetupModule_ProvideAlexaConfigTipsPresenterFactory(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        this.module = module;
        this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
    }

    @Override
    public AlexaConfigTipsPresenter get() {
        // If the provider throws, the module method is not called and the exception reaches the
        // caller of get.
        return provideAlexaConfigTipsPresenter(module, alexaConfigurationManagerProvider.get());
    }

    public static SetupModule_ProvideAlexaConfigTipsPresenterFactory create(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        return new SetupModule_ProvideAlexaConfigTipsPresenterFactory(module, alexaConfigurationManagerProvider);
    }

    public static AlexaConfigTipsPresenter provideAlexaConfigTipsPresenter(SetupModule instance, AlexaConfigurationManager alexaConfigurationManager) {
        // A null from the module is turned into a NullPointerException by checkNotNullFromProvides
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAlexaConfigTipsPresenter(alexaConfigurationManager));
    }
}
