/*
 * Reports completion of an in-app-purchase activity by sending the current series, activity and
 * IAP ids as JWT claims.
 */
package level.game.feature_media_player.audio.presentation

suspend fun AudioViewModel.checkIfSeventyPercentBeadCompleted2() {
    val map = mapOf(
        "series_id" to currentPlayingSeriesId,
        "activity_id" to currentPlayingActivityId,
        "iap_id" to currentlyPlayingIapId
    )
    mediaRepo.iapActivityCompleted(token = jwtBuilder.createJwt(map))
}
