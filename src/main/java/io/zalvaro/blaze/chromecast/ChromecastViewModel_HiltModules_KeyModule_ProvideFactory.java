/*
 * Supplies the Boolean marker that KeyModule contributes for ChromecastViewModel; the marker is
 * always true because KeyModule.provide returns true.
 */
package io.zalvaro.blaze.chromecast;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChromecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChromecastViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is created when create() first touches this holder class, and Java class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final ChromecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChromecastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
