/*
 * Declares the one method a component uses to inject a StartupCurveActivity's members.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

public interface StartupCurveActivity_GeneratedInjector {
  void injectStartupCurveActivity(StartupCurveActivity startupCurveActivity);
}
