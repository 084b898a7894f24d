/*
 * Declares the single method that fills a TwixTipsActivity's injected dependencies.
 */
package io.zalvaro.blaze.home.settings.twix.tips;

public interface TwixTipsActivity_GeneratedInjector {
  void injectTwixTipsActivity(TwixTipsActivity twixTipsActivity);
}
