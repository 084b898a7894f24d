/*
 * Declares the injection entry point that fills an AlexaSetupFragment's dependencies.
 */
package io.zalvaro.blaze.home.settings.assistant;

public interface AlexaSetupFragment_GeneratedInjector {
    void injectAlexaSetupFragment(AlexaSetupFragment alexaSetupFragment);
}
