package level.game.feature_astro.events

/** Events of the astro birthday (birth details) steps. */
sealed interface AstroEvent

/** A birth detail the user filled in: field is "birthday", "birthTime", "location", "latitude" or "longitude". */
data class AstroFilledIn(val field: String, val value: String) : AstroEvent

data object AstroPreviousStep : AstroEvent

data class AstroLoading(val loading: Boolean) : AstroEvent
