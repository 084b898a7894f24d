/*
 * Renaming screen built on the shared system-naming form, hosted only by RenameActivity. It
 * pre-fills the field with the current node name and rejects a name already used by another known
 * system. Keeping the current name is always allowed. Submission is passed back to the activity.
 */
package io.zalvaro.blaze.home.settings.rename.old

import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.setup.dos.SystemNamingFragment
import io.zalvaro.blaze.utils.BlazeToast
import javax.inject.Inject

class RenameFragment : SystemNamingFragment() {
    @Inject
    lateinit var deviceManager: DeviceManager

    /**
     * Computed once on first access. It becomes an empty string when the activity has no system.
     */
    override val defaultSuggestion: String by lazy {
        renameActivity().system?.name() ?: ""
    }

    /**
     * The cast fails if the fragment is detached or hosted by another activity.
     */
    private fun renameActivity() = activity as RenameActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.systemSettings_rename_headline))
        setSubtitle(getString(R.string.systemSettings_rename_description))
        setAction(R.string.systemSettings_rename_button)

        // The field is filled with the node name and the cursor is placed after its last
        // character, so the user can edit straight away.
        val nodeName = renameActivity().playbackManager.nodeName

        val fieldView = getFieldView()
        fieldView.setText(nodeName)
        fieldView.setSelection(nodeName.length)
    }

    override fun onSubmit(name: String) {
        renameActivity().onSubmit(name)
    }

    /**
     * A tap only shows the error toast when the name is taken. It does nothing otherwise.
     */
    override fun onClickRoomName(name: String) {
        if (!canUseSystemName(name)) {
            BlazeToast.show(requireActivity(), R.string.systemSettings_renameError_toast)
        }
    }

    override fun canUseSystemName(name: String): Boolean {
        val currentSystem = renameActivity().system
        val isUsingOriginalName = name.matches(currentSystem?.name())
        if (isUsingOriginalName) {
            // Case where we want to rename with the original name - no need to run further checks
            return true
        }
        // With no known systems this returns true. Otherwise any system whose name matches rejects
        // it.
        return getTopologyManager().getSystems().values.none { system -> system.name().matches(name) }
    }
}
