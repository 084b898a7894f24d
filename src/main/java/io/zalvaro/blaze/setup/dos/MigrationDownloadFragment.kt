/*
 * Shows download progress for a migration. onCreateView inflates the view, onViewCreated fills in
 * the device model name, and from onStart the fragment listens to setupManager state on the main
 * thread. Only Migration states whose step is DOWNLOADING and that carry a downloadProgress reach
 * onProgressChanged, which writes the rounded-down percentage to both the label and the bar.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationDownloadBinding
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.math.truncate

class MigrationDownloadFragment : Fragment() {
    private var _binding: FragmentMigrationDownloadBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_download)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMigrationDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when no model name is available, so the subtitle still
        // formats.
        val currentDeviceInfo = currentDeviceInfo?.modelName() ?: ""
        binding.subtitle.text = getString(R.string.migration_downloadingUpdate_description, currentDeviceInfo)
    }

    override fun onStart() {
        super.onStart()
        setupManager?.let { setupManager ->
            setupManager.stateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    val migrationState = state as? BlazeSetupManager.State.Migration ?: return@subscribe
                    val progress = migrationState.downloadProgress
                    if (migrationState.step == MigrationManager.Step.DOWNLOADING && progress != null) {
                        onProgressChanged(progress)
                    }
                }
                .disposeOnStop(this)
        }
    }

    private fun onProgressChanged(progress: Double) {
        // Truncation drops the fraction toward zero, so 42.9 becomes 42 and shows as "42%".
        val progressInt = truncate(progress).toInt()
        binding.progressValue.text = "$progressInt%"
        binding.progressBar.progress = progressInt
    }
}
