/*
 * Supplies a ManoloSettingsPresenter from a LiveIsLifeConfigManager, a DeviceManager and a
 * BlazeTopologyManager. The constructor and create() only store the module and providers. Each
 * get() resolves the three dependencies in that order and calls the module's
 * providesManoloSettingsPresenter with them, then applies a non-null check. The field names and
 * the static method's parameter names differ for the same values, but the types and positions
 * match.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsPresenter;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesManoloSettingsPresenterFactory implements Factory<ManoloSettingsPresenter> {
  private final PlayerModule module;

  /**
   * Named manoloConfigManagerProvider but typed Provider<LiveIsLifeConfigManager>. It feeds the
   * static method's liveIsLifeConfigManager parameter.
   */
  private final Provider<LiveIsLifeConfigManager> manoloConfigManagerProvider;

  /**
   * Named legacyDeviceManagerProvider but typed Provider<DeviceManager>. It feeds the static
   * method's deviceManager parameter.
   */
  private final Provider<DeviceManager> legacyDeviceManagerProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public PlayerModule_ProvidesManoloSettingsPresenterFactory(PlayerModule module,
      Provider<LiveIsLifeConfigManager> manoloConfigManagerProvider,
      Provider<DeviceManager> legacyDeviceManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.module = module;
    this.manoloConfigManagerProvider = manoloConfigManagerProvider;
    this.legacyDeviceManagerProvider = legacyDeviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public ManoloSettingsPresenter get() {
    // The three providers are queried left to right on every call. The argument positions, not the
    // names, decide which value reaches each module parameter.
    return providesManoloSettingsPresenter(module, manoloConfigManagerProvider.get(), legacyDeviceManagerProvider.get(), topologyManagerProvider.get());
  }

  public static PlayerModule_ProvidesManoloSettingsPresenterFactory create(PlayerModule module,
      Provider<LiveIsLifeConfigManager> manoloConfigManagerProvider,
      Provider<DeviceManager> legacyDeviceManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvidesManoloSettingsPresenterFactory(module, manoloConfigManagerProvider, legacyDeviceManagerProvider, topologyManagerProvider);
  }

  public static ManoloSettingsPresenter providesManoloSettingsPresenter(PlayerModule instance,
      LiveIsLifeConfigManager liveIsLifeConfigManager, DeviceManager deviceManager,
      BlazeTopologyManager topologyManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesManoloSettingsPresenter(liveIsLifeConfigManager, deviceManager, topologyManager));
  }
}
