/*
 * Event pairing source and group UUIDs; two instances are equal only when both ids match.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class PhonoInputSettingsChanged(val sourceId: UUID, val groupId: UUID) : SourceEvent()
