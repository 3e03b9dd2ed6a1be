/*
 * Registers the composable destinations for cancelling a subscription and comparing plans on a
 * NavGraphBuilder, and forwards the shared payment, paywall, event and session objects to each
 * screen. Each screen's callbacks are wired to moves on the one navController. Exits that end a
 * flow clear the back stack with popUpTo(0); moves to the main features screen use
 * launchSingleTop. Plan picks go through navigateForPlanSelect and offer purchases through
 * navigateOnSubscriptionSuccess. The MyCancellationSubscriptionScreen destination shows nothing:
 * it may log an event, then redirects to MySubscriptionScreen.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate

/**
 * The receiver is the graph under construction, so this runs inside a NavHost builder, and
 * navController should belong to that same host because every callback below navigates it
 * directly.
 */
fun NavGraphBuilder.mySubscriptionNavigation(
    paymentProcessor: PaymentProcessor,
    context: android.content.Context,
    eventHelper: EventHelper,
    levelContext: LevelContext,
    sessionManager: level.game.level_core.data.SessionManager,
    navController: NavHostController,
    paywallHelper: PaywallHelper
) {
    composable(route = Screens.CancelSubscriptionScreen) {
        CancelSubscriptionScreen(
            paymentProcessor = paymentProcessor,
            onBackPressed = { navController.popBackStack() },
            onNavigateToCancelFlow = {
                navController.navigate(Screens.CancelSubscriptionFlowScreen)
            },
            onNavigateToDowngrade = {
                navController.navigate(Screens.DowngradePlanScreen)
            },
            onCancelTrailSuccess = {
                navController.navigate(Screens.CancellationSuccessScreen) {
                    // Clearing the whole stack means Back from the success screen cannot reopen
                    // the cancellation screens.
                    popUpTo(0)
                }
            },
            onNavigateToLogin = {
                navController.authNavigate(context = context, eventHelper = eventHelper) {
                    // Login is opened only from inside authNavigate's callback; launchSingleTop
                    // stops a second login screen from stacking if one is already on top.
                    navController.navigate(Screens.LoginScreen) {
                        launchSingleTop = true
                    }
                }
            },
            paywallHelper = paywallHelper,
            eventHelper = eventHelper,
            context = context,
            levelContext = levelContext,
            sessionManager = sessionManager,
        )
    }
    composable(
        route = Screens.CancelOfferScreen,
        arguments = listOf(navArgument("shouldLaunchPurchaseFlow") {
            defaultValue = true
            // With BoolType and a default of true, a route that omits the flag still launches the
            // purchase flow; the elvis fallback below covers only a null arguments bundle.
            type = NavType.BoolType
        })) { navBackStackEntry ->

        val shouldLaunchPurchaseFlow =
            navBackStackEntry.arguments?.getBoolean("shouldLaunchPurchaseFlow") ?: true

        // Leaving the offer does not pop back: it goes forward to CancellationSuccessScreen with
        // an emptied stack.
        CancelOfferScreen(onNavigateBack = {
            navController.navigate(Screens.CancellationSuccessScreen) {
                popUpTo(0)
            }
        }, onPurchaseSuccess = { pos, subscriptionTypeEnum ->
            navigateOnSubscriptionSuccess(
                navController = navController,
                pos = pos,
                subscriptionTypeEnum = subscriptionTypeEnum
            )
        }, onNavigateTerms = {

        }, onGetMainFeatures = {
            navController.navigate(Screens.MainFeaturesScreen) {
                // launchSingleTop keeps repeated taps from pushing several copies of the main
                // features screen.
                launchSingleTop = true
            }
        }, navController = navController, paymentProcessor = paymentProcessor, paywallHelper = paywallHelper, shouldLaunchPurchaseFlow = shouldLaunchPurchaseFlow
        )
    }
    composable(route = Screens.LHSCompareFirstClassSubscriptionPlanScreen) {
        // The first-class and second-class routes share this one screen and differ only in the
        // firstClass flag: true here, false below.
        LHSCompareClassSubScriptionPlanScreen(firstClass = true,
            onRestorePurchase = {

            },
            onSelectedPlan = { plan, id ->
                navigateForPlanSelect(
                    plan, id, navController
                )
            },
            onNavigateUp = {
                navController.popBackStack()
            }, onNavigateTerms = {

            }, onGetMainFeatures = {
                navController.navigate(Screens.MainFeaturesScreen) {
                    // launchSingleTop here has the same effect as on the offer screen: repeated
                    // taps reuse the top entry.
                    launchSingleTop = true
                }
            }, paymentProcessor = paymentProcessor,
            paywallHelper = paywallHelper
        )
    }
    composable(route = Screens.LHSCompareSecondClassSubscriptionPlanScreen) {
        // Same wiring as the first-class route, with firstClass = false; back uses popBackStack.
        LHSCompareClassSubScriptionPlanScreen(firstClass = false,

            onRestorePurchase = {


            },
            onSelectedPlan = { plan, id ->
                navigateForPlanSelect(plan, id, navController)
            },
            onNavigateUp = {
                navController.popBackStack()
            }, onNavigateTerms = {

            }, onGetMainFeatures = {
                navController.navigate(Screens.MainFeaturesScreen) {
                    launchSingleTop = true
                }
            }, paymentProcessor = paymentProcessor,
            paywallHelper = paywallHelper
        )
    }
    // referrer is read as a nullable string; when it is absent the contains check yields false, so
    // no event is logged but the redirect still happens.
    composable(route = Screens.MyCancellationSubscriptionScreen) { navBackStackEntry ->
        val referrer = navBackStackEntry.arguments?.getString("referrer")

        // LaunchedEffect(Unit) runs its block once when the destination enters composition, not on
        // each recomposition, so the event and the redirect fire once per visit.
        LaunchedEffect(Unit) {
        // This is a substring test: "paymentSuccess" and "from_paymentSuccess" both match, while
        // "PaymentSuccess" does not because of the case difference.
        if (referrer?.contains("paymentSuccess") == true) {
            // isTrail is true only when the user type equals FREE_TRIAL at this moment.
            val map = mapOf<String, Any>(
                "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL)
            )
            // The event is sent before the redirect below, while this destination is still
            // current.
            eventHelper.pageVisitEvent(
                "Cancel Trail Success", "Cancel Trail Success", extras = map
            )
        }

        // Navigate to MySubscriptionScreen.
        navController.safeNavigate(Screens.MySubscriptionScreen, builder = {
            popUpTo(0)
        })
        }
    }

    composable(route = Screens.CompareClassSubscriptionPlanScreen) {
        // Unlike the LHS routes, this one also receives sessionManager, and its back action uses
        // navigateUp instead of popBackStack.
        CompareClassSubScriptionPlanScreen(paymentProcessor = paymentProcessor,
            paywallHelper = paywallHelper, sessionManager = sessionManager,
            onRestorePurchase = {

            },
            onSelectedPlan = { planType, selected ->
                navigateForPlanSelect(
                    planType = planType,
                    selected = selected,
                    navController = navController,
                )
            },
            onNavigateUp = {
                navController.navigateUp()
            },
            onNavigateTerms = {
            }, onGetMainFeatures = {
                navController.navigate(Screens.MainFeaturesScreen) {
                    // launchSingleTop avoids duplicating the features screen when it is already on
                    // top.
                    launchSingleTop = true
                }
            })
    }
}
