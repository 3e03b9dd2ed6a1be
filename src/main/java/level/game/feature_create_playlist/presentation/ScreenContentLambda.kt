/*
 * Packs the arguments of eight different screen pieces into one two-argument function object, so
 * each one can be handed on as a lambda and runs the matching body when invoked. Each secondary
 * constructor fixes a variant number and copies its arguments into the generic slots first to
 * seventh plus onEvent, sometimes in an order different from its own parameter list. invoke reads
 * variant, casts the slots back to the types that constructor stored, and reads its own two
 * arguments per variant: a LazyListScope with PaddingValues, a Composer with an Int, or two
 * Strings. The slots never change after construction; variant 3 writes to the caller's
 * MutableState holders instead.
 */
package level.game.feature_create_playlist.presentation

import android.app.Activity
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import kotlin.jvm.internal.Ref
import level.game.feature_body.presentation.components.WebViewRefLambda
import level.game.feature_body.presentation.screens.BodyScreenLazyItems
import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheetKt
import level.game.feature_gift_a_subscription.presenation.screens.GiftSubscriptionMainScreenKt
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.UpsellPageState
import level.game.feature_payments.presentation.UpsellPremiumScreenKt
import level.game.feature_sleep.presentation.ForwardingLambda
import level.game.feature_support.presentation.CategorySelectedLambda
import level.game.feature_support.presentation.`ComposableSingletons$YourReportedIssuesScreenKt`
import level.game.feature_support.presentation.`YourReportedIssuesScreenKt$yourReportedIssuesUi_xfWV6H8$$inlined$items$default$3`
import level.game.feature_support.presentation.`YourReportedIssuesScreenKt$yourReportedIssuesUi_xfWV6H8$$inlined$items$default$4`
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.draggable_cards.DragAndDropListState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WebViewInterface
import level.game.level_core.domain.ActivityResponse
import unnamed.StateFlagLambda
import unnamed.TextConcat

// Shared holder for several composable lambdas; [variant] selects which body runs.
class ScreenContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val onEvent: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 6 stores typography in second and content in third, the reverse of the parameter
     * order, and onClick in fifth before onValueChange in sixth; invoke reads them back with the
     * same swap, so a change to one side must be matched on the other.
     */
    constructor(
        modifier: Modifier,
        content: Function2<*, *, *>,
        onEvent: Function1<Any?, Any?>,
        typography: Typography,
        label: String,
        onValueChange: Function1<*, *>,
        onClick: Function0<*>,
        value: String,
        changed: Int,
    ) : this(6, modifier, typography, content, label, onClick, onValueChange, value, onEvent)

    /**
     * Variant 3 keeps the caller's MutableState holders themselves, so when invoke overwrites
     * email, phone, country code, field type or the dialog flag, the caller sees the new values.
     */
    constructor(
        onEvent: Function1<Any?, Any?>,
        activity: Activity,
        showContactDialog: MutableState<*>,
        contactFieldType: MutableState<*>,
        email: MutableState<*>,
        phone: MutableState<*>,
        countryCode: MutableState<*>,
        isSecondaryFlow: MutableState<*>,
    ) : this(3, activity, showContactDialog, contactFieldType, email, phone, countryCode, isSecondaryFlow, onEvent)

    /**
     * Variant 0 stores padding and activities as State holders rather than values, and invoke
     * reads their current value on every call, so the list it builds follows later changes to
     * them.
     */
    constructor(
        playlistState: UserPlaylistScreenState,
        typography: Typography,
        dragAndDropState: DragAndDropListState,
        onEvent: Function1<Any?, Any?>,
        snackbarHostState: SnackbarHostState,
        onAction: Function0<*>,
        padding: State<*>,
        activities: State<*>,
    ) : this(0, playlistState, typography, dragAndDropState, snackbarHostState, onAction, padding, activities, onEvent)

    /**
     * Variant 2 stores onSecondAction in third, onLastAction in fourth and onFirstAction in fifth,
     * and takes no info-click callback because invoke builds one from showGiftInfo.
     */
    constructor(
        giftState: GiftASubscriptionState,
        onEvent: Function1<Any?, Any?>,
        onFirstAction: Function0<*>,
        onSecondAction: Function0<*>,
        onLastAction: Function0<*>,
        typography: Typography,
        listState: LazyListState,
        showGiftInfo: MutableState<*>,
    ) : this(2, giftState, typography, onSecondAction, onLastAction, onFirstAction, listState, showGiftInfo, onEvent)

    /**
     * Variant 1 shares variant 2's layout for first, second, third and fifth, but takes
     * onInfoClick directly into fourth, which moves onLastAction to sixth and listState to
     * seventh.
     */
    constructor(
        giftState: GiftASubscriptionState,
        onEvent: Function1<Any?, Any?>,
        onFirstAction: Function0<*>,
        onSecondAction: Function0<*>,
        onInfoClick: Function0<*>,
        onLastAction: Function0<*>,
        typography: Typography,
        listState: LazyListState,
        changed: Int,
    ) : this(1, giftState, typography, onSecondAction, onInfoClick, onFirstAction, onLastAction, listState, onEvent)

    /**
     * Variant 4 stores its arguments in parameter order, with onEvent kept in its own field.
     */
    constructor(
        details: ProductCardDetails,
        faqs: PaymentFAQsResponse,
        onEvent: Function1<Any?, Any?>,
        items: List<*>,
        label: String,
        onClose: Function0<*>,
        paymentState: PaymentPageState,
        upsellState: UpsellPageState,
        changed: Int,
    ) : this(4, details, faqs, items, label, onClose, paymentState, upsellState, onEvent)

    /**
     * Variant 5 stores onCategoryChange in sixth and focusManager in seventh; invoke wraps both
     * into the category callbacks it builds for the list.
     */
    constructor(
        eventHelper: EventHelper,
        typography: Typography,
        padding: Float,
        sortCategory: List<*>,
        selectedCategory: String,
        issueList: List<*>,
        onEvent: Function1<Any?, Any?>,
        onCategoryChange: Function1<*, *>,
        focusManager: FocusManager,
    ) : this(5, eventHelper, typography, sortCategory, selectedCategory, issueList, onCategoryChange, focusManager, onEvent)

    /**
     * Variant 7 keeps one webViewRef that invoke hands both to the view factory lambda and to the
     * second lambda it builds, so both work on the same reference object.
     */
    constructor(
        webViewInterface: WebViewInterface,
        pageUrl: String,
        webViewRef: Ref.ObjectRef<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        onEvent: Function1<Any?, Any?>,
        fourthState: MutableState<*>,
    ) : this(7, webViewInterface, pageUrl, webViewRef, firstState, secondState, thirdState, fourthState, onEvent)

    /**
     * The meaning of o and o1 depends on variant: variants 0 and 5 expect a LazyListScope and
     * PaddingValues, variants 1, 2, 4, 6 and 7 a Composer and an Int, and variant 3 two Strings
     * (the entered contact value and country code); a mismatch fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Read once before the branch; only variants 2 and 7 use it as the base of the modifier
        // they build.
        val modifierCompanion = Modifier.Companion.a
        // Any variant other than 0 to 6 falls to the else branch, which casts the slots as the
        // variant 7 constructor laid them out.
        when (variant) {
            0 -> {
                val playlistState = first as UserPlaylistScreenState
                val typography = second as Typography
                val dragAndDropState = third as DragAndDropListState
                val snackbarHostState = fourth as SnackbarHostState
                val onAction = fifth as Function0<*>
                val paddingState = sixth as State<*>
                val activitiesState = seventh as State<*>
                val scope = o as LazyListScope
                val values = o1 as PaddingValues
                val padding = (paddingState.value as Dp).a
                // A null list is allowed here and is handled below by using an empty list.
                val activities = activitiesState.value as List<*>?
                val headerItems = BodyScreenLazyItems(padding, 1, playlistState)
                // Four single items are added before the activity rows, in this order: the header
                // built from padding and playlistState, a fixed item from ComposableSingletons,
                // the playlist row wired to onEvent, and a second fixed item.
                LazyListScope.d(scope, null, ComposableLambdaImpl(headerItems, 1301824529, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$EditPlaylistScreenKt`.b, 3)
                val playlistItem = PlaylistStateItemLambda(1, playlistState, onEvent)
                LazyListScope.d(scope, null, ComposableLambdaImpl(playlistItem, 1806792009, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$EditPlaylistScreenKt`.c, 3)
                val remaining: List<Any?>
                // Keeps only activities whose id is not in playlistState.excludedActivityIds, in
                // their original order; for example ids 1, 2, 3 with excluded id 2 leave the rows
                // for 1 and 3.
                if (activities != null) {
                    val kept = ArrayList<Any?>()
                    remaining = kept
                    for (item in activities) {
                        val response = item as ActivityResponse
                        if (!playlistState.excludedActivityIds.contains(response.id)) {
                            kept.add(item)
                        }
                    }
                } else {
                    // With no activities list the row section gets a size of zero.
                    remaining = emptyList()
                }
                val size = remaining.size
                // The key factory and the row content both receive the filtered list, so keys and
                // rows index the same elements; the row content also receives the unfiltered
                // activities, or an empty list when they are null.
                val keyFactory = `EditPlaylistScreenKt$editPlaylistScreenContent_osbwsH8$$inlined$itemsIndexed$default$2`(remaining)
                val itemContent = `EditPlaylistScreenKt$editPlaylistScreenContent_osbwsH8$$inlined$itemsIndexed$default$3`(
                    remaining, typography, onAction, activities ?: emptyList<Any?>(), playlistState, snackbarHostState, onEvent, dragAndDropState,
                )
                // The row count is the filtered size, 2 in the example above, not the size of the
                // full activities list.
                scope.a(size, null, keyFactory, ComposableLambdaImpl(itemContent, 2039820996, true))
                return Unit
            }
            1 -> {
                val giftState = first as GiftASubscriptionState
                val onFirstAction = fifth as Function0<*>
                val onSecondAction = third as Function0<*>
                val onInfoClick = fourth as Function0<*>
                val onLastAction = sixth as Function0<*>
                val typography = second as Typography
                val listState = seventh as LazyListState
                val composer = o as Composer
                // The Int argument is only cast; the flags passed on come from a fixed constant.
                o1 as Int
                val flags = RecomposeScopeImplKt.updateChangedFlags(24577)
                GiftSubscriptionMainScreenKt.GiftSubscriptionMainScreenContent(
                    giftState, onEvent, onFirstAction, onSecondAction, onInfoClick, onLastAction, typography,
                    listState, composer, flags,
                )
                return Unit
            }
            2 -> {
                val giftState = first as GiftASubscriptionState
                val onFirstAction = fifth as Function0<*>
                val onSecondAction = third as Function0<*>
                val onLastAction = fourth as Function0<*>
                val typography = second as Typography
                val listState = sixth as LazyListState
                val showGiftInfo = seventh as MutableState<Any?>
                val composer = o as Composer
                val intValue = o1 as Int
                // The box and its content are emitted only when composer.q returns true for bit 0
                // of the Int and for whether its two low bits differ from 2; for example an Int of
                // 2 passes 0 and false. Otherwise the else branch calls composer.F and nothing
                // else.
                if (composer.q(1 and intValue, (intValue and 3) != 2)) {
                    val modifier = SizeKt.e(modifierCompanion, 1.0f)
                    val policy = BoxKt.d(Alignment.Companion.a, false)
                    val hashCode = composer.m().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // A null result from composer.j() makes this call ComposablesKt.b and then
                    // throw, so nothing below runs in that case.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // One of composer.E with the node constructor or composer.p runs here, and in
                    // both cases the Updater calls below run after it in the same order.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // A new StateFlagLambda over showGiftInfo is built only when the value read
                    // from the composer equals Composer.Companion.a; it is then handed to
                    // composer.r, and later passes reuse what composer.y returns.
                    var showInfoAction = composer.y()
                    val empty = Composer.Companion.a
                    if (showInfoAction == empty) {
                        showInfoAction = StateFlagLambda(showGiftInfo, 21)
                        composer.r(showInfoAction)
                    }
                    val onInfoClick = showInfoAction as Function0<*>
                    // The built action is passed as the info-click callback, the one argument that
                    // variant 1 takes from its caller instead.
                    GiftSubscriptionMainScreenKt.GiftSubscriptionMainScreenContent(
                        giftState, onEvent, onFirstAction, onSecondAction, onInfoClick, onLastAction, typography,
                        listState, composer, 24576,
                    )
                    // The bottom sheet is composed only while showGiftInfo holds true; each branch
                    // calls composer.N with its own number before the shared composer.H below.
                    if (showGiftInfo.value as Boolean) {
                        composer.N(-575731577)
                        // Same pattern as the info action, with a StateFlagLambda code of 22
                        // instead of 21, passed to the sheet as its dismiss callback.
                        var dismissAction = composer.y()
                        if (dismissAction == empty) {
                            dismissAction = StateFlagLambda(showGiftInfo, 22)
                            composer.r(dismissAction)
                        }
                        GiftInfoBottomSheetKt.GiftInfoBottomSheet(dismissAction as Function0<*>, composer, 6)
                    } else {
                        composer.N(-583246256)
                    }
                    // composer.H closes the branch opened by either composer.N call, and
                    // composer.s follows it, in the same order in both cases.
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            3 -> {
                val activity = first as Activity
                val showContactDialog = second as MutableState<Any?>
                val contactFieldType = third as MutableState<Any?>
                val email = fourth as MutableState<Any?>
                val phone = fifth as MutableState<Any?>
                val countryCode = sixth as MutableState<Any?>
                val isSecondaryFlow: State<*> = seventh as MutableState<*>
                val contactValue = o as String
                val countryCodeValue = o1 as String
                // The dialog flag is cleared first; the checks below set it back to true when
                // another field is still empty.
                showContactDialog.value = false
                // Ordinal 0 stores the submitted value as the email; ordinal 1 stores it as the
                // phone and also stores the country code; any other ordinal throws
                // NoWhenBranchMatchedException before any event is sent.
                val ordinal = (contactFieldType.value as ContactFieldType).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    phone.value = contactValue
                    countryCode.value = countryCodeValue
                    // Both ordinals send UpdateUserContactDetails with all three current values,
                    // so the event always carries the full contact, not just the field just
                    // entered.
                    onEvent.invoke(
                        PaymentPageEvents.UpdateUserContactDetails(
                            email.value as String, phone.value as String, countryCode.value as String,
                        )
                    )
                } else {
                    email.value = contactValue
                    onEvent.invoke(
                        PaymentPageEvents.UpdateUserContactDetails(
                            email.value as String, phone.value as String, countryCode.value as String,
                        )
                    )
                }
                // Both flows check the email first, then the phone, and reopen the dialog for the
                // first empty one; only when both are non-empty is a buy event sent.
                if (isSecondaryFlow.value as Boolean) {
                    if ((email.value as String).length == 0) {
                        contactFieldType.value = ContactFieldType.EMAIL
                        showContactDialog.value = true
                    } else if ((phone.value as String).length == 0) {
                        contactFieldType.value = ContactFieldType.PHONE
                        showContactDialog.value = true
                    } else {
                        val emailValue = email.value as String
                        val phoneValue = phone.value as String
                        val codeValue = countryCode.value as String
                        // The phone argument is built with TextConcat.concat from the country code
                        // and phone values; this flow passes true as the third argument and 46 as
                        // the last, where the other flow passes false and 30.
                        onEvent.invoke(
                            PaymentPageEvents.OnBuyClicked(
                                activity, false, true, email.value as String,
                                TextConcat.concat(countryCode.value as String, phone.value as String), 46,
                            )
                        )
                    }
                } else if ((email.value as String).length == 0) {
                    contactFieldType.value = ContactFieldType.EMAIL
                    showContactDialog.value = true
                } else if ((phone.value as String).length == 0) {
                    // For example, a submitted email with an empty phone switches the field type
                    // to PHONE and reopens the dialog, so the next submission goes through the
                    // ordinal branch that writes the phone.
                    contactFieldType.value = ContactFieldType.PHONE
                    showContactDialog.value = true
                } else {
                    val emailValue = email.value as String
                    val phoneValue = phone.value as String
                    val codeValue = countryCode.value as String
                    onEvent.invoke(
                        PaymentPageEvents.OnBuyClicked(
                            activity, false, false, email.value as String,
                            TextConcat.concat(countryCode.value as String, phone.value as String), 30,
                        )
                    )
                }
                return Unit
            }
            4 -> {
                val details = first as ProductCardDetails
                val faqs = second as PaymentFAQsResponse
                val items = third as List<*>
                val label = fourth as String
                val onClose = fifth as Function0<*>
                val paymentState = sixth as PaymentPageState
                val upsellState = seventh as UpsellPageState
                val composer = o as Composer
                o1 as Int
                // As in variant 1, the Int argument is only cast and the flags come from a fixed
                // constant.
                val flags = RecomposeScopeImplKt.updateChangedFlags(1)
                UpsellPremiumScreenKt.UpsellPremiumScreenContent(
                    details, faqs, onEvent, items, label, onClose, paymentState, upsellState, composer, flags,
                )
                return Unit
            }
            5 -> {
                val eventHelper = first as EventHelper
                val typography = second as Typography
                val sortCategory = third as List<*>
                val selectedCategory = fourth as String
                val issueList = fifth as List<*>
                val onCategoryChange = sixth as Function1<*, *>
                val focusManager = seventh as FocusManager
                val scope = o as LazyListScope
                val values = o1 as PaddingValues
                val padding = values.d()
                // The issue click forwards to onEvent and the deselect action to onCategoryChange,
                // each through ForwardingLambda with its own code; the select action also receives
                // focusManager.
                val onIssueClicked = ForwardingLambda(4, onEvent)
                val deselectCategory = ForwardingLambda(5, onCategoryChange)
                val onCategorySelected = CategorySelectedLambda(focusManager, onCategoryChange)
                val paddingItem = PaddingItemLambda(padding, 10)
                // Items are added in this order: a padding item using the value read from the
                // PaddingValues argument, the category row, a fixed item, one row per issue, and a
                // closing fixed item.
                LazyListScope.d(scope, null, ComposableLambdaImpl(paddingItem, 2140433274, true), 3)
                val categoryItem = androidx.compose.foundation.contextmenu.b(
                    29, sortCategory, selectedCategory, deselectCategory, onCategorySelected,
                )
                LazyListScope.d(scope, null, ComposableLambdaImpl(categoryItem, -1681005917, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$YourReportedIssuesScreenKt`.a, 3)
                val size = issueList.size
                val keyFactory = `YourReportedIssuesScreenKt$yourReportedIssuesUi_xfWV6H8$$inlined$items$default$3`(issueList)
                val itemContent = `YourReportedIssuesScreenKt$yourReportedIssuesUi_xfWV6H8$$inlined$items$default$4`(
                    issueList, typography, onIssueClicked,
                )
                // The row count is issueList.size, and the key factory and row content index that
                // same list; an empty list adds no rows while the single items are still added.
                scope.a(size, null, keyFactory, ComposableLambdaImpl(itemContent, 802480018, true))
                LazyListScope.d(scope, null, `ComposableSingletons$YourReportedIssuesScreenKt`.b, 3)
                return Unit
            }
            6 -> {
                val modifier = first as Modifier
                val content = third as Function2<*, *, *>
                val typography = second as Typography
                val label = fourth as String
                val onValueChange = sixth as Function1<*, *>
                val onClick = fifth as Function0<*>
                val value = seventh as String
                val composer = o as Composer
                o1 as Int
                // The flags passed on come from a fixed constant; the Int argument is only cast.
                val flags = RecomposeScopeImplKt.updateChangedFlags(805334401)
                LevelComposablesKt.LevelInputField(
                    modifier, content, onEvent, typography, label, onValueChange, onClick, value, composer, flags,
                )
                return Unit
            }
            else -> {
                val webViewInterface = first as WebViewInterface
                val pageUrl = second as String
                val webViewRef = third as Ref.ObjectRef<*>
                val firstState = fourth as MutableState<*>
                val secondState = fifth as MutableState<*>
                val thirdState = sixth as MutableState<*>
                val fourthState = seventh as MutableState<*>
                val composer = o as Composer
                val intValue = o1 as Int
                // The view is emitted only under the same composer.q check as variant 2; otherwise
                // only composer.F is called.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.e(modifierCompanion, 1.0f)
                    // The view factory gets the interface, the page URL, the shared reference, all
                    // four state holders and onEvent, while WebViewRefLambda is built on that same
                    // reference.
                    AndroidView_androidKt.a(
                        WebViewFactoryLambda(
                            webViewInterface, pageUrl, webViewRef, firstState, secondState, thirdState, onEvent, fourthState,
                        ),
                        modifier,
                        WebViewRefLambda(webViewRef, 1),
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
