/*
 * Holds the Binds entry's lazy key as a class-name string, along with a typed field that keeps the
 * class referenced.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials;

public final class IPCTutorialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IPCTutorialsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsViewModel";
}
