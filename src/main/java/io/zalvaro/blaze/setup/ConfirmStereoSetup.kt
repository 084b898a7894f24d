/*
 * Shows the confirmation step for joining the current device to an existing system as a stereo
 * pair: a headline naming the system, a description naming the product, and illustrations of the
 * current device and of the system's first renderer. The target system's UUID travels in the
 * fragment arguments and is read lazily into systemId, which both setupView and onClickNext look
 * up. Views and click handlers are bound in onCreateView and released in onDestroyView, so
 * setupView runs only between those two. Choosing next hands the matching system to the current
 * setup, while back and not-now both go back.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import io.zalvaro.blaze.R
import io.zalvaro.blaze.topology.modelInfoOfRenderer
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.LogTag

import java.util.UUID

class ConfirmStereoSetup : Fragment() {

    companion object {
        private val TAG = LogTag.newTag<ConfirmStereoSetup>()
        private const val TAG_SYSTEM_ID = "system_id"

        /**
         * Keeps the UUID in the arguments bundle rather than in a field, so it is restored when
         * the framework recreates the fragment.
         */
        fun newInstance(systemId: UUID) = ConfirmStereoSetup().apply {
            // Supply arguments
            arguments = Bundle().apply {
                putSerializable(TAG_SYSTEM_ID, systemId)
            }
        }
    }

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.product_first)
    lateinit var firstProductView: ImageView

    @BindView(R.id.product_second)
    lateinit var secondProductView: ImageView

    private var unbinder: Unbinder? = null

    /**
     * Read once on first access; a missing or non-UUID argument falls back to a fixed UUID instead
     * of failing.
     */
    private val systemId by lazy {
        (arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID) ?: UUID(0, 0)
    }

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, each transition waits for the one it replaces to finish instead
        // of running at the same time.
        setAllowEnterTransitionOverlap(false)
        setAllowReturnTransitionOverlap(false)

        enterTransition = TransitionInflater
                .from(requireContext())
                .inflateTransition(R.transition.setup_device_confirm_duo_enter)
        exitTransition = TransitionInflater
                .from(requireContext())
                .inflateTransition(R.transition.setup_device_confirm_duo_exit)
        returnTransition = TransitionInflater
                .from(requireContext())
                .inflateTransition(R.transition.setup_device_confirm_duo_return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_confirm_stereo, container, false)

        // Binding here, before onViewCreated, fills the lateinit views that setupView uses and
        // wires the @OnClick methods below.
        unbinder = ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    override fun onDestroyView() {
        // Releases the bound views so the fragment drops them once its view is destroyed; nulling
        // the field keeps a later call from unbinding twice.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /*
     * Actions
     */

    @OnClick(R.id.action_back)
    fun onClickBack() {
        getSetupActivity()?.onBackPressed()
    }

    @OnClick(R.id.action_not_now)
    fun onClickNotNow() {
        getSetupActivity()?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // If there is no current setup, or no available system has the stored id, the click does
        // nothing.
        val setupManager = getCurrentSetup() ?: return
        val system = setupManager
                .availableSystems()
                .firstOrNull { it.id() == systemId }

        system?.let {
            setupManager.setDeviceSystem(it)
        }
    }

    /*
     * Setup
     */

    private fun setupView() {
        // Uses the generic name resource when the device info has one and its model name
        // otherwise; with no device info the name is empty.
        val productName = getCurrentDeviceInfo()
                ?.let {
                    it.genericNameRes()?.let(::getString) ?: it.modelName()
                }.orEmpty()

        val system = getSetupActivity()?.topologyManager?.systems?.get(systemId)
        val systemName = system?.name().orEmpty()

        // The second illustration comes from the system's first renderer, whose model info is
        // looked up through the topology manager.
        val secondaryId = system?.renderers()?.first()?.id() ?: UUID(0, 0)
        val deviceInfo = getSetupActivity()?.topologyManager?.let { topologyManager ->
            topologyManager.modelInfoOfRenderer(secondaryId)
        }

        titleView.text = getString(R.string.setup_createStereoPair_headline, systemName)
        subtitleView.text = getString(R.string.setup_createStereoPair_description, productName)

        firstProductView.showProductIllustration(ProductIllustrationType.MAIN, getCurrentDeviceInfo())
        secondProductView.showProductIllustration(ProductIllustrationType.MAIN, deviceInfo)

        // Rebuilt from the text set above, so this must stay after the headline assignment. The
        // system name is colored where it first appears: for a headline "Join Kitchen" and the
        // name "Kitchen", indexOf gives 5 and the span covers 5 to 12. An empty name matches at 0
        // and gives an empty span.
        titleView.text = SpannableStringBuilder(titleView.text).also {
            val index = titleView.text.indexOf(systemName)
            if (index >= 0) {
                val color = ResourcesCompat.getColor(resources, R.color.juniper_light, null)
                it.setSpan(ForegroundColorSpan(color), index, index + systemName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
