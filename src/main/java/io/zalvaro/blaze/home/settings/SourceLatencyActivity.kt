/*
 * Shows one row per low-latency playback source on a single host, each with a seek bar for that
 * source's latency, and writes the user's changes back to the source settings. onStart clears the
 * rows and rebuilds them from topologyManager's playback managers. It also subscribes to source
 * events for that host so the rows are rebuilt until the subscription is disposed on stop.
 * updateLatencySettings matches rows to sources by a UUID tag on each row view. A seek bar release
 * or a reset tap calls onChangedLatency or onResetLatency, which call setLatency on the source;
 * any failure shows a toast and rebuilds the rows.
 */
package io.zalvaro.blaze.home.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.playback.base.LatencyChanged
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.SourceAdded
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.playback.base.lowLatencyOnly
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class SourceLatencyActivity : ConnectedActivity() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.SystemLatencyActivity")
        private const val TAG_FROM_MY_PRODUCTS = "from_my_products"
        private const val TAG_HOST_ID = "hostId"
        /**
         * One seek bar step is 10 ms, so the latency shown is minLatency plus progress times this
         * value.
         */
        private const val LATENCY_SEEKBAR_STEP = 10

        /**
         * The fromMyProducts flag only decides which slide transition onClickClose plays.
         */
        fun intentFor(context: Context, hostId: UUID, fromMyProducts: Boolean): Intent {
            val i = Intent(context, SourceLatencyActivity::class.java)
            i.putExtra(TAG_HOST_ID, hostId)
            i.putExtra(TAG_FROM_MY_PRODUCTS, fromMyProducts)
            return i
        }
    }

    @BindView(R.id.content)
    lateinit var contentView: ViewGroup

    /**
     * Read once, on first use; a missing or non-UUID extra gives UUID(0,0) rather than a null or a
     * crash.
     */
    private val hostId: UUID by lazy {
        intent.getSerializableExtra(TAG_HOST_ID) as? UUID ?: UUID(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_settings_latency)
        DaggerHolder.getSystemSettingsComponent().inject(this)
        // Runs after setContentView because the binding looks up contentView in the inflated
        // layout.
        ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()
        // Dropping every row means each start rebuilds from current state, not from rows left over
        // from before the stop.
        contentView.removeAllViews()
        updateLatencySettings()

        // Events of other types or for other hosts are ignored; each matching event rebuilds all
        // rows, not just the changed one. Disposing on stop keeps the next onStart from adding a
        // second subscription.
        topologyManager.observeSourceEvents
            .filter { event -> event is SourceAdded || event is SourceRemoved || event is LatencyChanged}
            .filter { event -> event.source.info.hostId == hostId }
            .subscribe { updateLatencySettings() }
            .disposeOnStop(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() = onBackPressed()

    @OnClick(R.id.action_close)
    fun onClickClose() {
        // Closes this activity and the ones below it in the task; the slide direction depends on
        // where the screen was opened from.
        finishAffinity()

        if (isFromMyProducts()) slideXOutTransition() else slideYOutTransition()
    }

    private fun isFromMyProducts() = intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)

    /**
     * Gathers sources from every playback manager, keeps those on this host, then narrows them
     * with lowLatencyOnly.
     */
    private fun getLowLatencySources(): List<PlaybackSource> =
        topologyManager.playbackManagers.values
            .flatMap { it.availableSources }
            .filter { it.info.hostId == hostId }
            .lowLatencyOnly()

    private fun updateLatencySettings() {
        val latencySources = getLowLatencySources()
        val sourceIds = latencySources.map { it.info.id }

        // Walks backwards so that removing a child does not shift the indexes still to be visited;
        // untagged views are removed as well.
        for (index in (contentView.childCount - 1) downTo  0) {
            val view = contentView.getChildAt(index) ?: continue

            val tagId = view.tag as? UUID
            if (tagId == null || !sourceIds.contains(tagId)) {
                DvltLog.d(TAG, "Removing view with id $tagId")
                view.clearFocus()
                contentView.removeView(view)
            }
        }

        for (source in latencySources) {
            onLatencySettingsChanged(source)
        }
    }

    /**
     * Update the UI for the latency field when the settings of [source] change
     */
    private fun onLatencySettingsChanged(source: PlaybackSource) {
        // The tag is set when the row is inflated, so each source gets at most one row, which is
        // reused on later refreshes.
        var view = contentView.findViewWithTag<View>(source.info.id)

        if (view == null) {
            val inflater = LayoutInflater.from(this)
            view = inflater.inflate(R.layout.item_latency_setting, contentView, false)
            view.tag = source.info.id
            contentView.addView(view)
        }

        DvltLog.i(TAG, "Latency for ${source.info.name} ${source.info.id} changed to " +
                "${source.settings.latency}ms [${source.settings.minLatency}ms<->${source.settings.maxLatency}ms]")

        val id = source.info.id
        val latency = source.settings.latency.toInt()
        val minLatency = source.settings.minLatency.toInt()
        val maxLatency = source.settings.maxLatency.toInt()
        val title = view.findViewById<TextView>(R.id.title)
        val resetButton = view.findViewById<ImageButton>(R.id.action_reset)
        val latencyLabel = view.findViewById<TextView>(R.id.latency)
        val seekBar = view.findViewById<SeekBar>(R.id.seekbar)

        title.text = source.info.localizedNameWithTopology
        latencyLabel.text = "${latency}ms"

        // With min 0, max 500 and latency 125: max = 50 and progress = 12, because integer
        // division rounds down. The Math.max calls keep values at 0 when max < min or latency <
        // min.
        seekBar.max = Math.max((maxLatency - minLatency) / LATENCY_SEEKBAR_STEP, 0)
        seekBar.progress = Math.max((latency - minLatency) / LATENCY_SEEKBAR_STEP, 0)
        // The listener is replaced on every refresh, so it captures this refresh's minLatency and
        // id.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only updates the label while dragging; nothing is sent until the touch ends.
                latencyLabel.text = "${minLatency + progress * LATENCY_SEEKBAR_STEP}ms"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sends an offset from the minimum, not an absolute latency; onChangedLatency adds
                // minLatency back.
                onChangedLatency(id, seekBar.progress * LATENCY_SEEKBAR_STEP)
            }
        })
        resetButton.setOnClickListener { onResetLatency(id) }
    }

    /**
     * Searches every playback manager, not only this host. A missing source, or one that refuses
     * changes, gets a toast and a rebuild so the row snaps back to the real value.
     */
    internal fun onChangedLatency(sourceId: UUID, latencyOffset: Int) {
        val source = topologyManager.playbackManagers.values
            .asSequence()
            .flatMap { it.availableSources.asSequence() }
            .firstOrNull { it.info.id == sourceId }

        if (source != null && source.settings.canChangeLatency) {
            // For example, with minLatency 20 and offset 100 the target is 120 ms.
            val targetLatency = source.settings.minLatency + latencyOffset

            // Observed on the main thread because the toast and the rebuild touch views.
            // onErrorComplete swallows the error once it is handled, so the bare subscribe has no
            // error to rethrow. On success the rows are not redrawn here; only the onStart
            // subscription redraws them.
            source.settings.setLatency(targetLatency)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { AnalyticsManager.setLatency(targetLatency) }
                .doOnError {
                    BlazeToast.show(this@SourceLatencyActivity, R.string.systemSettings_lowLatency_failedToast)
                    updateLatencySettings()
                }
                .onErrorComplete()
                .subscribe()
        } else {
            BlazeToast.show(this, R.string.systemSettings_lowLatency_failedToast)
            updateLatencySettings()
        }
    }

    /**
     * Same flow as onChangedLatency, but sets the source's defaultLatency instead of a seek bar
     * offset.
     */
    internal fun onResetLatency(sourceId: UUID) {
        val source = topologyManager.playbackManagers.values
            .asSequence()
            .flatMap { it.availableSources.asSequence() }
            .firstOrNull { it.info.id == sourceId }

        if (source != null && source.settings.canChangeLatency) {
            val defaultLatency = source.settings.defaultLatency
            source.settings.setLatency(defaultLatency)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { AnalyticsManager.setLatency(defaultLatency) }
                .doOnError {
                    BlazeToast.show(this@SourceLatencyActivity, R.string.systemSettings_lowLatency_failedToast)
                    updateLatencySettings()
                }
                .onErrorComplete()
                .subscribe()
        } else {
            BlazeToast.show(this, R.string.systemSettings_lowLatency_failedToast)
            updateLatencySettings()
        }
    }
}
