/*
 * Hook a Hilt component implements to fill the injected members of SystemSplitActivity.
 */
package io.zalvaro.blaze.home.settings.systemsplit;

public interface SystemSplitActivity_GeneratedInjector {
  void injectSystemSplitActivity(SystemSplitActivity systemSplitActivity);
}
