/*
 * Shows the step that asks the user to join the device's setup Wi-Fi network. The subtitle names
 * that network, and the device's main product illustration is drawn. The network name is read from
 * the migration manager when the view is created. One button opens the system Wi-Fi settings so
 * the user can switch networks, and back is handed to the host activity.
 */
package io.zalvaro.blaze.setup

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration

class MigrationConnectToNetworkFragment : Fragment() {

    @BindView(R.id.content)
    lateinit var contentView: View

    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    /**
     * Null when there is no migration state, manager or SSID; it is read fresh on each access
     * rather than cached.
     */
    private val setupNetwork: String?
        get() = migrationState?.manager?.wifiSsid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.default_fade)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_migration_connect_to_wifi, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a fixed network name when the manager reports no SSID, so the subtitle can
        // still be formatted.
        val networkName = setupNetwork ?: "PhantomSetup-xxx"
        subtitleView.text = getString(R.string.migration_bleConnect_description, networkName)

        pictureView.showProductIllustration(ProductIllustrationType.MAIN, currentDeviceInfo)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_wifi_settings)
    fun onClickOpenSettings() {
        // Opens the system Wi-Fi settings screen without waiting for a result; the user returns to
        // this step with back.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

}
