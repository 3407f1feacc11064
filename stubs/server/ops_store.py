"""Replaces the app server's app store and the services beside it: app.php, app_tali.php,
app_score.php, down.php, app_colle.php, app_colle_list.php, ad.php, feedback.php, other_down.php,
other_search.php, lanzoulist.php, getLanzouUrl.php, add_lanzou.php; feedup.php (main.tpurl =
/tp/); the pay address (/pay/, a billing stand-in that never takes a payment); the customer-service
chat (/kf/user.php); the image host (main.图床链接 = /tc/) and the image check (main.鉴黄api = /jh/);
the downloads (/dl/*); and the third-party services that the code calls by fixed host names
(server.py --hosts): openapi.dataoke.com, company.1foo.com, www.lanzoux.com, wwkp.lanzoum.com,
search.huluxia.com, tools.huluxia.com, q1.qlogo.cn, image.woozooo.com, assets.woozooo.com.

State beside the seed's shape (README): apps may carry top, type, score_state, qq; users get
app_colles [appid] and free_downs {date, num}; lists ads, collected (cate jd/cj for this server's
collected feed, adverts/recommend for company.1foo.com), lanzou {folders, files}, shared_links,
feedback, kf (chat messages), kf_replies, goods (dataoke), huluxia; settings pay, imagehost,
dataoke. App ratings are the forum module's comments with appid, review and score (addReview).
"""
import base64
import hashlib
import html
import io
import json
import mimetypes
import os
import re
import time
import zipfile

import server
from ops_account import NOT_SIGNED_IN, is_vip, level, page
from ops_forum import find, flag, num
from server import auth, b64, date_text, next_id, now, paged, png, route, save, state

CATEGORIES = {1: "VIP专属", 2: "实用软件", 3: "电脑软件", 4: "影视音乐", 5: "漫画小说", 6: "其他软件"}
COLLE_LIMIT = 10  # favourite apps of a user without VIP ("无限收藏" is a VIP right)
FREE_DOWNS = 3  # daily downloads of collected resources without VIP (the client shows "num/3")
KF_KEEP = 3 * 86400  # the chat keeps messages three days, as the client tells its users
IMAGES = os.path.join(server.DATA, "images")
PICTURE_KINDS = {b"\xff\xd8\xff": "jpg", b"\x89PNG": "png", b"GIF8": "gif", b"RIFF": "webp", b"BM": "bmp"}


def guest(req):
    return req.get("email") in ("", "null")


def today():
    return date_text(now())


# ---------------------------------------------------------------- files served by this program

def package(name, size):
    """A stand-in installation package: a zip naming the file, as large as its listing says (the
    app compares the downloaded size with the listed one)."""
    m = re.match(r"\s*([\d.]+)\s*([KM]?)", size.upper())
    length = int(float(m.group(1)) * {"K": 1024, "M": 1024 * 1024, "": 1}[m.group(2)]) if m else 0
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_STORED) as z:
        z.writestr("README.txt", "Stand-in package for %s, made by stubs/server.\n" % name)
        z.writestr("assets/padding.bin", bytes(max(0, length - 300)))
    return buf.getvalue()


def downloads():
    """Every file handed out: its path -> (name, listed size)."""
    files = {a["link"]: (a["name"], a["size"]) for a in state["apps"]}
    files.update({"/dl/c%s.apk" % c["app_id"]: (c["app_name"], c["size"]) for c in state["collected"]})
    files.update({"/dl/lz-%s.apk" % f["id"]: (f["name_all"], f["size"]) for f in state["lanzou"]["files"]})
    files.update({"/dl/hlx%s.apk" % h["appid"]: (h["apptitle"], h["appsize"] + "M") for h in state["huluxia"]})
    return files


@route("dl/*")
def download_file(req):
    hit = downloads().get("/" + req.name)
    if hit is None:
        return page("文件不存在", "")
    return package(*hit), "application/vnd.android.package-archive"


def picture_kind(data):
    return next((kind for magic, kind in PICTURE_KINDS.items() if data.startswith(magic)), None)


def store_picture(data):
    """Keeps an uploaded picture; its path on this program, or None when it is no picture."""
    kind = picture_kind(data)
    if kind is None:
        return None
    name = hashlib.md5(data).hexdigest() + "." + kind
    os.makedirs(IMAGES, exist_ok=True)
    with open(os.path.join(IMAGES, name), "wb") as f:
        f.write(data)
    return "/tc/i/" + name


@route("tc/i/*")
def stored_picture(req):
    path = os.path.join(IMAGES, os.path.basename(req.name))
    if not os.path.isfile(path):
        return page("图片不存在", "")
    with open(path, "rb") as f:
        return f.read(), mimetypes.guess_type(path)[0] or "application/octet-stream"


def uploaded(req):
    return next(iter(req.files.values()), None)


# ---------------------------------------------------------------- the app store

def app_of(appid):
    return find(state["apps"], "appid", appid)


def ordered(apps):
    """Pinned apps first, then the newest."""
    return sorted(apps, key=lambda a: (not a.get("top"), -a["time"]))


def app_row(req, a):
    # date "<arrow>[<top>]": the arrow marks an app updated in the last three days, top a pinned one
    return {"appid": a["appid"], "name": a["name"], "content": a["content"], "size": a["size"],
            "wes": a["wes"], "img": req.url(a["img"]), "mem": a["mem"],
            "date": "%s[%s]" % (flag(now() - a["time"] < 3 * 86400), flag(a.get("top"))),
            "status": CATEGORIES.get(a["page"], ""), "time": a["time"]}


def comments_of(a):
    return [c for c in state["comments"] if c.get("appid") == a["appid"] and not c.get("parent")]


def reviews_of(a):
    return [c for c in comments_of(a) if c.get("review") and c.get("score")]


def average(reviews):
    return "%.1f" % (sum(r["score"] for r in reviews) / len(reviews)) if reviews else "0.0"


def viewer(req):
    """(user or None, failure reply): a sent email and token must be valid; none sent is a guest."""
    if guest(req):
        return None, None
    user = auth(req)
    return user, None if user else b64({"code": "false", "msg": NOT_SIGNED_IN})


@route("app.php")
def app_list(req):
    kind, apps = req.get("type"), state["apps"]
    if kind == "666":
        midnight = time.mktime(time.strptime(today(), "%Y-%m-%d"))
        latest = sorted(apps, key=lambda a: -a["time"])[:10]
        return b64({"code": "true", "app_num": str(sum(1 for a in apps if a["time"] >= midnight)),
                    "cj_num": str(sum(1 for c in state["collected"] if c["time"].startswith(today()))),
                    "list": [{"name": a["name"], "img": req.url(a["img"]), "appid": a["appid"], "time": a["time"],
                              "size": a["size"]} for a in latest][::-1]})
    if kind == "search":
        word = req.get("content").strip().lower()
        rows = [a for a in apps if word and (word in a["name"].lower() or word in a["content"].lower())]
    elif kind == "1":
        rows = [a for a in apps if a["mem"] == "true"]
    else:
        rows = [a for a in apps if kind == "0" or str(a["page"]) == kind]
    return b64({"list": [app_row(req, a) for a in paged(ordered(rows), req)][::-1]})


@route("app_tali.php")
def app_detail(req):
    me, bad = viewer(req)
    if bad:
        return bad
    a = app_of(req.get("appid"))
    if a is None:
        return b64({"code": "false", "msg": "应用不存在或已下架"})
    a["wes"] = str(num(a["wes"]) + 1)
    save()
    reviews, ads = reviews_of(a), state["ads"]
    ad = ads[a["appid"] % len(ads)] if ads else None
    similar = [b for b in ordered(state["apps"]) if b["page"] == a["page"] and b is not a][:6]
    return b64({"code": "true", "msg": "", "name": a["name"], "icon": req.url(a["img"]),
                "img": req.url(a.get("shot", a["img"])), "content": a["content"], "size": a["size"],
                "wes": a["wes"], "time": date_text(a["time"]), "score": average(reviews),
                "comments": len(comments_of(a)), "page": a["page"], "type": a.get("type", "0"), "mem": a["mem"],
                "colle": flag(me and a["appid"] in me.get("app_colles", [])),
                "score_state": a.get("score_state", "0"),
                "user_score_state": bool(me and any(r["email"] == me["email"] for r in reviews)),
                "qq": a.get("qq", ""), "ad": dict(ad, image=req.url(ad["image"])) if ad else {"_id": None},
                "list": [app_row(req, b) for b in similar][::-1]})


@route("app_score.php")
def app_score(req):
    me, bad = viewer(req)
    if bad:
        return bad
    a = app_of(req.get("appid"))
    if a is None:
        return b64({"code": "false", "msg": "应用不存在或已下架"})
    reviews = reviews_of(a)
    stars = [min(5, max(1, int(r["score"] + 0.5))) for r in reviews]
    counts = {key: stars.count(n) for n, key in enumerate(("one", "two", "three", "four", "five"), 1)}
    return b64(dict(counts, code="true", msg="", score=average(reviews), all=len(stars), name=a["name"],
                    score_state=a.get("score_state", "0"),
                    user_score_state=bool(me and any(r["email"] == me["email"] for r in reviews))))


@route("down.php")
def download_link(req):
    a = app_of(req.get("appid"))
    if a is None:
        return {"code": "false", "msg": "应用不存在或已下架"}
    if a["mem"] == "true":
        me = auth(req)
        if me is None:
            return {"code": "error", "msg": "该应用为会员专属，请先登录"}
        if not is_vip(me):
            return {"code": "error", "msg": "该应用为会员专属，开通会员后可下载"}
    return {"code": "true", "msg": "", "link": req.url(a["link"])}


@route("app_colle.php")
def favourite(req):
    me, a = auth(req), app_of(req.get("appid"))
    if me is None:
        return {"msg": "请先登录"}
    if a is None:
        return {"msg": "应用不存在或已下架"}
    colles = me.setdefault("app_colles", [])
    if a["appid"] in colles:
        colles.remove(a["appid"])
        save()
        return {"msg": "取消收藏成功"}
    if not is_vip(me) and len(colles) >= COLLE_LIMIT:
        return {"msg": "普通用户最多收藏%d个应用，开通会员可无限收藏" % COLLE_LIMIT}
    colles.append(a["appid"])
    save()
    return {"msg": "收藏成功"}


@route("app_colle_list.php")
def favourites(req):
    user = state["users"].get(req.get("email"), {})
    apps = [a for a in map(app_of, reversed(user.get("app_colles", []))) if a]
    return {"list": [app_row(req, a) for a in paged(apps, req)][::-1]}


@route("ad.php")
def ad_click(req):
    ad = next((d for d in state["ads"] if str(d["_id"]) == req.get("id")), None)
    if ad is None:
        return {"code": "false", "msg": "广告已下线"}
    ad["clicks"] = ad.get("clicks", 0) + 1
    save()
    return {"code": "true", "msg": ""}


@route("feedback.php")
def feedback(req):
    me = auth(req)
    if me is None:
        return {"code": "false", "msg": "请先登录"}
    content, name = req.get("content").strip(), req.get("app_name").strip()
    pictures = [p for p in req.get("img").split("|") if p.strip()]
    if len(content) < 5 or not pictures:
        return {"code": "false", "msg": "请填写至少5个字的说明并上传截图"}
    if any(f["email"] == me["email"] and f["app_name"] == name and date_text(f["time"]) == today()
           for f in state["feedback"]):
        return {"code": "false", "msg": "今天已经反馈过该应用了，我们会尽快处理"}
    state["feedback"].append({"id": next_id(state["feedback"], "id"), "email": me["email"], "app_name": name,
                              "content": content, "img": pictures, "time": now()})
    save()
    return {"code": "true", "msg": "反馈成功，感谢您的反馈"}


@route("tp/feedup.php")
def feedback_picture(req):
    file = uploaded(req)
    path = file and store_picture(file[1])
    if not path:
        return {"code": 0, "msg": "请上传图片文件"}
    return {"code": 1, "msg": "上传成功", "link": req.url(path)}


# ---------------------------------------------------------------- collected resources, shared links

def newest(rows):
    return sorted(rows, key=lambda c: c["time"], reverse=True)


def collected_row(req, c):
    return {"app_id": c["app_id"], "app_name": c["app_name"], "size": c["size"],
            "app_icon": req.url(c["app_icon"]), "time": c["time"]}


def lanzou_id(ref):
    """A lanzou file id as the lists give it: bare, or in Base64 (with a line break)."""
    try:
        decoded = base64.b64decode(ref.replace(" ", "+")).decode("utf-8")
    except ValueError:
        decoded = ""
    files = {f["id"]: f for f in state["lanzou"]["files"]}
    return (ref if ref in files else decoded), files.get(ref) or files.get(decoded)


def free_left(user):
    used = user.get("free_downs", {})
    return FREE_DOWNS - (used.get("num", 0) if used.get("date") == today() else 0)


@route("other_down.php")
def other_down(req):
    me, kind = auth(req), req.get("type")
    if kind == "get":
        return {"vip": "true"} if me and is_vip(me) else {"vip": "false", "num": free_left(me) if me else 0}
    if me is None:
        return {"code": "false", "msg": "请先登录", "data": ""}
    ref = req.get("url").strip()
    c = next((c for c in state["collected"] if c["app_id"] == ref), None)
    fid, f = lanzou_id(ref)
    if c is None and f is None:
        fallback = ref if ref.startswith("http") else "https://www.lanzoux.com/" + (fid or ref)
        return {"code": "false", "msg": "解析失败，请使用浏览器下载", "data": fallback}
    link, name = ("/dl/c%s.apk" % c["app_id"], c["app_name"]) if c else ("/dl/lz-%s.apk" % f["id"], f["name_all"])
    msg = "解析成功"
    if kind == "workDown" and not is_vip(me):
        if me.get("coin", 0) < 1:
            return {"code": "false", "msg": "软豆不足，此专区下载1次消耗1软豆", "data": ""}
        me["coin"] -= 1
        me.setdefault("coin_log", []).append({"time": now(), "text": "下载 " + name, "amount": -1})
        msg = "解析成功，已消耗1软豆"
    elif kind == "down" and not is_vip(me):
        if free_left(me) <= 0:
            return {"code": "false", "msg": "今日免费下载次数已用完，开通会员可无限下载", "data": ""}
        me["free_downs"] = {"date": today(), "num": FREE_DOWNS - free_left(me) + 1}
    elif kind not in ("workDown", "down"):
        return {"code": "false", "msg": "未知操作", "data": ""}
    save()
    return {"code": "true", "msg": msg, "data": req.url(link)}


@route("other_search.php")
def other_search(req):
    word = req.get("word").strip().lower()
    rows = [c for c in newest(state["collected"])
            if c["cate"] in ("jd", "cj") and word and word in c["app_name"].lower()]
    return b64({"result": [{"title": re.sub(r"\.apk$", "", c["app_name"]), "size": c["size"],
                            "icon_url": req.url(c["app_icon"]), "create_time": c["time"], "url": c["app_id"],
                            "z_type": c["cate"]} for c in paged(rows, req)][::-1]})


@route("lanzoulist.php")
def collected_feed(req):
    rows = [c for c in newest(state["collected"]) if c["cate"] == req.get("type")]
    return b64({"data": [collected_row(req, c) for c in paged(rows, req)]})


@route("getLanzouUrl.php")
def shared_links(req):
    rows = sorted(state["shared_links"], key=lambda s: -s["time"])
    return b64({"list": [{"title": s["title"], "url": s["url"], "time": date_text(s["time"])}
                         for s in paged(rows, req)][::-1]})


@route("add_lanzou.php")
def share_link(req):
    me = auth(req)
    if me is None:
        return {"code": "false", "msg": "请先登录"}
    title, url = req.get("title").strip(), req.get("url").strip()
    if len(title) < 2 or len(url) < 10 or not url.startswith(("http://", "https://")):
        return {"code": "false", "msg": "请填写标题和正确的分享链接"}
    if any(s["url"] == url for s in state["shared_links"]):
        return {"code": "false", "msg": "该链接已经有人分享过了"}
    state["shared_links"].append({"id": next_id(state["shared_links"], "id"), "email": me["email"],
                                  "title": title, "url": url, "time": now()})
    save()
    return {"code": "true", "msg": "分享成功，感谢您的分享"}


# ---------------------------------------------------------------- pay address: a billing stand-in

PAY_METHODS = {"alipay": ("zfb", "支付宝"), "wxpay": ("wx", "微信支付"), "qqpay": ("qq", "QQ钱包")}


@route("pay/index.php")
def pay_api(req):
    if req.get("type") == "get":
        return {key: plan["price"] for key, plan in state["pay"]["plans"].items()}
    if req.get("type") == "get_pay_state":
        return state["pay"]["methods"]
    return pay_page(req)


@route("pay/*")
def pay_page(req):
    """The pay page: shows the order, which stays unpaid. No payment channel is behind this
    program, and nothing here ever marks a purchase paid or grants VIP."""
    user, plan = auth(req), state["pay"]["plans"].get(req.get("value"))
    method = PAY_METHODS.get(req.get("type"))
    if user is None:
        return page("请先登录", "<p>登录已失效，请在客户端重新登录后再开通会员。</p>")
    if plan is None or method is None or not state["pay"]["methods"].get(method[0]):
        return page("订单无效", "<p>套餐或支付方式不可用。</p>")
    rows = (("账号", user["email"]), ("套餐", plan["name"]), ("金额", "￥" + plan["price"]),
            ("支付方式", method[1]), ("订单状态", "未支付"))
    return page("开通会员", "".join("<p>%s：%s</p>" % (k, html.escape(v)) for k, v in rows)
                + "<p>支付通道未接入，订单不会变为已支付，会员不会开通。</p>")


# ---------------------------------------------------------------- customer-service chat

def chat_data(req):
    """The Base64 JSON of the data parameter (Base64.DEFAULT: line breaks are skipped)."""
    try:
        return json.loads(base64.b64decode(req.get("data").replace(" ", "+")).decode("utf-8"))
    except ValueError:
        return {}


def chat_row(m):
    return {"_id": m["_id"], "auth": m["auth"], "content": m["content"], "type": m["type"],
            "time": date_text(m["time"], "%m-%d %H:%M"), "state": m["state"]}


@route("kf/user.php")
def chat(req):
    """Messages of users (auth "0") and staff (auth "1"; this program has no staff desk, so none are
    written here). Sending "转人工" asks for a human; zt stays "true" while such a message is kept."""
    kind, data = req.get("type"), chat_data(req)
    state["kf"][:] = [m for m in state["kf"] if now() - m["time"] < KF_KEEP]
    if kind == "getReplyList":
        return {"code": True, "list": [dict(r, img=req.url(r["img"])) for r in state["kf_replies"]][::-1]}
    user = state["users"].get(str(data.get("email", "")))
    if user is None:
        return {"code": False, "msg": "请先登录", "zt": "false", "list": []}
    mine = [m for m in state["kf"] if m["email"] == user["email"]]
    if kind == "send":
        content = str(data.get("content", "")).strip()
        if not content:
            return {"code": False, "msg": "消息不能为空"}
        if not is_vip(user) and level(user)[2] // 100 <= 4:
            return {"code": False, "msg": "会员或4级以上用户才可联系在线客服"}
        m = {"_id": next_id(state["kf"], "_id"), "email": user["email"], "auth": "0", "content": content,
             "type": "1" if str(data.get("msgType")) == "1" else "0", "time": now(), "state": "未读"}
        state["kf"].append(m)
        save()
        return {"code": True, "msg": "发送成功", "id": m["_id"]}
    if kind == "getState":
        m = next((m for m in mine if str(m["_id"]) == str(data.get("id"))), None)
        return {"code": True, "state": m["state"]} if m else {"code": False, "msg": "消息不存在"}
    if kind not in ("get", "getNew"):
        return {"code": False, "msg": "未知操作"}
    rows = mine if kind == "get" else [m for m in mine if m["auth"] == "1" and not m.get("seen")]
    for m in rows:
        m["seen"] = m["auth"] == "1" or m.get("seen", False)
    save()
    human = any(m["auth"] == "0" and "转人工" in m["content"] for m in mine)
    return {"code": True, "zt": flag(human), "list": [chat_row(m) for m in reversed(rows)]}


# ---------------------------------------------------------------- image host and image check

@route("tc/api/v1/upload/")
@route("tc/api/v1/upload")
def image_upload(req):
    conf = state["imagehost"]
    if req.headers.get("Authorization", "") != "Bearer " + conf["token"]:
        return {"status": False, "message": "Unauthenticated.", "data": {}}
    if num(req.get("strategy_id")) not in conf["strategies"] or num(req.get("album_id")) not in conf["albums"]:
        return {"status": False, "message": "储存策略或相册不存在", "data": {}}
    file = uploaded(req)
    path = file and store_picture(file[1])
    if not path:
        return {"status": False, "message": "请选择要上传的图片", "data": {}}
    name = os.path.basename(path)
    return {"status": True, "message": "上传成功",
            "data": {"key": name.split(".")[0], "name": name, "origin_name": file[0], "size": len(file[1]) / 1024,
                     "extension": name.split(".")[1], "links": {"url": req.url(path), "thumbnail_url": req.url(path)}}}


@route("jh/")
@route("jh")
def image_check(req):
    """Stands in for the picture classifier behind main.鉴黄api. No package here can classify
    pictures, so every picture gets the scores of a harmless one; a file that is no picture gets an
    error (which the app treats as a refusal)."""
    file = uploaded(req)
    if file is None or picture_kind(file[1]) is None:
        return {"error": "not an image"}
    return {"drawings": 0.05, "hentai": 0.01, "neutral": 0.92, "porn": 0.01, "sexy": 0.01}


# ---------------------------------------------------------------- third-party hosts (--hosts)

DATAOKE = "openapi.dataoke.com"
GOODS_LISTS = {"api/goods/explosive-goods-list": "explosive", "api/goods/nine/op-goods-list": "nine",
               "api/goods/exclusive-goods-list": "exclusive",
               "api/goods/singlePage/list-height-commission": "commission",
               "api/goods/get-history-low-price-list": "lowest"}
LANZOU = ("www.lanzoux.com", "wwkp.lanzoum.com")
LANZOU_KEY = "lanlazo-lanzou-stand-in"  # signs the t/k pair that a folder page hands to filemoreajax.php
server.hosts.update([DATAOKE, "company.1foo.com", "search.huluxia.com", "tools.huluxia.com", "q1.qlogo.cn",
                     "image.woozooo.com", "assets.woozooo.com", *LANZOU])


def dataoke_signed(req):
    conf = state["dataoke"]
    text = "appKey=%s&timer=%s&nonce=%s&key=%s" % (conf["appKey"], req.get("timer"), req.get("nonce"),
                                                   conf["appSecret"])
    return req.get("appKey") == conf["appKey"] and req.get("signRan") == hashlib.md5(text.encode()).hexdigest().upper()


def dataoke(data):
    return {"time": now() * 1000, "code": 0, "msg": "成功", "data": data}


def goods_list(req):
    if not dataoke_signed(req):
        return {"time": now() * 1000, "code": -1, "msg": "签名错误", "data": None}
    rows = [g for g in state["goods"] if GOODS_LISTS[req.name.split("/", 1)[1]] in g["lists"]]
    size, page_id = num(req.get("pageSize"), 20), max(1, num(req.get("pageId"), 1))
    part = rows[(page_id - 1) * size:page_id * size]
    return dataoke({"totalNum": len(rows), "pageId": str(page_id + 1),
                    "list": [dict({k: v for k, v in g.items() if k != "lists"}, mainPic=req.url(g["mainPic"]),
                                  couponLink=req.url("/coupon/%s" % g["goodsId"])) for g in part]})


for _path in GOODS_LISTS:
    route(DATAOKE + "/" + _path)(goods_list)


def goods_of(goods_id):
    return next((g for g in state["goods"] if g["goodsId"] == str(goods_id).strip()), None)


@route(DATAOKE + "/api/tb-service/get-privilege-link")
def privilege_link(req):
    g = goods_of(req.get("goodsId"))
    if not dataoke_signed(req) or g is None:
        return {"time": now() * 1000, "code": -1, "msg": "签名错误" if g else "商品不存在", "data": None}
    return dataoke({"couponClickUrl": req.url("/coupon/%s" % g["goodsId"])})


@route(DATAOKE + "/coupon/*")
def coupon_page(req):
    g = goods_of(req.name.rsplit("/", 1)[1])
    if g is None:
        return page("优惠券已失效", "")
    return page(g["title"], "<img src='%s' width='160'><p>券后价：￥%s（原价￥%s）</p><p>优惠券：%s元</p>"
                % (html.escape(req.url(g["mainPic"])), g["actualPrice"], g["originalPrice"], g["couponPrice"]))


@route("company.1foo.com/app/listView")
def foo_list(req):
    rows = [c for c in newest(state["collected"]) if c["cate"] == req.get("cate")]
    return {"code": 1, "msg": "ok", "data": [collected_row(req, c) for c in paged(rows, req)]}


def folder_keys(folder, t):
    return hashlib.md5(("%s:%s:%s" % (folder["fid"], t, LANZOU_KEY)).encode()).hexdigest()


def lanzou_page(req):
    """A folder page (its sub-folders, and the fid/uid/t/k that its file list is asked with) or a
    file page (its description)."""
    key = req.name.split("/", 1)[1]
    folder = next((f for f in state["lanzou"]["folders"] if f["path"] == key), None)
    file = next((f for f in state["lanzou"]["files"] if f["id"] == key), None)
    if file:
        return page(file["name_all"], "<div class=\"appdes\">%s</div><p>大小：%s</p>"
                    % (html.escape(file["desc"]), html.escape(file["size"])))
    if folder is None:
        return page("文件取消分享了", "")
    t = str(now())
    subs = "".join("<div class=\"mbx mbxfolder\"><a href=\"/%s\" class=\"mlink\"><div class=\"filename\">%s"
                   "<div class=\"filesize\"></div></div></a><div class=\"folimg\" style=\"background:url(%s);\">"
                   "</div></div>\n" % (f["path"], html.escape(f["name"]), req.url(f["icon"]))
                   for f in state["lanzou"]["folders"] if f["parent"] == folder["path"])
    script = ("<script type=\"text/javascript\">\nvar ib7t = '%s';\nvar _h2k = '%s';\nvar pgs = 1;\n"
              "\tdata : {\n'lx':2,\n'fid':%s,\n'uid':'%s',\n'pg':pgs,\n'rep':'0',\n't':ib7t,\n'k':_h2k,\n'up':1,\n},\n"
              "</script>" % (t, folder_keys(folder, t), folder["fid"], folder["uid"]))
    return page(folder["name"], "<div class=\"file-box\">\n%s<div id=\"infos\"></div>\n</div>\n%s" % (subs, script))


for _host in LANZOU:
    route(_host + "/*")(lanzou_page)


@route("wwkp.lanzoum.com/filemoreajax.php")
def lanzou_files(req):
    folder = next((f for f in state["lanzou"]["folders"] if str(f["fid"]) == req.get("fid")), None)
    if folder is None or req.get("uid") != folder["uid"] or req.get("k") != folder_keys(folder, req.get("t")):
        return {"zt": 4, "info": "请刷新，重试", "text": []}
    rows = [f for f in state["lanzou"]["files"] if f["folder"] == folder["path"]]
    pg = max(1, num(req.get("pg"), 1))
    part = rows[(pg - 1) * 10:pg * 10]
    if not part:
        return {"zt": 2, "info": "没有了", "text": []}
    return {"zt": 1, "info": "sucess", "text": [
        {"icon": "apk", "t": 0, "id": f["id"], "name_all": f["name_all"], "size": f["size"], "time": f["time"],
         "duan": "", "p_ico": 1 if f.get("ico") else 0, "ico": f.get("ico", "")} for f in part]}


@route("image.woozooo.com/image/ico/*")
def lanzou_icon(req):
    """A file's icon: the colour its ico names (RRGGBB)."""
    try:
        rgb = bytes.fromhex(req.name.rsplit("/", 1)[1][:6])
    except ValueError:
        rgb = b"\x99\x99\x99"
    return png(rgb if len(rgb) == 3 else b"\x99\x99\x99"), "image/png"


@route("assets.woozooo.com/assets/images/type/apk.gif")
def lanzou_apk_icon(req):
    return png(b"\x6b\xa5\x3f"), "image/png"


@route("q1.qlogo.cn/g")
def qq_avatar(req):
    """The avatar of QQ number nk: the colour of that user's picture here, else one made from nk."""
    user = state["users"].get(req.get("nk") + "@qq.com", {})
    m = re.fullmatch(r"/img/([0-9a-fA-F]{6})\.png", user.get("img", ""))
    return png(bytes.fromhex(m.group(1) if m else hashlib.md5(req.get("nk").encode()).hexdigest()[:6])), "image/png"


def hulu_row(req, h):
    return {"appid": h["appid"], "apptitle": h["apptitle"], "appdesc": h["appdesc"], "appsize": h["appsize"],
            "applogo": req.url(h["applogo"]), "updatetime": h["updatetime"], "categoryname": h["categoryname"],
            "localurl": req.url("/dl/hlx%s.apk" % h["appid"])}


def hulu_page(req, rows, key):
    start, count = max(0, num(req.get("start"))), num(req.get("count"), 20)
    return {"status": 1, "start": start + count, "more": int(start + count < len(rows)),
            key: [hulu_row(req, h) for h in rows[start:start + count]]}


@route("search.huluxia.com/game/search/ANDROID/4.1.5")
def hulu_search(req):
    word = req.get("keyword").strip().lower()
    return hulu_page(req, [h for h in state["huluxia"] if word and word in h["apptitle"].lower()], "gameapps")


@route("tools.huluxia.com/game/tool/list/ANDROID/4.1.5")
def hulu_tools(req):
    # cat_id 0: every category (全部分类)
    return hulu_page(req, [h for h in state["huluxia"] if req.get("cat_id") in ("0", str(h["cat_id"]))], "app_list")
