/*
 * Declares one method that fills the injected fields of a SetupActivity.
 */
package io.zalvaro.blaze.setup.dos;

public interface SetupActivity_GeneratedInjector
{
  void injectSetupActivity(SetupActivity setupActivity);
}
