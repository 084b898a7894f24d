package io.zalvaro.blaze.setup.troubleshoot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.args.getProductFamily
import io.zalvaro.blaze.common.args.setProductFamily
import io.zalvaro.blaze.settings.HelpActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType.Family
import io.zalvaro.myfavoritethings.product.ProductType.Family.Aerobase
import io.zalvaro.myfavoritethings.product.ProductType.Family.Diablo
import io.zalvaro.myfavoritethings.product.ProductType.Family.Manolo
import io.zalvaro.myfavoritethings.product.ProductType.Family.Paco
import io.zalvaro.myfavoritethings.product.ProductType.Family.Palma
import io.zalvaro.myfavoritethings.product.ProductType.Family.Palmita
import io.zalvaro.myfavoritethings.product.ProductType.Family.Paula
import io.zalvaro.myfavoritethings.product.ProductType.Family.Phoenix
import io.zalvaro.myfavoritethings.product.ProductType.Family.Twix
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import io.zalvaro.blaze.setup.common.screens.deviceselection.ProductFamilySelectionScreen
import io.zalvaro.blaze.troubleshoot.factoryreset.FactoryResetScreen
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.component.DevialetElevatedCard

class SetupTroubleshootActivity : AppCompatActivity() {

    companion object {
        fun intentFor(context: Context, productFamilyToTroubleshoot: Family? = null): Intent {
            val intent = Intent(
                context,
                SetupTroubleshootActivity::class.java,
            )
            // The extra is left out for a null family so the getter yields null and the picker
            // screen is shown.
            if (productFamilyToTroubleshoot != null) {
                intent.setProductFamily(productFamilyToTroubleshoot)
            }
            return intent
        }

        private val productFamiliesToTroubleshoot = listOf(Palma, Palmita, Paco, Paula, Phoenix, Diablo, Twix, Manolo, Aerobase)
    }

    /**
     * Read from the launching intent on every access. It is null when intentFor was called without
     * a family.
     */
    private val productFamilyToTroubleshoot: Family? get() = intent.getProductFamily()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            // Copied into a local because a property with a custom getter cannot be smart-cast.
            // The local lets the else branch pass it as non-null.
            val productFamilyToTroubleshoot = this.productFamilyToTroubleshoot
            DevialetTheme(DevialetColorScheme.dark) {
                // Without a given family the user picks one; otherwise the factory reset card is shown directly
                when (productFamilyToTroubleshoot) {
                    null -> {
                        ProductTroubleshootScreen(
                            productFamilies = productFamiliesToTroubleshoot,
                            onClickExit = ::finish,
                            onClickCustomerSupport = ::showCustomerSupportPage,
                            onClickResumeSetup = { resumeSetupFlow() },
                        )
                    }

                    else -> {
                        // Edge-to-edge drawing is on, so safeDrawing insets keep the card clear of
                        // the transparent system bars.
                        FactoryResetCardScreen(
                            modifier = Modifier
                                .windowInsetsPadding(WindowInsets.safeDrawing)
                                .padding(8.dp)
                                .fillMaxSize(),
                            productFamily = productFamilyToTroubleshoot,
                            onClickExit = ::finish,
                            onClickCustomerSupport = ::showCustomerSupportPage,
                            onClickResumeSetup = ::resumeSetupFlow,
                        )
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slide applies to this closing. Every onExit path
        // uses ::finish and gets it too.
        this.slideXOutTransition()
    }

    private fun showCustomerSupportPage() {
        val intent = HelpActivity.intentFor(this)
        startActivity(intent)
        // Called right after startActivity so the slide-in applies to the help screen launch.
        this.slideXInTransition()
    }

    private fun resumeSetupFlow() {
        startActivity(
            IPCSetupActivity.intentFor(
                this,
                null,
                true,
            ),
        )
        this.slideXInTransition()
        // Clears this activity and every activity under it in the task, so Back from the setup
        // flow cannot return here. It runs after startActivity so the task still holds the new
        // setup screen.
        finishAffinity()
    }
}

@Composable
fun ProductTroubleshootScreen(
    productFamilies: List<Family>,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: (Family) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize(),
        startDestination = "productSelection",
        navController = navController,
        enterTransition = { slideXInTransition() },
        exitTransition = { slideXOutTransition() },
        popEnterTransition = { slideXInReenterTransition() },
        popExitTransition = { slideXOutReenterTransition() },
    ) {
        composable(route = "productSelection") {
            // Keyed on navController so the lambda keeps its identity across recompositions and
            // does not by itself recompose the selection screen.
            val onFamilySelected = remember(navController) {
                { family: Family ->
                    navController.navigate("instructions/${family.name}")
                }
            }
            ProductFamilySelectionScreen(
                productFamilies = productFamilies,
                onClickExit = onClickExit,
                onFamilySelected = onFamilySelected,
            )
        }
        // The route carries family.name, and it is read back with Family.valueOf, so any value
        // that is not an exact constant name throws instead of becoming Unknown. Only a missing
        // argument falls back to Unknown.
        composable(
            route = "instructions/{family}",
            arguments = listOf(navArgument("family") {
                type = NavType.StringType
            }),
        ) { entry ->
            val family = entry.arguments
                ?.getString("family")
                ?.let { Family.valueOf(it) }
                ?: Family.Unknown

            // Exit here pops back to the family list instead of leaving the flow. onClickExit is
            // offered only on the selection screen.
            val onClickBackToProductSelection: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            // Rebuilt whenever the caller's callback or the parsed family changes, so resuming
            // never reports a stale family.
            val onClickResumeSetup = remember(onClickResumeSetup, family) {
                { onClickResumeSetup(family) }
            }
            FactoryResetCardScreen(
                onClickExit = onClickBackToProductSelection,
                onClickCustomerSupport = onClickCustomerSupport,
                onClickResumeSetup = onClickResumeSetup,
                productFamily = family,
            )
        }
    }
}

@Composable
fun FactoryResetCardScreen(
    modifier: Modifier = Modifier,
    productFamily: Family,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: () -> Unit,
) {
    DevialetElevatedCard(modifier = modifier) {
        // Forces the light scheme inside the card whatever the surrounding theme is.
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
            FactoryResetScreen(
                productFamily = productFamily,
                onClickExit = onClickExit,
                onClickCustomerSupport = onClickCustomerSupport,
                onClickResumeSetup = onClickResumeSetup,
                canResumeSetup = true,
            )
        }
    }
}
