/*
 * Lets a Dagger component fill the injected fields of a GeneralSettingsActivity.
 */
package io.zalvaro.blaze.settings.general;

public interface GeneralSettingsActivity_GeneratedInjector {
  void injectGeneralSettingsActivity(GeneralSettingsActivity generalSettingsActivity);
}
