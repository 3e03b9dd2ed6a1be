/*
 * Returns null as the key for any input, including null.
 */
package unnamed

class TrendingSectionItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
