/*
 * Shows a full-screen form for naming a playlist: a logo header, a prompt, a text field that takes
 * focus on first composition, and Cancel and Create buttons, with a back icon layered at the top
 * left. The screen keeps no text state of its own. The current text arrives as
 * annotatedStringTitle and every edit goes out through onKeepKidAppropriateChange, so the caller
 * must feed the new value back in for the field to change. shouldKeepKidAppropriate enables or
 * disables both the field and the Create button. Both button handlers log a click through
 * eventHelper, labelled "Playlist Name Screen" with isDevice, before running their callback.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_create_playlist.presentation.components.CreatePlaylistTextField
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.FieldSpacer
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelLogoHeader
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.buttonStyle
import level.game.level_resources.theme.titleStyle
import unnamed.LocalLevelContext

@Composable
fun SetPlaylistName(shouldKeepKidAppropriate: Boolean,
                    annotatedStringTitle: String,
                    modifier: Modifier = Modifier,
                    annotatedStringDescription: String = "",
                    onKeepKidAppropriateChange: (String) -> Unit,
                    onAnnotatedStringTitleChange: (String) -> Unit,
                    onBack: () -> Unit,
                    isDevice: String,
                    eventHelper: EventHelper
) {
    // Remembered so that the same requester instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only once, when the screen first enters composition,
    // and not on every recomposition.
    LaunchedEffect(Unit) {
        try {
            // Compose throws if the requester is not yet attached to a focusable node; the catch
            // stops that from crashing the screen.
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // On failure the stack trace is only printed and the field simply stays unfocused.
            e.printStackTrace()
        }
    }
    val context = LocalContext.current
    // Derived from the screen height and used as the logo header's banner height.
    val headerPadding = getHeaderHeight(LocalLevelContext.current.screenHeight)

    // A Box is used so the back icon can sit on top of the column, aligned to the top-start
    // corner.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(LevelTheme.colors.background, RectangleShape),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    // Device type "3" shows a different logo
                    val imageId = if(isDevice == "3") R.drawable.brand else R.drawable.level_game_logo
                    LevelLogoHeader(
                        imageId = imageId,
                        color = LevelTheme.colors.background,
                        bannerHeight = headerPadding,
                        banner = annotatedStringDescription)
                    ItemSpacer()
                    HeaderSpacer()
                    Text(
                        text = "Give your playlist a name",
                        color = LevelTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = titleStyle.copy(
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(2131296273))
                        )
                    )
                    ItemSpacer()
                    CreatePlaylistTextField(
                        modifier = Modifier.focusRequester(focusRequester = focusRequester),
                        text = annotatedStringTitle,
                        enabled = shouldKeepKidAppropriate,
                        onValueChange = {
                            onKeepKidAppropriateChange(it)
                        }
                    )
                    FieldSpacer()
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                    ) {
                        // The row is centred inside a full-width box, with a 30dp gap between the
                        // two 140dp buttons.
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center),
                            horizontalArrangement = Arrangement.spacedBy(30.dp),
                        ) {
                            // Cancel logs its click before calling onBack, whereas the back icon
                            // below calls onBack directly with no event.
                            LevelButton(
                                modifier = Modifier
                                    .width(140.dp),
                                onClick = {
                                    eventHelper.buttonClickedEvent("Cancel", "Playlist Name Screen", isDevice)
                                    onBack()
                                },
                                backgroundColor = LevelTheme.colors.background,
                                text = "Cancel",
                                textColor = LevelTheme.colors.textPrimary,
                                textStyle = buttonStyle,
                                borderStroke = BorderStroke(1.dp, LevelBrand.primary),
                            )
                            // Enabled only while shouldKeepKidAppropriate is true; the border
                            // turns gray when it is false so the disabled state is visible.
                            LevelButton(
                                modifier = Modifier
                                    .width(140.dp),
                                onClick = {
                                    if(annotatedStringTitle.isNotBlank()) {
                                        // For a non-blank name such as "Morning Run", the event
                                        // carries the name under "playlistName", and the same
                                        // string is then handed to onAnnotatedStringTitleChange.
                                        eventHelper.buttonClickedEvent("Create", "Playlist Name Screen", isDevice, mapOf("playlistName" to annotatedStringTitle))
                                        onAnnotatedStringTitleChange(annotatedStringTitle)
                                    } else {
                                        // A blank name such as "   " re-sends the unchanged text
                                        // through the edit callback and logs the click without a
                                        // name; onAnnotatedStringTitleChange is not called.
                                        onKeepKidAppropriateChange(annotatedStringTitle)
                                        eventHelper.buttonClickedEvent("Create", "Playlist Name Screen", isDevice)
                                    }
                                },
                                backgroundColor = LevelBrand.primary,
                                text = "Create",
                                enabled = shouldKeepKidAppropriate,
                                textStyle = buttonStyle,
                                borderStroke = BorderStroke(1.dp,
                                    if (shouldKeepKidAppropriate) LevelBrand.primary else Color.Gray
                                ),
                            )
                        }
                    }
                }
            )
            BackIconButton(modifier = Modifier
                .align(Alignment.TopStart)
                .safeDrawingPadding()
                .padding(start = 20.dp, top = 22.dp, end = 5.dp),
                onClick = onBack,
                color = Color.White
            )
        }
    )
}
