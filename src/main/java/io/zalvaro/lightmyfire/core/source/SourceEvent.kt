/*
 * Sealed root: its subclasses must sit in its package and module, so a when over SourceEvent can
 * be checked for exhaustiveness.
 */
package io.zalvaro.lightmyfire.core.source

sealed class SourceEvent
