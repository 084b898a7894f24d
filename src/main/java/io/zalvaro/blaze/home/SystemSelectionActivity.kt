/*
 * Lists the installation's systems under a title that shrinks and fades as the list scrolls, and
 * opens the home screen for a tapped system that is available. On start it fills the adapter from
 * the topology manager and keeps it current through subscriptions to the system list, the active
 * playback and each renderer's availability. Each list change also resubscribes one debounced
 * watcher per playback manager, which reloads that manager's row. An empty list starts a
 * five-second check that may leave for the installation-not-found screen.
 */
package io.zalvaro.blaze.home

import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.ConnectedActivity
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.goInstallationNotFound
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.observeActiveBtConfiguration
import io.zalvaro.blaze.playback.observeActiveMetadata
import io.zalvaro.blaze.playback.observeActivePlayback
import io.zalvaro.blaze.settings.SettingsActivity
import io.zalvaro.blaze.update.UpdateManager
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.utils.LayoutManagerHelper
import io.zalvaro.blaze.utils.VerticalItemDecoration
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.doOnStop
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.topology.observeAvailability
import io.zalvaro.blaze.view.FlingableNestedScrollView
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class SystemSelectionActivity : ConnectedActivity(), SystemsAdapter.OnClickListener {

    // ---------------------------------------------------------------------------------------------

    companion object {

        private const val TAG = "Io.Dvlt.Blaze.Home.SystemSelectionActivity"

        /**
         * Lower bounds reached once the scroll passes the title height: the title box shrinks to
         * half size and becomes fully transparent.
         */
        private const val SCALE_MIN = 0.5f
        private const val ALPHA_MIN = 0.0f

        @JvmStatic
        fun intentFor(context: Context): Intent =
                Intent(context, SystemSelectionActivity::class.java)

    }

    // ---------------------------------------------------------------------------------------------

    @BindView(R.id.space_text)
    lateinit var spaceTextView: Space

    @BindView(R.id.scroll_view)
    lateinit var scrollView: FlingableNestedScrollView

    @BindView(R.id.title_box)
    lateinit var titleLayout: ViewGroup

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitleView: TextView

    @BindView(R.id.systems)
    lateinit var systemsView: RecyclerView

    /**
     * Lazy, so topologyManager is first read when onCreate assigns the adapter to the list, not at
     * construction.
     */
    private val adapter: SystemsAdapter by lazy {
        SystemsAdapter(topologyManager, topologyManager.playbackManagers.keys.toList(), this)
    }

    /**
     * Holds one subscription per playback manager. The block given to doOnStop disposes and
     * empties the list, and the empty-state timer checks whether it is empty.
     */
    private val watchers: MutableList<Disposable> = mutableListOf<Disposable>().doOnStop(this, false) { disposeAndClear() }

    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_system_selection)

        DaggerHolder.playerFlowComponent.inject(this)
        ButterKnife.bind(this)

        scrollView.setOnScrollChangeListener(this::scrollChanged)

        val decorationMarginPx = resources.getDimension(R.dimen.margin_16).toInt()
        val dividerDecoration = VerticalItemDecoration(decorationMarginPx, decorationMarginPx)
        systemsView.addItemDecoration(dividerDecoration)
        systemsView.layoutManager = LayoutManagerHelper.getVertical(this)
        systemsView.adapter = adapter

        // Posted so it runs after layout, when the title box has a measured height; the spacer
        // then reserves that height in the scrolled content.
        titleLayout.post {
            spaceTextView.minimumHeight = titleLayout.height
            spaceTextView.requestLayout()
        }
    }

    override fun onStart() {
        super.onStart()

        // Populates the list and the watchers right away, before any topology event arrives.
        onPlaybackManagerListChanged()

        adapter.activeSystem = topologyManager.activePlayback.nodeId

        topologyManager.observeSystems
                .map { topologyManager.playbackManagers }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPlaybackManagerListChanged() }
                .disposeOnStop(this)

        topologyManager.observeActivePlayback
                .map { it.nodeId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activeNodeId -> adapter.activeSystem = activeNodeId }
                .disposeOnStop(this)

        // startWith covers the renderers that exist now. switchMap drops the previous set's
        // availability subscriptions whenever a new set is emitted. Each event is reduced to the
        // renderer id so the adapter can reload the system that holds it.
        topologyManager.observeRenderers
                .startWith(topologyManager.renderers)
                .switchMap { renderers ->
                    Observable.merge(renderers.map { renderer ->
                        renderer.observeAvailability.map { renderer.id() }
                    })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rendererId -> adapter.onReloadItemWith(rendererId) }
                .disposeOnStop(this)
    }

    // ---------------------------------------------------------------------------------------------

    @OnClick(R.id.settings)
    fun onSettingsClicked() {
        startActivity(SettingsActivity.intentFor(this))
        slideYInTransition(this)
    }

    /**
     * Ignores ids with no playback manager and systems that are not available, so only reachable
     * systems open the home screen.
     */
    override fun onSystemClicked(systemId: UUID) {
        topologyManager.playbackManagers[systemId]?.run {
            if (available) {
                startActivity(HomeActivity.intentFor(this@SystemSelectionActivity, systemId))
                slideXInTransition(this@SystemSelectionActivity)
            }
        }
    }

    /**
     * With Spotify Connect active the cover opens the Spotify app; any other source acts like a
     * row tap, and an unknown id does nothing.
     */
    override fun onCoverClicked(systemId: UUID) {
        topologyManager.playbackManagers[systemId]?.sourceManager?.activeSource?.run {
            if (info.sourceType == AudioSource.SPOTIFY_CONNECT)
                startActivity(ExternalAppHelper.getIntentForSpotify(packageManager))
            else {
                onSystemClicked(systemId)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    private fun onPlaybackManagerListChanged() {
        val oldPlaybackManagerList = topologyManager.playbackManagers.values.toList()
        val newPlaybackManagerKeys = topologyManager.playbackManagers.keys.toList()
        adapter.setPlaybackManagers(newPlaybackManagerKeys)

        when {
            newPlaybackManagerKeys.isEmpty() -> {
                subtitleView.setText(R.string.systemSelector_noSystem_description)
                startEmptyStateTimer()
            }
            else -> subtitleView.setText(R.string.systemSelector_description)
        }

        // Previous watchers are disposed first, so each manager has exactly one live subscription
        // after a list change.
        watchers.disposeAndClear()

        // Any of the six streams can fire. Debouncing on the main thread collapses bursts within
        // 100 ms into a single row reload for that manager.
        oldPlaybackManagerList.forEach { playbackManager ->
            Observable.mergeArray(playbackManager.observeAvailability,
                    playbackManager.observeInvalidation,
                    playbackManager.sourceManager.observeActiveSource,
                    playbackManager.sourceManager.observeActiveMetadata,
                    playbackManager.sourceManager.observeActivePlayback,
                    playbackManager.sourceManager.observeActiveBtConfiguration)
                    .debounce(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe { adapter.onReloadItem(playbackManager.nodeId) }
                    .run { watchers.add(this) }
        }
    }

    // ---------------------------------------------------------------------------------------------

    private fun startEmptyStateTimer() {
        // Each time the list comes back empty, a new five-second timer starts, registered through
        // disposeOnStop.
        Completable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Watchers are added one per manager, so an empty list here means no manager
                    // has appeared since the list was found empty.
                    if (watchers.isEmpty()) {
                        run {
                            // While an update is in progress the user stays on this screen and the
                            // event is only logged.
                            if (updateManager.viewStatus == UpdateManager.UpdateCardStatus.IN_PROGRESS) {
                                DvltLog.i(TAG, "No renderer available for this installation, but currently updating")
                            } else {
                                DvltLog.i(TAG, "No renderer available for this installation")
                                goInstallationNotFound(this)
                                crossFadeTransition(this)
                            }
                        }
                    }
                }
                .disposeOnStop(this)
    }

    // ---------------------------------------------------------------------------------------------
    private fun scrollChanged(v: FlingableNestedScrollView, scrollX: Int, scrollY: Int,
                              oldScrollX: Int, oldScrollY: Int) {
        // Example with a title height of 200 px: at scrollY 100, alpha = 1 - 100/200 = 0.5 and
        // scale = 1 + (0.5 - 1) * 100/200 = 0.75. At scrollY 200 both reach their minimums, 0 and
        // 0.5.
        val titleHeight = titleLayout.height
        val scale: Float
        val alpha: Float
        // Past the title height the values are clamped at their minimums instead of continuing the
        // linear ramp.
        if (scrollY > titleHeight) {
            scale = SCALE_MIN
            alpha = ALPHA_MIN
        } else {
            alpha = 1.0f + (-1.0f / titleHeight) * scrollY
            scale = 1.0f + (SCALE_MIN - 1.0f) / titleHeight * scrollY
        }
        // A top pivot keeps the shrinking box anchored to its top edge.
        titleLayout.pivotY = 0f
        titleLayout.scaleX = scale
        titleLayout.scaleY = scale
        titleLayout.alpha = alpha
        toolbarTitleView.visibility = if (scrollY > titleHeight) View.VISIBLE else View.INVISIBLE
    }
}

// Disposes every subscription in the list, then empties it
fun MutableList<Disposable>.disposeAndClear() {
    // Disposing before clearing stops every subscription, and the emptied list satisfies the
    // empty-state timer's isEmpty check.
    forEach { it.dispose() }
    clear()
}
