package io.zalvaro.lightmyfire.setup.common.extensions

import io.zalvaro.myfavoritethings.product.ProductType

// The last four characters of a 13-character serial identify the product type.
fun ProductType.Companion.fromSerial(serial: String): ProductType {
    // Any other length, including empty, yields Unknown; unmapped suffixes do too.
    if (serial.length != 13) return ProductType.Unknown()
    val eeee = serial.takeLast(4)
    return eeeeMap[eeee] ?: ProductType.Unknown()
}
