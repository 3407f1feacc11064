"""Replaces the app's own server: the host behind main.url (logon.php, bbs.php, app.php ...), its pay
pages (main.url with "api" replaced by "pay"), its customer-service base and its image host.

This file is the core: HTTP, routing, parameters, state and helpers. The operations live in the
ops_*.py modules beside it, each registering its handlers with @route.
Start: python3 server.py [--port 8090] [--host 127.0.0.1] [--hosts]  (or env LANLAZO_PORT / LANLAZO_HOST).
"""
import base64
import email.parser
import email.policy
import importlib
import json
import os
import ssl
import struct
import subprocess
import sys
import threading
import time
import traceback
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

# Run as a script, this module is __main__; the ops modules import it as "server", and must get
# this same module, not a second copy with an empty registry.
sys.modules["server"] = sys.modules[__name__]
sys.dont_write_bytecode = True

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.environ.get("LANLAZO_DATA") or os.path.join(HERE, "data")
STATE_FILE = os.path.join(DATA, "state.json")

# Every handler runs under this lock, so handlers may read and change state freely.
lock = threading.RLock()
state = {}
routes = {}
# --hosts: third-party host names that the modules answer (ops_store adds them). A request whose
# Host header is one of them is routed as "<host>/<path>" when such a route exists.
hosts = set()


def route(name, act=None, mod=None):
    """Registers a handler for the path's last part (or "pay/index.php", "img/*" ...) and,
    for bbs.php, its act and mod parameters."""
    def add(fn):
        routes[(name, act, mod)] = fn
        return fn
    return add


class Request:
    def __init__(self, handler, name, params, files):
        self.method = handler.command
        self.path = handler.path
        self.headers = handler.headers
        self.name = name
        self.params = params
        self.files = files
        host = handler.headers.get("Host") or "%s:%d" % handler.server.server_address[:2]
        self.base = ("https://" if isinstance(handler.connection, ssl.SSLSocket) else "http://") + host

    def get(self, key, default=""):
        return self.params.get(key, default)

    def url(self, path):
        """A path served by this program ("/img/x.png") as an absolute URL; other text as it is."""
        path = path or ""
        return self.base + path if path.startswith("/") else path


def b64(obj):
    """Standard Base64 of the UTF-8 JSON text, for the endpoints the client Base64-decodes."""
    return base64.b64encode(dumps(obj).encode("utf-8")).decode("ascii")


def dumps(obj):
    return json.dumps(obj, ensure_ascii=False)


def auth(req):
    """The signed-in user for the request's email and token, or None."""
    user = state["users"].get(req.get("email"))
    token = req.get("token")
    if user and token and user.get("token") == token:
        return user
    return None


def save():
    os.makedirs(DATA, exist_ok=True)
    tmp = STATE_FILE + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(state, f, ensure_ascii=False)
    os.replace(tmp, STATE_FILE)


def log(line):
    print(line, flush=True)


def now():
    return int(time.time())


def date_text(ts, fmt="%Y-%m-%d"):
    return time.strftime(fmt, time.localtime(ts))


def next_id(rows, key):
    return max([int(r[key]) for r in rows] or [0]) + 1


def paged(rows, req, size=10):
    """The slice of rows for the request's 1-based "page" parameter."""
    try:
        page = max(1, int(req.get("page", "1")))
    except ValueError:
        page = 1
    return rows[(page - 1) * size:page * size]


def png(rgb, width=64, height=64):
    """A solid-colour PNG image."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    row = b"\0" + bytes(rgb) * width
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height))
            + chunk(b"IEND", b""))


@route("img/*")
def image(req):
    """/img/RRGGBB.png: a placeholder picture of that colour (avatars, icons, banners)."""
    colour = req.name[len("img/"):].split(".")[0]
    try:
        rgb = bytes.fromhex(colour)
    except ValueError:
        rgb = b""
    if len(rgb) != 3:
        rgb = b"\x99\x99\x99"
    return png(rgb), "image/png"


def read_params(handler):
    split = urllib.parse.urlsplit(handler.path)
    params = dict(urllib.parse.parse_qsl(split.query, keep_blank_values=True))
    files = {}
    length = int(handler.headers.get("Content-Length") or 0)
    body = handler.rfile.read(length) if length else b""
    ctype = handler.headers.get("Content-Type", "")
    if ctype.startswith("multipart/form-data"):
        message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n" + body)
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            if part.get_filename() is not None:
                files[name] = (part.get_filename(), data)
            else:
                params[name] = data.decode(part.get_content_charset() or "utf-8", "replace")
    elif body:
        params.update(urllib.parse.parse_qsl(body.decode("utf-8", "replace"), keep_blank_values=True))
    name = urllib.parse.unquote(split.path).lstrip("/")
    named = (handler.headers.get("Host") or "").split(":")[0].lower() + "/" + name
    if named.split("/")[0] in hosts and find(named, params):  # --hosts
        return named, params, files
    if name.startswith("api/") or name == "api":
        name = name[4:]
    return name, params, files


def find(name, params):
    act, mod = params.get("act"), params.get("mod")
    for key in ((name, act, mod), (name, act, None), (name, None, None),
                (name.rsplit("/", 1)[0] + "/*", None, None)):
        if key in routes:
            return routes[key]
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        try:
            name, params, files = read_params(self)
            fn = find(name, params)
            if fn is None:
                return self.reply(404, "no such operation: %s %s" % (name, params.get("mod", "")))
            with lock:
                result = fn(Request(self, name, params, files))
        except Exception:
            traceback.print_exc()
            return self.reply(500, "server error")
        self.reply(200, result)

    do_POST = do_GET

    def reply(self, status, result):
        ctype = None
        if isinstance(result, tuple):
            result, ctype = result
        if isinstance(result, (dict, list)):
            result, ctype = dumps(result), ctype or "application/json; charset=utf-8"
        if isinstance(result, str):
            if ctype is None:
                ctype = "text/html" if result.lstrip().startswith("<") else "text/plain"
                ctype += "; charset=utf-8"
            result = result.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype or "application/octet-stream")
        self.send_header("Content-Length", str(len(result)))
        self.end_headers()
        self.wfile.write(result)


def load_state():
    with open(os.path.join(HERE, "seed.json"), encoding="utf-8") as f:
        state.update(json.load(f))
    if os.path.exists(STATE_FILE):
        with open(STATE_FILE, encoding="utf-8") as f:
            state.update(json.load(f))


def load_modules():
    import ops_account  # noqa: F401  accounts, profile, home content
    for name in ("ops_forum", "ops_user", "ops_store"):
        try:
            importlib.import_module(name)
        except ModuleNotFoundError as e:
            if e.name != name:
                raise


# --hosts (for the host names in the code): also listens on 80 (http) and 443 (https). The
# certificate for every name in hosts is made here with openssl; keytool puts it in a JDK trust
# store. The app's JVM then takes -Djavax.net.ssl.trustStore=<data>/hosts-trust.p12
# -Djavax.net.ssl.trustStorePassword=changeit -Djdk.net.hosts.file=<data>/hosts.
def serve_hosts(address):
    names = sorted(hosts)
    crt, key, trust = (os.path.join(DATA, f) for f in ("hosts.crt", "hosts.key", "hosts-trust.p12"))
    listed = os.path.join(DATA, "hosts.names")
    os.makedirs(DATA, exist_ok=True)
    same = os.path.exists(trust) and os.path.exists(listed) and open(listed).read() == " ".join(names)
    if not same:
        for f in (crt, key, trust):
            if os.path.exists(f):
                os.remove(f)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                        "-keyout", key, "-out", crt, "-subj", "/CN=lanlazo stand-in",
                        "-addext", "subjectAltName=" + ",".join("DNS:" + n for n in names)],
                       check=True, capture_output=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "lanlazo", "-file", crt,
                        "-keystore", trust, "-storetype", "PKCS12", "-storepass", "changeit"],
                       check=True, capture_output=True)
        with open(listed, "w") as f:
            f.write(" ".join(names))
    with open(os.path.join(DATA, "hosts"), "w") as f:
        f.write("".join("127.0.0.1 %s\n" % n for n in ["localhost"] + names))
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(crt, key)
    for port, tls in ((80, False), (443, True)):
        httpd = ThreadingHTTPServer((address, port), Handler)
        httpd.daemon_threads = True
        if tls:
            httpd.socket = context.wrap_socket(httpd.socket, server_side=True)
        threading.Thread(target=httpd.serve_forever, daemon=True).start()
        log("listening on %s:%d for %s" % (address, port, ", ".join(names)))


def main(args):
    port = int(os.environ.get("LANLAZO_PORT") or 8090)
    host = os.environ.get("LANLAZO_HOST") or "127.0.0.1"
    with_hosts = "--hosts" in args
    args = [a for a in args if a != "--hosts"]
    for flag, value in zip(args[::2], args[1::2]):
        if flag == "--port":
            port = int(value)
        elif flag == "--host":
            host = value
    load_state()
    load_modules()
    if with_hosts:
        serve_hosts(host)
    httpd = ThreadingHTTPServer((host, port), Handler)
    httpd.daemon_threads = True
    log("listening on %s:%d" % (host, port))
    httpd.serve_forever()


if __name__ == "__main__":
    main(sys.argv[1:])
