/*
 * Declares the injection entry point that fills an AlexaAccountFragment's dependencies.
 */
package io.zalvaro.blaze.home.settings.assistant;

public interface AlexaAccountFragment_GeneratedInjector {
    void injectAlexaAccountFragment(AlexaAccountFragment alexaAccountFragment);
}
