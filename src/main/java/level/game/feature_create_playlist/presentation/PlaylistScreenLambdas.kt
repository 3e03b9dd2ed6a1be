/*
 * Holds three-argument lambda bodies for the playlist screens and the two composables they draw.
 * invoke casts the two captures and three arguments according to caseIndex. Case 0 draws the intro
 * text and the Sleep/Music tabs, case 1 draws the playlist-name editor, and any other value logs a
 * page visit and opens one playlist. Tab selection lives in a MutableIntState the caller owns, so
 * the selected tab belongs to the caller, not to this lambda.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import level.game.feature_create_playlist.presentation.components.CreatePlaylistTextField
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import unnamed.EventForwardingCallback

// Lazy item and navigation lambdas of the playlist screens; caseIndex selects the body.
class PlaylistScreenLambdas(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Builds the navigation case and stores navController in the first slot and eventHelper in the
     * second; the default branch reads them back in that order.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController) : this(2, navController, eventHelper)

    /**
     * In cases 0 and 1 the arguments are a LazyItemScope, a Composer and a changed Int. In the
     * navigation case they are the playlist id, its name and its index.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (caseIndex) {
            0 -> main(
                firstCapture as MutableIntState,
                secondCapture as EventHelper,
                arg1 as LazyItemScope,
                arg2 as Composer,
                arg3 as Int,
            )
            1 -> main(
                firstCapture as UserPlaylistScreenState,
                secondCapture as (UserPlaylistScreenEvent) -> Unit,
                arg1 as LazyItemScope,
                arg2 as Composer,
                arg3 as Int,
            )
            else -> main(
                secondCapture as EventHelper,
                firstCapture as NavHostController,
                arg1 as String,
                arg2 as String,
                arg3 as Int,
            )
        }
    }

    /**
     * The page visit is logged with the playlist name before navigating.
     */
    private fun main(eventHelper: EventHelper, navController: NavHostController, id: String, name: String, index: Int) {
        eventHelper.pageVisitEvent("User Playlist Screen", "Playlist List Screen", name)

        // The index goes into the route as text, so index 3 becomes "3", and the third route
        // argument is always false.
        navController.safeNavigate(
            Screens.UserPlaylistScreen(id, index.toString(), false)
        )
    }

    /**
     * Draws PlaylistIntroTabs with the composer handed to invoke, using the selection state and
     * event helper taken from the captures.
     */
    private fun main(selectedTabIndex: MutableIntState, eventHelper: EventHelper, scope: LazyItemScope, composer: Composer, changed: Int) {
        composeWith(composer) { PlaylistIntroTabs(selectedTabIndex, eventHelper) }
    }

    /**
     * Case 1: the "Edit Playlist" title and a text field showing state.editablePlaylistName.
     */
    private fun main(state: UserPlaylistScreenState, onNameChange: (UserPlaylistScreenEvent) -> Unit, scope: LazyItemScope, composer: Composer, changed: Int) {
        // Hands the captured state and handler to EditPlaylistNameField, drawn against the
        // composer passed to invoke.
        composeWith(composer) { EditPlaylistNameField(state, onNameChange) }
    }

    // Runs composable content against the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** Intro text, then the Sleep / Music tab row (selection in [selectedTabIndex]) with a divider. */
@Composable
internal fun PlaylistIntroTabs(selectedTabIndex: MutableIntState, eventHelper: EventHelper) {
    // The text fills the width inside 20dp of horizontal padding and uses the theme's onSurface
    // color.
    Text(
        text = "Create and organize playlists with your favorite sleep and music tracks",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = LevelTheme.colors.onSurface,
        fontSize = 20.sp,
        style = bodySmall
    )
    SmallSpacer()

    // Tab row with the "Sleep" and "Music" tabs
    val tabTitles = listOf("Sleep", "Music")
    // Both the selected tab and the indicator position read selectedTabIndex.intValue, so writing
    // the state moves both. Index 0 is Sleep and index 1 is Music. The default divider is replaced
    // by an empty one, and the Box below draws its own.
    TabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = Modifier.fillMaxWidth(),
        containerColor = LevelTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
                color = LevelTheme.colors.primary
            )
        },
        divider = {},
    ) {
        // A tap sends the tab title as the button event before updating the selection. For
        // example, tapping Music sends "Music" and then sets the index to 1.
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = selectedTabIndex.intValue == index,
                onClick = {
                    eventHelper.buttonClickedEvent(title, "Playlist List Screen")
                    selectedTabIndex.intValue = index
                },
                text = { Text(text = title, style = bodySmall) },
                selectedContentColor = LevelTheme.colors.primary,
                unselectedContentColor = LevelTheme.colors.onSurface
            )
        }
    }

    // Divider under the tab row
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .offset(y = (-1.5).dp)
            .background(LevelTheme.colors.background, RectangleShape)
    )

    // The tall spacer comes after the custom divider box, which is 2dp high and shifted up 1.5dp.
    TallSpacer()
}

/** The "Edit Playlist" title and the name field. */
@Composable
internal fun EditPlaylistNameField(state: UserPlaylistScreenState, onNameChange: (UserPlaylistScreenEvent) -> Unit) {
    // The column stretches to full width, so the title and field stack left-aligned across it.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "Edit Playlist",
            color = LevelTheme.colors.primary,
            style = bodySmall.copy(fontSize = 18.sp)
        )
        MediumSpacer()
        // The field is always enabled and shows state.editablePlaylistName, so its text changes
        // only through what onValueChange sends back into the state.
        CreatePlaylistTextField(
            text = state.editablePlaylistName,
            enabled = true,
            onValueChange = remember(onNameChange) {
                // Trims leading blanks, drops names of 30 or more characters and sends the rest as
                // OnPlaylistNameChanged.
                val forward = EventForwardingCallback(13) { onNameChange(it as UserPlaylistScreenEvent) }
                // Wraps the forwarding callback in a (String) -> Unit lambda. remember is keyed on
                // onNameChange, so the same instance is reused across recompositions until the
                // handler changes.
                val callback: (String) -> Unit = { forward(it) }
                callback
            }
        )
    }
}
