/*
 * Throws NullPointerException for every index instead of returning a value.
 */
package unnamed

class TodayBannerInlinedItemsDefault3 : Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any {
    throw NullPointerException()
  }
}
