/*
 * Shows the Bluetooth source state of one system, picked by the UUID in the fragment arguments. It
 * shows a player view when Bluetooth is the active source, an activate button when a Bluetooth
 * source is available but inactive, and a warning text when none is available. onStart first draws
 * the current state directly. It then subscribes to that system's source manager so that changes
 * in availability, in the active source, and in playback, metadata or configuration re-run the
 * same handlers. Every lookup goes through the playbackManager and btSource getters, which read
 * the topology manager again on each access.
 */
package io.zalvaro.blaze.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.EmptyNodeManagerImp
import io.zalvaro.blaze.playback.NodeManager
import io.zalvaro.blaze.playback.PlaybackBtSource
import io.zalvaro.blaze.playback.observeActiveBtConfiguration
import io.zalvaro.blaze.playback.observeActiveMetadata
import io.zalvaro.blaze.playback.observeActivePlayback
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.tutorials.TutorialActivity
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.getOpposite
import io.zalvaro.blaze.utils.getPrettyNameRes
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.HomePlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BtSourceSelectionFragment : Fragment(), HomePlayerView.Listener {
    private val systemId: UUID by lazy {
        // Read once, on first access; a missing or non-UUID argument gives a fixed id instead of
        // throwing.
        arguments?.getSerializable(TAG_SYSTEM) as? UUID ?: UUID(0, 0)
    }
    @BindView(R.id.player)
    lateinit var playerView: HomePlayerView
    @BindView(R.id.warning)
    lateinit var warningView: TextView
    @BindView(R.id.action_activate)
    lateinit var activateBtn: Button

    @Inject
    lateinit var topologyManager: BlazeTopologyManager
    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onStart, which reads the lateinit topologyManager and nodeAnalyzer;
        // reading them before injection throws.
        DaggerHolder.playerFlowComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_source_bt, container, false)
        // Fills the @BindView fields, which the handlers called from onStart rely on.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        playerView.listener = this

        // Draw the current state right away, because the streams below may not emit until
        // something changes.
        onSourceAvailabilityChanged()
        onActiveSourceChanged()
        onMetadataChanged()

        // The source manager is captured once per onStart, so these subscriptions keep the manager
        // found at this moment even if the topology changes later.
        playbackManager.sourceManager.let { sourceManager ->
            sourceManager.observeAvailableSources
                    .map { btSource != null }
                    .distinctUntilChanged()
                    .subscribe { onSourceAvailabilityChanged() }
                    .disposeOnStop(this)

            // Only changes of the active source are handled here; they pick which of the three
            // views is visible.
            sourceManager.observeActiveSource
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onActiveSourceChanged() }
                    .disposeOnStop(this)

            // The 200 ms debounce merges bursts: if playback and metadata both emit within 200 ms,
            // onMetadataChanged runs once, 200 ms after the last emission.
            Observable.mergeArray(
                    sourceManager.observeActivePlayback,
                    sourceManager.observeActiveMetadata,
                    sourceManager.observeActiveBtConfiguration)
                    .debounce(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onMetadataChanged() }
                    .disposeOnStop(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops player view callbacks from reaching the fragment while it is stopped.
        playerView.listener = null
    }

    @OnClick(R.id.action_activate)
    fun onClickActivate() {
        // Does nothing when no Bluetooth source is available; otherwise it always selects the
        // source, and opens the tutorial only when no remote device is known.
        btSource?.let { source ->
            source.isSelected = true
            // If we don't have a device, fire the tutorial
            if (!source.btConfiguration.hasRemoteDevice) {
                startActivity(TutorialActivity.intentFor(requireContext(), source.info.nodeId, AudioSource.BLUETOOTH))
                slideYInTransition(requireActivity())
            }
        }
    }

    override fun onCoverClicked(source: AudioSource) {
    }

    override fun onSourceIconClicked(source: AudioSource) {
        when (source) {
            AudioSource.BLUETOOTH -> {
                btSource?.let {
                    startActivity(TutorialActivity.intentFor(requireContext(), it.info.nodeId, AudioSource.BLUETOOTH))
                    slideYInTransition(requireActivity())
                }
            }
            else -> {
            }
        }
    }

    /**
     * The player view gets the inverse of hasRemote; when the active source is not Bluetooth, the
     * view is left unchanged.
     */
    private fun updatePlayerView(hasRemote: Boolean) {
        playbackManager.sourceManager.activeSource.let { source ->
            if (source.info.sourceType == AudioSource.BLUETOOTH) {
                playerView.setActiveSource(source, !hasRemote)
            }
        }
    }

    private fun onActiveSourceChanged() {
        when (playbackManager.sourceManager.activeSource.info.sourceType) {
            AudioSource.BLUETOOTH -> {
                playerView.visibility = View.VISIBLE
                activateBtn.visibility = View.GONE
                warningView.visibility = View.GONE
            }
            else -> if (btSource == null) {
                playerView.visibility = View.GONE
                activateBtn.visibility = View.GONE
                warningView.visibility = View.VISIBLE
            } else {
                playerView.visibility = View.GONE
                activateBtn.visibility = View.VISIBLE
                warningView.visibility = View.GONE
            }
        }
    }

    private fun onMetadataChanged() {
        // A missing Bluetooth source or configuration counts as having no remote device.
        updatePlayerView(btSource?.btConfiguration?.hasRemoteDevice ?: false)
    }

    private fun onSourceAvailabilityChanged() {
        if (btSource == null) {
            activateBtn.visibility = View.GONE
            playerView.visibility = View.GONE
            warningView.visibility = View.VISIBLE
            // For example, model name "Foo" and an available renderer whose opposite role has the
            // pretty name "Left" give "Foo (Left)". With no available renderer, no role or no name
            // resource, the text is just "Foo".
            nodeAnalyzer.getSystemStatus(systemId).let { status ->
                val systemName = status.systemModelInfo?.modelName() ?: ""
                val slaveName: String? = status.rendererStatus.firstOrNull { it.available }?.let { node ->
                    node.role?.getOpposite()?.let { role ->
                        role.getPrettyNameRes()?.let {
                            " (${getString(it)})"
                        }
                    }
                }
                warningView.text = getString(R.string.systemControler_emptyStateItem, "$systemName${slaveName
                        ?: ""}")
            }
        } else {
            // When a source exists, choosing between the button and the player depends on the
            // active source.
            onActiveSourceChanged()
        }
    }

    /**
     * When no manager is registered for systemId, each access creates a new EmptyNodeManagerImp.
     */
    private val playbackManager: NodeManager
        get() {
            return topologyManager.playbackManagers[systemId]
                    ?: EmptyNodeManagerImp()
        }

    private val btSource: PlaybackBtSource?
        get() {
            // Only the first Bluetooth source is taken; if it is not a PlaybackBtSource the result
            // is null, even when later entries would match.
            return playbackManager.sourceManager.availableSources.firstOrNull { source ->
                source.info.sourceType == AudioSource.BLUETOOTH
            } as? PlaybackBtSource
        }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.BtSourceSelectionFragment"
        private const val TAG_SYSTEM = "systemId"

        @JvmStatic
        fun newInstance(systemId: UUID) = BtSourceSelectionFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TAG_SYSTEM, systemId)
            }
        }
    }
}
