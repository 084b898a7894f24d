/*
 * Shows a help screen for a troubleshooting step. When the view is created it fills in the product
 * illustration and a subtitle from the current device. On each start it subscribes to the support
 * manager's preferred location and puts that location's country into the location button's label.
 * Dependencies are injected in onCreate and views are bound in onCreateView, so supportManager and
 * the bound views are ready before onViewCreated and onStart use them. Both location subscriptions
 * are disposed when the fragment stops. If the location cannot be read, the call button opens the
 * location picker, and the next button hands control to the troubleshooter's ethernet path.
 */
package io.zalvaro.blaze.setup.troubleshoot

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
import io.zalvaro.blaze.utils.DevialetSupportHelper
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class PacoHelpFragment : Fragment() {

    @Inject lateinit var supportManager: SupportManager

    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.action_support_location) lateinit var supportLocationView: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onStart reads supportManager, because reading a
        // lateinit property too early throws.
        DaggerHolder.getSetupComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_help, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no device, both the illustration and the subtitle keep whatever the layout sets.
        val device = troubleshootDevice ?: return
        val productName = getString(device.nameRes)

        pictureView.showProductIllustration(device, ProductIllustrationType.MAIN)
        subtitleView.text =
            getString(R.string.troubleshooting_paco_help_description, productName)
    }

    override fun onStart() {
        super.onStart()

        // A missing country or any upstream error becomes an empty string, so the footnote is
        // still formatted (for example with no country name) and the stream never ends in an
        // error.
        supportManager.preferredLocation
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.country() ?: "" }
            .onErrorReturn { "" }
            .subscribe { country ->
                supportLocationView.text =
                    getString(R.string.troubleshooting_paco_help_footnote, country)
            }
            .disposeOnStop(this)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        troubleshootingActivity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        pacoTroubleshooter?.useEthernet()
    }

    @OnClick(R.id.action_call_support)
    fun onClickCallSupport() {
        // On success this starts an intent built from the location's phone number; on error it
        // routes the user to the location picker instead.
        supportManager.preferredLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { startActivity(DevialetSupportHelper.getIntentForNumber(it.phoneNumber()))},
                { onClickSupportLocation() }
            )
            .disposeOnStop(this)
    }

    @OnClick(R.id.action_support_location)
    fun onClickSupportLocation() {
        // Returns without doing anything if the fragment is detached, because both starting the
        // activity and running the transition need the host activity.
        val activity = activity ?: return
        activity.startActivity(PreferredLocationActivity.intentFor(requireContext(), PreferredLocationActivity.Theme.Light))
        activity.slideYInTransition()
    }
}
