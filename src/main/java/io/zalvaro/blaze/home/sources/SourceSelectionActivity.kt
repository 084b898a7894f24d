/*
 * Shows the audio sources of one group for a single category, and lets the user pick a source or
 * open that source's settings. Layout binding, injection and adapter callbacks are set up in
 * onCreate. The presenter is attached in each onStart and detached in each onStop, and while
 * attached it pushes the title, source list and active source back through the SourceSelectionView
 * methods. Adapter clicks go straight to the presenter, which decides whether to call goToTutorial
 * or goToManoloSettings.
 */
package io.zalvaro.blaze.home.sources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.GroupActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.playback.AudioSource
import io.zalvaro.blaze.tutorials.TutorialActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition

import java.util.UUID

import javax.inject.Inject

class SourceSelectionActivity: GroupActivity(), SourceSelectionView {

    companion object {

        /**
         * Both extras go in through the Serializable overload of putExtra, because UUID and the
         * category enum are both Serializable.
         */
        fun intentFor(context: Context, groupId: UUID, category: AudioSource.Category): Intent {
            return Intent(context, SourceSelectionActivity::class.java).apply {
                putExtra("groupId", groupId)
                putExtra(TAG_CATEGORY, category)
            }
        }

        private const val TAG_CATEGORY = "category"
    }

    @Inject lateinit var presenter: SourceSelectionScreenPresenter

    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.sources_list) lateinit var sourceListView: RecyclerView

    /**
     * Read from the intent on every access. A missing extra, or one of another type, falls back to
     * UNKNOWN rather than throwing.
     */
    private val category
        get() = intent.getSerializableExtra(TAG_CATEGORY) as? AudioSource.Category
            ?: AudioSource.Category.UNKNOWN

    private val adapter = SourceSelectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in it. Injection must finish before onStart hands the presenter this view.
        setContentView(R.layout.activity_source_selection)
        ButterKnife.bind(this)
        DaggerHolder.playerFlowComponent.inject(this)

        sourceListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        sourceListView.adapter = adapter

        // These callbacks reach the adapter only after it is attached, but the adapter raises them
        // only on user input, so the order is harmless.
        adapter.selectionListener = this::onSelectedSource
        adapter.settingsListener = this::onClickSettings
    }

    override fun onStart() {
        super.onStart()
        // This pairs with detach in onStop, so the presenter holds the view only between start and
        // stop.
        presenter.attach(this, groupId, category)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideYOutTransition(this)
    }

    @Suppress("unused")
    @OnClick(R.id.action_close) fun onClickClose() {
        onBackPressed()
    }

    private fun onSelectedSource(source: SelectableSource) {
        presenter.onSelectedSource(source)
    }

    private fun onClickSettings(source: SelectableSource) {
        presenter.onClickSourceSettings(source)
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setAvailableSources(sources: List<SourceParent>) {
        adapter.setup(sources)
    }

    override fun setCurrentlyPlaying(activeSource: ActiveSource) {
        adapter.setActiveSource(activeSource)
    }

    override fun goToTutorial(
        sourceId: UUID?,
        sourceType: AudioSource,
        nodeId: UUID
    ): Boolean {
        // Returns false without navigating when TutorialActivity.intentFor gives null, so the
        // caller learns whether a screen was opened.
        return TutorialActivity.intentFor(this, nodeId, sourceId, sourceType, true)?.let {
            startActivity(it)
            slideXInTransition(this)
            true
        } ?: false
    }

    override fun goToManoloSettings(hostId: UUID) {
        startActivity(AccessorySettingsActivity.intentFor(this, hostId, true))
        slideYInTransition(this)
    }

    /**
     * Lets the presenter resolve string resources without holding a Context.
     */
    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

}
