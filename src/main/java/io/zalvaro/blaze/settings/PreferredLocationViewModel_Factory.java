/*
 * Builds a PreferredLocationViewModel on demand: each get call pulls a SupportManager from the
 * held provider and passes it to the constructor, so every call returns a new view model.
 * newInstance is the direct path when a SupportManager is already at hand.
 */
package io.zalvaro.blaze.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PreferredLocationViewModel_Factory implements Factory<PreferredLocationViewModel> {
  private final Provider<SupportManager> supportManagerProvider;

  private PreferredLocationViewModel_Factory(Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public PreferredLocationViewModel get() {
    return newInstance(supportManagerProvider.get());
  }

  public static PreferredLocationViewModel_Factory create(
      Provider<SupportManager> supportManagerProvider) {
    return new PreferredLocationViewModel_Factory(supportManagerProvider);
  }

  public static PreferredLocationViewModel newInstance(SupportManager supportManager) {
    return new PreferredLocationViewModel(supportManager);
  }
}
