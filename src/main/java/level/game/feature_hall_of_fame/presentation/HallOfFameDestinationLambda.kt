package level.game.feature_hall_of_fame.presentation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt
import androidx.navigation.NavHostController
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.reflect.KFunction
import level.game.ComposeHelpers
import level.game.feature_affirmation.NavigationAction
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Content for both hall of fame destinations. Arity 0 renders the main screen and any other value
 * renders the list screen. first is the AnimatedContentScope and is read only by the list branch.
 * second is the NavBackStackEntry and third the Composer. fourth is never read.
 */
class HallOfFameDestinationLambda(
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val arity: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (arity) {
            0 -> {
                val entry = second as NavBackStackEntry
                val composer = third as Composer
                // Context is read here because the action built below captures it.
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                // Route arguments are decoded from the entry, and scrollToRank comes from them.
                val screenArgs = NavBackStackEntryKt.a(
                    entry,
                    Screens.HallOfFameMainScreen::class
                ) as Screens.HallOfFameMainScreen

                composer.N(-929202176)
                val parent = entry.b.c
                var model: ViewModel? = null
                // Where the HallOfFameViewModel comes from: when parentRoute is null, the local
                // view model store owner supplies it. Otherwise the back stack entry for
                // parentRoute is looked up and owns the model if found. If no entry is found, the
                // local owner is used instead.
                val parentRoute: String? = if (parent != null) parent.b_2.e else null
                val navController = this.navController
                val emptyValue = Composer.Empty
                if (parentRoute == null) {
                    composer.N(-797652020)
                    // Throws IllegalStateException when the composition provides no store owner.
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    // Extras come from the owner only when it provides defaults. Otherwise
                    // CreationExtras.Empty is used.
                    val extras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    model = ComposeHelpers.createViewModel(HallOfFameViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val entryChanged = ComposeHelpers.changedInGroup(composer, 389910387, entry)
                    var parentValue = composer.y()
                    // The parent entry is looked up again only when the entry changed or the read
                    // value is still Composer.Empty.
                    if (entryChanged || parentValue === emptyValue) {
                        parentValue = navController.getSafeBackStackEntry(parentRoute)
                        composer.r(parentValue)
                    }
                    // A failed lookup leaves model null, which sends control to the local-owner
                    // fallback below.
                    val parentEntry = parentValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                    } else {
                        composer.N(-797500771)
                        model = ComposeHelpers.createEntryViewModel(
                            HallOfFameViewModel::class.java,
                            parentEntry,
                            HiltViewModelKt.a(parentEntry, composer),
                            parentEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    // Reached when no back stack entry matches parentRoute.
                    if (model == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras =
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        model = ComposeHelpers.createFallbackViewModel(
                            HallOfFameViewModel::class.java,
                            owner,
                            factory,
                            extras,
                            composer
                        )
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }

                val hallOfFameViewModel = model as HallOfFameViewModel
                val userState = SnapshotStateKt.b(hallOfFameViewModel.userFlow, composer)
                val statusState = SnapshotStateKt.b(hallOfFameViewModel.hallOfFameStateFlow, composer)
                val scrollToRank = screenArgs.scrollToRank

                // The onEvents reference is rebuilt only when modelChanged is true or the read
                // value is Composer.Empty. Otherwise the earlier reference is passed on.
                val modelChanged = composer.A(hallOfFameViewModel)
                var onEventsValue = composer.y()
                if (modelChanged || onEventsValue === emptyValue) {
                    val reference = hallOfFameViewModel::onEvents
                    composer.r(reference)
                    onEventsValue = reference
                }
                val onEvent = onEventsValue as KFunction<*>

                val hallOfFameState = statusState.value as HallOfFameState
                // uid falls back to an empty string when the user has no uuid. A null user fails
                // the cast.
                val uid = (userState.value as User).uuid ?: ""

                val controllerChanged = composer.A(navController)
                var backValue = composer.y()
                if (controllerChanged || backValue === emptyValue) {
                    backValue = NavigationAction(navController, 17)
                    composer.r(backValue)
                }
                val onBack = backValue as Function0<Unit>

                val eventHelper = this.eventHelper
                // Using `or` rather than `||` runs both checks on every pass instead of stopping
                // at the first true one.
                val navigatorChanged = composer.A(eventHelper) or composer.A(navController)
                var navigatorValue = composer.y()
                if (navigatorChanged || navigatorValue === emptyValue) {
                    // Rebuilt only when eventHelper or navController changes, or on the first
                    // pass.
                    navigatorValue = HallOfFameNavigator(eventHelper, navController)
                    composer.r(navigatorValue)
                }
                val onNavigate = navigatorValue as Function5<Any?, Any?, Any?, Any?, Any?, Unit>
                val onEventCallback = onEvent as Function1<Any?, Unit>

                // The action captures eventHelper, the model, context and navController, and a
                // change in any of them rebuilds it. All four checks run because of `or`.
                val actionChanged = composer.A(eventHelper) or composer.A(hallOfFameViewModel) or
                    composer.A(context) or composer.A(navController)
                var actionValue = composer.y()
                if (actionChanged || actionValue === emptyValue) {
                    val action = androidx.compose.foundation.text.contextmenu.provider.b(
                        13,
                        eventHelper,
                        hallOfFameViewModel,
                        context,
                        navController
                    )
                    composer.r(action)
                    actionValue = action
                }

                hallOfFameMainScreen(
                    scrollToRank,
                    onBack,
                    onNavigate,
                    onEventCallback,
                    hallOfFameState,
                    actionValue as Function2<Any?, Any?, Unit>,
                    uid,
                    composer,
                    0,
                )
                Unit
            }
            else -> {
                val scope = first as AnimatedContentScope
                val entry = second as NavBackStackEntry
                val composer = third as Composer
                // List route arguments are decoded here. The scope and entry are passed along with
                // their names to the class check.
                val screenArgs = NavBackStackEntryKt.a(
                    entry,
                    ComposeHelpers.checkedKotlinClass(
                        scope,
                        "\$this\$composable",
                        entry,
                        "it",
                        Screens.HallOfFameListScreen::class.java
                    )
                ) as Screens.HallOfFameListScreen
                // fadeColor and backgroundColor are converted through ColorKt.b, while streakStart
                // and streakEnd are passed unconverted as a Pair.
                val color50 = ColorKt.b(screenArgs.fadeColor)
                val color90 = ColorKt.b(screenArgs.backgroundColor)
                val startColor = screenArgs.streakStart
                val endColor = screenArgs.streakEnd

                composer.N(-929202176)
                val parent = entry.b.c
                val parentRoute: String? = if (parent != null) parent.b_2.e else null
                val navController = this.navController
                val emptyValue = Composer.Empty
                var model: ViewModel?
                if (parentRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    model = ComposeHelpers.createViewModel(HallOfFameViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val entryChanged = ComposeHelpers.changedInGroup(composer, 389910387, entry)
                    var parentValue = composer.y()
                    if (entryChanged || parentValue === emptyValue) {
                        parentValue = navController.getSafeBackStackEntry(parentRoute)
                        composer.r(parentValue)
                    }
                    val parentEntry = parentValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                        model = null
                    } else {
                        composer.N(-797500771)
                        model = ComposeHelpers.createEntryViewModel(
                            HallOfFameViewModel::class.java,
                            parentEntry,
                            HiltViewModelKt.a(parentEntry, composer),
                            parentEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (model == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras =
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        model = ComposeHelpers.createFallbackViewModel(
                            HallOfFameViewModel::class.java,
                            owner,
                            factory,
                            extras,
                            composer
                        )
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }

                val hallOfFameViewModel = model as HallOfFameViewModel
                val statusState = SnapshotStateKt.b(hallOfFameViewModel.hallOfFameStateFlow, composer)
                // A null badge becomes an empty string.
                val badgeScheme = screenArgs.badge ?: ""

                // This second resolution repeats the steps above. It supplies the model whose
                // userFlow is read, while the state flow comes from the first model.
                composer.N(-929202176)
                val userParent = entry.b.c
                val userParentRoute: String? = if (userParent != null) userParent.b_2.e else null
                var userModel: ViewModel?
                if (userParentRoute == null) {
                    composer.N(-797652020)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    userModel = ComposeHelpers.createViewModel(HallOfFameViewModel::class.java, owner, factory, extras, composer)
                } else {
                    val entryChanged = ComposeHelpers.changedInGroup(composer, 389910387, entry)
                    var parentValue = composer.y()
                    if (entryChanged || parentValue === emptyValue) {
                        parentValue = navController.getSafeBackStackEntry(userParentRoute)
                        composer.r(parentValue)
                    }
                    val parentEntry = parentValue as NavBackStackEntry?
                    if (parentEntry == null) {
                        composer.N(-797500772)
                        composer.H()
                        userModel = null
                    } else {
                        composer.N(-797500771)
                        userModel = ComposeHelpers.createEntryViewModel(
                            HallOfFameViewModel::class.java,
                            parentEntry,
                            HiltViewModelKt.a(parentEntry, composer),
                            parentEntry.defaultViewModelCreationExtras,
                            composer
                        )
                    }
                    if (userModel == null) {
                        composer.N(389917455)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras =
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                        userModel = ComposeHelpers.createFallbackViewModel(
                            HallOfFameViewModel::class.java,
                            owner,
                            factory,
                            extras,
                            composer
                        )
                    } else {
                        composer.N(389915781)
                        composer.H()
                    }
                    composer.H()
                }

                // userFlow is read from userModel, while hallOfFameState comes from
                // hallOfFameViewModel.
                val userState = SnapshotStateKt.b((userModel as HallOfFameViewModel).userFlow, composer)
                val hallOfFameState = statusState.value as HallOfFameState
                val streakData = Pair(startColor, endColor)

                val modelChanged = composer.A(hallOfFameViewModel)
                var onEventsValue = composer.y()
                if (modelChanged || onEventsValue === emptyValue) {
                    onEventsValue = hallOfFameViewModel::onEvents
                    composer.r(onEventsValue)
                }
                val onEvent = onEventsValue as KFunction<*>

                val uid = (userState.value as User).uuid ?: ""
                val onEventCallback = onEvent as Function1<Any?, Unit>

                val eventHelper = this.eventHelper
                val profileChanged = composer.A(eventHelper) or composer.A(navController)
                var profileValue = composer.y()
                if (profileChanged || profileValue === emptyValue) {
                    // Profile clicks use the kind 1 constructor order. That handler logs a page
                    // visit and opens HallOfFameProfileScreen with the clicked uuid.
                    profileValue = HallOfFameNavGraphLambda(eventHelper, navController)
                    composer.r(profileValue)
                }
                val onProfileClicked = profileValue as Function1<Any?, Unit>

                val controllerChanged = composer.A(navController)
                var backValue = composer.y()
                if (controllerChanged || backValue === emptyValue) {
                    backValue = NavigationAction(navController, 18)
                    composer.r(backValue)
                }

                listDetailsScreen(
                    null,
                    color50,
                    color90,
                    hallOfFameState,
                    badgeScheme,
                    streakData,
                    onEventCallback,
                    onProfileClicked,
                    backValue as Function0<Unit>,
                    uid,
                    composer,
                    0,
                )
                Unit
            }
        }
    }
}
