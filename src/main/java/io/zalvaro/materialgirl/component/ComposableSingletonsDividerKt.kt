/*
 * Builds composable lambdas that show two DevialetListItem entries split by a divider, stacked in
 * a Column or placed side by side in a Row. The first two lambdas use the list-item divider
 * variants and take a BoxScope receiver, so they can be passed as DevialetSection content. The
 * third lambda repeats both layouts inside dashed borders with the plain divider variants,
 * separates them with a text divider, and then renders the first two lambdas inside sections.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

object `ComposableSingletons$DividerKt` {
  /**
   * Stacks the two items from the top, with the list-item horizontal divider between them.
   */
  internal val `lambda$1711008372`: @Composable BoxScope.() -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      DevialetListItem(
        title = "Hello there",
        subtitle = "I'm the top dog"
      )
      DevialetListItemHorizontalDivider()
      DevialetListItem(
        title = "What's up dawg",
        subtitle = "Howdy"
      )
    }
  }

  internal val `lambda$1728166507`: @Composable BoxScope.() -> Unit = {
    Row(
      modifier = Modifier.height(IntrinsicSize.Min),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      DevialetListItem(
        title = "I'm left with nothing",
        subtitle = "Here with me",
        modifier = Modifier.weight(1f)
      )
      DevialetListItemVerticalDivider()
      DevialetListItem(
        title = "Right on time",
        subtitle = "Somewhere else",
        modifier = Modifier.weight(1f)
      )
    }
  }

  @Suppress("ktlint:standard:backing-property-naming")
  internal val `lambda$1484242721`: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      DevialetListItem(
        title = "Hello there",
        subtitle = "I'm the top dog"
      )
      DevialetHorizontalDivider()
      DevialetListItem(
        title = "What's up dawg",
        subtitle = "Howdy"
      )
    }
    DevialetHorizontalDivider(
      text = "Or",
      modifier = Modifier.fillMaxWidth()
    )
    val modifier_1 = Modifier
      .height(IntrinsicSize.Min)
      .dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
    Row(
      modifier = modifier_1,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      DevialetListItem(
        title = "I'm left with nothing",
        subtitle = "Here with me",
        modifier = Modifier.weight(1f)
      )
      DevialetVerticalDivider()
      DevialetListItem(
        title = "Right on time",
        subtitle = "Somewhere else",
        modifier = Modifier.weight(1f)
      )
    }
    DevialetSection(content = `lambda$1711008372`)
    DevialetSection(content = `lambda$1728166507`)
  }
}
