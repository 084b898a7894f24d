/*
 * Wraps KeyModule's constant true in a Dagger factory. create() returns one shared instance kept
 * in InstanceHolder, and get() boxes the value that provide() returns.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartupCurveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupCurveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupCurveViewModel_HiltModules.KeyModule.provide();
  }

  // The shared instance is built only when create() first touches this holder, through Java's lazy
  // class initialization.
  private static final class InstanceHolder {
    static final StartupCurveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupCurveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
