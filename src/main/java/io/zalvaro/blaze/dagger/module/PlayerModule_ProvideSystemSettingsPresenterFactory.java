/*
 * Assembles a SystemSettingsPresenter from five dependencies: a TopologyManager, an
 * AudioSettingsManager, a HardwareManager, an AssistantManager and a ResourcesProvider. The
 * constructor and create() only store the module and the five providers. Each get() resolves all
 * five in parameter order and calls the module's provideSystemSettingsPresenter. It returns the
 * result only if it is non-null. Adding or reordering a dependency means changing the fields,
 * constructor, create(), get() and the static method together, because their parameter lists must
 * match position by position.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.system.SystemSettingsPresenter;
import io.zalvaro.lightmyfire.assistants.AssistantManager;
import io.zalvaro.lightmyfire.hardware.HardwareManager;
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvideSystemSettingsPresenterFactory implements Factory<SystemSettingsPresenter> {
  private final PlayerModule module;

  /**
   * This is the lightmyfire TopologyManager type, not BlazeTopologyManager.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<AssistantManager> assistantManagerProvider;

  /**
   * Despite its name, this field is the javax.inject Provider that wraps a ResourcesProvider.
   * resourcesProvider.get() is what yields the ResourcesProvider object passed to the module.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PlayerModule_ProvideSystemSettingsPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.assistantManagerProvider = assistantManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemSettingsPresenter get() {
    // The five provider calls run left to right on every invocation, so each presenter request
    // resolves all five dependencies afresh. An exception from any provider aborts the call before
    // the module method runs.
    return provideSystemSettingsPresenter(module, topologyManagerProvider.get(), audioSettingsManagerProvider.get(), hardwareManagerProvider.get(), assistantManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvideSystemSettingsPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvideSystemSettingsPresenterFactory(module, topologyManagerProvider, audioSettingsManagerProvider, hardwareManagerProvider, assistantManagerProvider, resourcesProvider);
  }

  public static SystemSettingsPresenter provideSystemSettingsPresenter(PlayerModule instance,
      TopologyManager topologyManager, AudioSettingsManager audioSettingsManager,
      HardwareManager hardwareManager, AssistantManager assistantManager,
      ResourcesProvider resourcesProvider) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException. The
    // static form lets a caller build the presenter from already-resolved dependencies without a
    // factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemSettingsPresenter(topologyManager, audioSettingsManager, hardwareManager, assistantManager, resourcesProvider));
  }
}
