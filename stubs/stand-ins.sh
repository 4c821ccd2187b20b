#!/usr/bin/env bash
# Starts, on this machine, what the app talks to: Debian's mosquitto broker on 127.0.0.1:1883 (when none is running),
# the gateway stand-in and the update-server stand-in; makes the run-time files that the JVM settings of the tests
# and of the start command name (target/stand-ins/hosts maps updates.example to 127.0.0.1; truststore.p12 holds the
# stand-in's self-signed certificate). The gateway's chip id and password are GATEWAY_CHIP_ID and GATEWAY_PASSWORD.
set -euo pipefail
cd "$(dirname "$0")/.."
dir=target/stand-ins
mkdir -p "$dir/www"
chip=${GATEWAY_CHIP_ID:-dorvalor-chip}
password=${GATEWAY_PASSWORD:-gateway-pass}

if ! mosquitto_pub -h 127.0.0.1 -t stand-ins/probe -m x 2>/dev/null; then
    mosquitto -d
    for _ in $(seq 50); do mosquitto_pub -h 127.0.0.1 -t stand-ins/probe -m x 2>/dev/null && break; sleep 0.1; done
fi

if [ ! -f "$dir/truststore.p12" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 7 -subj /CN=updates.example \
        -addext subjectAltName=DNS:updates.example -keyout "$dir/key.pem" -out "$dir/cert.pem" 2>/dev/null
    keytool -importcert -noprompt -alias updates.example -file "$dir/cert.pem" \
        -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass stand-ins >/dev/null
fi
printf '127.0.0.1 localhost\n127.0.0.1 updates.example\n' > "$dir/hosts"

pkill -f 'stubs/gateway.sh' 2>/dev/null || true
pkill -f 'stubs/update_server.py' 2>/dev/null || true
nohup bash stubs/gateway.sh "$chip" "$password" > "$dir/gateway.log" 2>&1 &
nohup python3 stubs/update_server.py "$dir/www" "$dir/cert.pem" "$dir/key.pem" 443 "${UPDATE_CHUNK_DELAY:-0.05}" \
    > "$dir/update-server.log" 2>&1 &
sleep 1
