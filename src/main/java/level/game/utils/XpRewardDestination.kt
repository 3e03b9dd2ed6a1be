/*
 * Shows the XP reward screen of the Screens.XpRewardScreen route. The route's XP and bonus XP are
 * added into one total, which the scratch card reveals and the Continue handler receives. A local
 * flag switches the heading once the card is scratched. Each button's click is a handler object
 * built from the navigation controller, the LevelContext and the event helper.
 */
package level.game.utils

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.level_core.components.LevelButton
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.XpRewardScratchCard
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/** One-colour picture for the scratch card's layers. */
private fun plainImage(color: Color) = ImageBitmap(1, 1).also { Canvas(it).drawRect(0f, 0f, 1f, 1f, Paint().apply { this.color = color }) }

/**
 * XP reward (Screens.XpRewardScreen): the scratch card of the XP and bonus won; Continue saves the reward
 * (XpRewardContinueHandler), the other buttons open the shop, leagues and activity (XpRewardNavigation).
 * The view model is the activity's, so the save outlives the screen.
 */
@Composable
fun XpRewardDestination(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    // Keyed on the entry, so the route is decoded once per back stack entry, not on every
    // recomposition.
    val route = remember(entry) { entry.toRoute<Screens.XpRewardScreen>() }
    val levelContext = LocalLevelContext.current
    // The local context must be the ComponentActivity, whose view model store then owns this view
    // model.
    val viewModel = hiltViewModel<PostActivityViewModel>(LocalContext.current as ComponentActivity)
    // Read only inside the Continue click, so the handler gets the state current at that moment.
    val state = viewModel.state.collectAsState()
    // For example, xp 50 and bonusXp 20 give 70, which is shown and given to the handler. The
    // bonus flag passed beside it is true because 20 is above 0.
    val xp = route.xp + route.bonusXp
    // No key: the flag starts false each time the destination enters composition.
    val scratched = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().background(LevelTheme.colors.background).statusBarsPadding().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(if (scratched.value) "You have won $xp XP" else "Scratch to reveal your reward", color = LevelTheme.colors.onBackground, style = titleTextStyle)
        // The guard writes the flag only on the first completion, so repeated callbacks cause no
        // further state writes.
        XpRewardScratchCard(
            overlayImage = remember { plainImage(LevelBrand.primary) }, width = 300.dp, height = 200.dp,
            baseImage = remember { plainImage(Color.White) }, xpWon = xp.toString(),
            onScratchCompleted = { if (!scratched.value) scratched.value = true },
        )
        // mutableStateOf(state.value) wraps a snapshot taken at click time, so later view model
        // state does not reach the handler's copy.
        LevelButton(modifier = Modifier.fillMaxWidth(), text = "Continue", onClick = {
            XpRewardContinueHandler(eventHelper, levelContext, route.xp, route.bonusXp > 0, viewModel, "", false, navController, mutableStateOf(state.value))(xp)
        })
        TextButton(XpRewardNavigation(navController, levelContext, eventHelper)) { Text("LSM Shop", color = LevelBrand.primary) }
        TextButton(XpRewardLeaguesNavigation(navController, levelContext, eventHelper)) { Text("Leagues", color = LevelBrand.primary) }
        TextButton(XpRewardActivityNavigation(navController, levelContext, eventHelper)) { Text("My Activity", color = LevelBrand.primary) }
    }
}
