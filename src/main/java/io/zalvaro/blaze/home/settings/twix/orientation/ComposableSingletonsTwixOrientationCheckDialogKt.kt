/*
 * Holds composable lambdas as fixed values for the orientation dialogs. Callers reuse one instance
 * of each lambda and do not build a new one on every recomposition. One lambda fills a column with
 * the ball-check headline and description, then a full-width wall illustration cropped to fit. The
 * other shows TwixOrientationCheck, padded and styled as a section, with an empty callback.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetSection

/**
 * Because this is an object, each lambda below is created once when the object is first accessed.
 * Every caller then shares that same instance.
 */
internal object `ComposableSingletons$TwixOrientationCheckDialogKt` {

  /**
   * Composable lambda instance used in TwixOrientationCheckDialog.kt:
   * the ball check headline, description and wall illustration.
   */
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$1040952741`: @Composable ColumnScope.() -> Unit = {
    val headline = stringResource(R.string.twixSettings_orientation_ballCheckPopup_headline)
    val description = stringResource(R.string.twixSettings_orientation_ballCheckPopup_description)
    DevialetTitleAndDescription(
      modifier = Modifier
        .padding(horizontal = 24.dp)
        .padding(top = 32.dp, bottom = 16.dp),
      titleText = headline,
      descriptionText = description
    )
    Image(
      painter = painterResource(id = R.drawable.device_twix_orientation_wall_check),
      contentDescription = null,
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp),
      alignment = Alignment.Center,
      contentScale = ContentScale.Crop,
    )
  }

  /**
   * Composable lambda instance used in TwixOrientationCheckDialog.kt:
   * the orientation check with a no-op callback.
   */
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_699772211`: @Composable () -> Unit = {
    TwixOrientationCheck(
      modifier = Modifier.padding(16.dp).devialetSection(),
    ) {}
  }
}
