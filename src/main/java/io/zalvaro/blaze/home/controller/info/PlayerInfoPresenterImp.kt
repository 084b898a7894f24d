/*
 * Keeps a player info view in step with one group's now-playing state and the source pager's
 * current category. onAttach stores the view, pager container and group id, draws once, then
 * subscribes to pager category changes and to this group's state updates, redrawing on the main
 * thread each time. onDetach drops the references and disposes those subscriptions. Clicks either
 * open an external app for a SpotifyConnect source or ask the pager to show a category.
 */
package io.zalvaro.blaze.home.controller.info

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase
import io.zalvaro.blaze.home.controller.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.asObservable
import java.util.UUID
import java.util.concurrent.TimeUnit

class PlayerInfoPresenterImp(
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
    private val getAvailableSourceCategoriesUseCase: GetAvailableSourceCategoriesUseCase,
) : PlayerInfoPresenter {

    private var view: PlayerInfoView? = null
    private var groupId = UUID(0, 0)
    /**
     * Subscriptions made in onAttach, kept so onDetach can dispose them; a second onAttach without
     * onDetach leaves the earlier ones running.
     */
    private val watchers = mutableListOf<Disposable>()
    /**
     * Looked up again on every read using the current groupId, so it follows the latest active
     * source and is null when the group has none.
     */
    private val activeSource: SourceState?
        get() = sourceManager.activeSourceByGroup[groupId]
    private val activeSourceType: Source.Type?
        get() = activeSource?.info?.type
    private var sourcePagerContainer: PlayerControllerScreen? = null

    override fun onAttach(
        view: PlayerInfoView,
        sourcePagerContainer: PlayerControllerScreen,
        groupId: UUID,
    ) {
        this.view = view
        this.groupId = groupId
        this.sourcePagerContainer = sourcePagerContainer
        // Draws right away so the view has a state before either stream emits.
        updateView()
        sourcePagerContainer.currentPagerCategory.asObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateView()
            }
            .run { watchers.add(this) }
        // Debouncing by 100 ms turns a burst of state changes for this group into a single redraw.
        groupStateManager.observe
            .filter { it.groupId == groupId }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateView() }
            .run { watchers.add(this) }
    }

    override fun onDetach() {
        view = null
        sourcePagerContainer = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onClickCover() {
        // Only SpotifyConnect reacts; any other type, or no active source, does nothing.
        when (activeSourceType) {
            Source.Type.SpotifyConnect -> view?.goToSpotifyApp()
        }
    }

    override fun onClickSourceIcon() {
        onClickCover()
    }

    override fun onClickSourceSelection(sourceCategory: Source.Category?) {
        // Falls back from the given category to the active source's category, then to Unknown; a
        // null argument with no active source shows Unknown.
        val category = sourceCategory ?: activeSourceType?.category ?: Source.Category.Unknown
        sourcePagerContainer?.showPagerCategory(category)
    }

    private fun updateView() {
        // Returns when detached, so an emission after onDetach draws nothing.
        val view = view ?: return
        val sourcePagerContainer = sourcePagerContainer ?: return

        val nowPlayingState = groupStateManager.groupNowPlayingStates[groupId]
        val activeCategory = sourcePagerContainer.currentPagerCategory.value
        // Now-playing wins only when the pager is on Unknown and the group has a now-playing
        // state; e.g. pager on Online always gives SelectSource.
        if (activeCategory == Source.Category.Unknown && nowPlayingState != null) {
            view.setState(PlayerInfoView.State.NowPlaying(nowPlayingState))
        } else {
            val availableCategories = getAvailableSourceCategoriesUseCase.execute(groupId)
            view.setState(
                PlayerInfoView.State.SelectSource(
                    activeSourceCategory = activeCategory,
                    bluetoothSourceAvailable = availableCategories.contains(Source.Category.Bluetooth),
                    onlineSourceAvailable = availableCategories.contains(Source.Category.Online),
                    auxSourceAvailable = availableCategories.contains(Source.Category.Physical),
                ),
            )
        }
    }
}
