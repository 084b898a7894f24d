/*
 * Declares the single method that fills a TwixTipsListFragment's injected dependencies.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list;

public interface TwixTipsListFragment_GeneratedInjector {
  void injectTwixTipsListFragment(TwixTipsListFragment twixTipsListFragment);
}
