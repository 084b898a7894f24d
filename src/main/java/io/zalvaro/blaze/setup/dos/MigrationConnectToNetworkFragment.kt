/*
 * Tells the user to join the setup Wi-Fi network, naming the SSID that the migration manager
 * reports, and offers a shortcut to the system Wi-Fi settings. It has no forward action of its
 * own. Back goes through the activity's back dispatcher, and the picture shows the current
 * device's main product illustration.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationConnectToWifiBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration

class MigrationConnectToNetworkFragment : Fragment() {
    private val binding get() = _binding!!
    private var _binding: FragmentMigrationConnectToWifiBinding? = null

    /**
     * Read on each access rather than cached; it is null when the state, the manager or the SSID
     * is missing.
     */
    private val setupNetwork: String?
        get() = migrationState?.manager?.wifiSsid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMigrationConnectToWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Opens the system Wi-Fi settings screen without waiting for a result.
        binding.actionWifiSettings.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }

        // When no SSID is reported, this fixed literal fills the subtitle so the format string
        // still gets its argument.
        val network = setupNetwork ?: "PhantomSetup-xxx"
        binding.subtitle.text = getString(R.string.migration_bleConnect_description, network)
        binding.picture.showProductIllustration(ProductIllustrationType.MAIN, currentDeviceInfo)
    }
}
