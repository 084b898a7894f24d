/*
 * Registers GroupManagementViewModel in Hilt's view model maps. BindsModule maps the class key to
 * the view model binding, and KeyModule maps the same key to true in the key set.
 */
package io.zalvaro.blaze.groupmanager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupManagementViewModel_HiltModules {
  private GroupManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GroupManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, and the entry only marks this class key as present.
      return true;
    }
  }
}
