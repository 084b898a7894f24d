/*
 * Registers SourceSelectionViewModel in Hilt's view model maps under its class key. BindsModule
 * exposes the view model binding as a ViewModel. KeyModule adds the same class to the key set with
 * a placeholder value, so both entries must use the same key.
 */
package io.zalvaro.blaze.home.sources.selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SourceSelectionViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private SourceSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SourceSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SourceSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SourceSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value is a placeholder.
      return true;
    }
  }
}
