/*
 * Dagger Factory that builds a PlayerInfoPresenter through PlayerModule from a SourceManager, a
 * GroupStateManager and a GetAvailableSourceCategoriesUseCase. The constructor keeps a Provider
 * for each, and get resolves them and calls the static provide method. That method forwards them
 * to the module and throws if the module returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase;
import io.zalvaro.blaze.home.controller.info.PlayerInfoPresenter;
import io.zalvaro.lightmyfire.core.source.SourceManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerInfoPresenterFactory implements Factory<PlayerInfoPresenter> {
  private final PlayerModule module;

  /**
   * Providers are kept instead of values, so each dependency is looked up only when get runs.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider;

  public PlayerModule_ProvidePlayerInfoPresenterFactory(PlayerModule module,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider) {
    this.module = module;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.getAvailableSourceCategoriesUseCaseProvider = getAvailableSourceCategoriesUseCaseProvider;
  }

  @Override
  public PlayerInfoPresenter get() {
    // Arguments go in the order sourceManager, groupStateManager, use case, matching the provide
    // method's parameters; a fresh lookup happens on every call.
    return providePlayerInfoPresenter(module, sourceManagerProvider.get(), groupStateManagerProvider.get(), getAvailableSourceCategoriesUseCaseProvider.get());
  }

  public static PlayerModule_ProvidePlayerInfoPresenterFactory create(PlayerModule module,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider) {
    // Static counterpart of the constructor with identical arguments.
    return new PlayerModule_ProvidePlayerInfoPresenterFactory(module, sourceManagerProvider, groupStateManagerProvider, getAvailableSourceCategoriesUseCaseProvider);
  }

  public static PlayerInfoPresenter providePlayerInfoPresenter(PlayerModule instance,
      SourceManager sourceManager, GroupStateManager groupStateManager,
      GetAvailableSourceCategoriesUseCase getAvailableSourceCategoriesUseCase) {
    // checkNotNullFromProvides throws NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerInfoPresenter(sourceManager, groupStateManager, getAvailableSourceCategoriesUseCase));
  }
}
