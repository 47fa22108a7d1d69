#!/usr/bin/env python3
"""Stand-in for the outside servers that the scraper talks to, for a machine with no network.

It serves www.linkedin.com (sign-in, account settings, profile pages, voyager API), media.licdn.com
(profile pictures), city.ip138.com (the caller's address) and www.yumingco.com (domain check) from
the data files beside it. Two listeners:
  127.0.0.1:5001  an HTTP proxy: absolute URIs are served by their host, CONNECT host:443 is
                  answered 200 and TLS is then spoken on the same socket with the certificate
                  that stubs/start makes;
  127.0.0.1:80    plain HTTP, served by the Host header.
"""
import http.cookies, json, os, random, socketserver, ssl, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LINKEDIN = os.path.join(HERE, "linkedin")
PICTURES = "/mpr/mpr/shrinknp_100_100/"
SESSIONS = {}  # li_at cookie -> account


def read(*path):
    with open(os.path.join(*path), "rb") as f:
        return f.read()


def accounts():
    return json.loads(read(LINKEDIN, "accounts.json"))


def data_file(base, rest):
    """The file under base that rest names, or None when there is none or rest leaves base."""
    path = os.path.normpath(os.path.join(base, rest))
    return path if path.startswith(base + os.sep) and os.path.isfile(path) else None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_CONNECT(self):
        self.send_response(200, "Connection established")
        self.end_headers()
        self.connection = TLS.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = socketserver._SocketWriter(self.connection)
        self.close_connection = False  # the requests inside the tunnel follow

    def do_GET(self):
        self.serve()

    def do_POST(self):
        self.serve()

    def serve(self):
        url = urlsplit(self.path)
        self.host = (url.hostname or self.headers.get("Host", "").split(":")[0]).lower()
        self.query = parse_qs(url.query)
        self.cookies = http.cookies.SimpleCookie(self.headers.get("Cookie", ""))
        route = {"www.linkedin.com": self.linkedin, "media.licdn.com": self.media,
                 "city.ip138.com": self.ip138, "www.yumingco.com": self.yumingco}.get(self.host)
        if route is None:
            return self.html(404, "unknown host")
        route(url.path, url.query)

    def answer(self, code, body, ctype="text/html; charset=utf-8", headers=()):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(code)
        if self.host == "www.linkedin.com" and "JSESSIONID" not in self.cookies:
            self.send_header("Set-Cookie", 'JSESSIONID="ajax:%d"; Path=/' % random.randrange(10 ** 18))
        for name, value in headers:
            self.send_header(name, value)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def html(self, code, body):
        self.answer(code, "<html><body>%s</body></html>" % body)

    def redirect(self, location, headers=()):
        self.answer(302, "", headers=[("Location", location)] + list(headers))

    def account(self):
        li_at = self.cookies.get("li_at")
        return li_at and SESSIONS.get(li_at.value)

    # www.linkedin.com
    def linkedin(self, path, query):
        if path == "/uas/login":
            return self.login_page("")
        if path == "/uas/login-submit" and self.command == "POST":
            return self.login_submit()
        account = self.account()
        parts = path.strip("/").split("/")
        if path.startswith("/voyager/api/identity/profiles/") and len(parts) == 6:
            return self.voyager(account, parts[4], parts[5] + ("-" + self.query["q"][0] if "q" in self.query else ""))
        if account is None:
            return self.redirect("/uas/login")
        if path in ("/psettings/email", "/psettings/phone"):
            kind = path.rsplit("/", 1)[1]
            value = account.get(kind)
            listed = '<p class="%s">%s</p>' % ("email-address" if kind == "email" else "phone-number", value) if value else ""
            return self.html(200, listed)
        if len(parts) == 2 and parts[0] == "in":
            page = data_file(os.path.join(LINKEDIN, "in"), parts[1] + ".html")
            if page:
                return self.answer(200, read(page))
        self.html(404, "Page not found")

    def login_page(self, message):
        self.answer(200, read(LINKEDIN, "login.html").decode("utf-8").replace("{message}", message))

    def login_submit(self):
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
        key = form.get("session_key", [""])[0]
        password = form.get("session_password", [""])[0]
        for account in accounts():
            names = [account["email"], (account.get("phone") or "").replace(" ", "")]
            if key and key in names and password == account["password"]:
                li_at = "%032x" % random.getrandbits(128)
                SESSIONS[li_at] = account
                return self.redirect("/feed/", [("Set-Cookie", "li_at=%s; Path=/" % li_at)])
        self.login_page("The email or password you entered is wrong.")

    def voyager(self, account, profile_id, section):
        if account is None:
            return self.answer(401, '{"status":401}', "application/json")
        jsessionid = self.cookies.get("JSESSIONID")
        if jsessionid is None or self.headers.get("csrf-token") != jsessionid.value:
            return self.answer(403, '{"status":403}', "application/json")
        found = data_file(os.path.join(LINKEDIN, "voyager"), os.path.join(profile_id, section + ".json"))
        if found is None:
            return self.answer(404, '{"status":404}', "application/json")
        self.answer(200, read(found), "application/json")

    # media.licdn.com
    def media(self, path, query):
        found = path.startswith(PICTURES) and data_file(os.path.join(LINKEDIN, "media"), path[len(PICTURES):])
        if found:
            return self.answer(200, read(found), "image/png")
        self.html(404, "not found")

    # city.ip138.com
    def ip138(self, path, query):
        if path != "/ip2city.asp":
            return self.html(404, "not found")
        self.html(200, "<center>Your IP: [%s]</center>" % self.client_address[0])

    # www.yumingco.com
    def yumingco(self, path, query):
        if path.rstrip("/") != "/api":
            return self.html(404, "not found")
        if not self.query.get("domain"):
            return self.html(400, "domain is required")
        name = "%s.%s" % (self.query["domain"][0], self.query.get("suffix", ["com"])[0])
        registered = read(HERE, "yumingco", "registered.txt").decode("utf-8").split()
        state = "registered" if name in registered else "available"
        self.html(200, "%s %s" % (name, state))

    def log_message(self, format, *args):
        sys.stderr.write("%s %s\n" % (self.host if hasattr(self, "host") else "-", format % args))


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


if __name__ == "__main__":
    TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    TLS.load_cert_chain(os.path.join(HERE, ".tls", "cert.pem"), os.path.join(HERE, ".tls", "key.pem"))
    servers = [Server(("127.0.0.1", port), Handler) for port in (5001, 80)]
    for server in servers[1:]:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    servers[0].serve_forever()
