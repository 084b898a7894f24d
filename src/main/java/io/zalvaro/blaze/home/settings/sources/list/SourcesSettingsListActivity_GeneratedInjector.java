/*
 * Declares the single call through which a component injects a SourcesSettingsListActivity.
 */
package io.zalvaro.blaze.home.settings.sources.list;

public interface SourcesSettingsListActivity_GeneratedInjector {
  void injectSourcesSettingsListActivity(SourcesSettingsListActivity sourcesSettingsListActivity);
}
