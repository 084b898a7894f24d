/*
 * Declares the injection entry point that fills an AvailableAssistantsFragment's dependencies.
 */
package io.zalvaro.blaze.home.settings.assistant;

public interface AvailableAssistantsFragment_GeneratedInjector {
    void injectAvailableAssistantsFragment(AvailableAssistantsFragment availableAssistantsFragment);
}
