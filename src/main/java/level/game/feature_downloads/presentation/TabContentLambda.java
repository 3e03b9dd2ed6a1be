/*
 * Renders one of three tab layouts chosen by id. Id 0 emits a row node per tab title, each holding
 * a tab. Id 1 draws a tab row with an indicator, a divider and a nested lambda for the tabs. Any
 * other id emits tabs whose remembered text style switches between the theme's selected and
 * unselected colors. Every branch reads the titles, selected index, event helper and selection
 * callback from the fields. Each skips its group when the flag check fails, and remembers a
 * per-tab click action that is rebuilt only when its inputs change.
 */
package level.game.feature_downloads.presentation;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.CategoryOrSeeAllClick;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.presentation.SelectableLabel;
import level.game.feature_profile.presentation.TabChangeAction;
import level.game.feature_profile.presentation.TabIndicator;
import level.game.feature_profile.presentation.ProfileFieldLabel;
import level.game.feature_sleep.presentation.SleepTabContent;
import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.LevelColors;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposableScreenLambda3;

public final class TabContentLambda implements Function2 {
  /**
   * Elements are cast to String in branch 0 and the default branch, so other element types fail
   * there with ClassCastException.
   */
  public final List tabs;
  public final EventHelper eventHelper;
  /**
   * Never called directly here; it is captured by each tab's click action.
   */
  public final Function1 onTabSelected;
  // Selects which tab layout this lambda renders.
  public final int id;
  /**
   * Compared with each tab's position in branch 0 and the default branch; a value outside 0 to
   * size minus 1 marks no tab as selected there.
   */
  public final int selectedTab;

  /**
   * Always sets id to 1, so instances built with this constructor take the tab-row branch.
   */
  public TabContentLambda(int selectedTab, List tabs, Function1 onTabSelected, EventHelper eventHelper) {
    this.id = 1;
    this.selectedTab = selectedTab;
    this.tabs = tabs;
    this.eventHelper = eventHelper;
    this.onTabSelected = onTabSelected;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    // Any id other than 0 or 1, including negatives, reaches the default branch.
    switch (id) {
      case 0:
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        // Second argument worked through: flags 2 gives (2 & 3) != 2, which is false, while flags
        // 0 or 3 give true. When the call returns false, the branch is skipped with
        // skipToGroupEnd.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
          List list = this.tabs;
          int size = list.size();
          // Indexed loop, so the position i is the tab index used for the selection check and the
          // click action.
          for (int i = 0; i < size; i++) {
            String tabTitle = (String) list.get(i);
            Modifier rowModifier = SizeKt.A(Modifier.Companion.a);
            RowMeasurePolicy measurePolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
            int hashCode = Long.hashCode(composer.m());
            PersistentCompositionLocalMap localMap = composer.o();
            Modifier materialized = ComposedModifierKt.c(composer, rowModifier);
            ComposeUiNode.k.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // No node can be emitted without an applier. invalidApplier throws, so the throw null
            // after it is never reached.
            if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
              throw null;
            }
            // Must be balanced by the endNode at the end of the same iteration, or the nodes of
            // later tabs nest inside this one.
            composer.startReusableNode();
            // A new node is created from nodeFactory while inserting on first composition;
            // otherwise the existing node at this position is reused.
            if (composer.getInserting()) {
              composer.createNode(nodeFactory);
            } else {
              composer.useNode();
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.c(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
            Updater.b(composer, ComposeUiNode.Companion.h);
            Updater.c(composer, materialized, ComposeUiNode.Companion.d);
            int selected = this.selectedTab;
            boolean isSelected = i == selected;
            // Non-short-circuit | runs every changed() call on each pass, so Compose reads its
            // slots in the same order every time.
            boolean changed = composer.changed(i) | composer.changed(selected);
            EventHelper helper = this.eventHelper;
            boolean changedHelper = changed | composer.changedInstance(helper) | composer.changed(tabTitle);
            Function1 onSelected = this.onTabSelected;
            boolean shouldUpdate = changedHelper | composer.changed(onSelected);
            Object onClick = composer.rememberedValue();
            // Rebuilt when the index, selection, helper, title or callback changed, or when
            // nothing is stored yet (the Empty sentinel); otherwise the stored action is reused.
            if (shouldUpdate || onClick == Composer.Companion.a) {
              CategoryOrSeeAllClick clickAction = new CategoryOrSeeAllClick(i, selected, helper, tabTitle, onSelected);
              composer.updateRememberedValue(clickAction);
              onClick = clickAction;
            }
            // The tab gets its selected flag, the remembered click action and a label lambda built
            // from index, selection and title; both color arguments use the theme's primaryColor.
            TabKt.b(isSelected, (Function0) onClick, null, false, ComposableLambdaKt.c(1834002260, composer, new SelectableLabel(i, selected, 1, tabTitle)), LevelTheme.colors(composer).primaryColor, LevelTheme.colors(composer).primaryColor, composer, 24576, 300);
            composer.endNode();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) composerObj;
        int intValue2 = ((Integer) flagsObj).intValue();
        if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
          // Read once and shared by the indicator, the divider and the nested tab lambda, so all
          // three use the same palette.
          LevelColors colors = LevelTheme.colors(composer2);
          long primaryColor = colors.primaryColor;
          Modifier fullWidth = SizeKt.g(Modifier.Companion.a, 1.0f);
          BiasAlignment.Horizontal horizontal = Alignment.Companion.n;
          Modifier aligned = ColumnScopeInstance.INSTANCE.align(fullWidth, horizontal);
          int selected = this.selectedTab;
          ComposableLambdaImpl indicator = ComposableLambdaKt.c(1800121764, composer2, new TabIndicator(selected, colors));
          ComposableLambdaImpl divider = ComposableLambdaKt.c(247509411, composer2, new ProfileFieldLabel(0, colors));
          List tabList = this.tabs;
          EventHelper helper = this.eventHelper;
          Function1 onSelected = this.onTabSelected;
          // Titles, selection, helper, callback and colors are handed to a nested lambda, so
          // per-tab rendering for this layout happens there rather than in this branch.
          TabRowKt.c(selected, aligned, primaryColor, 0L, indicator, divider, ComposableLambdaKt.c(2047303588, composer2, new ComposableScreenLambda3(tabList, selected, helper, onSelected, colors)), composer2, 1794048);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer) composerObj;
        int intValue3 = ((Integer) flagsObj).intValue();
        if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
          // Iterator with a manual counter. The counter goes negative only after int overflow, on
          // a list longer than Integer.MAX_VALUE, and throwIndexOverflow reports that.
          Iterator it = this.tabs.iterator();
          int index = 0;
          while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            String tabTitle = (String) next;
            long selectedColor = LevelTheme.colors(composer3).selectedColor;
            long unselectedColor = LevelTheme.colors(composer3).unselectedColor;
            int selected = this.selectedTab;
            boolean styleChanged = composer3.changed(selected) | composer3.changed(selectedColor) | composer3.changed(unselectedColor);
            Object rememberedStyle = composer3.rememberedValue();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // Rebuilt when the selection or either theme color changed, or nothing is stored.
            // Example, tabs A, B, C with selectedTab 1: B uses selectedColor, while A and C use
            // unselectedColor. All three are built from TypeKt.bodyLarge with the value 14.
            if (styleChanged || rememberedStyle == empty) {
              rememberedStyle = SnapshotStateKt.g(selected == index ? TextStyle.b(TypeKt.bodyLarge, selectedColor, TextUnitKt.c(14), null, null, 0L, null, null, 0, 0L, null, null, 16777212) : TextStyle.b(TypeKt.bodyLarge, unselectedColor, TextUnitKt.c(14), null, null, 0L, null, null, 0, 0L, null, null, 16777212));
              composer3.updateRememberedValue(rememberedStyle);
            }
            MutableState textStyle = (MutableState) rememberedStyle;
            MutableInteractionSource interactionSource = InteractionSourceKt.a();
            boolean isSelected = index == selected;
            boolean changed = composer3.changed(selected) | composer3.changed(index);
            EventHelper helper = this.eventHelper;
            boolean changedHelper = changed | composer3.changedInstance(helper);
            Function1 onSelected = this.onTabSelected;
            boolean shouldUpdate = changedHelper | composer3.changed(onSelected);
            Object onClick = composer3.rememberedValue();
            // Rebuilt when selection, index, helper or callback changed, or nothing is stored;
            // unlike branch 0, the title is not part of this check.
            if (shouldUpdate || onClick == empty) {
              onClick = new TabChangeAction(selected, index, helper, onSelected, 1);
              composer3.updateRememberedValue(onClick);
            }
            // The tab content lambda receives the index, selection, title and the remembered text
            // style state, so the label follows selection changes.
            TabKt.a(isSelected, (Function0) onClick, null, false, 0L, 0L, interactionSource, ComposableLambdaKt.c(2082274247, composer3, new SleepTabContent(index, selected, tabTitle, textStyle)), composer3, 12582912, 60);
            index = nextIndex;
          }
        } else {
          composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }

  /**
   * Takes the branch id from the caller: 0 and 1 pick their layouts, and any other value gives the
   * default layout.
   */
  public TabContentLambda(List tabs, int selectedTab, EventHelper eventHelper, Function1 onTabSelected, int id) {
    this.id = id;
    this.tabs = tabs;
    this.selectedTab = selectedTab;
    this.eventHelper = eventHelper;
    this.onTabSelected = onTabSelected;
  }
}
