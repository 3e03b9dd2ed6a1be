/*
 * Suspends until the Lottie composition finishes loading or fails, then reads its value and error
 * without acting on them.
 */
package unnamed

import com.airbnb.lottie.compose.LottieCompositionResult

suspend fun festivalLottieResultEffect(compositionResult: LottieCompositionResult) {
    compositionResult.await()

    val error = compositionResult.error
    compositionResult.value
    error.toString()
    if (compositionResult.error != null) {
        compositionResult.error?.message
        compositionResult.error
    }
}
