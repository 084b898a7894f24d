/*
 * Previews the success screen for a Duo system and for a Loop system, each with the same fixed
 * name and empty finish and cancel callbacks. A separate lambda renders a navigation bar on its
 * own.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Duo case: A and B are two different variants of the same product family.
 */
internal val successScreenDuoPreview: @Composable () -> Unit = {
  CreateDuoScreens.SuccessScreen(
      Modifier.devialetFullScreenModal(),
      name = "Just the two of us",
      type = System.Type.Duo,
      productTypeA = ProductType.Paco.DarkChrome(),
      productTypeB = ProductType.Paco.Gold(),
      onFinish = {},
      onCancel = {}
  )
}

/**
 * Loop case: the same product type is passed for both A and B.
 */
internal val successScreenLoopPreview: @Composable () -> Unit = {
  CreateDuoScreens.SuccessScreen(
      Modifier.devialetFullScreenModal(),
      name = "Just the two of us",
      type = System.Type.Loop,
      productTypeA = ProductType.Phoenix.Classic,
      productTypeB = ProductType.Phoenix.Classic,
      onFinish = {},
      onCancel = {}
  )
}

/**
 * Renders the navigation bar with 12 dp top padding, an empty string as its second argument and
 * null as its third.
 */
internal val successScreenNavigationBar: @Composable () -> Unit = {
  DevialetNavigationBar(
      Modifier.padding(top = 12.dp),
      "",
      null
  )
}
