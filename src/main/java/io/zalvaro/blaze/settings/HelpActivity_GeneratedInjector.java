/*
 * Declares the hook through which the Hilt component fills the injected fields of a HelpActivity.
 */
package io.zalvaro.blaze.settings;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
