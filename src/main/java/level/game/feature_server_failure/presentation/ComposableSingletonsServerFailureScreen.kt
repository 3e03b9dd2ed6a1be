package level.game.feature_server_failure.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_search.presentaion.SearchComposableLambda

object ComposableSingletonsServerFailureScreenKt {
    // Shared composable lambda instance used by the server failure screen
    @JvmField
    val composableLambda: ComposableLambda =
        composableLambdaInstance(933624651, false, SearchComposableLambda(2))
}
