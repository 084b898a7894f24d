/*
 * Shows a list made of a setup entry plus any devices in setup mode, and hands every click to an
 * injected presenter, which calls back through the EmptyPlayerSelectorView methods to fill the
 * list or move to another screen. The presenter is attached in onStart and detached in onStop, so
 * its callbacks are tied to the started span of the activity. Leaving for the selector or
 * controller clears the whole task, while the setup, troubleshooting and settings screens are
 * stacked on top with a slide animation. Scrolling the app bar shrinks and fades the title box.
 */
package io.zalvaro.blaze.home.selector.empty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import io.zalvaro.blaze.databinding.ActivityPlayerSelectorEmptyStateBinding
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.setup.dos.InstallationLostTutorialActivity
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.tellmemore.LogTag
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class EmptyPlayerSelectorActivity : Hilt_EmptyPlayerSelectorActivity(),
	EmptyPlayerSelectorView {

	companion object {
		private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Selector.Empty.EmptyPlayerSelectorActivity")

		@JvmStatic
		fun intentFor(context: Context) =
			Intent(context, EmptyPlayerSelectorActivity::class.java)
	}

	@Inject lateinit var presenter: EmptyPlayerSelectorPresenter

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(newBase)
		// The inflater of the incoming base context is adjusted only after super.attachBaseContext
		// has stored that context.
		DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
	}

	private lateinit var binding: ActivityPlayerSelectorEmptyStateBinding

	private val adapter = EmptyPlayerSelectorAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityPlayerSelectorEmptyStateBinding.inflate(LayoutInflater.from(this))
		setContentView(binding.root)

		binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		binding.recycler.adapter = adapter.apply {
			// The generic setup row reports a null device, so the presenter gets a null serial for
			// it and a real serial for a device row.
			setupClickListener = { presenter.onClickSetup(it?.serial) }
		}
		binding.actionFind.setOnClickListener { presenter.onClickTroubleshooting() }
		binding.actionOptions.setOnClickListener { presenter.onClickSettings() }

		// Scale drops from 1 to 0.5 and alpha from 1 to 0 as the bar collapses; for a 200 px
		// container at offset -100, abs is 100, giving scale 0.75 and alpha 0.5.
		binding.titleBoxContainer.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
			val height = binding.titleBoxContainer.height.toFloat()
			val abs = abs(verticalOffset)
			val newElement = 1.0f - 0.5f * (abs / height)
			val newAlpha = 1.0f - (abs / height)
			binding.titleBox.apply {
				// Pivoting on the top centre makes the title shrink toward its top edge instead of
				// toward its middle.
				pivotX = binding.titleBoxContainer.width / 2.0f
				pivotY = 0.0f
				scaleX = newElement
				scaleY = newElement
				alpha = newAlpha
			}
		})
	}

	override fun onStart() {
		super.onStart()
		// Attaching here and detaching in onStop keeps the presenter from driving this view while
		// it is stopped.
		presenter.attach(this)
	}

	override fun onStop() {
		super.onStop()
		presenter.detach()
	}

	override fun setupView(setupDevices: List<DeviceInSetupMode>) {
		adapter.setup(setupDevices)
	}

	override fun setSetupDevices(setupDevices: List<DeviceInSetupMode>) {
		adapter.setSetupDevices(setupDevices)
	}

	override fun showSelector() {
		// NEW_TASK with CLEAR_TASK empties the current task, so this screen is removed and the
		// selector becomes the new root.
		startActivity(PlayerSelectorActivity.intentFor(this).setFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		))
		crossFadeTransition(this)
		AnalyticsManager.stopSplashScreen(AnalyticsManager.LandingScreen.PLAYER)
	}

	override fun showController(groupId: UUID) {
		// The selector is started first with the clearing flags and the controller second, so the
		// controller sits on top and Back leads to the selector.
		startActivities(
			arrayOf(
				PlayerSelectorActivity.intentFor(this).setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				),
				PlayerControllerActivity.intentFor(this, groupId)
			)
		)
		crossFadeTransition(this)
		AnalyticsManager.stopSplashScreen(AnalyticsManager.LandingScreen.PLAYER)
	}

	override fun showSetupFlow() {
		// No serial is passed here, unlike showIpcSetupFlow, and the third argument is true.
		startActivity(IPCSetupActivity.intentFor(this, null, true))
		slideXInTransition(this)
	}

	override fun showMetaSetupFlow(serial: String) {
		startActivity(SetupActivity.intentFor(this, serial, true))
		slideXInTransition(this)
	}

	override fun showIpcSetupFlow(serial: String) {
		startActivity(IPCSetupActivity.intentFor(this, serial))
		slideXInTransition(this)
	}

	override fun showTroubleshooting() {
		startActivity(InstallationLostTutorialActivity.intentFor(this))
		slideXInTransition(this)
	}

	override fun showSettings() {
		startActivity(GeneralSettingsActivity.intentFor(this))
		slideYInTransition(this)
	}
}
