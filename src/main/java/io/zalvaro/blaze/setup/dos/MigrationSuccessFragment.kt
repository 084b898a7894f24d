package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationSuccessBinding

class MigrationSuccessFragment : Fragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Disable overlap to ensure that the exit transition
    // is played before the enter transition of the next fragment.
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false
    setDefaultTransition(R.transition.migration_success)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentMigrationSuccessBinding.inflate(inflater, container, false)
    // If getSetupManager returns null, tapping Next does nothing.
    binding.actionNext.setOnClickListener { setupManager?.migrationDone() }

    // When no device info is available, deviceModel is empty and the subtitle formats it as an
    // empty model name.
    val deviceModel = currentDeviceInfo?.modelName().orEmpty()
    binding.subtitle.text = resources.getString(R.string.migration_success_description, deviceModel)
    return binding.root
  }
}
