#!/usr/bin/env bash
# Stand-in for the Windows host of the exporter (not part of the program). The program uses
# Windows paths as written (C:/Android/..., C:\Android\cefas_android\ as CAMINHO), runs
# C:/Android/cefas_txt/<v>.bat through cmd and relies on case-insensitive file names. On Linux it
# runs unchanged with the run directory W as the JVM's working directory, where those paths are
# relative names ("C:" is a directory, a backslash is part of a name). This script lays out W so
# that the program's own paths meet (variant E of docs/jobs-and-paths.md, CAMINHO left at
# C:\Android\cefas_android\):
#   W/C:/Android/{cefas_txt,cefas_android,Logs,Imagens}
#   (a) cefas_txt/C:/Android/cefas_txt/runbat.sh and <v>.bat -> runbat.sh: the child process
#       changes into cefas_txt before it resolves the relative program path; runbat.sh runs the
#       real cefas_txt/<v>.bat with /bin/sh, as cmd would run the .bat;
#   (b) cefas_txt/'C:\Android\cefas_android\RCA<v>' -> W/'C:\Android\cefas_android\RCA<v>':
#       the database path inside the bat, resolved from cefas_txt;
#   (c) cefas_android/RCA<v> -> the same folder: the stock file ATUALIZAESTOQUEDB.txt is written
#       to C:/Android/cefas_android/RCA<v> and uploaded from CAMINHO RCA<v>;
#   (d) the upper-case script names the bat reads -> the names criaSQL writes.
# The links per representative (a, b, c) are made for the codes given, or for 1..999.
# The SQLite template W/'C:\Android\cefas_android\cefas_erp.db3' is made by
# standin.windows.CriarTemplate (stubs/start.sh runs it in W). Links to folders not yet created
# are fine: the export creates them (copiarArquivo, InformacoesVersaoDB). Re-running is fine.
# Usage: stubs/windows-layout.sh <run-dir> [rca codes...]
set -euo pipefail

if [ $# -lt 1 ]; then
	echo "uso: $0 <pasta de execucao> [codigos RCA...]" >&2
	exit 1
fi
W=$1
shift
if [ $# -gt 0 ]; then
	CODIGOS=("$@")
else
	CODIGOS=($(seq 1 999))
fi

# Script names written by ExportacaotxtDAO.criaSQL that ExportacaoControl.criarBat reads in upper
# case (the .sql extension stays lower case). RELATORIOCLIENTEDB.sql in the bat has no producer.
SCRIPTS="BonificacaoCobrancaDB BonificacaoPlanoDB BonificacaoRCADB BonificacaoValorDB BrindeCDB
BrindeCobrancaDB BrindePlanoDB CidadesDB ClientesDB ClientesInativosDB CReceberDB DepartamentoDB
DescontoQtdeDB EmbalagemDB EmbalagemRegiaoDB EstoqueDB EstoqueUnificadoDB EstoqueVisualDB
FiliaisDB HistoricoClienteDB InformacoesVersaoDB MarcasDB MetaProdDB ParametroDB
PlanoPagtoCobrancaDB PlanoPagtoDB PoliticaDescontoDB PracaDB PrecoManifestoDB PrecoOfertaDB
PrecoOfertaEmbalagemDB PrecosDB ProdFilialExcDB ProdutoManifestoDB ProdutosDB RankClienteDB
RankProdutoDB RelatorioCobrancaDB RelatorioCobrancaValorDB RelatorioDesempenhoDB
RelatorioRendimentoDB RelatorioVendaMofadosVencidosDB RelatorioVendedorDB SecoesDB TributacaoDB
UltimaNegociacaoDB UltimaNegociacaoItemDB"

mkdir -p "$W"
cd "$W"
mkdir -p C:/Android/cefas_txt C:/Android/cefas_android C:/Android/Logs C:/Android/Imagens

# (a)
BAT=C:/Android/cefas_txt/C:/Android/cefas_txt
mkdir -p "$BAT"
cat > "$BAT/runbat.sh" <<'EOF'
#!/bin/sh
# Runs the .bat of the same name in the working directory (C:/Android/cefas_txt) with /bin/sh.
exec /bin/sh "./$(basename "$0")"
EOF
chmod 755 "$BAT/runbat.sh"

for v in "${CODIGOS[@]}"; do
	ln -sfn runbat.sh "$BAT/$v.bat"
	# (b)
	ln -sfn "../../../C:\\Android\\cefas_android\\RCA$v" "C:/Android/cefas_txt/C:\\Android\\cefas_android\\RCA$v"
	# (c)
	ln -sfn "../../../C:\\Android\\cefas_android\\RCA$v" "C:/Android/cefas_android/RCA$v"
done

# (d)
for s in $SCRIPTS; do
	ln -sfn "$s.sql" "C:/Android/cefas_txt/$(printf '%s' "$s" | tr a-z A-Z).sql"
done
