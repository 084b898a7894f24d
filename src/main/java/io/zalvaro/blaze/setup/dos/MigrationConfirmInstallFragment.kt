/*
 * Asks the user to confirm before the update is installed. The subtitle names the current device
 * model, and the next button stays disabled until the confirm checkbox is ticked. Tapping the
 * confirm row toggles the checkbox, whose listener drives both the next button's enabled state and
 * the row's activated look. Next then asks the migration manager to advance.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationConfirmSetupBinding

class MigrationConfirmInstallFragment : Fragment() {
    private val binding get() = _binding!!
    private var _binding: FragmentMigrationConfirmSetupBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_confirm_install)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMigrationConfirmSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty string is used when no device info or model name exists, so the format string
        // still gets its argument.
        val deviceName = currentDeviceInfo?.modelName() ?: ""
        binding.subtitle.text = getString(R.string.migration_updateReady_description, deviceName)

        // Tapping the whole row toggles actionConfirm, which fires the change listener set below.
        binding.confirm.setOnClickListener { binding.actionConfirm.toggle() }
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.actionConfirm.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
        binding.actionNext.setOnClickListener { migrationState?.manager?.advance() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Syncs the next button and row with the checkbox after restore. This also covers the
        // first, unchecked state, where no change event fires and next would otherwise stay
        // enabled.
        onCheckedChanged(binding.actionConfirm.isChecked)
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        binding.actionNext.isEnabled = isChecked
        binding.confirm.isActivated = isChecked
    }
}
