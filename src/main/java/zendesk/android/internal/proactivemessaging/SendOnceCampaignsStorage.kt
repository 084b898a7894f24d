/*
 * Wraps a list of campaign IDs in one value that kotlinx serialization can encode and decode.
 */
package zendesk.android.internal.proactivemessaging

import kotlinx.serialization.Serializable

@Serializable
public data class SendOnceCampaignsStorage(val campaignIds: List<String>)
