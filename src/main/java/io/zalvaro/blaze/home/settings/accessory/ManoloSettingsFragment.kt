/*
 * Shows the settings list for one host, whose UUID comes from the fragment arguments. User actions
 * in the adapter are passed through lambdas to the injected presenter. The presenter sends
 * settings back through the ManoloSettingsScreen callbacks, which refresh the adapter with an
 * animated transition. Navigation requests go to the host activity only if it implements
 * AccessorySettingsScreen. The presenter is attached only between onStart and onStop, and views
 * are bound only between onCreateView and onDestroyView.
 */
package io.zalvaro.blaze.home.settings.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.BlazeToast

import java.util.UUID

import javax.inject.Inject

class ManoloSettingsFragment : Fragment(), ManoloSettingsScreen {

    @Inject
    lateinit var presenter: ManoloSettingsPresenter

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    /**
     * Read once, on first access. If the arguments are missing or hold no UUID, a constant id is
     * used instead of failing.
     */
    private val hostId: UUID by lazy {
        arguments?.getSerializable(TAG_HOST) as? UUID ?: UUID(0, 0)
    }

    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * reattached in onViewCreated. It starts with empty general settings and no source until the
     * presenter pushes real values.
     */
    private val adapter = ManoloSettingsAdapter(ManoloGeneralSettings("", "", "", "", ""), null)

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onStart calls attach on the presenter.
        DaggerHolder.playerComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_accessory, container, false).apply {
            // The unbinder is kept so onDestroyView can release the bindings to the inflated view.
            unbinder = ButterKnife.bind(this@ManoloSettingsFragment, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        adapter.sourceSelectionListener = { presenter.setSelectedSource(it) }
        // The reset listeners pass null to the presenter, while the set listeners pass the chosen
        // value.
        adapter.resetPhonoSensitivityListener = { presenter.setPhonoSensitivity(null) }
        adapter.setPhonoSensitivityListener = { presenter.setPhonoSensitivity(it) }
        adapter.resetLineSensitivityListener = { presenter.setLineSensitivity(null) }
        adapter.setLineSensitivityListener = { presenter.setLineSensitivity(it) }
        adapter.digitalLeftAutoswitchListener = { presenter.setDigitalLeftAutoswitch(it) }
        adapter.digitalRightAutoswitchListener = { presenter.setDigitalRightAutoswitch(it) }
        // Clicks on the name and target player rows do nothing.
        adapter.clickNameListener = { }
        adapter.clickTargetPlayerListener = { }
        adapter.clickNetworkInterfacesListener = { presenter.onNetworkInterfaceSettingsRequested() }
        adapter.clickProductInfoListener = { presenter.onProductInfoRequested() }
        adapter.clickLatencyListener = { presenter.onLatencyRequested() }

        titleView.setText(R.string.manoloSettings_header)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with the same hostId and is paired with detach in onStop, so updates
        // arrive only while the fragment is visible.
        presenter.attach(this, hostId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        // Cleared so that a later call cannot unbind the same bindings twice.
        unbinder = null
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    override fun updateManoloGeneralSettings(settings: ManoloGeneralSettings) {
        adapter.updateGeneralSettings(settings)
        TransitionManager.beginDelayedTransition(recyclerView)
    }

    override fun updateManoloSourceSettings(settings: ManoloSourceSettings?) {
        // A null value means there is no active source.
        adapter.updateActiveSource(settings)
        TransitionManager.beginDelayedTransition(recyclerView)
    }

    override fun goToNetworkInterfaceSettings() {
        (activity as? AccessorySettingsScreen)?.goToNetworkInterfaceScreen()
    }

    override fun goToProductInfo() {
        (activity as? AccessorySettingsScreen)?.goToProductInfoScreen()
    }

    override fun goToLatencySettings() {
        (activity as? AccessorySettingsScreen)?.goToLatencyScreen()
    }

    override fun showErrorToast() {
        // requireActivity throws if the fragment is not attached when the error is reported.
        BlazeToast.show(requireActivity(), R.string.generic_errorToast)
    }

    companion object {
        private const val TAG_HOST = "hostId"

        /**
         * Storing the id in the arguments keeps it across fragment recreation, where the lazy
         * hostId reads it back.
         */
        fun newInstance(hostId: UUID): ManoloSettingsFragment {
            return ManoloSettingsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_HOST, hostId)
                }
            }
        }
    }
}
