/*
 * Runs the room-naming step of device setup on top of SystemNamingFragment. It sets the
 * transitions, builds a title from the device's generic or model name, and picks a subtitle based
 * on whether the setup offers systems to join. A submitted name either becomes a new system name
 * or, when it matches an available system, replaces the card with a stereo confirmation step.
 * canUseSystemName decides which names are rejected, and onClickRoomName picks the toast that
 * explains a rejection.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.tellmemore.LogTag

class CreateRoomFragment : SystemNamingFragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.CreateRoomFragment")
    }

    /**
     * Read only in onCreate, so it must be set before the fragment is created to affect the enter
     * transition.
     */
    var performBackTransition: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // When performBackTransition is true, takeUnless yields null and the reenter transition is
        // used as the enter transition.
        enterTransition = inflateTransition(
            R.transition.setup_device_create_room_enter.takeUnless {
                performBackTransition
            } ?: R.transition.setup_device_create_room_reenter
        )
        exitTransition = inflateTransition(R.transition.setup_device_create_room_exit)
        reenterTransition = inflateTransition(R.transition.setup_device_create_room_reenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackVisibility(true)

        val info = currentDeviceInfo
        // Prefers the string behind genericNameRes and falls back to modelName; with no device
        // info the title gets an empty name.
        val rootName =
            info?.genericNameRes()
                ?.let(::getString)
                ?: info?.modelName()

        setTitle(getString(R.string.setup_defineRoom_headline, rootName ?: ""))

        val availableSystems = currentSetup?.availableSystems()

        setSubtitle(
            if (availableSystems.isNullOrEmpty()) {
                getString(R.string.setup_defineRoom_description1)
            } else {
                getString(R.string.setup_defineRoom_description2)
            }
        )
    }

    override fun onSubmit(name: String) {
        currentSetup?.run {
            // Takes the first available system whose name matches; no match means the name is
            // treated as a new system name.
            val system = availableSystems().find { it.name() matches name }

            if (system == null) {
                setSystemName(name)
            } else {
                // addToBackStack lets back navigation return from the confirmation step to this
                // fragment.
                requireFragmentManager()
                    .beginTransaction()
                    .replace(R.id.card, ConfirmStereoSetup.newInstance(system.id()))
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onGoBack() {
        requireActivity().onBackPressed()
    }

    override fun onClickRoomName(name: String) {
        // Usable names produce no toast.
        if (canUseSystemName(name)) {
            return
        }

        // A name that matches no known system is ignored without feedback.
        val system = getTopologyManager().systems.values.find { it.name() matches name }
            ?: return

        // Systems with more than one renderer id get the pair toast; single-renderer systems get
        // the incompatible-speaker toast.
        if (system.rendererIds().size > 1) {
            BlazeToast.show(requireActivity(), R.string.setup_defineRoom_unavailablePairToast)
        } else {
            BlazeToast.show(requireActivity(), R.string.setup_defineRoom_incompatibleSpeakerErrorToast)
        }
    }

    // A name is usable when no existing room has it, or when it belongs to a system the device can join
    override fun canUseSystemName(name: String): Boolean =
        currentSetup?.run {
            // Without a current setup the run block is skipped and the elvis yields false, so
            // every name is rejected.
            val roomAlreadyExists =
                getTopologyManager()
                    .systems.values
                    .any { it.name() matches name }

            val inAvailableSystems =
                availableSystems().any { it.name() matches name }

            !roomAlreadyExists || inAvailableSystems
        } ?: false
}
