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

internal fun NodeAnalyzer.SystemStatus.toSystemViewModel(resources: Resources): SystemViewModel {
    val productName = when (rendererCount) {
        // A pair of renderers is labelled by generic name, falling back to model name, plus the
        // stereo role, as "Name (Stereo label)".
        2 -> "${systemModelInfo?.genericNameRes()?.let { resources.getString(it) } ?: systemModelInfo?.modelName() ?: ""} (${resources.getString(R.string.role_stereo)})"
        else -> systemModelInfo?.modelName() ?: ""
    }
    val icon = nodeIcon()
    // When the system is not fully available, the issue names the opposite of the first available
    // renderer's role, then the missing-speaker text.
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

internal fun Device.toAccessoryViewModel(): AccessoryViewModel {
    // Without an installation client or serial number, the name is empty and no main icon is
    // shown.
    val modelInfo = this.installationClient()?.serialNumber()?.let { ModelInfo.create(it) }
    // Devices without an installation client all get the all-zero UUID as id, so their clicks
    // report the same id.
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
