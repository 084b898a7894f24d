/*
 * Lists the user's systems and standalone devices and opens the matching settings screen when a
 * row is tapped. Two extension functions turn a system status or a device into a row view model.
 * The activity groups these into sections and hands them to a generic adapter. The list is rebuilt
 * when the device observation subscribes and again on each emission, on the main thread, and the
 * subscription is disposed on stop. A tap routes by system id or host id to one of three settings
 * activities, each opened with a slide transition.
 */
package io.zalvaro.blaze.settings

import android.content.res.Resources
import io.zalvaro.blaze.R
import io.zalvaro.blaze.installation.Device
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.blaze.utils.nodeIcon
import io.zalvaro.blaze.utils.productIllustration
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.getOpposite
import io.zalvaro.blaze.utils.getPrettyNameRes
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.view.NodeIcon
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.whatsyourflava.ModelInfo
import java.util.UUID
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.installation.observeDevices
import io.zalvaro.blaze.topology.modelInfosOfSystem
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.product.getProductType
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.whatsyourflava.Feature
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The name is built from the renderer count. With exactly two renderers it is the generic name (or
 * else the model name), followed by the stereo label in parentheses. Otherwise it is the model
 * name, or empty when there is no model info.
 */
internal fun NodeAnalyzer.SystemStatus.toSystemViewModel(resources: Resources): SystemViewModel {
    val productName = when (rendererCount) {
        2 -> "${systemModelInfo?.genericNameRes()?.let { resources.getString(it) } ?: systemModelInfo?.modelName() ?: ""} (${resources.getString(R.string.role_stereo)})"
        else -> systemModelInfo?.modelName() ?: ""
    }
    val icon = nodeIcon()
    // The issue field drives the row: null makes ProductHolder hide the warning views, and a
    // string shows them.
    return if (!isFullyAvailable)
        SystemViewModel(
            productName = productName,
            issue = "${rendererStatus.firstOrNull { it.available }?.role?.getOpposite()?.getPrettyNameRes()?.let { resources.getString(it) } ?: ""} • ${resources.getString(R.string.systemSettings_speakerMissingItem)}",
            icon = icon,
            id = this.id
        )
    else
        SystemViewModel(
            productName = productName,
            issue = null,
            icon = icon,
            id = this.id
        )

}

/**
 * Model info comes from the installation client's serial number. Without a client, the name is
 * empty and the icon has no main image; without an illustration, only the icon is left without an
 * image.
 */
internal fun Device.toAccessoryViewModel(): AccessoryViewModel {
    val modelInfo = this.installationClient()?.serialNumber()?.let { ModelInfo.create(it) }
    return AccessoryViewModel(
        productName = modelInfo?.modelName() ?: "",
        icon =
        NodeIcon(
            mainIcon =
            modelInfo?.productIllustration(ProductIllustrationType.MAIN)
                ?.let { drawable ->
                    ProductIcon(
                        icon = drawable,
                        pastille = false
                    )
                }
        ),
        id = this.installationClient()?.hostId() ?: UUID(0, 0)
    )
}

class MyProductsActivity : VolumeActivity() {

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var installationManager: InstallationManager
    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    /**
     * Created once and reused; each setup call replaces its whole section list.
     */
    private val adapter: GenericAdapter = GenericAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_my_products)
        ButterKnife.bind(this)
        // Injection runs here in onCreate, ahead of onStart, where setup reads
        // installationManager, nodeAnalyzer and deviceManager.
        DaggerHolder.settingsComponent.inject(this)

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // doOnSubscribe fills the list at once, before any emission arrives. Each emission ignores
        // its value and rebuilds every section from the current manager state.
        installationManager.activeInstallation.observeDevices
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setup() }
                .subscribe { setup() }
                .disposeOnStop(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out transition is applied after the default back handling.
        slideXOutTransition(this)
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        onBackPressed()
    }

    /**
     * Systems are sorted by lowercased name, so "alpha" comes before "Beta". Each system gets a
     * section built from its status. The accessories section is added only when at least one
     * standalone device exists, so no title row appears alone.
     */
    private fun setup() {
        val sections = mutableListOf<Any>()
        // The !! assertion throws if topologyManager is null when setup runs.
        topologyManager!!.systems.values.sortedBy {
            it.name().toLowerCase()
        }.forEach { system ->
            val viewModel = nodeAnalyzer.getSystemStatus(system.id()).toSystemViewModel(resources)
            sections.add(SystemSection(system.name(), viewModel) { onClickSystem(system.id()) })
        }
        val accessories = deviceManager.standaloneDevices()
        if (accessories.isNotEmpty()) {
            val viewModels = accessories.map { it.toAccessoryViewModel() }
            sections.add(AccessoriesSection(viewModels) { onClickAccessory(it) })
        }
        adapter.setup(sections)
    }

    private fun onClickSystem(systemId: UUID) {
        // A system counts as Twix only when it has exactly one model info and that model's product
        // type is the Twix feature. A pair of two such devices has size 2 and so opens the general
        // system settings.
        val isTwixSystem = topologyManager!!.modelInfosOfSystem(systemId).let { modelInfos ->
            modelInfos.size == 1 && modelInfos.first()?.getProductType() == Feature.Type.TWIX_DEVICE_IS_TWIX
        }
        if (isTwixSystem) {
            startActivity(TwixSettingsActivity.intentFor(this, systemId))
            slideXInTransition(this)
        } else {
            startActivity(SystemSettingsActivity.intentFor(this, systemId))
            slideXInTransition(this)
        }
    }

    private fun onClickAccessory(hostId: UUID) {
        startActivity(AccessorySettingsActivity.intentFor(this, hostId))
        slideXInTransition(this)
    }

    companion object {
        fun intentFor(context: Context): Intent {
            return Intent(context, MyProductsActivity::class.java)
        }
    }
}
