/*
 * Serializable model holding only the display name of a proactive message's author.
 */
package zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageAuthor(
    val displayName: String,
)
