/*
 * Lets a component inject dependencies into a DiabloTipsListFragment instance.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.list;

public interface DiabloTipsListFragment_GeneratedInjector {

    void injectDiabloTipsListFragment(DiabloTipsListFragment activity);
}
