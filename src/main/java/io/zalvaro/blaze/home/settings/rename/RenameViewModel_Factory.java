/*
 * Builds RenameViewModel instances for Dagger from two providers. create stores them, and each get
 * call asks both providers for a value and passes the results to newInstance, which calls the
 * constructor. Each get returns a new view model; whether the dependencies inside it are shared
 * depends on how the providers are scoped.
 */
package io.zalvaro.blaze.home.settings.rename;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenameViewModel_Factory implements Factory<RenameViewModel> {
  private final Provider<RenameFlowManager> flowManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RenameViewModel_Factory(Provider<RenameFlowManager> flowManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.flowManagerProvider = flowManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RenameViewModel get() {
    // Values are fetched in constructor order, the flow manager first and then the saved state
    // handle.
    return newInstance(flowManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RenameViewModel_Factory create(Provider<RenameFlowManager> flowManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RenameViewModel_Factory(flowManagerProvider, savedStateHandleProvider);
  }

  // Static, so a caller that already holds both dependencies can build the view model without a
  // factory.
  public static RenameViewModel newInstance(RenameFlowManager flowManager,
      SavedStateHandle savedStateHandle) {
    return new RenameViewModel(flowManager, savedStateHandle);
  }
}
