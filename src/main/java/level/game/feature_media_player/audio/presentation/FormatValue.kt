package level.game.feature_media_player.audio.presentation

/**
 * A playback value as a short label: whole numbers without decimals ("1"), others as they are
 * ("1.5", "0.75"). Callers add their own suffix, such as "x" for a speed.
 */
fun formatValue(value: Float): String =
    if (value % 1f == 0f) value.toInt().toString() else value.toString()
