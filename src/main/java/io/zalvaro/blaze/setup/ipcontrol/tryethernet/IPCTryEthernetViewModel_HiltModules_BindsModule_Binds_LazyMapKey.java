/*
 * Holds the Binds entry's lazy map key as a class-name string, plus a typed field that keeps the
 * class referenced.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

public final class IPCTryEthernetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IPCTryEthernetViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetViewModel";
}
