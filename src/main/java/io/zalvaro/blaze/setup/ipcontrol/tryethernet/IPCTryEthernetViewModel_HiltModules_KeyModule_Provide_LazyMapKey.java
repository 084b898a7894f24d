/*
 * Holds the KeyModule entry's lazy map key as a class-name string, with a typed field that keeps
 * the class referenced.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

public final class IPCTryEthernetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IPCTryEthernetViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetViewModel";
}
