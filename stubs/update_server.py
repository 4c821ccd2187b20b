# Stand-in for the app-update server (updates.example, not reachable from here): serves the files under ROOT over
# HTTPS on 127.0.0.1, by their path; a missing file is a 404. Runs point updates.example at this machine and trust
# CERT through JVM settings (stubs/stand-ins.sh). CHUNK_DELAY (seconds) paces each 16 KiB that it sends.
# Usage: update_server.py ROOT CERT KEY [PORT] [CHUNK_DELAY]
import http.server
import os
import ssl
import sys
import time

root, cert, key = sys.argv[1:4]
port = int(sys.argv[4]) if len(sys.argv) > 4 else 443
delay = float(sys.argv[5]) if len(sys.argv) > 5 else 0.0


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=root, **kwargs)

    def copyfile(self, source, outputfile):
        while chunk := source.read(16384):
            outputfile.write(chunk)
            time.sleep(delay)


server = http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(cert, key)
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
