/*
 * Supplies AlexaConfigErrorPresenter objects by joining a SetupModule with a Provider of
 * AlexaConfigurationManager. A caller builds the factory once through create and then calls get
 * whenever a presenter is needed. Each get call pulls an AlexaConfigurationManager from the
 * provider and passes it to the module's provides method. Nothing is cached here, so every get
 * call reaches the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigErrorPresenter;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;

public final class SetupModule_ProvideAlexaConfigErrorPresenterFactory implements Factory<AlexaConfigErrorPresenter> {
    private final SetupModule module;

    private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

    private SetupModule_ProvideAlexaConfigErrorPresenterFactory(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        this.module = module;
        this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
    }

    @Override
    public AlexaConfigErrorPresenter get() {
        // The provider is asked on every call; if it throws, the module method is never reached.
        return provideAlexaConfigErrorPresenter(module, alexaConfigurationManagerProvider.get());
    }

    public static SetupModule_ProvideAlexaConfigErrorPresenterFactory create(SetupModule module, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        return new SetupModule_ProvideAlexaConfigErrorPresenterFactory(module, alexaConfigurationManagerProvider);
    }

    public static AlexaConfigErrorPresenter provideAlexaConfigErrorPresenter(SetupModule instance, AlexaConfigurationManager alexaConfigurationManager) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers of get never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAlexaConfigErrorPresenter(alexaConfigurationManager));
    }
}
