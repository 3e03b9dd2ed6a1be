/*
 * Stores the arguments of one composable call so the call can be made again with a Composer
 * supplied later. Each constructor writes its arguments into the same six Object slots, one
 * boolean and a flags int, and sets classId to name the target. invoke switches on classId, casts
 * each slot back to the type that constructor stored, and calls the target with its arguments in
 * that target's own order. The flags passed on are the stored value with bit 0 set, run through
 * RecomposeScopeImplKt.updateChangedFlags. Slot names do not match their contents for most ids, so
 * only the pairing of constructor and case gives a slot its meaning.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import level.game.feature_astro.domain.AstroAllReportsData;
import level.game.feature_astro.domain.Blog;
import level.game.feature_astro.presentation.AstroUserProfileScreenKt;
import level.game.feature_onboarding.events.OnboardingState;
import level.game.feature_onboarding.presentation.OnboardingVerifyOtpScreenKt;
import level.game.feature_payments.presentation.MySubscriptionScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.SubsDetail;
import level.game.level_core.domain.User;
import level.game.level_core.yearly_wrap.screens.WrapUpJourneyStartKt;
import level.game.ui.WhatsAppCommunityScreenKt;

/* Restarts one of several composables, chosen by classId, with its captured arguments. */
public final class d implements Function2 {
    /**
     * Its type depends on classId. It holds a Modifier for ids 0–3 and 6, a CoroutineScope for 4,
     * a Blog for 5, a Function1 for 7 and 8, a Typography for 9, and a Function0 in the default
     * case.
     */
    public final Object $$this$CompositionLocalProvider;
    /**
     * It holds ContextMenuColors (0), CheckboxColors (1), IconButtonColors (2),
     * MutableInteractionSource (3), TooltipState (4), AstroAllReportsData (5), Typography (6),
     * OnboardingState (7), a String (9), or a User (8 and default).
     */
    public final Object $colors$inlined;
    /**
     * It holds a String (0, 6, 9), ToggleableState (1), Shape (2), SliderState (3),
     * PopupPositionProvider (4), EventHelper (5 and default), Typography (7), or Function1 (8).
     */
    public final Object $content$inlined;
    /**
     * Passed unchanged to every target, but at different positions: second for id 0, first for 1,
     * 5 and 7, third for 2 and 3, fourth for 4, 6, 9 and default, and sixth for 8.
     */
    public final boolean $enabled$inlined;
    /**
     * It holds a Function0 for most ids, but a Stroke for id 1, a ComposableLambdaImpl for ids 3
     * and 4, and whatever Function the general constructor received for ids 5 and 7.
     */
    public final Object $onClick$inlined;
    /**
     * The typed constructors fix it to 0–4, 6, 8, 9 or 10. Ids 5 and 7 can only be set through the
     * first constructor. Any value other than 0–9 reaches the default case.
     */
    public final int classId;
    /**
     * Set once and never changed. Each invoke ORs 1 into a copy, so repeated invokes pass the same
     * flags. For example, a stored 6 reaches updateChangedFlags as 7.
     */
    public final int $$changed$inlined;
    /**
     * It holds a Function3 (0), Stroke (1), Function2 (2), ComposableLambdaImpl (3), MutableState
     * (4), Function1 (5–7), SubsDetail (8), String (9), or Function0 (default).
     */
    public final Object $trailingIconView$inlined;

    /**
     * The only constructor that takes classId from the caller, and the only way to build ids 5 and
     * 7. The Function1 always lands in the trailing slot and the Function in the onClick slot.
     * This matches case 5, which reads both as Function1, and case 7, which reads them as
     * Function1 and Function0. An onClick value of another Function type would fail its cast when
     * invoke runs, not here.
     */
    public d(boolean z, Object obj, Object obj2, Object obj3, Function1 function1, Function function, int changed, int id) {
        this.classId = id;
        this.$enabled$inlined = z;
        this.$content$inlined = obj;
        this.$colors$inlined = obj2;
        this.$$this$CompositionLocalProvider = obj3;
        this.$trailingIconView$inlined = function1;
        this.$onClick$inlined = function;
        this.$$changed$inlined = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer for this call. Each case computes its flags the same way and returns
        // Unit after the target returns.
        switch (this.classId) {
            case 0: {
                String str = (String) this.$content$inlined;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.$colors$inlined;
                Modifier modifier = (Modifier) this.$$this$CompositionLocalProvider;
                Function3 function3 = (Function3) this.$trailingIconView$inlined;
                Function0 function0 = (Function0) this.$onClick$inlined;
                Composer composer = (Composer) obj;
                // Same target and argument order as the call in a_2. There the flags are rebuilt
                // per argument; here they come from the captured value with bit 0 set.
                ContextMenuUiKt.c(str, this.$enabled$inlined, contextMenuColors, modifier, function3, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ToggleableState toggleableState = (ToggleableState) this.$content$inlined;
                Modifier modifier2 = (Modifier) this.$$this$CompositionLocalProvider;
                CheckboxColors checkboxColors = (CheckboxColors) this.$colors$inlined;
                Stroke stroke = (Stroke) this.$trailingIconView$inlined;
                Stroke stroke2 = (Stroke) this.$onClick$inlined;
                boolean z2 = this.$enabled$inlined;
                // The enabled flag goes first, before the ToggleableState from the content slot.
                // The two Strokes keep their constructor order: the trailing slot first, then the
                // onClick slot.
                CheckboxKt.b(z2, toggleableState, modifier2, checkboxColors, stroke, stroke2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier3 = (Modifier) this.$$this$CompositionLocalProvider;
                Function0 function02 = (Function0) this.$onClick$inlined;
                Shape shape = (Shape) this.$content$inlined;
                IconButtonColors iconButtonColors = (IconButtonColors) this.$colors$inlined;
                Function2 function2 = (Function2) this.$trailingIconView$inlined;
                boolean z3 = this.$enabled$inlined;
                // Modifier first, then the Function0 from the onClick slot and the enabled flag.
                // The Shape, colors and Function2 content follow in that order.
                IconButtonKt.c(modifier3, function02, z3, shape, iconButtonColors, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier4 = (Modifier) this.$$this$CompositionLocalProvider;
                SliderState sliderState = (SliderState) this.$content$inlined;
                boolean z4 = this.$enabled$inlined;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.$colors$inlined;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$trailingIconView$inlined;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.$onClick$inlined;
                // The MutableInteractionSource sits in the colors slot. The two composable lambdas
                // go in the order of the trailing slot, then the onClick slot.
                SliderKt.c(modifier4, sliderState, z4, mutableInteractionSource, composableLambdaImpl, composableLambdaImpl2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.$content$inlined;
                TooltipState tooltipState = (TooltipState) this.$colors$inlined;
                CoroutineScope coroutineScope = (CoroutineScope) this.$$this$CompositionLocalProvider;
                MutableState mutableState = (MutableState) this.$trailingIconView$inlined;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.$onClick$inlined;
                boolean z5 = this.$enabled$inlined;
                // The enabled flag is passed fourth, between the CoroutineScope and the
                // MutableState.
                BasicTooltipKt.b(popupPositionProvider, tooltipState, coroutineScope, z5, mutableState, composableLambdaImpl3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // Built only through the first constructor. The Function1 values come from the
                // trailing slot and then the onClick slot, so swapping them at construction swaps
                // them here.
                AstroUserProfileScreenKt.d(this.$enabled$inlined, (EventHelper) this.$content$inlined, (AstroAllReportsData) this.$colors$inlined, (Blog) this.$$this$CompositionLocalProvider, (Function1) this.$trailingIconView$inlined, (Function1) this.$onClick$inlined, (Composer) obj, a);
                return Unit.INSTANCE;
            }
            case 6: {
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // Typography from the colors slot leads, and the Modifier from the first slot is
                // passed last, just before the Composer.
                OnboardingVerifyOtpScreenKt.b((Typography) this.$colors$inlined, (Function1) this.$trailingIconView$inlined, (String) this.$content$inlined, this.$enabled$inlined, (Function0) this.$onClick$inlined, (Modifier) this.$$this$CompositionLocalProvider, (Composer) obj, a2);
                return Unit.INSTANCE;
            }
            case 7: {
                OnboardingState onboardingState = (OnboardingState) this.$colors$inlined;
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // The two Function1 values come from the first slot and then the trailing slot.
                // The onClick slot supplies the Function0.
                OnboardingVerifyOtpScreenKt.e(this.$enabled$inlined, (Typography) this.$content$inlined, onboardingState, (Function1) this.$$this$CompositionLocalProvider, (Function1) this.$trailingIconView$inlined, (Function0) this.$onClick$inlined, (Composer) obj, a3);
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 function13 = (Function1) this.$content$inlined;
                Function0 function03 = (Function0) this.$onClick$inlined;
                User user = (User) this.$colors$inlined;
                Function1 function14 = (Function1) this.$$this$CompositionLocalProvider;
                SubsDetail subsDetail = (SubsDetail) this.$trailingIconView$inlined;
                boolean z6 = this.$enabled$inlined;
                Composer composer2 = (Composer) obj;
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // The SubsDetail is read from the trailing slot, and the enabled flag is passed
                // sixth, last before the Composer.
                MySubscriptionScreenKt.b(function13, function03, user, function14, subsDetail, z6, composer2, a4);
                return Unit.INSTANCE;
            }
            case 9: {
                String str2 = (String) this.$content$inlined;
                String str3 = (String) this.$colors$inlined;
                Typography typography = (Typography) this.$$this$CompositionLocalProvider;
                String str4 = (String) this.$trailingIconView$inlined;
                Function0 function04 = (Function0) this.$onClick$inlined;
                // All three Strings can be swapped without a type error. They reach the target in
                // the order the id-9 constructor received them: content, colors, trailing.
                WrapUpJourneyStartKt.a(str2, str3, typography, this.$enabled$inlined, str4, function04, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
                return Unit.INSTANCE;
            }
            // Reached by id 10 from its typed constructor and by any id outside 0–9 given to the
            // first constructor.
            default: {
                EventHelper eventHelper = (EventHelper) this.$content$inlined;
                Function0 function05 = (Function0) this.$onClick$inlined;
                User user2 = (User) this.$colors$inlined;
                Function0 function06 = (Function0) this.$$this$CompositionLocalProvider;
                Function0 function07 = (Function0) this.$trailingIconView$inlined;
                Composer composer3 = (Composer) obj;
                int a5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                // Three Function0 values come from the onClick, first and trailing slots, in that
                // order.
                WhatsAppCommunityScreenKt.b(eventHelper, function05, user2, this.$enabled$inlined, function06, function07, composer3, a5);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes id 6. The Typography is stored in the colors slot and the Modifier in the first slot,
     * where case 6 reads them.
     */
    public d(Typography typography, Function1 function1, String str, boolean z, Function0 function0, Modifier modifier, int changed) {
        this.classId = 6;
        this.$colors$inlined = typography;
        this.$trailingIconView$inlined = function1;
        this.$content$inlined = str;
        this.$enabled$inlined = z;
        this.$onClick$inlined = function0;
        this.$$this$CompositionLocalProvider = modifier;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 3. Each argument goes to the slot case 3 casts it from, including the
     * MutableInteractionSource in the colors slot.
     */
    public d(Modifier modifier, SliderState sliderState, boolean z, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl composableLambdaImpl,
            ComposableLambdaImpl composableLambdaImpl2, int changed) {
        this.classId = 3;
        this.$$this$CompositionLocalProvider = modifier;
        this.$content$inlined = sliderState;
        this.$enabled$inlined = z;
        this.$colors$inlined = mutableInteractionSource;
        this.$trailingIconView$inlined = composableLambdaImpl;
        this.$onClick$inlined = composableLambdaImpl2;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 2. The Function0 goes to the onClick slot and the Function2 content to the trailing
     * slot.
     */
    public d(Modifier modifier, Function0 function0, boolean z, Shape shape, IconButtonColors iconButtonColors, Function2 function2, int changed) {
        this.classId = 2;
        this.$$this$CompositionLocalProvider = modifier;
        this.$onClick$inlined = function0;
        this.$enabled$inlined = z;
        this.$content$inlined = shape;
        this.$colors$inlined = iconButtonColors;
        this.$trailingIconView$inlined = function2;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 4. The MutableState goes to the trailing slot and the composable lambda to the
     * onClick slot.
     */
    public d(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, CoroutineScope coroutineScope, boolean z, MutableState mutableState,
            ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.classId = 4;
        this.$content$inlined = popupPositionProvider;
        this.$colors$inlined = tooltipState;
        this.$$this$CompositionLocalProvider = coroutineScope;
        this.$enabled$inlined = z;
        this.$trailingIconView$inlined = mutableState;
        this.$onClick$inlined = composableLambdaImpl;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 9. The first, second and third Strings fill the content, colors and trailing slots
     * respectively.
     */
    public d(String str, String str2, Typography typography, boolean z, String str3, Function0 function0, int changed) {
        this.classId = 9;
        this.$content$inlined = str;
        this.$colors$inlined = str2;
        this.$$this$CompositionLocalProvider = typography;
        this.$enabled$inlined = z;
        this.$trailingIconView$inlined = str3;
        this.$onClick$inlined = function0;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 0. Its parameter order matches ContextMenuUiKt.c, so case 0 passes the slots back
     * in this same order.
     */
    public d(String str, boolean z, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Function0 function0, int changed) {
        this.classId = 0;
        this.$content$inlined = str;
        this.$enabled$inlined = z;
        this.$colors$inlined = contextMenuColors;
        this.$$this$CompositionLocalProvider = modifier;
        this.$trailingIconView$inlined = function3;
        this.$onClick$inlined = function0;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 8. The User goes to the colors slot and the second Function1 to the first slot.
     */
    public d(Function1 function1, Function0 function0, User user, Function1 function12, SubsDetail subsDetail, boolean z, int changed) {
        this.classId = 8;
        this.$content$inlined = function1;
        this.$onClick$inlined = function0;
        this.$colors$inlined = user;
        this.$$this$CompositionLocalProvider = function12;
        this.$trailingIconView$inlined = subsDetail;
        this.$enabled$inlined = z;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 10, which is handled by the default case. The three Function0 values fill the
     * onClick, first and trailing slots.
     */
    public d(EventHelper eventHelper, Function0 function0, User user, boolean z, Function0 function02, Function0 function03, int changed) {
        this.classId = 10;
        this.$content$inlined = eventHelper;
        this.$onClick$inlined = function0;
        this.$colors$inlined = user;
        this.$enabled$inlined = z;
        this.$$this$CompositionLocalProvider = function02;
        this.$trailingIconView$inlined = function03;
        this.$$changed$inlined = changed;
    }

    /**
     * Fixes id 1. The two Strokes fill the trailing and onClick slots in parameter order.
     */
    public d(boolean z, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke stroke, Stroke stroke2, int changed) {
        this.classId = 1;
        this.$enabled$inlined = z;
        this.$content$inlined = toggleableState;
        this.$$this$CompositionLocalProvider = modifier;
        this.$colors$inlined = checkboxColors;
        this.$trailingIconView$inlined = stroke;
        this.$onClick$inlined = stroke2;
        this.$$changed$inlined = changed;
    }
}
