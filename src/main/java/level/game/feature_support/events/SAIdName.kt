package level.game.feature_support.events

/** An attached image: id is the picked image's uri, name the url it was uploaded to. */
data class SAIdName(val id: String, val name: String)
