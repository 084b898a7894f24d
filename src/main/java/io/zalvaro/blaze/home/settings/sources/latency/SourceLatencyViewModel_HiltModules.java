/*
 * Registers SourceLatencyViewModel in two maps keyed by its class. BindsModule adds the view model
 * as a ViewModel under HiltViewModelMap, and KeyModule adds a true entry under
 * HiltViewModelMap.KeySet.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SourceLatencyViewModel_HiltModules {
  private SourceLatencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method reuses the existing SourceLatencyViewModel binding as the ViewModel map
     * value, so it needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SourceLatencyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SourceLatencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SourceLatencyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
