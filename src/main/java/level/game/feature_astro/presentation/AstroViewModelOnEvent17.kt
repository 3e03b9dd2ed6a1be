/*
 * Sets activePackage to true and keeps every other state field as it was.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update

fun onEvent17(astroViewModel: AstroViewModel){
    astroViewModel._stateFlow.update {
        it.copy(
            activePackage = true
        )
    }
}
