/*
 * Shows the last setup screen, which tells the user a device is ready and shows either one product
 * picture or a front/back pair. The layout is inflated and bound with ButterKnife in onCreateView,
 * and setupView then fills it in during onViewCreated, so the bound views exist before they are
 * used. A device with either of two features gets the single-product layout. Otherwise the
 * configuration passed through newInstance chooses the stereo, mix or single layout, using the
 * current system's renderers sorted by role. Tapping the next button hands control back to the
 * setup manager through setupDone.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.topology.modelInfoOfHost
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature

class DeviceReadyFragment : Fragment() {

	// region Struct

	enum class Configuration {
		MONO, STEREO, MIX
	}

	// endregion

	// region Companion

	companion object {

		private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceReadyFragment")

		private const val TAG_CONFIG = "configuration"

		/**
		 * The configuration goes into the arguments bundle, so it is still there when the fragment
		 * is recreated, and the lazy configuration property reads it back.
		 */
		fun newInstance(config: Configuration) = DeviceReadyFragment().apply {
			arguments = Bundle().apply {
				putSerializable(TAG_CONFIG, config)
			}
		}
	}

	// endregion

	// region Properties

	@BindView(R.id.product_front)
	lateinit var frontStereoPictureView: ImageView

	@BindView(R.id.product_back)
	lateinit var backStereoPictureView: ImageView

	@BindView(R.id.product)
	lateinit var soloPictureView: ImageView

	@BindView(R.id.title)
	lateinit var titleView: TextView

	@BindView(R.id.subtitle)
	lateinit var subtitleView: TextView

	@BindView(R.id.action_next)
	lateinit var actionNextView: Button

	private val configuration: Configuration by lazy {
		// A missing bundle, a missing key or a value of another type all fall back to MONO, which
		// leads to the else branch of setupView.
		arguments?.getSerializable(TAG_CONFIG) as? Configuration ?: Configuration.MONO
	}

	// endregion

	// region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		DaggerHolder.getSetupComponent().inject(this)
		// This is set on every creation of this screen, before the user presses next.
		SetupActivity.didFinishSetup = true

		// With overlap disabled, the enter transition waits until the previous fragment's exit
		// transition has finished.
		allowEnterTransitionOverlap = false
		allowReturnTransitionOverlap = false

		enterTransition = this.inflateTransition(R.transition.setup_device_ready_enter)

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
		= inflater.inflate(R.layout.fragment_setup_device_ready, container, false).also {
		// Binding happens here, so the lateinit views can be used only from this point on, and
		// setupView must not run any earlier.
		ButterKnife.bind(this, it)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		this.setupView()
	}

	// endregion

	// region UI

	@OnClick(R.id.action_next)
	fun onClickNext() {
		// If no setup manager is returned, the click does nothing.
		this.getSetupManager()?.setupDone()
	}

	private fun setupView() {

		// If any lookup in this method returns null, it returns early and the views keep the
		// layout's defaults.
		val currentSetup = this.getCurrentSetup() ?: return
		val modelInfo = this.getCurrentDeviceInfo() ?: return

		// Either feature forces the single-product layout whatever configuration was passed in.
		if(modelInfo.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) || modelInfo.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO)) {

			titleView.setText(R.string.setup_productReadyMono_headline)
			val description = getString(R.string.setup_productReadyMono_description, modelInfo.modelName())
			subtitleView.text = description

			soloPictureView.showProductIllustration(ProductIllustrationType.HERO, modelInfo)
			soloPictureView.visibility = View.VISIBLE
			frontStereoPictureView.visibility = View.GONE
			backStereoPictureView.visibility = View.GONE
			actionNextView.setText(R.string.setup_productReadyMono_button)

		} else {

			val activity = this.getSetupActivity() ?: return
			val system = currentSetup.currentDeviceSystem() ?: return
			val systemId = system.id() ?: return
			val mootSystem = activity.topologyManager.systems[systemId] ?: return

			val hosts = mootSystem.renderers()
				.sortedBy { activity.imaslave4uManager.roleOfHost(it.hostId()) }
			val models = hosts.map { activity.topologyManager.modelInfoOfHost(it.hostId()) }

			when (configuration) {
				Configuration.STEREO -> {

					titleView.setText(R.string.setup_productReadyStereo_successHeadline)
					subtitleView.visibility = View.GONE

					frontStereoPictureView.showProductIllustration(ProductIllustrationType.MAIN, models.getOrNull(0))
					backStereoPictureView.showProductIllustration(ProductIllustrationType.MAIN, models.getOrNull(1))

					soloPictureView.visibility = View.GONE
					frontStereoPictureView.visibility = View.VISIBLE
					backStereoPictureView.visibility = View.VISIBLE

					actionNextView.setText(R.string.setup_productReadyStereo_successButton)
				}
				Configuration.MIX -> {

					titleView.setText(R.string.setup_productReadyStereo_successHeadline)
					// MIX uses the stereo headline but shows the error description and the error
					// button text.
					subtitleView.setText(R.string.setup_productReadyStereo_errorDescription)

					frontStereoPictureView.showProductIllustration(ProductIllustrationType.MAIN, models.getOrNull(0))
					backStereoPictureView.showProductIllustration(ProductIllustrationType.MAIN, models.getOrNull(1))

					soloPictureView.visibility = View.GONE
					frontStereoPictureView.visibility = View.VISIBLE
					backStereoPictureView.visibility = View.VISIBLE

					actionNextView.setText(R.string.setup_productReadyStereo_errorButton)
				}
				else -> {
					val deviceName = modelInfo.modelName()

					titleView.setText(R.string.setup_productReadyMono_headline)
					// Unlike the feature branch above, a null model name leaves the subtitle empty
					// instead of being formatted into the string.
					val description = deviceName?.let { getString(R.string.setup_productReadyMono_description, it) } ?: ""
					subtitleView.text = description

					soloPictureView.showProductIllustration(ProductIllustrationType.HERO, modelInfo)
					soloPictureView.visibility = View.VISIBLE
					frontStereoPictureView.visibility = View.GONE
					backStereoPictureView.visibility = View.GONE
					actionNextView.setText(R.string.setup_productReadyMono_button)
				}
			}
		}
	}

	// endregion
}
