#!/usr/bin/env bash
# Builds the MIDlet suite and starts it in MicroEmulator's window. The text-to-speech stand-in
# server runs beside it as the emulator JVM's HTTP proxy, so the MIDlet's requests for
# tts-api.com reach it; TTS_PORT sets its port. The server ends when the emulator closes.
set -euo pipefail
cd "$(dirname "$0")"
port=${TTS_PORT:-8642}
mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt \
    -Dmdep.includeScope=runtime
java -cp target/classes tts_api.TtsApiServer "$port" &
server=$!
trap 'kill $server' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -cp "$(cat target/classpath.txt)" \
    org.microemu.app.Main target/text-to-speech.jar
