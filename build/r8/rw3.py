# Java-only facade mends where the real JVM name is writable in Java (plain names and $default variants).
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from rw import split_args
def J(cls,name,a):
    n=len(a)
    if cls=='BuildersKt' and name=='c' and n==5: return f'BuildersKt.launch$default({", ".join(a)}, null)'
    if cls=='EnterExitTransitionKt' and name=='e' and n==2: return f'EnterExitTransitionKt.fadeIn$default({a[0]}, 0.0f, {a[1]}, null)'
    if cls=='EnterExitTransitionKt' and name=='f' and n==2: return f'EnterExitTransitionKt.fadeOut$default({a[0]}, 0.0f, {a[1]}, null)'
    if cls=='EnterExitTransitionKt' and name=='o' and n==2: return f'EnterExitTransitionKt.slideInHorizontally({a[0]}, {a[1]})'
    if cls=='EnterExitTransitionKt' and name=='r' and n==2: return f'EnterExitTransitionKt.slideOutHorizontally({a[0]}, {a[1]})'
    if cls=='EnterExitTransitionKt' and name=='p' and n==2: return f'EnterExitTransitionKt.slideInHorizontally$default(null, {a[1]}, {a[0]}, null)'
    if cls=='EnterExitTransitionKt' and name=='s' and n==2: return f'EnterExitTransitionKt.slideOutHorizontally$default(null, {a[1]}, {a[0]}, null)'
    if cls=='EnterExitTransitionKt' and name in 'dl' and n==2: return f'EnterExitTransitionKt.{"expandVertically" if name=="d" else "shrinkVertically"}$default({a[0]}, null, false, null, {a[1]}, null)'
    if cls=='AnimationSpecKt' and name=='d' and n==4: return f'AnimationSpecKt.tween$default({", ".join(a)}, null)'
    if cls=='SnapshotStateKt' and name=='g' and n==1: return f'SnapshotStateKt.mutableStateOf$default({a[0]}, null, 2, null)'
    if cls=='SnapshotStateKt' and name=='b' and n==2: return f'SnapshotStateKt.collectAsState({a[0]}, null, {a[1]}, 0, 1)'
    if cls=='CollectionsKt' and name=='L' and n==2: return f'CollectionsKt.getOrNull({a[1]}, {a[0]})'
    if cls=='StringResources_androidKt' and name=='a' and n==2: return f'StringResources_androidKt.stringResource({a[1]}, {a[0]}, 0)'
    if cls=='EffectsKt' and name=='e' and n==3: return f'EffectsKt.LaunchedEffect({a[1]}, {a[2]}, {a[0]}, 0)'
    if cls=='ComposableLambdaKt' and name=='c' and n==3: return f'ComposableLambdaKt.rememberComposableLambda({a[0]}, true, {a[2]}, {a[1]}, 0)'
    if cls=='SpacerKt' and name=='a' and n==2: return f'SpacerKt.Spacer({a[1]}, {a[0]}, 0)'
    if cls=='NavBackStackEntryKt' and name=='a' and n==2: return f'NavBackStackEntryKt.toRoute({a[0]}, {a[1]})'
    if cls=='Preconditions' and name=='b' and n==1: return f'Preconditions.checkNotNullFromProvides({a[0]})'
    if cls=='InstanceFactory' and name=='a' and n==1: return f'InstanceFactory.create({a[0]})'
    if cls=='LazyListScope' and name=='d' and n==4: return f'LazyListScope.item$default({a[0]}, {a[1]}, null, {a[2]}, {a[3]}, null)'
    if cls=='MaterialTheme' and name=='c' and n==1: return f'MaterialTheme.INSTANCE.getTypography({a[0]}, 0)'
    if cls=='MaterialTheme' and name=='a' and n==1: return f'MaterialTheme.INSTANCE.getColorScheme({a[0]}, 0)'
    if cls=='SizeKt' and name in ('g','e','c') and n==2: return f'SizeKt.{ {"g":"fillMaxWidth","e":"fillMaxSize","c":"fillMaxHeight"}[name]}({a[0]}, {a[1]})'
    if cls=='SizeKt' and name=='y' and n==1: return f'SizeKt.wrapContentHeight$default({a[0]}, null, false, 3, null)'
    if cls=='SizeKt' and name=='A' and n==1: return f'SizeKt.wrapContentSize$default({a[0]}, null, false, 3, null)'
    if cls=='WindowInsetsPadding_androidKt' and n==1 and name in 'abcd': return 'WindowInsetsPadding_androidKt.'+{'a':'imePadding','b':'navigationBarsPadding','c':'safeDrawingPadding','d':'statusBarsPadding'}[name]+f'({a[0]})'
    if cls=='GraphicsLayerModifierKt' and name=='a' and n==2: return f'GraphicsLayerModifierKt.graphicsLayer({a[0]}, {a[1]})'
    if cls=='DrawModifierKt' and name=='b' and n==2: return f'DrawModifierKt.drawBehind({a[0]}, {a[1]})'
    if cls=='OnGloballyPositionedModifierKt' and name=='a' and n==2: return f'OnGloballyPositionedModifierKt.onGloballyPositioned({a[0]}, {a[1]})'
    if cls=='BackgroundKt' and name=='a' and n==4: return f'BackgroundKt.background$default({a[0]}, {a[1]}, {a[2]}, 0.0f, {a[3]}, null)'
    if cls=='FontFamilyKt' and name=='a' and n==1: return f'FontFamilyKt.FontFamily(new Font[]{{{a[0]}}})'
    if cls=='ContextCompat' and name=='a' and n==2: return f'ContextCompat.checkSelfPermission({a[0]}, {a[1]})'
    if cls=='MapsKt' and name=='i': return f'MapsKt.mapOf(new kotlin.Pair[]{{{", ".join(a)}}})'
    return None
CLS='BuildersKt|EnterExitTransitionKt|AnimationSpecKt|SnapshotStateKt|CollectionsKt|StringResources_androidKt|EffectsKt|ComposableLambdaKt|SpacerKt|NavBackStackEntryKt|Preconditions|InstanceFactory|LazyListScope|MaterialTheme|SizeKt|WindowInsetsPadding_androidKt|GraphicsLayerModifierKt|DrawModifierKt|OnGloballyPositionedModifierKt|BackgroundKt|FontFamilyKt|ContextCompat|MapsKt'
def rewrite(p):
    if not p.endswith('.java'): return False
    t=open(p,encoding='utf-8').read(); o=t
    for _ in range(8):
        ch=False
        for m in list(re.finditer(r'(?<![\w.])('+CLS+r')\.([A-Za-z])\(',t))[::-1]:
            args,end=split_args(t,m.end()-1)
            if args is None: continue
            new=J(m[1],m[2],[x.strip() for x in args])
            if new is None: continue
            t=t[:m.start()]+new+t[end:]; ch=True
        if not ch: break
    if t!=o: open(p,'w',encoding='utf-8').write(t); return True
    return False
print('changed',sum(rewrite(f) for f in sys.argv[1:]))
