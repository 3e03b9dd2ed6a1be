/*
 * Re-invokes one of twenty-four composable calls from five stored objects and one int, with a
 * switch on classId picking the target. Each constructor either fixes classId or takes it from the
 * caller, and stores its arguments into the slots first to fifth. invoke casts those slots back to
 * the types the chosen target expects, so a constructor must only be paired with a classId whose
 * branch reads the same types from the same slots. Most branches pass the Composer from invoke and
 * the stored changed value with bit 0 set as the flags. Branch 21 instead reads its flags from the
 * second invoke argument and uses changed as a tab index.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavHostController;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.domain.Subsection;
import level.game.feature_astro.domain.UserData;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroEditProfileKt;
import level.game.feature_astro.presentation.AstroMainPageKt;
import level.game.feature_astro.presentation.AstroReportDetailKt;
import level.game.feature_astro.presentation.AstroReportSeeAllKt;
import level.game.feature_breathwork.presentation.BreathWorksListScreenKt;
import level.game.feature_breathwork.presentation.BreathworkScreenState;
import level.game.feature_create_playlist.presentation.components.DispatchingThunk;
import level.game.feature_body.presentation.screens.SectionEventMapper;
import level.game.feature_mantra_meditation.presentation.MantraInsightsKt;
import level.game.feature_mantra_meditation.presentation.MantraScreenState;
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_my_subscription.presentation.CancelOfferBottomSheetKt;
import level.game.feature_onboarding.events.OnboardingState;
import level.game.feature_onboarding.presentation.OnboardingUserDetailsScreenKt;
import level.game.feature_onboarding.presentation.OnboardingUserNameScreenKt;
import level.game.feature_personal_coach.ui.components.CoachInitialViewKt;
import level.game.feature_post_activity.presentation.PostActivityState;
import level.game.feature_post_activity.presentation.WorkoutAffirmationScreenKt;
import level.game.feature_profile.events.ProfileState;
import level.game.feature_profile.presentation.ProfileVerifyContactScreenKt;
import level.game.feature_sleep.presentation.AllSleepScreenKt;
import level.game.feature_sleep.presentation.SleepEventCallback;
import level.game.feature_sleep.presentation.SleepUiState;
import level.game.level_core.components.CoachOfferImageKt;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.XPShopOfferItem;
import level.game.level_core.domain.Goal;
import level.game.level_core.domain.GoalResponse;
import level.game.level_core.screens.WebViewScreenKt;
import level.game.level_core.ui.LevelColors;

// Shared restart lambda for several composables; classId selects which one is re-invoked.
public final class ScreenContentLambda4 implements Function2 {
   /**
    * Selects the branch in invoke; any value without its own case, such as 23 or a negative
    * number, reaches the WebViewScreen default.
    */
   public final int classId;
   /**
    * In most branches these are the caller's flags, re-sent with bit 0 set; for classId 21 the
    * value is the selected tab instead.
    */
   public final int changed;
   /**
    * The slots are typed Object because each branch reads them as different types. Slot names do
    * not follow the target's parameter order: for example, branch 7 passes second before first.
    */
   public final Object fifth;
   public final Object fourth;
   public final Object second;
   public final Object third;
   public final Object first;

   /**
    * General form that stores the slots in argument order and takes classId from the caller, who
    * must pick a branch whose casts fit the objects passed.
    */
   public ScreenContentLambda4(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Variant that types the second slot as Function0, for branches such as 0 or 18 that cast
    * second to Function0 when they call their target.
    */
   public ScreenContentLambda4(Object first, Object third, Object fourth, Object fifth, Function0 second, int changed, int classId) {
      this.classId = classId;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Fixes classId 7 and stores the Function1 in first and the Function0 in second, which branch 7
    * hands to AstroMainPageContent as second then first.
    */
   public ScreenContentLambda4(Function0 second, Function1 first, Function2 third, UserData fourth, AstroState fifth, int changed) {
      this.classId = 7;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Fixes classId 8; the EventHelper goes into first even though AstroReportDetailContent
    * receives it last.
    */
   public ScreenContentLambda4(String second, String third, Subsection fourth, List fifth, EventHelper first, int changed) {
      this.classId = 8;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.first = first;
      this.changed = changed;
   }

   /**
    * Fixes classId 12; the Typography sits in fifth but is passed to PlayerHeader as its second
    * argument.
    */
   public ScreenContentLambda4(String first, Typography fifth, Function0 second, Function1 third, ComposableLambdaImpl fourth, int changed) {
      this.classId = 12;
      this.first = first;
      this.fifth = fifth;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
   }

   /**
    * Fixes classId 22 for CoachOfferImage; the slot layout is the same as classId 12 except that
    * fourth holds a DiscountedProductData.
    */
   public ScreenContentLambda4(String first, Typography fifth, DiscountedProductData fourth, Function0 second, Function0 third, int changed) {
      this.classId = 22;
      this.first = first;
      this.fifth = fifth;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixes classId 3; the content Function2 is kept in fourth and is passed after the Typography
    * from fifth.
    */
   public ScreenContentLambda4(ColorScheme first, MotionScheme second, Shapes third, Typography fifth, Function2 fourth, int changed) {
      this.classId = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.fourth = fourth;
      this.changed = changed;
   }

   /**
    * Fixes classId 20; the Typography in fifth becomes the first argument of
    * ProfileVerifyContactContent.
    */
   public ScreenContentLambda4(Typography fifth, ProfileState first, Function1 third, Function1 fourth, Function0 second, int changed) {
      this.classId = 20;
      this.fifth = fifth;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Fixes classId 13; all three callbacks are Function0, and they are passed in the order second,
    * third, fifth.
    */
   public ScreenContentLambda4(Modifier first, DiscountedProductData fourth, Function0 second, Function0 third, Function0 fifth, int changed) {
      this.classId = 13;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Takes classId from the caller, with an EventHelper in first and a Function0 in second.
    * Branches 0, 6, 9, 11, 14, 15 and 19 and the default read these two slots as those types.
    */
   public ScreenContentLambda4(EventHelper first, Object third, Object fourth, Function0 second, Object fifth, int changed, int classId) {
      this.classId = classId;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Fixes classId 16; the OnboardingState in fifth is passed between the Function1 and the two
    * Function0 callbacks.
    */
   public ScreenContentLambda4(EventHelper first, Function1 fourth, OnboardingState fifth, Function0 second, Function0 third, int changed) {
      this.classId = 16;
      this.first = first;
      this.fourth = fourth;
      this.fifth = fifth;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixes classId 10; the EventHelper in first is passed last to BreathWorksListContent.
    */
   public ScreenContentLambda4(BreathworkScreenState third, Function1 fourth, Function1 fifth, Function0 second, EventHelper first, int changed) {
      this.classId = 10;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.second = second;
      this.first = first;
      this.changed = changed;
   }

   /**
    * Fixes classId 17; the state in third leads the call and the EventHelper in first is passed
    * third.
    */
   public ScreenContentLambda4(OnboardingState third, Function1 fourth, EventHelper first, Function0 second, Function1 fifth, int changed) {
      this.classId = 17;
      this.third = third;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Fixes classId 21; the int stored in changed here is the selected tab, not recomposition
    * flags.
    */
   public ScreenContentLambda4(SleepUiState second, int changed, EventHelper first, SleepEventCallback third, MutableIntSetterLambda fourth, Function1 fifth) {
      this.classId = 21;
      this.second = second;
      this.changed = changed;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // Every field is copied to a local before the switch, and each branch then casts only the
      // ones it needs. A mismatch between constructor and classId therefore surfaces as a
      // ClassCastException here, not at construction.
      int classId = this.classId;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      int changed = this.changed;
      switch (classId) {
         case 0:
            // Flags example: a stored changed of 6 becomes 1 | 6 = 7 before it goes through
            // updateChangedFlags.
            TodayScreenKt.XPShopOfferCard((EventHelper)first, (Function0)second, (Function0)third, (XPShopOfferItem)fourth, (Typography)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 1:
            // The slots pass through in their own order, with third and fourth left uncast.
            TransitionKt.a((Transition)first, (Transition.TransitionAnimationState)second, third, fourth, (FiniteAnimationSpec)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 2: {
            TextFieldDefaults defaults = (TextFieldDefaults)first;
            TextFieldDefaults defaultsInstance = TextFieldDefaults.INSTANCE;
            // The call runs on the TextFieldDefaults instance held in first.
            defaults.c((Function2)second, (Shape)third, (TextFieldColors)fourth, (PaddingValues)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         }
         case 3:
            MaterialThemeKt.a((ColorScheme)first, (MotionScheme)second, (Shapes)third, (Typography)fifth, (Function2)fourth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 4:
            ((ComposableLambdaImpl)first).h(second, third, fourth, fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
            return Unit.INSTANCE;
         case 5:
            AsyncImageKt.b((Modifier)first, (AsyncImagePainter)second, (String)third, (Alignment)fourth, (ContentScale)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 6:
            AstroEditProfileKt.AstroEditProfileContent((EventHelper)first, (AstroState)third, (Function1)fourth, (Function1)fifth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 7:
            // Arguments leave in the order second, first, third, fourth, fifth, matching the
            // dedicated constructor's argument order.
            AstroMainPageKt.AstroMainPageContent((Function0)second, (Function1)first, (Function2)third, (UserData)fourth, (AstroState)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 8:
            // The EventHelper from first is passed last, after the two strings, the Subsection and
            // the list.
            AstroReportDetailKt.AstroReportDetailContent((String)second, (String)third, (Subsection)fourth, (List)fifth, (EventHelper)first, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 9:
            AstroReportSeeAllKt.AstroReportSeeAllContent((EventHelper)first, (AstroState)third, (Function1)fourth, (Function0)second, (String)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 10:
            // The EventHelper from first closes the argument list; the other slots are passed in
            // the order third, fourth, fifth, second.
            BreathWorksListScreenKt.BreathWorksListContent((BreathworkScreenState)third, (Function1)fourth, (Function1)fifth, (Function0)second, (EventHelper)first, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 11:
            MantraInsightsKt.MantraInsightsContent((EventHelper)first, (MantraScreenState)third, (Function2)fourth, (Function0)second, (Function2)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 12:
            LevelPlayerScreenKt.PlayerHeader((String)first, (Typography)fifth, (Function0)second, (Function1)third, (ComposableLambdaImpl)fourth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 13:
            CancelOfferBottomSheetKt.CancelOfferBottomSheetContent((Modifier)first, (DiscountedProductData)fourth, (Function0)second, (Function0)third, (Function0)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 14:
            // Branches 14 to 16 all start with the EventHelper. Branches 14 and 15 share a slot
            // layout and differ only in what third and fifth hold.
            OnboardingUserDetailsScreenKt.GoalDetailsStep((EventHelper)first, (String)third, (Function1)fourth, (Goal)fifth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 15:
            OnboardingUserDetailsScreenKt.GoalListStep((EventHelper)first, (List)third, (Function1)fourth, (GoalResponse)fifth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 16:
            OnboardingUserDetailsScreenKt.UserDetailsStep((EventHelper)first, (Function1)fourth, (OnboardingState)fifth, (Function0)second, (Function0)third, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 17:
            OnboardingUserNameScreenKt.OnboardingUserNameContent((OnboardingState)third, (Function1)fourth, (EventHelper)first, (Function0)second, (Function1)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 18:
            // The Function0 from second is passed last, after the two strings and the LevelColors.
            CoachInitialViewKt.CoachInitialView((Modifier)first, (String)third, (String)fourth, (LevelColors)fifth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 19:
            WorkoutAffirmationScreenKt.WorkoutAffirmationContent((EventHelper)first, (String)third, (PostActivityState)fourth, (Function0)second, (Function1)fifth, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 20:
            // The Typography from fifth leads the call, followed by the ProfileState from first.
            ProfileVerifyContactScreenKt.ProfileVerifyContactContent((Typography)fifth, (ProfileState)first, (Function1)third, (Function1)fourth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         case 21: {
            SleepUiState state = (SleepUiState)second;
            EventHelper helper = (EventHelper)first;
            SleepEventCallback callback = (SleepEventCallback)third;
            MutableIntSetterLambda setter = (MutableIntSetterLambda)fourth;
            Function1 onTabSelected = (Function1)fifth;
            Composer composer = (Composer)composerArg;
            // Unboxing requires the caller to pass a non-null Integer here; a null throws
            // NullPointerException before anything is composed.
            int flags = (Integer)flagsArg;
            // This case reads flagsArg instead of stored flags. The body runs only when composer.q
            // accepts flag bit 0 together with whether the low two bits differ from 2. Otherwise
            // composer.skipToGroupEnd() is called and nothing below runs.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // All display values come from the state captured at construction; the fields are
               // final, so new data needs a new instance of this lambda.
               String title = state.titleText;
               Map counts = state.countsByType;
               // The stored int is used here as the tab index and is also passed to
               // AllSleepContent and keyed into the tab-select mapper.
               int tab = this.changed;
               // tab 0 shows stories, tab 1 meditations, any other music
               List items = tab != 0 ? (tab != 1 ? state.music : state.meditations) : state.stories;
               // Labels are built on each pass, in the same order as the tab indices above.
               List tabNames = CollectionsKt.listOf(new String[]{"Stories", "Meditations", "Music"});
               // This counts map entries, not their values: a map with keys 1 and 2 gives 2
               // whatever the counts are.
               int countsSize = counts.size();
               String subtitle = state.subtitleText;
               // Key 1 is looked up as a boxed Integer, so a missing key yields null. Value 1 sets
               // hasSingleFirst true; 3 or a missing key sets it false.
               Integer firstCount = (Integer)counts.get(1);
               boolean hasSingleFirst = firstCount != null && firstCount.intValue() == 1;
               // The click thunk is rebuilt only when the callback check reports a change or the
               // slot holds the Empty marker. Otherwise the object from composer.rememberedValue() is reused, so
               // AllSleepContent keeps getting the same instance.
               boolean callbackChanged = composer.changed(callback);
               Object onClick = composer.rememberedValue();
               Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
               if (callbackChanged || onClick == empty) {
                  onClick = new DispatchingThunk(callback, 10);
                  composer.updateRememberedValue(onClick);
               }
               Function0 onClickFunction = (Function0)onClick;
               // The non-short-circuit | makes both changed calls run every time. With ||, a true
               // first result would skip the tab check and leave later slots out of step.
               boolean selectionChanged = composer.changed(onTabSelected) | composer.changed(tab);
               Object onSelect = composer.rememberedValue();
               if (selectionChanged || onSelect == empty) {
                  // The mapper is rebuilt when either the callback or the tab changes, so it
                  // always holds the tab currently shown.
                  onSelect = new SectionEventMapper(onTabSelected, tab, 2);
                  composer.updateRememberedValue(onSelect);
               }
               // The null at argument position 4, counting from zero, pairs with the final 16,
               // which has bit 4 set. The flags are EventHelper.$stable ORed with 0x180.
               AllSleepScreenKt.AllSleepContent(helper, items, tabNames, tab, null, title, onClickFunction, setter, countsSize, subtitle, (Function1)onSelect, hasSingleFirst, composer, EventHelper.$stable | 0x180, 16);
            } else {
               // When the body is skipped, the content emitted by this group on the previous pass
               // stays in place.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 22:
            // The Typography from fifth is passed second; the two Function0 callbacks from second
            // and third come last.
            CoachOfferImageKt.CoachOfferImage((String)first, (Typography)fifth, (DiscountedProductData)fourth, (Function0)second, (Function0)third, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
            return Unit.INSTANCE;
         default:
            // Any classId without a case lands here, and third must then hold a NavHostController
            // or the cast fails.
            WebViewScreenKt.WebViewScreen((EventHelper)first, (NavHostController)third, (String)fourth, (String)fifth, (Function0)second, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
      }
   }
}
