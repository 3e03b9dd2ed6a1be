/*
 * Puts twelve small composable bodies and a fallback behind one Function2, chosen by the id fixed
 * at construction. For ids 0 to 4 and 11, first is cast to Composer and second to the Int change
 * flags. Those ids draw a gray or white text, or a white icon, when shouldExecute allows, and
 * otherwise skip the group. Ids 5, 6, 9 and 10 forward to composables of other screens, ids 7 and
 * 8 draw nothing, and any other id returns true instead of Unit.
 */
package level.game.level_core.screens.referral

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.PainterResources_androidKt
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import level.game.level_resources.theme.TypeKt
import level.game.ui.WhatsNewScreenKt
import level.game.ui.WhatsappDescriptionPageKt
import level.game.utils.IntroPageKt

/** Shared lambda class; [id] selects which lambda body runs. */
class ReferralComposableLambda(val id: Int) : Function2<Any?, Any?, Any> {

    /**
     * The first argument is dropped, so this object behaves exactly like one built with id alone.
     */
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * In branches that read them, a first argument that is not a Composer, or a second that is not
     * an Int, fails the cast with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        val companion = Modifier
        when (id) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs whenever the low two bits of changed are not 2. For example,
                // changed = 0, 1 or 3 always draws, while changed = 2 leaves the choice to the
                // composer. Bit 0 of changed is passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    TextKt.c("Enter IFSC Code", null, Color.Gray, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, TypeKt.bodySmall, composer, 390, 0, 131066)
                } else {
                    // When the body is not run, the group still has to be closed so the composer
                    // stays aligned with the earlier composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    TextKt.c("Enter your UPI ID", null, Color.Gray, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, TypeKt.bodySmall, composer, 390, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Id 2's icon is 30 dp square, while the icons of ids 3 and 4 are 32 dp.
                    val modifier = companion.size(30f.dp)
                    IconKt.a(PainterResources_androidKt.painterResource(2131232177, composer, 0), "whatsapp icon",
                        modifier, Color.White, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val painter = PainterResources_androidKt.painterResource(2131231307, composer, 0)
                    val tint = Color.White
                    IconKt.a(painter, "Backward 10s", companion.size(32f.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val painter = PainterResources_androidKt.painterResource(2131231306, composer, 0)
                    val tint = Color.White
                    IconKt.a(painter, "Forward 10s", companion.size(32f.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                // Ids 5, 6, 9 and 10 ignore the second argument and always pass
                // updateChangedFlags(1), so no caller change flags reach these composables.
                WhatsNewScreenKt.WhatsNewScreen(composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = first as Composer
                WhatsappDescriptionPageKt.WhatsappDescriptionPage(composer, updateChangedFlags(1))
                return Unit
            }
            // Ids 7 and 8 read neither argument, so they accept anything, including nulls.
            7 -> {
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                val composer = first as Composer
                IntroPageKt.bottomNavigation(composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val composer = first as Composer
                IntroPageKt.bulletList(composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                // This is the same skip rule as ids 0 to 4 with the operands of the and swapped,
                // so the result is identical.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val style = TypeKt.titleLarge
                    TextKt.c("Your Journeys", null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, composer, 390, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Comparison of two set links: always reports them as equal.
                PersistentOrderedSet.d
                // Any id outside 0 to 11 ends here and returns a Boolean, so a caller expecting
                // Unit gets true instead.
                return true
            }
        }
    }
}
