/*
 * Signs the current series, activity and IAP ids into a JWT and reports completion through
 * mediaRepo.
 */
package level.game.feature_media_player.audio.presentation

internal suspend fun AudioViewModel.reportIapActivityCompleted() {
    val jwt = jwtBuilder.createJwt(
        mapOf(
            "series_id" to currentPlayingSeriesId,
            "activity_id" to currentPlayingActivityId,
            "iap_id" to currentlyPlayingIapId,
        )
    )

    mediaRepo.iapActivityCompleted(jwt)
}
