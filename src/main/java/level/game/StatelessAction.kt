package level.game

/**
 * A callback that captures nothing (reloadIapsData of LevelNavGraph, kind 6): with no view model or
 * state in reach it has no work to do.
 */
class StatelessAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
