/*
 * Supplies KeyModule's true key-set entry to Dagger as a Factory<Boolean>. create() returns one
 * shared instance from a holder class that is loaded on first use, and get() boxes the value from
 * KeyModule.provide().
 */
package io.zalvaro.blaze.home.settings.sources.list;

import dagger.internal.Factory;

public final class SourcesSettingsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SourcesSettingsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SourcesSettingsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SourcesSettingsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SourcesSettingsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
