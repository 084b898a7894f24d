/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * and get boxes the constant true from provide.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

import dagger.internal.Factory;

public final class SourceLatencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SourceLatencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SourceLatencyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first runs, and builds it
   * only once.
   */
  private static final class InstanceHolder {
    static final SourceLatencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SourceLatencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
