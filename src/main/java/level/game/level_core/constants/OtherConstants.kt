package level.game.level_core.constants

object OtherConstants {
    /** Content languages by id, each written "<code> <name>". */
    @JvmField
    val languages: Map<Int, String> = mapOf(
        1 to "EN English",
        2 to "HI Hindi"
    )

    /** The same languages by id, name only. */
    @JvmField
    val languageNames: Map<Int, String> = languages.mapValues { it.value.substringAfter(" ") }

    @JvmField
    val languageMap: Map<Int, String> = languageNames
}
