/*
 * Function object taking an Int index and returning an Any value.
 */
package level.game.feature_favourites.presentation

public class RecentItemContentType : (Int) -> Any {
  public override fun invoke(p1: Int): Any {
    throw NullPointerException()
  }
}
