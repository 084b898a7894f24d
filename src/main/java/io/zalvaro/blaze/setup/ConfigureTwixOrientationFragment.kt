/*
 * Lets the user confirm or override a Twix device's orientation during setup, using four states:
 * automatic or forced, each for shelf or wall. When the view is created, the state comes from the
 * saved bundle, then from the orientation the configurator reports, and otherwise defaults to
 * AutoShelf. setupView then draws the title, picture and button text for that state. The change
 * button switches between forced shelf and forced wall. Confirm writes the matching orientation
 * mode to the configurator, locks it, and for forced wall stores the current system id in the
 * keystore.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.TransitionInflater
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
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.setup.unconfigured.TwixConfigurator
import io.zalvaro.imaslave4u.Configuration
import javax.inject.Inject

class ConfigureTwixOrientationFragment : Fragment() {

    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.action_confirm) lateinit var confirmButtonView: Button

    @Inject lateinit var keystoreManager: KeystoreManager

    private var state =
        State.AutoShelf

    /**
     * This is read again on each access, so it is null when there is no setup state or its
     * configurator is not a TwixConfigurator.
     */
    private val configurator: TwixConfigurator?
        get() = getSetupState()?.configurator as? TwixConfigurator

    private val currentDeviceOrientation: Configuration.DeviceOrientation?
        get() = configurator?.deviceOrientation()

    /**
     * Maps the reported orientation to an automatic state; for example, VERTICAL gives AutoWall.
     * It is null when no orientation is known or the value is neither of the two handled.
     */
    private val currentDeviceState: State?
        get() = when (currentDeviceOrientation ?: return null) {
            Configuration.DeviceOrientation.HORIZONTAL -> State.AutoShelf
            Configuration.DeviceOrientation.VERTICAL -> State.AutoWall
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills keystoreManager, which onClickConfirm later needs.
        DaggerHolder.setupComponent.inject(this)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.default_fade)

        exitTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_twix_orientation, container, false)
        // Binding here lets setupView, which onViewCreated calls, reach the title, picture and
        // button views.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved state takes priority over the device orientation, so a forced choice survives
        // recreation of the fragment.
        state = (savedInstanceState?.getSerializable(TAG_STATE) as? State)
            ?: currentDeviceState
                    ?: State.AutoShelf

        setupView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(TAG_STATE, state)
    }

    @OnClick(R.id.action_confirm)
    fun onClickConfirm() {
        // With no configurator, the click does nothing at all.
        configurator?.let { configurator ->
            configurator.orientationMode = when (state) {
                // Both automatic states map to AUTO; only the forced states pin a fixed
                // orientation.
                State.AutoShelf,
                State.AutoWall -> Configuration.OrientationMode.AUTO

                State.ForcedShelf -> Configuration.OrientationMode.HORIZONTAL
                State.ForcedWall -> Configuration.OrientationMode.VERTICAL
            }

            // This is called only after orientationMode has been assigned.
            configurator.lockConfiguration()

            val setupManager = currentSetup
            setupManager?.let {
                val uuid = it.currentDeviceSystem()?.id()
                uuid?.let { uuid ->

                    if (state == State.ForcedWall) {
                        val keyWarnStr = ("Io.Dvlt.Blaze.Home.Settings.Twix.Orientation.TwixOrientationCheckDialog." +
                                "TAG_TWIX_SYSTEM_ID_SETUP")
                        keystoreManager.saveString(keyWarnStr, uuid.toString())
                    }
                }
            }
        }
    }

    @OnClick(R.id.action_change)
    fun onClickChange() {
        // A change always ends in a forced state on the opposite side. AutoShelf or ForcedShelf
        // becomes ForcedWall, and either wall state becomes ForcedShelf. Once changed, no
        // automatic state can be reached again from this screen.
        state = when (state) {
            State.AutoShelf,
            State.ForcedShelf -> State.ForcedWall

            State.AutoWall,
            State.ForcedWall -> State.ForcedShelf
        }

        setupView()
    }

    /**
     * Automatic states show the confirm label and forced states show the next label. Shelf and
     * wall each use the same picture in both modes.
     */
    private fun setupView() {
        when (state) {
            State.AutoShelf -> {
                titleView.setText(R.string.setup_twix_orientation_headline_shelfAuto)
                pictureView.setImageResource(R.drawable.device_twix_orientation_shelf)
                confirmButtonView.setText(R.string.setup_twix_orientation_confirmButton)
            }

            State.AutoWall -> {
                titleView.setText(R.string.setup_twix_orientation_headline_wallAuto)
                pictureView.setImageResource(R.drawable.device_twix_orientation_wall)
                confirmButtonView.setText(R.string.setup_twix_orientation_confirmButton)
            }

            State.ForcedShelf -> {
                titleView.setText(R.string.setup_twix_orientation_headline_shelfForced)
                pictureView.setImageResource(R.drawable.device_twix_orientation_shelf)
                confirmButtonView.setText(R.string.setup_twix_orientation_nextButton)
            }

            State.ForcedWall -> {
                titleView.setText(R.string.setup_twix_orientation_headline_wallForced)
                pictureView.setImageResource(R.drawable.device_twix_orientation_wall)
                confirmButtonView.setText(R.string.setup_twix_orientation_nextButton)
            }
        }
    }

    enum class State {
        AutoShelf,
        AutoWall,
        ForcedShelf,
        ForcedWall
    }

    companion object {
        /**
         * This is the bundle key under which onSaveInstanceState stores the state and
         * onViewCreated reads it back.
         */
        private const val TAG_STATE =
            "state"
    }
}
