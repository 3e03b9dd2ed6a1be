/*
 * Holds a frozen copy of one AffirmationScrollScreen call so the composer can replay it. All
 * seventeen screen arguments and the caller's changed flags are kept in final fields. On each
 * replay only the composer and the recomputed flags are new, so a replay always uses the values
 * from the call that created this object, never newer ones.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

/**
 * Restart callback that reruns AffirmationScrollScreen with the arguments captured at
 * construction.
 */
public final class AffirmationScreenContent implements Function2{
   public final boolean hasNavigatedToPaywall;
   public final Function1 settingsNavigationAction;
   public final EventHelper eventHelper;
   public final AffirmationScreenState screenState;
   public final Function1 onAction;
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final Function0 onTertiaryClick;
   public final Function1 onResult;
   public final Function0 onFinish;
   public final String tabName;
   public final String tabState;
   public final boolean isNewTabState;
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final boolean isEnabled;
   /**
    * These are the flags of the original call. invoke ORs in the low bit before passing them
    * through updateChangedFlags, so changed = 6 is sent on as the adjusted form of 7.
    */
   public final int changed;

   /**
    * The parameter order matches AffirmationScrollScreen. Swapping two same-typed strings or
    * Function0s would still compile but pass the wrong text or action.
    */
   public AffirmationScreenContent(boolean hasNavigatedToPaywall, Function1 settingsNavigationAction, EventHelper eventHelper, AffirmationScreenState screenState, Function1 onAction,
         Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function1 onResult, Function0 onFinish, String tabName, String tabState, boolean isNewTabState, String firstText,
         String secondText, String thirdText, boolean isEnabled, int changed) {
      this.hasNavigatedToPaywall = hasNavigatedToPaywall;
      this.settingsNavigationAction = settingsNavigationAction;
      this.eventHelper = eventHelper;
      this.screenState = screenState;
      this.onAction = onAction;
      this.onPrimaryClick = onPrimaryClick;
      this.onSecondaryClick = onSecondaryClick;
      this.onTertiaryClick = onTertiaryClick;
      this.onResult = onResult;
      this.onFinish = onFinish;
      this.tabName = tabName;
      this.tabState = tabState;
      this.isNewTabState = isNewTabState;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.isEnabled = isEnabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer) composerValue;
      ((Integer) changedValue).getClass();
      // The incoming changed value is only checked for null; the stored changed field supplies the
      // flags instead.
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      // Arguments go through in the same order the constructor received them, with the composer
      // and flags added after isEnabled.
      AffirmationScollScreenKt.AffirmationScrollScreen(hasNavigatedToPaywall, settingsNavigationAction, eventHelper, screenState, onAction, onPrimaryClick, onSecondaryClick, onTertiaryClick, onResult, onFinish,
            tabName, tabState, isNewTabState, firstText, secondText, thirdText, isEnabled, composer, flags, 0);
      return Unit.INSTANCE;
   }

}
