/*
 * Only event here whose source and group ids are nullable, while deviceId is required.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class PlaybackTargetChanged(val sourceId: UUID?, val groupId: UUID?, val deviceId: UUID) : SourceEvent()
