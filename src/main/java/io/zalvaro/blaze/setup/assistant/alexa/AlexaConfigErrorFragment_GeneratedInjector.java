/*
 * The generated component implements this contract to fill an AlexaConfigErrorFragment's injected
 * fields.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

public interface AlexaConfigErrorFragment_GeneratedInjector {
  void injectAlexaConfigErrorFragment(AlexaConfigErrorFragment alexaConfigErrorFragment);
}
