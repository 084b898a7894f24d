/*
 * Renders the factory reset walkthrough in Compose: FactoryResetInstructionScreen places a step's
 * body above a stack of action buttons and picks the introduction layout or a per-step instruction
 * layout. The introduction shows a title, a description, three numbered advice rows drawn by
 * Advice, and a note. Any other step draws an optional illustration plus a tagline, title and
 * description, all looked up from the step for the given product family. The screen holds no
 * navigation state: the caller passes the current step and isLastStep, and moves between steps
 * through the three callbacks.
 */
package io.zalvaro.blaze.troubleshoot.factoryreset

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * isLastStep is fixed to true here, so every previewed pair shows the help text button. For the
 * Introduction step the primary label still comes from the introduction branch, because that
 * branch is checked first.
 */
@Preview
@Composable
private fun FactoryResetInstructionPreview(
    @PreviewParameter(FactoryResetInstructionPreviewParameters::class)
    pair: Pair<ProductType.Family, FactoryResetStep>,
) {
    val (family, step) = pair

    DevialetElevatedCard(modifier = Modifier.padding(16.dp).fillMaxSize()) {
        DevialetTheme(DevialetColorScheme.light) {
            DevialetTopBar(modifier = Modifier.padding(top = 8.dp), onClickBack = null)
            FactoryResetInstructionScreen(
                productFamily = family,
                step = step,
                isLastStep = true,
                onClickBack = { },
                onClickNext = { },
                onClickCustomerSupport = { },
            )
        }
    }
}

/**
 * Nothing checks isLastStep against step, so the caller must keep the two consistent. Every button
 * only forwards its click to a callback.
 */
@Composable
fun FactoryResetInstructionScreen(
    productFamily: ProductType.Family,
    step: FactoryResetStep,
    isLastStep: Boolean,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
    onClickCustomerSupport: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the body all the height the buttons leave, which keeps the buttons
        // pinned to the bottom. The body must fit that space or scroll on its own: the instruction
        // layout scrolls, but the introduction does not.
        Box(modifier = Modifier.weight(1f)) {
            when (step) {
                FactoryResetStep.Introduction -> FactoryResetIntroduction()
                else -> FactoryResetInstruction(productFamily, step)
            }
        }

        // This modifier is shared by the primary and secondary buttons: full width, 16dp at each
        // side and 8dp below each button. The help text button does not use it.
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)

        // The label is chosen in order. Introduction wins first, then isLastStep, then the generic
        // "next". For example, a middle step with isLastStep false gets the generic label. Every
        // label triggers the same onClickNext.
        DevialetPrimaryButton(
            text = if (step == FactoryResetStep.Introduction) {
                stringResource(R.string.troubleshooting_setup_rtfInstructions_primaryButton)
            } else if (isLastStep) {
                stringResource(R.string.troubleshooting_rtfInstructions_step4_nextButton)
            } else {
                stringResource(R.string.generic_button_next)
            },
            modifier = buttonModifier,
            onClick = onClickNext,
        )
        // Back is shown on every step, including the introduction, so the caller decides what
        // going back from the first step means.
        DevialetSecondaryButton(
            text = stringResource(R.string.generic_button_back),
            modifier = buttonModifier,
            onClick = onClickBack,
        )
        // The help button appears only when isLastStep is true, and it routes to
        // onClickCustomerSupport rather than to the next or back callbacks.
        if (isLastStep) {
            DevialetTextButton(
                text = stringResource(R.string.troubleshooting_rtfInstructions_step4_helpButton),
                onClick = onClickCustomerSupport,
            )
        }
    }
}

/**
 * This layout takes no product family, so the introduction is the same for every product.
 */
@Composable
fun FactoryResetIntroduction() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title's own 32dp side padding adds to the column's 32dp, so the text sits 64dp from
        // each edge.
        Text(
            text = stringResource(R.string.troubleshooting_setup_rtfInstructions_title),
            modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 8.dp),
            style = DevialetTheme.typography.headline,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.troubleshooting_setup_rtfInstructions_description),
            modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 24.dp),
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.contentVariant,
            textAlign = TextAlign.Center,
        )
        // The inner column takes the height left after the title and description, and centers the
        // advice rows vertically with 16dp between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // forEachIndexed counts from 0, so index + 1 numbers the badges 1, 2 and 3 in list
            // order.
            listOf(
                stringResource(R.string.troubleshooting_setup_rtfInstructions_text1),
                stringResource(R.string.troubleshooting_setup_rtfInstructions_text2),
                stringResource(R.string.troubleshooting_setup_rtfInstructions_text3),
            ).forEachIndexed { index, value ->
                Advice(value, index + 1)
            }
            // The 40dp top padding adds to the column's 16dp spacing, so the note sits 56dp below
            // the last advice row.
            Text(
                text = stringResource(R.string.troubleshooting_setup_rtfInstructions_note),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws a numbered circular badge beside its text. The row is top-aligned, so text that wraps onto
 * several lines starts level with the badge.
 */
@Composable
private fun Advice(text: String, adviceNumber: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // defaultMinSize keeps the badge at least a 40dp circle, and it grows only if the number
        // needs more room.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 40.dp, minHeight = 40.dp)
                .background(DevialetTheme.colorScheme.neutralHighContrast, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = adviceNumber.toString(),
                color = DevialetTheme.colorScheme.onInverse,
                fontWeight = FontWeight.Bold,
                style = DevialetTheme.typography.body1,
            )
        }
        Text(
            text = text,
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.contentVariant,
        )
    }
}

/**
 * Each lookup on step takes the family, so the same step can show different art and text per
 * family. Each lookup may return null.
 */
@Composable
private fun FactoryResetInstruction(
    family: ProductType.Family,
    step: FactoryResetStep,
) {
    // The scroll state is remembered, so the scroll offset survives recomposition.
    val state = rememberScrollState()

    // verticalScroll comes after the padding and size, so a tall image plus long text scrolls
    // inside the weighted box instead of pushing the buttons off screen.
    Column(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxSize(1.0f)
            .verticalScroll(state),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // When the step has no illustration for this family, no Image is drawn and the text block
        // is the only child.
        step.illustrationRes(family)?.let {
            // A null contentDescription marks the image as decorative. Crop fills the full width
            // and trims whatever overflows.
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing resource becomes an empty string, so the Text is still laid out and its
            // 8dp bottom padding remains. Title and description below behave the same way.
            Text(
                text = step.taglineRes(family)?.let { stringResource(it) } ?: "",
                modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 8.dp),
                style = DevialetTheme.typography.footnote,
                color = DevialetTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
            )
            Text(
                text = step.titleRes(family)?.let { stringResource(it) } ?: "",
                modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 8.dp),
                style = DevialetTheme.typography.headline,
                textAlign = TextAlign.Center,
            )
            Text(
                text = step.descriptionRes(family)?.let { stringResource(it) } ?: "",
                modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 24.dp),
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
