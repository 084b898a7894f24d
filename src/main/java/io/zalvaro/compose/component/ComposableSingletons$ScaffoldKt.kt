/*
 * Holds thirteen composable lambdas with empty bodies, kept in an object so each is built once and
 * reused as the same instance on every use rather than created anew. Six take a RowScope receiver
 * and seven a BoxScope receiver, so each can only be passed where a lambda with that receiver is
 * expected. None emits any UI, so a slot given one renders nothing.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty slot contents shared by the scaffold composables.
object `ComposableSingletons$ScaffoldKt` {
  internal val `lambda$463491654`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$1689673252`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$_1445562401`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$224183805`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$_564634172`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$1598807421`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$_671918113`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$1516444431`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$1742969878`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$_583759628`: @Composable BoxScope.() -> Unit = {}
  internal val `lambda$345478691`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$1498927690`: @Composable RowScope.() -> Unit = {}
  internal val `lambda$1573175720`: @Composable BoxScope.() -> Unit = {}
}
