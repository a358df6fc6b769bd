package diet.dietai.feature.steps.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.LabeledTextField
import diet.dietai.feature.steps.components.IconCaption
import diet.dietai.feature.steps.components.IconCaptionLarge
import diet.dietai.feature.steps.components.LabelledValue

@Composable
fun EventStep(selection_: SpecificEventsEnum, map_: Map<SpecificEventsEnum, String>, onFreeTextEdited: (SpecificEventsEnum, String) -> Unit, onSelected: (SpecificEventsEnum) -> Unit) {
    // Seeded only on first composition because remember has no key, so a later change to
    // selection_ from the caller is not picked up while this stays on screen. Only a tap here
    // moves the highlight.
    var localSelectedEvent by remember { mutableStateOf(selection_) }
    // Seeded once like the selection above. After that this local copy, not map_, supplies the
    // text shown in each field.
    var localEventsDescription by remember { mutableStateOf(map_) }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val stepView = StepViewEnum.EVENT
        IconCaption(stepView.stepBigIcon, stepView.title)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // One row per enum entry, in declaration order. Entries without hasFreeText get a null
            // text callback and no placeholder, so they act as select-only rows.
            SpecificEventsEnum.entries.forEach { event ->
                LabeledTextField(
                    label = stringResource(event.text),
                    isSelected = localSelectedEvent == event,
                    prefix = stringResource(event.emoji),
                    onTextChange = if (event.hasFreeText) {
                        {
                            onFreeTextEdited(event, it)
                            // mapValues never adds keys, so an edited text is kept only for an
                            // event that map_ already contained. An event missing from the map
                            // keeps showing no text, even though the callback above still receives
                            // the edit.
                            localEventsDescription = localEventsDescription.mapValues { (key, value) -> if (key == event) it else value }
                        }
                    } else null,
                    placeholder = if (event.hasFreeText) stringResource(2131886388) else null,
                    text = localEventsDescription[event],
                    onClick = {
                        localSelectedEvent = event
                        onSelected(event)
                    }

                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }

}

@Composable
fun ExtraStep(selection_: StepExtraDetail, gender: Gender, onSelected: (StepExtraDetail) -> Unit) {
    // Seeded once from selection_ and not re-read on later compositions.
    var localSelectedExtraContent by remember { mutableStateOf(selection_) }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val stepView = StepViewEnum.EXTRA
        IconCaptionLarge(stepView.stepBigIcon, stepView.title)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // Every entry is listed. At most one is highlighted, the one equal to the last tapped
            // entry.
            StepExtraDetail.entries.forEach { extraDetail ->
                LabeledTextField(
                    label = stringResource(extraDetail.text),
                    bigLabel = gender.getStepExtraDetail(extraDetail),
                    isSelected = localSelectedExtraContent == extraDetail,
                    onClick = {
                        onSelected(extraDetail)
                        localSelectedExtraContent = extraDetail
                    }

                )
            }

        }
        Spacer(Modifier.height(4.dp))
    }
}

@Composable
fun ExtraSecondStep(selection_: String, onSelected: (String) -> Unit) {
    // A TextFieldValue is held rather than a String so the cursor position set by a chip tap
    // survives.
    var localSelectedAbout by remember { mutableStateOf(TextFieldValue(selection_)) }
    val placeholderText = stringResource(2131887431)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        LabelledValue(StepViewEnum.EXTRA_SECOND.title, 0)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            Column(Modifier.fillMaxWidth()) {
                // Remembered so the shuffled order stays fixed across recompositions, such as one
                // per keystroke, instead of reshuffling each time.
                var optionsList by remember { mutableStateOf<List<String>>(emptyList()) }
                // Suggestions are built once and shown in random order
                if (optionsList.isEmpty()) {
                    optionsList = listOf(
                        stringResource(2131887432),
                        stringResource(2131887436),
                        stringResource(2131887437),
                        stringResource(2131887438),
                        stringResource(2131887439),
                        stringResource(2131887440),
                        stringResource(2131887441),
                        stringResource(2131887442),
                        stringResource(2131887443),
                        stringResource(2131887433),
                        stringResource(2131887434),
                        stringResource(2131887435)
                    ).shuffled()
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip tap replaces the whole text and puts the cursor after its last
                    // character. A 10-character option gets TextRange(10).
                    items(optionsList) { option ->
                        SuggestionChip(
                            onClick = {
                                onSelected(option)
                                localSelectedAbout = TextFieldValue(option, TextRange(option.length))
                            },
                            label = { Text(option) }
                        )
                    }
                }
                Spacer(Modifier.size(8.dp))
                Column(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                        .padding(8.dp)
                ) {
                    // minLines and maxLines are both 3, which gives a fixed three-line height.
                    // Every change, including clearing the field, is reported upward as plain
                    // text.
                    BasicTextField(
                        localSelectedAbout,
                        onValueChange = {
                            onSelected(it.text)
                            localSelectedAbout = it
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.None
                        ),
                        maxLines = 3,
                        minLines = 3,
                        decorationBox = { innerTextField ->
                            Box {
                                // The placeholder shows only while the text is empty and
                                // disappears with the first character typed or a chip tap.
                                if (localSelectedAbout.text.isEmpty()) {
                                    Text(placeholderText)
                                }
                                innerTextField()
                            }
                        }
                    )
                }
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}
