#!/usr/bin/env bash
# Stand-in for the home's gateway, the hardware controller (a device that is not rebuilt here): an MQTT
# client of the broker that answers the app the way the gateway does.
#   - `$<AuthPasswordData json>#` on AUTH_MASSAGE: `${"type":"AUTH_SUCCESS"}#` on <chip>/gateway/AUTH_MASSAGE when
#     the password equals its own, else `${"type":"PASSWORD_MISMATCH"}#`;
#   - a control frame `$C<type><room><hex><data>#` on COMMON_MASSAGE: its feedback `@C<type><room><hex><data>#` on
#     <chip>/gateway/COMMON_MASSAGE.
# Usage: gateway.sh CHIP_ID PASSWORD [BROKER_HOST]
set -u
chip=$1 password=$2 host=${3:-127.0.0.1}
mosquitto_sub -h "$host" -t "$chip/#" -v | while IFS= read -r line; do
    topic=${line%% *} message=${line#* }
    case $topic in "$chip"/gateway/*) continue ;; esac
    case ${topic##*/} in
    AUTH_MASSAGE)
        [[ $message == \$*\# ]] || continue
        given=$(python3 -c 'import json, sys; print(json.loads(sys.argv[1]).get("password", ""))' "${message:1:${#message}-2}") || continue
        if [ "$given" = "$password" ]; then type=AUTH_SUCCESS; else type=PASSWORD_MISMATCH; fi
        mosquitto_pub -h "$host" -t "$chip/gateway/AUTH_MASSAGE" -m "\${\"type\":\"$type\"}#"
        ;;
    COMMON_MASSAGE)
        [[ $message == \$C*\# ]] && mosquitto_pub -h "$host" -t "$chip/gateway/COMMON_MASSAGE" -m "@${message:1}"
        ;;
    esac
done
