package app.actions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Picture
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController

import java.util.Objects

import kotlinx.coroutines.flow.update

import level.game.feature_create_playlist.presentation.ClickAction
import level.game.feature_diary.domain.AudioMetaData
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.feature_diary.presentation.DiaryDeleteAction
import level.game.feature_diary.presentation.PermissionType
import level.game.feature_festival.data.FestivalData
import level.game.feature_free_trial.presentation.FreeTrialScreenLambda
import level.game.feature_journey.presentation.StateResetAction
import level.game.feature_my_subscription.MySubscriptionNavLambda
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.feature_onboarding.presentation.DfadScreenState
import level.game.feature_onboarding.presentation.OnboardingSafePopBackStackAction
import level.game.feature_onboarding.presentation.OnboardingViewModel
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.premiumBenefits
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.HighlightedData
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.ScreenShotsSharingHelper
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.ui.ShareCardBackground

/** Runs one of several captured actions, chosen by [caseIndex]. */
@Suppress("UNCHECKED_CAST")
class DispatchingAction(
    @JvmField val first: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function0<Any?> {

    /**
     * Secondary constructor that swaps the first two arguments, so the function lands in first and
     * the text in second. Cases 21 and 27 rely on this layout: they read their callback from first
     * and the string from second.
     */
    constructor(text: String, function: Function1<*, *>, caseIndex: Int, third: Any?) :
        this(function, caseIndex, text, third)

    /**
     * Each branch casts the three captured slots to the types it expects, so building an instance
     * with a caseIndex whose slot types differ throws ClassCastException here. Every shown branch
     * returns Unit.
     */
    override operator fun invoke(): Any? {
        // Any caseIndex not matched by a numbered branch falls through to the else branch, which
        // runs the payment buy flow.
        return when (caseIndex) {
            // Cases 0 to 8 were lambdas of the MoEngage SDK (0, 1, 3 to 6, 8), Compose runtime (2) and
            // kotlinx-datetime (7), merged here by R8; they stay out with their SDK or library.
            9 -> {
                val helper = first as EventHelper
                val source = second as String
                val controller = third as NavHostController
                // Two analytics calls go out before navigating, both tagged with the captured
                // source. The current destination is popped before navigating, so the category
                // screen replaces the info screen on the back stack instead of stacking above it.
                helper.buttonClickedEvent("Continue", "Affirmation Info", source)
                helper.pageVisitEvent("Affirmation Category", "Affirmation Info", source)
                controller.safePopBackStack()
                controller.safeNavigate(Screens.AffirmationCategoryScreen)
                Unit
            }
            10 -> {
                val state = first as DiaryState
                val onEvent = second as (DiaryEvents) -> Unit
                val onNavigate = third as () -> Unit
                // An edited tag name takes precedence, so when both names are non-blank only
                // "Edit" is sent. When both are blank, nothing is sent and onNavigate is not
                // called.
                if (state.editedTagName.isNotBlank()) {
                    onEvent(DiaryEvents.GetAllDiaryTags("Edit"))
                    onNavigate()
                } else if (state.newTagName.isNotBlank()) {
                    onEvent(DiaryEvents.GetAllDiaryTags("Add"))
                    onNavigate()
                }
                Unit
            }
            11 -> {
                val manager = first as FocusManager
                val state = second as DiaryState
                val onEvent = third as (DiaryEvents) -> Unit
                manager.clearFocus(false)
                val editData = state.editData
                // With no edit data, the question reload uses prompt id 0 and an empty diary type,
                // still flagged true and labelled "Shuffle".
                val promptId = editData?.promptId ?: 0
                val diaryType = editData?.diaryType ?: ""
                onEvent(DiaryEvents.LoadQuestion(true, promptId, diaryType, "Shuffle"))
                Unit
            }
            12 -> {
                val state = first as DiaryState
                val helper = second as RuntimePermissionHelper
                val onEvent = third as (DiaryEvents) -> Unit
                // When IMAGE is the requested type, the runtime request is skipped. The dialog is
                // hidden either way, and the same permission type is passed back.
                if (state.requestedPermission != PermissionType.IMAGE) {
                    helper.requestPermissions()
                }
                onEvent(DiaryEvents.ShowRequestDialog(false, state.requestedPermission))
                Unit
            }
            13 -> {
                val onEvent = first as (DiaryEvents) -> Unit
                val data = second as DiaryEditData
                val audio = third as AudioMetaData
                onEvent(DiaryEvents.RemoveAudio(data.journalId, audio.audioName))
                Unit
            }
            14 -> {
                val permissions = first as List<String>
                val onEvent = second as (DiaryEvents) -> Unit
                val context = third as Context
                // Returns on the first permission that is not granted, so recording starts only
                // when every listed permission is held. An empty list starts recording at once.
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return Unit
                    }
                }
                onEvent(DiaryEvents.DiaryRecording(context, true))
                Unit
            }
            15 -> {
                val helper = first as EventHelper
                val section = second as HighlightedSection
                val onEvent = third as (DiaryEvents) -> Unit
                helper.buttonClickedEvent("Share", "Blog", "Diary")
                // Only the first highlighted item is shared. When section.data is empty, no share
                // event is sent, but the button click is still logged.
                val data = section.data.firstOrNull() as HighlightedData?
                if (data != null) {
                    onEvent(DiaryEvents.OnBlogShared(data))
                }
                Unit
            }
            16 -> {
                val onEvent = first as (DiaryEvents) -> Unit
                val data = second as DiaryEditData
                val onNavigate = third as (Any?, Any?) -> Unit
                // The selection event goes out before navigating. The diary's type is passed as
                // the second navigation argument beside the display screen.
                onEvent(DiaryEvents.OnDiarySelected(data))
                onNavigate(Screens.DiaryDisplayScreen, data.diaryType)
                Unit
            }
            17 -> {
                val context = first as LevelContext
                val onEvent = second as (DiaryEvents) -> Unit
                val data = third as DiaryEditData
                // Nothing is removed here. The callback and data are wrapped in a
                // DiaryDeleteAction and handed to showConfirmation along with ClickAction(12), so
                // removal depends on what the confirmation does with that action.
                context.showConfirmation(DiaryDeleteAction(onEvent, data, 1), true, ClickAction(12))
                Unit
            }
            18 -> {
                val helper = first as EventHelper
                val sharingHelper = second as ScreenShotsSharingHelper
                val picture = third as Picture
                helper.buttonClickedEvent("Share", "Diary Share")
                // The picture is drawn into a bitmap over the ShareCardBackground colour converted
                // to ARGB. That bitmap is saved to the cache before shareImageOnInstagram is
                // called.
                sharingHelper.saveBitmapInCache(
                    sharingHelper.createBitmapFromPicture(picture, ShareCardBackground.toArgb())
                )
                sharingHelper.shareImageOnInstagram()
                Unit
            }
            19 -> {
                val onEvent = first as (DiaryEvents) -> Unit
                val tag = second as String
                val onNavigate = third as (Any?, Any?) -> Unit
                onEvent(DiaryEvents.OnEditTagClicked(tag))
                onNavigate(Screens.DiaryAddCategory, "Edit Category")
                Unit
            }
            20 -> {
                val context = first as Context
                val response = second as ActivityResponse
                val onRemove = third as (ActivityResponse) -> Unit
                val category = response.getFormattedCategoryStringForThisActivity()
                // Only the category "Sleep Stories" is singularised. For example, it gives "Sleep
                // Story removed from favorites", while any other category string is used unchanged
                // before the suffix. The toast appears before onRemove runs.
                Toast.makeText(
                    context,
                    (if (category == "Sleep Stories") "Sleep Story" else category).toString() + " removed from favorites",
                    Toast.LENGTH_SHORT
                ).show()
                onRemove(response)
                Unit
            }
            21 -> {
                val text = second as String
                val onSelect = first as (Any?) -> Unit
                val data = third as FestivalData
                // An empty string skips the call. Otherwise the festival's name, not the typed
                // text, is passed to onSelect.
                if (text.length > 0) {
                    onSelect(data.name)
                }
                Unit
            }
            22 -> {
                val onOpen = first as (Context, Any?, ActivityResponse) -> Unit
                val context = second as Context
                val response = third as ActivityResponse
                // Passes the context, a FreeTrialScreenLambda(17) and the activity response, in
                // that order.
                onOpen(context, FreeTrialScreenLambda(17), response)
                Unit
            }
            23 -> {
                val onExit = first as () -> Unit
                val screenState = second as MutableState<DfadScreenState>
                val answerState = third as State<Boolean?>
                // Branches on the current screen's ordinal. Ordinal 0 calls onExit. Ordinals 1 and
                // 2 go back to INTRO. Ordinal 3 moves to COMPLETION only when the answer is
                // exactly false, and null or true go to INTRO. Any ordinal above 3 throws.
                when (screenState.value.ordinal) {
                    0 -> onExit()
                    1 -> screenState.value = DfadScreenState.INTRO
                    2 -> screenState.value = DfadScreenState.INTRO
                    3 -> if (answerState.value == false) {
                        screenState.value = DfadScreenState.COMPLETION
                    } else {
                        screenState.value = DfadScreenState.INTRO
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            24 -> {
                val controller = first as NavHostController
                val helper = second as EventHelper
                Objects.toString((third as State<OnboardingState>).value.personalisationData)
                try {
                    // Pops back to and including OnboardingParent. If nothing was popped, it
                    // navigates home unless the current route already contains "HomeScreen",
                    // matched case-sensitively; a null route also navigates. Exceptions are
                    // swallowed, so the next step still runs.
                    if (!controller.popBackStack(Screens.OnboardingParent::class, true)) {
                        val route = controller.currentDestination?.route
                        if (route == null || !route.contains("HomeScreen", false)) {
                            controller.safeNavigate(Screens.HomeScreen(), OnboardingSafePopBackStackAction(controller))
                        }
                    }
                } catch (e: Exception) {
                }
                try {
                    // Home is pushed first and the payment page second, so the payment page sits
                    // on top of home. A failure here is caught, and the page-visit event below is
                    // still logged.
                    controller.navigate(Screens.HomeScreen(), MySubscriptionNavLambda(12))
                    controller.navigate(Screens.PaymentParent("Subscribe Trial Page"), MySubscriptionNavLambda(13))
                } catch (e: Exception) {
                    e.message
                }
                helper.pageVisitEvent("Subscribe Trial Page", "Onb Personalise Loader")
                Unit
            }
            25 -> {
                val model = first as OnboardingViewModel
                val controller = second as NavHostController
                val state = third as State<OnboardingState>
                val userInput = state.value.userInput
                // The Dfad screen flag is cleared in the view model's state before navigating.
                // Logged-in users go to the user details screen; others go to login options with 0
                // and "DFAD".
                model.stateFlow.update { it.copy(showDfadScreen = false) }
                if (state.value.isLoggedIn) {
                    controller.safeNavigate(Screens.OnbUserDetailsScreen)
                } else {
                    controller.safeNavigate(Screens.OnbLoginOptions(0, "DFAD"))
                }
                Unit
            }
            26 -> {
                val state = first as OnboardingState
                val onEvent = second as (OnboardingEvents) -> Unit
                val onBack = third as () -> Unit
                // Steps back through the customise screens. Index 2 goes to 1, index 3 jumps to 1,
                // index 4 goes to 3 and index 5 goes to 4. Index 1 or below calls onBack instead.
                val screenIndex = state.customiseScreenIndex
                if (screenIndex > 1) {
                    val target = if (screenIndex != 3) screenIndex - 1 else 1
                    onEvent(OnboardingEvents.OnCustomiseScreenChange(target))
                } else {
                    onBack()
                }
                Unit
            }
            27 -> {
                val otp = second as String
                val onEvent = first as (OnboardingEvents) -> Unit
                val state = third as MutableState<*>
                // Only exactly six characters trigger verification. A non-numeric string is sent
                // as 0, and leading zeros drop out, so "012345" becomes 12345.
                // StateResetAction(state, 18) is passed along with the event.
                if (otp.length == 6) {
                    onEvent(
                        OnboardingEvents.OnVerifyOTPClicked(otp.toIntOrNull() ?: 0, StateResetAction(state, 18))
                    )
                }
                Unit
            }
            28 -> {
                val onSelected = first as () -> Unit
                val onEvent = second as (PaymentPageEvents) -> Unit
                val details = third as ProductCardDetails
                // The local selection callback runs before the product-selected event carrying the
                // product id.
                onSelected()
                onEvent(PaymentPageEvents.OnProductSelected(details.productId))
                Unit
            }
            else -> {
                val onEvent = first as (PaymentPageEvents) -> Unit
                val activity = second as Activity
                val state = third as MutableState<Boolean>
                premiumBenefits
                // The captured flag is set to false before the buy event is sent, with false,
                // false and null as the trailing arguments.
                state.value = false
                onEvent(PaymentPageEvents.OnBuyClicked(activity, false, false, null))
                Unit
            }
        }
    }
}
