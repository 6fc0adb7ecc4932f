#!/usr/bin/env python3
"""Stand-in for the sign-in and licence server (the app's get_user_details.php addresses).

Run: python3 stubs/server/refusing_server.py PORT, then start the JVM with
-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. It takes the proxy's place, so it gets requests
with absolute addresses, and it answers every one, GET or POST, with the same refusal: success 3
(licence over) and a Turkish message. It holds no account and never answers success.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

REFUSAL = json.dumps({
    "success": 3,
    "message": "Giriş reddedildi: lisans süreniz dolmuş veya kullanıcı bilgileri hatalı.",
}).encode("ascii")  # non-ASCII letters go as \u escapes, so any reader charset decodes them


class Refuse(BaseHTTPRequestHandler):
    def answer(self, body=True):
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            self.rfile.read(length)
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(REFUSAL)))
        self.end_headers()
        if body:
            self.wfile.write(REFUSAL)

    do_GET = do_POST = do_PUT = answer

    def do_HEAD(self):
        self.answer(body=False)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(("127.0.0.1", port), Refuse).serve_forever()
