/*
 * Sealed back-press state with two singleton values: Idle, InitialTouch.
 */
package unnamed

internal sealed class BackPress {
    data object Idle : BackPress()
    data object InitialTouch : BackPress()
}
