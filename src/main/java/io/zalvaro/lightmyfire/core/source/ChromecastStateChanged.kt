/*
 * Event carrying only a device UUID; data class equality compares that id.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class ChromecastStateChanged(val deviceId: UUID) : SourceEvent()
