/*
 * Collects the Wi-Fi network name and password for device setup and passes them on through
 * getCurrentSetup(). The network field is not typed by the user: onStart fills it from
 * ConnectivityManager, first with the current Wi-Fi status and then with each debounced change.
 * The Next button is enabled only while that SSID passes isSsidValid(). A countdown measured from
 * onCreate reveals the forgot-password action after TIMEOUT_MS. The Change network action opens
 * WifiInstructionsActivity. Both Rx subscriptions are disposed through disposeOnStop, so onStart
 * and onViewCreated can create them again each time without stacking them.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.network.isSsidValid
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WifiCredentialsFragment : Fragment() {

    companion object {
        /**
         * Delay before the forgot-password action appears, in milliseconds (30 seconds), counted
         * from onCreate rather than from when the view is shown.
         */
        private const val TIMEOUT_MS = 30000
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.WifiCredentialsFragment")
    }

    @Inject lateinit var connectivityManager: ConnectivityManager

    @BindView(R.id.constraint_layout) lateinit var constraintLayoutView: ConstraintLayout
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.field_network) lateinit var networkFieldView: EditText
    @BindView(R.id.field_password) lateinit var passwordFieldView: TextInputEditText
    @BindView(R.id.action_next) lateinit var actionNextView: Button
    @BindView(R.id.action_forgot_password) lateinit var actionForgotPasswordView: Button
    @BindView(R.id.title) lateinit var titleView: TextView

    /**
     * Reset in onCreate and only read in onViewCreated, so a view that is rebuilt keeps counting
     * from when the fragment was created instead of starting again from zero.
     */
    private var timeoutReference: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getSetupComponent().inject(this)

        timeoutReference = System.currentTimeMillis()

        // Transitions
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.setup_device_wifi_credentials_enter)
        exitTransition = inflateTransition(R.transition.setup_device_wifi_credentials_exit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_setup_wifi_credentials, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subtitle
        subtitleView.text = getCurrentDeviceInfo()
            ?.modelName()
            ?.let { getString(R.string.setup_wifiCredentials_description, it) }
            ?: ""

        // Timeout: reveal the forgot password action once it has elapsed
        val elapsed = System.currentTimeMillis() - timeoutReference
        // Only the remaining time is scheduled: a view rebuilt 12000 ms after onCreate waits 30000
        // - 12000 = 18000 ms. At 30000 ms or later the action is shown at once in the else branch.
        if (elapsed < TIMEOUT_MS) {
            Completable
                .timer(TIMEOUT_MS - elapsed, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { actionForgotPasswordView.visibility = View.VISIBLE })
                .disposeOnStop(this)
        } else {
            actionForgotPasswordView.visibility = View.VISIBLE
        }

    }

    override fun onStart() {
        super.onStart()
        // startWith is placed after debounce, so the current SSID is emitted immediately and only
        // later Wi-Fi changes wait out the 200 ms quiet period.
        connectivityManager.observeWifiState
            .debounce(200, TimeUnit.MILLISECONDS)
            .startWith(connectivityManager.wifiStatus)
            .map { it.ssid }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // An invalid SSID clears the field and disables Next, so setCredentials can only
                // be reached with a name that passed isSsidValid().
                if (it.isSsidValid()) {
                    DvltLog.i(TAG, "Current network changed to $it")
                    networkFieldView.setText(it)
                    actionNextView.isEnabled = true
                } else {
                    DvltLog.w(TAG, "Current network does not have a valid SSID: $it")
                    networkFieldView.setText("")
                    actionNextView.isEnabled = false
                }
            })
            .disposeOnStop(this)
    }

    @OnClick(R.id.action_back)
    @Suppress("UNUSED")
    fun onClickBack() {
        getCurrentSetup()?.back()
    }

    /**
     * Sends the field texts exactly as they are, and the password may be empty. Nothing happens
     * when getCurrentSetup() returns null.
     */
    @OnClick(R.id.action_next)
    @Suppress("UNUSED")
    fun onClickNext() {
        getCurrentSetup()?.setCredentials(networkFieldView.text.toString(), passwordFieldView.text.toString())
    }

    @OnClick(R.id.action_forgot_password)
    @Suppress("UNUSED")
    fun onClickForgotPassword() {
       // The forgot-password action calls useEthernet on the current setup, if there is one.
       getCurrentSetup()?.useEthernet()
    }

    @OnClick(R.id.action_change_network)
    @Suppress("UNUSED")
    fun onClickChangeNetwork() {
        // The fragment stays underneath while the instructions are open. When the user returns,
        // onStart subscribes again, so any network change made in Settings shows up in the field.
        startActivity(WifiInstructionsActivity.intentFor(requireContext()))
        requireActivity().slideXInTransition()
    }
}
