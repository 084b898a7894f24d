/*
 * Holds the current renderer configurations and publishes each change to the list.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.imaslave4u.Configuration
import io.reactivex.Observable

interface IMASlave4UConfigurationManager {
    val configurations: List<Configuration>
    val observeConfigurations: Observable<List<Configuration>>
    fun initialize()
}
