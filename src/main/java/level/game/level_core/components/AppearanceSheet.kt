package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.Accent
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.LabelTextStyle

/**
 * Theme picker bottom sheet. The save action is only enabled while the pending theme
 * differs from the saved one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceBottomSheet(
	savedTheme: String,
	pendingTheme: String,
	typography: Typography,
	onThemeSelected: (String) -> Unit,
	onSave: () -> Unit,
	onDismiss: () -> Unit,
) {
	val colors = LevelTheme.colors
	// The sheet opens fully expanded and never rests at a half-height stop.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// Plain string equality, so any difference in the theme name, even in case, counts as a
	// change.
	val isChanged = pendingTheme != savedTheme

	ModalBottomSheet(
		onDismissRequest = onDismiss,
		sheetState = sheetState,
		shape = RoundedCornerShape(
			topStart = 24.dp,
			topEnd = 24.dp,
			bottomStart = 0.dp,
			bottomEnd = 0.dp,
		),
		containerColor = colors.background,
	) {
		// Save is enabled only while the pending theme differs from the saved one.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 20.dp, end = 20.dp, bottom = 30.dp),
			verticalArrangement = Arrangement.spacedBy(20.dp),
		) {
			Text(text = "Appearance", color = colors.onSurface, style = typography.titleLarge)
			Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
				ThemeOptionButton(Modifier.weight(1f), "Light", R.drawable.ic_theme_light, pendingTheme == "light") {
					onThemeSelected("light")
				}
				ThemeOptionButton(Modifier.weight(1f), "Dark", R.drawable.ic_theme_dark, pendingTheme != "light") {
					onThemeSelected("dark")
				}
			}
			LevelButton(
				modifier = Modifier.fillMaxWidth(),
				onClick = { if (isChanged) onSave() },
				color = if (isChanged) Accent else colors.surface,
				text = "Save",
			)
		}
	}
}

/**
 * One theme option card inside the theme picker.
 *
 * Layered visual:
 * - Outer card, 300dp high, rounded 25dp. Background = surface, or the accent color when
 *   selected, plus a 3dp accent border for the selected state.
 * - Inner 250dp high panel at the top, rounded 25dp, holding the preview image.
 * - Label at the bottom, white when selected.
 *
 * @param modifier Layout modifier from the caller.
 * @param label Caption of the option, also used for the preview's content description.
 * @param imageRes Drawable resource of the preview image.
 * @param selected Whether this option is the currently-selected (pending) theme.
 * @param onClick Fires when the user taps the card.
 */
@Composable
fun ThemeOptionButton(
	modifier: Modifier,
	label: String,
	imageRes: Int,
	selected: Boolean,
	onClick: () -> Unit,
) {
	val colors = LevelTheme.colors
	// One shape is shared by clip, background and border so their rounded corners line up.
	val shape = RoundedCornerShape(25.dp)

	Box(
		modifier = modifier
			.height(300.dp)
			.clip(shape)
			.background(if (selected) Accent else colors.surface, shape)
			.border(
				width = if (selected) 3.dp else 0.dp,
				color = if (selected) Accent else Color.Unspecified,
				shape = shape,
			)
			.clickable(onClick = onClick),
	) {
		// The selected border is 3dp wide and drawn inside the card, so a 2dp inset lets the panel
		// overlap it by 1dp. Unselected cards have no border and use a 3dp inset.
		val previewPadding = if (selected) 2.dp else 3.dp
		Box(
			modifier = Modifier
				.align(Alignment.TopCenter)
				.fillMaxWidth()
				.height(250.dp)
				.padding(start = previewPadding, top = previewPadding, end = previewPadding)
				.clip(shape)
				.background(colors.background, shape),
		) {
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 10.dp, top = 10.dp, end = 10.dp),
			) {
				// At 370dp the image is taller than the 250dp panel less its 10dp top padding. It
				// is cropped from the top, so only its upper part stays visible.
				Image(
					painter = painterResource(id = imageRes),
					contentDescription = "$label theme preview",
					modifier = Modifier
						.align(Alignment.TopCenter)
						.fillMaxWidth()
						.height(370.dp),
					alignment = Alignment.TopCenter,
					contentScale = ContentScale.Crop,
				)
			}
		}

		Text(
			text = label,
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.padding(bottom = 15.dp),
			color = if (selected) Color.White else colors.onSurface,
			style = LabelTextStyle,
		)
	}
}
