/*
 * Drives the Alexa intro step. On setup it builds a Login with Amazon authorization request from
 * the configuration manager's state and the device's Alexa status, then hands it to the attached
 * screen. If the request cannot be built, it reports a login error to the manager instead. Login
 * results and skip pass unchanged to AlexaConfigurationManager.
 */
package io.zalvaro.blaze.setup.assistant.alexa.presenter

import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.workflow.RequestContext
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroScreen
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.assistants.extensions.getDeviceAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import org.json.JSONObject
import timber.log.Timber

class AlexaConfigIntroPresenterImp(
    private val alexaConfigurationManager: AlexaConfigurationManager,
    private val assistantManager: AssistantManager
) : AlexaConfigIntroPresenter {
    private var view: AlexaConfigIntroScreen? = null

    override fun attach(view: AlexaConfigIntroScreen) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun onClickSetup(requestContext: RequestContext) {
        val authorizeRequest = buildAuthorizeRequest(requestContext)

        // A null request means the manager or device was in an unexpected state; sending it to
        // onLoginWithAmazonError makes the manager treat it as a failed login. With no screen
        // attached, a valid request is dropped silently.
        if (authorizeRequest == null) {
            onLoginWithAmazonError()
        } else {
            view?.loginWithAmazon(authorizeRequest)
        }
    }

    override fun onSkipConfiguration() = alexaConfigurationManager.skipConfiguration()

    /**
     * Returns null unless the manager is ReadyForConfiguration and the device's Alexa status is
     * Disabled. The smart casts from both checks supply deviceId, scopeData and codeChallenge.
     */
    private fun buildAuthorizeRequest(requestContext: RequestContext): AuthorizeRequest? {
        val state = alexaConfigurationManager.state
        if (state !is AlexaConfigurationManager.State.ReadyForConfiguration) {
            Timber.tag(TAG).e("Unexpected state for AlexaConfigurationManager: $state")
            return null
        }

        val assistant = assistantManager.getDeviceAlexaStatus(state.deviceId)
        if (assistant !is DeviceAssistant.Alexa.Disabled) {
            Timber.tag(TAG).e("Unexpected Alexa state for ${state.deviceId}: $assistant")
            return null
        }

        // Build scope data
        val productInstanceAttributes = JSONObject().apply {
            put("deviceSerialNumber", assistant.scopeData.productInstanceAttributes.deviceSerialNumber)
        }

        // The alexa:all scope carries productID plus the device serial number nested under
        // productInstanceAttributes.
        val alexaScope = JSONObject().apply {
            put("productInstanceAttributes", productInstanceAttributes)
            put("productID", assistant.scopeData.productId)
        }

        // Asks for an authorization code rather than a token and adds proof-key parameters. The
        // code challenge comes from the device status, and CODE_CHALLENGE_METHOD "S256" names the
        // SHA-256 transform.
        return AuthorizeRequest.Builder(requestContext)
            .addScopes(
                com.amazon.identity.auth.device.api.authorization.ScopeFactory.scopeNamed("alexa:voice_service:pre_auth"),
                com.amazon.identity.auth.device.api.authorization.ScopeFactory.scopeNamed("alexa:all", alexaScope),
                com.amazon.identity.auth.device.api.authorization.ScopeFactory.scopeNamed("profile:user_id"),
                com.amazon.identity.auth.device.api.authorization.ScopeFactory.scopeNamed("profile:email")
            )
            .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
            .withProofKeyParameters(assistant.codeChallenge, CODE_CHALLENGE_METHOD)
            .build()
    }

    override fun onLoginWithAmazonSuccess(authorizationCode: String, clientId: String, redirectURI: String) =
        alexaConfigurationManager.onLoginWithAmazonSuccess(authorizationCode, clientId, redirectURI)

    override fun onLoginWithAmazonError() = alexaConfigurationManager.onLoginWithAmazonError()

    companion object {
        private const val TAG = "AlexaConfigIntroPresenter"
        private const val CODE_CHALLENGE_METHOD = "S256"
    }
}
