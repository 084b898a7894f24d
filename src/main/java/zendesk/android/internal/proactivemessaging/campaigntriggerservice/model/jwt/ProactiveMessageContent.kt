/*
 * Holds one text string as a value that kotlinx serialization can encode and decode.
 */
package zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt

import kotlinx.serialization.Serializable

@Serializable
public data class ProactiveMessageContent(val text: String)
