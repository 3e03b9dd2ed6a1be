/*
 * Builds the hall of fame main screen in Compose from a HallOfFameState and plain callbacks.
 * HallOfFameMainScreen asks for the data once, then hands the state, the callbacks and a
 * composition-bound coroutine scope to HallOfFameBoxContent inside a BoxWithConstraints.
 * HallOfFameHeader shows the title, the user's picture and streakHeader. HallOfFameTopSection
 * turns each streak range in state.data into a coloured card, and a tap on a card passes its
 * colours, bounds and badge up through onEntryClick. hallOfFameEffect scrolls to the range cards
 * once loading has finished, when the caller's flag asks for it.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelContext
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.shinyTextStyle
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * The hall of fame main screen: the user's streak, then one card per streak range (its badge, the
 * range and its first users); a card opens that range's list. Loads the ranges when it opens.
 * isVisible (the route's scroll-to-rank flag) scrolls to the ranges once they are loaded.
 */
@Composable
fun HallOfFameMainScreen(
    isVisible: Boolean,
    onBackClick: () -> Unit,
    onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    onEntrySelect: (Any?) -> Unit,
    state: HallOfFameState,
    onEntryAction: (Any?, Any?) -> Unit,
    currentUserId: String,
) {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once each time the screen enters composition and not on
    // recomposition, so state changes that redraw the screen do not repeat the load.
    LaunchedEffect(Unit) {
        // The load request goes out through onEntrySelect, the same callback that is handed to
        // HallOfFameBoxContent below.
        onEntrySelect(HallOfFameEvents.LoadData(context))
    }
    val levelContext = LocalLevelContext.current
    // This scope is cancelled when the screen leaves composition, so any work launched on it stops
    // with the screen.
    val coroutineScope = rememberCoroutineScope()
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // HallOfFameBoxContent returns a function of the box scope; invoking it with this gives
        // the content the box's measured constraints.
        HallOfFameBoxContent(
            state,
            levelContext,
            isVisible,
            coroutineScope,
            colors,
            onBackClick,
            onEntryClick,
            onEntryAction,
            onEntrySelect,
            typography,
            currentUserId
        ).invoke(this)
    }
}

/**
 * After a load, with scroll-to-rank set, brings the range cards (the list's second item) into
 * view.
 */
internal fun hallOfFameEffect(
    levelContext: LevelContext,
    state: HallOfFameState,
    isSelected: Boolean,
    scope: CoroutineScope,
    input: LazyListState
) {
    // The scroll waits until loading has finished and at least one range exists. Each call that
    // passes these checks launches a new animated scroll, so how often it fires depends on when
    // the caller invokes it.
    if (isSelected && !state.isLoading && state.data.isNotEmpty()) {
        scope.launch { input.animateScrollToItem(1) }
    }
}

/** The user's current streak in days. */
@Composable
fun streakHeader(maxWidth: Dp, typographyStyles: Typography, userStreak: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$userStreak",
            color = LevelBrand.brandColor,
            style = shinyTextStyle
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = if (userStreak == 1) "day streak" else "days streak",
            color = Color.White,
            style = bodyMedium
        )
    }
}

/** The main screen's header: the hall of fame title with the user's picture and streak. */
@Composable
fun HallOfFameHeader(itemWidth: Dp, typography: Typography, state: HallOfFameState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The trophy image scales with the given width, e.g. an itemWidth of 200 dp gives a 120 dp
        // circle.
        Image(
            painter = painterResource(id = R.drawable.glass),
            contentDescription = "Hall of Fame",
            modifier = Modifier.size(itemWidth * 0.6f).clip(CircleShape)
        )
        Text(text = "Hall of Fame", color = Color.White, style = shinyTextStyle)
        Spacer(Modifier.height(10.dp))
        // The avatar is skipped while the image URL is empty, so the streak follows the title
        // directly.
        if (state.userImageUrl.isNotEmpty()) {
            loadImageForThisUrl(
                url = state.userImageUrl,
                modifier = Modifier.clip(CircleShape),
                width = 48.dp,
                height = 48.dp
            )
        }
        streakHeader(itemWidth, typography, state.userStreak)
    }
}

/**
 * One card per streak range, in the order the ranges came. A card shows the range's badge, its
 * bounds and its first users; tapping it calls onEntryClick(first colour, second colour, start,
 * end, badge), the arguments of the range list route.
 */
@Composable
fun HallOfFameTopSection(
    state: HallOfFameState,
    itemHeight: Dp,
    itemWidth1: Dp,
    itemSpacing: Dp,
    onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    onEntryAction: (Any?, Any?) -> Unit,
    onEntrySelect: (Any?) -> Unit,
    typography: Typography,
    currentUserId: String,
) {
    // Six brand colours cycle over the cards, so a seventh range or later reuses them from the
    // start.
    val palette = listOf(
        LevelBrand.brandColor1, LevelBrand.brandColor2, LevelBrand.brandColor3,
        LevelBrand.brandColor4, LevelBrand.brandColor5, LevelBrand.brandColor6
    )
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        state.data.entries.forEachIndexed { index, (range, users) ->
            val primary = palette[index % palette.size]
            val secondary = palette[(index + 1) % palette.size]
            // The badge comes from the range's first user. A range with no users gets an empty
            // badge, and that empty string is also what a tap on the card passes on.
            val badge = users.firstOrNull()?.badge ?: ""
            // Clip comes before background and clickable, so both the gradient and the tap ripple
            // keep the rounded corners. Padding comes last, so the content sits inside the
            // tappable area. The gradient runs from the secondary colour on the left to the
            // primary on the right.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(listOf(secondary, primary)))
                    .clickable {
                        // Colours are converted to ARGB Ints with toArgb, so the receiver gets
                        // plain numbers rather than Compose Color values.
                        onEntryClick(primary.toArgb(), secondary.toArgb(), range.first, range.second, badge)
                    }
                    .padding(15.dp)
            ) {
                Text(text = badge, color = Color.White, style = titleMedium)
                Text(
                    text = "${range.first} - ${range.second} days",
                    color = Color.White,
                    style = bodyMedium
                )
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // At most five avatars are shown, while the member count below uses the full
                    // list: a range of 12 users shows five faces and "12 members".
                    users.take(5).forEach { user ->
                        loadImageForThisUrl(
                            url = user.imageUrl,
                            modifier = Modifier.clip(CircleShape),
                            width = itemHeight * 0.3f,
                            height = itemHeight * 0.3f
                        )
                    }
                }
                Text(
                    text = "${users.size} members",
                    color = Color.White,
                    style = bodyMedium
                )
            }
        }
    }
}

/** Space after the range cards. */
@Composable
fun HallOfFameFooter(typography: Typography) {
    Spacer(Modifier.height(20.dp))
}

/** Room below the last card so it can scroll clear of the bottom bar. */
@Composable
fun HallOfFameBottomSpacer() {
    Spacer(Modifier.height(100.dp))
}
