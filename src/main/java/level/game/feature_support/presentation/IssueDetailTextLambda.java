/*
 * Renders one piece of issue-detail text through a single Function2 whose type field picks the
 * composable. Type 0 calls IssueDetailScreenKt.SubmissionDate and any other value calls
 * DescriptionSection, each with the stored text and typography.
 */
package level.game.feature_support.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IssueDetailTextLambda implements Function2 {
  public final int type;
  public final Typography typography;
  public final String text;

  /**
   * Only the final int selects the branch; for example, type 2 renders DescriptionSection just as
   * type 1 does.
   */
  public IssueDetailTextLambda(int i, String text, Typography typography, int type) {
    this.type = type;
    this.typography = typography;
    this.text = text;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    switch (this.type) {
      case 0:
        IssueDetailScreenKt.SubmissionDate(this.text, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        IssueDetailScreenKt.DescriptionSection(this.text, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }

}
