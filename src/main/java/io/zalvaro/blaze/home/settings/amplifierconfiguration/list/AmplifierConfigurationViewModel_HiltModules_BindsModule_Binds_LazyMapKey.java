/*
 * Keeps the class-key name for the BindsModule map entry, plus a static field whose type keeps
 * AmplifierConfigurationViewModel referenced.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list;

public final class AmplifierConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AmplifierConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationViewModel";
}
