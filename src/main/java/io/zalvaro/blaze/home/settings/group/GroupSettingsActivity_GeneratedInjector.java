package io.zalvaro.blaze.home.settings.group;

/**
 * The component implements this. Hilt_GroupSettingsActivity casts its component to this type.
 */
public interface GroupSettingsActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the annotated type.
   */
  void injectGroupSettingsActivity(GroupSettingsActivity groupSettingsActivity);
}
