/*
 * Declares the one call a component uses to inject a SamSettingActivity.
 */
package io.zalvaro.blaze.home.settings.sam;

public interface SamSettingActivity_GeneratedInjector {
  void injectSamSettingActivity(SamSettingActivity samSettingActivity);
}
