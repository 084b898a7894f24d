/*
 * The generated component implements this contract to fill an UpdateCheckActivity's injected
 * fields.
 */
package io.zalvaro.blaze.settings.update;

public interface UpdateCheckActivity_GeneratedInjector {
  void injectUpdateCheckActivity(UpdateCheckActivity updateCheckActivity);
}
