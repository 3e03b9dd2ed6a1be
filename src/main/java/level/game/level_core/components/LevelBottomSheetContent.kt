package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A modal bottom sheet holding a title row over caller content; dismissing it (drag down, back,
 * tap outside) calls onDismissRequest. bottomPadding is the gap under the content in dp.
 */
@Composable
fun LevelBottomSheet(
    backgroundColor: Color,
    title: @Composable () -> Unit,
    contentColor: Color,
    containerColor: Color,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    bottomPadding: Int = 0,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = containerColor,
        contentColor = contentColor,
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            ProvideTextStyle(MaterialTheme.typography.titleLarge) { title() }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(bottom = bottomPadding.dp)
        ) {
            content()
        }
    }
}
