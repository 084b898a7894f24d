/*
 * Registers StartupCurveViewModel in Hilt's view model maps. BindsModule puts the view model
 * binding into the map keyed by its class. KeyModule adds the same class key to the key set with
 * the value true. Both use LazyClassKey, which keys the entry by the class name string.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StartupCurveViewModel_HiltModules {
  private StartupCurveViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartupCurveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupCurveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartupCurveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
