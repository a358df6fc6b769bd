package diet.dietai.feature.steps.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.d3
import androidx.compose.material3.i3_2
import androidx.compose.material3.n3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.l_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.AutoResizeText
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.IconTextButton
import diet.dietai.feature.steps.components.LongTermSection
import diet.dietai.feature.steps.components.StepBigIconTitle
import diet.dietai.feature.steps.components.StepTitleSection

@Composable
fun genderStep(
    gender: Gender,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the only weighted child, so it takes all leftover height and pushes the rest of
        // the column toward the bottom.
        Spacer(Modifier.weight(1f))
        // Fixed gap kept above the title even when the weighted spacer gets no height.
        Spacer(Modifier.size(32.dp))
        val titleStyle = MaterialTheme.typography.d
        AutoResizeText(
            text = stringResource(2131887454),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            // Text shrinks down to 12.sp when it does not fit at the style's size
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.d.fontSize),
            style = titleStyle.copy(fontWeight = A_2.d),
        )
        Spacer(Modifier.size(16.dp))
        C5.b_2.a(
            2131820550,
            Modifier.width(240.dp).height(240.dp).scale(1f, 1f),
            1,
        )
        Spacer(Modifier.size(16.dp))
        // The gender's value serves as the image's accessibility description.
        Image(
            painter = painterResource(gender.genderImageLogReady),
            contentDescription = gender.value,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            contentScale = l_2.f,
        )
    }
}

@Composable
fun longTermStep() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and description come from the enum entry, so each step's texts live in one place.
        val stepViewEnum = StepViewEnum.LONG_TERM
        StepTitleSection(
            stepViewEnum.title,
            stepViewEnum.description,
        )
        Spacer(Modifier.size(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            LongTermSection(null)
        }
        Spacer(Modifier.size(4.dp))
    }
}

@Composable
fun nameStep(
    selection_: String,
    onSelected: (String) -> Unit,
) {
    // Prefilled name with the cursor placed at its end
    val textFieldState = remember {
        // Built once per composition, without a key, so later changes to selection_ do not reset
        // the field. The field keeps its own copy from here on. With "Ann", the cursor becomes
        // TextRange(3, 3); an empty name gives the zero range.
        mutableStateOf(
            TextFieldValue(
                text = selection_,
                selection = if (selection_.length == 0) TextRange.Zero
                else TextRange(selection_.length, selection_.length),
            )
        )
    }
    val focusRequester = remember { FocusRequester() }
    // The constant key makes this run once, when the step enters composition, and not again on
    // recomposition. Effects start after composition, so the requester is already attached through
    // the field's modifier.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and title come from the NAME entry instead of being passed in.
        val stepViewEnum = StepViewEnum.NAME
        StepBigIconTitle(
            stepViewEnum.stepBigIcon,
            stepViewEnum.title,
        )
        Spacer(Modifier.size(16.dp))
        // Scrolling keeps the field reachable when this column is shorter than its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            val textFieldModifier = Modifier.focusRequester(focusRequester)
            val value = textFieldState.value
            val keyboardOptions = b0_2.a(2, 0, 118)
            val textStyle = MaterialTheme.typography.h
            val defaultColors = i3_2.c(MaterialTheme.colorScheme, LocalTextSelectionColors.current)
            val colors = d3.a(
                defaultColors,
                MaterialTheme.colorScheme.n,
                MaterialTheme.colorScheme.n,
                null,
                -49,
            )
            n3_2.a(
                value,
                { newValue ->
                    textFieldState.value = newValue
                    // Local state is updated before the callback, so the field shows every
                    // keystroke even if the caller never passes a new value back. The caller gets
                    // every edit, including an empty string.
                    onSelected(newValue.text)
                },
                textFieldModifier,
                false,
                textStyle,
                null,
                keyboardOptions,
                null,
                true,
                0,
                0,
                null,
                colors,
            )
            Spacer(Modifier.size(4.dp))
        }
    }
}

@Composable
fun proceedStep(
    action: () -> Unit,
) {
    // Square whose size comes from the incoming width constraints first, since the second argument
    // is false. The text and button widths are fractions of that square.
    Column(
        modifier = Modifier
            .aspectRatio(1f, false)
            .background(N8.a_2.s, MaterialTheme.shapes.c)
            .padding(0.dp, 24.dp),
        verticalArrangement = j_2.h,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AutoResizeText(
            text = stringResource(2131886731),
            modifier = Modifier.fillMaxWidth(0.7f),
            color = N8.a_2.t_2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h,
        )
        // Narrower than the title above, at 60% against 70% of the square's width.
        AutoResizeText(
            text = stringResource(2131886732),
            modifier = Modifier.fillMaxWidth(0.6f),
            color = N8.a_2.t_2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k,
        )
        IconTextButton(
            text = stringResource(2131887343),
            modifier = Modifier.fillMaxWidth(0.7f),
            icon = 2131231187,
            onClick = action,
        )
    }
}

@Composable
fun notificationsStep() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepViewEnum = StepViewEnum.NOTIFICATIONS
        StepTitleSection(
            stepViewEnum.title,
            stepViewEnum.description,
        )
    }
}
