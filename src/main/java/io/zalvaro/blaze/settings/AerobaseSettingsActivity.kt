/*
 * Screen listing a host device's model name, serial number and firmware version, with the model
 * name also in the toolbar title. The host id comes from the intent extra that intentFor puts in;
 * without it the id falls back to UUID(0, 0). setup is called from onCreate after the views are
 * bound, reads the device from topologyManager and hands one AerobaseInfoSection to the adapter;
 * tapping that section's clickable row calls identifyHost for the host.
 */
package io.zalvaro.blaze.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.topology.identifyHost
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.whatsyourflava.ModelInfo
import java.util.UUID

class AerobaseSettingsActivity : VolumeActivity() {
    private val adapter = GenericAdapter()

    private val hostId : UUID
        get() = (intent.getSerializableExtra(TAG_HOST_ID) as? UUID) ?: UUID(0, 0)

    /* Views */
    @BindView(R.id.recycler) lateinit var recyclerView : RecyclerView
    @BindView(R.id.toolbar_title) lateinit var toolbarTitleView : TextView

    /* Setup */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aerobase_settings)
        // Views must be bound here, before the recycler is set up and before setup writes the
        // toolbar title.
        ButterKnife.bind(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        setup()
    }

    /* Navigation */
    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition(this)
    }

    @OnClick(R.id.back)
    fun onClickBack() = onBackPressed()

    /* Logic */
    private fun setup() {
        // An unknown host leaves the list empty and the title unset.
        val device = topologyManager.devices[hostId] ?: return
        // Missing clients give empty strings, so the rows still show, with blank values.
        val serialNumber = device.installationClient()?.serialNumber() ?: ""
        val modelName = ModelInfo.create(serialNumber)?.modelName().orEmpty()
        val firmwareVersion = device.updateClient()?.currentVersion().orEmpty()
        toolbarTitleView.text = getString(R.string.systemSettings_header, modelName)

        val info = listOf(
            getString(R.string.systemSettings_productModel_title) to modelName,
            getString(R.string.systemSettings_productSerialItem) to serialNumber,
            getString(R.string.systemSettings_productFirmwareItem) to firmwareVersion
        )
        val aerobaseInfoSection = AerobaseInfoSection(info, ::onClickIdentify)
        adapter.setup(listOf(aerobaseInfoSection))
    }

    internal fun onClickIdentify() {
        topologyManager.identifyHost(hostId)
    }

    companion object {
        private const val TAG_HOST_ID = "hostId"
        fun intentFor(context: Context, hostId: UUID) = Intent(context, AerobaseSettingsActivity::class.java).apply {
            putExtra(TAG_HOST_ID, hostId)
        }
    }
}
