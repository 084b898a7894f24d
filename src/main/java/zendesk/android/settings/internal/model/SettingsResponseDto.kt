/*
 * Serializable wrapper that holds a SettingsDto under a single field named settings.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SettingsResponseDto(
    val settings: SettingsDto,
)
