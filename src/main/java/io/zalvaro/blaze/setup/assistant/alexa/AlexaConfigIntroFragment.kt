/*
 * Runs the Login with Amazon step of Alexa setup. The remind-later button skips configuration, and
 * the setup button passes a lazily created request context to the presenter. loginWithAmazon
 * registers a result listener on that context and calls authorize. Success, error and cancellation
 * are then routed back to the presenter. The presenter is attached only between onStart and
 * onStop.
 */
package io.zalvaro.blaze.setup.assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.amazon.identity.auth.device.api.workflow.RequestContext
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentAlexaConfigIntroBinding
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AlexaConfigIntroFragment: Hilt_AlexaConfigIntroFragment(), AlexaConfigIntroScreen {

    @Inject
    lateinit var presenter: AlexaConfigIntroPresenter

    private lateinit var binding: FragmentAlexaConfigIntroBinding

    /**
     * This stays true for the fragment's lifetime, so repeated login attempts never add a second
     * listener to the same request context.
     */
    private var authorizeListenerRegistered = false

    /**
     * The context is created on first use and needs the fragment to be attached, because
     * requireContext throws otherwise.
     */
    private val requestContext: RequestContext by lazy {
        RequestContext.create(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlexaConfigIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.remindLater.setOnClickListener {
            presenter.onSkipConfiguration()
        }
        binding.loginWithAmazon.setOnClickListener {
            presenter.onClickSetup(requestContext)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the Login with Amazon request context, which uses it to complete
        // an authorization that was started from this fragment.
        requestContext.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun loginWithAmazon(request: AuthorizeRequest) {
        // The listener is registered once, before the first authorize() runs; later calls reuse it
        // on the same context.
        if (!authorizeListenerRegistered) requestContext.registerListener(object : AuthorizeListener() {
            /* Authorization was completed successfully. */
            override fun onSuccess(result: AuthorizeResult) {
                Timber.i("Successful Amazon login")
                // The authorization code, client id and redirect URI are passed to the presenter
                // as they are.
                presenter.onLoginWithAmazonSuccess(result.authorizationCode, result.clientId, result.redirectURI)
            }

            /* There was an error during the attempt to authorize the application. */
            override fun onError(error: AuthError) {
                Timber.e("Amazon login failed : ${error.message}")
                presenter.onLoginWithAmazonError()
            }

            override fun onCancel(cancellation: AuthCancellation) {
                Timber.w("Amazon login was cancelled: ${cancellation.description}")
                // Cancelling the Amazon login is handled the same way as pressing remind later.
                presenter.onSkipConfiguration()
            }
        })
        authorizeListenerRegistered = true

        // Registration happens first, so the listener is in place before authorize can report a
        // result.
        AuthorizationManager.authorize(request)
    }
}
