/*
 * Hosts the tutorial screen for one source type and node, both read from its launch intent. It
 * attaches to the presenter while started and detaches when stopped, and the presenter drives it
 * through the TutorialScreen callbacks: updateState pushes logo, headline, subtitle, instructions
 * and actions into the views and two list adapters, while the open and launch calls start other
 * apps, a browser, system Bluetooth settings or the player controller. Source types with no
 * mapping in those calls are ignored.
 */
package io.zalvaro.blaze.home.sources.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.databinding.ActivityTutorialBinding
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity(), TutorialScreen {

    companion object {

        private const val TAG_SOURCE_TYPE = "type"
        private const val TAG_NODE_ID = "sourceType"
        private const val SPOTIFY_LEARN_MORE_URL = "https://www.spotify.com/connect/"
        private const val ROON_LEARN_MORE_URL = "https://kb.roonlabs.com/"

        /**
         * Builds the launch intent; sourceType and nodeId are stored as Serializable extras that
         * the two getters below read back.
         */
        fun intentFor(context: Context, sourceType: Source.Type, nodeId: UUID) = Intent(context, TutorialActivity::class.java).apply {
            putExtra(TAG_SOURCE_TYPE, sourceType)
            putExtra(TAG_NODE_ID, nodeId)
        }
    }

    @Inject lateinit var presenter: TutorialPresenter

    /**
     * Read from the intent on every access; a missing or wrongly typed extra yields Unknown
     * instead of an exception.
     */
    private val sourceType: Source.Type
        get() = intent?.getSerializableExtra(TAG_SOURCE_TYPE) as? Source.Type ?: Source.Type.Unknown

    private val nodeId: UUID
        get() = intent.getSerializableExtra(TAG_NODE_ID) as? UUID ?: UUID(0L, 0L)

    /**
     * Assigned in bind during onCreate, so any access before that throws.
     */
    private lateinit var binding: ActivityTutorialBinding

    private val tutorialInstructionAdapter = TutorialInstructionAdapter()
    private val tutorialActionAdapter = TutorialActionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is wired before it becomes the content view, so listeners and adapters are
        // set before any presenter update arrives in onStart.
        ActivityTutorialBinding.inflate(layoutInflater).apply {
            bind(this)
            setContentView(this.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop; each start attaches again with the intent's current
        // values.
        presenter.attach(this, sourceType, nodeId)
    }

    override fun finish() {
        super.finish()
        // The exit transition runs on every finish call.
        slideXOutTransition()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun updateState(state: TutorialUiState) {
        // Header views are set first, then both lists are diffed by their adapters against the
        // previous state.
        binding.setState(state)
        tutorialInstructionAdapter.submitList(state.instructions)
        tutorialActionAdapter.submitList(state.actions)
    }

    override fun openApplicationBySourceType(sourceType: Source.Type) {
        // Bluetooth opens the system settings screen instead of an app; unmapped types do nothing.
        when (sourceType) {
            Source.Type.SpotifyConnect -> openSpotify()
            Source.Type.UPnP -> openBubbleUpnp()
            Source.Type.RAAT -> openRoon()
            Source.Type.TidalConnect -> openTidal()
            Source.Type.Audirvana -> openAudirvana()
            Source.Type.Bluetooth -> openBluetooth()
            else -> {}
        }
    }

    override fun openPromotionBySourceType(sourceType: Source.Type) {
        // Only two source types have a promotion page; all others do nothing.
        when (sourceType) {
            Source.Type.SpotifyConnect -> openSpotifyPromotion()
            Source.Type.RAAT -> openRoonPromotion()
            else -> {}
        }
    }

    override fun launchPlayerController(groupId: UUID) {
        // CLEAR_TOP closes any activities above an existing controller in this task, this tutorial
        // included, instead of stacking a new one on top.
        PlayerControllerActivity.intentFor(this, groupId)
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            .let { startActivity(it) }
        // Called after startActivity so the vertical transition applies to this switch.
        slideYOutTransition()
    }

    private fun openSpotify() = openExternalApp(ExternalApps.spotify)
    private fun openSpotifyPromotion() = openBrowser(SPOTIFY_LEARN_MORE_URL)
    private fun openBubbleUpnp() = openExternalApp(ExternalApps.bubbleUpnp)
    private fun openRoon() = openExternalApp(ExternalApps.roon)
    private fun openRoonPromotion() = openBrowser(ROON_LEARN_MORE_URL)
    private fun openTidal() = openExternalApp(ExternalApps.tidal)
    private fun openAudirvana() = openExternalApp(ExternalApps.audirvana)
    private fun openBluetooth() = startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))

    /**
     * Stores the binding and wires clicks, both vertical lists and the scroll listener; with a
     * toolbar 100 px high, scrollY 60 hides the title and scrollY 150 shows it.
     */
    private fun bind(binding: ActivityTutorialBinding) {
        this.binding = binding
        // Close goes through the presenter, while back is handled locally by the dispatcher.
        binding.actionClose.setOnClickListener { presenter.onClickClose() }
        binding.actionBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.instructionRecycler.apply {
            layoutManager = LinearLayoutManager(this@TutorialActivity, LinearLayoutManager.VERTICAL, false)
            adapter = tutorialInstructionAdapter
        }
        binding.actionRecycler.apply {
            layoutManager = LinearLayoutManager(this@TutorialActivity, LinearLayoutManager.VERTICAL, false)
            adapter = tutorialActionAdapter
        }
        // The toolbar title only shows once the content is scrolled past the toolbar height
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.title.isInvisible = scrollY in 0..binding.toolbar.height
        })
    }

    private fun ActivityTutorialBinding.setState(state: TutorialUiState) {
        // If both a logo icon and non-blank logo text are set, the text block runs second and
        // wins, hiding the icon.
        state.logoIconRes?.let { logo ->
            sourceIcon.setImageResource(logo)
            sourceIcon.visibility = View.VISIBLE
            sourceName.visibility = View.GONE
        }
        // When neither is set, both views keep their visibility from the previous state.
        state.logoText
            ?.takeIf { it.isNotBlank() }
            ?.let { name ->
                sourceName.text = name
                sourceName.visibility = View.VISIBLE
                sourceIcon.visibility = View.GONE
            }
        headline.setTextAndInferVisibility(state.headline)
        description.setTextAndInferVisibility(state.subtitle)
    }
}
