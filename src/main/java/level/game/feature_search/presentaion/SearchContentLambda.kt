/*
 * Packs four kinds of composable content into one function object. Each constructor records a kind
 * code, two payload values and a flag, and invoke switches on that code. Kinds 0, 1 and 3 cast the
 * stored values back and hand them to SearchOptionItem, AttachmentsSection or DndToggleRow. Kind 2
 * builds a box layout inline and shows one label, whose text may be swapped based on the stored
 * DownloadProgress or the flag. Fields are set once per construction and read only in invoke, so
 * each cast is correct only when it matches the constructor that set that kind.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

import level.game.feature_support.presentation.IssueDetailScreenKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/**
 * Composable content lambdas; [kind] selects which content is emitted.
 */
class SearchContentLambda : (Composer, Int) -> Unit {
    /**
     * Set to 0, 1, 2 or 3 by the constructors; invoke sends any value other than 0, 1 or 2 to the
     * DndToggleRow branch.
     */
    val kind: Int
    /**
     * first and second hold the payload of whichever constructor ran, so their runtime types
     * depend on kind and invoke casts them to match.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean

    /**
     * Kind 2 uses flag only when text equals "Added to favorites", to pick between the two
     * favorites labels.
     */
    constructor(text: String, progress: DownloadProgress, flag: Boolean) {
        kind = 2
        first = text
        second = progress
        this.flag = flag
    }

    /**
     * The changed argument is not stored. Branches 0, 1 and 3 pass RecomposeScopeImplKt.updateChangedFlags(1) to
     * their composable instead.
     */
    constructor(text: String, flag: Boolean, onAction: Function1<*, *>, changed: Int) {
        kind = 0
        first = text
        this.flag = flag
        second = onAction
    }

    /**
     * Kind 1, like kind 0, does not keep its changed argument.
     */
    constructor(items: List<*>, onAction: Function0<*>, flag: Boolean, changed: Int) {
        kind = 1
        first = items
        second = onAction
        this.flag = flag
    }

    /**
     * The typography is stored in first and the content lambda in second, the order in which
     * DndToggleRow takes them after flag.
     */
    constructor(flag: Boolean, typography: Typography, content: Function2<*, *, *>, changed: Int) {
        kind = 3
        this.flag = flag
        first = typography
        second = content
    }

    /**
     * Only branch 2 reads the changed argument; the other branches pass a fresh value computed
     * from 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                SearchScreenKt.SearchOptionItem(
                    first as String,
                    flag,
                    second as Function1<*, *>,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }
            1 -> {
                IssueDetailScreenKt.AttachmentsSection(
                    first as List<*>,
                    second as Function0<*>,
                    flag,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }
            2 -> {
                // text is a var because the label checks below may replace it before it is drawn.
                var text = first as String
                val progress = second as DownloadProgress
                // When this test is false, the else branch at the end runs and none of the box or
                // text code below executes in this pass.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // This modifier, the measure policy, the composition locals and the key hash
                    // are given to the layout node below, in the order of the Updater calls.
                    val modifier = SizeKt.g(Modifier.Companion.a, 1.0f)
                    val measurePolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.d, false)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // A copy of titleMedium with a size built from 14; the other arguments keep
                    // their defaults, as selected by the trailing mask.
                    val style = TextStyle.b(
                        TypeKt.titleMedium, 0L, TextUnitKt.c(14), null, null, 0L, null, null, 0, 0L,
                        null, null, 16777213
                    )
                    // The color is read from LevelTheme every time this branch composes.
                    val textColor = LevelTheme.colors(composer).textColor
                    // Action labels are replaced by text reflecting the download or favorite state
                    if (text == "Download") {
                        composer.N(1246185181)
                        // Ordinals 0, 1 and 3 each load a different string resource, for example
                        // ordinal 1 loads 2132017535. Any other ordinal, including 2, keeps the
                        // plain "Download" label.
                        val ordinal = progress.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 3) {
                                    composer.N(-1555767247)
                                    composer.H()
                                    text = "Download"
                                } else {
                                    composer.N(-929628933)
                                    text = StringResources_androidKt.a(composer, 2132017536)
                                    composer.H()
                                }
                            } else {
                                composer.N(-929620385)
                                text = StringResources_androidKt.a(composer, 2132017535)
                                composer.H()
                            }
                        } else {
                            composer.N(-929624802)
                            text = StringResources_androidKt.a(composer, 2132017537)
                            composer.H()
                        }
                        composer.H()
                    } else if (text == "Added to favorites") {
                        composer.N(1246900537)
                        composer.H()
                        // When flag is true the removal label is shown; when it is false the add
                        // label is shown.
                        text = if (flag) {
                            "Remove from favorites"
                        } else {
                            "Add to favorites     "
                        }
                    } else {
                        // Any other label is drawn exactly as passed in.
                        composer.N(1247243831)
                        composer.H()
                    }
                    // The possibly replaced text is drawn with TextAlign(5), the theme color and
                    // the restyled titleMedium.
                    TextKt.c(
                        text, null, textColor, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 130042
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }
            else -> {
                // Of the shown constructors, only the kind 3 one leads here, so the casts below
                // match what it stored.
                LevelComposablesKt.DndToggleRow(
                    flag,
                    first as Typography,
                    second as Function2<*, *, *>,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }
        }
    }
}
