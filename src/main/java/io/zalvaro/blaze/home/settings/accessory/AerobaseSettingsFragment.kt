/*
 * Shows the accessory settings list for one host id and wires the adapter's row callbacks to an
 * injected presenter. The presenter is injected in onCreate, attached with the host id in onStart
 * and detached in onStop, so it reaches the screen only while the fragment is started. It answers
 * through the screen methods: latency state goes into the adapter with an animated transition,
 * navigation is handed to the activity, and toasts need an attached activity.
 */
package io.zalvaro.blaze.home.settings.accessory

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.sources.latency.LatencyState
import io.zalvaro.blaze.utils.BlazeToast
import java.util.UUID
import javax.inject.Inject

class AerobaseSettingsFragment : Fragment(), AerobaseSettingsScreen {

    companion object {
        private const val TAG_HOST = "hostId"

        /**
         * The host id travels in the fragment arguments, so it is restored when the framework
         * recreates the fragment.
         */
        fun newInstance(hostId: UUID): AerobaseSettingsFragment {
            return AerobaseSettingsFragment().apply {
                arguments = Bundle().apply { putSerializable(TAG_HOST, hostId) }
            }
        }
    }

    /**
     * Read lazily on first attach. A missing or wrongly typed argument falls back to a fixed
     * default instead of throwing.
     */
    private val hostId by lazy { arguments?.getSerializable(TAG_HOST) as? UUID ?: UUID(0, 0) }

    @BindView(R.id.recycler) lateinit var recyclerView: RecyclerView
    @BindView(R.id.title) lateinit var titleView: TextView
    @Inject lateinit var presenter: AerobaseSettingsPresenter

    /**
     * Created together with the fragment, so it survives view recreation and keeps its last
     * latency state.
     */
    private val adapter = AerobaseSettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onStart and onViewCreated, which both use the presenter.
        DaggerHolder.getPlayerComponent().inject(this)
    }

    /**
     * ButterKnife binds the views here so they are set before onViewCreated uses recyclerView and
     * titleView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_settings_accessory, container, false).also { ButterKnife.bind(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        adapter.productInfoListener = { presenter.requestProductInfoScreen() }
        adapter.onLatencyChangedListener = { presenter.onChangeLatency(it) }
        adapter.onResetLatencyListener = { presenter.onClickResetLatency() }

        val deviceName = getString(R.string.productLine_aerobase)
        titleView.text = getString(R.string.systemSettings_header, deviceName)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this, hostId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    /**
     * Calling this after the update still animates, because the rebind is laid out on the next
     * pass, which the transition captures.
     */
    override fun setLatencyState(state: LatencyState?) {
        adapter.updateLatencyState(state)
        TransitionManager.beginDelayedTransition(recyclerView)
    }

    /**
     * Delegates to the activity. It does nothing when detached or when the activity is not an
     * AccessorySettingsScreen.
     */
    override fun goToProductInfoScreen() {
        ((activity as? AccessorySettingsScreen) ?: return).goToProductInfoScreen()
    }

    override fun showToast(@StringRes stringRes: Int) {
        // Skipped when no activity is attached.
        BlazeToast.show(activity ?: return, stringRes)
    }
}
