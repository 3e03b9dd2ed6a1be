/*
 * Declares a class whose suspend invoke takes a coroutine scope and returns without doing any
 * work.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

class RecommendedForYouCardFirstLambda
{


    suspend fun invoke(scope: CoroutineScope){

    }

}
