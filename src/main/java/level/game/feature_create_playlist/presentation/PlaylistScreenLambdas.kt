package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavHostController

import kotlin.jvm.functions.Function3

import level.game.feature_astro.presentation.AstroTabIndicator
import level.game.feature_create_playlist.presentation.components.CreatePlaylistTextFieldKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

import unnamed.EventForwardingCallback

// Lazy item and navigation lambdas of the playlist screens; caseIndex selects the body.
class PlaylistScreenLambdas(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Stores navController as firstCapture and eventHelper as secondCapture, the reverse of the
     * parameter order. The else branch of invoke casts them in that same order, so swapping either
     * side throws ClassCastException.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController) : this(2, navController, eventHelper)

    /**
     * Every capture and argument is cast to the type its case expects, so a mismatch throws
     * ClassCastException. Any caseIndex other than 0 or 1 takes the navigation branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (caseIndex) {
            0 -> main(
                firstCapture as MutableIntState,
                secondCapture as EventHelper,
                arg1 as LazyItemScope,
                arg2 as Composer,
                arg3 as Int,
            )
            1 -> main(
                firstCapture as UserPlaylistScreenState,
                secondCapture as (String) -> Unit,
                arg1 as LazyItemScope,
                arg2 as Composer,
                arg3 as Int,
            )
            else -> main(
                secondCapture as EventHelper,
                firstCapture as NavHostController,
                arg1 as String,
                arg2 as String,
                arg3 as Int,
            )
        }
    }

    /**
     * Logs the page visit before navigating. The list position goes into the route as a string, so
     * index 3 becomes "3".
     */
    private fun main(eventHelper: EventHelper, navController: NavHostController, id: String, name: String, index: Int) {
        eventHelper.pageVisitEvent("User Playlist Screen", "Playlist List Screen", name)

        navController.safeNavigate(
            Screens.UserPlaylistScreen(id, index.toString(), false)
        )
    }

    /**
     * Case 0: intro text above a Sleep/Music tab row. The same selectedTabIndex goes to both the
     * indicator and the tab lambda, so both follow one selection.
     */
    private fun main(selectedTabIndex: MutableIntState, eventHelper: EventHelper, scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body when nothing changed since the last composition
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val fontSize = TextUnitKt.c(20)
            val emptyModifier = Modifier
            val modifier = PaddingKt.h(SizeKt.g(emptyModifier, 1.0f), 20f, 0.0f, 2)
            val style = TypeKt.bodySmall
            TextKt.c(
                "Create and organize playlists with your favorite sleep and music tracks", modifier,
                LevelTheme.colors(composer).onSurface, 0L, null, null, null, 0L, null, null, fontSize, 0, false, 0, 0,
                null, style, composer, 54, 48, 129016
            )
            LevelComposablesKt.SmallSpacer(composer, 0)

            // Tab row with the "Sleep" and "Music" tabs
            val tabTitles = listOf("Sleep", "Music")
            val containerColor = LevelTheme.colors(composer).surface
            val selectedIndex = selectedTabIndex.d()
            val tabRowModifier = SizeKt.g(emptyModifier, 1.0f)
            val indicator = ComposableLambdaKt.c(-697558931, composer, AstroTabIndicator(selectedTabIndex, 1))
            val tabs = ComposableLambdaKt.c(
                -641489299, composer,
                PlaylistTabLambdas(tabTitles, 1, selectedTabIndex, eventHelper)
            )
            TabRowKt.c(
                selectedIndex, tabRowModifier, containerColor, 0L, indicator,
                `ComposableSingletons$AllPlaylistsKt`.c, tabs, composer, 1794096
            )

            // Divider under the tab row
            BoxKt.a(
                BackgroundKt.b(
                    OffsetKt.c(SizeKt.i(SizeKt.g(emptyModifier, 1.0f), 2f), 0.0f, -1.5f, 1),
                    LevelTheme.colors(composer).background, RectangleShapeKt.a
                ),
                composer, 0
            )

            LevelComposablesKt.TallSpacer(composer, 0)
        } else composer.F()
    }

    /**
     * Case 1: the "Edit Playlist" title and a text field showing state.editableName.
     */
    private fun main(state: UserPlaylistScreenState, onNameChange: (String) -> Unit, scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body when nothing changed since the last composition
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val emptyModifier = Modifier
            val modifier = SizeKt.g(emptyModifier, 1.0f)

            // Emits a column layout node holding the title and the text field
            val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
            // Keep this setup sequence in this order. The title and field are emitted after it and
            // before the final composer call at the end, which is what puts them inside the
            // column.
            val hashCode = composer.m().hashCode()
            val localMap = composer.o()
            val materialized = ComposedModifierKt.c(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.c(composer, policy, ComposeUiNode.Companion.f)
            Updater.c(composer, localMap, ComposeUiNode.Companion.e)
            Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, materialized, ComposeUiNode.Companion.d)

            // A copy of bodySmall with only the font size changed, to 18.
            val style = TextStyle.b(
                TypeKt.bodySmall, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L,
                null, null, 16777213
            )
            TextKt.c(
                "Edit Playlist", emptyModifier, LevelTheme.colors(composer).primary, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 131064
            )

            LevelComposablesKt.MediumSpacer(composer, 0)

            val editableName = state.editableName
            // Remembers the name-change callback until onNameChange changes
            val callbackChanged = composer.M(onNameChange)
            var callback = composer.y()
            if (callbackChanged || callback == Composer.Companion.a) {
                callback = EventForwardingCallback(13, onNameChange)
                composer.r(callback)
            }
            CreatePlaylistTextFieldKt.CreatePlaylistTextField(
                null, editableName, false, callback as (String) -> Unit, composer, 384, 1
            )
            composer.s()
        } else composer.F()
    }
}
