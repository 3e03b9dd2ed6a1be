/*
 * Adapts a function reference to Function1 so the view model's event handler can be passed around
 * as a lambda. invoke casts the bound receiver to HallOfFameViewModel, calls onEvents with the
 * event and returns Unit.
 */
package level.game.feature_hall_of_fame.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/* Function reference that forwards events to HallOfFameViewModel.onEvent */
internal class HallOfFameEventsRefOne(
  arity: kotlin.Int,
  receiver: kotlin.Any?,
  owner: Class<*>?,
  name: kotlin.String,
  signature: kotlin.String,
  flags: kotlin.Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<level.game.feature_hall_of_fame.presentation.HallOfFameEvents, Any?> {
  /**
   * The receiver given at construction must be a non-null HallOfFameViewModel, or the cast throws.
   */
  override fun invoke(event: level.game.feature_hall_of_fame.presentation.HallOfFameEvents): Any? {
    (receiver as HallOfFameViewModel).onEvents(event)
    return Unit
  }
}
