/*
 * Keeps one shared composable lambda with no receiver and no parameters that emits nothing.
 */
package io.zalvaro.compose.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$SelectorKt` {
  internal val `lambda$656269444`: @Composable () -> Unit = {}
}
