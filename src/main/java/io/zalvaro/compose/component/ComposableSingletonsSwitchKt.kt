/*
 * Holds two composable lambdas, each created once with a fixed integer key and cast to a function
 * of Composer and Int so callers can invoke it directly. The first lays out a padded column on the
 * screen background colour with two switches that share one remembered checked value. The second
 * only renders the switch's default thumb content.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetTheme

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SwitchKt` {
  internal val `lambda$1793244270`: Function2<Composer, Int, Unit> = composableLambdaInstance(1793244270, false) @Composable {
    // Starts checked and survives recomposition, so a change reported by either switch updates
    // both.
    var checked by remember { mutableStateOf(true) }
    Column(modifier = Modifier.background(DevialetTheme.colorScheme.screenBackground).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
      DevialetSwitch(checked = checked, onCheckedChange = { checkedChange ->
        checked = checkedChange
      })
      // Shows the same checked value as the first switch, but with enabled set to false.
      DevialetSwitch(checked = checked, enabled = false,
          onCheckedChange = { checkedChange ->
        checked = checkedChange
      })
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$_1397155964`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1397155964, false) @Composable {
    DevialetSwitchDefaults.DefaultThumbContent()
  } as Function2<Composer, Int, Unit>
}
