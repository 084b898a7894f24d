/*
 * Drives the room-naming step of device setup on top of SystemNamingFragment: it picks the slide
 * transitions, puts the device model into the headline, and handles a submitted name in one of two
 * ways. A name matching a system the device can join opens ConfirmStereoSetup on the back stack,
 * and any other name goes to setSystemName. canUseSystemName reports false for a name held by a
 * configured system the device can't join, and tapping such a name shows a toast explaining why.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.genericName

class CreateRoomFragment : SystemNamingFragment() {

  /**
   * Read only in onCreate, so it must be set before the fragment is created; true swaps the
   * first-time enter animation for the reenter one.
   */
  var performBackTransition: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setAllowEnterTransitionOverlap(false)
    setAllowReturnTransitionOverlap(false)

    val inflater = TransitionInflater.from(requireContext())

    enterTransition = inflater.inflateTransition(
      if (performBackTransition) {
        R.transition.setup_device_create_room_reenter
      } else {
        R.transition.setup_device_create_room_enter
      },
    )
    exitTransition = inflater.inflateTransition(R.transition.setup_device_create_room_exit)
    reenterTransition = inflater.inflateTransition(R.transition.setup_device_create_room_reenter)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setBackVisibility(true)

    val setup = currentDeviceInfo
    val modelName = setup?.genericName() ?: setup?.modelName() ?: ""
    setTitle(getString(R.string.setup_defineRoom_headline, modelName))
    // True only when a setup exists and offers at least one joinable system; a null setup or an
    // empty list gets the first description.
    if (currentSetup?.availableSystems()?.isNullOrEmpty() == false) {
      setSubtitle(getString(R.string.setup_defineRoom_description2))
    } else {
      setSubtitle(getString(R.string.setup_defineRoom_description1))
    }
  }

  override fun onSubmit(name: String) {
    val setup = currentSetup ?: return
    val availableSystems = setup.availableSystems()

    val existingSystem = availableSystems.firstOrNull { availableSystem ->
      availableSystem.name().matches(name)
    }
    if (existingSystem != null) {
      // Joining an existing system leads to stereo confirmation instead of naming a new one, and
      // the back stack entry lets Back return here.
      parentFragmentManager.beginTransaction()
        .replace(R.id.card, ConfirmStereoSetup.newInstance(existingSystem.id()))
        .addToBackStack(null)
        .commit()
      return
    }

    setup.setSystemName(name)
  }

  override fun onGoBack() {
    activity?.onBackPressedDispatcher?.onBackPressed()
  }

  override fun onClickRoomName(name: String) {
    if (canUseSystemName(name)) return
    val configuredWithSameName = topologyManager.configuredSystems.values.firstOrNull {
      it.name.matches(name)
    } ?: return
    // More than one device means the name belongs to an existing pair, while a single device gets
    // the incompatible-speaker toast.
    if (configuredWithSameName.devices.size > 1) {
      BlazeToast.show(requireActivity(), R.string.setup_defineRoom_unavailablePairToast)
    } else {
      BlazeToast.show(requireActivity(), R.string.setup_defineRoom_incompatibleSpeakerErrorToast)
    }
  }

  // Usable when no configured system already has the name, or when it names a system the device can join
  override fun canUseSystemName(name: String): Boolean {
    // With no current setup every name counts as unusable.
    val setup = currentSetup ?: return false
    val availableSystemsNames = topologyManager.configuredSystems.values.none {
      it.name.matches(name)
    } || setup.availableSystems().any { availableSystem ->
      availableSystem.name().matches(name)
    }
    return availableSystemsNames
  }
}
