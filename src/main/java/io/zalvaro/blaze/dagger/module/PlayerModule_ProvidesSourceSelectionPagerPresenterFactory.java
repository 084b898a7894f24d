/*
 * Builds a SourceSelectionPagerPresenter for Dagger by fetching a
 * GetAvailableSourceCategoriesUseCase from its provider and handing it to
 * PlayerModule.providesSourceSelectionPagerPresenter. get() reads the stored module and provider,
 * then delegates to the static method, which makes the module call and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerPresenter;

import javax.inject.Provider;

public final class PlayerModule_ProvidesSourceSelectionPagerPresenterFactory implements Factory<SourceSelectionPagerPresenter> {
  private final PlayerModule module;

  private final Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider;

  public PlayerModule_ProvidesSourceSelectionPagerPresenterFactory(PlayerModule module,
      Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider) {
    this.module = module;
    this.getAvailableSourceCategoriesUseCaseProvider = getAvailableSourceCategoriesUseCaseProvider;
  }

  @Override
  public SourceSelectionPagerPresenter get() {
    // The use case is fetched on every call, so whether presenters share one depends only on how
    // its provider is bound.
    return providesSourceSelectionPagerPresenter(module, getAvailableSourceCategoriesUseCaseProvider.get());
  }

  public static PlayerModule_ProvidesSourceSelectionPagerPresenterFactory create(PlayerModule module,
      Provider<GetAvailableSourceCategoriesUseCase> getAvailableSourceCategoriesUseCaseProvider) {
    return new PlayerModule_ProvidesSourceSelectionPagerPresenterFactory(module, getAvailableSourceCategoriesUseCaseProvider);
  }

  public static SourceSelectionPagerPresenter providesSourceSelectionPagerPresenter(
      PlayerModule instance, GetAvailableSourceCategoriesUseCase getAvailableSourceCategoriesUseCase) {
    // A null return from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSourceSelectionPagerPresenter(getAvailableSourceCategoriesUseCase));
  }
}
