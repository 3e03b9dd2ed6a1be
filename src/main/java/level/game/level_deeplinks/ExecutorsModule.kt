/*
 * Adds the page and activity executors to the Set<DeeplinksExecutor> injected into
 * DeeplinkHandler. A new kind of deeplink needs its own @Binds @IntoSet entry here before it can
 * be matched.
 */
package level.game.level_deeplinks

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor
import level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor

@Module
interface ExecutorsModule {

    @Binds
    @IntoSet
    fun bindPageProcessor(executor: PageDeeplinkExecutor): DeeplinksExecutor

    @Binds
    @IntoSet
    fun bindActivityProcessor(executor: ActivityDeeplinksExecutor): DeeplinksExecutor


}
