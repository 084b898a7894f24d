/*
 * Adds NightModeInfoViewModel to Hilt's view model maps. KeyModule puts its class key in the key
 * set, and BindsModule binds that key to the view model instance.
 */
package io.zalvaro.blaze.home.controller.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NightModeInfoViewModel_HiltModules {
  private NightModeInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NightModeInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds lets Dagger use the NightModeInfoViewModel binding directly as a ViewModel, with no
     * wrapper code of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NightModeInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NightModeInfoViewModel viewModel);
  }
}
