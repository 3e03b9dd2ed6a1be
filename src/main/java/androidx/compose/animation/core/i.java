/*
 * Restart lambda for many composables, selected by kind: invoked with a Composer and an int, it
 * calls the matching composable again with the stored arguments. Most kinds pass a changed-flags
 * value derived from b through RecomposeScopeImplKt.updateChangedFlags. In the remaining kinds b
 * is a plain int argument of the composable, and the flags come from the constant 1. Kinds 2 and
 * 16 act as content lambdas that may skip their work, and kind 18 returns the composable's result
 * instead of Unit. The constructors either take the kind explicitly or fix it to 2, 3, 8 or 16.
 */
package androidx.compose.animation.core;

import android.graphics.Picture;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_affirmation.data.Affirmation;
import level.game.feature_affirmation.presentation.AffirmationScollScreenKt;
import level.game.feature_astro.domain.HoroscopeCategory;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroBackgroundLoaderKt;
import level.game.feature_astro.presentation.AstroMainPageKt;
import level.game.feature_festival.data.FestivalData;
import level.game.feature_festival.data.RecommendationSection;
import level.game.feature_festival.presentation.FestivalMainScreenKt;
import level.game.feature_onboarding.presentation.OnboardingInformationScreenKt;
import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_post_activity.presentation.WorkoutAffirmationScreenKt;
import level.game.feature_support.presentation.IssueDetailScreenKt;
import level.game.feature_support.presentation.SupportMainScreenKt;
import level.game.level_core.data.ActivityWeeklyStats;
import level.game.level_core.data.EventHelper;
import level.game.level_core.extensions.ComposeExtensionsKt;
import level.game.level_core.ui.LevelColors;
import level.game.level_core.yearly_wrap.dto.Page;
import level.game.level_core.yearly_wrap.screens.WrapStoryKt;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;

public final class i implements Function2 {
    /**
     * Kind; invoke's switch sends any value outside 0 to 18 to the wrap-page branch.
     */
    public final int a;
    /**
     * Either the caller's changed flags or an integer argument forwarded to the composable,
     * depending on the kind.
     */
    public final int b;
    public final Object c;
    public final Object d;

    public i(int changed, int flags, int kind, Object first, Object second) {
        this.a = kind;
        this.b = changed;
        // c and d are the composable's two object arguments, cast to each kind's types in invoke.
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.a) {
            case 0:
                ((Transition) this.c).a(this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 1:
                CanvasKt.a((Modifier) this.c, (Function1) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 2:
                // The content runs only when composer.q, given bit 0 of intValue and whether the
                // low two bits differ from 2, returns true; otherwise F() is called. For example,
                // intValue = 2 passes 0 and false.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    ((LazyLayoutItemProvider) this.c).h(this.b, this.d, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 3:
                ((PagerLazyLayoutItemProvider) this.c).h(this.b, this.d, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                CompositionLocalKt.a((ProvidedValue) this.c, (Function2) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 5:
                CompositionLocalKt.b((ProvidedValue[]) this.c, (Function2) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 6:
                ((ComposableLambdaImpl) this.c).c(this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b) | 1);
                return Unit.INSTANCE;
            case 7:
                // b is the page's int argument here; kinds 8 and 17 likewise use
                // updateChangedFlags(1).
                AffirmationScollScreenKt.AffirmationPage(this.b, (Affirmation) this.c, (Picture) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                AffirmationScollScreenKt.AffirmationList((ArrayList) this.c, (Function1) this.d, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                AstroBackgroundLoaderKt.AstroBackgroundLoader((AstroState) this.c, (Function0) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 10:
                AstroMainPageKt.HoroscopeCategoryItem((HoroscopeCategory) this.c, (Function3) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 11:
                FestivalMainScreenKt.FestivalContent((FestivalData) this.c, (Function1) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 12:
                FestivalMainScreenKt.RecommendationSectionItem((RecommendationSection) this.c, (Function1) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 13:
                OnboardingInformationScreenKt.OnboardingEventContent((EventHelper) this.c, (Function1) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 14:
                PaymentScreenKt.PaymentDetailRow((String) this.c, (String) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 15:
                WorkoutAffirmationScreenKt.WeeklyStatsCard((ActivityWeeklyStats) this.c, (Typography) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 16:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The label is numberLabel(b), a space and the string in c, drawn in the text
                    // color from d with TypeKt.titleLarge.
                    TextKt.c(ComposeHelpers.concatBuilderThree(SupportMainScreenKt.numberLabel(this.b), " ", (String) this.c), null, ((LevelColors) this.d).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleLarge, composer, 0, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 17:
                IssueDetailScreenKt.IssueDetailContent(this.b, (Function0) this.c, (Typography) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                // intValue is passed through unchanged, and the composable's own result is
                // returned.
                return ComposeExtensionsKt.ObserveLifecycle((LifecycleObserver) this.c, (Lifecycle) this.d, this.b, composer, intValue);
            default:
                WrapStoryKt.WrapPageContent((Page) this.c, (Typography) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 2; the int becomes the value passed to h.
     */
    public i(int changed, LazyLayoutItemProvider lazyLayoutItemProvider, Object obj) {
        this.a = 2;
        this.c = lazyLayoutItemProvider;
        this.b = changed;
        this.d = obj;
    }

    /**
     * Fixes kind 16; the int feeds numberLabel.
     */
    public i(int changed, String str, LevelColors levelColors) {
        this.a = 16;
        this.b = changed;
        this.c = str;
        this.d = levelColors;
    }

    /**
     * Fixes kind 3; only the first int is stored, as b.
     */
    public i(PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, int changed, Object obj, int flags) {
        this.a = 3;
        this.c = pagerLazyLayoutItemProvider;
        this.b = changed;
        this.d = obj;
    }

    /**
     * Argument order differs from the main constructor: both objects come first, then b, then the
     * kind.
     */
    public i(Object first, Object second, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = changed;
    }

    /**
     * Fixes kind 8, used for AffirmationList, whose int argument is b.
     */
    public i(ArrayList arrayList, Function1 function1, int changed, int flags) {
        this.a = 8;
        this.c = arrayList;
        this.d = function1;
        this.b = changed;
    }
}
