/*
 * Produces an AccessorySettingsUseCase from a SavedStateHandle, a TopologyManager and a
 * SourceManager by calling the method of the same name on AccessoriesSettingsModule.INSTANCE.
 * create stores the three providers; each get resolves them in that order and hands them to the
 * static provideAccessorySettingsUseCase, which rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsUseCase;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class AccessoriesSettingsModule_ProvideAccessorySettingsUseCaseFactory implements Factory<AccessorySettingsUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private AccessoriesSettingsModule_ProvideAccessorySettingsUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public AccessorySettingsUseCase get() {
    // A new use case is built on every call; none is cached in the factory.
    return provideAccessorySettingsUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), sourceManagerProvider.get());
  }

  public static AccessoriesSettingsModule_ProvideAccessorySettingsUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new AccessoriesSettingsModule_ProvideAccessorySettingsUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, sourceManagerProvider);
  }

  /**
   * Takes no module argument, unlike the AndroidUtilsModule factories: the module is reached
   * through its static INSTANCE field.
   */
  public static AccessorySettingsUseCase provideAccessorySettingsUseCase(
      SavedStateHandle savedStateHandle, TopologyManager topologyManager,
      SourceManager sourceManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(AccessoriesSettingsModule.INSTANCE.provideAccessorySettingsUseCase(savedStateHandle, topologyManager, sourceManager));
  }
}
