/*
 * Declares a class whose suspend invoke accepts a CoroutineScope and returns at once.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

class RecommendedForYouCardFourthLambda
{

    suspend fun invoke(scope: CoroutineScope){

    }

}
