/*
 * Zero-argument Boolean function whose invocation always throws NullPointerException.
 */
package unnamed

class MainBottomNavigationTabAnimateColor2 : () -> Boolean {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
