/*
 * Builds an AlexaConfigurationManager from an AssistantManager and a TopologyManager by way of
 * LightMyFireModule. The factory holds one Provider for each input. Each get call asks both
 * providers, the assistant first, and hands the values with the module to the static method, which
 * calls the module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class LightMyFireModule_ProvideAlexaConfigurationManagerFactory implements Factory<AlexaConfigurationManager> {
  private final LightMyFireModule module;

  /**
   * Supplies the AssistantManager argument. The AssistantManager factory in this package produces
   * this type, but which provider is used is decided by whoever calls create.
   */
  private final Provider<AssistantManager> assistantManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private LightMyFireModule_ProvideAlexaConfigurationManagerFactory(LightMyFireModule module,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.assistantManagerProvider = assistantManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public AlexaConfigurationManager get() {
    // Arguments are evaluated left to right, so the assistant manager is resolved before the
    // topology manager.
    return provideAlexaConfigurationManager(module, assistantManagerProvider.get(), topologyManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAlexaConfigurationManagerFactory create(
      LightMyFireModule module, Provider<AssistantManager> assistantManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new LightMyFireModule_ProvideAlexaConfigurationManagerFactory(module, assistantManagerProvider, topologyManagerProvider);
  }

  public static AlexaConfigurationManager provideAlexaConfigurationManager(LightMyFireModule instance,
      AssistantManager assistantManager, TopologyManager topologyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaConfigurationManager(assistantManager, topologyManager));
  }
}
