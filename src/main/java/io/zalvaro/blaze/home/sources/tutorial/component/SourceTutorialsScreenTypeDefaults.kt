/*
 * Fallback text lookups for any SourceTutorialsScreen.Type: each one returns null, or an empty
 * list for instructions, so callers must handle the missing cases.
 */
package io.zalvaro.blaze.home.sources.tutorial.component

import androidx.compose.runtime.Composable

@Composable
fun SourceTutorialsScreen.Type.subtitleResource(): String? = null

@Composable
fun SourceTutorialsScreen.Type.headlineResource(): String? = null

@Composable
fun SourceTutorialsScreen.Type.learnMoreResource(): String? = null

@Composable
fun SourceTutorialsScreen.Type.instructionResources(): List<Int> =
    listOf()

@Composable
fun SourceTutorialsScreen.Type.actionResource(): String? = null
