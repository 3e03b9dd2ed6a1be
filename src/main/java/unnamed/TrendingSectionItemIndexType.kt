/*
 * Maps an item index to a type, but throws NullPointerException on every call.
 */
package unnamed

class TrendingSectionItemIndexType : (Int) -> Any {
    override fun invoke(it: Int) = throw NullPointerException()
}
