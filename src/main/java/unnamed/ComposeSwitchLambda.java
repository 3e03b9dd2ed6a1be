/*
 * Re-runs one of many composable calls, picked by the int kind, using up to three captured objects
 * and one captured int. A constructor fixes kind and decides which of the fields first, second and
 * third gets each argument. invoke then casts those slots to the types its case expects, so the
 * slot order chosen at construction must match the case for that kind. Most cases forward the
 * captured values to a single screen function along with a flags value derived from changed. Cases
 * 11, 22 and 26 build rows of selectable items inline: they emit layout nodes and remember click
 * handlers in the composer. Case 18 renders one text label whose emphasis depends on whether it is
 * selected.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.domain.UserObject;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroBirthdayKt;
import level.game.feature_astro.presentation.AstroEditProfileKt;
import level.game.feature_astro.presentation.AstroOnboardingKt;
import level.game.feature_astro.presentation.AstroReportDetailKt;
import level.game.feature_astro.presentation.SelectableLabel;
import level.game.feature_astro.presentation.TextComposable;
import level.game.feature_body.presentation.components.WorkoutPlannerComponentsKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerPremiumScreenKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerProfileScreenKt;
import level.game.feature_diary.domain.DiaryEditData;
import level.game.feature_diary.events.DiaryState;
import level.game.feature_diary.presentation.DiaryDisplayScreenKt;
import level.game.feature_diary.presentation.DiaryMainScreenKt;
import level.game.feature_diary.presentation.DiaryTextComposable;
import level.game.feature_media_player.audio.presentation.CommonComponenetsKt;
import level.game.feature_onboarding.presentation.OnbDfadScreenKt;
import level.game.feature_onboarding.presentation.OnboardingVerifyOtpScreenKt;
import level.game.feature_onboarding.presentation.UserFeedback;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_profile.presentation.ProfileDetailScreenKt;
import level.game.feature_profile.presentation.ProfileVerifyContactScreenKt;
import level.game.feature_search.presentaion.SearchScreenKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.RecentSearchItem;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

/**
 * Composable lambda shared by several screens; {@code kind} selects which body runs.
 */
public final class ComposeSwitchLambda
implements Function2 {
    /**
     * Chooses the branch of invoke. Values 0 to 28 each have their own case, and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * Holds one captured argument whose type depends on kind. For example, kind 9 stores a
     * Function0 here, while kind 0 stores a TodayScreenState.
     */
    public final Object first;
    /**
     * The third captured argument. Each constructor decides what lands here, so it does not always
     * follow the order of the constructor parameters.
     */
    public final Object third;
    /**
     * The second captured argument. The kind 11 and kind 12 constructors fill it from a parameter
     * that is not their second one.
     */
    public final Object second;
    /**
     * For most kinds this is the caller's changed mask, which is OR'd with 1 before use. Kinds 11,
     * 18, 22 and 26 also compare it with an item index to decide which item is selected. Kind 1
     * passes it unmodified as the last argument, and kind 15 passes it as the second argument of
     * SegmentedControl.
     */
    public final int changed;

    /**
     * Fixed to kind 1. The Function1 goes into second and the colors into third, because case 1
     * reads them from those slots. The last int is stored as changed and later passed as-is, not
     * as a flags mask.
     */
    public ComposeSwitchLambda(Modifier modifier, ContextMenuColors colors, Function1 function, int unused, int defaults) {
        this.kind = 1;
        this.first = modifier;
        this.third = colors;
        this.second = function;
        this.changed = defaults;
    }

    /**
     * General constructor with the int in second position. The caller supplies kind, and each
     * object must sit in the slot that the matching case casts. A mismatch surfaces only when
     * invoke runs, as a ClassCastException.
     */
    public ComposeSwitchLambda(Object first, int changed, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the constructor above, except that the int comes after the three objects. Java
     * overload resolution chooses between the two from the argument order at the call site.
     */
    public ComposeSwitchLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Also takes the int after the objects, but types the middle parameter as Function and stores
     * it in second, while the second parameter goes to third. This matters for cases that cast
     * second to a function type.
     */
    public ComposeSwitchLambda(Object first, Object third, Function second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Always builds kind 15. Here changed is the value that case 15 passes as SegmentedControl's
     * second argument, not a flags mask.
     */
    public ComposeSwitchLambda(List list, int changed, Function1 function, Modifier modifier, int unused) {
        this.kind = 15;
        this.first = list;
        this.changed = changed;
        this.second = function;
        this.third = modifier;
    }

    /**
     * Builds kind 11. The EventHelper goes to third and the setter to second, which is the reverse
     * of their parameter order, to match how case 11 reads them.
     */
    public ComposeSwitchLambda(List list, int changed, EventHelper helper, MutableIntSetterLambda setter) {
        this.kind = 11;
        this.first = list;
        this.changed = changed;
        this.third = helper;
        this.second = setter;
    }

    /**
     * Builds kind 9. The Function0 is stored in first and the Function1 in second, so case 9 reads
     * its first call argument out of second.
     */
    public ComposeSwitchLambda(Function1 function, Function0 function0, List list, int changed) {
        this.kind = 9;
        this.second = function;
        this.first = function0;
        this.third = list;
        this.changed = changed;
    }

    /**
     * Builds kind 12. The AstroState is stored in first and the EventHelper in third, while the
     * call in case 12 still takes the helper first.
     */
    public ComposeSwitchLambda(EventHelper helper, AstroState state, Function0 function, int changed) {
        this.kind = 12;
        this.third = helper;
        this.first = state;
        this.second = function;
        this.changed = changed;
    }

    /**
     * Takes a Composer and a boxed Integer mask and always returns Unit.INSTANCE. A wrong argument
     * type, or a slot that does not fit the case, throws a ClassCastException before any UI work
     * is done.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Modifier.Companion companion = Modifier.Companion;
        // Marker that rememberedValue returns when nothing has been stored yet at the current
        // position. Cases 11, 22 and 26 compare against it to detect the first pass.
        Object empty = Composer.Companion.getEmpty();
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                TodayScreenState state = (TodayScreenState) first;
                Function1 function = (Function1) second;
                EventHelper helper = (EventHelper) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming mask is only unboxed and then ignored. Flags are rebuilt from the
                // captured changed with the low bit forced on before updateChangedFlags runs: for
                // example, changed 6 becomes 7. The same pattern repeats in most forwarding cases
                // below.
                TodayScreenKt.FeatureSection(state, function, helper, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                ContextMenuColors colors = (ContextMenuColors) third;
                Function1 function = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike its neighbours, this case builds the flags from the constant 1 alone and
                // hands this.changed over separately as the final argument.
                ContextMenuUiKt.b(modifier, colors, function, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // The colors come from first here, while kind 1 keeps colors in third. The two
                // cases rely on different constructors.
                ContextMenuColors colors = (ContextMenuColors) first;
                Modifier modifier = (Modifier) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContextMenuUiKt.a(colors, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TextContextMenuSession session = (TextContextMenuSession) first;
                TextContextMenuDataProvider provider = (TextContextMenuDataProvider) second;
                Function0 function = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Passes session, provider and callback in the order the slots were filled, with
                // flags derived from changed as in case 0.
                DefaultTextContextMenuDropdownProvider_androidKt.c(session, provider, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) first;
                ProvidableCompositionLocal local = (ProvidableCompositionLocal) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // A ProvidableCompositionLocal is passed through unchanged, alongside the modifier
                // and content lambda.
                BasicTextContextMenuProviderKt.a(modifier, local, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                OffsetProvider provider = (OffsetProvider) first;
                Alignment alignment = (Alignment) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Forwards the offset provider, the alignment and the content lambda with flags
                // derived from changed.
                AndroidSelectionHandles_androidKt.a(provider, alignment, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                SnackbarHostState state = (SnackbarHostState) first;
                Modifier modifier = (Modifier) second;
                Function3 function = (Function3) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This is the androidx.compose.material snackbar host overload. Case 7 uses the
                // material3 class of the same name, which is imported by full name there.
                SnackbarHostKt.b(state, modifier, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                SnackbarData data = (SnackbarData) first;
                Modifier modifier = (Modifier) second;
                Function3 function = (Function3) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The full package name is required because SnackbarHostKt is already imported
                // from androidx.compose.material.
                androidx.compose.material3.SnackbarHostKt.a(data, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The order differs from the other cases: changed goes through updateChangedFlags
                // first, and only then is the low bit OR'd in. second and third are forwarded as
                // they are, in that order.
                lambda.d(second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                return Unit.INSTANCE;
            }
            case 9: {
                Function1 function = (Function1) second;
                Function0 function0 = (Function0) first;
                List list = (List) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Function1 read from second becomes the first argument and the Function0 from
                // first becomes the second, mirroring the kind 9 constructor's slot swap.
                AstroBirthdayKt.AstroPersonaliseScreen(function, function0, list, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                String text = (String) first;
                Function1 function = (Function1) second;
                Function3 function3 = (Function3) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The String in first is handed to the location picker together with two
                // callbacks.
                AstroEditProfileKt.AstroEditLocationPicker(text, function, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                List list = (List) first;
                EventHelper helper = (EventHelper) third;
                MutableIntSetterLambda setter = (MutableIntSetterLambda) second;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs unless the low two bits of the incoming mask equal 2 and the
                // composer agrees to skip. For example, a mask of 2 gives (2 & 3) != 2, which is
                // false, so the group may be skipped; a mask of 3 gives true, so it executes.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int index = 0;
                    // Loops over list and counts positions by hand, so index matches each item's
                    // position in iteration order.
                    for (Object item : list) {
                        int nextIndex = index + 1;
                        // If the counter has wrapped past Integer.MAX_VALUE, it becomes negative
                        // and the loop throws an index overflow instead of using a bad position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) item;
                        // Exactly one label is marked selected, the one whose position equals the
                        // captured changed. For example, with changed 2, only the third label is
                        // selected; a value outside the list selects none.
                        boolean selected = index == changed;
                        // The non-short-circuit | makes all three change checks run on every pass,
                        // so each key is compared and stored even when an earlier one already
                        // reported a change.
                        boolean invalid = composer.changedInstance(helper) | composer.changed(index) | composer.changed(setter);
                        Object onClick = composer.rememberedValue();
                        // A fresh click handler is built from helper, index and setter only on the
                        // first pass or when one of those keys changed. Otherwise the stored
                        // instance is reused.
                        if (invalid || onClick == empty) {
                            onClick = new com.moengage.inapp.internal.engine.d(helper, index, setter, 8);
                            composer.updateRememberedValue(onClick);
                        }
                        long tabColor;
                        // The item content is a remembered composable lambda with a fixed key,
                        // built from the index, changed and label. ColorsKt.tabBackground is
                        // passed for both colour arguments.
                        TabKt.b(selected, (Function0) onClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(-1317506857, true, new SelectableLabel(index, changed, 0, label), composer, 0), tabColor = ColorsKt.tabBackground, tabColor,
                                composer, 24576, 300);
                        index = nextIndex;
                    }
                } else {
                    // When skipping, the group keeps what it emitted last time instead of
                    // rebuilding the labels.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                EventHelper helper = (EventHelper) third;
                AstroState state = (AstroState) first;
                Function0 function = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The helper read from third is passed first, and the AstroState from first is
                // passed second.
                AstroOnboardingKt.AstroOnboarding(helper, state, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String) first;
                List list = (List) second;
                EventHelper helper = (EventHelper) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forwards the text, the list and the helper with flags derived from changed.
                AstroReportDetailKt.ReportDetails(text, list, helper, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                UserObject user = (UserObject) first;
                Function1 function = (Function1) second;
                EventHelper helper = (EventHelper) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The UserObject from first goes to the birth-detail composable together with a
                // callback and the helper.
                AstroReportDetailKt.UserBirthDetails(user, function, helper, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                List list = (List) first;
                Function1 function = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 3079 rather than from changed, because in this kind
                // changed carries the value passed as SegmentedControl's second argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(3079);
                WorkoutPlannerComponentsKt.SegmentedControl(list, this.changed, function, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                String text = (String) first;
                Typography typography = (Typography) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passes text, typography and modifier in slot order, with flags derived from
                // changed.
                WorkoutPlannerPremiumScreenKt.FeatureCheckItem(text, typography, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 function = (Function0) first;
                Typography typography = (Typography) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags come first and the Function0 last, with the composer in the middle,
                // matching this TopBar's parameter order rather than the slot order.
                WorkoutPlannerProfileScreenKt.TopBar(RecomposeScopeImplKt.updateChangedFlags(changed | 1), typography, composer, modifier,
                        function);
                return Unit.INSTANCE;
            }
            case 18: {
                LevelColors colors = (LevelColors) first;
                DiaryState state = (DiaryState) second;
                String text = (String) third;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Uses the same skip check as case 11, so a mask whose low two bits are 2 can
                // leave the previous text in place.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextStyle style = TypeKt.labelTextStyle;
                    long textColor = colors.textPrimary;
                    // The label is emphasised when changed equals state.selectedTab. For example,
                    // selectedTab 1 with changed 1 passes 1.0F together with textPrimary to
                    // Color.c, while changed 0 passes 0.4F.
                    TextKt.c(text, null, Color.c(changed == state.selectedTab ? 1.0F : 0.4F, textColor), 0L, null, null, null, 0L, null,
                            new TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                DiaryEditData data = (DiaryEditData) first;
                Function1 function = (Function1) second;
                Typography typography = (Typography) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forwards the edit data, the callback and the typography with flags derived from
                // changed.
                DiaryDisplayScreenKt.DiaryMedia(data, function, typography, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                DiaryState state = (DiaryState) first;
                Function1 function = (Function1) second;
                Typography typography = (Typography) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Passes DiaryState from first to the image overlay with flags derived from
                // changed.
                DiaryDisplayScreenKt.FullImageOverlay(state, function, typography, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Typography typography = (Typography) first;
                Function2 function2 = (Function2) third;
                Function1 function = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Function2 is read from third but passed as the second argument, while the
                // Function1 from second goes third.
                DiaryMainScreenKt.WritePromptCard(typography, function2, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Map map = (Map) first;
                Function1 function = (Function1) second;
                LevelColors colors = (LevelColors) third;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Skips under the same mask rule as case 11.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int index = 0;
                    // Items follow the map's keySet iteration order, and each key String becomes a
                    // label. Selection therefore depends on that order: changed 0 marks whichever
                    // key iterates first.
                    for (Object key : map.keySet()) {
                        int nextIndex = index + 1;
                        // Guards against the position counter wrapping to a negative value, as in
                        // case 11.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) key;
                        // For each key, a layout node is emitted with start arrangement and top
                        // alignment, and that node wraps the item.
                        Modifier modifier = SizeKt.wrapContentSize$default(companion, null, false, 3, null);
                        RowMeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Node emission needs an applier, so composition stops here if the
                        // composer has none.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Opens a reusable node. A new node is created only while inserting, and
                        // otherwise the existing one is reused. This must be closed by the endNode
                        // below, or later items would nest inside this one.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Applies the measure policy, the composition locals, the key hash, the
                        // deactivation assertion and the materialized modifier to the node in
                        // sequence, before any child content is emitted.
                        Updater.c(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Updater.c(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Selected when the key's position equals changed. For example, changed 1
                        // selects the second key.
                        boolean selected = index == changed;
                        // The handler is rebuilt when the function or the position changes. The
                        // helper is not part of the keys in this case.
                        boolean invalid = composer.changed(function) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // Builds a handler from the function and the position, stores it, and
                            // reuses it on later passes while both keys stay the same.
                            onClick = new TabSelectLambda(function, index, 6);
                            composer.updateRememberedValue(onClick);
                        }
                        long tabColor;
                        // The item content is a remembered lambda that renders the label with
                        // changed, the index and the colors. colors.tabBackground is passed for
                        // both colour arguments.
                        TabKt.b(selected, (Function0) onClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(-809402340, true, new DiaryTextComposable(changed, index, label, colors), composer, 0), tabColor = colors.tabBackground,
                                tabColor, composer, 24576, 300);
                        // Closes the node opened for this key, so the next key's node becomes a
                        // sibling.
                        composer.endNode();
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                String title = (String) first;
                ComposableLambdaImpl icon = (ComposableLambdaImpl) second;
                Function0 function = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CommonComponenetsKt.TitleRowWithIcon(title, icon, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                UserFeedback feedback = (UserFeedback) first;
                EventHelper helper = (EventHelper) third;
                Function0 function = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The helper from third is passed second, and the Function0 from second is passed
                // last.
                OnbDfadScreenKt.NotificationOptInScreen(feedback, helper, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Typography typography = (Typography) first;
                Function1 function = (Function1) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forwards typography and two callbacks to the OTP content with flags derived from
                // changed.
                OnboardingVerifyOtpScreenKt.VerifyOtpContent(typography, function, function0, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                List list = (List) first;
                Function1 function = (Function1) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                List defaultItems = PerformanceScreenKt.defaultItems;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The size is read once, and items are fetched with list.get by position, so
                    // the list must not change size during this pass.
                    int size = ((Collection) list).size();
                    int index = 0;
                    while (index < size) {
                        String label = (String) list.get(index);
                        // Modifier for an outer box that wraps each chip.
                        Modifier modifier = PaddingKt.h(SizeKt.i(companion, 40), 5, 0.0F, 2);
                        // Box measure policy with top-start alignment, taken from BoxKt's possibly
                        // cached policy.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Opens the outer box node, creating or reusing it in the same way as the
                        // row nodes in case 22.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.c(composer, policy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.c(composer, localMap, setLocalMap);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.a(composer, keyHash, setKeyHash);
                        Function1 nodeUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        Updater.b(composer, nodeUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.c(composer, materialized, setModifier);
                        // The chip's background and border colours depend on selection. For
                        // example, with changed 2, item 2 gets ColorsKt.selectedChipBackground and
                        // Color.f, while item 0 gets ColorsKt.chipBackground and
                        // ColorsKt.chipBorder.
                        Modifier chipSize = SizeKt.b(companion, 100, 0.0F, 2);
                        float cornerRadius = 25;
                        Modifier chipBackground = BackgroundKt.b(ClipKt.clip(chipSize, RoundedCornerShapeKt.a(cornerRadius)),
                                changed == index ? ColorsKt.selectedChipBackground : ColorsKt.chipBackground, RectangleShapeKt.getRectangleShape());
                        float borderWidth = 2;
                        Modifier chipModifier = BorderKt.b(borderWidth, changed == index ? Color.f : ColorsKt.chipBorder, chipBackground,
                                RoundedCornerShapeKt.a(cornerRadius));
                        BiasAlignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                        // The inner row centres its content both horizontally and vertically.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), vertical, composer, 54);
                        int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, chipModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Opens the row node inside the box, reusing the node factory and setters
                        // taken for the box.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, rowPolicy, setMeasurePolicy);
                        Updater.c(composer, rowLocalMap, setLocalMap);
                        // Applies the row's key hash by passing the setter and node-update
                        // functions already fetched for the box.
                        ComposeNodeUpdaters.updateKeyHash(rowHashCode, composer, setKeyHash, composer, nodeUpdate);
                        Updater.c(composer, rowModifier, setModifier);
                        boolean selected = index == changed;
                        // The handler is rebuilt when the position or either function changes.
                        boolean invalid = composer.changed(index) | composer.changed(function) | composer.changed(function1);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // The handler is built from the position and both functions, so a
                            // click can reach both callbacks.
                            onClick = new com.moengage.inapp.internal.engine.d(index, function, function1, 12);
                            composer.updateRememberedValue(onClick);
                        }
                        long tabColor;
                        // The content lambda renders the label, and Color.i is passed for both
                        // colour arguments.
                        TabKt.b(selected, (Function0) onClick, null, false,
                                ComposableLambdaKt.rememberComposableLambda(419588961, true, new TextComposable(label, 8), composer, 0), tabColor = Color.i, tabColor, composer,
                                14180352, 300);
                        // The first endNode closes the row and the second closes the box, in the
                        // reverse order of opening. Dropping either would leave the next chip
                        // nested inside this one.
                        composer.endNode();
                        composer.endNode();
                        // No overflow guard is needed here, because index stays below the size
                        // captured before the loop.
                        index++;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                String text = (String) first;
                Typography typography = (Typography) second;
                Function0 function = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Forwards text, typography and a callback with flags derived from changed.
                ProfileDetailScreenKt.AppearanceSetting(text, typography, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Typography typography = (Typography) first;
                Function1 function = (Function1) second;
                String text = (String) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags come first and the String fourth, matching VerifyContactContent's
                // parameter order.
                ProfileVerifyContactScreenKt.VerifyContactContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), typography, composer, text, function);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 28 runs this branch. first must then be a RecentSearchItem
            // or null, or the cast throws.
            default: {
                RecentSearchItem item = (RecentSearchItem) first;
                Function1 function = (Function1) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SearchScreenKt.RecentSearchRow(item, function, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
