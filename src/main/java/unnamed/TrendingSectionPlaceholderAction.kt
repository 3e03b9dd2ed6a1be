/*
 * A placeholder action with no arguments that throws NullPointerException when invoked.
 */
package unnamed

class TrendingSectionPlaceholderAction : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
