/*
 * Registers PlayerControllerViewModel in Hilt's view model maps. KeyModule adds its class key to
 * the key set, and BindsModule maps the same key to the view model so it can be looked up by
 * class.
 */
package io.zalvaro.blaze.home.controller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PlayerControllerViewModel_HiltModules {
  private PlayerControllerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerControllerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayerControllerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerControllerViewModel viewModel);
  }
}
