/*
 * A Dagger factory for the forget view model's key-set entry: get and provide both return
 * KeyModule.provide(), which is true. create always returns the same instance.
 */
package io.zalvaro.blaze.troubleshoot.device;

import dagger.internal.Factory;

public final class ForgetUnavailableDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgetUnavailableDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgetUnavailableDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and the JVM's class initialization
   * guards it across threads.
   */
  private static final class InstanceHolder {
    static final ForgetUnavailableDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetUnavailableDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
