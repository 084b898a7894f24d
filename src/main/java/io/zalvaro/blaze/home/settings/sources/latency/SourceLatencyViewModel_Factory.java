/*
 * Builds SourceLatencyViewModel instances for Dagger from two providers kept in final fields.
 * create stores the providers in a new factory. Each get call reads the use case and then the
 * saved state handle, and passes both to newInstance, which calls the constructor directly.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyUseCase;

public final class SourceLatencyViewModel_Factory implements Factory<SourceLatencyViewModel> {
  private final Provider<SourceLatencyUseCase> sourceLatencyUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SourceLatencyViewModel_Factory(
      Provider<SourceLatencyUseCase> sourceLatencyUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sourceLatencyUseCaseProvider = sourceLatencyUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Both providers are read on every call, so each view model gets whatever the providers return
   * at that moment.
   */
  @Override
  public SourceLatencyViewModel get() {
    return newInstance(sourceLatencyUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SourceLatencyViewModel_Factory create(
      Provider<SourceLatencyUseCase> sourceLatencyUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SourceLatencyViewModel_Factory(sourceLatencyUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without providers.
   */
  public static SourceLatencyViewModel newInstance(SourceLatencyUseCase sourceLatencyUseCase,
      SavedStateHandle savedStateHandle) {
    return new SourceLatencyViewModel(sourceLatencyUseCase, savedStateHandle);
  }
}
