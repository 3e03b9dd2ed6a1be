import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from rw import split_args
AL={'a':'TopStart','b':'TopCenter','c':'TopEnd','d':'CenterStart','e':'Center','f':'CenterEnd','g':'BottomStart','h':'BottomCenter','i':'BottomEnd','j':'Top','k':'CenterVertically','l':'Bottom','m':'Start','n':'CenterHorizontally','o':'End'}
AR={'a_3':'Start','b':'End','c':'Top','d':'Bottom','e':'Center','f':'SpaceEvenly','g':'SpaceBetween','h':'SpaceAround'}
CS={'a':'Crop','b':'Fit','c':'FillHeight','d':'FillWidth','e':'Inside','f':'None','g':'FillBounds'}
COL={'b':'Black','b_2':'Black','c':'DarkGray','d':'Gray','e':'LightGray','f':'White','i':'Transparent','j':'Unspecified'}
def dp(x):
    x=x.strip()
    if re.fullmatch(r'-?[\d.]+[fF]?|[\w.]+',x): return x+'.dp'
    return '('+x+').dp'
# Kotlin facade -> (receiver-arg index, template)
def kt_facade(cls,name,args):
    a=[x.strip() for x in args]
    if cls=='SizeKt':
        if name=='g' and len(a)==2: return f'{a[0]}.fillMaxWidth({a[1]})',None
        if name=='e' and len(a)==2: return f'{a[0]}.fillMaxSize({a[1]})',None
        if name=='c' and len(a)==2: return f'{a[0]}.fillMaxHeight({a[1]})',None
        if name=='i' and len(a)==2: return f'{a[0]}.height({dp(a[1])})',None
        if name=='q' and len(a)==2: return f'{a[0]}.size({dp(a[1])})',None
        if name=='v' and len(a)==2: return f'{a[0]}.width({dp(a[1])})',None
        if name=='y' and len(a)==1: return f'{a[0]}.wrapContentHeight()',None
        if name=='A' and len(a)==1: return f'{a[0]}.wrapContentSize()',None
    if cls=='PaddingKt':
        if name=='f' and len(a)==2: return f'{a[0]}.padding({dp(a[1])})',None
        if name=='g' and len(a)==3: return f'{a[0]}.padding(horizontal = {dp(a[1])}, vertical = {dp(a[2])})',None
        if name=='i' and len(a)==5: return f'{a[0]}.padding(start = {dp(a[1])}, top = {dp(a[2])}, end = {dp(a[3])}, bottom = {dp(a[4])})',None
        if name=='h' and len(a)==4 and re.fullmatch(r'\d+',a[3]):
            m=int(a[3]); parts=[]
            if not m&1: parts.append(f'horizontal = {dp(a[1])}')
            if not m&2: parts.append(f'vertical = {dp(a[2])}')
            return f'{a[0]}.padding({", ".join(parts)})',None
        if name=='j' and len(a)==6 and re.fullmatch(r'\d+',a[5]):
            m=int(a[5]); parts=[]
            for bit,nm,v in [(1,'start',a[1]),(2,'top',a[2]),(4,'end',a[3]),(8,'bottom',a[4])]:
                if not m&bit: parts.append(f'{nm} = {dp(v)}')
            return f'{a[0]}.padding({", ".join(parts)})',None
    if cls=='WindowInsetsPadding_androidKt' and len(a)==1 and name in 'abcd':
        fn={'a':'imePadding','b':'navigationBarsPadding','c':'safeDrawingPadding','d':'statusBarsPadding'}[name]
        return f'{a[0]}.{fn}()','androidx.compose.foundation.layout.'+fn
    if cls=='BackgroundKt' and name=='b' and len(a)==3: return f'{a[0]}.background({a[1]}, {a[2]})','androidx.compose.foundation.background'
    if cls=='BorderStrokeKt' and name=='a' and len(a)==2: return f'BorderStroke({dp(a[0])}, {a[1]})','androidx.compose.foundation.BorderStroke'
    if cls=='OffsetKt' and name=='b' and len(a)==3: return f'{a[0]}.offset({dp(a[1])}, {dp(a[2])})','androidx.compose.foundation.layout.offset'
    if cls=='OffsetKt' and name=='c' and len(a)==4 and a[3] in ('1','2'):
        return (f'{a[0]}.offset(y = {dp(a[2])})' if a[3]=='1' else f'{a[0]}.offset(x = {dp(a[1])})'),'androidx.compose.foundation.layout.offset'
    if cls=='ClickableKt' and name=='d' and len(a)==5 and a[1]=='false' and a[2]=='null' and a[4]=='15': return f'{a[0]}.clickable(onClick = {a[3]})','androidx.compose.foundation.clickable'
    if cls=='Color' and name=='c' and len(a)==2: return f'{a[1]}.copy(alpha = {a[0]})',None
    if cls=='ClipKt' and name=='a' and len(a)==2: return f'{a[0]}.clip({a[1]})','androidx.compose.ui.draw.clip'
    if cls=='AlphaKt' and name=='a' and len(a)==2: return f'{a[0]}.alpha({a[1]})','androidx.compose.ui.draw.alpha'
    if cls=='ZIndexModifierKt' and name=='a' and len(a)==2: return f'{a[0]}.zIndex({a[1]})','androidx.compose.ui.zIndex'
    if cls=='PainterResources_androidKt' and name=='a' and len(a)==3: return f'painterResource({a[0]})','androidx.compose.ui.res.painterResource'
    if cls=='StringResources_androidKt' and name=='a' and len(a)==2: return f'stringResource({a[1]})','androidx.compose.ui.res.stringResource'
    if cls=='TextUnitKt' and name=='c' and len(a)==1: return (a[0]+'.sp' if re.fullmatch(r'[\w.]+',a[0]) else f'({a[0]}).sp'),'androidx.compose.ui.unit.sp'
    if cls=='SnapshotStateKt' and name=='g' and len(a)==1: return f'mutableStateOf({a[0]})','androidx.compose.runtime.mutableStateOf'
    if cls=='SnapshotIntStateKt' and name=='a' and len(a)==1: return f'mutableIntStateOf({a[0]})','androidx.compose.runtime.mutableIntStateOf'
    if cls=='SnapshotLongStateKt' and name=='a' and len(a)==1: return f'mutableLongStateOf({a[0]})','androidx.compose.runtime.mutableLongStateOf'
    if cls=='CollectionsKt' and name=='T': return f'listOf({", ".join(a)})',None
    if cls=='CollectionsKt' and name=='S' and len(a)==1: return f'listOf({a[0]})',None
    if cls=='RoundedCornerShapeKt' and name=='a' and len(a)==1: return f'RoundedCornerShape({dp(a[0])})','androidx.compose.foundation.shape.RoundedCornerShape'
    if cls=='ColorKt' and name=='d' and len(a)==1: return f'Color({a[0]})',None
    if cls=='ColorKt' and name=='b' and len(a)==1: return f'Color({a[0]})',None
    return None,None
IMPORTS={'SizeKt':['fillMaxWidth','fillMaxSize','fillMaxHeight','height','size','width','wrapContentHeight','wrapContentSize'],'PaddingKt':['padding']}
PKG={'SizeKt':'androidx.compose.foundation.layout','PaddingKt':'androidx.compose.foundation.layout'}
def add_import(text,imp):
    if re.search(r'^import '+re.escape(imp)+r'\s*$',text,re.M): return text
    m=re.search(r'^import [^\n]*\n',text,re.M)
    if m: return text[:m.start()]+'import '+imp+'\n'+text[m.start():]
    return re.sub(r'^(package [^\n]*\n)',r'\1\nimport '+imp+'\n',text,count=1,flags=re.M)
def rewrite(path):
    kt=path.endswith('.kt'); text=open(path,encoding='utf-8').read(); orig=text
    if kt:
        text=re.sub(r'\bAlignment\.Companion\.([a-o])\b(?![\w(])',lambda m:'Alignment.'+AL[m[1]],text)
        text=re.sub(r'\bArrangement\.(a_3|[b-h])\b(?![\w(])',lambda m:'Arrangement.'+AR[m[1]],text)
        text=re.sub(r'\bContentScale\.Companion\.([a-g])\b(?![\w(])',lambda m:'ContentScale.'+CS[m[1]],text)
        if re.search(r'^import androidx\.compose\.ui\.graphics\.Color$',text,re.M):
            text=re.sub(r'(?<![\w.])Color\.(b_2|[bcdefij])\b(?![\w(])',lambda m:'Color.'+COL[m[1]],text)
        if re.search(r'\bRectangleShapeKt\.a\b(?!\()',text):
            text=re.sub(r'\bRectangleShapeKt\.a\b(?!\()','RectangleShape',text); text=add_import(text,'androidx.compose.ui.graphics.RectangleShape')
        # facades
        pend=[]
        for _ in range(6):
            changed=False
            for m in list(re.finditer(r'(?<![\w.])(SizeKt|PaddingKt|ClipKt|AlphaKt|ZIndexModifierKt|WindowInsetsPadding_androidKt|BackgroundKt|BorderStrokeKt|OffsetKt|ClickableKt|PainterResources_androidKt|StringResources_androidKt|TextUnitKt|SnapshotStateKt|SnapshotIntStateKt|SnapshotLongStateKt|CollectionsKt|RoundedCornerShapeKt|ColorKt|Color)\.(\w+)\(',text))[::-1]:
                cls,name=m[1],m[2]
                args,end=split_args(text,m.end()-1)
                if args is None: continue
                if any(re.search(r'(?<![\w.])(SizeKt|PaddingKt|ClipKt|AlphaKt|ZIndexModifierKt|WindowInsetsPadding_androidKt|BackgroundKt|OffsetKt|ClickableKt)\.\w+\(',x) for x in args): continue
                new,imp=kt_facade(cls,name,args)
                if new is None: continue
                text=text[:m.start()]+new+text[end:]; changed=True
                if imp: pend.append(imp)
                if cls in IMPORTS:
                    fn=re.search(r'\.(\w+)\($', new[:new.index('(', len(args[0].strip()))+1]) if new.startswith(args[0].strip()) else None
                    if fn: pend.append(PKG[cls]+'.'+fn[1])
                if re.search(r'\.dp\b',new): pend.append('androidx.compose.ui.unit.dp')
                if cls=='ColorKt': pend.append('androidx.compose.ui.graphics.Color')
            if not changed: break
        for imp in dict.fromkeys(pend): text=add_import(text,imp)
    else:
        text=re.sub(r'\bAlignment\.Companion\.([a-o])\b(?![\w(])',lambda m:'Alignment.Companion.get'+AL[m[1]]+'()',text)
        text=re.sub(r'\bArrangement\.(a_3|[b-h])\b(?![\w(])',lambda m:'Arrangement.INSTANCE.get'+AR[m[1]]+'()',text)
        text=re.sub(r'\bContentScale\.Companion\.([a-g])\b(?![\w(])',lambda m:'ContentScale.Companion.get'+CS[m[1]]+'()',text)
        text=re.sub(r'\bRectangleShapeKt\.a\b(?!\()','RectangleShapeKt.getRectangleShape()',text)
        CU={'b':'getConstructor','d':'getSetModifier','e':'getSetResolvedCompositionLocals','f':'getSetMeasurePolicy','g':'getSetCompositeKeyHash','h':'getApplyOnDeactivatedNodeAssertion'}
        text=re.sub(r'\bComposeUiNode\.Companion\.([bdefgh])\b(?![\w(])',lambda m:'ComposeUiNode.Companion.'+CU[m[1]]+'()',text)
        text=re.sub(r'\bComposeUiNode\.k\b(?![\w(])','ComposeUiNode.Companion',text)
        text=re.sub(r'\bPainterResources_androidKt\.a\(','PainterResources_androidKt.painterResource(',text)
        text=re.sub(r'\bSnapshotIntStateKt\.a\(','SnapshotIntStateKt.mutableIntStateOf(',text)
        text=re.sub(r'\bSnapshotLongStateKt\.a\(','SnapshotLongStateKt.mutableLongStateOf(',text)
        text=re.sub(r'\bClipKt\.a\(','ClipKt.clip(',text)
        text=re.sub(r'\bAlphaKt\.a\(','AlphaKt.alpha(',text)
        text=re.sub(r'\bZIndexModifierKt\.a\(','ZIndexModifierKt.zIndex(',text)
        text=re.sub(r'\bColorKt\.d\(','ColorKt.Color(',text)
        text=re.sub(r'\bColorKt\.b\(','ColorKt.Color(',text)
        text=re.sub(r'\bCollectionsKt\.T\(','CollectionsKt.listOf(',text)
        text=re.sub(r'\bCollectionsKt\.S\(','CollectionsKt.listOf(',text)
        text=re.sub(r'\bCollectionsKt\.F\(','CollectionsKt.first(',text)
        text=re.sub(r'\bCollectionsKt\.H\(','CollectionsKt.firstOrNull(',text)
        text=re.sub(r'\bCollectionsKt\.Q\(','CollectionsKt.last(',text)
        text=re.sub(r'\bCollectionsKt\.R\(','CollectionsKt.lastOrNull(',text)
        text=re.sub(r'\bMapsKt\.i\(','MapsKt.mapOf(',text)
        text=re.sub(r'\bMapsKt\.h\(','MapsKt.mapOf(',text)
        text=re.sub(r'\bBoxKt\.a\(','BoxKt.Box(',text)
        text=re.sub(r'\bImageKt\.a\(','ImageKt.Image(',text)
        text=re.sub(r'\bBoxScopeInstance\.a\b','BoxScopeInstance.INSTANCE',text)
        text=re.sub(r'\bRowScopeInstance\.a\b','RowScopeInstance.INSTANCE',text)
        text=re.sub(r'\bColumnScopeInstance\.a\b','ColumnScopeInstance.INSTANCE',text)
        text=re.sub(r'(BoxScopeInstance\.INSTANCE|boxScope\w*)\.e\(',r'\1.align(',text)
        text=re.sub(r'\bBoxKt\.d\(','BoxKt.maybeCachedBoxMeasurePolicy(',text)
        text=re.sub(r'\bColumnKt\.a\(','ColumnKt.columnMeasurePolicy(',text)
        text=re.sub(r'\bRowKt\.a\(','RowKt.rowMeasurePolicy(',text)
        text=re.sub(r'\bSnapshotStateKt\.g\(([^()]*)\)',r'SnapshotStateKt.mutableStateOf$default(\1, null, 2, null)',text) if False else text
        text=re.sub(r'\bComposableLambdaKt\.c\((-?\d+), (\w+), ',r'ComposableLambdaKt.rememberComposableLambda(\1, true, \2, ',text) if False else text
        text=re.sub(r'\bHiltViewModelKt\.a\(','HiltViewModelKt.createHiltViewModelFactory(',text)
        text=re.sub(r'\bLocalViewModelStoreOwner\.a\((\w+)\)',r'LocalViewModelStoreOwner.INSTANCE.getCurrent(\1, 0)',text)
    if text!=orig: open(path,'w',encoding='utf-8').write(text); return True
    return False
if __name__=='__main__':
    print('changed',sum(rewrite(f) for f in sys.argv[1:]))
