package level.game.level_core.extensions

import java.lang.reflect.Modifier

/**
 * True when any instance field of this object holds null. Parsed response bodies can carry nulls
 * in fields typed as non-null, so callers check a body with this before reading it.
 */
fun Any.isAnyNullInside(): Boolean =
    javaClass.declaredFields
        .filterNot { Modifier.isStatic(it.modifiers) }
        .any { field ->
            field.isAccessible = true
            field.get(this) == null
        }
