/*
 * Exposes typed, nullable arguments as extension properties on Bundle, Intent and
 * SavedStateHandle. Each argument uses one key string on all three carriers, so a value written
 * through a property on one carrier is read through the same property on another. UUIDs and enums
 * travel as Serializable, and serials travel as String. Getters return null when the key is absent
 * or, for the Bundle and Intent casts, when it holds another type. Most setters remove the key on
 * null, so absence and null read alike.
 */
package io.zalvaro.blaze.common.args

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

import kotlinx.coroutines.flow.StateFlow

/**
 * Creates an empty Bundle and runs the builder with it as receiver, so the properties below can be
 * assigned directly; for example, buildBundle { deviceId = id; serial = s } yields a Bundle with
 * two entries.
 */
fun buildBundle(builder: Bundle.() -> Unit): Bundle {
    return Bundle().apply(builder)
}

// UUID
var Bundle.deviceId: UUID?
    get() = getSerializable("BundleArgs.deviceId") as? UUID
    set(value) {
        // Removing the key on null, rather than storing a null entry, leaves the Bundle without
        // the key, so both a later read and containsKey treat it as absent.
        if (value == null) remove("BundleArgs.deviceId") else putSerializable("BundleArgs.deviceId", value)
    }
/**
 * The UUID goes through the Serializable overload of putExtra and is cast back with as?, so an
 * extra of another type under this key reads as null instead of throwing.
 */
var Intent.deviceId: UUID?
    get() = getSerializableExtra("BundleArgs.deviceId") as? UUID
    set(value) {
        if (value == null) removeExtra("BundleArgs.deviceId") else putExtra("BundleArgs.deviceId", value)
    }
/**
 * The handle stores the UUID object itself, and the type argument of remove only fixes the generic
 * type of the value it returns.
 */
var SavedStateHandle.deviceId: UUID?
    get() = get("BundleArgs.deviceId")
    set(value) {
        if (value == null) remove<UUID>("BundleArgs.deviceId") else set("BundleArgs.deviceId", value)
    }

var Bundle.systemId: UUID?
    get() = getSerializable("BundleArgs.systemId") as? UUID
    set(value) {
        if (value == null) remove("BundleArgs.systemId") else putSerializable("BundleArgs.systemId", value)
    }
var Intent.systemId: UUID?
    get() = getSerializableExtra("BundleArgs.systemId") as? UUID
    set(value) {
        if (value == null) removeExtra("BundleArgs.systemId") else putExtra("BundleArgs.systemId", value)
    }
var SavedStateHandle.systemId: UUID?
    get() = get("BundleArgs.systemId")
    set(value) {
        if (value == null) remove<UUID>("BundleArgs.systemId") else set("BundleArgs.systemId", value)
    }

var Bundle.groupId: UUID?
    get() = getSerializable("BundleArgs.groupId") as? UUID
    set(value) {
        if (value == null) remove("BundleArgs.groupId") else putSerializable("BundleArgs.groupId", value)
    }
var Intent.groupId: UUID?
    get() = getSerializableExtra("BundleArgs.groupId") as? UUID
    set(value) {
        if (value == null) removeExtra("BundleArgs.groupId") else putExtra("BundleArgs.groupId", value)
    }
/**
 * This setter passes null straight to set instead of removing the key, so the key stays present
 * with a null value and a StateFlow obtained from groupIdState is updated to null.
 */
var SavedStateHandle.groupId: UUID?
    get() = get("BundleArgs.groupId")
    set(value) {
        set("BundleArgs.groupId", value)
    }

/**
 * getStateFlow uses initialValue only when the key is not yet in the handle, and in that case
 * groupId reads null, so the flow starts at null and then follows each value set through groupId.
 */
val SavedStateHandle.groupIdState: StateFlow<UUID?>
    get() = getStateFlow(key = "BundleArgs.groupId", initialValue = groupId)

var Bundle.nodeId: UUID?
    get() = getSerializable("BundleArgs.nodeId") as? UUID
    set(value) {
        if (value == null) remove("BundleArgs.nodeId") else putSerializable("BundleArgs.nodeId", value)
    }
var Intent.nodeId: UUID?
    get() = getSerializableExtra("BundleArgs.nodeId") as? UUID
    set(value) {
        if (value == null) removeExtra("BundleArgs.nodeId") else putExtra("BundleArgs.nodeId", value)
    }
var SavedStateHandle.nodeId: UUID?
    get() = get("BundleArgs.nodeId")
    set(value) {
        if (value == null) remove<UUID>("BundleArgs.nodeId") else set("BundleArgs.nodeId", value)
    }

var Intent.sourceId: UUID?
    get() = getSerializableExtra("BundleArgs.sourceId") as? UUID
    set(value) {
        if (value == null) removeExtra("BundleArgs.sourceId") else putExtra("BundleArgs.sourceId", value)
    }
var SavedStateHandle.sourceId: UUID?
    get() = get("BundleArgs.sourceId")
    set(value) {
        if (value == null) remove<UUID>("BundleArgs.sourceId") else set("BundleArgs.sourceId", value)
    }

// ENUM
var Bundle.productFamily: ProductType.Family?
    get() = getSerializable("BundleArgs.productFamily") as? ProductType.Family
    set(value) {
        // Enum values are Serializable, so they travel on the same putSerializable/getSerializable
        // path as the UUIDs, and the as? cast returns null if the stored value is of a different
        // type.
        if (value == null) remove("BundleArgs.productFamily") else putSerializable("BundleArgs.productFamily", value)
    }
var Intent.productFamily: ProductType.Family?
    get() = getSerializableExtra("BundleArgs.productFamily") as? ProductType.Family
    set(value) {
        if (value == null) removeExtra("BundleArgs.productFamily") else putExtra("BundleArgs.productFamily", value)
    }
var SavedStateHandle.productFamily: ProductType.Family?
    get() = get("BundleArgs.productFamily")
    set(value) {
        if (value == null) remove<ProductType.Family>("BundleArgs.productFamily") else set("BundleArgs.productFamily", value)
    }

var Bundle.sourceType: Source.Type?
    get() = getSerializable("BundleArgs.sourceType") as? Source.Type
    set(value) {
        if (value == null) remove("BundleArgs.sourceType") else putSerializable("BundleArgs.sourceType", value)
    }
var Intent.sourceType: Source.Type?
    get() = getSerializableExtra("BundleArgs.sourceType") as? Source.Type
    set(value) {
        if (value == null) removeExtra("BundleArgs.sourceType") else putExtra("BundleArgs.sourceType", value)
    }
var SavedStateHandle.sourceType: Source.Type?
    get() = get("BundleArgs.sourceType")
    set(value) {
        if (value == null) remove<Source.Type>("BundleArgs.sourceType") else set("BundleArgs.sourceType", value)
    }

var Bundle.sourceCategory: Source.Category?
    get() = getSerializable("BundleArgs.sourceCategory") as? Source.Category
    set(value) {
        if (value == null) remove("BundleArgs.sourceCategory") else putSerializable("BundleArgs.sourceCategory", value)
    }
var Intent.sourceCategory: Source.Category?
    get() = getSerializableExtra("BundleArgs.sourceCategory") as? Source.Category
    set(value) {
        if (value == null) removeExtra("BundleArgs.sourceCategory") else putExtra("BundleArgs.sourceCategory", value)
    }
var SavedStateHandle.sourceCategory: Source.Category?
    get() = get("BundleArgs.sourceCategory")
    set(value) {
        if (value == null) remove<Source.Category>("BundleArgs.sourceCategory") else set("BundleArgs.sourceCategory", value)
    }

/**
 * Every renderingMode accessor on all three carriers uses the key spelled
 * "BundleArgs.redneringMode". A value is only found when writer and reader use that exact string,
 * so any change to it must be made at every use together.
 */
var Bundle.renderingMode: RenderingModes.Mode?
    get() = getSerializable("BundleArgs.redneringMode") as? RenderingModes.Mode
    set(value) {
        if (value == null) remove("BundleArgs.redneringMode") else putSerializable("BundleArgs.redneringMode", value)
    }
var Intent.renderingMode: RenderingModes.Mode?
    get() = getSerializableExtra("BundleArgs.redneringMode") as? RenderingModes.Mode
    set(value) {
        if (value == null) removeExtra("BundleArgs.redneringMode") else putExtra("BundleArgs.redneringMode", value)
    }
var SavedStateHandle.renderingMode: RenderingModes.Mode?
    get() = get("BundleArgs.redneringMode")
    set(value) {
        if (value == null) remove<RenderingModes.Mode>("BundleArgs.redneringMode") else set("BundleArgs.redneringMode", value)
    }

// STRING
var Bundle.serial: String?
    get() = getString("BundleArgs.serial")
    set(value) {
        // Strings use the typed getString/putString pair, so no cast is needed, and a non-String
        // value under this key reads as null.
        if (value == null) remove("BundleArgs.serial") else putString("BundleArgs.serial", value)
    }
var Intent.serial: String?
    get() = getStringExtra("BundleArgs.serial")
    set(value) {
        if (value == null) removeExtra("BundleArgs.serial") else putExtra("BundleArgs.serial", value)
    }
var SavedStateHandle.serial: String?
    get() = get("BundleArgs.serial")
    set(value) {
        if (value == null) remove<String>("BundleArgs.serial") else set("BundleArgs.serial", value)
    }
