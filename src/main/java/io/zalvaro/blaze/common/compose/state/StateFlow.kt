/*
 * Exposes a StateFlow of a wider type as Compose State of subtype T, seeded with the flow's value
 * at first composition, which must be a T or the cast throws. Later emissions that are not T are
 * dropped.
 */
package io.zalvaro.blaze.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
inline fun <reified T> StateFlow<*>.collectInstanceAsState(): State<T> =
    remember { value as T }.let { initial ->
        filterIsInstance<T>().collectAsState(initial = initial)
    }
