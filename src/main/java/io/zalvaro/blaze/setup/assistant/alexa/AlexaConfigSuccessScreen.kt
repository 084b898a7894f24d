/*
 * Lets code that holds the success screen show the configured Alexa locale.
 */
package io.zalvaro.blaze.setup.assistant.alexa

import java.util.Locale

interface AlexaConfigSuccessScreen {
    fun setState(alexaLocale: Locale)
}
