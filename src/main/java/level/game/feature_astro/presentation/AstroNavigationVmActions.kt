package level.game.feature_astro.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_astro.events.AstroEvent
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroFilledIn
import level.game.feature_astro.events.AstroLoading
import level.game.feature_astro.events.AstroPreviousStep
import level.game.feature_astro.events.AstroStoriesEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

/*
 * The astro navigation entries (AstroNavigationEntries.astroNavigation) call these on the view
 * model; each runs the view model's own event or helper for that job.
 */

// Reads whether astro onboarding was completed (the profile was saved on the server) into state,
// loads the user's birth details and, once onboarding is done, the astro profile.
fun AstroViewModel.getAstroProfile() {
    val done = dataPreferencesManager.astroOnboardingDone
    _stateFlow.update { it.copy(astroOnboardingDone = done) }
    onEvent(AstroEvents.LoadUserData)
    if (done) {
        viewModelScope.launch { `onEvent$8`() }
    }
}

// The day's astro data (skipped when today's data is already loaded).
fun AstroViewModel.refreshAstroData() {
    viewModelScope.launch { `onEvent$5`() }
}

// The report list, then the store products of its reports.
fun AstroViewModel.getAllReports() {
    onEvent(AstroEvents.LoadReportList)
    viewModelScope.launch { loadProducts() }
}

fun AstroViewModel.getStories() = refreshAstroData()

fun AstroViewModel.getProfileStories() {
    viewModelScope.launch { `onEvent$8`() }
}

fun AstroViewModel.getReportInfo(reportId: Int) {
    if (state.value.reportList == null) getAllReports()
}

fun AstroViewModel.getReportDetail(reportId: Int) {
    viewModelScope.launch { loadReportDetail(AstroEvents.LoadReportDetail(reportId)) }
}

fun AstroViewModel.onReportClosed(isFromPersonalCoach: Boolean) {
    _stateFlow.update { it.copy(showReportDetail = false) }
}

// Opens the report a deeplink asked for: a locked report shows its info screen, an unlocked one
// its web page or its detail section. The stored deeplink id is cleared once handled.
fun AstroViewModel.openDeeplinkReport(
    reportId: String,
    action: String,
    isFromPersonalCoach: Boolean,
    eventHelper: EventHelper,
    navController: NavHostController
) {
    val id = reportId.toIntOrNull()
    val report = state.value.reportList?.data?.firstOrNull { it.reportId == id }
    dataPreferencesManager.astroDeeplinkReportId = ""
    if (id == null || report == null) return
    val locked = report.locked == 1
    eventHelper.buttonClickedEvent("Astro Reports", "Astro Homepage", report.title, mapOf("isLocked" to locked))
    if (locked) {
        eventHelper.pageVisitEvent("Astro Report Info", "Astro Reports", report.title)
        navController.safeNavigate(Screens.AstroReportInfo(reportId = id, sourceScreen = "Astro Homepage"))
    } else {
        eventHelper.pageVisitEvent("Astro Report Details", "Astro Reports", report.title)
        if (report.isWebPage) {
            navController.safeNavigate(Screens.WebViewScreen(report.webUrl, report.title, ""))
        } else {
            navController.safeNavigate(Screens.AstroReportDetailSection(reportId = id))
        }
    }
}

fun AstroViewModel.startDownload(
    context: Context,
    activity: ActivityResponse,
    onUnavailable: (DownloadAvailabilityOptions) -> Unit
) {
    viewModelScope.launch { startDownloadCheck(this@startDownload, onUnavailable, context, activity) }
}

fun AstroViewModel.onFavouriteToggled(activity: ActivityResponse) {
    viewModelScope.launch {
        `onFavouriteToggled$1`(activity)
        AstroCheckFavourites(this@onFavouriteToggled, activity)()
    }
}

fun AstroViewModel.onCheckFavourites(activity: ActivityResponse) {
    viewModelScope.launch { AstroCheckFavourites(this@onCheckFavourites, activity)() }
}

fun AstroViewModel.deleteActivity(activity: ActivityResponse, context: Context) {
    viewModelScope.launch { AstroDeleteActivity(this@deleteActivity, activity, context)() }
}

fun AstroViewModel.onShareActivity(activity: ActivityResponse, context: Context) {
    viewModelScope.launch { `onShareActivity$1`(activity) }
}

// The stories screen: opening a story marks it opened.
fun AstroViewModel.onStoriesEvent(event: AstroStoriesEvents) {
    if (event is AstroStoriesEvents.GetStories) onEvent(AstroEvents.StoryOpened(event.storyTitle))
}

// The birth-details steps: each filled-in value goes to state and moves to the next step; the
// last step saves the details on the user and the server, then reads the profile again.
fun AstroViewModel.onBirthdayEvent(event: AstroEvent) {
    val current = state.value
    when (event) {
        is AstroFilledIn -> when (event.field) {
            "birthday" -> {
                onEvent(AstroEvents.OnBirthdayChange(event.value))
                onEvent(AstroEvents.OnCustomiseScreenChange(2))
            }
            "birthTime" -> {
                onEvent(AstroEvents.OnBirthTimeChange(event.value))
                onEvent(AstroEvents.OnCustomiseScreenChange(3))
            }
            "location" -> onEvent(AstroEvents.OnBirthPlaceChange(event.value, current.birthLatitude, current.birthLongitude))
            "latitude" -> onEvent(
                AstroEvents.OnBirthPlaceChange(current.birthPlace, event.value.toFloatOrNull() ?: 0f, current.birthLongitude)
            )
            "longitude" -> {
                onEvent(AstroEvents.OnBirthPlaceChange(current.birthPlace, current.birthLatitude, event.value.toFloatOrNull() ?: 0f))
                onEvent(AstroEvents.OnCustomiseScreenChange(4))
            }
        }
        AstroPreviousStep -> onEvent(AstroEvents.OnCustomiseScreenChange((current.customiseScreenNum - 1).coerceAtLeast(1)))
        is AstroLoading -> if (event.loading) {
            onEvent(AstroEvents.SaveUserData)
            viewModelScope.launch {
                updateAstroProfile()
                getAstroProfile()
            }
        }
    }
}
