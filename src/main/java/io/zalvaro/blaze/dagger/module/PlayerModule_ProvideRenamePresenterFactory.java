/*
 * Builds a RenamePresenter from a RenameFlowManager: get() resolves the provider and passes the
 * manager to the module's provideRenamePresenter, and the static helper null-checks the presenter
 * that comes back.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.rename.RenamePresenter;
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideRenamePresenterFactory implements Factory<RenamePresenter> {
  private final PlayerModule module;

  private final Provider<RenameFlowManager> renameFlowManagerProvider;

  public PlayerModule_ProvideRenamePresenterFactory(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    this.module = module;
    this.renameFlowManagerProvider = renameFlowManagerProvider;
  }

  @Override
  public RenamePresenter get() {
    // No presenter is cached, so two get() calls produce two calls to the module method.
    return provideRenamePresenter(module, renameFlowManagerProvider.get());
  }

  public static PlayerModule_ProvideRenamePresenterFactory create(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider) {
    return new PlayerModule_ProvideRenamePresenterFactory(module, renameFlowManagerProvider);
  }

  public static RenamePresenter provideRenamePresenter(PlayerModule instance,
      RenameFlowManager renameFlowManager) {
    // Throws NullPointerException on a null module result; the manager argument is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideRenamePresenter(renameFlowManager));
  }
}
