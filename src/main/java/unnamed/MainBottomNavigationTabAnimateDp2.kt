/*
 * Zero-argument Boolean function; every invocation throws NullPointerException.
 */
package unnamed

class MainBottomNavigationTabAnimateDp2 : () -> Boolean {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
