/*
 * Registers PowerModesViewModel in Hilt's view-model map. BindsModule binds the instance as a
 * ViewModel under its class key, and KeyModule adds the same key to the key set. The private
 * constructors keep these holder classes from being instantiated.
 */
package io.zalvaro.blaze.home.settings.powermodes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PowerModesViewModel_HiltModules {
  private PowerModesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PowerModesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PowerModesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PowerModesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so only the presence of the key matters.
      return true;
    }
  }
}
