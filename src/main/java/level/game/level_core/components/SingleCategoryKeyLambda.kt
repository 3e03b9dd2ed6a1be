/*
 * Key function that ignores its argument and always returns null.
 */
package level.game.level_core.components

class SingleCategoryKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
