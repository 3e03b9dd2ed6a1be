/*
 * A singleton function value that fits anywhere a (Modifier) -> Modifier is expected.
 */
package level.game.level_core.extensions

import androidx.compose.ui.Modifier

/** Returns the original [Modifier]. */
object ConditionalIdentity : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier
}
