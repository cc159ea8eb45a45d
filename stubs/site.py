#!/usr/bin/env python3
"""Stand-in for the app's site, which can't be reached here (standard library only).

python3 stubs/site.py PORT [DATA.json] serves on 127.0.0.1:PORT, from one JSON file of sections
(stubs/site.json by default):
  GET  /api/<section>       that section's array
  GET  /api/<section>/<id>  the record whose "id" is <id>, 404 when none
  GET  /img/<file>          an image file of stubs/img
  POST /api/idea_store      form fields title, category, description, email: ["400", ...] when one
                            is blank or missing, else keeps and prints the idea, ["200", ...]
"SITE/" in the data stands for this server's own address.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "site.json")) as f:
    DATA = json.load(f)
IDEAS = []


class Site(BaseHTTPRequestHandler):

    def send(self, code, body, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer(self, code, value):
        base = "http://%s/" % self.headers.get("Host")
        self.send(code, json.dumps(value).replace("SITE/", base).encode())

    def do_GET(self):
        parts = self.path.strip("/").split("/")
        image = os.path.join(HERE, "img", os.path.basename(self.path))
        if parts[0] == "img" and os.path.isfile(image):
            with open(image, "rb") as f:
                return self.send(200, f.read(), "image/png")
        if parts[0] == "api" and len(parts) in (2, 3) and parts[1] in DATA:
            if len(parts) == 2:
                return self.answer(200, DATA[parts[1]])
            for record in DATA[parts[1]]:
                if str(record.get("id")) == parts[2]:
                    return self.answer(200, record)
        self.answer(404, ["404", "Not found"])

    def do_POST(self):
        if self.path.strip("/") != "api/idea_store":
            return self.answer(404, ["404", "Not found"])
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        idea = {k: form.get(k, [""])[0].strip() for k in ("title", "category", "description", "email")}
        if not all(idea.values()):
            return self.answer(200, ["400", "Blank field not allowed"])
        IDEAS.append(idea)
        print("idea %d: %s" % (len(IDEAS), json.dumps(idea)), flush=True)
        self.answer(200, ["200", "Your idea is submitted"])


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Site).serve_forever()
