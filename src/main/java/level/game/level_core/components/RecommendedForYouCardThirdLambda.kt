/*
 * Declares a class whose suspend invoke receives a CoroutineScope and performs no work.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

class RecommendedForYouCardThirdLambda
{

    suspend fun invoke(scope: CoroutineScope){

    }

}
