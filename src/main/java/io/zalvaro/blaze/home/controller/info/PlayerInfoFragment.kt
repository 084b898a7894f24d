/*
 * Shows either what a player group is playing or a panel for picking its source, and forwards
 * every tap to an injected presenter. newInstance stores the group id in the arguments;
 * onViewCreated wires the clicks; onStart attaches the presenter with the host screen and that id;
 * onStop detaches it. Through setState, the PlayerInfoView entry point, the two panels are
 * swapped: the one matching the state is filled and faded in while the other is faded out. The
 * binding is set in onCreateView, so setState relies on the view already existing.
 */
package io.zalvaro.blaze.home.controller.info

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.common.view.extension.loadResource
import io.zalvaro.blaze.databinding.ItemControllerInfoBinding
import io.zalvaro.blaze.home.controller.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.resources.color.getColorCompat
import io.zalvaro.myfavoritethings.view.extension.animateFadeIn
import io.zalvaro.myfavoritethings.view.extension.animateFadeOut
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class PlayerInfoFragment : Hilt_PlayerInfoFragment(), PlayerInfoView {

    companion object {
        /**
         * Bundle key written by newInstance and read back by groupId.
         */
        private const val TAG_GROUP_ID = "groupId"

        /**
         * Keeping the id in the arguments lets it come back when the system re-creates the
         * fragment from its saved arguments.
         */
        fun newInstance(groupId: UUID): PlayerInfoFragment {
            return PlayerInfoFragment().apply {
                arguments = Bundle()
                    .apply { putSerializable(TAG_GROUP_ID, groupId) }
            }
        }
    }

    private lateinit var binding: ItemControllerInfoBinding
    /**
     * Resolved once, on first use; a missing value or one of another type yields UUID(0, 0)
     * instead of throwing.
     */
    private val groupId by lazy { this.arguments?.getSerializable(TAG_GROUP_ID) as? UUID ?: UUID(0, 0) }

    /**
     * Set by Hilt through the generated base class; it is attached only between onStart and
     * onStop.
     */
    @Inject
    lateinit var presenter: PlayerInfoPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container attaches the root itself, hence false; binding is lateinit, so touching it
        // before this line throws.
        binding = ItemControllerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A TextView scrolls its marquee only while selected.
        binding.title.isSelected = true
        binding.subtitle.isSelected = true
        binding.playerCover.setOnClickListener { presenter.onClickCover() }
        binding.titleIcon.setOnClickListener { presenter.onClickSourceIcon() }

        binding.actionSources.setOnClickListener {
            presenter.onClickSourceSelection()
        }
        binding.actionSelectOnline.setOnClickListener {
            presenter.onClickSourceSelection(Source.Category.Online)
        }
        binding.actionSelectAux.setOnClickListener {
            presenter.onClickSourceSelection(Source.Category.Physical)
        }
        binding.actionSelectBt.setOnClickListener {
            presenter.onClickSourceSelection(Source.Category.Bluetooth)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only when the host activity is a PlayerControllerScreen;
        // otherwise the chain ends in null, and the trailing Unit just gives the expression a
        // value.
        activity
            ?.let { it as? PlayerControllerScreen }
            ?.let { presenter.onAttach(this, it, groupId) }
            ?: Unit
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onAttach in onStart, so the presenter holds this view only while it is
        // started.
        presenter.onDetach()
    }

    /**
     * Any State subtype other than these two is ignored.
     */
    override fun setState(state: PlayerInfoView.State) {
        if (state is PlayerInfoView.State.NowPlaying) {
            updateNowPlaying(binding, state)
            animate(binding.playerInfoNowPlaying, binding.playerInfoSources)
        } else if (state is PlayerInfoView.State.SelectSource) {
            updateSourceSelection(binding, state)
            animate(binding.playerInfoSources, binding.playerInfoNowPlaying)
        }
    }

    override fun goToSpotifyApp() {
        activity?.openExternalApp(ExternalApps.spotify)
    }

    private fun updateNowPlaying(
        binding: ItemControllerInfoBinding,
        state: PlayerInfoView.State.NowPlaying
    ) {
        binding.title.setTextAndInferVisibility(
            state.state.title,
            state.state.titleExtra,
            resources.getColorCompat(R.color.medium_gray)
        )
        // A repeat limit of -1 scrolls forever, and the marquee runs only while the view is
        // selected.
        binding.title.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.title.marqueeRepeatLimit = -1
        binding.title.isSelected = true

        binding.titleIcon.loadResource(state.state.titleIcon)
        // An Empty icon hides the view instead of leaving a blank slot.
        binding.titleIcon.isVisible = state.state.titleIcon !is ImageResource.Empty

        binding.subtitle.setTextAndInferVisibility(
            state.state.subtitle,
            state.state.subtitleExtra
        )
        binding.subtitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.subtitle.marqueeRepeatLimit = -1
        binding.subtitle.isSelected = true

        binding.subtitleIcon.loadResource(state.state.subtitleIcon)
        binding.subtitleIcon.isVisible = state.state.subtitleIcon !is ImageResource.Empty

        binding.playerCover.setProductIllustration(state.state.groupIllustration)
        binding.playerCover.showResource(state.state.sourceIcon, state.state.cover)
    }

    private fun updateSourceSelection(
        binding: ItemControllerInfoBinding,
        state: PlayerInfoView.State.SelectSource
    ) {
        // The button and label for a category are shown only when it is available; GONE also drops
        // them from the layout.
        binding.buttonBtSources.inferVisibility(state.bluetoothSourceAvailable)
        binding.labelBtSources.inferVisibility(state.bluetoothSourceAvailable)
        binding.buttonOnlineSources.inferVisibility(state.onlineSourceAvailable)
        binding.labelOnlineSources.inferVisibility(state.onlineSourceAvailable)
        binding.buttonAuxSources.inferVisibility(state.auxSourceAvailable)
        binding.labelAuxSources.inferVisibility(state.auxSourceAvailable)

        // At most one flag is true; for Physical, only the aux button and label are activated, and
        // a null or other category activates none.
        val isOnline = state.activeSourceCategory == Source.Category.Online
        val isPhysical = state.activeSourceCategory == Source.Category.Physical
        val isBluetooth = state.activeSourceCategory == Source.Category.Bluetooth

        binding.buttonOnlineSources.isActivated = isOnline
        binding.labelOnlineSources.isActivated = isOnline
        binding.buttonAuxSources.isActivated = isPhysical
        binding.labelAuxSources.isActivated = isPhysical
        binding.buttonBtSources.isActivated = isBluetooth
        binding.labelBtSources.isActivated = isBluetooth
    }

    /**
     * Uses GONE, not INVISIBLE, so hidden views take no space.
     */
    private fun View.inferVisibility(value: Boolean) {
        visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

private fun animate(showView: View, hideView: View) {
    // Fading only works on laid-out views; before the first layout, for example for a state pushed
    // right after creation, the panels are swapped at once.
    if (showView.isLaidOut && hideView.isLaidOut) {
        // Animate
        hideView.animateFadeOut {
            // The fade-in is started from the block handed to the fade-out, not alongside it.
            showView.animateFadeIn()
        }
    } else {
        showView.visibility = View.VISIBLE
        // INVISIBLE keeps the hidden panel's space, so the layout does not shift.
        hideView.visibility = View.INVISIBLE
    }
}
