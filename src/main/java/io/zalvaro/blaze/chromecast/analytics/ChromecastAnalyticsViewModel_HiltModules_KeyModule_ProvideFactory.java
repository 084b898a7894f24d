/*
 * Supplies the Boolean marker that KeyModule contributes for ChromecastAnalyticsViewModel; get()
 * boxes the true returned by KeyModule.provide.
 */
package io.zalvaro.blaze.chromecast.analytics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromecastAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChromecastAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChromecastAnalyticsViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is created when create() first touches this holder class, and Java class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final ChromecastAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChromecastAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
