/*
 * Function object of type (Any?) -> Any? that returns null for every input.
 */
package level.game.feature_favourites.presentation

public class RecentItemKey : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? {
    return null
  }
}
