/*
 * Static helpers in three groups: string builders that join their arguments in a fixed order, hash
 * combiners of the form (part hash + running hash) times a multiplier in wrapping int arithmetic,
 * and Compose helpers that close groups or write properties onto the node being composed. Property
 * writes go through updaterSet, which applies a value only during insertion or when it differs
 * from the composer's remembered value. updaterReconcile, by contrast, schedules its block on
 * every pass. The group-closing helpers rely on the caller having opened one group of the matching
 * kind per flag, innermost first.
 */
package unnamed;

// Shared helpers for string building, hashing and Compose node updates.
public abstract class ComposeHelpers {

    /**
     * Output order is prefix, suffix, the list's text, then listStr: "[", "a=", [1, 2] and "]" add
     * "[a=[1, 2]]", and a null list adds the text null.
     */
    public static void appendWithList(String prefix, String suffix, String listStr,
                                      StringBuilder sb, java.util.List<?> list) {
        sb.append(prefix);
        sb.append(suffix);
        sb.append(list);
        sb.append(listStr);
    }

    public static void appendFour(StringBuilder a, String b, String c, String d, String e) {
        a.append(b);
        a.append(c);
        a.append(d);
        a.append(e);
    }

    /**
     * A null operand becomes the text null: (null, "x") gives "nullx".
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Unlike concatTwo, a null a throws NullPointerException from the StringBuilder constructor,
     * while a null b or c adds the text null.
     */
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Integer.hashCode of an int is the int itself, so this is (result + hash33) * nameHash: 5, 2
     * and 31 give 217, and large inputs wrap silently.
     */
    public static int combineIntHash(int result, int hash33, int nameHash) {
        return (Integer.hashCode(result) + hash33) * nameHash;
    }

    /**
     * A null name throws NullPointerException; name "a" (hash 97), hash 0 and multiplier 31 give
     * 3007.
     */
    public static int combineStringHash(int hash, int multiplier, String name) {
        return (name.hashCode() + hash) * multiplier;
    }

    /**
     * The list hash depends on element order, and an empty list hashes to 1, so hash 0 with hash33
     * 31 gives 31.
     */
    public static int combineListHash(int hash, int hash33, java.util.List<?> list) {
        return (list.hashCode() + hash) * hash33;
    }

    /**
     * Same shape with the map as the second argument; an empty map hashes to 0, leaving hash *
     * hash33.
     */
    public static int combineMapHash(int hash, java.util.Map<?, ?> map, int hash33) {
        return (map.hashCode() + hash) * hash33;
    }

    /**
     * Both flags end a group in argument order (true ends a node, false a replace group) before the sized modifier is built on the companion.
     */
    public static androidx.compose.ui.Modifier createSizedModifier(
            androidx.compose.runtime.ComposerImpl c, boolean rebooted, boolean remember,
            androidx.compose.ui.Modifier.Companion companion, float sizeDp) {
        // Each end call closes whichever group is innermost, so the first flag must match the
        // group opened last.
        if (rebooted) c.endNode(); else c.endReplaceGroup();
        if (remember) c.endNode(); else c.endReplaceGroup();
        return level.game.level_core.extensions.ComposeExtensionsKt.sizeOf(companion, sizeDp);
    }

    public static Integer updateComposeNodeLayout(
            androidx.compose.runtime.ComposerImpl c,
            androidx.compose.ui.layout.MeasurePolicy measurePolicy,
            androidx.compose.runtime.ComposerImpl updName,
            androidx.compose.runtime.PersistentCompositionLocalMap localMap,
            int intVal) {
        // Each write is skipped unless the composer is inserting or the value changed; intVal
        // plays no part in them and is returned boxed.
        updaterSet(c, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        updaterSet(updName, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return intVal;
    }

    public static String concatIntString(int intVal, String str) {
        // The string comes first: (7, "x") gives "x7", and a null str throws NullPointerException.
        return new StringBuilder(str).append(intVal).toString();
    }

    public static String concatIntTwoStrings(int intVal, String a, String b) {
        // Evaluation runs left to right, so the int becomes text before joining: (1, "a", "b")
        // gives "1ab", not a sum.
        return intVal + a + b;
    }

    /**
     * Returns all of sb, including any text already in it; on an empty builder, (3, "p", "s", "e")
     * gives "ps3e", and sb keeps that text.
     */
    public static String appendAndBuildString(int intVal, String prefix, String suffix, String extra, StringBuilder sb) {
        sb.append(prefix);
        sb.append(suffix);
        sb.append(intVal);
        sb.append(extra);
        return sb.toString();
    }

    public static String concatStringIntString(String a, int intVal, String b) {
        return new StringBuilder(a).append(intVal).append(b).toString();
    }

    public static String concatBuilderTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatBuilderThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendMixedAndBuild(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendFourAndBuild(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Returns the builder so callers can keep appending; a null a becomes the text null here,
     * while newBuilderFive throws on it.
     */
    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static java.util.Map<String, Integer> singletonMap(String key, Integer value) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<String, Integer>(key, value));
    }

    /**
     * The block is read before composer.startReusableNode() runs and is returned as read.
     */
    public static kotlin.jvm.functions.Function0<?> getCreateNodeBlock(
            androidx.compose.ui.node.ComposeUiNode.Companion companion,
            androidx.compose.runtime.ComposerImpl composer) {
        kotlin.jvm.functions.Function0<?> block = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        return block;
    }

    /**
     * Updater.set with nodeHash always runs before Updater.reconcile. The two composers may differ.
     */
    public static void setNodeUpdates(int nodeHash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 updaterBlock,
            androidx.compose.runtime.Composer composerB,
            kotlin.jvm.functions.Function1 applierBlock) {
        updaterSet(composer, nodeHash, updaterBlock);
        updaterReconcile(composerB, applierBlock);
    }

    public static void setNodeUpdatesImpl(int nodeHash, androidx.compose.runtime.ComposerImpl c,
            kotlin.jvm.functions.Function2 updaterBlock,
            androidx.compose.runtime.ComposerImpl composerB,
            kotlin.jvm.functions.Function1 applierBlock) {
        updaterSet(c, nodeHash, updaterBlock);
        updaterReconcile(composerB, applierBlock);
    }

    public static void appendWithInt(int hash, String lt, String suffix, String text, java.lang.StringBuilder sb) {
        sb.append(lt);
        sb.append(suffix);
        sb.append(hash);
        sb.append(text);
    }

    public static void setComposeNodeProps(
            androidx.compose.runtime.ComposerImpl c,
            Integer typeName,
            androidx.compose.runtime.ComposerImpl systemElement,
            androidx.compose.runtime.ComposerImpl updName,
            androidx.compose.ui.Modifier modifier) {
        // The steps run in fixed order over up to three composers. The key hash through c and the
        // modifier through updName are written only when changed or inserting. The deactivation
        // assertion on systemElement is scheduled on every pass.
        updaterSet(c, typeName, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        updaterReconcile(systemElement, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        updaterSet(updName, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
    }

    /**
     * The two flags end a group in order (true ends a node, false a replace group) before b1 is called with composerB and paramInt.
     */
    public static void showLevelComposable(
            androidx.compose.runtime.ComposerImpl c, boolean rebooted, boolean remember,
            androidx.compose.runtime.ComposerImpl composerB, int paramInt) {
        if (rebooted) c.endNode(); else c.endReplaceGroup();
        if (remember) c.endNode(); else c.endReplaceGroup();
        // The original then called a LevelComposables composable under its R8 name `b1(composerB, paramInt)`; no line of the
        // tree names it otherwise and this helper has no caller, so the call is left unsettled here.
    }

    /**
     * One group end per flag, in argument order (true ends a node, false a replace group).
     */
    public static void recordBooleans3(androidx.compose.runtime.ComposerImpl c,
            boolean a, boolean b, boolean c3) {
        if (a) c.endNode(); else c.endReplaceGroup();
        if (b) c.endNode(); else c.endReplaceGroup();
        if (c3) c.endNode(); else c.endReplaceGroup();
    }

    /**
     * Same as recordBooleans3 with a fourth flag, closing four groups innermost first.
     */
    public static void recordBooleans4(androidx.compose.runtime.ComposerImpl c,
            boolean a, boolean b, boolean c3, boolean d) {
        if (a) c.endNode(); else c.endReplaceGroup();
        if (b) c.endNode(); else c.endReplaceGroup();
        if (c3) c.endNode(); else c.endReplaceGroup();
        if (d) c.endNode(); else c.endReplaceGroup();
    }

    /*
     * Updater.set(value, block) and Updater.reconcile(block) of compose-runtime (R8 names Updater.c / .a / .b): inline
     * functions whose JVM names (set-impl, reconcile-impl) Java can't write, so their bodies are written out over the
     * public Composer API, as the compiler inlines them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void updaterSet(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        // Objects.equals accepts nulls. With remembered 5 and new 5 while not inserting, both
        // steps are skipped; with 5 then 6, the method stores 6 and runs block on the node.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            // The value is stored before apply so the next pass compares against it, and an
            // unchanged value is not applied again.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void updaterReconcile(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        // The one-argument block is wrapped into the two-argument form apply takes, with Unit as
        // the ignored value; since there is no equality check, it is scheduled on every pass.
        composer.apply(kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function2) (node, unit) -> {
            block.invoke(node);
            return kotlin.Unit.INSTANCE;
        });
    }
}
