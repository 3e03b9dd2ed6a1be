/*
 * Builds a no-argument thunk over one captured string [b], with [a] choosing what is produced: a
 * NavDeepLink made from b, Compose mutable state holding b, pieces split out of a time string, a
 * reformatted date, or the result of passing b to one of several constructors or helpers. Any code
 * not listed, including negative ones and those above 28, runs CoreUtils.I. For b = "09:45 PM",
 * codes 12, 13 and 14 give "09", "45" and "PM". A string without ':' makes codes 13 and 14 throw
 * IndexOutOfBoundsException.
 */
package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

import com.moengage.core.internal.data.i
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.a0
import com.moengage.inapp.internal.engine.k
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import com.moengage.pushbase.internal.permission.PermissionHandler
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.trigger.evaluator.internal.repository.local.MarshallingHelper

import level.game.level_core.extensions.getDateAsYouWant

/** Lambda group: [a] selects which lambda body runs; [b] is the captured string. */
class e(@JvmField val b:String, @JvmField val a:Int):Function0<Any?> {
    override fun invoke(): Any? {
        return when(a){
            // The builder's a is set to b and then read straight back as the NavDeepLink
            // constructor argument, so the builder itself is not passed on.
            0 -> {val builder = NavDeepLink.Builder()
                builder.a = b
                NavDeepLink(builder.a)}
            1 -> {a0(b)}
            2 -> {k(b)}
            3 -> {PermissionHandler.h(b)}
            4-> {i(b)}
            5 -> {InAppModuleManager.f(b)}
            6-> {InAppModuleManager.i(b)}
            7 -> {ReportsManager.p(b)}
            // Codes 8, 9, 10 and 15 all yield a fresh mutable state seeded with b, so every invoke
            // creates a new state object rather than reusing one.
            8 -> {mutableStateOf(b)}
            9 -> {mutableStateOf(b)}
            10 -> {mutableStateOf(b)}
            11 -> {b.getDateAsYouWant("yyyy/mm/dd","dd/mm/yyyy")}
            // Hour part of a "hh:mm a" style time string
            12-> {if (Integer.parseInt(b.split(":").get(0)) < 10) "${b.split(":").get(0)}" else "${b.split(":").get(0)}"}
            // Minute part of a "hh:mm a" style time string
            13 -> {if (Integer.parseInt(b.split(":").get(1).split(" ").get(0)) in 1..9) "${b.split(":").get(1).split(" ").get(0)}" else "${b.split(":").get(1).split(" ").get(0)}"}
            // Suffix after the minutes of a "hh:mm a" style time string
            14 -> {b.split(":").get(1).split(" ").get(1)}
            15 -> {mutableStateOf(b)}
            // The fully qualified name is needed because the simple name e inside this file refers
            // to this class itself.
            16 -> {com.moengage.core.internal.storage.e(b)}
            17 -> {TestInAppEventHelper.m(b)}
            18 -> {MoEIntegrationHelper.c(b)}
            19 -> {MoEIntegrationHelper.a(b)}
            20 -> {MarshallingHelper.a(b)}
            21 -> {CoreUtils.g(b)}
            22 -> {CoreUtils.o(b)}
            23 -> {CoreUtils.t(b)}
            24 -> {CoreUtils.D(b)}
            25 -> {CoreUtils.i(b)}
            26 -> {CoreUtils.r(b)}
            27 -> {CoreUtils.L(b)}
            28 -> {CoreUtils.E(b)}
            else -> {CoreUtils.I(b)}
        }

    }
}
