/*
 * Tells the user that a device cannot be migrated and offers support through three actions: going
 * back, calling the preferred support center, or opening a screen to choose that center. The
 * serial from newInstance names the card for the shared-element transition. onStart loads the
 * preferred call center into preferredCallCenter and the location button's label, and the call
 * action relies on that value, falling back to the location screen when it is absent.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.settings.PreferredLocationActivity
import io.zalvaro.blaze.settings.SupportManager
import io.zalvaro.blaze.support.CallCenter
import io.zalvaro.blaze.utils.DevialetSupportHelper
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.TransitionListener
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class MigrationUnsupportedDeviceFragment : Fragment() {

    companion object {
        private const val TAG_SERIAL = "serial"

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationUnsupportedDeviceFragment")

        fun newInstance(serial: String): MigrationUnsupportedDeviceFragment {
            val fragment = MigrationUnsupportedDeviceFragment()

            val args = Bundle()
            // Stored in the fragment's arguments, which the framework restores when the fragment
            // is recreated, so the serial getter can still read it.
            args.putString(TAG_SERIAL, serial)
            fragment.arguments = args

            return fragment
        }
    }

    /*
     * Injection
     */

    @Inject
    lateinit var supportManager: SupportManager

    /*
     * Binding
     */

    @BindView(R.id.root)
    lateinit var rootLayout: ConstraintLayout

    @BindView(R.id.content)
    lateinit var contentView: View

    @BindView(R.id.card)
    lateinit var cardView: CardView

    @BindView(R.id.action_support_location)
    lateinit var actionSupportLocationView: Button

    /*
     * Data
     */

    private var preferredCallCenter: CallCenter? = null

    private val serial get() = arguments?.getString(TAG_SERIAL)

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first so that supportManager is set by the time onStart uses it.
        DaggerHolder.getSetupComponent().inject(this)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // The content is hidden when the shared-element transition starts and fades back in when
        // it ends, so only the moving card is visible meanwhile.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).run {
            inflateTransition(R.transition.migration_shared_unsupported).addListener(object : TransitionListener() {
                override fun onTransitionStart(transition: Transition?) {
                    contentView.alpha = 0f
                }

                override fun onTransitionEnd(transition: Transition?) {
                    contentView.animate()
                        .alpha(1f)
                        .start()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_migration_unsupported_device, container, false)

        ButterKnife.bind(this, v)

        // The card uses the serial as its transition name, which lets the shared-element
        // transition pair it with a view of the same name; with no serial, the name is null.
        cardView.transitionName = serial

        return v
    }

    override fun onStart() {
        super.onStart()

        // On success, the call center is remembered and its country fills the location button. On
        // failure, only a log line is written: the button keeps its layout text and
        // preferredCallCenter keeps any earlier value. The request is disposed at onStop.
        supportManager
                .getPreferredLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callCenter ->
                    preferredCallCenter = callCenter
                    actionSupportLocationView.text = getString(R.string.migration_zigbeeError_footnote, callCenter.country())
                }, {
                    DvltLog.e(TAG, "Could not retrieve preferred call center location", it)
                })
                .disposeOnStop(this)
    }

    /*
     * Actions
     */

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_support_call)
    fun onClickCallSupport() {
        // With a known call center, this opens an intent for its phone number, records a phone
        // support event and returns; otherwise the user is sent to choose a location.
        preferredCallCenter?.let {
            startActivity(DevialetSupportHelper.getIntentForNumber(it.phoneNumber()))
            AnalyticsManager.supportPresented(AnalyticsManager.SupportMethod.PHONE)
            return
        }

        onClickSupportLocation()
    }

    @OnClick(R.id.action_support_location)
    fun onClickSupportLocation() {
        requireActivity().let {
            // Requests the light theme, then applies the slide-in transition to the hosting
            // activity after starting it.
            startActivity(PreferredLocationActivity.intentFor(it, PreferredLocationActivity.Theme.Light))
            slideYInTransition(it)
        }
    }
}
