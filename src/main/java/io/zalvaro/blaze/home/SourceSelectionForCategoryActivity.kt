/*
 * Shows the playback sources of one category as a list grouped by host device and lets the user
 * pick one. The category comes from the launching intent. onStart draws the list from the source
 * manager and keeps it current through subscriptions to source and playback changes, which are
 * disposed on stop. Each rebuild installs a new adapter and then marks the active source. Clicking
 * an online source opens its tutorial instead of selecting it.
 */
package io.zalvaro.blaze.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.roleOfHost
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.playback.findById
import io.zalvaro.blaze.playback.forCategory
import io.zalvaro.blaze.playback.getObserveActivePlayback
import io.zalvaro.blaze.tutorials.TutorialActivity
import io.zalvaro.blaze.utils.LayoutManagerHelper
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.sourceofall.Playback
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

import java.util.LinkedHashMap
import java.util.UUID

class SourceSelectionForCategoryActivity : SystemActivity(), SourcesForCategoryAdapter.Listener {

	companion object {
		private const val TAG = "Io.Dvlt.Blaze.Home.SourceSelectionForCategoryActivity"
		private const val TAG_CATEGORY = "category"

		/**
		 * The category is stored under TAG_CATEGORY, the same key the lazy category property reads
		 * back.
		 */
		@JvmStatic fun intentFor(context: Context, systemId: UUID, category: AudioSource.Category): Intent {
			val intent = Intent(context, SourceSelectionForCategoryActivity::class.java)
			intent.putExtra("system_id", systemId)
			intent.putExtra(TAG_CATEGORY, category)
			return intent
		}
	}

	@BindView(R.id.sources_list) lateinit var sourcesView: RecyclerView

	/**
	 * This is read once, on first access; a missing extra or one that is not a Category falls back
	 * to UNKNOWN.
	 */
	private val category by lazy { (intent.getSerializableExtra(TAG_CATEGORY) as? AudioSource.Category) ?: AudioSource.Category.UNKNOWN }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_aux_source_selection)
		DaggerHolder.getPlayerFlowComponent().inject(this)
		// Binding must follow setContentView, because sourcesView is looked up in the inflated
		// layout.
		ButterKnife.bind(this)
		sourcesView.layoutManager = LayoutManagerHelper.getVertical(this)
	}

	override fun onStart() {
		super.onStart()
		// The current state is drawn immediately rather than waiting for a first emission; since
		// the subscriptions end at onStop, every start redraws and resubscribes.
		onAvailableSourcesChanged()
		onPlaybackChanged()
		playbackManager.sourceManager.observeAvailableSources.subscribe { onAvailableSourcesChanged() }.disposeOnStop(this)
		playbackManager.sourceManager.getObserveActivePlayback().subscribe { onPlaybackChanged() }.disposeOnStop(this)
	}

	override fun onBackPressed() {
		super.onBackPressed()
		slideYOutTransition()
	}

	@OnClick(R.id.close_button)
	fun onCloseClicked() {
		onBackPressed()
	}

	/**
	 * An id not found among the available sources is ignored. If TutorialActivity.intentFor
	 * returns null for an online source, the method returns without starting anything or
	 * selecting.
	 */
	override fun onSourceClicked(id: UUID) {
		val source = playbackManager.sourceManager.availableSources.findById(id)
		if (source != null) {
			when(source.info.sourceType.category) {
				AudioSource.Category.ONLINE -> {
					startActivity(TutorialActivity.intentFor(this, source.info.nodeId, source.info.sourceType, true) ?: return)
					slideXInTransition()
				}
				else -> source.selected = true
			}
		}
	}

	private fun onAvailableSourcesChanged() {
		// Order by speaker role; hosts without a role come last
		val sorted = playbackManager.sourceManager.availableSources
				.forCategory(category)
				.sortedWith(Comparator { l,r ->
					val lId = imaslave4uManager.roleOfHost(l.info.hostId)?.ordinal ?: Int.MAX_VALUE
					// Hosts without a role rank as Int.MAX_VALUE; hosts with role ordinals 2 and 0
					// and one with none sort as 0, 2, none.
					val rId = imaslave4uManager.roleOfHost(r.info.hostId)?.ordinal ?: Int.MAX_VALUE
					lId compareTo rId
				})
		// LinkedHashMap keeps hosts in first-seen order of the role-sorted list, so the groups
		// stay in role order.
		val byHost = LinkedHashMap<UUID, MutableList<PlaybackSource>>()
		sorted.forEach {
			byHost.getOrPut(it.info.hostId, { mutableListOf() }).add(it)
		}
		val sourceItems = mutableListOf<SourcesForCategoryAdapter.Item>()
		for((hostId, sources) in byHost) {
			// Only AUX lists get a header item naming each host.
			if(category == AudioSource.Category.AUX) sourceItems += HostDeviceItem(hostName(hostId))
			sources.sortedBy { it.info.sourceType.position }.forEach {
				// The last argument marks items as online only when the whole category is ONLINE.
				sourceItems += SourceItem(it.info.icon, it.info.localizedNameWithTopology, it.info.id, category == AudioSource.Category.ONLINE)
			}
		}
		sourcesView.adapter = SourcesForCategoryAdapter(sourceItems, this)
		// A freshly created adapter knows no active source, so the highlight is applied again.
		onPlaybackChanged()
	}

	private fun onPlaybackChanged() {
		val activeSource = playbackManager.sourceManager.activeSource
		(sourcesView.adapter as? SourcesForCategoryAdapter)?.setActiveSource(activeSource.info.id, activeSource.playback.state == Playback.State.PLAYING)
	}

	/**
	 * Naming precedence is an Aerobase model label first, then a left or right label built with
	 * the system name, otherwise the system name, or an empty string when there is no system.
	 */
	private fun hostName(hostId: UUID): String {
		val device = topologyManager.devices[hostId]
		val serialNumber = device?.installationClient()?.serialNumber()
		if (serialNumber != null && ModelInfo.create(serialNumber)?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE ) == true) {
			return getString(R.string.product_dialog_aerobase)
		}
		val role = imaslave4uManager.roleOfHost(hostId)
		when (role) {
			Configuration.Role.FRONT_LEFT -> return getString(R.string.systemControler_player_leftSourceButton, system?.name()?: "")
			Configuration.Role.FRONT_RIGHT -> return getString(R.string.systemControler_player_rightSourceButton, system?.name()?: "")
			else -> {
			}
		}
		return system?.name()?: ""
	}
}
