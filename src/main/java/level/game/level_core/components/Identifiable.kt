package level.game.level_core.components

/** An item that PaginatedLazyColumn can key by its id (the id stays the same for the same item across pages). */
interface Identifiable {
    val id: Any
}
