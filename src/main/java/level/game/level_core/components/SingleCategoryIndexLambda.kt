/*
 * Function object taking an Int index and returning a nullable value.
 */
package level.game.level_core.components

class SingleCategoryIndexLambda : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = throw NullPointerException()
}
