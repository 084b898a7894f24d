/*
 * Holds the Binds entry's lazy map key as a class-name string, plus a typed field that keeps the
 * class referenced.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix;

public final class IPCTwixOrientationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IPCTwixOrientationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationViewModel";
}
