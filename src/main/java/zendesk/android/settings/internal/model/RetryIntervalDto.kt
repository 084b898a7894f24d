/*
 * Serializable pair of integer retry intervals, one regular and one aggressive; units are not
 * stated.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RetryIntervalDto(
    val regular: Int,
    val aggressive: Int,
)
