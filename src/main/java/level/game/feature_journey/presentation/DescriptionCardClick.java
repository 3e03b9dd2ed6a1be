/*
 * Callback that takes no arguments and, when invoked, reports the held Day to the onEvent function
 * as a JourneyEvent.DescriptionCard, then returns Unit.
 */
package level.game.feature_journey.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.events.JourneyEvent;
import level.game.level_core.domain.Day;

public final class DescriptionCardClick implements Function0 {
  public final int kind;

  public final Function1 onEvent;

  public final Day day;

  public DescriptionCardClick(Function1 onEvent, Day day, int kind) {
    this.kind = kind;
    this.onEvent = onEvent;
    this.day = day;
  }

  @Override
  public Object invoke() {
    // Every value of kind leads to the same event, built with true, the held day and false, so
    // kind does not change the outcome.
    switch (this.kind) {
      case 0:
        JourneyEvent.DescriptionCard card = new JourneyEvent.DescriptionCard(true, this.day, false);
        this.onEvent.invoke(card);
        return Unit.INSTANCE;
      default:
        JourneyEvent.DescriptionCard defaultCard = new JourneyEvent.DescriptionCard(true, this.day, false);
        this.onEvent.invoke(defaultCard);
        return Unit.INSTANCE;
    }
  }
}
