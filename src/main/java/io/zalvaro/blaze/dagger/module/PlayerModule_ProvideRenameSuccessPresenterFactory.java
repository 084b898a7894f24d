/*
 * Supplies a RenameSuccessPresenter to the Dagger graph. Each get() fetches a RenameFlowManager
 * from its provider, passes it to the module's provideRenameSuccessPresenter method, and rejects a
 * null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessPresenter;

import javax.inject.Provider;

public final class PlayerModule_ProvideRenameSuccessPresenterFactory implements Factory<RenameSuccessPresenter> {
  private final PlayerModule module;

  /**
   * This provider is queried on every get(), not at construction, so the flow manager is resolved
   * only when a presenter is requested.
   */
  private final Provider<RenameFlowManager> renameFlowManagerProvider;

  public PlayerModule_ProvideRenameSuccessPresenterFactory(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    this.module = module;
    this.renameFlowManagerProvider = renameFlowManagerProvider;
  }

  @Override
  public RenameSuccessPresenter get() {
    return provideRenameSuccessPresenter(module, renameFlowManagerProvider.get());
  }

  public static PlayerModule_ProvideRenameSuccessPresenterFactory create(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    return new PlayerModule_ProvideRenameSuccessPresenterFactory(module, renameFlowManagerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into a NullPointerException.
   * Because this method is public and static, a caller that already holds a RenameFlowManager can
   * invoke it without a factory instance.
   */
  public static RenameSuccessPresenter provideRenameSuccessPresenter(PlayerModule instance,
      RenameFlowManager renameFlowManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenameSuccessPresenter(renameFlowManager));
  }
}
