/*
 * Builds a RenameFailurePresenter by passing a RenameFlowManager from its provider to the module's
 * provideRenameFailurePresenter on every get(), then null-checking the result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailurePresenter;

import javax.inject.Provider;

public final class PlayerModule_ProvideRenameFailurePresenterFactory implements Factory<RenameFailurePresenter> {
  private final PlayerModule module;

  /**
   * RenameFlowManager is also the input of PlayerModule_ProvideRenamePresenterFactory and
   * PlayerModule_ProvideDeviceRenamePresenterFactory; whether all three presenters see one
   * instance depends on this provider.
   */
  private final Provider<RenameFlowManager> renameFlowManagerProvider;

  public PlayerModule_ProvideRenameFailurePresenterFactory(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    this.module = module;
    this.renameFlowManagerProvider = renameFlowManagerProvider;
  }

  @Override
  public RenameFailurePresenter get() {
    return provideRenameFailurePresenter(module, renameFlowManagerProvider.get());
  }

  public static PlayerModule_ProvideRenameFailurePresenterFactory create(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    return new PlayerModule_ProvideRenameFailurePresenterFactory(module, renameFlowManagerProvider);
  }

  public static RenameFailurePresenter provideRenameFailurePresenter(PlayerModule instance,
      RenameFlowManager renameFlowManager) {
    // NullPointerException is raised if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRenameFailurePresenter(renameFlowManager));
  }
}
