/*
 * Offers help when setup keeps failing. It names and pictures the device and shows the user's
 * support country. It links to calling support, choosing a location, or switching to ethernet
 * through the Paco troubleshooter. Dependencies are injected in onCreate and views are bound in
 * onCreateView. Both support subscriptions read SupportManager.preferredLocation on the main
 * thread so they can update views.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.settings.PreferredLocationActivity
import io.zalvaro.blaze.settings.SupportManager
import io.zalvaro.blaze.setup.common.nameRes
import io.zalvaro.blaze.setup.common.showProductIllustration
import io.zalvaro.blaze.support.CallCenter
import io.zalvaro.blaze.utils.DevialetSupportHelper
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PacoHelpFragment : Fragment() {

    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.action_support_location) lateinit var supportLocationView: Button

    /**
     * Injected in onCreate, before any view setup or click uses it.
     */
    @Inject lateinit var supportManager: SupportManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getSetupComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_help, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a device, both the picture and the subtitle keep their layout defaults.
        val deviceType = getTroubleshootDevice() ?: return
        val productName = getString(deviceType.nameRes)

        pictureView.showProductIllustration(deviceType, ProductIllustrationType.MAIN)
        subtitleView.text = getString(R.string.troubleshooting_paco_help_description, productName)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed anew on each onStart and handed to disposeOnStop. A location with no country
        // and a failed lookup both format the footnote with an empty country, so an error never
        // leaves the text stale.
        supportManager.preferredLocation
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.country() ?: "" }
            .onErrorReturn { "" }
            .subscribe { preferredLocationCountry ->
                supportLocationView.text = getString(R.string.troubleshooting_paco_help_footnote, preferredLocationCountry)
            }
            .disposeOnStop(this)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        val activity = getTroubleshootingActivity() ?: return
        activity.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        val troubleshoot = getPacoTroubleshooter() ?: return
        troubleshoot.useEthernet()
    }

    @OnClick(R.id.action_call_support)
    fun onClickCallSupport() {
        // A failed lookup opens the location picker instead of dialing. On success, the dial
        // intent is built from that call center's phone number.
        supportManager.preferredLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callCenter: CallCenter -> startActivity(DevialetSupportHelper.getIntentForNumber(callCenter.phoneNumber())) },
                { onClickSupportLocation() }
            )
            .disposeOnStop(this)
    }

    @OnClick(R.id.action_support_location)
    fun onClickSupportLocation() {
        // Skipped when the fragment is detached; otherwise the slide transition runs on the same
        // activity right after the launch.
        activity?.let {
            it.startActivity(PreferredLocationActivity.intentFor(requireContext(), PreferredLocationActivity.Theme.Light))
            it.slideYInTransition()
        }
    }
}
