/*
 * Function object mapping an Int item index to a content type value.
 */
package level.game.level_core.components

class SingleCategoryContentTypeLambda : (Int) -> Any {
    override fun invoke(p1: Int): Any = throw NullPointerException()
}
