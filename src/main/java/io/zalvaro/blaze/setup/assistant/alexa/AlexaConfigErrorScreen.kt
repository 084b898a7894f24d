/*
 * A marker screen for the Alexa error view, with no methods declared.
 */
package io.zalvaro.blaze.setup.assistant.alexa

interface AlexaConfigErrorScreen {

}
