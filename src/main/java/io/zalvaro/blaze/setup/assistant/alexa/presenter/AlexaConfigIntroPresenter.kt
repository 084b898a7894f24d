/*
 * Contract for the Alexa intro step: onClickSetup starts Login with Amazon, and the screen reports
 * the outcome through onLoginWithAmazonSuccess or onLoginWithAmazonError.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import com.amazon.identity.auth.device.api.workflow.RequestContext
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroScreen

interface AlexaConfigIntroPresenter {
    fun attach(view: AlexaConfigIntroScreen)
    fun detach()

    fun onClickSetup(requestContext: RequestContext)
    fun onSkipConfiguration()

    fun onLoginWithAmazonSuccess(authorizationCode: String, clientId: String, redirectURI: String)
    fun onLoginWithAmazonError()
}
