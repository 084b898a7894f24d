/*
 * Lets a component inject dependencies into a DiabloTipsActivity instance.
 */
package io.zalvaro.blaze.home.settings.diablo.tips;

public interface DiabloTipsActivity_GeneratedInjector {

    void injectDiabloTipsActivity(DiabloTipsActivity activity);
}
