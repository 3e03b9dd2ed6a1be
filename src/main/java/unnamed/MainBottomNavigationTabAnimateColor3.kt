/*
 * Zero-argument function typed to return a Boolean transition segment; invoking it throws
 * NullPointerException.
 */
package unnamed

import androidx.compose.animation.core.Transition

class MainBottomNavigationTabAnimateColor3 : () -> Transition.Segment<Boolean> {
    override fun invoke(): Transition.Segment<Boolean> {
        throw NullPointerException()
    }
}
