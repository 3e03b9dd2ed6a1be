/*
 * Captures the arguments of one of three composable calls and replays that call when Compose
 * invokes it with a Composer. Each constructor fixes variant and spreads its arguments over shared
 * Object-typed slots. invoke switches on variant, casts each slot back to the type that
 * constructor stored, and forwards them with the composer and a change mask built from the stored
 * changed value. The three targets are the festival section of the Today screen, the OTP input
 * screen and the delete-account content.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import level.game.feature_onboarding.presentation.OnboardingVerifyOtpScreenKt;
import level.game.feature_profile.presentation.DeleteAccountScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.YearEndBottomSheet;
import level.game.level_core.domain.ProfileAnalyticsResponse;

public final class ComposableRenderer implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; it picks which target invoke calls and how the
     * generic slots below are cast back.
     */
    public final int variant;
    /**
     * Slots by variant 0, 1 and 2: primaryValue holds EventHelper, Typography or Context;
     * secondaryValue the list, text or analytics response; tertiaryValue heroContent, otherText or
     * Typography; callback content, onTextChange or onSelect; trailingValue the year-end sheet,
     * onSubmit or text.
     */
    public final Object primaryValue;
    /**
     * Has the same type in all three variants, so it keeps its own typed field instead of a
     * generic slot.
     */
    public final Function1 onChange;
    public final Object secondaryValue;
    public final Object tertiaryValue;
    public final Function callback;
    public final Object trailingValue;
    /**
     * isRefreshing and showHeader are forwarded unchanged by every variant, though each target
     * takes them at its own argument positions.
     */
    public final boolean isRefreshing;
    public final boolean showHeader;
    /**
     * Change mask from the original call; invoke ORs in 1 and runs it through updateChangedFlags
     * instead of using the Integer Compose passes to invoke.
     */
    public final int changed;

    /**
     * Variant 0; stores into the slots exactly as FestivalSection reads them back in invoke.
     */
    public ComposableRenderer(EventHelper eventHelper, List list, Function4 heroContent, Function2 content, YearEndBottomSheet yearEndBottomSheet, Function1 onChange, boolean isRefreshing, boolean showHeader, int changed) {
        this.variant = 0;
        this.primaryValue = eventHelper;
        this.secondaryValue = list;
        this.tertiaryValue = heroContent;
        this.callback = content;
        this.trailingValue = yearEndBottomSheet;
        this.onChange = onChange;
        this.isRefreshing = isRefreshing;
        this.showHeader = showHeader;
        this.changed = changed;
    }

    /**
     * Variant 1; text goes to secondaryValue and otherText to tertiaryValue, and invoke passes
     * them in that order.
     */
    public ComposableRenderer(Typography typography, Function1 onChange, String text, String otherText, boolean isRefreshing, Function1 onTextChange, Function0 onSubmit, boolean showHeader, int changed) {
        this.variant = 1;
        this.primaryValue = typography;
        this.onChange = onChange;
        this.secondaryValue = text;
        this.tertiaryValue = otherText;
        this.isRefreshing = isRefreshing;
        this.callback = onTextChange;
        this.trailingValue = onSubmit;
        this.showHeader = showHeader;
        this.changed = changed;
    }

    /**
     * Variant 2; here tertiaryValue holds a Typography, while in variant 0 it holds a Function4,
     * so the casts in invoke depend on variant alone.
     */
    public ComposableRenderer(Context context, Function1 onChange, ProfileAnalyticsResponse profileAnalyticsResponse, Typography typography, Function1 onSelect, String text, boolean isRefreshing, boolean showHeader, int changed) {
        this.variant = 2;
        this.primaryValue = context;
        this.onChange = onChange;
        this.secondaryValue = profileAnalyticsResponse;
        this.tertiaryValue = typography;
        this.callback = onSelect;
        this.trailingValue = text;
        this.isRefreshing = isRefreshing;
        this.showHeader = showHeader;
        this.changed = changed;
    }

    /**
     * Called by Compose with the Composer and a boxed Integer; that Integer is unboxed, so a
     * non-Integer second argument throws, but its value is not used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A slot holding the wrong type for its variant surfaces as a ClassCastException here, not
        // at construction.
        switch (this.variant) {
            case 0:
                EventHelper eventHelper = (EventHelper) this.primaryValue;
                List list = (List) this.secondaryValue;
                Function4 function4 = (Function4) this.tertiaryValue;
                Function2 function2 = (Function2) this.callback;
                YearEndBottomSheet yearEndBottomSheet = (YearEndBottomSheet) this.trailingValue;
                // Example: a stored changed of 6 becomes 7 before updateChangedFlags, while an odd
                // mask such as 7 is left as is by the OR.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TodayScreenKt.FestivalSection(eventHelper, list, function4, function2, yearEndBottomSheet, this.onChange, this.isRefreshing, this.showHeader, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                OnboardingVerifyOtpScreenKt.OnboardingInputOTPScreen((Typography) this.primaryValue, this.onChange, (String) this.secondaryValue, (String) this.tertiaryValue, this.isRefreshing, (Function1) this.callback, (Function0) this.trailingValue, this.showHeader, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached only for variant 2, since the constructors assign no other value.
            default:
                DeleteAccountScreenKt.DeleteAccountContent((Context) this.primaryValue, this.onChange, (ProfileAnalyticsResponse) this.secondaryValue, (Typography) this.tertiaryValue, (Function1) this.callback, (String) this.trailingValue, this.isRefreshing, this.showHeader, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
