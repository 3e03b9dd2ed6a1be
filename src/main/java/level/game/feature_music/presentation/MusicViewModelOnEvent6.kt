/*
 * Builds a JWT through jwtBuilder from an empty parameter map.
 */
package level.game.feature_music.presentation

internal suspend fun MusicViewModel.onEvent6(){
    val param = emptyMap<String,Any>()
    jwtBuilder.createJwt(param)
}
