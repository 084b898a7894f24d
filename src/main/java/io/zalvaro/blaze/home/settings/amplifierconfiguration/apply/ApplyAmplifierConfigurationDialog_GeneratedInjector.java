/*
 * Declares the method a component implements to inject fields into an
 * ApplyAmplifierConfigurationDialog.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply;

public interface ApplyAmplifierConfigurationDialog_GeneratedInjector {
  void injectApplyAmplifierConfigurationDialog(
      ApplyAmplifierConfigurationDialog applyAmplifierConfigurationDialog);
}
