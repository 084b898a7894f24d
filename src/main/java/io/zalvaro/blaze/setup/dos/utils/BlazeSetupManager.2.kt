package io.zalvaro.blaze.setup.dos.utils

import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.setup.unconfigured.Device as DeviceUc
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Null, not false, when the serial number is missing or ModelInfo cannot resolve it.
 */
fun Device.isZigbee(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.PACO_RFCP_ZIGBEE)
    }
}

fun Device.isAerobase(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE)
    }
}

fun DeviceUc.isAerobase(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE)
    }
}

fun DeviceUc.isManolo(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO)
    }
}

fun Device.isUpToDate(): Boolean? {
    return this.version()?.let{ it.startsWith("1.14") || it == "1.13.1.17" }
}

/**
 * Only a Migration state with progress above zero counts.
 */
fun BlazeSetupManager.State.isDownloadProgress(): Boolean{
    if(this is BlazeSetupManager.State.Migration){
        downloadProgress?.let{
            return it > 0.0
        }
    }
    return false
}
