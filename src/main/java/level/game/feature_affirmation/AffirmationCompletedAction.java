/*
 * Completes an affirmation as a Kotlin no-argument callback. It holds everything that describes
 * the completed affirmation plus the LevelContext and AffirmationViewModel. invoke() first updates
 * LevelContext state and then reports the completion to the view model. All fields are final and
 * set once, so repeated invocations send events with the same contents.
 */
package level.game.feature_affirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_affirmation.presentation.AffirmationEvents;
import level.game.feature_affirmation.presentation.AffirmationViewModel;
import level.game.level_core.components.LevelContext;

public final class AffirmationCompletedAction implements Function0 {
  public final String affirmationId;

  public final String affirmationText;

  public final String audioUrl;

  public final String categoryId;

  public final String imageUrl;

  public final boolean isCompleted;

  public final boolean isFavorite;

  public final LevelContext levelContext;

  public final String sessionId;

  public final String shareText;

  public final String sourceScreen;

  public final AffirmationViewModel viewModel;

  public AffirmationCompletedAction(LevelContext levelContext, AffirmationViewModel viewModel, String affirmationId,
      String affirmationText, String categoryId, String imageUrl, String audioUrl, String sessionId,
      boolean isFavorite, String sourceScreen, String shareText, boolean isCompleted) {
    this.levelContext = levelContext;
    this.viewModel = viewModel;
    this.affirmationId = affirmationId;
    this.affirmationText = affirmationText;
    this.categoryId = categoryId;
    this.imageUrl = imageUrl;
    this.audioUrl = audioUrl;
    this.sessionId = sessionId;
    this.isFavorite = isFavorite;
    this.sourceScreen = sourceScreen;
    this.shareText = shareText;
    this.isCompleted = isCompleted;
  }

  @Override
  public final Object invoke() {
    // Steps run in this order: the wrap-up count is incremented with true, the rate-dialog value
    // is set to TRUE, then the event is dispatched. Each invocation increments the count again, so
    // calling the callback twice counts two wrap-ups.
    this.levelContext.incrementWrapUpCount(true);
    this.levelContext.getShowRateDialog().setValue(Boolean.TRUE);
    // The event takes the affirmation data in its own parameter order, without levelContext or
    // viewModel, which the constructor takes first.
    AffirmationEvents.OnAffirmationCompleted event = new AffirmationEvents.OnAffirmationCompleted(this.affirmationId, this.affirmationText, this.categoryId, this.imageUrl, this.audioUrl, this.sessionId, this.isFavorite, this.sourceScreen, this.shareText, this.isCompleted);
    this.viewModel.onEvent(event);
    // Returning Unit.INSTANCE satisfies Function0 when it is used as a Kotlin () -> Unit callback.
    return Unit.INSTANCE;
  }
}
