/*
 * Implements a two-argument Kotlin function that, given a Compose Composer and an Integer, re-runs
 * one of many composable functions with arguments captured when the object was built. caseIndex
 * picks the target, and the four Object fields hold its arguments. changedFlags usually holds the
 * change flags that are forwarded, but in cases 17, 20, 22 and 25 it carries a plain int instead:
 * the selected tab index, or a leading or middle argument. Each constructor routes its parameters
 * into the fields in its own order, and each case reads the fields back in the order its
 * constructor stored them. Most cases delegate directly, but case 17 builds a row of tab nodes
 * itself.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Collection;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_affirmation.presentation.AffirmationScollScreenKt;
import level.game.feature_astro.domain.AstroUserData;
import level.game.feature_astro.domain.Information;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroUserProfileScreenKt;
import level.game.feature_body.presentation.screens.DietData;
import level.game.feature_body.presentation.screens.WorkoutPlannerMainScreenKt;
import level.game.feature_create_playlist.presentation.components.EditPlaylistCardKt;
import level.game.feature_diary.presentation.DiaryTextComposable;
import level.game.feature_festival.data.FestivalData;
import level.game.feature_festival.presentation.FestivalMainScreenKt;
import level.game.feature_mantra_meditation.presentation.MantraInsightsKt;
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_onboarding.presentation.OnbDfadScreenKt;
import level.game.feature_onboarding.presentation.OnboardingSignInOptionsScreenKt;
import level.game.feature_payments.presentation.PaymentUnSuccessfulScreenKt;
import level.game.feature_post_activity.presentation.JournalPostActivitySuggestionScreenKt;
import level.game.feature_post_activity.presentation.PostActivityState;
import level.game.feature_profile.events.ProfileState;
import level.game.feature_profile.presentation.ProfileDetailScreenKt;
import level.game.feature_profile.presentation.TabChangeAction;
import level.game.feature_reminder.presentation.SetAReminderScreenKt;
import level.game.feature_reminder.presentation.SetReminderScreenState;
import level.game.feature_self_meditation.presentation.SelfMeditationSelectionScreenKt;
import level.game.feature_streak_widget.WidgetInfoScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.constants.InAppConstants;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.YearEndBottomSheet;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.domain.Goal;
import level.game.level_core.domain.ProfileAnalyticsResponse;
import level.game.level_core.domain.User;
import level.game.level_core.screens.referral.ReferralPaymentHistoryScreenKt;
import level.game.level_core.screens.referral.ReferralScreenState;
import level.game.level_core.ui.LevelColors;
import level.game.level_core.yearly_wrap.screens.ActivityStatsScreenKt;
import level.game.utils.old_user_onboarding.OldUserQuestionsKt;

/**
 * Every field is final and is set once in a constructor, and invoke only reads them, so one
 * instance can be invoked any number of times with the same captured arguments.
 */
public final class SwitchLambda implements Function2 {
   /**
    * Values 0 to 25 select a named case in invoke. Any other value runs the default branch,
    * including the 26 set by the Typography/Function1/String/Goal constructor.
    */
   public final int caseIndex;
   public final Object firstArg;
   public final Object thirdArg;
   public final Object secondArg;
   public final Object fourthArg;
   /**
    * Forwarded as flags in most cases after bit 0 is set with "| 1". In cases 17, 20, 22 and 25 it
    * is data, and those cases build their flags from a constant instead.
    */
   public final int changedFlags;

   /**
    * The parameter named secondArg goes into field thirdArg, thirdArg into fourthArg, and
    * function0 into secondArg. For example, new SwitchLambda(f, 12, helper, a, b, c) calls
    * DfadContent(helper, c, a, b) in case 12.
    */
   public SwitchLambda(int i, int i2, Object firstArg, Object secondArg, Function thirdArg, Function0 function0) {
      this.caseIndex = i2;
      this.firstArg = firstArg;
      this.thirdArg = secondArg;
      this.secondArg = function0;
      this.fourthArg = thirdArg;
      this.changedFlags = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.caseIndex) {
         case 0:
            YearEndBottomSheet yearEndBottomSheet = (YearEndBottomSheet) this.firstArg;
            Function0 function0 = (Function0) this.secondArg;
            Function0 function02 = (Function0) this.thirdArg;
            Typography typography = (Typography) this.fourthArg;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The lowest bit is ORed in before updateChangedFlags. For example, stored flags 6
            // become 7.
            TodayScreenKt.YearEndSheet(yearEndBottomSheet, function0, function02, typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 1:
            // This case never touches obj2, so a null or non-Integer second argument passes
            // unnoticed.
            SelectionContainerKt.a((Modifier)this.firstArg, (Selection)this.secondArg, (Function1)this.thirdArg, (ComposableLambdaImpl)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 2:
            ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.firstArg;
            Composer composer2 = (Composer) obj;
            ((Integer) obj2).intValue();
            // Unlike most cases, the 1 is ORed in after updateChangedFlags, so bit 0 is set in the
            // forwarded value whatever updateChangedFlags returns.
            int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
            // The three remaining fields are passed in field order, second, third, fourth, ahead
            // of the composer and flags.
            composableLambda.g(this.secondArg, this.thirdArg, this.fourthArg, composer2, i);
            return Unit.INSTANCE;
         case 3:
            AffirmationScollScreenKt.AffirmationContent((String)this.firstArg, (String)this.secondArg, (String)this.thirdArg, (Modifier)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 4:
            AstroUserProfileScreenKt.InformationItem((Information)this.firstArg, (Function1)this.secondArg, (EventHelper)this.thirdArg, (MutableIntState)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 5:
            AstroUserProfileScreenKt.AstroUserDetails((AstroState)this.firstArg, (EventHelper)this.secondArg, (AstroUserData)this.thirdArg, (Function1)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 6:
            AstroUserProfileScreenKt.AstroLabeledField((String)this.firstArg, (String)this.secondArg, (Function1)this.thirdArg, (EventHelper)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 7:
            // Typography comes from fourthArg, ahead of the Modifier in thirdArg. This matches the
            // constructor that takes a Typography, which stores it in fourthArg and its fourth
            // Object in thirdArg.
            WorkoutPlannerMainScreenKt.DietCard((DietData)this.firstArg, (Function0)this.secondArg, (Typography)this.fourthArg, (Modifier)this.thirdArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 8:
            Modifier modifier = (Modifier) this.firstArg;
            ActivityResponse activityResponse = (ActivityResponse) this.thirdArg;
            Typography typography2 = (Typography) this.fourthArg;
            Function0 function02x = (Function0) this.secondArg;
            Composer composer3 = (Composer) obj;
            ((Integer) obj2).getClass();
            // Built by the Modifier/ActivityResponse constructor, which stores the
            // ActivityResponse in thirdArg and the Function0 in secondArg. That is why the call
            // order differs from the field names.
            EditPlaylistCardKt.EditPlaylistCard(modifier, activityResponse, typography2, function02x, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 9:
            FestivalMainScreenKt.FestivalList((List)this.firstArg, (FestivalData)this.secondArg, (Function1)this.thirdArg, (EventHelper)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 10:
            ActivityResponse activityResponse2 = (ActivityResponse) this.firstArg;
            Function0 function03 = (Function0) this.secondArg;
            String str = (String) this.thirdArg;
            Function2 function22 = (Function2) this.fourthArg;
            Composer composer4 = (Composer) obj;
            ((Integer) obj2).intValue();
            MantraInsightsKt.MantraInsightsContent(activityResponse2, function03, str, function22, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 11:
            String str2 = (String) this.firstArg;
            Modifier modifier2 = (Modifier) this.thirdArg;
            Function0 function04 = (Function0) this.secondArg;
            ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.fourthArg;
            Composer composer5 = (Composer) obj;
            ((Integer) obj2).getClass();
            LevelPlayerScreenKt.PlayerSection(str2, modifier2, function04, composableLambdaImpl, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 12:
            EventHelper eventHelper = (EventHelper) this.firstArg;
            Function0 function05 = (Function0) this.secondArg;
            Function0 function06 = (Function0) this.thirdArg;
            Function1 function1 = (Function1) this.fourthArg;
            Composer composer6 = (Composer) obj;
            ((Integer) obj2).getClass();
            OnbDfadScreenKt.DfadContent(eventHelper, function05, function06, function1, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 13:
            // The EventHelper constructor stores its Object parameter in fourthArg, so the String
            // passed second to that constructor is read from fourthArg here.
            OnbDfadScreenKt.DfadStep((EventHelper)this.firstArg, (String)this.fourthArg, (Function0)this.secondArg, (Function0)this.thirdArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 14:
            OnboardingSignInOptionsScreenKt.SignInOptions((String)this.firstArg, (Function1)this.secondArg, (Function1)this.thirdArg, (EventHelper)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 15:
            // The fixed constructor for case 15 stores the User in firstArg, yet DfadStep's
            // sibling call here passes it third, after the two Function0 values from secondArg and
            // thirdArg.
            PaymentUnSuccessfulScreenKt.PaymentUnSuccessfulScreen((Function0)this.secondArg, (Function0)this.thirdArg, (User)this.firstArg, (Function0)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 16:
            JournalPostActivitySuggestionScreenKt.JournalPostActivitySuggestionScreen((PostActivityState)this.firstArg, (ActivityResponse)this.thirdArg, (Function0)this.secondArg, (Function1)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 17:
            // A row of tabs, one per title; here changedFlags holds the selected tab's index.
            List tabs = (List) this.firstArg;
            EventHelper tabEventHelper = (EventHelper) this.secondArg;
            Function1 onTabSelected = (Function1) this.thirdArg;
            LevelColors levelColors = (LevelColors) this.fourthArg;
            Composer tabComposer = (Composer) obj;
            // Unboxing here throws NullPointerException if obj2 is null. Unlike most cases, its
            // bits are actually used.
            int changed = (Integer) obj2;
            // With changed = 2 the first argument is false, so shouldExecute decides whether to
            // skip. With changed = 3 or 0 it is true, so the body runs.
            if (tabComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // An empty list emits no nodes at all. Every element is cast to String, so a
               // non-String element throws ClassCastException mid-loop.
               int tabCount = ((Collection) tabs).size();
               for (int index = 0; index < tabCount; index++) {
                  String title = (String) tabs.get(index);
                  // Each tab gets its own row node, with wrap-content size, start arrangement and
                  // top alignment.
                  Modifier rowModifier = SizeKt.wrapContentSize$default(Modifier.Companion, null, false, 3, null);
                  RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), tabComposer, 0);
                  // The key hash, local map and materialized modifier are captured before the node
                  // is started, because they are written into that node below.
                  int hash = Long.hashCode(tabComposer.getCompositeKeyHashCode());
                  PersistentCompositionLocalMap localMap = tabComposer.getCurrentCompositionLocalMap();
                  Modifier materializedModifier = ComposedModifierKt.materializeModifier(tabComposer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  Function0 createNode = ComposeUiNode.Companion.getConstructor();
                  // If ComposablesKt.invalidApplier() returns normally, "throw null" raises a
                  // NullPointerException. So the node steps below never run while j() is null.
                  if (tabComposer.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                     throw null;
                  }
                  // Opens a node for this tab that is closed by endNode at the end of the same
                  // iteration. Keeping these paired per loop pass keeps the composer's nesting
                  // balanced.
                  tabComposer.startReusableNode();
                  // While inserting, a new node is created with ComposeUiNode's constructor.
                  // Otherwise the node already in place is reused.
                  if (tabComposer.getInserting()) {
                     tabComposer.createNode(createNode);
                  } else {
                     tabComposer.useNode();
                  }
                  Updater.c(tabComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                  Updater.c(tabComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                  Updater.a(tabComposer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                  Updater.b(tabComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                  Updater.c(tabComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                  // For example, with tabs A, B, C and changedFlags 1, only B is selected. With -1
                  // or 3, none is.
                  int selectedIndex = this.changedFlags;
                  boolean isSelected = index == selectedIndex;
                  // Bitwise "|" rather than "||" makes all four changed calls run every time, so
                  // each input is compared and recorded on every pass even after one has already
                  // reported a change.
                  boolean inputsChanged = tabComposer.changed(index) | tabComposer.changed(selectedIndex) | tabComposer.changedInstance(tabEventHelper) | tabComposer.changed(onTabSelected);
                  Object remembered = tabComposer.rememberedValue();
                  // A new TabChangeAction is built only when an input changed or y() returned the
                  // Composer.Companion.getEmpty() marker. Otherwise, the object from y() is reused as the
                  // click handler.
                  if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                     // Captures index, selectedIndex, the event helper and the callback, so the
                     // click handler sees the values from this pass.
                     TabChangeAction action = new TabChangeAction(index, selectedIndex, tabEventHelper, onTabSelected, 0);
                     tabComposer.updateRememberedValue(action);
                     remembered = action;
                  }
                  Function0 onClick = (Function0) remembered;
                  // Builds the tab's content from its index, the selected index, the colors and
                  // its title, under a fixed key within this composer.
                  ComposableLambdaImpl tabText = ComposableLambdaKt.rememberComposableLambda(-1414209712, true, new DiaryTextComposable(index, selectedIndex, levelColors, title, 2), tabComposer, 0);
                  // The same content color is passed for both color arguments, so selected and
                  // unselected tabs are given one color here.
                  long contentColor = levelColors.contentColor;
                  TabKt.b(isSelected, onClick, null, false, tabText, contentColor, contentColor, tabComposer, 24576, 300);
                  tabComposer.endNode();
               }
            } else {
               // Taken when the flags allow skipping. The whole row is left as previously
               // composed.
               tabComposer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         case 18:
            ProfileDetailScreenKt.ProfileAnalyticsSection((ProfileState)this.firstArg, (ProfileAnalyticsResponse)this.secondArg, (Typography)this.fourthArg, (Function1)this.thirdArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 19:
            SetAReminderScreenKt.ReminderOptions((SetReminderScreenState)this.firstArg, (Function1)this.secondArg, (Typography)this.fourthArg, (List)this.thirdArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 20:
            List list = (List) this.firstArg;
            Function0 function07 = (Function0) this.secondArg;
            Function1 function12 = (Function1) this.thirdArg;
            Function1 function13 = (Function1) this.fourthArg;
            Composer composer7 = (Composer) obj;
            ((Integer) obj2).getClass();
            // changedFlags is passed as MeditationSelectionList's leading int, so the flags are
            // built from the constant 1 instead.
            int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
            SelfMeditationSelectionScreenKt.MeditationSelectionList(this.changedFlags, list, function07, function12, function13, composer7, i2);
            return Unit.INSTANCE;
         case 21:
            EventHelper eventHelper2 = (EventHelper) this.firstArg;
            Modifier modifier3 = (Modifier) this.fourthArg;
            Function0 function08 = (Function0) this.secondArg;
            Function0 function09 = (Function0) this.thirdArg;
            Composer composer8 = (Composer) obj;
            ((Integer) obj2).getClass();
            WidgetInfoScreenKt.WidgetInfoScreen(eventHelper2, modifier3, function08, function09, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 22:
            // As in case 20, changedFlags is FeatureDisableDialog's first argument and not flags.
            int i3 = this.changedFlags;
            Function0 function010 = (Function0) this.secondArg;
            String str3 = (String) this.firstArg;
            String str4 = (String) this.thirdArg;
            String str5 = (String) this.fourthArg;
            Composer composer9 = (Composer) obj;
            ((Integer) obj2).getClass();
            // The flags come from the constant 1 because changedFlags was consumed as data above.
            int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
            LevelComposablesKt.FeatureDisableDialog(i3, function010, str3, str4, str5, composer9, i4);
            return Unit.INSTANCE;
         case 23:
            LevelComposablesKt.InAppDialog((EventHelper)this.firstArg, (InAppConstants.InAppData)this.fourthArg, (Function0)this.secondArg, (Function0)this.thirdArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 24:
            ReferralPaymentHistoryScreenKt.ReferralPaymentHistoryScreen((Function0)this.secondArg, (ReferralScreenState)this.firstArg, (Function1)this.thirdArg, (EventHelper)this.fourthArg, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 25:
            Typography typography3 = (Typography) this.fourthArg;
            List list2 = (List) this.firstArg;
            String str6 = (String) this.secondArg;
            String str7 = (String) this.thirdArg;
            Composer composer10 = (Composer) obj;
            ((Integer) obj2).getClass();
            // changedFlags goes third into ActivityStatsContent, between the list and the two
            // strings, so the flags are built from 1.
            int i5 = RecomposeScopeImplKt.updateChangedFlags(1);
            ActivityStatsScreenKt.ActivityStatsContent(typography3, list2, this.changedFlags, str6, str7, composer10, i5);
            return Unit.INSTANCE;
         default:
            Typography typography4 = (Typography) this.fourthArg;
            Function1 function14 = (Function1) this.firstArg;
            String str8 = (String) this.secondArg;
            Goal goal = (Goal) this.thirdArg;
            Composer composer11 = (Composer) obj;
            ((Integer) obj2).intValue();
            // Reached for caseIndex 26 from its fixed constructor, or any unmatched index. Here
            // changedFlags is treated as flags again.
            int i6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            OldUserQuestionsKt.GoalQuestion(typography4, function14, str8, goal, composer11, i6);
            return Unit.INSTANCE;
      }
   }

   /**
    * Fixes case 20. The int i is stored in changedFlags and later becomes the first argument of
    * MeditationSelectionList.
    */
   public SwitchLambda(int i, List list, Function0 function0, Function1 function1, Function1 function12, int i2) {
      this.caseIndex = 20;
      this.changedFlags = i;
      this.firstArg = list;
      this.secondArg = function0;
      this.thirdArg = function1;
      this.fourthArg = function12;
   }

   /**
    * Fixes case 22. The int i lands in changedFlags and str in firstArg, which invoke passes in
    * front of the other two strings.
    */
   public SwitchLambda(int i, Function0 function0, String str, String str2, String str3, int i2) {
      this.caseIndex = 22;
      this.changedFlags = i;
      this.secondArg = function0;
      this.firstArg = str;
      this.thirdArg = str2;
      this.fourthArg = str3;
   }

   /**
    * Fixes case 25. The int i becomes ActivityStatsContent's third argument through changedFlags.
    */
   public SwitchLambda(Typography typography, List list, int i, String str, String str2, int i2) {
      this.caseIndex = 25;
      this.fourthArg = typography;
      this.firstArg = list;
      this.changedFlags = i;
      this.secondArg = str;
      this.thirdArg = str2;
   }

   /**
    * Sets caseIndex to 26, which has no explicit case, so invoke falls through to the default
    * GoalQuestion branch.
    */
   public SwitchLambda(Typography typography, Function1 function1, String str, Goal goal, int i) {
      this.caseIndex = 26;
      this.fourthArg = typography;
      this.firstArg = function1;
      this.secondArg = str;
      this.thirdArg = goal;
      this.changedFlags = i;
   }

   /**
    * Fixes case 8. The Function0 goes into secondArg and the ActivityResponse into thirdArg, which
    * case 8 reads back under those fields.
    */
   public SwitchLambda(Modifier modifier, ActivityResponse activityResponse, Typography typography, Function0 function0, int i) {
      this.caseIndex = 8;
      this.firstArg = modifier;
      this.thirdArg = activityResponse;
      this.fourthArg = typography;
      this.secondArg = function0;
      this.changedFlags = i;
   }

   /**
    * The caller supplies the case number in i2. The Typography always goes to fourthArg and obj3
    * to thirdArg, matching cases such as 0, 7, 18 and 19.
    */
   public SwitchLambda(Object obj, Object obj2, Typography typography, Object obj3, int i, int i2) {
      this.caseIndex = i2;
      this.firstArg = obj;
      this.secondArg = obj2;
      this.fourthArg = typography;
      this.thirdArg = obj3;
      this.changedFlags = i;
   }

   /**
    * Fields follow parameter order one to one. The caller must pass i2 for a case whose casts fit
    * these objects, or invoke throws ClassCastException.
    */
   public SwitchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
      this.caseIndex = i2;
      this.firstArg = obj;
      this.secondArg = obj2;
      this.thirdArg = obj3;
      this.fourthArg = obj4;
      this.changedFlags = i;
   }

   /**
    * Fixes case 17. The int i is the selected tab index, not flags, and the EventHelper, callback
    * and colors fill the second to fourth fields.
    */
   public SwitchLambda(List list, int i, EventHelper eventHelper, Function1 function1, LevelColors levelColors) {
      this.caseIndex = 17;
      this.firstArg = list;
      this.changedFlags = i;
      this.secondArg = eventHelper;
      this.thirdArg = function1;
      this.fourthArg = levelColors;
   }

   /**
    * Fixes case 15. The first two Function0 parameters go into secondArg and thirdArg, and the
    * User goes into firstArg.
    */
   public SwitchLambda(Function0 function0, Function0 function02, User user, Function0 function03, int i) {
      this.caseIndex = 15;
      this.secondArg = function0;
      this.thirdArg = function02;
      this.firstArg = user;
      this.fourthArg = function03;
      this.changedFlags = i;
   }

   /**
    * Fixes case 24. The leading Function0 goes into secondArg and the ReferralScreenState into
    * firstArg.
    */
   public SwitchLambda(Function0 function0, ReferralScreenState referralScreenState, Function1 function1, EventHelper eventHelper, int i) {
      this.caseIndex = 24;
      this.secondArg = function0;
      this.firstArg = referralScreenState;
      this.thirdArg = function1;
      this.fourthArg = eventHelper;
      this.changedFlags = i;
   }

   /**
    * The caller supplies the case number. The Object parameter goes into fourthArg, so cases 13
    * and 23 read their String or InAppData from there.
    */
   public SwitchLambda(EventHelper eventHelper, Object obj, Function0 function0, Function0 function02, int i, int i2) {
      this.caseIndex = i2;
      this.firstArg = eventHelper;
      this.fourthArg = obj;
      this.secondArg = function0;
      this.thirdArg = function02;
      this.changedFlags = i;
   }
}
