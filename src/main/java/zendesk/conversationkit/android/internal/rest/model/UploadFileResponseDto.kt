package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

/**
 * This class is the object created during JSON deserialization.
 */
@Serializable
data class UploadFileResponseDto(val messageId: String)
