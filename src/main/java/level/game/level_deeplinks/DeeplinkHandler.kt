/*
 * Resolves a deeplink key by asking each injected executor in turn whether it matches. It returns
 * the first match's result, or Deeplink.None when none match.
 */
package level.game.level_deeplinks

import javax.inject.Inject
import level.game.level_core.data.Deeplink

class DeeplinkHandler @Inject constructor(
    private val processors: Set<@JvmSuppressWildcards DeeplinksExecutor>
) : DeeplinksProcessor {

    override fun handleDeeplinkParam(deeplinkParam: String): Deeplink {
        // Iteration follows the set's order, so if two executors match the same key, that order
        // decides which one wins.
        processors.forEach { executor ->
            if (executor.matches(deeplinkParam)) {
                return executor.execute(deeplinkParam)
            }
        }
        return Deeplink.None
    }
}
