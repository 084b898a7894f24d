/*
 * Sealed base of the source events, so a when over them can be exhaustive.
 */
package io.zalvaro.lightmyfire.source

sealed class SourceEvent
