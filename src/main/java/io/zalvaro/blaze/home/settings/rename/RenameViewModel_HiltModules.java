/*
 * Registers RenameViewModel with Hilt's view model maps under a lazy class key. BindsModule maps
 * that key to the RenameViewModel binding, and KeyModule adds the same key to the key set with a
 * true marker. Hilt needs both entries to find this view model by its class.
 */
package io.zalvaro.blaze.home.settings.rename;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RenameViewModel_HiltModules {
  private RenameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RenameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RenameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RenameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
