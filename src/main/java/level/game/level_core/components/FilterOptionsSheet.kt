package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.data.FilterResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The sheet of one filter (filterSetState: its title and options): one row per option, the
 * option named title marked as chosen. A tap hands the option's name to optionSelectedEvent;
 * "Reset" (left out when notRequired) hands it an empty name. Dismissing calls stateReset.
 */
@Composable
fun FilterBottomSheet(
    title: String,
    filterSetState: FilterResponse,
    stateReset: () -> Unit,
    optionSelectedEvent: (String) -> Unit,
    notRequired: Boolean,
) {
    ModalBottomSheet(onDismissRequest = stateReset, containerColor = LevelTheme.colors.surface) {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = filterSetState.title,
                    style = MaterialTheme.typography.titleMedium,
                    color = LevelTheme.colors.onSurface,
                    modifier = Modifier.weight(1f)
                )
                if (!notRequired) {
                    TextButton(onClick = { optionSelectedEvent("") }) {
                        Text(text = "Reset", color = LevelBrand.primary)
                    }
                }
            }
            filterSetState.data.forEach { option ->
                val isSelected = option.name == title
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { optionSelectedEvent(option.name) }
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = { optionSelectedEvent(option.name) },
                        colors = RadioButtonDefaults.colors(selectedColor = LevelBrand.primary)
                    )
                    Text(text = option.name, color = LevelTheme.colors.onSurface, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
