/*
 * Shows one row per low-latency playback source hosted by the renderer named in the launching
 * intent, each with a seek bar and a reset button for that source's latency. onStart clears the
 * rows and subscribes to the source list and to every matching source's settings. Each emission
 * calls updateLatencySettings, which rereads the current state, drops rows for sources that are
 * gone, and creates or rebinds the rest. Rows are matched to sources only through their view tag,
 * which holds the source UUID. Seek bar and reset actions push a value into the source settings;
 * on failure they show a toast and redraw the rows from the current state.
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
import io.zalvaro.blaze.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.playback.findById
import io.zalvaro.blaze.playback.lowLatencyOnly
import io.zalvaro.blaze.topology.findById
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class SystemLatencyActivity : SystemActivity() {

    @BindView(R.id.content) lateinit var contentView: ViewGroup

    /**
     * Read from the intent once, on first use. A missing extra, or one that is not a UUID, yields
     * a fixed fallback id instead of throwing.
     */
    private val rendererId: UUID by lazy {
        intent.getSerializableExtra(TAG_RENDERER_ID) as? UUID ?: UUID(0, 0)
    }

    /**
     * Read on every access and defaults to false, which makes onClickClose use the vertical exit
     * transition.
     */
    private val isFromMyProducts: Boolean
        get() = intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)

    /**
     * Looked up again on every call, so a renderer that leaves the topology makes this null, and
     * the hostId filters then compare against null.
     */
    private fun getRenderer(): Renderer? {
        return findById(topologyManager.renderers, rendererId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_system_settings_latency)

        DaggerHolder
                .getSystemSettingsComponent()
                .inject(this)

        // Must run after setContentView so that contentView resolves against the inflated layout.
        ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()

        // Removes rows left from an earlier start, so the streams below rebuild the screen from
        // the current state.
        contentView.removeAllViews()

        val sourceManager = playbackManager.sourceManager

        // Only low-latency sources hosted by this renderer are shown
        sourceManager.observeAvailableSources
                .startWith(sourceManager.availableSources)
                .map { it.lowLatencyOnly() }
                .map { it.filter { it.info.hostId == getRenderer()?.hostId() } }
                .filter { it.isEmpty() }
                .subscribe {
                    // This chain fires only when no source matches. The screen must still refresh
                    // then, to remove stale rows, because the second chain emits nothing: merging
                    // an empty list completes without items.
                    updateLatencySettings()
                }
                .disposeOnStop(this)

        // For each new source list, switchMap drops the settings streams of the previous list. It
        // then merges each matching source's settings, starting with the current value, so a
        // change to any one source redraws the screen.
        sourceManager.observeAvailableSources
                .startWith(sourceManager.availableSources)
                .map { it.lowLatencyOnly() }
                .map { it.filter { it.info.hostId == getRenderer()?.hostId() } }
                .map { it.map { it.observeSettings.startWith(it.settings) } }
                .switchMap { Observable.merge(it) }
                .subscribe {
                    // The emitted value is ignored, and the whole screen is rebuilt from the
                    // current state.
                    updateLatencySettings()
                }
                .disposeOnStop(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        onBackPressed()
    }

    @OnClick(R.id.action_close)
    fun onClickClose() {
        finishAffinity()

        if (isFromMyProducts) {
            slideXOutTransition()
        } else {
            slideYOutTransition()
        }
    }

    private fun updateLatencySettings() {
        // First of all lets check if any of our sources have been deleted
        // If they have lets remove from view list
        val list = mutableListOf<UUID>()
        playbackManager.sourceManager.availableSources.forEach {
            list.add(it.info.id)
        }

        val viewsToRemove = mutableListOf<View>()

        // Children are collected first and removed afterwards, because removing them inside this
        // index loop would shift the indices and skip views.
        for (index in 0 until contentView.childCount) {
            val child = contentView.getChildAt(index) ?: continue

            val id = child.tag as? UUID

            // A row with no UUID tag is removed as well.
            if (id == null || !list.contains(id)) {
                DvltLog.d(TAG, "Removing view with id $id")
                viewsToRemove.add(child)
            }
        }

        for (v in viewsToRemove) {
            v.clearFocus()
            contentView.removeView(v)
        }

        playbackManager.sourceManager
                .availableSources
                .lowLatencyOnly()
                .filter { it.info.hostId == getRenderer()?.hostId() }
                .forEach {
                    onLatencySettingsChanged(it)
                }
    }

    private fun onLatencySettingsChanged(source: PlaybackSource) {
        // An existing row is reused when one is tagged with this source id. Otherwise a new row is
        // inflated without attaching it, tagged so later lookups find it, then added.
        var view = contentView.findViewWithTag<View>(source.info.id)

        if (view == null) {
            val layoutInflater = LayoutInflater.from(this)
            view = layoutInflater.inflate(R.layout.item_latency_setting, contentView, false)
            view!!.tag = source.info.id
            contentView.addView(view)
        }

        DvltLog.i(TAG, "Latency for ${source.info.name} ${source.info.id} changed to ${source.settings.latency}ms [${source.settings.minLatency}ms<->${source.settings.maxLatency}ms]")

        bindLatencySetting(
                view,
                source.info.id,
                source.info.localizedNameWithTopology,
                source.settings.latency.toInt(),
                source.settings.minLatency.toInt(),
                source.settings.maxLatency.toInt()
        )
    }

    /**
     * For example, with min 20, max 200 and latency 75: the bar max is 180/10 = 18 and the
     * progress is 55/10 = 5 after integer division. The text shows 75ms, while the bar position
     * stands for 70ms.
     */
    private fun bindLatencySetting(container: View, sourceId: UUID, sourceName: String, latency: Int, minLatency: Int, maxLatency: Int) {
        val title = container.findViewById<TextView>(R.id.title)
        val reset = container.findViewById<ImageButton>(R.id.action_reset)
        val latencyText = container.findViewById<TextView>(R.id.latency)
        val seekBar = container.findViewById<SeekBar>(R.id.seekbar)

        title.text = sourceName

        latencyText.text = "${latency}ms"

        // Seekbar positions are steps of LATENCY_SEEKBAR_STEP ms above the minimum latency
        seekBar.max = Math.max((maxLatency - minLatency) / LATENCY_SEEKBAR_STEP, 0)
        // A latency below the minimum is clamped to position 0.
        seekBar.progress = Math.max((latency - minLatency) / LATENCY_SEEKBAR_STEP, 0)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Show the latency matching the current position
                latencyText.text = "${progress * LATENCY_SEEKBAR_STEP + minLatency}ms"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Passes an offset above the minimum, not an absolute value; onChangedLatency adds
                // the source's current minLatency back. For example, progress 5 gives offset 50,
                // which gives 70ms when the minimum is 20.
                onChangedLatency(sourceId, seekBar.progress * LATENCY_SEEKBAR_STEP)
            }
        })

        reset.setOnClickListener {
            onResetLatency(sourceId)
        }
    }

    fun onChangedLatency(sourceId: UUID, latencyOffset: Int) {
        // The source is looked up again by id at the moment of the action, among all available
        // sources, so it may have disappeared since the row was bound.
        val source = playbackManager.sourceManager.availableSources.findById(sourceId)

        val settings = source?.settings ?: null

        // When the source is gone or its latency cannot be changed, the redraw moves the slider
        // back to the stored value.
        if (settings != null && settings.canChangeLatency) {
            val latency = settings.minLatency + latencyOffset
            settings.setLatency(latency)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        AnalyticsManager.setLatency(latency)
                    }
                    .doOnError {
                        BlazeToast.show(this, R.string.systemSettings_lowLatency_failedToast)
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
     * Same flow as onChangedLatency, but it sets the source's defaultLatency.
     */
    fun onResetLatency(sourceId: UUID) {
        val source = playbackManager.sourceManager.availableSources.findById(sourceId)

        val settings = source?.settings ?: null

        if (settings != null && settings.canChangeLatency) {
            // On success, the settings stream emits and the redraw repositions the slider; on
            // failure, the rows are redrawn from the stored value.
            settings.setLatency(settings.defaultLatency)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        AnalyticsManager.setLatency(settings.defaultLatency)
                    }
                    .doOnError {
                        BlazeToast.show(this, R.string.systemSettings_lowLatency_failedToast)
                        updateLatencySettings()
                    }
                    .onErrorComplete()
                    .subscribe()
        } else {
            BlazeToast.show(this, R.string.systemSettings_lowLatency_failedToast)
            updateLatencySettings()
        }
    }

    companion object {
        /**
         * Each position is 10ms, so a range of 20 to 200ms gives 18 positions.
         */
        private const val LATENCY_SEEKBAR_STEP = 10 // Step of the seekbar, used to calculate the int progress value

        private const val TAG = "Io.Dvlt.Blaze.Home.Settings.SystemLatencyActivity"
        private const val TAG_RENDERER_ID = "rendererId"
        private const val TAG_FROM_MY_PRODUCTS = "from_my_products"

        /**
         * Builds the launch intent. The renderer id and the origin flag use the keys this class
         * reads back, while the system id is stored under its own literal key.
         */
        fun intentFor(context: Context, systemId: UUID, rendererId: UUID, fromMyProducts: Boolean): Intent {
            val intent = Intent(context, SystemLatencyActivity::class.java)
            intent.putExtra("system_id", systemId)
            intent.putExtra(TAG_RENDERER_ID, rendererId)
            intent.putExtra(TAG_FROM_MY_PRODUCTS, fromMyProducts)

            return intent
        }
    }
}
