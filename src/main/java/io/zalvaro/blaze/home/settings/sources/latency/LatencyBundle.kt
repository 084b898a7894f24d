/*
 * Extension properties read and write a view type and a target id on Bundle, Intent and
 * SavedStateHandle under the keys in LatencyBundleArgs. The Intent setters fill the launch intent
 * built by SourceLatencyActivity.intentFor. The Bundle and Intent getters use safe casts, so a
 * missing key or a value of another type reads as null. Their setters remove the key on null
 * instead of storing it.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.util.UUID

var Bundle.viewType: SourceLatencyScreen.ViewType?
    get() = getSerializable(LatencyBundleArgs.viewType) as? SourceLatencyScreen.ViewType
    set(value) {
        if (value == null) remove(LatencyBundleArgs.viewType) else putSerializable(LatencyBundleArgs.viewType, value)
    }

var Intent.viewType: SourceLatencyScreen.ViewType?
    get() = getSerializableExtra(LatencyBundleArgs.viewType) as? SourceLatencyScreen.ViewType
    set(value) {
        if (value == null) removeExtra(LatencyBundleArgs.viewType) else putExtra(LatencyBundleArgs.viewType, value)
    }

var SavedStateHandle.viewType: SourceLatencyScreen.ViewType?
    get() = get(LatencyBundleArgs.viewType)
    set(value) = set(LatencyBundleArgs.viewType, value)

var Bundle.targetId: UUID?
    get() = getSerializable(LatencyBundleArgs.targetId) as? UUID
    set(value) {
        if (value == null) remove(LatencyBundleArgs.targetId) else putSerializable(LatencyBundleArgs.targetId, value)
    }

var Intent.targetId: UUID?
    get() = getSerializableExtra(LatencyBundleArgs.targetId) as? UUID
    set(value) {
        if (value == null) removeExtra(LatencyBundleArgs.targetId) else putExtra(LatencyBundleArgs.targetId, value)
    }

var SavedStateHandle.targetId: UUID?
    get() = get(LatencyBundleArgs.targetId)
    set(value) {
        if (value == null) remove<UUID>(LatencyBundleArgs.targetId)
        set(LatencyBundleArgs.targetId, value)
    }
