/*
 * Registers BalanceViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule
 * adds the class key to a key set. BindsModule maps the same key to the view model as a ViewModel.
 * Both must use the same key.
 */
package io.zalvaro.blaze.home.settings.balance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BalanceViewModel_HiltModules {
  private BalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BalanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BalanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BalanceViewModel vm);
  }
}
