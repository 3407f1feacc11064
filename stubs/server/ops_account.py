"""Replaces the app server's account and home-content operations: logon.php, login.php, code.php,
return.php, find_account.php, bbs.php?act=user (getVip, getUserDetails, profile editing),
wrie.php, recommend.txt, keywords.txt, frie.php, frie_html.php, frie_api.php and the download
page at the root of main.url.

Mail codes are not mailed: they are printed to the server's log, one line "code for <email>: N".
"""
import hashlib
import html
import re
import secrets

from server import auth, b64, date_text, log, now, paged, route, save, state

QQ_MAIL = re.compile(r"[1-9][0-9]{4,10}@qq\.com")
CODE_LIFE = 1800
NOT_SIGNED_IN = "登录密钥错误"
UNSET_NAME = "软件库用户"

codes = {}  # email -> (code, time sent)


def send_code(email):
    code = "%05d" % secrets.randbelow(100000)
    codes[email] = (code, now())
    log("code for %s: %s" % (email, code))


def take_code(*pairs):
    """True when every (email, code) pair matches a code sent lately; those codes are then used up."""
    for email, code in pairs:
        sent = codes.get(email)
        if not (code and sent and sent[0] == code and now() - sent[1] < CODE_LIFE):
            return False
    for email, _ in pairs:
        codes.pop(email, None)
    return True


def hashed(password, salt=None):
    salt = salt or secrets.token_hex(4)
    return salt + "$" + hashlib.sha256((salt + password).encode("utf-8")).hexdigest()


def password_ok(user, password):
    stored = user.get("pass", "")
    return bool(password) and stored == hashed(password, stored.split("$")[0])


def is_vip(user):
    return user.get("vip_until", 0) > now()


def vip_text(user):
    return date_text(user["vip_until"], "%Y-%m-%d %H:%M") if is_vip(user) else ""


def level(user):
    exp = int(user.get("exp", 0))
    lv = min(10, exp // 100 + 1)
    return "Lv.%d" % lv, exp, lv * 100


def counts(user):
    """Posts, comments and collected posts of a user."""
    email = user["email"]
    return (sum(1 for p in state["posts"] if p["email"] == email),
            sum(1 for c in state["comments"] if c["email"] == email),
            len(user.get("collects", [])))


def fans(user):
    return sum(1 for u in state["users"].values() if user["email"] in u.get("follows", []))


def medals(req, user):
    return [dict(m, icon=req.url(m["icon"])) for m in user.get("medal", [])]


def ban_reply(user):
    ban = user.get("ban")
    if ban and ban["until"] > now():
        return {"code": "error", "msg": ban["msg"], "release_time": date_text(ban["until"], "%Y-%m-%d %H:%M")}
    return None


def profile(req, user, msg):
    """The sign-in reply: logon.php, and login.php whose reply the main screen parses the same way."""
    lv, exp, exp_max = level(user)
    article, comment, collect = counts(user)
    return {"code": "true", "msg": msg, "email": user["email"], "token": user["token"],
            "user": "true" if is_vip(user) else "false", "time": vip_text(user),
            "notice": state["notice"], "invite_state": "1" if user.get("inviter") else "0",
            "name": user["name"], "img": req.url(user["img"]), "lv": lv,
            "experience": exp, "experienceMax": exp_max,
            "article": article, "collect": collect, "comment": comment,
            "coin": user.get("coin", 0), "invite": user["invite"],
            "moder": "true" if user.get("moder") else "false"}


def new_user(email, password, req):
    invite = secrets.token_hex(3).upper()
    while any(u["invite"] == invite for u in state["users"].values()):
        invite = secrets.token_hex(3).upper()
    user = {"email": email, "pass": hashed(password), "name": UNSET_NAME, "img": "/img/9bb7d4.png",
            "gender": "男", "email_state": "已验证", "reg": now(), "device": req.get("imei"),
            "exp": 0, "coin": 0, "invite": invite, "follows": [], "collects": []}
    state["users"][email] = user
    return user


@route("login.php")
def login(req):
    email = req.get("email").strip().lower()
    code = req.get("code").strip()
    if not QQ_MAIL.fullmatch(email):
        return {"code": "false", "msg": "请输入正确的QQ号"}
    user = state["users"].get(email)
    if user is None:
        invite = req.get("invite").strip()
        inviter = next((u for u in state["users"].values() if invite and u["invite"] == invite.upper()), None)
        if invite and inviter is None:
            return {"code": "false", "msg": "邀请码不存在"}
        if not take_code((email, code)):
            return {"code": "false", "msg": "验证码错误或已过期"}
        user = new_user(email, code, req)
        if inviter:
            user["inviter"] = inviter["email"]
        msg = "注册成功"
    elif password_ok(user, code) or take_code((email, code)):
        msg = "登录成功"
    else:
        return {"code": "false", "msg": "密码或验证码错误"}
    banned = ban_reply(user)
    if banned:
        return banned
    user["token"] = secrets.token_hex(16)
    save()
    return profile(req, user, msg)


@route("logon.php")
def logon(req):
    user = auth(req)
    if user is None:
        return {"code": "false", "msg": "登录已过期，请重新登录"}
    return ban_reply(user) or profile(req, user, "登录成功")


@route("code.php")
def code_php(req):
    email = req.get("email").strip().lower()
    if "@" not in email:
        email += "@qq.com"
    if not QQ_MAIL.fullmatch(email):
        return {"code": "false", "msg": "请输入正确的QQ号"}
    send_code(email)
    return {"code": "true", "msg": "验证码已发送至" + email}


@route("return.php")
def recover(req):
    email = req.get("email").strip().lower()
    if email not in state["users"]:
        return {"msg": "该账号未注册"}
    send_code(email)
    return {"msg": "验证码已发送至邮箱，请用验证码登录后修改密码"}


@route("find_account.php")
def find_account(req):
    device = req.get("devicesid")
    if not device:
        return {"code": "false", "msg": "无法获取设备信息", "data": []}
    rows = [{"email": u["email"], "time": date_text(u["reg"])}
            for u in state["users"].values() if u.get("device") == device]
    if not rows:
        return {"code": "false", "msg": "本设备没有注册过账号", "data": []}
    return {"code": "true", "msg": "", "data": rows}


def fail(msg):
    return b64({"code": False, "msg": msg})


def done(msg):
    save()
    return b64({"code": True, "msg": msg})


@route("bbs.php", act="user", mod="getVip")
def get_vip(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    lv, exp, exp_max = level(user)
    article, comment, collect = counts(user)
    vip = is_vip(user)
    return b64({"code": True, "msg": "", "vip": "true" if vip else "false", "viptime": vip_text(user),
                "name": user["name"], "img": req.url(user["img"]), "lv": lv,
                "experience": exp, "experienceMax": exp_max,
                "article": article, "collect": collect, "comment": comment,
                "fans": fans(user), "follow": len(user.get("follows", [])),
                "vip_state": "1" if vip else "0", "callname": user.get("callname", []),
                "medal": medals(req, user), "invite": user["invite"], "coin": user.get("coin", 0),
                "sign": date_text(now()) in user.get("signs", []), "serviceApi": req.base + "/kf/"})


@route("bbs.php", act="user", mod="getUserDetails")
def get_user_details(req):
    user = state["users"].get(req.get("viewed"))
    if user is None:
        return fail("用户不存在")
    me = auth(req)
    lv = level(user)[0]
    article, comment = counts(user)[:2]
    vip = is_vip(user)
    reply = {"code": True, "msg": "", "img": req.url(user["img"]), "name": user["name"],
             "vip_state": "1" if vip else "0", "lv": lv, "coin": user.get("coin", 0),
             "fans": fans(user), "follow": len(user.get("follows", [])),
             "follow_state": bool(me and user["email"] in me.get("follows", [])),
             "article": article, "comments": comment, "gender": user.get("gender", "男"),
             "nick_color": "#ff4d4d" if vip else "#333333",
             "medal": medals(req, user), "callname": user.get("callname", []), "time": date_text(user["reg"])}
    if me is user:
        reply["email_state"] = user.get("email_state", "未验证")
    return b64(reply)


@route("bbs.php", act="user", mod="editUser")
def edit_user(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    name = req.get("data").strip()
    if req.get("type") != "editNick" or not 2 <= len(name) <= 10:
        return fail("昵称长度为2到10个字")
    user["name"] = name
    return done("修改成功")


@route("bbs.php", act="user", mod="userEditGender")
def edit_gender(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    if req.get("gender") not in ("男", "女"):
        return fail("性别错误")
    user["gender"] = req.get("gender")
    return done("修改成功")


@route("bbs.php", act="user", mod="sendCode")
def send_user_code(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    email = user["email"]
    if req.get("type") == "changeEmail":
        email = req.get("toemail").strip().lower()
        if not QQ_MAIL.fullmatch(email):
            return fail("请输入正确的QQ邮箱")
        if email in state["users"]:
            return fail("该邮箱已被使用")
    send_code(email)
    return b64({"code": True, "msg": "验证码已发送"})


@route("bbs.php", act="user", mod="verifyCode")
def verify_code(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    if not take_code((user["email"], req.get("code"))):
        return fail("验证码错误或已过期")
    user["email_state"] = "已验证"
    return done("验证成功")


def renamed(value, old, new):
    """value with every text equal to old, key or value, anywhere inside it, replaced by new."""
    if isinstance(value, dict):
        return {(new if k == old else k): renamed(v, old, new) for k, v in value.items()}
    if isinstance(value, list):
        return [renamed(v, old, new) for v in value]
    return new if value == old else value


@route("bbs.php", act="user", mod="editUserEmail")
def edit_email(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    old, new = user["email"], req.get("newEmail").strip().lower()
    if not QQ_MAIL.fullmatch(new) or new in state["users"]:
        return fail("新邮箱不可用")
    if not take_code((old, req.get("code")), (new, req.get("newCode"))):
        return fail("验证码错误或已过期")
    user["token"] = ""
    user["email_state"] = "已验证"
    state.update(renamed(dict(state), old, new))
    return done("修改成功，请使用新邮箱重新登录")


@route("bbs.php", act="user", mod="userEditPass")
def edit_pass(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    password = req.get("pass")
    if not 5 <= len(password) <= 20:
        return fail("密码长度为5到20位")
    if not take_code((user["email"], req.get("code"))):
        return fail("验证码错误或已过期")
    user["pass"] = hashed(password)
    user["token"] = ""
    return done("修改成功，请重新登录")


@route("bbs.php", act="user", mod="uploadUserImage")
def upload_user_image(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    image = req.get("image").strip()
    if not image.startswith(("http://", "https://")):
        return fail("保存数据失败")
    user["img"] = image
    return done("保存数据成功")


# The home screen adds list rows from the last to the first: replies list them reversed, so the
# screen shows them in state order (articles newest first).

@route("wrie.php")
def articles(req):
    rows = sorted(state["articles"], key=lambda a: a["id"], reverse=True)
    if req.get("id"):
        article = next((a for a in rows if str(a["id"]) == req.get("id")), None)
        if article is None:
            return fail("文章不存在")
        return b64(dict(article, code=True, msg="", img=req.url(article["img"])))
    return b64({"code": True, "list": [{"id": a["id"], "name": a["name"], "date": a["date"], "img": req.url(a["img"])}
                                       for a in reversed(paged(rows, req))]})


@route("recommend.txt")
def sites(req):
    return {"list": state["sites"][::-1]}


@route("keywords.txt")
def keywords(req):
    return ",".join(state["keywords"]), "text/plain; charset=utf-8"


@route("frie.php")
def banners(req):
    return {"code": "true", "list": [{"icon": req.url(b["icon"]), "id": b["id"], "type": b["type"]}
                                     for b in state["banners"][::-1]]}


def banner(req):
    return next((b for b in state["banners"] if str(b["id"]) == req.get("id")), None)


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
            "<meta name='viewport' content='width=device-width,initial-scale=1'>"
            "<title>%s</title></head><body><h3>%s</h3>%s</body></html>" % (html.escape(title), html.escape(title), body))


@route("frie_html.php")
def banner_page(req):
    b = banner(req)
    if b is None or b["type"] != "0":
        return page("活动不存在", "")
    return page(b["title"], b["content"])


@route("frie_api.php")
def banner_post(req):
    b = banner(req)
    if b is None or b["type"] == "0":
        return {"code": "-1", "msg": "活动不存在"}
    return {"code": "true", "msg": "", "link": "waruan://%s" % b["tid"]}


@route("")
def download_page(req):
    """The web download page that app details open in the browser: ?email=&token=&appid=."""
    app = next((a for a in state.get("apps", []) if str(a["appid"]) == req.get("appid")), None)
    if app is None:
        return page("应用不存在", "")
    user = auth(req)
    if user is None:
        body = "<p>请先在客户端登录后再下载。</p>"
    elif app.get("mem") == "true" and not is_vip(user):
        body = "<p>该应用为会员专属，开通会员后可下载。</p>"
    else:
        body = "<p><a href='%s'>下载 (%s)</a></p>" % (html.escape(req.url(app["link"])), html.escape(app["size"]))
    return page(app["name"], "<img src='%s' width='64'>%s" % (html.escape(req.url(app["img"])), body))
