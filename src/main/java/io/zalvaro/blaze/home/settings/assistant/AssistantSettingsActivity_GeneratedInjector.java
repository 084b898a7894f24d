/*
 * Declares the injection entry point that fills an AssistantSettingsActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.assistant;

public interface AssistantSettingsActivity_GeneratedInjector {
    void injectAssistantSettingsActivity(AssistantSettingsActivity assistantSettingsActivity);
}
