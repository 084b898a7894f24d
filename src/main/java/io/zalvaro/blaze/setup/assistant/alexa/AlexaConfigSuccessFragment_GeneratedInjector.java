/*
 * The generated component implements this contract to fill an AlexaConfigSuccessFragment's
 * injected fields.
 */
package io.zalvaro.blaze.setup.assistant.alexa;

public interface AlexaConfigSuccessFragment_GeneratedInjector {
  void injectAlexaConfigSuccessFragment(AlexaConfigSuccessFragment alexaConfigSuccessFragment);
}
