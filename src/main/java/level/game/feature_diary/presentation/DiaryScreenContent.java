/*
 * Holds the arguments for either DiaryMainScreenKt.DiaryMonthSection or
 * JourneyMilestoneScreenKt.JourneyMilestoneScreen and replays the call when Compose invokes this
 * object with a Composer. The constructor fixes kind and decides what the three Object fields
 * hold, and invoke casts them back to match. In both branches the stored changed flags get bit 0
 * set before updateChangedFlags.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_post_activity.presentation.JourneyMilestoneScreenKt;
import level.game.level_core.data.EventHelper;

public final class DiaryScreenContent implements Function2 {
  public final int kind;
  public final EventHelper eventHelper;
  /**
   * Holds a Typography in kind 0 and a String in kind 1.
   */
  public final Object styleOrText;
  public final Function1 onAction;
  /**
   * Holds a Function2 content lambda in kind 0 and a String in kind 1.
   */
  public final Object contentOrText;
  public final String text;
  public final int firstNumber;
  public final int secondNumber;
  public final int thirdNumber;
  /**
   * Holds a Map in kind 0 and a Function0 in kind 1. Casting it to the other kind's type would
   * throw.
   */
  public final Object mapOrCallback;
  public final int changedFlags;

  public DiaryScreenContent(EventHelper eventHelper, Typography typography, Function1 onAction, Function2 content, String text, int firstNumber, int secondNumber, int thirdNumber, Map mapOrCallback, int changedFlags) {
    super();
    this.kind = 0;
    this.eventHelper = eventHelper;
    this.styleOrText = typography;
    this.onAction = onAction;
    this.contentOrText = content;
    this.text = text;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
    this.thirdNumber = thirdNumber;
    this.mapOrCallback = mapOrCallback;
    this.changedFlags = changedFlags;
  }

  /**
   * Sets kind 1. The text parameter goes to text, while secondText and thirdText go into the
   * Object fields.
   */
  public DiaryScreenContent(EventHelper eventHelper, String text, String secondText, String thirdText, Function0 callback, Function1 onAction, int firstNumber, int secondNumber, int thirdNumber, int changedFlags) {
    super();
    this.kind = 1;
    this.eventHelper = eventHelper;
    this.text = text;
    this.styleOrText = secondText;
    this.contentOrText = thirdText;
    this.mapOrCallback = callback;
    this.onAction = onAction;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
    this.thirdNumber = thirdNumber;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.kind) {
      case 1: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed = this.changedFlags | 1;
        // These casts assume the kind 1 constructor: styleOrText and contentOrText as Strings, and
        // mapOrCallback as a Function0.
        JourneyMilestoneScreenKt.JourneyMilestoneScreen(this.eventHelper, this.text, ((String)this.styleOrText), ((String)this.contentOrText), ((Function0)this.mapOrCallback), this.onAction, this.firstNumber, this.secondNumber, this.thirdNumber, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed = this.changedFlags | 1;
        // Every kind other than 1 ends up here, reading the Object fields as Typography, Function2
        // and Map.
        DiaryMainScreenKt.DiaryMonthSection(this.eventHelper, ((Typography)this.styleOrText), this.onAction, ((Function2)this.contentOrText), this.text, this.firstNumber, this.secondNumber, this.thirdNumber, ((Map)this.mapOrCallback), composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
      }
    }
  }
}
