/*
 * Serves two navigation destinations, what's-new and settings, from one Function4 class, with kind
 * choosing which one. The private primary constructor can be reached only through the two public
 * constructors, and each of them fixes kind and stores that screen's dependencies, untyped, in
 * host and extra. The content functions cast these back to their real types. invoke takes the
 * Composer from its third argument and draws the chosen content through composeWith.
 */
package level.game.feature_festival.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import level.game.MainActivity
import level.game.event.HomeScreenState
import level.game.feature_settings.ui.SettingsScreen
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.findActivity
import level.game.level_core.extensions.safeNavigate
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.redirectToPlayStore
import level.game.level_core.ui.LevelTheme
import level.game.ui.WhatsNewScreen
import level.game.utils.InAppUpdateHelper

/**
 * Route content of the what's-new (0) and settings (1) destinations, invoked by the app graph
 * with (scope, back stack entry, composer, changed).
 */
class ScreenLambda private constructor(
    val kind: Int,
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val isFirstLaunch: Boolean,
    val host: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 (what's-new): host is the TodayViewModel and extra is the InAppUpdateHelper.
     */
    constructor(
        todayViewModel: TodayViewModel,
        eventHelper: EventHelper,
        navController: NavHostController,
        isFirstLaunch: Boolean,
        inAppUpdateHelper: InAppUpdateHelper,
    ) : this(0, navController, eventHelper, isFirstLaunch, todayViewModel, inAppUpdateHelper)

    /**
     * Kind 1 (settings): host is the HomeScreenState and extra is onFestivalBack, which
     * SettingsContent casts and passes on as updateStart.
     */
    constructor(
        navController: NavHostController,
        homeState: HomeScreenState,
        eventHelper: EventHelper,
        isFirstLaunch: Boolean,
        onFestivalBack: () -> Unit,
    ) : this(1, navController, eventHelper, isFirstLaunch, homeState, onFestivalBack)

    /**
     * Only p3, the Composer, is used, and any kind other than 0 draws the settings page.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> composeWith(p3 as Composer) { WhatsNewContent() }
            else -> composeWith(p3 as Composer) { SettingsContent() }
        }
        // The result is always Unit, whichever screen was drawn.
        return Unit
    }

    /**
     * The changelog the server sent with the update check (TodayViewModel), back pops the screen and
     * "Update Now" opens the app's store page.
     */
    @Composable
    private fun WhatsNewContent() {
        // These casts hold only because each public constructor pairs kind with matching host and
        // extra types.
        val todayViewModel = host as TodayViewModel
        val inAppUpdateHelper = extra as InAppUpdateHelper
        // Collecting the state recomposes the screen whenever the changelog in the update data
        // changes.
        val state = todayViewModel.screenState.collectAsState()
        WhatsNewScreen(
            eventHelper,
            { navController.popBackStack() },
            state.value.isNewUpdateAvailableData.changelog,
            isFirstLaunch,
            { redirectToPlayStore(inAppUpdateHelper.context) }
        )
    }

    /**
     * The settings page: the signed-in user, the app's version, back pops, updateStart is the graph's
     * in-app update callback, and logout signs out through HomeViewModel and opens onboarding with the
     * back stack cleared (as the drawer's logout does).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun SettingsContent() {
        val homeState = host as HomeScreenState
        val updateStart = extra as () -> Unit
        val context = LocalContext.current
        // Keyed on the context, the package lookup runs once rather than on each recomposition.
        val version = remember(context) {
            try {
                // A null versionName becomes "", and any failure of the lookup also gives "", so
                // the page still shows.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            } catch (e: Exception) {
                ""
            }
        }
        SettingsScreen(
            eventHelper = eventHelper,
            navController = navController,
            onBackPressed = { navController.popBackStack() },
            version = version,
            user = homeState.currentUser,
            isInDarkModeAlready = LevelTheme.colors.isDarkMode,
            updateStart = updateStart,
            logout = {
                (context.findActivity() as? MainActivity)?.homeViewModel?.logout(context)
                navController.safeNavigate(Screens.OnboardingParent) {
                    // popUpTo(0) with inclusive clears the whole back stack, so back from
                    // onboarding cannot return to settings or any earlier screen.
                    popUpTo(0) { inclusive = true }
                    // launchSingleTop stops a repeated tap from putting a second onboarding screen
                    // on the stack.
                    launchSingleTop = true
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
