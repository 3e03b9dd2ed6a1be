/*
 * Serves two composable bodies from one class, chosen by mode: mode 0 when built with a
 * MutableState<TextStyle>, mode 1 when built with LevelColors. Mode 0 draws a column holding a
 * row, which has a 15f icon chosen by index, a spacer and the label, and then a 13f spacer. Icon
 * and text use the full primary color only when index equals selectedIndex. Mode 1 draws a 24f box
 * above the label, and the box's look depends on whether index is below, equal to or above
 * selectedIndex. In both modes invoke casts its untyped arguments to a scope, a Composer and
 * changed flags, and returns Unit.
 */
package level.game.feature_sleep.presentation

/**
 * The primary constructor is private, so mode is only ever 0 or 1 and state always has the type
 * that its mode casts it to.
 */
class SleepTabContent private constructor(
    val mode: Int,
    val index: Int,
    val selectedIndex: Int,
    val label: String,
    val state: Any,
) : Function3<Any, Any, Any, Any> {

    /**
     * Both constructors take the same index, selectedIndex and label; only the type of state
     * differs and decides the mode.
     */
    constructor(index: Int, selectedIndex: Int, label: String, state: androidx.compose.runtime.MutableState<androidx.compose.ui.text.TextStyle>) : this(0, index, selectedIndex, label, state)
    constructor(index: Int, selectedIndex: Int, label: String, state: level.game.level_core.ui.LevelColors) : this(1, index, selectedIndex, label, state)

    /**
     * arg1 is the receiver scope, arg2 the Composer and arg3 the changed flags; a value of any
     * other type throws ClassCastException at its cast.
     */
    override fun invoke(arg1: Any, arg2: Any, arg3: Any): Any {
        // Any mode other than 0 reaches the LevelColors branch, which only the second constructor
        // produces.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = this.state as androidx.compose.runtime.MutableState<androidx.compose.ui.text.TextStyle>
                @Suppress("UNCHECKED_CAST")
                val arg1Local = arg1 as androidx.compose.foundation.layout.ColumnScope
                @Suppress("UNCHECKED_CAST")
                val composer = arg2 as androidx.compose.runtime.Composer
                @Suppress("UNCHECKED_CAST")
                val changed = arg3 as Int
                // This is the same flags check as the other composable bodies: bit 0 of changed,
                // and whether bits 0 and 4 differ from 0b10000. When the check fails, only
                // composer.F() runs.
                if (composer.q(changed and 1, (changed and 0b10001) != 0b10000)) {
                    // The column node is set up first; the row inside it then reuses the same node
                    // constructor held in truth.
                    val layout = androidx.compose.foundation.layout.ColumnKt.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
                    val id = composer.m().hashCode()
                    val parent = composer.o()
                    val modifier = androidx.compose.ui.ComposedModifierKt.c(composer, androidx.compose.ui.Modifier.Companion.a)
                    val truth = androidx.compose.ui.node.ComposeUiNode.Companion.b
                    // When composer.j() returns null, ComposablesKt.b() runs and a
                    // NullPointerException is thrown before any node is created.
                    if (composer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(truth)
                    } else {
                        composer.p()
                    }
                    androidx.compose.runtime.Updater.c(composer, layout, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                    androidx.compose.runtime.Updater.c(composer, parent, androidx.compose.ui.node.ComposeUiNode.Companion.e)
                    androidx.compose.runtime.Updater.a(composer, id, androidx.compose.ui.node.ComposeUiNode.Companion.g)
                    androidx.compose.runtime.Updater.b(composer, androidx.compose.ui.node.ComposeUiNode.Companion.h)
                    androidx.compose.runtime.Updater.c(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.d)
                    // The row is built with Arrangement.a_3, Alignment.Companion.k and flags 48,
                    // then repeats the column's node setup sequence for itself.
                    val rowLayout = androidx.compose.foundation.layout.RowKt.a(androidx.compose.foundation.layout.Arrangement.a_3, androidx.compose.ui.Alignment.Companion.k, composer, 48)
                    val rowId = composer.m().hashCode()
                    val rowParent = composer.o()
                    val rowModifier = androidx.compose.ui.ComposedModifierKt.c(composer, androidx.compose.ui.Modifier.Companion.a)
                    if (composer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(truth)
                    } else {
                        composer.p()
                    }
                    androidx.compose.runtime.Updater.c(composer, rowLayout, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                    androidx.compose.runtime.Updater.c(composer, rowParent, androidx.compose.ui.node.ComposeUiNode.Companion.e)
                    androidx.compose.runtime.Updater.a(composer, rowId, androidx.compose.ui.node.ComposeUiNode.Companion.g)
                    androidx.compose.runtime.Updater.b(composer, androidx.compose.ui.node.ComposeUiNode.Companion.h)
                    androidx.compose.runtime.Updater.c(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.d)
                    val iconModifier = androidx.compose.foundation.layout.SizeKt.q(androidx.compose.ui.Modifier.Companion.a, 15f)
                    // Indexes 0 and 1 each get their own drawable id. Every other index, including
                    // negatives, shares the third id, so index 5 shows the same icon as index 2.
                    val iconRes = when (index) {
                        0 -> 2131232103
                        1 -> 2131231756
                        else -> 2131231190
                    }
                    val iconId = androidx.compose.ui.res.PainterResources_androidKt.a(iconRes, composer, 0)
                    // Selection is an exact match. For example, with selectedIndex 1, index 1 gets
                    // primaryColor, while indexes 0 and 2 get the value Color.c derives from 0.6f
                    // and primaryColor.
                    val iconTint = if (index == selectedIndex) {
                        // Each branch opens with composer.N under its own key, and both paths meet
                        // at composer.H, so the calls stay paired whichever color is chosen.
                        composer.N(124032234)
                        level.game.level_core.ui.LevelTheme.colors(composer).primaryColor
                    } else {
                        composer.N(124033689)
                        androidx.compose.ui.graphics.Color.c(0.6f, level.game.level_core.ui.LevelTheme.colors(composer).primaryColor)
                    }
                    composer.H()
                    // The icon gets an empty content description, and 440 and 0 are passed as they
                    // stand.
                    androidx.compose.material3.IconKt.a(iconId, "", iconModifier, iconTint, composer, 440, 0)
                    level.game.level_core.components.SmallSpacer4(composer, 0)
                    // Reading state.value during composition ties this body to that MutableState,
                    // so storing a new TextStyle there recomposes the label.
                    val textStyle = state.value
                    // The same exact-match rule and keyed branch pairing are used as for the icon
                    // tint, so icon and label always end up the same color.
                    val textColor = if (index == selectedIndex) {
                        composer.N(124046282)
                        level.game.level_core.ui.LevelTheme.colors(composer).primaryColor
                    } else {
                        composer.N(124047737)
                        androidx.compose.ui.graphics.Color.c(0.6f, level.game.level_core.ui.LevelTheme.colors(composer).primaryColor)
                    }
                    composer.H()
                    // The label is drawn with textColor and the style from state; the other
                    // arguments are null or zero, and 131066 is passed as it stands.
                    androidx.compose.material3.TextKt.c(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066)
                    // The first composer.s() follows the row's children; the second follows the
                    // 13f spacer, one for each of the two node setups above.
                    composer.s()
                    androidx.compose.foundation.layout.SpacerKt.a(composer, androidx.compose.foundation.layout.SizeKt.i(androidx.compose.ui.Modifier.Companion.a, 13f))
                    composer.s()
                } else {
                    composer.F()
                }
                // Unit is returned whether or not the body ran.
                return Unit
            }
            else -> {
                // In this mode state holds the LevelColors that supply the container, border,
                // primary and tertiary colors used below.
                @Suppress("UNCHECKED_CAST")
                val colors = this.state as level.game.level_core.ui.LevelColors
                @Suppress("UNCHECKED_CAST")
                val arg1Local = arg1 as androidx.compose.foundation.lazy.LazyItemScope
                @Suppress("UNCHECKED_CAST")
                val composer = arg2 as androidx.compose.runtime.Composer
                @Suppress("UNCHECKED_CAST")
                val changed = arg3 as Int
                // The same flags check applies as in mode 0; when it fails, only composer.F()
                // runs.
                if (composer.q(changed and 1, (changed and 0b10001) != 0b10000)) {
                    // The column is built with Alignment.Companion.n and flags 48, and holds the
                    // 24f box first and the label second.
                    val layout = androidx.compose.foundation.layout.ColumnKt.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.n, composer, 48)
                    val id = composer.m().hashCode()
                    val parent = composer.o()
                    val modifier = androidx.compose.ui.ComposedModifierKt.c(composer, androidx.compose.ui.Modifier.Companion.a)
                    val truth = androidx.compose.ui.node.ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(truth)
                    } else {
                        composer.p()
                    }
                    androidx.compose.runtime.Updater.c(composer, layout, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                    androidx.compose.runtime.Updater.c(composer, parent, androidx.compose.ui.node.ComposeUiNode.Companion.e)
                    androidx.compose.runtime.Updater.a(composer, id, androidx.compose.ui.node.ComposeUiNode.Companion.g)
                    androidx.compose.runtime.Updater.b(composer, androidx.compose.ui.node.ComposeUiNode.Companion.h)
                    androidx.compose.runtime.Updater.c(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.d)
                    // The rectangle shape is passed as the background shape in the ticked and
                    // bordered branches. Every 24f box also goes through ClipKt.a with
                    // RoundedCornerShapeKt.a.
                    val shape = androidx.compose.ui.graphics.RectangleShapeKt.a
                    // There are three cases, set by where index falls relative to selectedIndex.
                    // For example, with selectedIndex 2, indexes 0 and 1 take this ticked branch,
                    // index 2 takes the accent branch, and index 3 and above take the bordered
                    // branch.
                    if (index < selectedIndex) {
                        // Each of the three branches opens with composer.N under its own key and
                        // ends with composer.H.
                        composer.N(-1996069344)
                        val size = 24.0f
                        val circleModifier = androidx.compose.foundation.BackgroundKt.b(
                            androidx.compose.ui.draw.ClipKt.a(androidx.compose.foundation.layout.SizeKt.q(androidx.compose.ui.Modifier.Companion.a, size), androidx.compose.foundation.shape.RoundedCornerShapeKt.a),
                            colors.containerColor,
                            shape
                        )
                        // Only this branch builds its box node by hand, so it repeats the node
                        // setup and needs its own composer.s() before composer.H(). The other two
                        // branches call BoxKt.a instead.
                        val boxLayout = androidx.compose.foundation.layout.BoxKt.d(androidx.compose.ui.Alignment.Companion.a, false)
                        val boxId = composer.m().hashCode()
                        val boxParent = composer.o()
                        val boxModifier = androidx.compose.ui.ComposedModifierKt.c(composer, circleModifier)
                        if (composer.j() == null) {
                            androidx.compose.runtime.ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(truth)
                        } else {
                            composer.p()
                        }
                        androidx.compose.runtime.Updater.c(composer, boxLayout, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                        androidx.compose.runtime.Updater.c(composer, boxParent, androidx.compose.ui.node.ComposeUiNode.Companion.e)
                        androidx.compose.runtime.Updater.a(composer, boxId, androidx.compose.ui.node.ComposeUiNode.Companion.g)
                        androidx.compose.runtime.Updater.b(composer, androidx.compose.ui.node.ComposeUiNode.Companion.h)
                        androidx.compose.runtime.Updater.c(composer, boxModifier, androidx.compose.ui.node.ComposeUiNode.Companion.d)
                        val iconColor = level.game.level_core.ui.accentColor
                        // The tick icon is sized 24f like its box, and ScaleKt.a then receives
                        // 1.1f for both axes.
                        val scaleModifier = androidx.compose.ui.draw.ScaleKt.a(androidx.compose.foundation.layout.SizeKt.q(androidx.compose.ui.Modifier.Companion.a, size), 1.1f, 1.1f)
                        // The drawable id is passed as it stands; the icon is drawn in accentColor
                        // with the content description "tick for snackbar".
                        val iconId = androidx.compose.ui.res.PainterResources_androidKt.a(2131232173, composer, 0)
                        androidx.compose.material3.IconKt.a(iconId, "tick for snackbar", scaleModifier, iconColor, composer, 440, 0)
                        composer.s()
                        composer.H()
                    } else if (index == selectedIndex) {
                        // When index equals selectedIndex, the box gets an accentColor background
                        // and no child.
                        composer.N(-1995236715)
                        val size = 24.0f
                        androidx.compose.foundation.layout.BoxKt.a(
                            androidx.compose.foundation.BackgroundKt.b(
                                androidx.compose.ui.draw.ClipKt.a(androidx.compose.foundation.layout.SizeKt.q(androidx.compose.ui.Modifier.Companion.a, size), androidx.compose.foundation.shape.RoundedCornerShapeKt.a),
                                level.game.level_core.ui.accentColor,
                                shape
                            ),
                            composer, 0
                        )
                        composer.H()
                    } else {
                        // Indexes above selectedIndex get a containerColor background plus a 1f
                        // border in borderColor, using the same rounded shape.
                        composer.N(-1994903155)
                        val size = 24.0f
                        val modifierA = androidx.compose.foundation.layout.SizeKt.q(androidx.compose.ui.Modifier.Companion.a, size)
                        val shapeRounded = androidx.compose.foundation.shape.RoundedCornerShapeKt.a
                        val colorBoxModifier = androidx.compose.foundation.BackgroundKt.b(
                            androidx.compose.ui.draw.ClipKt.a(modifierA, shapeRounded),
                            colors.containerColor,
                            shape
                        )
                        // BorderKt.b receives the modifier that already carries the clip and
                        // background, and adds the border after them.
                        val borderModifier = androidx.compose.foundation.BorderKt.b(1f, colors.borderColor, colorBoxModifier, shapeRounded)
                        androidx.compose.foundation.layout.BoxKt.a(borderModifier, composer, 0)
                        composer.H()
                    }
                    // The text style is derived from defaultTextStyle and TextUnitKt.c(12), with
                    // the mask 16777213 passed as it stands.
                    val baseStyle = level.game.level_resources.theme.defaultTextStyle
                    // Text color uses <= while the box uses < and ==. With selectedIndex 2, index
                    // 2 text is primaryColor and index 3 text is tertiaryColor.
                    val textColor = if (index <= selectedIndex) colors.primaryColor else colors.tertiaryColor
                    androidx.compose.material3.TextKt.c(
                        label,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidx.compose.ui.text.TextStyle.b(baseStyle, 0L, androidx.compose.ui.unit.TextUnitKt.c(12), null, null, 0L, null, null, 0, 0L, null, null, 16777213),
                        composer, 0, 0, 131066
                    )
                    // composer.s() follows the column's children, after the column's node setup.
                    composer.s()
                } else {
                    // composer.F() is the only call when the flags check fails.
                    composer.F()
                }
                // Unit is returned whether or not the body ran.
                return Unit
            }
        }
    }
}
