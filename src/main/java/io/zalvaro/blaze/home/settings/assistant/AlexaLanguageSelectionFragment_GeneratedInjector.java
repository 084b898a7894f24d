/*
 * Declares the injection entry point that fills an AlexaLanguageSelectionFragment's dependencies.
 */
package io.zalvaro.blaze.home.settings.assistant;

public interface AlexaLanguageSelectionFragment_GeneratedInjector {
    void injectAlexaLanguageSelectionFragment(AlexaLanguageSelectionFragment alexaLanguageSelectionFragment);
}
