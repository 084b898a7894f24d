/*
 * Shows the step where the user picks a role for one device while creating a paired system. The
 * state-bound overload reads the SelectRole state from CreateDuoViewModel and sets up the back and
 * submit callbacks. While the screen is started, it also keeps asking the target device to
 * identify itself. It passes plain values to the stateless overload, which holds the pending
 * choice and enables Next only once a role is picked. RoleSelector lays out the two allowed roles
 * as cards, with an animation for Loop systems built on a Phoenix product, and Role draws each
 * card.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetVerticalSelectionCard
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

/**
 * Preview of the stateless screen for a Duo system with front-left and front-right roles; its
 * callbacks do nothing.
 */
@Composable
private fun PreviewCreateDuoSelectRoleStereo() {

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CreateDuoScreens.SelectRoleScreen(
            modifier = Modifier.fillMaxHeight(),
            baseProductType = ProductType.Paco.DarkChrome(),
            systemType = System.Type.Duo,
            allowedRoles = Pair(Device.Role.FrontLeft, Device.Role.FrontRight),
            onClickBack = {},
            onSubmitRole = {},
        )
    }
}

/**
 * Preview for a Loop system on a Phoenix product, the one case where RoleSelector also shows the
 * Lottie animation.
 */
@Composable
private fun PreviewCreateDuoSelectRoleAmpLoop() {

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CreateDuoScreens.SelectRoleScreen(
            modifier = Modifier.fillMaxHeight(),
            baseProductType = ProductType.Phoenix.Opera,
            systemType = System.Type.Loop,
            allowedRoles = Pair(Device.Role.Loop("A"), Device.Role.Loop("B")),
            onClickBack = {},
            onSubmitRole = {},
        )
    }
}


@Composable
fun CreateDuoScreens.SelectRoleScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
    onGoBack: () -> Unit,
) {
    val stateFlow = viewModel.state
    // Taken once, and only if the flow is already at SelectRole, so the first frame can render
    // without waiting for collection; otherwise it is null and nothing renders until a SelectRole
    // value arrives.
    val initialState = remember { stateFlow.value as? CreateDuoFlow.State.SelectRole }
    // filterIsInstance drops every other state, so once the flow moves on to another step this
    // keeps holding the last SelectRole value rather than going null.
    val state by stateFlow
        .filterIsInstance<CreateDuoFlow.State.SelectRole>()
        .collectAsState(initial = initialState)

    // A missing state counts as false here.
    val exitOnBack = state?.exitOnBack == true

    state?.let {

        // Keyed on exitOnBack so the lambda is rebuilt when that flag changes. When it is true,
        // back leaves through the caller's onGoBack; when it is false, viewModel.back() steps back
        // inside the flow.
        val onBack: () -> Unit = remember(exitOnBack, onGoBack, viewModel) {
            {
                if (exitOnBack) {
                    onGoBack()
                } else {
                    viewModel.back()
                }
            }
        }

        // Remembered per view model so the stateless screen gets the same callback instance across
        // recompositions.
        val onSubmitRole: (Device.Role) -> Unit =
            remember(viewModel) {
                viewModel::selectRole
            }

        CreateDuoScreens.SelectRoleScreen(
            modifier = modifier,
            baseProductType = it.baseSystem.productType,
            systemType = it.systemType,
            allowedRoles = it.allowedRoles,
            onClickBack = onBack,
            onSubmitRole = onSubmitRole,
        )
    }

    val observer = LocalLifecycleOwner.current
    val targetDeviceId = state?.targetSystem?.deviceId
    // Restarts when the lifecycle owner, view model or target device id changes; with no target
    // device the effect returns at once and nothing is sent.
    LaunchedEffect(observer, viewModel, targetDeviceId) {
        if (targetDeviceId == null) return@LaunchedEffect
        // Keep asking the target device to identify itself while the screen is started
        observer.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels this block when the screen drops below STARTED and runs it
            // again on restart, so each restart waits one second first. Started at 0 s, identify
            // calls go out at 1 s, 4 s, 7 s and so on.
            delay(1.seconds)
            while (isActive) {
                viewModel.identifyDevice(targetDeviceId)
                delay(3.seconds)
            }
        }
    }
}


/**
 * Stateless overload: it takes plain values and callbacks, so the previews can call it without a
 * view model.
 */
@Composable
fun CreateDuoScreens.SelectRoleScreen(
    modifier: Modifier = Modifier,
    baseProductType: ProductType,
    systemType: System.Type,
    allowedRoles: Pair<Device.Role, Device.Role>,
    onClickBack: () -> Unit,
    onSubmitRole: (Device.Role) -> Unit,
) {
    // System back runs the same callback as the navigation bar's back arrow.
    BackHandler(onBack = onClickBack)

    // The pending choice lives only in this composition; nothing is sent to the view model until
    // Next is pressed.
    var selectedRole: Device.Role? by remember { mutableStateOf(null) }

    DevialetFlowStep(
        modifier = modifier,
        title = when (systemType) {
            System.Type.Loop -> stringResource(R.string.systemSettings_createDualAmplifier_selectRole_headline)
            else -> stringResource(R.string.setup_assignChannel_headline)
        },
        description = when (systemType) {
            System.Type.Loop -> stringResource(R.string.systemSettings_createDualAmplifier_selectRole_description)
            else -> stringResource(R.string.setup_assignChannel_description)
        },
        illustration = {
            Spacer(modifier = Modifier.weight(1f))
            RoleSelector(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                baseProductType = baseProductType,
                systemType = systemType,
                allowedRoles = allowedRoles,
                role = selectedRole,
                onSelectedRole = remember { { selectedRole = it } }
            )
            Spacer(modifier = Modifier.weight(1f))
        },
        navigation = {
            DevialetNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                title = "",
                onClickBack = onClickBack,
            )
        },
        actions = {
            DevialetLargeBoldButton(
                text = stringResource(R.string.generic_button_next),
                enabled = selectedRole != null,
                onClick = remember(onSubmitRole) { { selectedRole?.let(onSubmitRole) } },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    )
}


@Composable
private fun RoleSelector(
    modifier: Modifier = Modifier,
    baseProductType: ProductType,
    systemType: System.Type,
    allowedRoles: Pair<Device.Role, Device.Role>,
    role: Device.Role?,
    onSelectedRole: (Device.Role) -> Unit,
) {

    // Forces left-to-right so the first role's card always sits on the left, even in right-to-left
    // locales; for example, FrontLeft stays left of FrontRight.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            // The identify animation appears only when both conditions hold; every other
            // combination shows just the two cards.
            if (systemType == System.Type.Loop
                && baseProductType is ProductType.Phoenix
            ) {

                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.lottie_device_phoenix_classic_identify)
                )
                val progress by animateLottieCompositionAsState(
                    composition,
                    iterations = LottieConstants.IterateForever,
                )
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .padding(end = 32.dp, bottom = 32.dp)
                        .aspectRatio(3f)
                        .fillMaxWidth()
                        .background(
                            color = if (LocalInspectionMode.current) Color.Gray else Color.Unspecified
                        ),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both cards use the same product-family illustration, so only the label and the
                // selected flag tell them apart.
                val family = baseProductType.family
                Role(
                    modifier = Modifier.weight(1f),
                    family = family,
                    role = allowedRoles.first,
                    selected = role == allowedRoles.first,
                    onClick = remember(onSelectedRole, allowedRoles) { { onSelectedRole(allowedRoles.first) } }
                )
                Role(
                    modifier = Modifier.weight(1f),
                    family = family,
                    role = allowedRoles.second,
                    selected = role == allowedRoles.second,
                    onClick = remember(onSelectedRole, allowedRoles) { { onSelectedRole(allowedRoles.second) } }
                )
            }
        }
    }
}


@Composable
private fun Role(
    modifier: Modifier,
    family: ProductType.Family,
    role: Device.Role,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Uses the role's toString() when no wording resource exists for it, so every card still gets
    // a title.
    val label = role.resourceString() ?: role.toString()
    val painter = painterResource(
        productFamily = family,
        illustrationType = ProductIllustrationType.OUTLINE,
    )
    DevialetVerticalSelectionCard(
        modifier = modifier,
        title = label,
        selected = selected,
        onSelected = onClick,
    ) {
        // contentDescription is null because the card title already carries the role label; the
        // outline is tinted with the theme's iconPrimary color.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary),
        )
    }
}
