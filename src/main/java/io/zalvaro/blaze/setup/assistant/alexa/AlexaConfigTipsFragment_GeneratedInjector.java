/*
 * The generated component implements this contract to fill an AlexaConfigTipsFragment's injected
 * fields.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

public interface AlexaConfigTipsFragment_GeneratedInjector {
  void injectAlexaConfigTipsFragment(AlexaConfigTipsFragment alexaConfigTipsFragment);
}
