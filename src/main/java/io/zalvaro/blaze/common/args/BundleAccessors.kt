/*
 * Gives each typed argument a get and a set function on Bundle, Intent and SavedStateHandle, and
 * each body only reads or assigns the extension property of the same name. Java sees them as
 * static methods of BundleAccessorsKt that take the receiver first, as in
 * BundleAccessorsKt.getSystemId(bundle) or BundleAccessorsKt.setSerial(intent, value). No state
 * lives here. Each value goes to and comes from the store the property uses, so the function form
 * and the property form can be swapped freely.
 */
@file:JvmName("BundleAccessorsKt")

package io.zalvaro.blaze.common.args

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

/*
 * Call forms of the typed arguments in BundleKt.kt: `x.getSystemId()` / `setSystemId(id)` read and write
 * the same keys as the `systemId` properties.
 */

fun Bundle.getSystemId(): UUID? = systemId
/**
 * The setters hand the value straight to the property, null included, so how null is stored or
 * cleared is the property's rule, not this file's.
 */
fun Bundle.setSystemId(value: UUID?) { systemId = value }
/**
 * The Intent and SavedStateHandle pairs have the same shape as the Bundle pair, so a caller can
 * change receiver without changing the value type it passes or gets back.
 */
fun Intent.getSystemId(): UUID? = systemId
fun Intent.setSystemId(value: UUID?) { systemId = value }
fun SavedStateHandle.getSystemId(): UUID? = systemId
fun SavedStateHandle.setSystemId(value: UUID?) { systemId = value }

fun Bundle.getDeviceId(): UUID? = deviceId
fun Bundle.setDeviceId(value: UUID?) { deviceId = value }
fun Intent.getDeviceId(): UUID? = deviceId
fun Intent.setDeviceId(value: UUID?) { deviceId = value }
fun SavedStateHandle.getDeviceId(): UUID? = deviceId
fun SavedStateHandle.setDeviceId(value: UUID?) { deviceId = value }

fun Bundle.getGroupId(): UUID? = groupId
fun Bundle.setGroupId(value: UUID?) { groupId = value }
fun Intent.getGroupId(): UUID? = groupId
fun Intent.setGroupId(value: UUID?) { groupId = value }
fun SavedStateHandle.getGroupId(): UUID? = groupId
fun SavedStateHandle.setGroupId(value: UUID?) { groupId = value }

fun Bundle.getNodeId(): UUID? = nodeId
fun Bundle.setNodeId(value: UUID?) { nodeId = value }
fun Intent.getNodeId(): UUID? = nodeId
fun Intent.setNodeId(value: UUID?) { nodeId = value }
fun SavedStateHandle.getNodeId(): UUID? = nodeId
fun SavedStateHandle.setNodeId(value: UUID?) { nodeId = value }

/**
 * sourceId comes only in Intent and SavedStateHandle forms, and this file has no Bundle pair for
 * it.
 */
fun Intent.getSourceId(): UUID? = sourceId
fun Intent.setSourceId(value: UUID?) { sourceId = value }
fun SavedStateHandle.getSourceId(): UUID? = sourceId
fun SavedStateHandle.setSourceId(value: UUID?) { sourceId = value }

/**
 * The model-typed arguments keep their own type through the pair, so getProductFamily returns a
 * ProductType.Family? and the call site needs no cast.
 */
fun Bundle.getProductFamily(): ProductType.Family? = productFamily
fun Bundle.setProductFamily(value: ProductType.Family?) { productFamily = value }
fun Intent.getProductFamily(): ProductType.Family? = productFamily
fun Intent.setProductFamily(value: ProductType.Family?) { productFamily = value }
fun SavedStateHandle.getProductFamily(): ProductType.Family? = productFamily
fun SavedStateHandle.setProductFamily(value: ProductType.Family?) { productFamily = value }

fun Bundle.getSourceType(): Source.Type? = sourceType
fun Bundle.setSourceType(value: Source.Type?) { sourceType = value }
fun Intent.getSourceType(): Source.Type? = sourceType
fun Intent.setSourceType(value: Source.Type?) { sourceType = value }
fun SavedStateHandle.getSourceType(): Source.Type? = sourceType
fun SavedStateHandle.setSourceType(value: Source.Type?) { sourceType = value }

fun Bundle.getSourceCategory(): Source.Category? = sourceCategory
fun Bundle.setSourceCategory(value: Source.Category?) { sourceCategory = value }
fun Intent.getSourceCategory(): Source.Category? = sourceCategory
fun Intent.setSourceCategory(value: Source.Category?) { sourceCategory = value }
fun SavedStateHandle.getSourceCategory(): Source.Category? = sourceCategory
fun SavedStateHandle.setSourceCategory(value: Source.Category?) { sourceCategory = value }

fun Bundle.getRenderingMode(): RenderingModes.Mode? = renderingMode
fun Bundle.setRenderingMode(value: RenderingModes.Mode?) { renderingMode = value }
fun Intent.getRenderingMode(): RenderingModes.Mode? = renderingMode
fun Intent.setRenderingMode(value: RenderingModes.Mode?) { renderingMode = value }
fun SavedStateHandle.getRenderingMode(): RenderingModes.Mode? = renderingMode
fun SavedStateHandle.setRenderingMode(value: RenderingModes.Mode?) { renderingMode = value }

/**
 * serial is the one String argument. The others are UUIDs or model types.
 */
fun Bundle.getSerial(): String? = serial
fun Bundle.setSerial(value: String?) { serial = value }
fun Intent.getSerial(): String? = serial
fun Intent.setSerial(value: String?) { serial = value }
fun SavedStateHandle.getSerial(): String? = serial
fun SavedStateHandle.setSerial(value: String?) { serial = value }
