/*
 * Renders one screen of a setup troubleshooting flow for a given product family and step. The
 * public composable splits the screen into a weighted content area and a button stack: the area
 * shows either a fixed introduction or per-step instruction content, and the stack holds next,
 * back and, on the last step, a customer-support button. Instruction content asks the step for
 * illustration and string resource ids keyed by the product family, and tolerates any of them
 * being null. The three callbacks are only forwarded to buttons, so which step comes next is
 * decided by the caller.
 */
package io.zalvaro.blaze.setup.common.screens.troubleshoot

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
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType.Family

/**
 * Each pair from the preview parameter provider renders one preview; isLastStep is fixed to true,
 * so the help button shows in every preview, and the next label is the last-step one for every
 * step except Introduction.
 */
@Composable
private fun PreviewSetupTroubleshootScreen(
    @PreviewParameter(SetupTroubleshootInstructionPreviewParameters::class) pair: Pair<Family, SetupTroubleshootStep>,
) {
    SetupTroubleshootInstruction(
        productFamily = pair.first,
        step = pair.second,
        isLastStep = true,
        onClickBack = { },
        onClickNext = { },
        onClickCustomerSupport = { },
    )
}

@Composable
internal fun SetupTroubleshootInstruction(
    productFamily: Family,
    step: SetupTroubleshootStep,
    isLastStep: Boolean,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
    onClickCustomerSupport: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all height left after the buttons are measured, which keeps
        // the buttons pinned to the bottom however tall the step content is.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Introduction has its own layout; every other step goes to the two-argument overload
            // below, chosen by its parameter list, so this is not a recursive call.
            when (step) {
                SetupTroubleshootStep.Introduction ->
                    SetupTroubleshootIntroduction()

                else ->
                    SetupTroubleshootInstruction(productFamily, step)
            }
        }

        // One modifier value is shared by the primary and secondary buttons so they get the same
        // full width, 16dp side insets and 8dp gap below each.
        val modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
        // The Introduction check comes first, so an Introduction step that is also the last step
        // still gets the introduction label rather than the last-step label.
        val nextButtonText =
            when {
                step == SetupTroubleshootStep.Introduction -> stringResource(id = R.string.troubleshooting_setup_rtfInstructions_primaryButton)
                isLastStep -> stringResource(id = R.string.troubleshooting_rtfInstructions_step4_nextButton)
                else -> stringResource(id = R.string.troubleshooting_rtfInstructions_step_nextButton)
            }

        DevialetPrimaryButton(
            text = nextButtonText,
            modifier = modifier,
            onClick = onClickNext,
        )

        DevialetSecondaryButton(
            text = stringResource(id = R.string.troubleshooting_rtfInstructions_step_backButton),
            modifier = modifier,
            onClick = onClickBack,
        )

        // The help button exists only on the last step and gets no modifier, so it sizes to its
        // text and sits centered by the column's alignment.
        if (isLastStep) {
            DevialetTextButton(
                text = stringResource(id = R.string.troubleshooting_rtfInstructions_step4_helpButton),
                onClick = onClickCustomerSupport,
            )
        }
    }
}

@Composable
internal fun SetupTroubleshootIntroduction() {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.troubleshooting_setup_rtfInstructions_title),
            modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.headline,
        )

        Text(
            text = stringResource(id = R.string.troubleshooting_setup_rtfInstructions_description),
            modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .padding(bottom = 24.dp),
            color = DevialetTheme.colorScheme.contentVariant,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.body2,
        )
        // This inner column takes the height left after the title and description, and spacedBy
        // with CenterVertically centers the advice rows and note as one group with 16dp between
        // items.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // forEachIndexed starts at 0, so index + 1 numbers the three badges 1, 2 and 3.
            listOf(
                stringResource(id = R.string.troubleshooting_setup_rtfInstructions_text1),
                stringResource(id = R.string.troubleshooting_setup_rtfInstructions_text2),
                stringResource(id = R.string.troubleshooting_setup_rtfInstructions_text3),
            ).forEachIndexed { index, text ->
                Advice(text, index + 1)
            }

            // The 40dp top padding is added on top of the column's 16dp spacing, pushing the note
            // further below the last advice row.
            Text(
                text = stringResource(id = R.string.troubleshooting_setup_rtfInstructions_note),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }
    }
}

/**
 * Draws one numbered advice row: a filled circular badge holding the number, followed by the
 * advice text, both aligned to the top so multi-line text starts level with the badge.
 */
@Composable
private fun Advice(
    text: String,
    adviceNumber: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // defaultMinSize comes before background, so the circle is painted over at least 40 by
        // 40dp; content larger than that would widen the box and the same shape is painted over
        // the larger area.
        Box(
            modifier =
            Modifier.defaultMinSize(minWidth = 40.dp, minHeight = 40.dp).background(
                DevialetTheme.colorScheme.neutralHighContrast,
                CircleShape,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "$adviceNumber",
                color = DevialetTheme.colorScheme.onInverse,
                fontWeight = FontWeight.Bold,
                style = DevialetTheme.typography.body1,
            )
        }
        Text(
            text = text,
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
        )
    }
}

@Composable
internal fun SetupTroubleshootInstruction(
    productFamily: Family,
    step: SetupTroubleshootStep,
) {
    // The scroll state is remembered across recompositions, so recomposing the same step keeps its
    // scroll offset.
    val scrollState = rememberScrollState()
    // verticalScroll lets tall content (illustration plus texts) scroll inside the weighted box
    // instead of being clipped or pushing the buttons off screen.
    Column(
        modifier =
        Modifier
            .padding(vertical = 24.dp)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the step has no illustration for this family the Image is skipped entirely;
        // otherwise Crop fills the full width and trims whatever overflows, centered.
        step.illustrationRes(productFamily)?.let { illustrationRes ->
            Image(
                painter = painterResource(id = illustrationRes),
                contentDescription = null,
                modifier =
                Modifier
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
            // A missing tagline becomes an empty string rather than removing the Text, so its 8dp
            // bottom padding still keeps the title at the same offset.
            val tagline = step.taglineRes(productFamily)?.let { stringResource(id = it) } ?: ""
            Text(
                text = tagline,
                modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 8.dp),
                color = DevialetTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.footnote,
            )

            // Same null handling as the tagline: a missing title renders as empty headline text.
            val title = step.titleRes(productFamily)?.let { stringResource(id = it) } ?: ""
            Text(
                text = title,
                modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 8.dp),

                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.headline,
            )
            // A missing description also falls back to empty text, keeping the 24dp bottom padding
            // under the title block.
            val description =
                step.descriptionRes(productFamily)?.let { stringResource(id = it) } ?: ""
            Text(
                text = description,
                modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 24.dp),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }
    }
}
