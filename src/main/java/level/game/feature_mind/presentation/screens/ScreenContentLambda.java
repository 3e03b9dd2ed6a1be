/*
 * Stores the arguments of one of three composable bodies in shared fields and renders the chosen
 * body when Compose invokes this Function2. Kind 0 emits a column holding a full-width row, with a
 * section title and possibly a clickable "See All" label, followed by a lazy list whose content is
 * a remembered SectionListContent. Kind 1 forwards its values to
 * ProfileDetailScreenKt.ProfileDetailContent, and kind 2 forwards its values to
 * NotifPermPageKt.NotifPermPage. Each constructor fixes the kind and decides which field holds
 * which value, and the matching branch must cast every field back to the same type.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.feature_profile.presentation.ProfileDetailScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.SuperSoulProduct;
import level.game.level_core.domain.ActivityHistory;
import level.game.level_core.domain.InsightData;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;
import level.game.utils.NotifPermPageKt;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this lambda renders; the captured fields are shared between kinds.
    public final int kind;
    public final int number;
    /**
     * Holds a String for kinds 0 and 2 but a SuperSoulProduct for kind 1.
     */
    public final Object title;
    public final float firstSize;
    public final float secondSize;
    /**
     * A List in kind 0, InsightData in kind 1 and the first BiasAlignment in kind 2; itemMap
     * likewise holds a Map, an ActivityHistory or the second BiasAlignment.
     */
    public final Object items;
    public final Object itemMap;
    /**
     * A Modifier in kinds 0 and 2, but the first Function0 action in kind 1.
     */
    public final Object modifier;
    /**
     * For kind 1, the changed-flags word, with bit 0 forced on in invoke. For kind 2, a plain int
     * argument of NotifPermPage. For kind 0, a remembered key and an argument of the See All
     * click.
     */
    public final int flags;
    public final Object itemContent;
    public final Object headerContent;
    /**
     * Holds the FavouriteToggleAdapter in kind 0, the EventHelper in kind 1 and the second text in
     * kind 2.
     */
    public final Object adapter;
    public final Object onSeeAll;

    /**
     * Sets kind 2; the alignments go into items and itemMap, the Typography into itemContent and
     * the three texts into headerContent, adapter and onSeeAll, which the default branch reads
     * back in that order.
     */
    public ScreenContentLambda(int number, String title, float firstSize, float secondSize, BiasAlignment alignment,
            BiasAlignment alignment2, Modifier modifier, int flags, Typography typography, String text, String text2,
            String text3, int changed) {
        kind = 2;
        this.number = number;
        this.title = title;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.items = alignment;
        this.itemMap = alignment2;
        this.modifier = modifier;
        this.flags = flags;
        this.itemContent = typography;
        headerContent = text;
        this.adapter = text2;
        this.onSeeAll = text3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    List items = (List) this.items;
                    Map itemMap = (Map) this.itemMap;
                    Function3 itemContent = (Function3) this.itemContent;
                    Function3 headerContent = (Function3) this.headerContent;
                    FavouriteToggleAdapter adapter = (FavouriteToggleAdapter) this.adapter;
                    String title = (String) this.title;
                    Function4 onSeeAll = (Function4) this.onSeeAll;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body is skipped only when shouldExecute returns false; its first
                    // argument is false only when changed & 3 equals 2, e.g. changed = 2 or 6.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        float padding = 20;
                        // The value 20 is passed here to Arrangement.i and later to the row
                        // modifier and to the list padding, so editing it changes all three.
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.i(padding), Alignment.Companion.getStart(), composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Without an applier no node can be emitted; invalidApplier is called, and
                        // the throw stops the method before startReusableNode.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // A new node is created from the ComposeUiNode constructor only while
                        // inserting; otherwise the node from the previous composition is reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The four setters and the deactivated-node assertion are fetched once
                        // here and reused for the nested row node.
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.c(composer, policy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.c(composer, map, setLocals);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.a(composer, keyHash, setKeyHash);
                        Function1 hashUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        Updater.b(composer, hashUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.c(composer, columnModifier, setModifier);
                        Modifier.Companion companion = Modifier.Companion;
                        // The row spans the full width, and spaceBetween places its first child at
                        // the start edge and its last child at the end edge.
                        Modifier rowModifier = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0F), padding, 0.0F, 2);
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6);
                        int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap rowMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // The row is a second node nested inside the still-open column, so it
                        // repeats the applier check and the choice between inserting and reusing.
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
                        Updater.c(composer, rowPolicy, setPolicy);
                        Updater.c(composer, rowMap, setLocals);
                        // Receives the row's own key hash together with the same key-hash setter
                        // and deactivated-node assertion used for the column, with the composer
                        // passed twice.
                        unnamed.ComposeUpdaterHelper.applyKeyHash(rowHashCode, composer, setKeyHash, composer, hashUpdate);
                        Updater.c(composer, rowNodeModifier, setModifier);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        Modifier titleModifier = rowScope.d(companion);
                        TextStyle titleStyle = TypeKt.sectionTitleStyle;
                        // The title is drawn with the theme's text colour and sectionTitleStyle,
                        // and it is always the row's first child.
                        TextKt.c(title, titleModifier, LevelTheme.getColors(composer).textColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131064);
                        int size = items.size();
                        Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
                        String titleText;
                        // "See All" is only shown when the section has more than five items
                        if (size > 5) {
                            // The two branches open replace groups with different keys, so a
                            // change between a list of 6 items and a list of 5 swaps the See All
                            // group instead of reusing its slots.
                            composer.startReplaceGroup(-950882962);
                            Modifier seeAllModifier = rowScope.d(companion);
                            // Every input of CategoryOrSeeAllClick is checked with the
                            // non-short-circuit |, so each changed call runs on every pass and
                            // keeps its slot in step.
                            boolean changedAny = composer.changed(onSeeAll) | composer.changed(title) | composer.changedInstance(items);
                            int number = this.number;
                            boolean changedAny1 = changedAny | composer.changed(number);
                            int flags = this.flags;
                            boolean changedAny2 = changedAny1 | composer.changed(flags);
                            Object remembered = composer.rememberedValue();
                            Object onClick;
                            // The remembered click handler is reused when no input changed;
                            // titleText is still set here so that it is definitely assigned on
                            // every path.
                            if (!changedAny2 && remembered != empty) {
                                onClick = remembered;
                                titleText = title;
                            } else {
                                // The assignment inside the argument list sets titleText on the
                                // rebuild path, and the new handler is remembered so later passes
                                // with the same inputs skip this allocation.
                                onClick = new androidx.compose.foundation.text.selection.CategoryOrSeeAllClick(onSeeAll, titleText = title,
                                        items, number, flags);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier clickableModifier = ClickableKt.d(seeAllModifier, false, null, (Function0) onClick, 15);
                            TextStyle linkStyle = TypeKt.linkTextStyle;
                            TextKt.c("See All", clickableModifier, LevelTheme.getColors(composer).textColor, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 6, 0, 131064);
                        } else {
                            // With five or fewer items an empty group is opened, so the
                            // endReplaceGroup after the branch always has a group to close.
                            titleText = title;
                            composer.startReplaceGroup(-1017155227);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node; the lazy list that follows is emitted as the
                        // column's next child, below the row.
                        composer.endNode();
                        PaddingValuesImpl contentPadding = PaddingKt.a(padding, 2);
                        Arrangement.SpacedAligned spacing = Arrangement.i(15);
                        // The list content depends on all eight captured values, including both
                        // float sizes and titleText, so a change to any of them rebuilds
                        // SectionListContent.
                        boolean changedList = composer.changedInstance(items) | composer.changedInstance(itemMap) | composer.changed(itemContent)
                                | composer.changed(headerContent);
                        float firstSize = this.firstSize;
                        boolean changedList1 = changedList | composer.changed(firstSize);
                        float secondSize = this.secondSize;
                        boolean changedList2 = changedList1 | composer.changed(secondSize) | composer.changed(adapter)
                                | composer.changed(titleText);
                        Object content = composer.rememberedValue();
                        // Compares against the same empty marker fetched before the row, so a
                        // first composition always builds the content.
                        if (changedList2 || content == empty) {
                            SectionListContent listContent = new SectionListContent(items, itemMap, itemContent,
                                    headerContent, firstSize, secondSize, adapter, titleText);
                            composer.updateRememberedValue(listContent);
                            content = listContent;
                        }
                        Function1 function = (Function1) content;
                        LazyDslKt.c(null, null, contentPadding, spacing, null, null, false, null, function, composer,
                                24960, 491);
                        // Closes the column node opened before the row, after the lazy list.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 reads the fields in different roles from kind 0: modifier holds the
                    // first action and title holds the product, matching the kind 1 constructor's
                    // assignments.
                    Function0 firstAction = (Function0) this.modifier;
                    InsightData insightData = (InsightData) this.items;
                    ActivityHistory activityHistory = (ActivityHistory) this.itemMap;
                    Function0 secondAction = (Function0) this.itemContent;
                    Function1 firstHandler = (Function1) this.headerContent;
                    EventHelper eventHelper = (EventHelper) this.adapter;
                    SuperSoulProduct product = (SuperSoulProduct) this.title;
                    Function1 secondHandler = (Function1) this.onSeeAll;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Bit 0 is forced on before updateChangedFlags; for example, a stored flags
                    // value of 4 becomes 5. The incoming changed value is not used.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ProfileDetailScreenKt.ProfileDetailContent(this.number, firstAction, insightData, activityHistory,
                            this.firstSize, this.secondSize, secondAction, firstHandler, eventHelper, product,
                            secondHandler, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 and 1 reaches this branch, and only the kind 2
                    // constructor produces one.
                    String title = (String) this.title;
                    BiasAlignment alignment = (BiasAlignment) this.items;
                    BiasAlignment alignment2 = (BiasAlignment) this.itemMap;
                    Modifier modifier = (Modifier) this.modifier;
                    Typography typography = (Typography) this.itemContent;
                    String text = (String) headerContent;
                    String text2 = (String) this.adapter;
                    String text3 = (String) this.onSeeAll;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // A fixed value is passed as the changed flags, independent of both the
                    // incoming Integer and the stored flags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(807103489);
                    NotifPermPageKt.NotifPermPage(this.number, title, this.firstSize, this.secondSize, alignment,
                            alignment2, modifier, this.flags, typography, text, text2, text3, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1; firstAction goes into modifier, the product into title and the two handlers
     * into headerContent and onSeeAll, which case 1 casts back.
     */
    public ScreenContentLambda(int number, Function0 firstAction, InsightData insightData,
            ActivityHistory activityHistory, float firstSize, float secondSize, Function0 secondAction,
            Function1 firstHandler, EventHelper eventHelper, SuperSoulProduct product, Function1 secondHandler,
            int flags) {
        kind = 1;
        this.number = number;
        this.modifier = firstAction;
        this.items = insightData;
        this.itemMap = activityHistory;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.itemContent = secondAction;
        headerContent = firstHandler;
        this.adapter = eventHelper;
        this.title = product;
        this.onSeeAll = secondHandler;
        this.flags = flags;
    }

    /**
     * Sets kind 0; each parameter goes to the field of the same name, and number and flags are
     * used only as remembered keys and as arguments of the See All click.
     */
    public ScreenContentLambda(Modifier modifier, List items, Map itemMap, Function3 itemContent,
            Function3 headerContent, float firstSize, float secondSize, FavouriteToggleAdapter adapter, String title,
            Function4 onSeeAll, int number, int flags) {
        kind = 0;
        this.modifier = modifier;
        this.items = items;
        this.itemMap = itemMap;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.adapter = adapter;
        this.title = title;
        this.onSeeAll = onSeeAll;
        this.number = number;
        this.flags = flags;
    }
}
