package level.game.level_core.extensions

import level.game.level_core.data.AutoScrollItem

/** The list key of an auto-scrolling item: its own id, so items holding equal data stay distinct. */
fun mapAutoScroll(index: Int, item: AutoScrollItem<*>): Any = item.id
