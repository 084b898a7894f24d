/*
 * Supplies KeyModule's boolean as a Dagger Factory. create hands out one shared instance, which
 * the holder class builds when it is first used, and get and provide both forward to
 * KeyModule.provide, so the result is always true.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply;

import dagger.internal.Factory;

public final class ApplyConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplyConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplyConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
