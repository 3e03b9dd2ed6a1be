/*
 * Returns null for every index it is given.
 */
package unnamed

class TodayBannerInlinedItemsDefault1 : Function1<Any?, Any?> {
  public override operator fun invoke(index: Any?): Any? {
    return null
  }
}
