/*
 * Java calls these as static methods of ProductTypeAccessorsKt, passing the System or Device as
 * the first argument.
 */
@file:JvmName("ProductTypeAccessorsKt")

package io.zalvaro.blaze.common.product

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType

// Call forms of the productType and productFamily properties.
fun System.getProductType(): ProductType = productType
fun System.getProductFamily(): ProductType.Family = productFamily
/**
 * Only the System.Device form returns a nullable ProductType, so its callers must handle null.
 */
fun System.Device.getProductType(): ProductType? = productType
fun Device.getProductType(): ProductType = productType
