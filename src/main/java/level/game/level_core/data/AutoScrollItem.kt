/*
 * Wraps a value with a string id, which is a random UUID unless one is given.
 */
package level.game.level_core.data

import java.util.UUID

class AutoScrollItem<T>(
    val id: String = UUID.randomUUID().toString(),
    val data:T
)
