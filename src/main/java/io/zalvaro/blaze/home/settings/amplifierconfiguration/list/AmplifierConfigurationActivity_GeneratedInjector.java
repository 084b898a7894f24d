/*
 * Declares the method a component implements to inject fields into an
 * AmplifierConfigurationActivity.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list;

public interface AmplifierConfigurationActivity_GeneratedInjector {
  void injectAmplifierConfigurationActivity(AmplifierConfigurationActivity amplifierConfigurationActivity);
}
