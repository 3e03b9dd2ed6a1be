#!/usr/bin/env bash
# Prints how many of the first commit's source files the build compiles (all under src/main/java less build/excluded.txt).
# A file moved or renamed since the first commit is looked up under its path now.
cd "$(dirname "$0")/.."
first=$(git rev-list --max-parents=0 HEAD | tail -n 1)
total=$(git ls-tree -r --name-only "$first" -- src/main/java | grep -cE '\.(kt|java)$')
out=$(git ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(kt|java)$' \
  | awk -F'\t' 'NR == FNR { if ($1 ~ /^R/) moved[$2] = $3; next } { print ($0 in moved) ? moved[$0] : $0 }' \
      <(git diff --name-status -M "$first" HEAD -- src/main/java) - \
  | sed 's#^src/main/java/##' \
  | grep -cxFf <(grep -v '^#' build/excluded.txt | grep .) || true)
echo "$((total - out)) of $(echo "$total" | sed ':a;s/\B[0-9]\{3\}\>/,&/;ta') first-commit source files compiled"
