/*
 * The generated component implements this contract to fill an AlexaConfigIntroFragment's injected
 * fields.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

public interface AlexaConfigIntroFragment_GeneratedInjector {
  void injectAlexaConfigIntroFragment(AlexaConfigIntroFragment alexaConfigIntroFragment);
}
