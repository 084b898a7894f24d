/*
 * Registers SamViewModel in two maps keyed by its class: BindsModule adds the view model as a
 * ViewModel under HiltViewModelMap, and KeyModule adds a true entry under HiltViewModelMap.KeySet.
 */
package io.zalvaro.blaze.home.settings.sam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SamViewModel_HiltModules {
  private SamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method reuses the existing SamViewModel binding as the map value, so it needs
     * no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key counts; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
