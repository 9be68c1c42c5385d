#!/system/bin/sh
# Placeholder script: copied to files/script/run.sh at a start with root.
echo run
