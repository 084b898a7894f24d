/*
 * Registers SourcesSettingsListViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by that class. BindsModule puts the instance into the HiltViewModelMap as a ViewModel.
 * KeyModule adds an entry under the same key to the key set.
 */
package io.zalvaro.blaze.home.settings.sources.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SourcesSettingsListViewModel_HiltModules {
  private SourcesSettingsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SourcesSettingsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SourcesSettingsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SourcesSettingsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the information.
      return true;
    }
  }
}
