package io.zalvaro.lightmyfire.setup.common.extensions

import io.zalvaro.theblueprint.scanner.DeviceFound
import kotlin.text.Charsets

// The serial number is stored as ASCII in bytes 1..13 of the manufacturer data.
val DeviceFound.serialNumber get() = devialetManufacturerData?.takeIf { it.size >= 15 }
    ?.sliceArray(1..13)
    ?.toString(Charsets.US_ASCII)
