#!/usr/bin/env bash
# Starts the exporter on this machine's stand-ins (see README): builds if needed, lays out the run
# directory as the Windows host would have it (stubs/windows-layout.sh), creates the SQLite
# template, starts the local FTP server and the update service stand-in, then opens the main
# window on the demo base of the Oracle stand-in (stubs/bases.properties).
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
RUN=${EXPFV_RUN:-$ROOT/run}
cd "$ROOT"
if [ ! -f target/classpath.txt ] || [ -n "$(find src stubs pom.xml -newer target/classpath.txt -print -quit)" ]; then
	mvn -B -q -DskipTests package
fi
CP="$ROOT/target/classes:$(cat target/classpath.txt)"
JAVA=(java --add-opens java.base/java.lang=ALL-UNNAMED -Djdk.net.hosts.file="$RUN/hosts" -cp "$CP")
mkdir -p "$RUN"
"$ROOT/stubs/windows-layout.sh" "$RUN"
{ cat "$ROOT/stubs/hosts"; printf '127.0.0.1\t%s\n' "$(uname -n)"; } > "$RUN/hosts"
cd "$RUN"
[ -f 'C:\Android\cefas_android\cefas_erp.db3' ] || "${JAVA[@]}" standin.windows.CriarTemplate
"${JAVA[@]}" standin.ftp.LocalFtpServer 2121 "$RUN/ftp" expfv expfv &
FTP=$!
"${JAVA[@]}" standin.updates.UpdateService ${EXPFV_VERSOES:-19.3.0 1.0.0 19.3.0 1.0.0} &
UPD=$!
trap 'kill $FTP $UPD 2>/dev/null' EXIT
"${JAVA[@]}" -Dexpfv.bases="$ROOT/stubs/bases.properties" br.com.welvozo.Tela
