/*
 * Registers DisplaySettingsViewModel with Hilt's view model maps. BindsModule puts the view model
 * into a map keyed by its class. KeyModule adds the same class key to a key set, so the class is
 * known as an injectable view model.
 */
package io.zalvaro.blaze.home.settings.displayscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DisplaySettingsViewModel_HiltModules {
  private DisplaySettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DisplaySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DisplaySettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(DisplaySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is the constant true.
      return true;
    }

    private KeyModule() {
    }
  }
}
