/*
 * Registers SystemLatencyViewModel with Hilt's view model map through two Dagger modules that
 * share the same lazy class key. BindsModule maps the key to the view model, typed as ViewModel.
 * KeyModule adds the same key with the value true to the key set, which Hilt consults to tell
 * which view model classes it can create.
 */
package io.zalvaro.blaze.home.settings.systemlatency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SystemLatencyViewModel_HiltModules {
  private SystemLatencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SystemLatencyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SystemLatencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SystemLatencyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
