/*
 * Maps an item index to a content type, but throws NullPointerException on every call.
 */
package unnamed

class TrendingSectionItemContentType : (Int) -> Any {
    override fun invoke(it: Int) = throw NullPointerException()
}
