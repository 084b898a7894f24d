/*
 * Supplies preview bodies for the selector as shared composable lambdas. One renders a full-width
 * selector over three text levels and keeps the chosen label in remembered state, which each item
 * click overwrites. The other renders nothing.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Each lambda is a field of this object, so it is built once and then shared.
 */
internal object `ComposableSingletons$SelectorKt` {

    // Preview content: a selector over three levels, "Medium" selected initially
    internal val `lambda$_1044025091`: @Composable ColumnScope.() -> Unit = {
        val items = listOf("Low", "Medium", "High")
        val selected = remember { mutableStateOf(items[1]) }
        DevialetSelector(
            modifier = Modifier.fillMaxWidth(),
            items = items,
            selected = selected.value,
            onItemClick = { selected.value = it },
        )
    }

    // Empty content
    internal val `lambda$_1651676015`: @Composable () -> Unit = {
    }
}
