/*
 * Lets the user type a new system name on the shared naming screen from SystemNamingFragment, then
 * hands the accepted name to the hosting RenameActivity. A name is allowed if it matches the
 * system's current name, or if no system in topologyManager has it; tapping a disallowed room name
 * only shows a toast.
 */
package io.zalvaro.blaze.home.settings.rename

import android.os.Bundle
import android.view.View

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.setup.SystemNamingFragment
import io.zalvaro.blaze.utils.BlazeToast

import javax.inject.Inject

class RenameFragment : SystemNamingFragment() {

    @Inject
    lateinit var deviceManager: DeviceManager

    /**
     * This is computed once on first access, and a null system gives an empty suggestion.
     */
    override val defaultSuggestion by lazy { renameActivity.system?.name().orEmpty() }

    private val renameActivity get() = activity as RenameActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so deviceManager is set before any view callback.
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.systemSettings_rename_headline)
        subtitle = getString(R.string.systemSettings_rename_description)
        action = R.string.systemSettings_rename_button

        // The field is prefilled with the node name, and the cursor is placed after its last
        // character.
        val currentName = renameActivity.playbackManager.getNodeName()
        fieldView.setText(currentName)
        fieldView.setSelection(currentName.length)
    }

    override fun onSubmit(name: String) {
        renameActivity.onSubmit(name)
    }

    override fun onClickRoomName(name: String) {
        if (!canUseSystemName(name)) {
            BlazeToast.show(requireActivity(), R.string.systemSettings_renameError_toast)
        }
    }

    override fun canUseSystemName(name: String): Boolean {
        val currentSystemName = renameActivity.system?.name()

        // Accepting the current name first lets the user keep it; otherwise it would be refused
        // whenever that system appears among topologyManager.systems.
        if (matches(name, currentSystemName)) {
            return true
        }
        return !topologyManager.systems.values.any { matches(it.name(), name) }
    }
}
