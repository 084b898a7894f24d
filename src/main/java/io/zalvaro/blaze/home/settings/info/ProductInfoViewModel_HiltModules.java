/*
 * Registers ProductInfoViewModel with Hilt's view model maps. BindsModule maps its lazy class key
 * to the view model, and KeyModule adds the same key with a true marker to the key set.
 */
package io.zalvaro.blaze.home.settings.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ProductInfoViewModel_HiltModules {
  private ProductInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true: the entry exists only to record the key.
      return true;
    }
  }
}
