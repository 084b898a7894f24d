/*
 * Builds a GeneralSettingsPresenter for Dagger from a TopologyManager and a RemoteConfigManager
 * supplied through providers, passing them to SettingsModule.providesGeneralSettingsPresenter. The
 * constructor, or create, records the module and both providers. get() resolves the providers in
 * order and calls the static providesGeneralSettingsPresenter, which runs the module method and
 * checks its result for null. The module here is a SettingsModule, not the PlayerModule the
 * neighbouring factories call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.settings.general.GeneralSettingsPresenter;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

public final class SettingsModule_ProvidesGeneralSettingsPresenterFactory implements Factory<GeneralSettingsPresenter> {
  private final SettingsModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public SettingsModule_ProvidesGeneralSettingsPresenterFactory(SettingsModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public GeneralSettingsPresenter get() {
    // Both providers are queried on every call, topology first, so any reuse of these managers
    // depends on their providers, not on this factory.
    return providesGeneralSettingsPresenter(module, topologyManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  public static SettingsModule_ProvidesGeneralSettingsPresenterFactory create(
      SettingsModule module, Provider<TopologyManager> topologyManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new SettingsModule_ProvidesGeneralSettingsPresenterFactory(module, topologyManagerProvider, remoteConfigManagerProvider);
  }

  public static GeneralSettingsPresenter providesGeneralSettingsPresenter(SettingsModule instance,
      TopologyManager topologyManager, RemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeneralSettingsPresenter(topologyManager, remoteConfigManager));
  }
}
