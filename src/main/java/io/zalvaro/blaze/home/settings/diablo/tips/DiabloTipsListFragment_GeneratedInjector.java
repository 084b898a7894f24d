/*
 * Declares the hook through which a DiabloTipsListFragment receives its injected dependencies.
 */
package io.zalvaro.blaze.home.settings.diablo.tips;

public interface DiabloTipsListFragment_GeneratedInjector {
  void injectDiabloTipsListFragment(
      DiabloTipsListFragment diabloTipsListFragment);
}
