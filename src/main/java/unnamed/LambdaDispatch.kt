/*
 * Bundles twenty-nine small callbacks into a single Function1 class, choosing the behaviour by
 * caseIndex and reading up to three captured values stored when the object is built. Callers build
 * an instance with the case number and its captures, then pass it wherever a one-argument lambda
 * is expected. Each call to invoke casts the captures and the input to the types its case expects,
 * does that case's work and returns Unit or a case-specific value. The cases cover Compose scroll
 * and text input, lifecycle observers, navigation, image painter states, widget callbacks,
 * purchase events and lazy list content, and share no state between calls beyond what the captures
 * refer to.
 */
package unnamed

import android.content.Context
import android.graphics.Picture
import android.os.Parcel
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.glance.action.ActionParameters
import androidx.glance.action.MutableActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.protobuf.ByteString
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.sqlite.SQLiteConnection

import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException

import com.android.billingclient.api.Purchase

import java.util.Collections

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

import level.game.feature_coaches.presentation.CoachScreenEvents
import level.game.feature_coaches.presentation.CoachScreenState
import level.game.feature_coaches.presentation.CoachViewModel
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.feature_gift_subscription.data.GiftHistoryItem
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_settings.`NotificationPreferencesKt$NotificationPreferences$lambda$2$0$$inlined$onDispose$1`
import level.game.feature_settings.SettingsViewModel
import level.game.feature_sleep.`SleepNavigationKt$sleepNavGraph$lambda$0$0$2$0$$inlined$onDispose$1`
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.`PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$2`
import level.game.level_core.components.`PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$3`
import level.game.level_core.components.`PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$4`
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadsDao_Impl
import level.game.level_core.data.EventHelper
import level.game.level_core.data.MySMSBroadcastReceiver
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.handleError
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.room.entities.DownloadedItem
import level.game.ui.HomeViewModel
import level.game.utils.UtilsLambdaDispatch
import level.game.utils.see_all.`SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$2`
import level.game.utils.see_all.`SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$3`
import level.game.utils.see_all.`SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$4`
import level.game.utils.see_all.SeeAllState

/**
 * Holds a case number and three untyped captures whose meaning depends on the case; a capture
 * placed in the wrong slot or cast to the wrong type fails only when invoke runs, as a
 * ClassCastException.
 */
class LambdaDispatch private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?
) : Function1<Any?, Any?>
    {
    // The flag only distinguishes this overload; captures arrive as first, third, second.
    constructor(caseIndex: Int, firstCapture: Any?, thirdCapture: Any?, secondCapture: Any?, flag: Boolean) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Takes the first capture before the case index, so this overload and the primary constructor
     * can be called with the same value types in a different order.
     */
    constructor(firstCapture: Any?, caseIndex: Int, secondCapture: Any?, thirdCapture: Any?) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Builds case 21, storing countState as the first capture, context as the second and
     * onCountChange as the third, which is the slot order the bead-count range check reads.
     */
    constructor(context: Context, countState: MutableIntState, onCountChange: Function1<*, *>) :
        this(21, countState, context, onCountChange)

    /**
     * Builds case 23 with onTextChange first, context second and textState third; the slots are
     * shuffled relative to the parameter list, so invoke must read them in this order.
     */
    constructor(context: Context, textState: MutableState<*>, onTextChange: Function1<*, *>) :
        this(23, onTextChange, context, textState)

    /**
     * Builds case 1; animationState is accepted but not stored, so only node, job and scope reach
     * the scroll-consumption check.
     */
    constructor(node: ContentInViewNode, animationState: UpdatableAnimationState, job: Job, scope: NestedScrollScope) :
        this(1, node, job, scope)

    /**
     * Builds case 2, storing lastValue, scope and the velocity ref in that order, while behavior
     * is dropped.
     */
    constructor(lastValue: Ref.FloatRef, scope: ScrollScope, velocity: Ref.FloatRef, behavior: DefaultFlingBehavior) :
        this(2, lastValue, scope, velocity)

    /**
     * Dispatches on caseIndex; any index other than 0 through 28 falls to the else branch, which
     * builds the see-all lazy list.
     */
    @Override
    public override fun invoke(input: Any?): Any? {
                // Each branch's last expression is the returned value, so branches ending in Unit
                // return Unit and the others return their computed object.
                return when (this.caseIndex) {
                    // Registers a MultiLifecycleObserver built from the context and Boolean state
                    // on the owner's lifecycle; the returned object is the DisposableEffect result
                    // and receives the same owner and observer.
                    0 -> {
                        val lifecycleOwner = this.firstCapture as LifecycleOwner
                        input as DisposableEffectScope
                        val lifecycleObserver = MultiLifecycleObserver(0, this.secondCapture as Context, this.thirdCapture as MutableState<Boolean>)
                        lifecycleOwner.getLifecycle().a(lifecycleObserver)
                        `TodayScreenKt$UI_xy2SjqM$lambda$27$0$$inlined$onDispose$1`(lifecycleOwner, lifecycleObserver)
                    }
                    1 -> {
                        val contentInViewNode = this.firstCapture as ContentInViewNode
                        // The sign is +1 when the node's A flag is true and -1 otherwise, and it
                        // is applied both before dispatching the delta and to the consumed amount
                        // coming back.
                        val value = 1.takeIf { contentInViewNode.A } ?: -1
                        val dispatchScrollDelta = contentInViewNode.z.j(input as Float * value)
                        // Passes the signed delta through the node's z helpers and the nested
                        // scroll scope, then re-applies the sign to get the amount actually
                        // consumed in the input's direction.
                        val toFloat = contentInViewNode.z.i(contentInViewNode.z.g((this.thirdCapture as NestedScrollScope).a(contentInViewNode.z.g(dispatchScrollDelta)))) * value
                        // Cancels the animation job when less was consumed than requested; for
                        // example input 10f with 4f consumed gives 4 < 10 and cancels, while -10f
                        // fully consumed as -10f does not.
                        if (Math.abs(toFloat) < Math.abs(input as Float)) { (this.secondCapture as Job).cancel(CancellationException("Scroll animation cancelled because scroll was not consumed (" + toFloat + " < " + input as Float + ")", null)) }
                        Unit
                    }
                    2 -> {
                        val floatRef = this.firstCapture as Ref.FloatRef
                        val animationScope = input as AnimationScope<*, *>
                        // The delta is the current animated value minus the last value seen, so
                        // each frame scrolls only the distance added since the previous frame.
                        val value = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat() - floatRef.element
                        val consumed = (this.secondCapture as ScrollScope).scrollBy(value)
                        // Records the animated value just used so the next frame's delta starts
                        // from here, whatever scrollBy consumed.
                        floatRef.element = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                        (this.thirdCapture as Ref.FloatRef).element = (animationScope.b() as Number).toFloat()
                        // Calls the scope's a() once more than 0.5 of the delta goes unconsumed;
                        // for example delta 10f with 9.2f consumed leaves 0.8f and triggers it,
                        // while 9.6f does not.
                        if (Math.abs(value - consumed) > 0.5f) { animationScope.a() }
                        Unit
                    }
                    3 -> {
                        this.secondCapture as TextFieldSelectionState
                        input as Offset
                        throw NullPointerException()
                    }
                    // Ignores the offset value and only runs the captured callback, so every tap
                    // position gives the same result.
                    4 -> {
                        val onOffset = this.firstCapture as Function0<*>
                        input as Offset
                        onOffset.invoke()
                        Unit
                    }
                    // Writes a RunCallback into the async request builder, carrying the callback
                    // class name, the widget id and the action parameters as a serialized bundle.
                    5 -> {
                        val callbackClass = this.firstCapture as String
                        val appWidgetId = this.secondCapture as AppWidgetId
                        val parameters = this.thirdCapture as MutableActionParameters
                        val builder = input as LayoutProto.AsyncRequest.Builder
                        val callbackBuilder = LayoutProto.AsyncRequest.RunCallback.E()
                        callbackBuilder.f()
                        LayoutProto.AsyncRequest.RunCallback.x(callbackBuilder.b as LayoutProto.AsyncRequest.RunCallback, callbackClass)
                        val widgetId = appWidgetId.a
                        callbackBuilder.f()
                        LayoutProto.AsyncRequest.RunCallback.y(callbackBuilder.b as LayoutProto.AsyncRequest.RunCallback, widgetId)
                        // Copies each parameter into a pair keyed by its ActionParameters.Key's a
                        // value; an empty map yields an empty nested bundle, not a missing one.
                        val parameterMap = Collections.unmodifiableMap(parameters.a)
                        val parameterPairs = ArrayList<Pair<String, Any?>>(parameterMap.size)
                        for ((key, value) in parameterMap) {
                            parameterPairs.add(Pair((key as ActionParameters.Key<*>).a, value))
                        }
                        val parametersBundle = bundleOf(*parameterPairs.toTypedArray())
                        // The parameters bundle is nested under one fixed key, so whatever reads
                        // the callback must unwrap that key to reach the parameters.
                        val bundle = bundleOf(Pair("ActionCallbackBroadcastReceiver:parameters", parametersBundle))
                        // The bundle travels inside the proto as marshalled parcel bytes.
                        val parcel = Parcel.obtain()
                        bundle.writeToParcel(parcel, 0)
                        val bytes = parcel.marshall()
                        // The parcel is recycled only after marshall has produced the byte array,
                        // and from then on only the array is used.
                        parcel.recycle()
                        val byteString = ByteString.e(0, bytes.size, bytes)
                        callbackBuilder.f()
                        LayoutProto.AsyncRequest.RunCallback.z(callbackBuilder.b as LayoutProto.AsyncRequest.RunCallback, byteString)
                        val callback = callbackBuilder.d() as LayoutProto.AsyncRequest.RunCallback
                        builder.f()
                        LayoutProto.AsyncRequest.B(builder.b as LayoutProto.AsyncRequest, callback)
                        Unit
                    }
                    // Navigates one back stack entry and returns the entry to keep, or null when
                    // the entry has no destination or the navigator returns null.
                    6 -> {
                        val navigator = this.firstCapture as Navigator<NavDestination>
                        val options = this.secondCapture as NavOptions?
                        val extras = this.thirdCapture as Navigator.Extras?
                        val entry = input as NavBackStackEntry
                        val destination: NavDestination? = entry.destination
                        val impl = entry.i
                        // Yields the entry to add to the back stack, or null if nothing was navigated to.
                        var result: Any? = null
                        if (destination != null) {
                            val navigated = navigator.navigate(destination, impl.a(), options, extras)
                            if (navigated != null) {
                                // When the navigator reports the same destination the original
                                // entry is reused; otherwise a new entry is created for the
                                // returned destination with its arguments passed through
                                // navigated.c.
                                result = if (navigated == destination) entry else navigator.b().a(navigated, navigated.c(impl.a()))
                            }
                        }
                        result
                    }
                    // Swaps the painter inside Loading and Error states for the captured
                    // placeholder, fallback or error painter; Success and other states pass
                    // through unchanged, as does any state whose matching painter is null.
                    7 -> {
                        val placeholder = this.firstCapture as Painter?
                        val fallback = this.secondCapture as Painter?
                        val error = this.thirdCapture as Painter?
                        var state = input as AsyncImagePainter.State
                        if (state is AsyncImagePainter.State.Loading) {
                            if (placeholder != null) {
                                state = AsyncImagePainter.State.Loading(placeholder)
                            }
                        } else if (state is AsyncImagePainter.State.Error) {
                            val result = state.result
                            // A NullRequestDataException selects only the fallback painter; if
                            // fallback is null the original error state is kept and the error
                            // painter is not tried.
                            if (result.throwable is NullRequestDataException) {
                                if (fallback != null) {
                                    state = AsyncImagePainter.State.Error(fallback, result)
                                }
                            } else if (error != null) {
                                state = AsyncImagePainter.State.Error(error, result)
                            }
                        }
                        state
                    }
                    // Configures navigation to pop up to the JourneyScreen built from the three
                    // captured strings, then sets the builder's b flag.
                    8 -> {
                        val builder = input as NavOptionsBuilder
                        val r2 = Screens.JourneyScreen((this.firstCapture as String), (this.secondCapture as String), (this.thirdCapture as String), 8)
                        builder.popUpTo(r2, level.game.feature_affirmation.AffirmationLambdaDispatch(1))
                        builder.b = true
                        Unit
                    }
                    9 -> {
                        val helper = this.firstCapture as EventHelper
                        val state = this.thirdCapture as MutableState<CoachScreenState>
                        val newText = input as String
                        // The flag is stored on the current state object, so the search analytics
                        // event is logged only on the first keystroke while later text changes go
                        // straight to the view model.
                        if (!state.value.searchEventLogged) {
                            helper.buttonClickedEvent("Search", "Coach List", "Mind")
                            state.value.searchEventLogged = true
                        }
                        (this.secondCapture as CoachViewModel).onEvent(CoachScreenEvents.OnSearchTextChanged(newText))
                        Unit
                    }
                    // Records a successful trial purchase as a payment event and as a
                    // parameterized Facebook purchase event, both tagged with the Subscribe Trial
                    // Page source.
                    10 -> {
                        val price = this.firstCapture as String?
                        val model = this.secondCapture as FreeTrialViewModel
                        val purchase = this.thirdCapture as Purchase
                        if (input as Double? != null && price != null) {
                            price.toDoubleOrNull()
                        }
                        val eventHelper = model.eventHelper
                        val state = model.state
                        val planName = state.value.planName
                        // Price and currency come from the first pricing phase of the offer; a
                        // missing offer, phase list or field gives an empty string, not an
                        // exception.
                        val formattedPrice = state.value.offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.a ?: ""
                        val amount = price ?: ""
                        val currencyCode = state.value.offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.c ?: ""
                        eventHelper.paymentEvent(null, planName, formattedPrice, amount, currencyCode, EventHelper.PaymentStatus.Success,
                            "Subscribe Trial Page", 0.0, null, true, null, purchase.a())
                        val facebookHelper = model.eventHelper
                        val value = price?.toString() ?: ""
                        val facebookCurrency = state.value.offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.c ?: ""
                        // The Facebook event reuses the captured price string as its value, or an
                        // empty string when the price is null.
                        facebookHelper.logFacebookPurchaseEventParameterized(value, facebookCurrency, "level.game.annual",
                            androidx.datastore.preferences.protobuf.a_2.s("Payment Source", "Subscribe Trial Page"))
                        Unit
                    }
                    // Loads the chosen gift order's details first, then navigates to the
                    // payment-successful screen with true.
                    11 -> {
                        val viewModel = this.firstCapture as GiftSubscriptionViewModel
                        viewModel.onEvent(GiftSubscriptionEvents.LoadOrderDetailsData((this.secondCapture as Context), (input as GiftHistoryItem)))
                        (this.thirdCapture as NavHostController).safeNavigate(Screens.GiftSubscriptionPaymentSuccessfulScreen(true))
                        Unit
                    }
                    12 -> {
                        val response = input as ActivityResponse
                        // An activity id absent from the favorites map counts as not favorited, so
                        // the toast says added; the map reflects the state before this toggle.
                        val areEqual = (this.firstCapture as Map<Int, Boolean>)[response.id] == true
                        val formattedCategoryStringForThisActivity = getFormattedCategoryStringForThisActivity(response)
                        // Only "Sleep Stories" is renamed, to the singular "Sleep Story"; every
                        // other category string is used as returned.
                        val category = if (formattedCategoryStringForThisActivity == "Sleep Stories") "Sleep Story" else formattedCategoryStringForThisActivity
                        if (areEqual) { Toast.makeText((this.secondCapture as Context), category + " removed from favorites", 0).show() } else { Toast.makeText((this.secondCapture as Context), category + " added to favorites", 0).show() }
                        (this.thirdCapture as Function1<ActivityResponse, Unit>).invoke(response)
                        Unit
                    }
                    // Reads an SMS message from the activity result and, when an OTP is extracted,
                    // fills the OTP field and then requests verification.
                    13 -> {
                        val receiver = this.firstCapture as MySMSBroadcastReceiver
                        val onEvent = this.thirdCapture as Function1<OnboardingEvents, Unit>
                        val context = this.secondCapture as Context
                        val result = input as ActivityResult
                        // Any result code other than -1 and a missing data intent both end the
                        // branch without events.
                        if (result.resultCode == -1) {
                            val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                            val otpFromMessage = receiver.getOtpFromMessage(message)
                            if (otpFromMessage != null) {
                                onEvent.invoke(OnboardingEvents.OnOTPChange(otpFromMessage))
                                // A non-numeric OTP is sent for verification as 0, while the
                                // OTPChange event still carries the original string.
                                onEvent.invoke(OnboardingEvents.OnVerifyOTPClicked(otpFromMessage.toIntOrNull() ?: 0,
                                    com.google.firebase.sessions.a_2(context, 6)))
                            }
                        }
                        Unit
                    }
                    // Runs on completion of the sheet job, with or without a Throwable, and resets
                    // the Boolean state and notifies false only while the sheet's e() returns
                    // false.
                    14 -> {
                        val state = this.firstCapture as SheetState
                        input as Throwable?
                        if (!state.e()) {
                            (this.thirdCapture as MutableState<Boolean>).value = false
                            (this.secondCapture as Function1<Boolean, Unit>).invoke(false)
                        }
                        Unit
                    }
                    // Focus is cleared before the submitted text is handed on, and the Boolean
                    // callback then receives false.
                    15 -> {
                        val text = input as String
                        (this.firstCapture as FocusManager).clearFocus(false)
                        (this.secondCapture as Function1<String, Unit>).invoke(text)
                        (this.thirdCapture as Function1<Boolean, Unit>).invoke(false)
                        Unit
                    }
                    // Builds a MultiLifecycleObserver from the settings view model and context,
                    // adds it to the owner's lifecycle and returns the dispose object built from
                    // the same pair.
                    16 -> {
                        val lifecycleOwner3 = this.firstCapture as LifecycleOwner
                        input as DisposableEffectScope
                        val lifecycleObserver3 = MultiLifecycleObserver(this.thirdCapture as SettingsViewModel, this.secondCapture as Context)
                        lifecycleOwner3.getLifecycle().a(lifecycleObserver3)
                        `NotificationPreferencesKt$NotificationPreferences$lambda$2$0$$inlined$onDispose$1`(lifecycleOwner3, lifecycleObserver3)
                    }
                    // Builds a MultiLifecycleObserver from the sleep view model and state, adds it
                    // to the lifecycle and returns the matching dispose object.
                    17 -> {
                        val lifecycleOwner2 = this.firstCapture as LifecycleOwner
                        input as DisposableEffectScope
                        val lifecycleObserver2 = MultiLifecycleObserver(3, this.secondCapture as SleepViewModel, this.thirdCapture as State<*>)
                        lifecycleOwner2.getLifecycle().a(lifecycleObserver2)
                        `SleepNavigationKt$sleepNavGraph$lambda$0$0$2$0$$inlined$onDispose$1`(lifecycleOwner2, lifecycleObserver2)
                    }
                    18 -> {
                        val type = this.firstCapture as ContactFieldType
                        val textState = this.thirdCapture as MutableState<String>
                        val errorState = this.secondCapture as MutableState<Boolean>
                        val it = input as String
                        // Phone numbers longer than 15 characters keep the previous value.
                        textState.value = if ((type != ContactFieldType.PHONE || it.length > 15) && type != ContactFieldType.EMAIL) textState.value else it
                        // Any edit clears a showing error flag, even one whose text was rejected
                        // above.
                        if (errorState.value) {
                            errorState.value = false
                        }
                        Unit
                    }
                    19 -> {
                        // The field state always takes the new value, including selection-only
                        // changes.
                        val textFieldValue = input as TextFieldValue
                        (this.thirdCapture as MutableState<TextFieldValue>).value = textFieldValue
                        // The text callback fires only when the text differs from the captured
                        // string, so moving the cursor over unchanged text sends nothing.
                        if (textFieldValue.annotatedString.text != (this.firstCapture as String?)) { (this.secondCapture as Function1<String, Unit>).invoke(textFieldValue.annotatedString.text) }
                        Unit
                    }
                    // Hides the keyboard through its a() when a controller exists, clears focus
                    // and then runs the keyboard action callback.
                    20 -> {
                        input as KeyboardActionScope
                        (this.firstCapture as SoftwareKeyboardController?)?.a()
                        (this.secondCapture as FocusManager).clearFocus(false)
                        (this.thirdCapture as Function0<*>).invoke()
                        Unit
                    }
                    21 -> {
                        val intValue = input as Int
                        // Out-of-range counts only show a toast and leave the state untouched; for
                        // example 1081 is rejected as too large and 0 as too small, while 1 and
                        // 1080 are stored and forwarded.
                        if (intValue > 1080) { Toast.makeText((this.secondCapture as Context), "Bead count cannot be greater than 1080", 0).show() } else if (intValue < 1) {
                            Toast.makeText((this.secondCapture as Context), "Bead count cannot be 0", 0).show()
                        } else {
                            (this.firstCapture as MutableIntState).h(intValue)
                            (this.thirdCapture as Function1<Int, Unit>).invoke(intValue)
                        }
                        Unit
                    }
                    // Focus is cleared before the current text state is submitted, so the
                    // submitted value is whatever the state holds at that moment.
                    22 -> {
                        input as KeyboardActionScope
                        val r0 = this.firstCapture as FocusManager
                        r0.clearFocus(false)
                        (this.secondCapture as Function1<String, Unit>).invoke((this.thirdCapture as State<String>).value)
                        Unit
                    }
                    23 -> {
                        val context = this.secondCapture as Context
                        val textState = this.thirdCapture as MutableState<String>
                        val onCountChange = this.firstCapture as Function1<String, Unit>
                        val text = input as String
                        // Non-numeric text counts as 0, so it passes this check and is stored; for
                        // example "1100" is stored but not forwarded, while "1200" is rejected
                        // with a toast and not stored.
                        if ((text.toIntOrNull() ?: 0) > 1188) {
                            Toast.makeText(context, "Bead count cannot be greater than 1188", 0).show()
                        } else {
                            textState.value = text
                            // Only counts from 12 to 1080 are passed on.
                            text.toIntOrNull()?.takeIf { it in 12..1080 }?.let { onCountChange.invoke(it.toString()) }
                        }
                        Unit
                    }
                    // Stores the measured height twice, in pixels in the float state and in dp
                    // through the density; for example 300 px at density 2.0 becomes 150 dp.
                    24 -> {
                        val density = this.firstCapture as Density
                        val coordinates = input as LayoutCoordinates
                        (this.secondCapture as MutableFloatState).t(coordinates.size.height)
                        (this.thirdCapture as MutableState<Dp>).value = with(density) { coordinates.size.height.toDp() }
                        Unit
                    }
                    // Adds one lazy list item per paginated see-all item, with key, content type
                    // and item content each built over the same item list.
                    25 -> {
                        val lazyListScope = input as LazyListScope
                        val paginatedSeeAllState = this.firstCapture as PaginatedSeeAllState
                        val seeAllItems = paginatedSeeAllState.items
                        val key = level.game.feature_reminder.presentation.ReminderLambdaDispatch(29)
                        val size = seeAllItems.size
                        val key2 = `PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$2`(key, seeAllItems)
                        val key3 = `PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$3`(seeAllItems)
                        val key4 = `PaginatedSeeAllScreenKt$PaginatedSeeAllUI_YlGCr2M$lambda$1$0$0$0$0$0$0$$inlined$items$default$4`(seeAllItems, paginatedSeeAllState, this.secondCapture as EventHelper, this.thirdCapture as Function1<Any?, Unit>)
                        // The item count is read once here, so items added to the state later
                        // appear only on the next time this scope builder runs.
                        lazyListScope.a(size, key2, key3, ComposableLambdaImpl(key4, 802480018, true))
                        Unit
                    }
                    // Delegates to the DAO's insert helper with the open SQLite connection and
                    // returns whatever that helper returns.
                    26 -> {
                        DownloadsDao_Impl.insertDownloadedItem((this.firstCapture as DownloadsDao_Impl), (this.secondCapture as ActivityResponse), (this.thirdCapture as DownloadedItem), (input as SQLiteConnection))
                    }
                    // Hands the error to handleError with the captured ref and both callbacks, and
                    // returns its result.
                    27 -> {
                        handleError((this.firstCapture as Ref.ObjectRef<*>), (this.secondCapture as Function1<Any?, Unit>), (this.thirdCapture as Function1<Any?, Unit>), (input as Throwable))
                    }
                    // Logs the share button click before handing the rendered picture to the home
                    // view model for sharing.
                    28 -> {
                        val helper = this.firstCapture as EventHelper
                        val picture = input as Picture
                        helper.buttonClickedEvent("Share", "Perfect Week Share Sheet")
                        (this.thirdCapture as HomeViewModel).sharePicture(this.secondCapture as Context, picture)
                        Unit
                    }
                    else -> {
                        val lazyListScope = input as LazyListScope
                        val seeAllState = this.firstCapture as SeeAllState
                        val seeAllItems = seeAllState.items
                        val key = UtilsLambdaDispatch(11)
                        val size = seeAllItems.size
                        val key3 = `SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$2`(key, seeAllItems)
                        val key4 = `SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$3`(seeAllItems)
                        val key5 = `SeeAllScreenKt$SeeAllUI_YlGCr2M$lambda$0$0$0$0$0$0$0$$inlined$items$default$4`(seeAllItems, seeAllState, this.secondCapture as EventHelper, this.thirdCapture as Function1<Any?, Unit>)
                        // Uses the same composable lambda key as case 25; the items are counted
                        // once per run, as in that case.
                        lazyListScope.a(size, key3, key4, ComposableLambdaImpl(key5, 802480018, true))
                        Unit
                    }
                }
            }
    }
