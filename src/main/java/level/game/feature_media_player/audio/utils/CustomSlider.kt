package level.game.feature_media_player.audio.utils
