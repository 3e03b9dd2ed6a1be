/*
 * Packs five small composable bodies into one (Composer, Integer) function, chosen by kind: a
 * delete-account reason item, the reason list, a clickable country-code picker row, a row of tabs
 * and the streak-and-league section. Each constructor fixes kind and stores its inputs in the
 * untyped first, second and third slots, and the matching branch of invoke casts them back, so the
 * slot order per constructor and the casts must change together. Branches 2 to 4 keep their click
 * handlers in the composer's remembered values, so a handler object is only replaced when its
 * inputs change.
 */
package level.game.feature_profile.presentation;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import lambdas.TabSelectAction;

import level.game.ccp.components.LevelCodeDialogKt;
import level.game.ccp.data.CountryData;
import level.game.feature_astro.presentation.AstroTabText;
import level.game.feature_profile.events.ProfileState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ProfileAnalyticsResponse;
import level.game.level_core.domain.User;
import level.game.level_core.ui.LevelColors;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

public final class ProfileSectionContent implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    /**
     * Slot use by kind: first holds Typography for 0, 1 and 2, the tab title list for 3 and the
     * ProfileState for 4; second holds the reason (0), the selected reason (1), the country
     * MutableState (2), the selected-tab MutableIntState (3) or the item list (4); third holds the
     * selected reason (0), the reason list (1), LevelColors (2), EventHelper (3) or the Context
     * (4).
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Event sink shared by every branch; branches 0 and 1 pass it straight to the reason
     * composables, the others wrap it in remembered handlers.
     */
    public final Function1 onEvent;

    /**
     * Single-reason variant; reason goes to second and selectedReason to third, matching the casts
     * in branch 0.
     */
    public ProfileSectionContent(Typography typography, String reason, String selectedReason, Function1 onEvent,
            int i) {
        kind = 0;
        this.first = typography;
        this.second = reason;
        third = selectedReason;
        this.onEvent = onEvent;
    }

    /**
     * Every branch reads the Composer from o and the changed mask from o1 and returns Unit;
     * branches 0 and 1 only forward to DeleteAccountReasonKt, while 2 and 3 emit their own layout
     * nodes and the last branch calls StreakAndLeague.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Typography typography = (Typography) this.first;
                    String reason = (String) this.second;
                    String selectedReason = (String) third;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The mask forwarded to ReasonItem comes from updateChangedFlags(1), not from
                    // o1.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    DeleteAccountReasonKt.ReasonItem(typography, reason, selectedReason, onEvent, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List reasons = (List) third;
                    String selectedReason = (String) this.second;
                    Typography typography = (Typography) this.first;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // ReasonList gets updateChangedFlags(7) and takes the mask and typography
                    // before the composer, then the selected reason, the list and onEvent, an
                    // order that differs from ReasonItem's.
                    DeleteAccountReasonKt.ReasonList(RecomposeScopeImplKt.updateChangedFlags(7), typography, composer,
                            selectedReason, reasons, onEvent);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    State countryState = (MutableState) this.second;
                    LevelColors colors = (LevelColors) third;
                    Typography typography = (Typography) this.first;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // When composer.q returns false the branch only calls skipToGroupEnd, which
                    // keeps what was composed before; its inputs are bit 0 of the mask and whether
                    // the low two bits differ from 2, so a mask of 6 gives 0 and false.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        Modifier.Companion companion = Modifier.Companion.a;
                        Modifier modifier = SizeKt.g(companion, 0.2F);
                        Function1 eventHandler = onEvent;
                        // The click handler is rebuilt only when onEvent or countryState changed,
                        // or when the slot still holds the Empty sentinel on first composition;
                        // otherwise the same StateEventAction instance is reused and the modifier
                        // receives a stable callback.
                        boolean changed = composer.changed(eventHandler) | composer.changed(countryState);
                        // Remembered values are read in call order, so this slot and the one for
                        // the country callback further down must keep their order.
                        Object remembered = composer.rememberedValue();
                        Composer$Companion$Empty$1 empty = Composer.Companion.a;
                        if (changed || remembered == empty) {
                            remembered = new StateEventAction(3, eventHandler, countryState);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier modifier1 = ClickableKt.d(modifier, false, null, (Function0) remembered, 15);
                        Arrangement.HorizontalOrVertical arrangement = Arrangement.e;
                        BiasAlignment.Vertical vertical = Alignment.Companion.k;
                        RowMeasurePolicy policy = RowKt.a(arrangement, vertical, composer, 54);
                        int hashCode = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap map = composer.o();
                        Modifier modifier2 = ComposedModifierKt.c(composer, modifier1);
                        ComposeUiNode.k.getClass();
                        Function0 constructor = ComposeUiNode.Companion.b;
                        // A missing applier ends in invalidApplier before any node is started; the
                        // same guard comes before each of the four nodes opened in this branch.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Four nested nodes are opened in this branch, each created while
                        // inserting and reused on later passes: the first carries modifier1 with
                        // the remembered handler, and the last holds the dialog and the code text.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        // The same five Updater steps run for every node, in this order: the
                        // policy, the PersistentCompositionLocalMap, the hash of composer.m(),
                        // ComposeUiNode.Companion.h and the modifier.
                        Updater.c(composer, policy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, map, setLocals);
                        Integer integer = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, integer, setKeyHash);
                        Function1 nodeUpdate = ComposeUiNode.Companion.h;
                        Updater.b(composer, nodeUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, modifier2, setModifier);
                        Modifier modifier3 = SizeKt.g(companion, 1.0F);
                        BiasAlignment boxAlignment = Alignment.Companion.a;
                        MeasurePolicy policy1 = BoxKt.d(boxAlignment, false);
                        int hashCode1 = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap map1 = composer.o();
                        Modifier modifier4 = ComposedModifierKt.c(composer, modifier3);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, policy1, setMeasurePolicy);
                        Updater.c(composer, map1, setLocals);
                        // For the three inner nodes the key-hash and update steps go through
                        // ComposeNodeHelpers.updateKeyHash instead of separate Updater calls.
                        unnamed.ComposeNodeHelpers.updateKeyHash(hashCode1, composer, setKeyHash, composer, nodeUpdate);
                        Updater.c(composer, modifier4, setModifier);
                        Modifier modifier5 = PaddingKt.j(SizeKt.g(companion, 1.0F), 10, 0.0F, 0.0F, 0.0F, 14);
                        RowMeasurePolicy policy2 = RowKt.a(arrangement, vertical, composer, 54);
                        int hashCode2 = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap map2 = composer.o();
                        Modifier modifier6 = ComposedModifierKt.c(composer, modifier5);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, policy2, setMeasurePolicy);
                        Updater.c(composer, map2, setLocals);
                        unnamed.ComposeNodeHelpers.updateKeyHash(hashCode2, composer, setKeyHash, composer, nodeUpdate);
                        Updater.c(composer, modifier6, setModifier);
                        MeasurePolicy policy3 = BoxKt.d(boxAlignment, false);
                        int hashCode3 = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap map3 = composer.o();
                        Modifier modifier7 = ComposedModifierKt.c(composer, companion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, policy3, setMeasurePolicy);
                        Updater.c(composer, map3, setLocals);
                        unnamed.ComposeNodeHelpers.updateKeyHash(hashCode3, composer, setKeyHash, composer, nodeUpdate);
                        Updater.c(composer, modifier7, setModifier);
                        long accentColor = colors.accentColor;
                        long textColor = colors.textColor;
                        long dividerColor = colors.dividerColor;
                        CountryData data = CountryData.India;
                        // The country callback is keyed on countryState alone, so a new onEvent
                        // does not replace it.
                        boolean countryChanged = composer.changed(countryState);
                        Object onCountrySelected = composer.rememberedValue();
                        if (countryChanged || onCountrySelected == empty) {
                            onCountrySelected = new StateValueSetter(countryState, 2);
                            composer.updateRememberedValue(onCountrySelected);
                        }
                        // Besides CountryData.India and the typography, the dialog gets
                        // accentColor, textColor twice and dividerColor from the passed
                        // LevelColors; the code shown next is read from countryState, not from the
                        // India value.
                        LevelCodeDialogKt.LevelCodeDialog(data, null, (Function1) onCountrySelected, false, false,
                                typography, accentColor, textColor, textColor, dividerColor, composer, 27702);
                        BiasAlignment textAlignment = Alignment.Companion.e;
                        Modifier modifier8 = BoxScopeInstance.a.e(companion, textAlignment);
                        // countryState must hold a non-null CountryData: any other value fails the
                        // cast, and a null one fails the getCountryPhoneCode call.
                        String countryPhoneCode = ((CountryData) countryState.getValue()).getCountryPhoneCode();
                        TextStyle style = TypeKt.bodyStyle;
                        TextKt.c(countryPhoneCode, modifier8, colors.textColor, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
                        // This closes the innermost box, so the icon, divider and RowSpacer after
                        // it are children of the second row node.
                        composer.endNode();
                        IconKt.b(KeyboardArrowDownKt.a(), null, SizeKt.q(companion, 20), colors.textColor, composer,
                                432, 0);
                        long lineColor = colors.dividerColor;
                        float horizontalPadding = 5;
                        float verticalPadding = 13;
                        DividerKt.c(0.0F, 0, 2, lineColor, composer,
                                PaddingKt.i(companion, horizontalPadding, verticalPadding, horizontalPadding,
                                        verticalPadding));
                        LevelComposablesKt.RowSpacer(composer, 0);
                        // These three calls close the second row, the box and the outer node, the
                        // reverse of the order in which they were started; dropping one would
                        // leave later siblings nested under the wrong parent.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List tabs = (List) this.first;
                    MutableIntState selectedTab = (MutableIntState) this.second;
                    EventHelper eventHelper = (EventHelper) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        // One node per title is emitted by index, and each iteration opens a node
                        // and closes it at endNode before the next, so tabs are siblings rather
                        // than nested; with tabs [A, B] and selectedTab at 1, A is drawn
                        // unselected and B selected.
                        int size = ((Collection) tabs).size();
                        for (int i = 0; i < size; i++) {
                            String title = (String) tabs.get(i);
                            Modifier modifier = SizeKt.A(Modifier.Companion.a);
                            RowMeasurePolicy policy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
                            int hashCode = Long.hashCode(composer.m());
                            PersistentCompositionLocalMap map = composer.o();
                            Modifier modifier1 = ComposedModifierKt.c(composer, modifier);
                            ComposeUiNode.k.getClass();
                            Function0 constructor = ComposeUiNode.Companion.b;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.c(composer, policy, ComposeUiNode.Companion.f);
                            Updater.c(composer, map, ComposeUiNode.Companion.e);
                            Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                            Updater.b(composer, ComposeUiNode.Companion.h);
                            Updater.c(composer, modifier1, ComposeUiNode.Companion.d);
                            boolean selected;
                            if (i == selectedTab.getIntValue()) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            // The handler is rebuilt when the index, the selectedTab state, the
                            // EventHelper instance or onEvent changed; remembered slots are
                            // positional, so each index uses its own slot in loop order and a
                            // change in the number of tabs shifts them.
                            boolean changed = composer.changed(i) | composer.changed(selectedTab)
                                    | composer.changedInstance(eventHelper);
                            Function1 eventHandler = onEvent;
                            boolean anyChanged = changed | composer.changed(eventHandler);
                            Object onClick = composer.rememberedValue();
                            if (anyChanged || onClick == Composer.Companion.a) {
                                onClick = new TabSelectAction(i, eventHelper, eventHandler, selectedTab);
                                composer.updateRememberedValue(onClick);
                            }
                            // The tab's content lambda is built from the index, title and
                            // selectedTab, and the theme's accentColor is passed for both colour
                            // arguments.
                            TabKt.b(selected, (Function0) onClick, null, false,
                                    ComposableLambdaKt.c(-1064672427, composer, new AstroTabText(i, title, selectedTab, 4)),
                                    LevelTheme.getColors(composer).accentColor,
                                    LevelTheme.getColors(composer).accentColor, composer, 24576, 300);
                            composer.endNode();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileState state = (ProfileState) this.first;
                    List items = (List) this.second;
                    Context context = (Context) third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // This branch serves kind 4 and any other kind value; currentStreak starts at
                    // 0 and stays 0 whenever profileAnalytics, its user data or the streak string
                    // is null, or the string is not a whole number.
                    int currentStreak = 0;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        ProfileAnalyticsResponse analytics = state.profileAnalytics;
                        User userData;
                        String user_highest_streak;
                        Integer integer;
                        int highestStreak;
                        // The highest streak follows the same chain in one condition: "12" gives
                        // 12, while "12a", null analytics or null user data all give 0.
                        if (analytics != null && (userData = analytics.getUserData()) != null
                                && (user_highest_streak = userData.getUser_highest_streak()) != null
                                && (integer = StringsKt.toIntOrNull(user_highest_streak)) != null) {
                            highestStreak = integer;
                        } else {
                            highestStreak = 0;
                        }
                        ProfileAnalyticsResponse analytics1 = state.profileAnalytics;
                        if (analytics1 != null) {
                            User userData1 = analytics1.getUserData();
                            if (userData1 != null) {
                                String user_streak = userData1.getUser_streak();
                                if (user_streak != null) {
                                    Integer integer1 = StringsKt.toIntOrNull(user_streak);
                                    if (integer1 != null) {
                                        currentStreak = integer1;
                                    }
                                }
                            }
                        }
                        Function1 eventHandler = onEvent;
                        // The StreakAndLeague callback is rebuilt only when onEvent changed or a
                        // different Context instance is passed.
                        boolean changed = composer.changed(eventHandler) | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.a) {
                            remembered = new ContextEventAction(3, context, eventHandler);
                            composer.updateRememberedValue(remembered);
                        }
                        // Both streaks, the item list and the remembered callback go to
                        // StreakAndLeague with a changed mask of 0.
                        StreakAndLeagueKt.StreakAndLeague(highestStreak, currentStreak, items, (Function1) remembered,
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Tab variant: titles go to first, the selected-tab state to second and the EventHelper to
     * third.
     */
    public ProfileSectionContent(List tabs, MutableIntState selectedTab, EventHelper eventHelper, Function1 onEvent) {
        kind = 3;
        this.first = tabs;
        this.second = selectedTab;
        third = eventHelper;
        this.onEvent = onEvent;
    }

    /**
     * Reason-list variant; the arguments are stored in reverse slot order, reasons ending up in
     * third and typography in first.
     */
    public ProfileSectionContent(List reasons, String selectedReason, Typography typography, Function1 onEvent,
            int i) {
        kind = 1;
        third = reasons;
        this.second = selectedReason;
        this.first = typography;
        this.onEvent = onEvent;
    }

    /**
     * Country-picker variant; typography comes last but is stored in first, as branch 2 expects.
     */
    public ProfileSectionContent(Function1 onEvent, MutableState countryState, LevelColors colors,
            Typography typography) {
        kind = 2;
        this.onEvent = onEvent;
        this.second = countryState;
        third = colors;
        this.first = typography;
    }

    /**
     * Streak variant; items are stored in second and context in third, matching the casts in the
     * last branch.
     */
    public ProfileSectionContent(ProfileState state, List items, Function1 onEvent, Context context) {
        kind = 4;
        this.first = state;
        this.second = items;
        this.onEvent = onEvent;
        third = context;
    }
}
