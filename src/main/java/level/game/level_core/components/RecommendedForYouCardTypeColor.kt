/*
 * Acts as a color provider whose invoke always throws NullPointerException instead of returning a
 * color.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color

class RecommendedForYouCardTypeColor : Function0<Color>
{

    override fun invoke(): Color{
        throw NullPointerException()
    }

}
