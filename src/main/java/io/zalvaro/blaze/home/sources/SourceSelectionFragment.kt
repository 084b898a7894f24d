/*
 * Shows the sources available for one group and category, hands the user's choices to an injected
 * presenter and opens other screens on the presenter's request. newInstance stores the group id
 * and category as fragment arguments, which are read back lazily the first time they are used.
 * onViewCreated binds the list adapter's callbacks to presenter methods. The presenter is attached
 * with the group id and category in onStart and detached in onStop, so it drives the view only
 * while the fragment is started. Through the view interface it pushes the source list and the
 * active source, and it asks for navigation.
 */
package io.zalvaro.blaze.home.sources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.databinding.FragmentSourceSelectionBinding
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.lightmyfire.core.source.model.Source

import java.util.UUID

import javax.inject.Inject

@AndroidEntryPoint
class SourceSelectionFragment : Hilt_SourceSelectionFragment(), SourceSelectionView {
    //region dependencies
    @Inject
    lateinit var presenter: SourceSelectionPresenter
    //endregion

    //region fields
    private lateinit var binding: FragmentSourceSelectionBinding
    private val groupId by lazy {
        // A missing argument, or one that is not a UUID, gives a fixed fallback id instead of an
        // exception.
        arguments?.getSerializable(ARG_GROUP_ID) as? UUID ?: UUID(0, 0)
    }
    private val category: Source.Category by lazy {
        // A missing or mistyped argument falls back to Unknown instead of throwing.
        arguments?.getSerializable(ARG_CATEGORY) as? Source.Category
            ?: Source.Category.Unknown
    }
    /**
     * One adapter lives as long as the fragment, so each new view in onViewCreated reuses it and
     * keeps its data.
     */
    private val adapter: SourceSelectionAdapter = SourceSelectionAdapter()
    //endregion

    //region companion
    companion object {
        private const val ARG_GROUP_ID = "groupId"
        private const val ARG_CATEGORY = "category"

        fun newInstance(groupId: UUID, category: Source.Category) =
            SourceSelectionFragment().apply {
                // bundleOf stores the UUID and the enum as Serializable values, which is why the
                // lazy fields read them with getSerializable.
                arguments = bundleOf(
                    ARG_GROUP_ID to groupId,
                    ARG_CATEGORY to category
                )
            }
    }
    //endregion

    //region Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSourceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sourcesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.sourcesList.adapter = adapter

        adapter.selectionListener = presenter::onSelectedSource
        adapter.settingsListener = presenter::onClickSourceSettings
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the presenter is attached again after each stop.
        presenter.attach(this, groupId, category)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }
    //endregion

    //region SourceSelection
    override fun setAvailableSources(sources: List<SourceParent>) {
        adapter.setup(sources)
        // INVISIBLE hides the warning but keeps its layout space, so the screen does not shift
        // when sources arrive.
        binding.sourcesWarning.visibility = if (sources.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun setCurrentlyPlaying(activeSource: ActiveSource) {
        adapter.setActiveSource(activeSource)
    }

    override fun goToChromecastConfiguration(deviceId: UUID) {
        // With no host activity there is nothing to launch from, so the request is dropped.
        val activity = this.activity ?: return
        val intent = ChromecastActivity.intentFor(activity, deviceId)
        activity.startActivity(intent)
        slideXInTransition(activity)
    }

    override fun goToTutorial(sourceId: UUID, sourceType: Source.Type, nodeId: UUID): Boolean {
        // Returning false tells the caller that no tutorial was opened.
        val activity = this.activity ?: return false
        val intent = TutorialActivity.intentFor(activity, sourceType, nodeId)
        activity.startActivity(intent)
        slideXInTransition(activity)
        return true
    }

    override fun goToManoloSettings(hostId: UUID) {
        val activity = this.activity ?: return
        val intent = AccessorySettingsActivity.intentFor(activity, hostId, true)
        activity.startActivity(intent)
        slideYInTransition(activity)
    }
    //endregion

}
