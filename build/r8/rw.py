# Issue 3 tools: apply build/r8-table.tsv mechanically (rw.py: Composer members and common statics; rw2.py: Kotlin
# modifier and field forms; rw3.py: Java facade calls with writable names). Usage: python3 build/r8/rw.py FILE...,
# then compile. They go with the table once no file fails for an R8 name.
import re, sys, os
SIMPLE={'F':'skipToGroupEnd','y':'rememberedValue','r':'updateRememberedValue','M':'changed','A':'changedInstance',
 'b':'changed','d':'changed','e':'changed','N':'startReplaceGroup','H':'endReplaceGroup','C':'startMovableGroup',
 'K':'endMovableGroup','D':'startReusableNode','E':'createNode','p':'useNode','s':'endNode','l':'consume'}
PROPK={'j':'applier','f':'inserting','o':'currentCompositionLocalMap','m':'compositeKeyHashCode'}
PROPJ={'j':'getApplier','f':'getInserting','o':'getCurrentCompositionLocalMap','m':'getCompositeKeyHashCode'}
def split_args(s, i):
    # s[i] == '(' ; return (args list, end index after ')')
    depth=0; args=[]; cur=''; j=i; instr=None
    while j < len(s):
        ch=s[j]
        if instr:
            cur+=ch
            if ch=='\\': cur+=s[j+1]; j+=2; continue
            if ch==instr: instr=None
        elif ch in '"\'': instr=ch; cur+=ch
        elif ch in '([{':
            depth+=1
            if depth>1: cur+=ch
        elif ch in ')]}':
            depth-=1
            if depth==0: args.append(cur); return args, j+1
            cur+=ch
        elif ch==',' and depth==1: args.append(cur); cur=''
        else: cur+=ch
        j+=1
    return None, None
def receivers(text, kt):
    names=set()
    for m in re.finditer(r'([$\w]+)\s*:\s*Composer(?:Impl)?\b', text): names.add(m[1])
    for m in re.finditer(r'\b(?:final\s+)?Composer(?:Impl)?\s+([$\w]+)\s*[=;,)]', text): names.add(m[1])
    for m in re.finditer(r'\b(?:val|var)\s+([$\w]+)\s*=\s*[^\n]*\bas\s+Composer\b', text): names.add(m[1])
    for m in re.finditer(r'\b([$\w]+)\s*=\s*\(Composer\)', text): names.add(m[1])
    for m in re.finditer(r'(?<![\w$])(\$?composer\w*|\$composer\w*)\b', text): names.add(m[1])
    names.discard('Composer')
    return names
def rewrite(path):
    kt=path.endswith('.kt')
    text=open(path,encoding='utf-8').read(); orig=text
    rec=receivers(text,kt)
    if rec:
        rx=re.compile(r'(?<![\w$.])('+'|'.join(re.escape(n) for n in sorted(rec,key=len,reverse=True))+r')(\??\.)([A-Za-z])\b(\(\))?')
        out=[]; pos=0
        for m in rx.finditer(text):
            name=m[3]; empty=m[4]
            st,en=m.start(3),m.end(3)
            after=text[en:en+1]
            if name=='q' and after=='(':
                args,end=split_args(text,en)
                if args and len(args)==2:
                    out.append(text[pos:st]); out.append('shouldExecute('+args[1].strip()+', '+args[0].strip()+')'); pos=end; continue
                continue
            if name in PROPK and empty:
                out.append(text[pos:st]); out.append(PROPK[name] if kt else PROPJ[name]+'()'); pos=m.end(4); continue
            if name=='c' and after=='(':
                args,end=split_args(text,en)
                if args and len(args)==1 and re.search(r'odifier|Mod\b|modifier',args[0]):
                    if kt: out.append(text[pos:st]); out.append('materializeModifier'); pos=en
                    continue
                out.append(text[pos:st]); out.append('changed'); pos=en; continue
            if name in SIMPLE and after=='(':
                out.append(text[pos:st]); out.append(SIMPLE[name]); pos=en; continue
        out.append(text[pos:]); text=''.join(out)
    # statics
    if kt:
        text=re.sub(r'\bComposer\.Companion\.a\b','Composer.Empty',text)
        text=re.sub(r'(?<![\w.])Unit\.a\b','Unit',text)
        text=re.sub(r'\bModifier\.Companion\.a\b(?!\w)','Modifier',text)
        n1=len(re.findall(r'\bRecomposeScopeImplKt\.a\(',text)); text=re.sub(r'\bRecomposeScopeImplKt\.a\(','updateChangedFlags(',text)
        n2=len(re.findall(r'\bComposablesKt\.b\(\)',text)); text=re.sub(r'\bComposablesKt\.b\(\)','invalidApplier()',text)
        n3=len(re.findall(r'\bComposedModifierKt\.c\(',text))
        imps=[]
        if n1: imps.append('androidx.compose.runtime.updateChangedFlags')
        if n2: imps.append('androidx.compose.runtime.invalidApplier')
        for imp in imps:
            if 'import '+imp not in text:
                text=re.sub(r'^(package [^\n]*\n)', r'\1\nimport '+imp+'\n', text, count=1, flags=re.M) if not re.search(r'^import ',text,re.M) else re.sub(r'^(import [^\n]*\n)', 'import '+imp+r'\n\1', text, count=1, flags=re.M)
    else:
        text=re.sub(r'\bComposer\.Companion\.a\b','Composer.Companion.getEmpty()',text)
        text=re.sub(r'(?<![\w.])Unit\.a\b','Unit.INSTANCE',text)
        text=re.sub(r'\bModifier\.Companion\.a\b(?!\w)','Modifier.Companion',text)
        text=re.sub(r'\bModifier\.Companion\.\$\$INSTANCE\b','Modifier.Companion',text)
        text=re.sub(r'\bRecomposeScopeImplKt\.a\(','RecomposeScopeImplKt.updateChangedFlags(',text)
        text=re.sub(r'\bComposablesKt\.b\(\)','ComposablesKt.invalidApplier()',text)
        text=re.sub(r'\bComposedModifierKt\.c\(','ComposedModifierKt.materializeModifier(',text)
    if text!=orig:
        open(path,'w',encoding='utf-8').write(text); return True
    return False
if __name__=='__main__':
    n=0
    for f in sys.argv[1:]:
        if rewrite(f): n+=1
    print('changed',n)
