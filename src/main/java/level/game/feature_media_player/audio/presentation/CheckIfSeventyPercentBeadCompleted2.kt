package level.game.feature_media_player.audio.presentation

suspend fun AudioViewModel.checkIfSeventyPercentBeadCompleted2() {
    val map = mapOf(
        "series_id" to currentPlayingSeriesId2,
        "activity_id" to currentPlayingActivityId2,
        "iap_id" to currentlyPlayingIapId2
    )
    mediaRepo.iapActivityCompleted(token = jwtBuilder.createJwt(map))
}
