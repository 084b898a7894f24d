/*
 * Lets code that holds the intro screen start Login with Amazon with a request it has already
 * built.
 */
package io.zalvaro.blaze.setup.assistant.alexa

import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest

interface AlexaConfigIntroScreen {
    fun loginWithAmazon(request: AuthorizeRequest)
}
