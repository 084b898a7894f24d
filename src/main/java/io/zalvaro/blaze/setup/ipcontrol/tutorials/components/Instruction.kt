package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun Instruction(
  modifier: Modifier = Modifier,
  index: Int,
  text: String,
  iconMarker: String = "[img]",
  inlineIconProvider: (Int) -> InlineTextContent? = { null },
) {
  /** Splits the raw string by [iconMarker].
   * With input: "xx [img] yy [img] zz", parts=["xx ", " yy ", " zz"] and
   * icon indices for injection are {0,1}.  */
  val parts = remember(text) { text.split(iconMarker) }

  /** Build the annotated string and the inline-content map together so they stay in sync.
  * For the marker between parts[i] and parts[i+1]:
   *  - insert "ico_i" at that index
  * - Supply an InlineTextContent via inlineIconProvider(i) and register it
  *   under the same key  */
  val annotated = remember(text) {
    buildAnnotatedString {
      parts.forEachIndexed { i, part ->
        append(part)
        // No marker follows the last part. Text without any marker gives one part and no icons, so
        // n markers always give n placeholders, ico_0 to ico_(n-1).
        if (i != parts.lastIndex) appendInlineContent("ico_$i")
      }
    }
  }

  // Keyed on text only, like annotated, so the provider is read only when the text changes.
  val inlineContent = remember(text) {
    buildMap {
      parts.forEachIndexed { i, _ ->
        if (i != parts.lastIndex) {
          // When the provider returns null, the key stays unregistered while its placeholder
          // remains in the text.
          inlineIconProvider(i)?.let { put("ico_$i", it) }
        }
      }
    }
  }
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Fixed 40dp circle holding the step number.
    Box(
      modifier = Modifier
        .size(40.dp)
        .background(
          color = DevialetTheme.colorScheme.neutralHighContrast, shape = CircleShape,
        ),
      contentAlignment = Alignment.Center,
    ) {
      Text(
        text = index.toString(),
        color = DevialetTheme.colorScheme.onInverse,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = DevialetTheme.typography.body1,
      )
    }
    // weight(1f) gives the text the remaining row width, so long instructions wrap beside the
    // badge.
    Text(
      modifier = Modifier.weight(1f),
      text = annotated,
      color = DevialetTheme.colorScheme.contentVariant,
      inlineContent = inlineContent,
      style = DevialetTheme.typography.body2,
    )
  }
}
