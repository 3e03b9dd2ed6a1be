/*
 * Renders one of four Compose bodies, chosen by the constructor used. Each constructor fixes kind
 * and packs its arguments into flag and five untyped slots. invoke casts o to Composer, o1 to Int,
 * and casts the slots back to the types that constructor stored. Kind 0 draws a bottom-tab icon,
 * either a GIF loaded through Coil or a tinted drawable, with an optional badge. Kind 1 forwards
 * to GiftPurchaseSuccessfulScreen, kind 2 builds a record button, and kind 3 forwards to
 * PlayerDetailsSection.
 */
package level.game

import android.content.Context
import android.os.Build
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImagePainterKt
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import level.game.feature_body.presentation.screens.DeferredScreenAction
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreen
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_mantra_meditation.presentation.IconTextButton
import level.game.feature_media_player.audio.presentation.PlayerDetailsSection
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand

/**
 * Types are checked only by the casts inside invoke, so passing a wrong argument fails with
 * ClassCastException.
 */
class ScreenContent : Function2<Any, Any, Unit> {

    // Selects which composable body invoke() renders; set by the constructor used.
    private val kind: Int
    private val flag: Boolean
    /**
     * Each constructor writes first to fifth in the order its branch reads them, which is not
     * always parameter order. A change to a constructor's slots must be matched in its branch, or
     * the casts fail.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?

    override fun invoke(o: Any, o1: Any) {
        val baseModifier = Modifier.Companion.a
        when (kind) {
            0 -> {
                val tabs = first as BottomNavigationTabs
                val context = second as Context
                val state = fourth as State<*>
                val state1 = third as MutableState<*>
                val state2 = fifth as MutableIntState
                val composer = o as Composer
                val intValue = o1 as Int
                // The body runs only when q returns true; otherwise the else branch calls F() and
                // nothing is drawn. q gets bit 0 of intValue and whether the low two bits differ
                // from 2: intValue 2 gives q(0, false), and intValue 3 gives q(1, true).
                if (composer.q(1 and intValue, (intValue and 3) != 2)) {
                    val gifRes: Int? = tabs.gifRes
                    val screenName = tabs.screenName
                    // A non-null gifRes takes the GIF path, which ignores flag and both icons and
                    // uses the fixed description "Local GIF" instead of screenName.
                    if (gifRes != null) {
                        composer.N(59926397)
                        val builder = ImageLoader.Builder(context as Context)
                        val builder1 = ComponentRegistry.Builder()
                        // ImageDecoderDecoder relies on Android's ImageDecoder, which exists from
                        // API 28, so older devices use GifDecoder.
                        if (Build.VERSION.SDK_INT >= 28) {
                            builder1.a(ImageDecoderDecoder.Factory())
                        } else {
                            builder1.a(GifDecoder.Factory())
                        }
                        // The registry holding the one GIF decoder factory is stored on the
                        // builder before builder.a() is called.
                        builder.g = builder1.d()
                        val loader = builder.a()
                        ImageKt.a(
                            AsyncImagePainterKt.a(gifRes, loader, null, null, null, null, composer, 0, 124),
                            "Local GIF",
                            SizeKt.q(baseModifier, 30),
                            null, null,
                            0.0f, null,
                            composer,
                            432,
                            120
                        )
                        composer.H()
                    } else {
                        composer.N(60761506)
                        val modifier = SizeKt.q(baseModifier, 30)
                        ImageKt.a(
                            PainterResources_androidKt.a(if (flag) tabs.selectedIcon else tabs.unselectedIcon, composer, 0),
                            screenName,
                            modifier,
                            null, null,
                            0.0f,
                            ColorFilter.Companion.a((state.value as Color).a_3),
                            composer,
                            392,
                            56
                        )
                        composer.H()
                    }
                    // && binds tighter than ||, so the badge branch runs only when screenName is
                    // exactly "You" and either state1 holds true or d() on state2 is above 0.
                    // Example: "You" with state1 false and d() 0 gives no badge, while d() 2 gives
                    // a badge.
                    if (!(state1.value as Boolean) && (state2 as MutableIntState).d() <= 0 || !(screenName == "You")) {
                        composer.N(-77644876)
                    } else {
                        composer.N(61424813)
                        val modifier = SizeKt.v(baseModifier, 30)
                        val c1 = Alignment.Companion.c
                        val policy = BoxKt.d(c1, false)
                        val hashCode = composer.m().hashCode()
                        val map = composer.o()
                        val modifier1 = ComposedModifierKt.c(composer, modifier)
                        val b = ComposeUiNode.Companion.b
                        // A null from j() leads to ComposablesKt.b() and then a
                        // NullPointerException, so the steps below run only when j() is non-null.
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(b)
                        } else {
                            composer.p()
                        }
                        // These five calls hand policy, the map from o(), the hash code from m()
                        // and the composed modifier to the ComposeUiNode members, in that order.
                        Updater.c(composer, policy, ComposeUiNode.Companion.f)
                        Updater.c(composer, map, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                        // The badge is sized with SizeKt.q at 10 and drawn with
                        // ColorsKt.BadgeColor and RoundedCornerShapeKt.a. It is placed by c1
                        // inside the outer box sized with SizeKt.v at 30.
                        val modifier2 = BackgroundKt.b(SizeKt.q(baseModifier, 10), ColorsKt.BadgeColor, RoundedCornerShapeKt.a)
                        BoxKt.a(BoxScopeInstance.a.e(modifier2, c1), composer, 0)
                        composer.s()
                    }
                    composer.H()
                } else {
                    composer.F()
                }
                Unit
            }

            1 -> {
                val composer = o as Composer
                o1 as Int
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                // Arguments follow the kind 1 constructor's order. fourth and third are read
                // crosswise because that constructor stored onSelect in fourth and firstAction in
                // third.
                GiftPurchaseSuccessfulScreen(
                    first as List<*>,
                    second as GiftASubscriptionState,
                    fourth as Function1<*, *>,
                    third as Function0<*>,
                    fifth as Function0<*>,
                    flag as Boolean,
                    composer as Composer,
                    changed as Int
                )
                Unit
            }

            2 -> {
                val helper = first as RuntimePermissionHelper
                val context = second as Context
                val state = third as MutableState<*>
                val function = fourth as Function0<*>
                val function1 = fifth as Function1<*, *>
                val composer = o as Composer
                val intValue = o1 as Int
                // This uses the same gate as kind 0: the button is built only when q returns true,
                // and F() runs otherwise.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.g(baseModifier, 1.0f)
                    val color1 = Color.f
                    val color2 = Color.i
                    val color3 = LevelBrand.primaryColor
                    // Kotlin's or on Boolean does not short-circuit, so every A, M and b check
                    // runs on each pass, even after one has returned true.
                    val z1 = composer.A(helper) or composer.A(context) or composer.M(state)
                    val z2 = z1 or composer.b(flag) or composer.M(function) or composer.M(function1)
                    var remembered = composer.y()
                    // A new DeferredScreenAction is built and passed to r() when any of the six
                    // inputs reports a change, or when y() returns Composer.Companion.a. Otherwise
                    // the object from y() is reused as the click action.
                    if (z2 || remembered == Composer.Companion.a) {
                        remembered = DeferredScreenAction(context, state, function, function1, helper, flag)
                        composer.r(remembered)
                    }
                    // The button shows R.drawable.ic_record with the fixed label "Tap to record".
                    // Its colors go in as Color.i, LevelBrand.primaryColor and Color.f, not in the
                    // order they were read above.
                    IconTextButton(
                        modifier,
                        R.drawable.ic_record,
                        "Tap to record",
                        remembered as Function0<*>,
                        color2,
                        color3,
                        color1,
                        composer,
                        1597830
                    )
                } else {
                    composer.F()
                }
                Unit
            }

            else -> {
                val composer = o as Composer
                o1 as Int
                val changed = RecomposeScopeImplKt.updateChangedFlags(196609)
                // first and second are the two strings, fourth is the Typography, third is the
                // action and fifth is the content, matching the slots of the kind 3 constructor.
                PlayerDetailsSection(
                    first as String,
                    second as String,
                    flag as Boolean,
                    fourth as Typography,
                    third as Function0<*>,
                    fifth as Function2<*, *, *>,
                    composer as Composer,
                    changed as Int
                )
                Unit
            }
        }
    }

    /**
     * For kind 0, state1 goes to third and state goes to fourth, the reverse of their parameter
     * order.
     */
    constructor(
        tabs: BottomNavigationTabs,
        context: Context,
        flag: Boolean,
        state: State<*>,
        state1: MutableState<*>,
        state2: MutableIntState,
    ) {
        this.kind = 0
        this.flag = flag
        this.first = tabs
        this.second = context
        this.third = state1
        this.fourth = state
        this.fifth = state2
    }

    /**
     * For kind 1, onSelect is stored in fourth and firstAction in third.
     */
    constructor(
        items: List<*>,
        state: GiftASubscriptionState,
        onSelect: Function1<*, *>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        flag: Boolean,
        changedFlags: Int,
    ) {
        this.kind = 1
        this.flag = flag
        this.first = items
        this.second = state
        this.third = firstAction
        this.fourth = onSelect
        this.fifth = secondAction
    }

    /**
     * For kind 2, helper is stored in first even though it is the last parameter.
     */
    constructor(
        context: Context,
        state: MutableState<*>,
        function: Function0<*>,
        function1: Function1<*, *>,
        helper: RuntimePermissionHelper,
        flag: Boolean,
    ) {
        this.kind = 2
        this.flag = flag
        this.first = helper
        this.second = context
        this.third = state
        this.fourth = function
        this.fifth = function1
    }

    /**
     * For kind 3, action goes to third and typography goes to fourth.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        flag: Boolean,
        typography: Typography,
        action: Function0<*>,
        content: Function2<*, *, *>,
        changedFlags: Int,
    ) {
        this.kind = 3
        this.flag = flag
        this.first = primaryText
        this.second = secondaryText
        this.third = action
        this.fourth = typography
        this.fifth = content
    }
}
