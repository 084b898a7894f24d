/*
 * Shows a naming screen for one side of a split pair, chosen by a renderer id and a device index
 * passed in the arguments. On view creation it sets a headline and a subtitle with the model name
 * according to the device index. While started it asks the renderer's host to identify itself,
 * first after one second and then every four seconds. Submitted names go to the hosting
 * SplitActivity, and a name counts as usable only if no name picked in that activity or other
 * system name matches it.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.SystemNamingFragment
import io.zalvaro.blaze.topology.identifyHost
import io.zalvaro.blaze.topology.serialOfHost
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class SplitNamingFragment : SystemNamingFragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.SplitNamingFragment")

        private const val TAG_RENDERER_ID = "rendererId"
        private const val TAG_DEVICE_NO = "deviceNo"

        /**
         * Keeps the id and index in the arguments Bundle so that they survive recreation of the
         * fragment.
         */
        fun newInstance(rendererId: UUID, deviceNo: Int): SplitNamingFragment {
            val fragment = SplitNamingFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(TAG_RENDERER_ID, rendererId)
                putInt(TAG_DEVICE_NO, deviceNo)
            }
            return fragment
        }
    }

    /**
     * Falls back to 0, the first device, when arguments are missing.
     */
    private val deviceNo: Int by lazy { arguments?.getInt(TAG_DEVICE_NO) ?: 0 }
    private val rendererId: UUID by lazy {
        arguments?.getSerializable(TAG_RENDERER_ID) as? UUID ?: UUID(0, 0)
    }
    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val splitActivity: SplitActivity get() = requireActivity() as SplitActivity
    /**
     * Looked up on each access, so it becomes null once the renderer leaves the topology.
     */
    private val renderer: Renderer? get() = topologyManager.renderers[rendererId]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the renderer, its host serial or the model lookup is missing, and the subtitle
        // is then left empty.
        val modelName = renderer?.let { renderer ->
            topologyManager.serialOfHost(renderer.hostId())
                ?.let { ModelInfo.create(it) }
                ?.modelName()
        }
        // Any index other than 0 or 1 keeps whatever title and subtitle the base class set.
        when (deviceNo) {
            0 -> {
                titleView.setText(R.string.systemSettings_splitPairRoom1_headline)
                subtitleView.text =
                    if (modelName != null) getString(R.string.systemSettings_splitPairRoom1_description, modelName) else ""
            }
            1 -> {
                titleView.setText(R.string.systemSettings_splitPairRoom2_headline)
                subtitleView.text =
                    if (modelName != null) getString(R.string.systemSettings_splitPairRoom2_description, modelName) else ""
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeatedly asks the renderer's host to identify itself while the screen is visible
        Observable.interval(1000L, 4000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { renderer?.let { topologyManager.identifyHost(it.hostId()) } }
            .disposeOnStop(this)
    }

    override fun onSubmit(name: String) {
        splitActivity.submitName(rendererId, name)
    }

    override fun onClickRoomName(name: String) {
        // Only warns the user and does nothing when the name is usable.
        if (!canUseSystemName(name)) {
            BlazeToast.show(requireActivity(), R.string.systemSettings_splitPairRoom_nameTakenToast)
        }
    }

    override fun canUseSystemName(name: String): Boolean {
        // Names already picked for either device in this activity are checked first, so no
        // current-system exception applies to them.
        if (splitActivity.names.values.any { next -> name.matches(next) }) {
            return false
        }
        // The current system's own name is accepted even though it also appears among
        // topologyManager.systems.
        if (name.matches(splitActivity.system?.name())) return true
        return topologyManager.systems.values.none { next -> next.name().matches(name) }
    }
}
