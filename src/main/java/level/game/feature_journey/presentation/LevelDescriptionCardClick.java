/*
 * Callback that, when invoked, asks the LevelContext to show a warning dialog with the arguments
 * 1, null, null and false. It then sends a JourneyEvent.DescriptionCard for the held Day to
 * onEvent.
 */
package level.game.feature_journey.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.events.JourneyEvent;
import level.game.level_core.components.LevelContext;
import level.game.level_core.domain.Day;

public final class LevelDescriptionCardClick implements Function0<Unit> {
  public final int kind;

  public final LevelContext context;

  public final Function1 onEvent;

  public final Day day;

  public LevelDescriptionCardClick(LevelContext context, Function1 onEvent, Day day, int kind) {
    this.kind = kind;
    this.context = context;
    this.onEvent = onEvent;
    this.day = day;
  }

  @Override
  public Unit invoke() {
    // Both branches make the same two calls in the same order, dialog request first and event
    // second, whatever kind holds.
    switch (this.kind) {
      case 0:
        this.context.showWarningDialog(1, null, null, false);
        JourneyEvent.DescriptionCard card = new JourneyEvent.DescriptionCard(true, this.day, false);
        this.onEvent.invoke(card);
        return Unit.INSTANCE;
      default:
        this.context.showWarningDialog(1, null, null, false);
        JourneyEvent.DescriptionCard defaultCard = new JourneyEvent.DescriptionCard(true, this.day, false);
        this.onEvent.invoke(defaultCard);
        return Unit.INSTANCE;
    }
  }
}
