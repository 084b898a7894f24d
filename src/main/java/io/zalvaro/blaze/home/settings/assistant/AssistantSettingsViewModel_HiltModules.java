/*
 * Registers AssistantSettingsViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule adds the class key to a key set. BindsModule maps the same key to the view model,
 * typed as ViewModel. Both use the same class key, so they must stay in step.
 */
package io.zalvaro.blaze.home.settings.assistant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AssistantSettingsViewModel_HiltModules {
  private AssistantSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssistantSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value means nothing beyond marking the key as present in the set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssistantSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssistantSettingsViewModel vm);
  }
}
