/*
 * Registers TwixOrientationSettingViewModel with Hilt's view model map. BindsModule maps its class
 * key to the view model binding, and KeyModule puts the same key in the key set.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TwixOrientationSettingViewModel_HiltModules {
  private TwixOrientationSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwixOrientationSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TwixOrientationSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static and always true, since only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TwixOrientationSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
