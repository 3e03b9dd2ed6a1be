/*
 * Wires the astro screens into a Compose navigation graph, with every destination sharing one
 * AstroViewModel and rendering its stateFlow. Each screen starts loading in a LaunchedEffect; the
 * load and refresh screens key on isPremium, so a change in premium status runs the block again
 * and either loads what is missing or refreshes reports and clears loadingState. The intro screen
 * sends users who have finished onboarding on to the main screen, carrying any stored deeplink
 * report id. The main screen then opens that report once the report list has loaded, and records
 * the id in pendingDate so it is opened only once. Analytics events go through eventHelper before
 * each navigation.
 */
@file:JvmName("AstroNavigationKt")

package level.game.feature_astro.presentation

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import java.util.Collections.singletonMap
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Must be called inside a NavHost builder; the same viewModel and isPremium State are captured by
 * every destination lambda, so state loaded on one screen is seen by the others.
 */
fun NavGraphBuilder.astroNavigation(
    navController: NavHostController,
    eventHelper: EventHelper,
    viewModel: AstroViewModel,
    isPremium: State<Boolean>,
) {
    composable<Screens.AstroIntro> { backStackEntry ->
        val args = backStackEntry.toRoute<Screens.AstroIntro>()
        val referrer = args.referrer
        val sourceScreen = args.sourceScreen
        val state = viewModel.stateFlow.collectAsState()
        // Keyed on referrer, so the visit event and the redirect run again only when a different
        // referrer arrives, not on recomposition.
        LaunchedEffect(key1 = referrer) {
            // True only when c() yields a non-null result whose destination route contains
            // "AstroBirthday"; a null anywhere in the chain makes it false.
            val fromBirthdayScreen = navController.c()?.destination?.route?.contains("AstroBirthday") == true
            val astroNotCreated = state.value.astroOnboardingDone == false
            // An empty referrer is reported as "Today".
            val source = if (referrer == "") "Today" else referrer

            // The intro stays on screen if onboarding is not done or the user came from the
            // birthday step; otherwise it logs a homepage visit and moves on to the main screen.
            if (astroNotCreated || fromBirthdayScreen) {
                eventHelper.pageVisitEvent("Astro Intro", source, sourceScreen)
            } else {
                eventHelper.pageVisitEvent(
                    "Astro Homepage",
                    source,
                    sourceScreen
                )
                // Any stored deeplink report id is handed to the main screen, which clears it once
                // handled.
                val reportId = viewModel.dataPreferences.astroDeeplinkReportId
                safeNavigate(
                    navController,
                    Screens.AstroMainScreen(reportId, sourceScreen == "PgAstroHoroscope")
                ) {
                    // Keeps a repeated run of this effect from stacking a second main screen on
                    // top of an existing one.
                    launchSingleTop = true
                }
            }
        }
        AstroIntroScreen(
            state = state.value,
            navController = navController,
        )
    }

    composable<Screens.AstroBirthday> {
        val state = viewModel.stateFlow.collectAsState()
        AstroBirthdayScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroMainScreen> { backStackEntry ->
        val args = backStackEntry.toRoute<Screens.AstroMainScreen>()
        val reportId = args.reportId
        val popBeforeNavigate = args.popBeforeNavigate
        val sourceScreen = args.sourceScreen
        val state = viewModel.stateFlow.collectAsState()

        // Once the user is premium, the reports are reloaded so that unlocked ones show up
        LaunchedEffect(key1 = isPremium.value) {
            // Products are requested on every run, whether or not the user is premium.
            viewModel.onEvent(AstroEvents.LoadProducts)
            if (!isPremium.value) {
                // Data and the report list are requested only when absent and never loaded before,
                // so returning to this screen does not reload them.
                if (state.value.astroReportData == null && !state.value.hasLoadedDataBefore) viewModel.onEvent(
                    AstroEvents.LoadData
                )
                if (state.value.astroAllReports == null && !state.value.hasLoadedReportsBefore) viewModel.onEvent(
                    AstroEvents.LoadReportList
                )
            } else {
                // For premium users the reports are refreshed instead, and the loading flag is
                // cleared directly.
                viewModel.refreshReportsAfterUnlock()
                viewModel.loadingState.value = false
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Products are reloaded each time the screen resumes, for example after
                    // returning from a purchase flow.
                    viewModel.onEvent(AstroEvents.LoadProducts)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops it from firing after the destination leaves
            // composition.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        LaunchedEffect(key1 = Unit) {
            // Also skips the request while a load is already in progress.
            if (state.value.astroReportData == null && !state.value.isLoading) viewModel.onEvent(
                AstroEvents.LoadData
            )
        }

        // Opens the report a deeplink asked for, once the report list is available
        LaunchedEffect(key1 = reportId, key2 = state.value.astroAllReports) {
            if (reportId.isNotEmpty()) {
                // Proceeds only when this id is not already recorded in pendingDate, so a report
                // is opened once per id even though the effect reruns whenever astroAllReports
                // changes.
                if (viewModel.pendingDate != reportId || reportId.isEmpty()) {
                    // With no list yet, nothing happens; because the effect is keyed on the list,
                    // it runs again once the list arrives.
                    state.value.astroAllReports?.let { reportList ->
                        reportId.toIntOrNull()?.let { dateId ->
                            var report: Report? = null
                            // Linear search for the first report whose numeric id matches. For
                            // example, reportId "42" becomes 42, and a report with reportId 42 is
                            // selected.
                            for (reportSt in reportList.data.orEmpty()) {
                                if (reportSt.reportId == dateId) {
                                    report = reportSt
                                    break
                                }
                            }
                            if (report != null) {
                                // Recording pendingDate and clearing the stored deeplink id before
                                // navigating keeps a later recomposition or a new intro visit from
                                // opening the same report again.
                                viewModel.pendingDate = reportId
                                viewModel.dataPreferences.astroDeeplinkReportId = ""
                                // A locked value of 1 leads to the info screen with isLocked true
                                // in the click event; any other value opens the report itself.
                                if (report.locked == 1) {
                                    eventHelper.buttonClickedEvent(
                                        "Astro Reports",
                                        sourceScreen.ifEmpty { "Astro Homepage" },
                                        report.title,
                                        singletonMap("isLocked", true),
                                    )
                                    eventHelper.pageVisitEvent(
                                        "Astro Report Info",
                                        "Astro Reports",
                                        report.title
                                    )

                                    safeNavigate(
                                        navController, Screens.AstroReportInfo(
                                            reportId = dateId,
                                            sourceScreen = sourceScreen.ifEmpty { "Astro Homepage" }
                                        )
                                    )
                                } else {
                                    // Only in the unlocked case, and only when the route asked for
                                    // it, c()'s sibling g() is called on the controller before the
                                    // click events and navigation.
                                    if (popBeforeNavigate)
                                        navController.g()

                                    eventHelper.buttonClickedEvent(
                                        "Astro Reports",
                                        sourceScreen.ifEmpty { "Astro Homepage" },
                                        report.title,
                                        singletonMap("isLocked", false)
                                    )
                                    eventHelper.pageVisitEvent(
                                        "Astro Report Details",
                                        "Astro Reports",
                                        report.title
                                    )
                                    // Web-page reports open in the web view with their URL and
                                    // title; others open the in-app detail section.
                                    if (report.isWebPage) {
                                        safeNavigate(
                                            navController,
                                            Screens.WebViewScreen(report.webUrl, report.title, ""),
                                        )
                                    } else {
                                        safeNavigate(
                                            navController, Screens.AstroReportDetailSection(
                                                reportId = dateId
                                            )
                                        )

                                    }
                                }
                            } else {
                                // An id with no matching report is still marked handled and
                                // cleared, so it is not retried.
                                viewModel.pendingDate = reportId
                                viewModel.dataPreferences.astroDeeplinkReportId = ""
                            }
                        } ?: run {
                            // Reached when the id is not numeric, for example "abc"; the id is
                            // likewise marked handled and cleared.
                            viewModel.pendingDate = reportId
                            viewModel.dataPreferences.astroDeeplinkReportId = ""
                        }
                    }
                }
            }
        }

        AstroMainScreenView(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroHoroscope> {
        val state = viewModel.stateFlow.collectAsState()
        LaunchedEffect(key1 = Unit) {
            // Data is requested only if none is held yet; unlike the main screen, this check does
            // not look at isLoading.
            if (state.value.astroReportData == null) viewModel.onEvent(
                AstroEvents.LoadData
            )
        }
        AstroHoroscopeScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            startDownload = viewModel::startDownload,
            onToggleFav = viewModel::onFavouriteToggled,
            onCheckFavs = viewModel::onCheckFavourites,
            onShareNotes = viewModel::onShareActivity,
            onDeleteNote = viewModel::deleteActivity,
            navController = navController,
        )
    }

    composable<Screens.AstroProfile> {
        val state = viewModel.stateFlow.collectAsState()
        // Non-premium users get profile data if it was never loaded, and the report list if
        // absent; premium users only have loadingState cleared.
        LaunchedEffect(key1 = isPremium.value) {
            if (!isPremium.value) {
                if (state.value.astroProfileData == null && !state.value.hasLoadedProfileDataBefore) {
                    viewModel.onEvent(AstroEvents.LoadUserData)
                }
                if (state.value.astroAllReports == null) viewModel.onEvent(AstroEvents.LoadReportList)
            } else {
                viewModel.loadingState.value = false
            }
        }
        AstroProfileScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroBirthChart> {
        val state = viewModel.stateFlow.collectAsState()
        LaunchedEffect(key1 = Unit) {
            // Loads the profile only when none is held, once per entry into composition.
            if (state.value.astroProfileData == null) {
                viewModel.onEvent(AstroEvents.LoadUserData)
            }
        }
        AstroBirthChartScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroReports> {
        val state = viewModel.stateFlow.collectAsState()
        LaunchedEffect(key1 = Unit) {
            // Same guard as the main screen, so an earlier failed or empty load is not repeated
            // here.
            if (state.value.astroAllReports == null && !state.value.hasLoadedReportsBefore) {
                viewModel.onEvent(AstroEvents.LoadReportList)
            }
        }
        AstroReportsScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroReportDetailSection> { backStackEntry ->
        val reportId = backStackEntry.toRoute<Screens.AstroReportDetailSection>().reportId
        val state = viewModel.stateFlow.collectAsState()
        // Keyed on reportId, so opening a different report reloads its detail while recomposition
        // does not.
        LaunchedEffect(key1 = reportId) {
            viewModel.onEvent(AstroEvents.LoadReportDetail(reportId))
        }
        AstroReportDetailScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroEditProfile> {
        val state = viewModel.stateFlow.collectAsState()
        LaunchedEffect(key1 = isPremium.value) {
            if (!isPremium.value) {
                if (state.value.astroProfileData == null) {
                    viewModel.onEvent(AstroEvents.LoadUserData)
                }
                // The page visit is logged only on the non-premium branch, each time isPremium
                // changes to or starts as false.
                eventHelper.pageVisitEvent("Astro Edit Profile", "Astro Profile")
            } else {
                viewModel.loadingState.value = false
            }
        }
        AstroEditProfileScreen(
            state = state.value,
            onEvent = viewModel::onEvent,
            navController = navController,
        )
    }

    composable<Screens.AstroReportInfo> {
        val state = viewModel.stateFlow.collectAsState()
        // Mirrors the main screen: non-premium users load the report list if it was never loaded,
        // and premium users get refreshed reports so an unlocked report shows as available.
        LaunchedEffect(key1 = isPremium.value) {
            if (!isPremium.value) {
                if (state.value.astroAllReports == null && !state.value.hasLoadedReportsBefore) viewModel.onEvent(
                    AstroEvents.LoadReportList
                )
            } else {
                viewModel.refreshReportsAfterUnlock()
                viewModel.loadingState.value = false
            }
        }
        AstroReportInfoScreen(
            state = state.value,
            navController = navController,
        )
    }
}
