package level.game.level_core.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import level.game.level_core.extensions.bounceClick
import kotlinx.coroutines.launch

/**
 * Back navigation icon button.
 *
 * - 18x18dp icon, no background tile
 * - `bounceClick` press feedback
 * - Click debounce: after a tap the icon stops reacting until the debounce time has
 *   passed, then [onClick] is invoked
 *
 * @param modifier Outer modifier (typically from the toolbar layout).
 * @param debounceMillis Time in milliseconds before [onClick] runs and the icon becomes
 *   clickable again.
 * @param onClick Invoked once the debounce time has passed.
 * @param color Tint of the icon.
 */
@Composable
@JvmName("BackIconButton") // Java restart blocks call it by this name
fun BackIconButton(
	modifier: Modifier = Modifier,
	debounceMillis: Long = 300L,
	onClick: () -> Unit,
	color: Color,
) {
	var isClickable by remember { mutableStateOf(true) }
	val scope = rememberCoroutineScope()

	Icon(
		painter = painterResource(2131230882),
		contentDescription = "navigate_back",
		modifier = modifier
			.size(18.dp)
			.then(
				if (isClickable) {
					// While the debounce runs, the click modifier is removed entirely, so taps
					// during that time do nothing.
					Modifier.bounceClick(
						onClick = {
							scope.launch {
								// This runs in the composition scope. If the button leaves
								// composition before the delay ends, the job is cancelled and
								// onClick never runs.
								isClickable = false
								delay(debounceMillis)
								isClickable = true
								onClick()
							}
						}
					)
				} else {
					Modifier
				}
			),
		tint = color,
	)
}

/**
 * The back button's debounced click as one call (LaunchBackAction runs it): [clickable] goes false,
 * [onClick] runs after [debounceMillis] once [clickable] is true again.
 */
fun launchBackClick(
	scope: kotlinx.coroutines.CoroutineScope,
	debounceMillis: Long,
	onClick: () -> Unit,
	clickable: androidx.compose.runtime.MutableState<Boolean>,
) {
	scope.launch {
		clickable.value = false
		delay(debounceMillis)
		clickable.value = true
		onClick()
	}
}
