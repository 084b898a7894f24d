/*
 * Renders the general settings page as a scrollable list with a close icon in the navigation bar.
 * The public composable collects the view model's items as lifecycle-aware state. It passes them,
 * with the navigation callbacks, to a private stateless overload that draws one redirect row per
 * item. Each row's click target comes from the onClick extension at the end, which maps an item to
 * its matching callback. The preview feeds a fixed list of seven items straight to the stateless
 * overload.
 */
package io.zalvaro.blaze.settings.general.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalvaro.blaze.settings.general.GeneralSettingsItem
import io.zalvaro.blaze.settings.general.GeneralSettingsViewModel
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Stateful entry point where callers supply only navigation callbacks, and by default the view
 * model comes from viewModel() scoped to the current ViewModelStoreOwner.
 */
@Composable
fun GeneralSettingsScreen(
  modifier: Modifier = Modifier,
  viewModel: GeneralSettingsViewModel = viewModel(),
  onClickClose: () -> Unit,
  onClickMyProducts: () -> Unit,
  onClickUserAccount: () -> Unit,
  onClickProductUpdate: () -> Unit,
  onClickHelp: () -> Unit,
  onClickAppRating: () -> Unit,
  onClickAbout: () -> Unit,
  onClickBugReport: () -> Unit,
) {
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and reading
  // value here makes the screen recompose whenever the item list changes.
  GeneralSettingsScreen(
    items = viewModel.items.collectAsStateWithLifecycle().value,
    onClickClose = onClickClose,
    onClickMyProducts = onClickMyProducts,
    onClickUserAccount = onClickUserAccount,
    onClickProductUpdate = onClickProductUpdate,
    onClickHelp = onClickHelp,
    onClickAppRating = onClickAppRating,
    onClickAbout = onClickAbout,
    onClickBugReport = onClickBugReport,
    modifier = modifier,
  )
}

/**
 * Takes the list directly, which lets the preview call it without a view model; rows keep the
 * order of items, and an empty list shows only the navigation bar.
 */
@Composable
private fun GeneralSettingsScreen(
  modifier: Modifier = Modifier,
  items: List<GeneralSettingsItem>,
  onClickClose: () -> Unit,
  onClickMyProducts: () -> Unit,
  onClickUserAccount: () -> Unit,
  onClickProductUpdate: () -> Unit,
  onClickHelp: () -> Unit,
  onClickAppRating: () -> Unit,
  onClickAbout: () -> Unit,
  onClickBugReport: () -> Unit,
) {
  // The close icon is the only navigation action, since endContent is left empty.
  DevialetLazyColumnScaffold(
    modifier = modifier,
    contentPadding = PaddingValues(top = 24.dp),
    navigation = {
      DevialetNavigationBar(
        modifier = Modifier.fillMaxWidth(),
        startContent = {
          DevialetNavigationBar.IconButton(
            painter = painterResource(R.drawable.ico_close),
            onClick = onClickClose,
          )
        },
        titleContent = navigationBarTitle,
        endContent = {},
      )
    },
  ) {
    // No key is given, so rows are tracked by position, and each title is resolved from its string
    // resource in the current configuration.
    items(items) { item ->
      val title: String = stringResource(item.titleRes)
      // The whole row is clickable, and item.onClick returns one of the callbacks without calling
      // it, so the callback runs only when the row is tapped.
      DevialetRedirectListItem(
        modifier = Modifier.fillMaxWidth().clickable(onClick = item.onClick(
          onClickMyProducts = onClickMyProducts,
          onClickUserAccount = onClickUserAccount,
          onClickProductUpdate = onClickProductUpdate,
          onClickHelp = onClickHelp,
          onClickAppRating = onClickAppRating,
          onClickAbout = onClickAbout,
          onClickBugReport = onClickBugReport,
        )),
        title = title,
        startContent = {
          DevialetListItem.StartIcon(painter = painterResource(item.iconRes))
        },
      )
    }
  }
}

@Preview
@Composable
private fun GeneralSettingsScreenPreview(
) {
  // Uses the dark color scheme and full-screen page sizing, with every callback a no-op.
  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    GeneralSettingsScreen(
      items = listOf(
        GeneralSettingsItem.ProductList,
        GeneralSettingsItem.UserAccount,
        GeneralSettingsItem.ProductUpdate,
        GeneralSettingsItem.AppRating,
        GeneralSettingsItem.About,
        GeneralSettingsItem.Help,
        GeneralSettingsItem.BugReport,
      ),
      onClickClose = {},
      onClickMyProducts = {},
      onClickUserAccount = {},
      onClickProductUpdate = {},
      onClickHelp = {},
      onClickAppRating = {},
      onClickAbout = {},
      onClickBugReport = {},
      modifier = Modifier.devialetFullScreenPage(),
    )
  }
}

/**
 * Selects rather than invokes the callback for an item, so ProductList yields onClickMyProducts.
 * The when has no else branch, so the compiler requires a branch for every GeneralSettingsItem
 * case, and a new item will not compile until it is mapped here.
 */
private fun GeneralSettingsItem.onClick(
  onClickMyProducts: () -> Unit,
  onClickUserAccount: () -> Unit,
  onClickProductUpdate: () -> Unit,
  onClickHelp: () -> Unit,
  onClickAppRating: () -> Unit,
  onClickAbout: () -> Unit,
  onClickBugReport: () -> Unit,
) = when (this) {
  GeneralSettingsItem.About -> onClickAbout
  GeneralSettingsItem.AppRating -> onClickAppRating
  GeneralSettingsItem.Help -> onClickHelp
  GeneralSettingsItem.ProductList -> onClickMyProducts
  GeneralSettingsItem.ProductUpdate -> onClickProductUpdate
  GeneralSettingsItem.UserAccount -> onClickUserAccount
  GeneralSettingsItem.BugReport -> onClickBugReport
}
