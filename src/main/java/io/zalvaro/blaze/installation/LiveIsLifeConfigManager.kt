/*
 * Declares access to configurations grouped by client type. Each type is imported under an alias
 * because all five classes share the simple name Configuration. allConfigurations is typed
 * Map<UUID, Any>, so readers must type-check or cast each value.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.liveislife.iec958.client.Configuration as Iec958Configuration
import io.zalvaro.liveislife.manolo.client.Configuration as ManoloConfiguration
import io.zalvaro.liveislife.pacov3.client.Configuration as PacoV3Configuration
import io.zalvaro.liveislife.paula.client.Configuration as PaulaConfiguration
import io.zalvaro.liveislife.twix.client.Configuration as TwixConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface LiveIsLifeConfigManager {
	fun initialize()

	val observeConfigurations: Observable<LiveIsLifeEvent>

	val allConfigurations: Map<UUID, Any>
	val manoloConfigurations: Map<UUID, ManoloConfiguration>
	val paulaConfigurations: Map<UUID, PaulaConfiguration>
	val iec958Configurations: Map<UUID, Iec958Configuration>
	val pacoV3Configurations: Map<UUID, PacoV3Configuration>
	val twixConfigurations: Map<UUID, TwixConfiguration>

	/**
	 * Autoswitch is queried and set per source id; the setter returns a Completable reporting
	 * completion or failure.
	 */
	fun isAutoswitchAvailable(sourceId: UUID): Boolean
	fun isAutoswitchEnabled(sourceId: UUID): Boolean
	fun setIsAutoswitchEnabled(sourceId: UUID, enabled: Boolean): Completable
}
