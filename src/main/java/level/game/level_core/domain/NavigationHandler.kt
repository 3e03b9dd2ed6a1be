/*
 * Routes an incoming deeplink to a screen on the navigation graph. The public entry point,
 * deeplinkNavigation, sorts the link by its Deeplink subtype. A page link is cut at its first
 * underscore into a page key that pageNavigation matches. An activity link, given directly or
 * wrapped in a deferred link, goes to activityNavigation. Before navigating, most branches log a
 * page-visit event through EventHelper, labelled "Whats New" or "Shareable Link" according to
 * isFromWhatsNew. Every safeNavigate call here clears the stack back to and including the splash
 * screen, and a few page keys hand control to the caller's community or astro callbacks instead of
 * navigating.
 */
package level.game.level_core.domain

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.Deeplink
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Opens a content player or detail screen from an activity link whose id has the form
 * <kind>_<contentId>. A null deeplink does nothing. A kind that matches none of the branches below
 * also leads to no navigation and no event. isFromWhatsNew only changes the source label passed to
 * events and screens.
 */
private fun NavHostController.activityNavigation(
    eventHelper: EventHelper,
    deeplink: Deeplink.Activity?,
    isFromWhatsNew: Boolean = false,
) {
    deeplink?.let {
        try {
            // Splitting on every underscore means only the text between the first and second
            // underscore becomes the content id, so "Body_12_x" gives "12". An id with no
            // underscore makes key[1] throw, and the catch below turns that into a home screen
            // navigation.
            val key = it.id.split("_")
            val first = key[0]
            val second = key[1]

            // Kinds are matched by substring, not by equality, in the order written, so a kind
            // that contains a shorter one must stay above it. "MindSeries_42" reaches the Mind
            // series branch with seriesId "42" before the plain Mind branch is tried. The same
            // holds for SleepSeries over Sleep and BodySeries over Body.
            when {
                first.contains("MindSeries") -> {
                    eventHelper.pageVisitEvent(
                        "Meditation Series List",
                        if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    )
                    safeNavigate(
                        Screens.SeriesMeditationPlayer(
                            seriesId = second,
                            toLoop = true,
                            audioId = null,
                            type = "Mind",
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                        ),
                    ) {
                        // Popping up to and including the splash screen makes the target the new
                        // base of the back stack, so Back cannot return to the splash.
                        // launchSingleTop avoids stacking a second copy of a destination that is
                        // already on top. Every navigation in this file uses these same two
                        // options.
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("SleepSeries") -> {
                    eventHelper.pageVisitEvent(
                        "Sleep Series List",
                        if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    )
                    safeNavigate(
                        Screens.SeriesSleepPlayer(
                            seriesId = second,
                            toLoop = true,
                            audioId = null,
                            type = "Sleep",
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("BodySeries") -> {
                    eventHelper.pageVisitEvent(
                        "Workout Series List",
                        if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    )
                    safeNavigate(
                        Screens.WorkoutSeriesDetailsScreen(
                            sessionId = second,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            type = "Body",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("DigiMala") -> {
                    eventHelper.pageVisitEvent(
                        "Digi Mala",
                        if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    )
                    // The mantra screen takes an integer id. A non-numeric id such as "abc"
                    // becomes 0 rather than throwing, so it opens with id 0 instead of reaching
                    // the fallback in the catch.
                    safeNavigate(
                        Screens.MantraMeditation(
                            id = second?.toIntOrNull() ?: 0,
                            fromDigiMala = true,
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                // This branch, and those for SelfGuided, Mind, Breath, Music and Sleep, navigate
                // without logging a page-visit event. A Mantra link opens the same meditation
                // player, with the same arguments, as a plain Mind link.
                first.contains("Mantra") -> {
                    safeNavigate(
                        Screens.MediationPlayer(
                            id = second,
                            type = "Mind",
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            navigatedFrom = null,
                            fromQuickSection = null,
                            isInitial = true,
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("SelfGuided") -> {
                    // As in the Digi Mala branch, the id is parsed to an integer with 0 as the
                    // fallback, and fromDigiMala is passed as true here as well.
                    safeNavigate(
                        Screens.SelfMeditation(
                            id = second?.toIntOrNull() ?: 0,
                            fromDigiMala = true,
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                // This branch is reached only after MindSeries has failed to match. A kind
                // containing "Mind" but not "MindSeries", such as "Mind_7", opens the player with
                // id "7".
                first.contains("Mind") -> {
                    safeNavigate(
                        Screens.MediationPlayer(
                            id = second,
                            type = "Mind",
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            navigatedFrom = null,
                            fromQuickSection = null,
                            isInitial = true,
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                // This branch sits below BodySeries, so "Body_5" opens workout details for "5"
                // while "BodySeries_5" never gets here.
                first.contains("Body") -> {
                    eventHelper.pageVisitEvent(
                        "Workout Details",
                        if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    )
                    safeNavigate(
                        Screens.WorkoutDetailsScreen(
                            id = second,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            type = "Body",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("Breath") -> {
                    safeNavigate(
                        Screens.BreathworkPlayer(
                            id = second,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            navigationFrom = "Breathwork",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("Music") -> {
                    safeNavigate(
                        Screens.MusicPlayerScreen(
                            musicId = second,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            type = "Music",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                first.contains("Sleep") -> {
                    // The sleep player receives the content id positionally. fromDeepLink marks
                    // that the screen was opened from a link.
                    safeNavigate(
                        Screens.SleepPlayerScreen(
                            second,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                            from = "Sleep",
                            fromDeepLink = true,
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception in the block above falls back to the home screen, whether it comes
            // from a short id, from the event logger or from navigation. An exception thrown by
            // this fallback navigation itself is not caught here.
            safeNavigate(Screens.HomeScreen()) {
                popUpTo(Screens.SplashScreen) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/**
 * Opens the screen for a page link, chosen by pageId. When deeplink.id contains an underscore, the
 * rest of it carries arguments for some pages. Keys with no branch, including gaps such as "22" or
 * "31", go to the home screen. subsection is read only by the payment page. The catch below
 * ignores every exception, so a failure leaves the current screen as it is, with no fallback to
 * home as activityNavigation has.
 */
private fun NavHostController.pageNavigation(
    deeplink: Deeplink.Page,
    pageId: String,
    eventHelper: EventHelper,
    navigateToCommunity: () -> Unit,
    navigateToAstro: (String) -> Unit,
    subsection: String = "",
    isFromWhatsNew: Boolean = false,
    dataPreferencesManager: DataPreferencesManager,
) {
    try {
        when (pageId) {
            "1" -> {
                // Keys "1" to "4" and "8", "9" open top-level sections with no arguments, after
                // logging a visit under the section name.
                eventHelper.pageVisitEvent("Mind", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(
                    Screens.MindMainScreen(),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "2" -> {
                eventHelper.pageVisitEvent("Sleep", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(
                    Screens.AllSleepScreen,
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "3" -> {
                eventHelper.pageVisitEvent("Today", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.HomeScreen()) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "4" -> {
                eventHelper.pageVisitEvent("Body", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(
                    Screens.BodyParent,
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "5" -> {
                eventHelper.pageVisitEvent("My Activity", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // Keys "5" and "6" log the same "My Activity" event and open the same screen,
                // differing only in the isStreakScreen flag.
                safeNavigate(Screens.StreakAndLeagueScreen(isStreakScreen = false)) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "6" -> {
                eventHelper.pageVisitEvent("My Activity", if (isFromWhatsNew) "Whats New" else "Shareable Link")

                safeNavigate(Screens.StreakAndLeagueScreen(isStreakScreen = true)) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "7" -> {
                eventHelper.pageVisitEvent("Payment", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // For "7_<type>", the segment between the first and second underscore becomes the
                // mission type, so "7_gold_x" gives "gold". A bare "7" leaves it as an empty
                // string.
                val pPage = deeplink.id.split("_")
                var type = ""
                if (pPage.size > 1) {
                    type = pPage[1]
                }
                safeNavigate(
                    Screens.PaymentParent(
                        subsectionRedirectTo = subsection,
                        missionType = type,
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "8" -> {
                eventHelper.pageVisitEvent("Diary", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(
                    Screens.DiaryParent,
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "9" -> {
                eventHelper.pageVisitEvent("Hall Of Fame", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(
                    Screens.HallOfFameParent,
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "10" -> {
                // Keys "10" and "11" open their screens without logging any event.
                safeNavigate(
                    Screens.WidgetInfoScreen,
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "11" -> {
                safeNavigate(Screens.WhatsappCommunityScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "12" -> {
                // The same segment parsing as for the payment page gives the starter kit level
                // name, which is empty when the id is just "12".
                val pPage = deeplink.id.split("_")
                var type = ""
                if (pPage.size > 1) {
                    type = pPage[1]
                }
                safeNavigate(
                    Screens.StarterKitsScreen(
                        levelName = type,
                        playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "13" -> {
                eventHelper.pageVisitEvent("Cancel Subscription", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.CancelSubscriptionStatsScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "14" -> {
                val pPage = deeplink.id.split("_")
                var coachId = ""
                if (pPage.size > 1) {
                    coachId = pPage[1]
                }
                // Both "14" and "14_" give an empty coach id and so open the coach list, because
                // "14_" splits into "14" and "". Any non-empty second segment opens that coach's
                // details with no offer.
                if (coachId != "") {
                    eventHelper.pageVisitEvent("Coach Details", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                    safeNavigate(
                        Screens.CoachDetailsScreen(
                            coachId = coachId,
                            offerId = null,
                            playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                        ),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                } else {
                    eventHelper.pageVisitEvent("Coach List", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                    safeNavigate(
                        Screens.CoachListScreen(),
                    ) {
                        popUpTo(Screens.SplashScreen) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }

            "15" -> {
                eventHelper.pageVisitEvent("Blog", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // limit = 2 keeps everything after the first underscore in one piece, so
                // underscores inside the title or link are not lost. A bare "15" gives an empty
                // payload.
                val pPage = deeplink.id.split("_", limit = 2)
                var id = ""
                if (pPage.size > 1) {
                    id = pPage[1]
                }
                // Payload format: redirection###title###link
                val data = id.split("###")
                // split always returns at least one element. redirection is therefore the text
                // before the first "###", or the whole payload when there is none.
                val redirection =
                    if (data.isNotEmpty()) {
                        data[0]
                    } else {
                        ""
                    }

                val title = if (data.size > 1) data[1] else ""
                // A missing or empty third field gives a null link, which ends up as an empty
                // webLink below. An empty payload thus opens the web view with empty strings for
                // all three values.
                val link =
                    if (data.size > 2) {
                        if (data[2].isNotEmpty()) {
                            data[2]
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                // The source tag is added as a query parameter, joined with "&" if the link
                // already has a query and with "?" otherwise. So "page?x=1" becomes
                // "page?x=1&source=levelapp" and "page" becomes "page?source=levelapp".
                val webLink = link?.let { if (it.contains("?")) "$it&source=levelapp" else "$it?source=levelapp" } ?: ""

                safeNavigate(
                    Screens.WebViewScreen(
                        webLink = webLink,
                        title = title,
                        redirectTo = redirection,
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "16" -> {
                // The shop receives the source label and two empty strings, and no event is
                // logged.
                safeNavigate(Screens.XpShop(if (isFromWhatsNew) "Whats New" else "Shareable Link", "", "")) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "17" -> {
                eventHelper.pageVisitEvent("Gift Subscription", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.GiftASubscriptionMainScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "18" -> {
                eventHelper.pageVisitEvent("Referral Information", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.ReferralScreen(true)) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "19" -> {
                safeNavigate(Screens.AffirmationParent(playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link")) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "20" -> {
                eventHelper.pageVisitEvent("Astro Homepage", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // The astro section is opened by the caller's callback, not by this controller.
                // The empty argument means no report id, unlike key "34".
                navigateToAstro("")
            }

            "21" -> {
                eventHelper.pageVisitEvent("Group Meditation", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // substringAfter returns the whole id when it has no underscore, so a bare "21"
                // yields one element and both ids stay empty. "21_r5_s9" gives roomId "r5" and
                // scheduleId "s9". Any later segments are ignored.
                val pPage = deeplink.id.substringAfter("_", deeplink.id).split("_")
                var roomId = ""
                var id = ""
                if (pPage.size > 1) {
                    roomId = pPage[0]
                    id = pPage[1]
                }
                safeNavigate(
                    Screens.GroupMeditationWaitingScreen(
                        roomId = roomId,
                        scheduleId = id,
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "23" -> {
                eventHelper.pageVisitEvent(
                    "Community Post Details",
                    if (isFromWhatsNew) "Whats New" else "Shareable Link",
                )
                // Everything after the first underscore, including later underscores, is the post
                // id. With no underscore the fallback makes it empty.
                val postId = deeplink.id.substringAfter("_", "")
                safeNavigate(
                    Screens.CommunityPostDetailsScreen(
                        postId = postId,
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "24" -> {
                // The community case is left entirely to the callback: no event is logged and the
                // back stack is not touched here.
                navigateToCommunity()
            }

            "25" -> {
                eventHelper.pageVisitEvent("Journey", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // With no underscore, the list is empty and getOrElse supplies empty strings for
                // both ids. "25_3_8" gives levelId "3" and programId "8", and a fourth segment
                // would be ignored.
                val pPage: List<String> =
                    if (deeplink.id.contains("_")) {
                        deeplink.id.substringAfter("_", deeplink.id).split("_")
                    } else {
                        emptyList()
                    }
                val levelId = pPage.getOrElse(0) { "" }
                val programId = pPage.getOrElse(1) { "" }
                safeNavigate(
                    Screens.JourneyScreen(
                        levelId = levelId,
                        programId = programId,
                        playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "26" -> {
                eventHelper.pageVisitEvent("Affirmation Category", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                // As with the post id, the category id keeps everything after the first underscore
                // and is empty for a bare "26".
                val categoryId = deeplink.id.substringAfter("_", "")
                safeNavigate(
                    route =
                    Screens.AffirmationParent(
                        playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link",
                        categoryId = categoryId,
                    ),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "27" -> {
                safeNavigate(Screens.WorkoutPlannerMain(playingFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link")) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "28" -> {
                eventHelper.pageVisitEvent("Music", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.MusicListScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "29" -> {
                eventHelper.pageVisitEvent("Search", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.SearchScreen()) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "30" -> {
                eventHelper.pageVisitEvent("My Favorite", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.FavoritesScreen(if (isFromWhatsNew) "Whats New" else "Shareable Link")) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "33" -> {
                eventHelper.pageVisitEvent("Festive Event Screen", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.FestivalMainScreen(playFrom = if (isFromWhatsNew) "Whats New" else "Shareable Link")) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "34" -> {
                eventHelper.pageVisitEvent("Astro Report Info", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                val reportId = deeplink.id.substringAfter("_", "")
                if (reportId.isNotEmpty()) {
                    // A non-empty report id is stored in preferences before the callback runs. The
                    // callback is invoked even when the id is empty.
                    dataPreferencesManager.astroDeeplinkReportId = reportId
                    dataPreferencesManager.astroDeeplinkReportId
                }
                navigateToAstro(reportId)
            }

            "35" -> {
                eventHelper.pageVisitEvent("Personal Coach", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.PersonalCoachScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "36" -> {
                eventHelper.pageVisitEvent("Digi Mala List", if (isFromWhatsNew) "Whats New" else "Shareable Link")
                safeNavigate(Screens.MantraList) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "65" -> {
                // Keys "65" and "66" open the payment outcome screens without logging an event.
                safeNavigate(Screens.PaymentSuccessScreen()) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            "66" -> {
                safeNavigate(Screens.PaymentFailureScreen) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }

            else -> {
                // Any key not listed above, including an empty id, lands on the home screen with
                // the same stack options.
                safeNavigate(
                    Screens.HomeScreen(),
                ) {
                    popUpTo(Screens.SplashScreen) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
    } catch (_: Exception) {
    }
}

/**
 * Public entry point that chooses a helper by the Deeplink subtype and forwards the caller's
 * callbacks, flags and preferences manager to it. Deeplink.None causes no navigation.
 */
fun NavHostController.deeplinkNavigation(
    deeplink: Deeplink,
    eventHelper: EventHelper,
    navigateToCommunity: () -> Unit,
    navigateToAstro: (String) -> Unit,
    subsection: String = "",
    isFromWhatsNew: Boolean = false,
    dataPreferencesManager: DataPreferencesManager,
) {
    when (deeplink) {
        is Deeplink.Page -> {
            // The page number is the part before the first underscore
            val pageId =
                if (deeplink.id.contains("_")) {
                    // For "14_abc" the page key is "14", and for "3" it is "3" itself. The full id
                    // stays in deeplink, so pageNavigation can parse the rest per page.
                    deeplink.id.substringBefore("_", deeplink.id)
                } else {
                    deeplink.id
                }
            pageNavigation(
                deeplink = deeplink,
                pageId = pageId,
                eventHelper = eventHelper,
                navigateToCommunity = navigateToCommunity,
                navigateToAstro = navigateToAstro,
                subsection = subsection,
                isFromWhatsNew = isFromWhatsNew,
                dataPreferencesManager = dataPreferencesManager,
            )
        }
        is Deeplink.Activity ->
            activityNavigation(
                eventHelper = eventHelper,
                deeplink = deeplink,
                isFromWhatsNew = isFromWhatsNew,
            )
        is Deeplink.Deferred -> {
            // A deferred link is unwrapped one level and acted on only when it wraps an activity
            // link. Any other wrapped type falls into the empty else branch and causes no
            // navigation.
            when (val subDeeplink = deeplink.deeplinkType) {
                is Deeplink.Activity ->
                    activityNavigation(
                        eventHelper = eventHelper,
                        deeplink = subDeeplink,
                        isFromWhatsNew = isFromWhatsNew,
                    )
                else -> {}
            }
        }
        is Deeplink.None -> {
        }
    }
}
