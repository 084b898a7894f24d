/*
 * Registers PlayerSelectorViewModel in Hilt's view model map. BindsModule maps the class key to
 * the instance, typed as a ViewModel. KeyModule adds the same key to the key set with the value
 * true, so the class is recognized as an injectable view model.
 */
package io.zalvaro.blaze.home.selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PlayerSelectorViewModel_HiltModules {
  private PlayerSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayerSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
