/*
 * Marker type for the tips screen; it declares no members.
 */
package io.zalvaro.blaze.setup.assistant.alexa

interface AlexaConfigTipsScreen
