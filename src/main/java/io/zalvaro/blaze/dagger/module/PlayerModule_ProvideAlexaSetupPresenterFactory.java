/*
 * Supplies an AlexaSetupPresenter that PlayerModule builds from a TopologyManager and an
 * AlexaConfigurationManager. get() asks both providers for current values and passes them to the
 * static provideAlexaSetupPresenter. That method forwards to the module and rejects a null result
 * with a NullPointerException. The factory caches nothing, so every get() runs the module again
 * with newly fetched managers.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class PlayerModule_ProvideAlexaSetupPresenterFactory implements Factory<AlexaSetupPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

  private PlayerModule_ProvideAlexaSetupPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
  }

  /**
   * Topology is resolved before the Alexa configuration manager. An exception from either provider
   * stops the call before the module runs.
   */
  @Override
  public AlexaSetupPresenter get() {
    return provideAlexaSetupPresenter(module, topologyManagerProvider.get(), alexaConfigurationManagerProvider.get());
  }

  public static PlayerModule_ProvideAlexaSetupPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider) {
    return new PlayerModule_ProvideAlexaSetupPresenterFactory(module, topologyManagerProvider, alexaConfigurationManagerProvider);
  }

  /**
   * Callable directly with both managers already in hand; the null check is the same as through
   * get().
   */
  public static AlexaSetupPresenter provideAlexaSetupPresenter(PlayerModule instance,
      TopologyManager topologyManager, AlexaConfigurationManager alexaConfigurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaSetupPresenter(topologyManager, alexaConfigurationManager));
  }
}
