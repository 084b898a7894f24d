/*
 * Extension properties that derive product types from device serials for a System and its devices,
 * plus helpers that turn a null type or family into its Unknown value. Callers can then always get
 * a non-null result.
 */
package io.zalvaro.blaze.common.product

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Yields one entry per device, keeping nulls, so its size matches the device count.
 */
val System.productTypes: List<ProductType?>
    get() = devices.values.map { it.productType }

/**
 * Takes the first device whose serial yields a type, and falls back to Unknown when no device has
 * one.
 */
val System.productType: ProductType
    get() = devices.values.firstNotNullOfOrNull { it.serial?.let(ProductType::fromSerial) } ?: ProductType.Unknown()

// Family shared by all devices, Unknown when they differ or none is known
val System.productFamily: ProductType.Family
    get() = devices.values
        .mapNotNull { it.serial?.let(ProductType::fromSerial)?.family }
        .distinct()
        .singleOrNull()
        .orUnknown()

val System.Device.productType: ProductType?
    get() = serial?.let(ProductType::fromSerial)

val Device.productType: ProductType
    get() = serial.let(ProductType::fromSerial)

fun ProductType?.orUnknown() = this ?: ProductType.Unknown()

fun ProductType.Family?.orUnknown() = this ?: ProductType.Family.Unknown
