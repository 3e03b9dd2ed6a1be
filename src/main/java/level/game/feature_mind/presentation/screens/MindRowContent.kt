/*
 * Composes the Mind screen's top row: it emits a row node, then a spacer, the LevelTopBar titled
 * "Mind" and another spacer. The four callbacks the bar needs are kept in the composer's
 * remembered slots. Each is rebuilt only when its input check sets a flag or the slot still holds
 * Composer.Empty, so the bar keeps the same lambda instances across recompositions.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_media_player.audio.presentation.CallbackAction
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.data.EventHelper

class MindRowContent(
	val selectedFilter: MutableState<String>,
	val onBackClick: (Any?) -> Unit,
	val onSearch: (Any?) -> Unit,
	val eventHelper: EventHelper
) : Function3<RowScope, Composer, Int, Unit> {
	override fun invoke(
		p1: RowScope,
		p2: Composer,
		p3: Int
	) {
		if (p2.q(p3 and 1, p3 and 17 != 16)) {
			// Emits the row node with its measure policy, composition locals and modifier
			val policy = RowKt.rowMeasurePolicy(Arrangement.a_3, Alignment.Companion.k, p2, 48)
			val keyHash = p2.m().hashCode()
			val localMap = p2.o()
			val modifier = ComposedModifierKt.c(p2, Modifier)
			val nodeFactory = ComposeUiNode.Companion.b
			if (p2.j() == null) {
				ComposablesKt.invalidApplier()
			}
			p2.D()
			if (p2.f()) {
				p2.E(nodeFactory)
			} else {
				p2.p()
			}
			Updater.c(p2, policy, ComposeUiNode.Companion.f)
			Updater.c(p2, localMap, ComposeUiNode.Companion.e)
			Updater.a(p2, keyHash, ComposeUiNode.Companion.g)
			Updater.b(p2, ComposeUiNode.Companion.h)
			Updater.c(p2, modifier, ComposeUiNode.Companion.d)
			LevelComposablesKt.HorizontalSpacer(p2, 0)
			val onBack = onBackClick
			val empty = Composer.Empty

			// Remembered callbacks, recreated only when their captured values change
			val backChanged = p2.M(onBack)
			// When the flag is set or the held value is Composer.Empty, a new CallbackAction with
			// code 8 around onBackClick replaces it and is handed to p2.r.
			var backAction = p2.y()
			if (backChanged || backAction === empty) {
				backAction = CallbackAction(8, onBack)
				p2.r(backAction)
			}
			val onBack1 = backAction as () -> Unit
			// A second action is built from the same onBackClick with code 9; it fills the bar's
			// third argument, while the code 8 action fills the second.
			val altBackChanged = p2.M(onBack)
			var altBackAction = p2.y()
			if (altBackChanged || altBackAction === empty) {
				altBackAction = CallbackAction(9, onBack)
				p2.r(altBackAction)
			}
			val onBack2 = altBackAction as () -> Unit
			val helper = eventHelper
			val helperChanged = p2.A(helper)
			val filter = selectedFilter
			// Kotlin's or evaluates both operands, so both checks run on every pass even when the
			// first already reports a change; the resulting action captures eventHelper,
			// selectedFilter and code 1.
			val filterChanged = helperChanged or p2.M(filter)
			var filterAction = p2.y()
			if (filterChanged || filterAction === empty) {
				filterAction = EventStateAction(1, helper, filter)
				p2.r(filterAction)
			}
			val onFilter = filterAction as () -> Unit
			val search = onSearch
			val searchChanged = p2.M(search)
			var searchAction = p2.y()
			if (searchChanged || searchAction === empty) {
				searchAction = CallbackAction(10, search)
				p2.r(searchAction)
			}
			// Passes null first, the true flag before the search action, and the four remembered
			// callbacks in the order back, alternate back, filter, search.
			LevelComposablesKt.LevelTopBar(
				null,
				onBack1,
				onBack2,
				onFilter,
				true, searchAction as () -> Unit, "Mind", p2, 12804096, 1
			)
			LevelComposablesKt.HorizontalSpacer(p2, 0)
			p2.s()
		} else {
			p2.F()
		}
	}
}
