/*
 * Supplies IPCSystemSetupPresenter objects by combining a SetupModule with providers of
 * IPCSetupManager and AlexaConfigurationManager. create stores both providers once, and each get
 * call resolves them and delegates to the module's provideIPCSystemSetupPresenter, with no caching
 * of the presenter.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class SetupModule_ProvideIPCSystemSetupPresenterFactory implements Factory<IPCSystemSetupPresenter> {
    private final SetupModule module;

    private final Provider<IPCSetupManager> ipcSetupManagerProvider;

    private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

    private SetupModule_ProvideIPCSystemSetupPresenterFactory(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        this.module = module;
        this.ipcSetupManagerProvider = ipcSetupManagerProvider;
        this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
    }

    @Override
    public IPCSystemSetupPresenter get() {
        // Arguments are evaluated left to right, so the IPC setup manager is fetched before the
        // Alexa configuration manager; if the first fetch fails, the second provider is not asked.
        return provideIPCSystemSetupPresenter(module, ipcSetupManagerProvider.get(), alexaConfigurationManagerProvider.get());
    }

    public static SetupModule_ProvideIPCSystemSetupPresenterFactory create(SetupModule module, Provider<IPCSetupManager> ipcSetupManagerProvider, Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
        return new SetupModule_ProvideIPCSystemSetupPresenterFactory(module, ipcSetupManagerProvider, alexaConfigurationManagerProvider);
    }

    public static IPCSystemSetupPresenter provideIPCSystemSetupPresenter(SetupModule instance, IPCSetupManager ipcSetupManager, AlexaConfigurationManager alexaConfigurationManager) {
        // Callers holding both managers can call this static method without providers, and
        // checkNotNullFromProvides still throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideIPCSystemSetupPresenter(ipcSetupManager, alexaConfigurationManager));
    }
}
