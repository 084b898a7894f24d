/*
 * Lists the sync family values a caller can use: Sync33 or None.
 */
package io.zalvaro.lightmyfire.core.topology.model

enum class SyncFamily {
    Sync33,

    None,
}
