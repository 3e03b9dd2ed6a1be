/*
 * Declares a class with a suspend invoke that takes a scope and has an empty body.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

class RecommendedForYouCardSecondLambda
{

    suspend fun invoke(scope: CoroutineScope){

    }

}
