"""Replaces the app server's people, sign-in, coin, VIP and invite operations: bbs.php?act=user
(userSign, userSupplementarySign, getUserRank, userSignRanking, getInviteRanking, getUserCount,
getUserArticle, getUserComment, getUserCollect, getUserFriend, addUserFollow, searchUser,
userBlock, userBlockList, userDelBlock, getExchangeMallList, userExchange, userExchangeList) and
reward_cion.php, exchange_vip.php, getvip.php, getinvite.php, invite.php, gift.php, log.php.

Coins and VIP days change only here and through the forum's payments; every change is a row of
the user's coin_log {time, text, amount [, vip, vip_before, vip_after] [, invitee]}. Beside the
seed's shape (README): a user's blocks [email], browsed (date of the browse reward); lists mall
(seeded goods), gifts (seeded codes; used_by once used) and exchanges. Titles and medals from the
mall carry until and are dropped when it passes.
"""
import calendar
import datetime
import threading
import time

from ops_account import NOT_SIGNED_IN, UNSET_NAME, done, fail, is_vip, take_code
from ops_forum import blocked, comment_of, person, pictures, place, post_of, post_row, stamp, target, toggle
from server import auth, b64, date_text, lock, next_id, now, paged, route, save, state

DAY = 86400
SIGN_COINS = {"normal": (1, 2, 3), "vip": (1, 2, 3, 4, 5), "lifetime": (1, 3, 5, 8, 10)}  # client's rules text
SIGN_EXP = 10
LIFETIME_LEFT = 10 * 365 * DAY  # a VIP this far from its end counts as lifetime VIP
MAKEUP_COST = 20
BROWSE_COINS = 5
INVITE_COINS = 7
VIP_EXCHANGE = {"5": (10, 1), "10": (20, 3)}  # type -> (coins, days), as my.java's dialog says
MALL_KINDS = {"4": "其他", "3": "称号", "2": "勋章", "1": "虚拟物品", "0": "实物"}


def change(user, amount, text, vip_days=0, **extra):
    """Adds amount coins (and vip_days of VIP) to user and writes the change to the coin log."""
    entry = dict(extra, time=now(), text=text, amount=amount)
    user["coin"] = user.get("coin", 0) + amount
    if vip_days:
        before = user.get("vip_until", 0)
        user["vip_until"] = max(before, now()) + vip_days * DAY
        entry.update(vip=vip_days, vip_before=before, vip_after=user["vip_until"])
    user.setdefault("coin_log", []).append(entry)


def expire():
    """Drops mall titles and medals whose time is over, once a minute."""
    while True:
        with lock:
            changed = False
            for u in state["users"].values():
                for key in ("callname", "medal"):
                    kept = [x for x in u.get(key, []) if x.get("until", now() + 1) > now()]
                    if len(kept) != len(u.get(key, [])):
                        u[key], changed = kept, True
            if changed:
                save()
        time.sleep(60)


threading.Thread(target=expire, daemon=True).start()


def plain(code, msg, **fields):
    return dict(fields, code="true" if code else "false", msg=msg)


def user_rows(req, emails):
    """A page of UserRows, the first of emails on top (the screens read rows backwards)."""
    return [person(req, e) for e in paged(emails, req)][::-1]


# Sign-in: user["signs"] holds the signed days as YYYY-MM-DD.

def day_key(d):
    return d.strftime("%Y-%m-%d")


def streak(user):
    """Days signed in a row up to today (or up to yesterday while today is not signed yet)."""
    signs, d = set(user.get("signs", [])), datetime.date.today()
    if day_key(d) not in signs:
        d -= datetime.timedelta(days=1)
    count = 0
    while day_key(d) in signs:
        count, d = count + 1, d - datetime.timedelta(days=1)
    return count


def month_of(offset):
    first = datetime.date.today().replace(day=1)
    return (first - datetime.timedelta(days=1)).replace(day=1) if offset else first


def can_make_up(user, key):
    return date_text(user["reg"]) <= key < date_text(now()) and key not in user.get("signs", [])


def calendar_of(user, first):
    """{month, list: [{day, is_signed_in}]}: "1" signed, "0" missed (can be made up), "2" other."""
    days = []
    for n in range(1, calendar.monthrange(first.year, first.month)[1] + 1):
        key = day_key(first.replace(day=n))
        days.append({"day": n, "is_signed_in": "1" if key in user.get("signs", []) else
                     "0" if can_make_up(user, key) else "2"})
    return {"month": first.month, "list": days}


def sign_reply(user, msg):
    return b64({"code": True, "msg": msg, "num": user.get("coin", 0) // MAKEUP_COST,
                "list": calendar_of(user, month_of(0)), "last_list": calendar_of(user, month_of(1))})


@route("bbs.php", act="user", mod="userSign")
def user_sign(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    today = date_text(now())
    if today in user.get("signs", []):
        return sign_reply(user, "今天已经签到过了")
    user.setdefault("signs", []).append(today)
    left = user.get("vip_until", 0) - now()
    coins = SIGN_COINS["lifetime" if left > LIFETIME_LEFT else "vip" if left > 0 else "normal"]
    gain = coins[min(streak(user), len(coins)) - 1]
    change(user, gain, "每日签到")
    user["exp"] = user.get("exp", 0) + SIGN_EXP
    save()
    return sign_reply(user, "签到成功，软豆+%d，经验+%d" % (gain, SIGN_EXP))


@route("bbs.php", act="user", mod="userSupplementarySign")
def make_up_sign(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    try:
        key = day_key(month_of(req.get("type") == "1").replace(day=int(req.get("day"))))
    except ValueError:
        return fail("日期错误")
    if not can_make_up(user, key):
        return fail("这一天不能补签")
    if user.get("coin", 0) < MAKEUP_COST:
        return fail("软豆不足，补签需要%d软豆" % MAKEUP_COST)
    change(user, -MAKEUP_COST, "补签 " + key)
    user["signs"] = sorted(user.get("signs", []) + [key])
    save()
    return b64({"code": True, "msg": "补签成功", "num": user["coin"] // MAKEUP_COST})


def sign_board():
    rows = [(streak(u), len(u.get("signs", [])), u["email"]) for u in state["users"].values()]
    return sorted((r for r in rows if r[0]), key=lambda r: (-r[0], -r[1], r[2]))


@route("bbs.php", act="user", mod="getUserRank")
def user_rank(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    emails = [r[2] for r in sign_board()]
    rank = emails.index(user["email"]) + 1 if user["email"] in emails else "未上榜"
    return b64({"code": True, "msg": "", "day": streak(user), "rank": rank})


@route("bbs.php", act="user", mod="userSignRanking")
def sign_ranking(req):
    rows = []
    for days, _, email in paged(sign_board(), req):
        u = person(req, email)
        rows.append(dict(u, vip_state="1" if u["vip"] == "true" else "0", count=days))
    return b64({"code": True, "msg": "", "list": rows})


# Invites

def invitees(user):
    return [u for u in state["users"].values() if u.get("inviter") == user["email"]]


@route("bbs.php", act="user", mod="getInviteRanking")
def invite_ranking(req):
    board = sorted(((len(invitees(u)), u["email"]) for u in state["users"].values()), key=lambda r: (-r[0], r[1]))
    rows = []
    for count, email in paged([r for r in board if r[0]], req):
        log = state["users"][email].get("coin_log", [])
        rows.append(dict(person(req, email), num=count, reward=sum(e["amount"] for e in log if "invitee" in e)))
    return b64({"code": True, "msg": "", "list": rows})


@route("getinvite.php")
def get_invite(req):
    user = state["users"].get(req.get("email"))
    if user is None:
        return plain(False, "用户不存在")
    return plain(True, "", invite=user["invite"], cion=user.get("coin", 0))


@route("invite.php")
def bind_inviter(req):
    user = auth(req)
    if user is None:
        return plain(False, NOT_SIGNED_IN)
    if user.get("inviter"):
        return plain(False, "你已经填写过邀请码了")
    code = req.get("invite_code").strip().upper()
    inviter = next((u for u in state["users"].values() if code and u["invite"] == code), None)
    if inviter is None:
        return plain(False, "邀请码不存在")
    if inviter is user or inviter.get("inviter") == user["email"]:
        return plain(False, "不能填写自己或自己邀请的好友的邀请码")
    if not take_code((user["email"], req.get("code").strip())):
        return plain(False, "验证码错误或已过期")
    user["inviter"] = inviter["email"]
    change(inviter, INVITE_COINS, "邀请好友 " + user["email"], invitee=user["email"])
    save()
    return plain(True, "填写成功，邀请人获得%d软豆" % INVITE_COINS)


# People: profiles' lists, following, search, blocking

def viewed(req):
    return state["users"].get(req.get("viewed"))


@route("bbs.php", act="user", mod="getUserCount")
def user_count(req):
    user = viewed(req)
    if user is None:
        return fail("用户不存在")
    mine = [c for c in state["comments"] if c["email"] == user["email"]]
    return b64({"code": True, "msg": "", "article_count": sum(1 for p in state["posts"] if p["email"] == user["email"]),
                "comments_count": sum(1 for c in mine if not c.get("review")),
                "assess_count": sum(1 for c in mine if c.get("review")), "time": stamp(now())})


def post_page(req, posts):
    """A page of PostRows, newest first on screen; posts of users the reader blocks are left out."""
    me = auth(req)
    rows = [p for p in posts if p and not blocked(me, p["email"])]
    return b64({"code": True, "msg": "", "rows": [post_row(req, p) for p in paged(rows, req)][::-1]})


@route("bbs.php", act="user", mod="getUserArticle")
def user_articles(req):
    user = viewed(req)
    if user is None:
        return fail("用户不存在")
    return post_page(req, sorted((p for p in state["posts"] if p["email"] == user["email"]),
                                 key=lambda p: p["time"], reverse=True))


@route("bbs.php", act="user", mod="getUserCollect")
def user_collects(req):
    user = viewed(req)
    if user is None:
        return fail("用户不存在")
    return post_page(req, [post_of(t) for t in reversed(user.get("collects", []))])


@route("bbs.php", act="user", mod="getUserComment")
def user_comments(req):
    user = viewed(req)
    if user is None:
        return fail("用户不存在")
    mine = sorted((c for c in state["comments"] if c["email"] == user["email"]), key=lambda c: c["time"], reverse=True)
    rows = []
    for c in paged(mine, req):
        key, n = place(c)
        thing = target(n, key == "appid")[2] or {}
        quoted = comment_of(c.get("tpid") or c["parent"]) if c.get("parent") else None
        rows.append(dict(person(req, c["email"]), id=c["pid"], tid=n, content=c["content"],
                         title=thing.get("name" if key == "appid" else "title"),
                         toname=person(req, c["to"])["name"] if quoted else None,
                         pcontent=quoted and quoted["content"], time=stamp(c["time"]),
                         image=pictures(req, c.get("image")),
                         review="1" if c.get("review") else "0", type="1" if key == "appid" else "0"))
    return b64({"code": True, "msg": "", "rows": rows[::-1]})


@route("bbs.php", act="user", mod="getUserFriend")
def user_friends(req):
    """type 0: the fans of viewed, 1: the users viewed follows (latest first)."""
    user = viewed(req)
    if user is None:
        return fail("用户不存在")
    if req.get("type") == "1":
        emails = [e for e in reversed(user.get("follows", [])) if e in state["users"]]
    else:
        emails = [u["email"] for u in state["users"].values() if user["email"] in u.get("follows", [])]
    return b64({"code": True, "msg": "", "rows": user_rows(req, emails)})


@route("bbs.php", act="user", mod="addUserFollow")
def follow(req):
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    other = state["users"].get(req.get("follow"))
    if other is None:
        return fail("用户不存在")
    if other is me:
        return fail("不能关注自己")
    return done("关注成功" if toggle(me.setdefault("follows", []), other["email"]) else "已取消关注")


@route("bbs.php", act="user", mod="searchUser")
def search_users(req):
    words = req.get("words").strip().lower()
    if not words:
        return fail("请输入搜索内容")
    emails = [u["email"] for u in state["users"].values()
              if words in u["email"] or u["name"] != UNSET_NAME and words in u["name"].lower()]
    return b64({"code": True, "msg": "", "rows": user_rows(req, emails)})


@route("bbs.php", act="user", mod="userBlock")
def block(req):
    """Blocks (or, when blocked already, unblocks) the author of post tid (type 0) or comment pid."""
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    thing = post_of(req.get("tid")) if req.get("type") == "0" else comment_of(req.get("pid"))
    if thing is None:
        return fail("内容不存在或已被删除")
    if thing["email"] == me["email"]:
        return fail("不能屏蔽自己")
    blocking = toggle(me.setdefault("blocks", []), thing["email"])
    return done("屏蔽成功，将不再看到ta的内容" if blocking else "已取消屏蔽")


@route("bbs.php", act="user", mod="userBlockList")
def block_list(req):
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    return b64({"code": True, "msg": "", "rows": user_rows(req, me.get("blocks", [])[::-1])})


@route("bbs.php", act="user", mod="userDelBlock")
def unblock(req):
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    if req.get("viewed") not in me.get("blocks", []):
        return fail("该用户不在黑名单中")
    me["blocks"].remove(req.get("viewed"))
    return done("已取消拉黑")


# Coins and VIP

@route("reward_cion.php")
def browse_reward(req):
    user = auth(req)
    if user is None:
        return plain(False, NOT_SIGNED_IN)
    if user.get("browsed") == date_text(now()):
        return plain(False, "今天的浏览奖励已经领过了")
    user["browsed"] = date_text(now())
    change(user, BROWSE_COINS, "浏览奖励")
    save()
    return plain(True, "浏览奖励：软豆+%d" % BROWSE_COINS)


@route("exchange_vip.php")
def exchange_vip(req):
    user = state["users"].get(req.get("email"))  # the client sends no token here
    if user is None or req.get("type") not in VIP_EXCHANGE:
        return plain(False, "请先登录" if user is None else "兑换类型错误")
    cost, days = VIP_EXCHANGE[req.get("type")]
    if user.get("coin", 0) < cost:
        return plain(False, "软豆不足，兑换%d天会员需要%d软豆" % (days, cost))
    change(user, -cost, "兑换会员%d天" % days, vip_days=days)
    save()
    return plain(True, "兑换成功，会员到期时间：" + stamp(user["vip_until"]))


@route("getvip.php")
def vip_group(req):
    user = auth(req)
    if user is None:
        return plain(False, NOT_SIGNED_IN)
    if not is_vip(user):
        return plain(False, "内部福利群仅限会员加入，开通会员后再来吧")
    return plain(True, "", url=state["vip_group"])


@route("gift.php")
def gift(req):
    user = auth(req)
    if user is None:
        return plain(False, NOT_SIGNED_IN)
    code = req.get("gift").strip().upper()
    g = next((g for g in state["gifts"] if code and g["code"] == code), None)
    if g is None:
        return plain(False, "兑换码不存在")
    if g.get("used_by"):
        return plain(False, "该兑换码已被使用")
    g.update(used_by=user["email"], used_time=now())
    change(user, g["coin"], "兑换码 " + g["code"])
    save()
    return plain(True, "兑换成功，软豆+%d" % g["coin"])


def until_text(ts, at):
    return stamp(ts) if ts > at else "无"


@route("log.php")
def coin_log(req):
    """The coin log, latest first on screen; balances before and after are counted back from now."""
    user = auth(req)
    if user is None:
        return plain(False, NOT_SIGNED_IN, list=[])
    rows, coin, vip = [], user.get("coin", 0), user.get("vip_until", 0)
    for i, e in reversed(list(enumerate(user.get("coin_log", [])))):
        before, (vb, va) = coin - e["amount"], (e["vip_before"], e["vip_after"]) if e.get("vip") else (vip, vip)
        rows.append({"id": i + 1, "type": e["text"], "coin": abs(e["amount"]), "coin_before": before,
                     "coin_after": coin, "vip": e.get("vip", 0), "vip_before": until_text(vb, e["time"]),
                     "vip_after": until_text(va, e["time"]), "status": "成功",
                     "method": "-" if e["amount"] < 0 else "+", "time": stamp(e["time"])})
        coin, vip = before, vb
    return {"code": "true", "msg": "", "list": paged(rows, req)[::-1]}


# Coin mall: type 4 goods give `time` days of VIP, 3 a title and 2 a medal for `time` days; 1
# (virtual) and 0 (physical) goods take a remark and wait for the staff (exchanges, state 待处理).

@route("bbs.php", act="user", mod="getExchangeMallList")
def mall(req):
    items = [m for m in state["mall"] if str(m["type"]) == req.get("type")]
    return b64({"code": True, "msg": "", "list": [
        {"_id": m["_id"], "name": m["name"], "img": req.url(m.get("img", "")), "type": m["type"], "coin": m["coin"],
         "time": m.get("time", 0), "textColor": m.get("textColor", ""), "bgColor": m.get("bgColor", ""),
         "text": m.get("text", "")} for m in items][::-1]})


def grant(user, m):
    """Gives a title or medal for the item's days, lengthening one the user holds already."""
    key, match = ("callname", "text") if m["type"] == 3 else ("medal", "icon")
    value = m["name"] if m["type"] == 3 else m["img"]
    held = next((x for x in user.setdefault(key, []) if x.get(match) == value and "until" in x), None)
    if held is None:
        held = {"text": m["name"], "textColor": m["textColor"], "bgColor": m["bgColor"]} if m["type"] == 3 else \
            {"icon": m["img"], "width": "16", "height": "16", "padding": "1"}
        user[key].append(held)
    held["until"] = max(held.get("until", 0), now()) + m["time"] * DAY


@route("bbs.php", act="user", mod="userExchange")
def exchange(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    m = next((m for m in state["mall"] if str(m["_id"]) == req.get("id")), None)
    if m is None:
        return fail("商品不存在")
    remark = req.get("remark").strip() if m["type"] < 2 else ""
    if m["type"] < 2 and len(remark) < 5:
        return fail("请填写5个字符以上的备注")
    if m["type"] < 2 and time.localtime().tm_mday not in ((1, 15) if is_vip(user) else (1,)):
        return fail("虚拟/实物兑换未开启：非会员用户每月1号，会员用户每月1号、15号开启")
    if user.get("coin", 0) < m["coin"]:
        return fail("软豆不足")
    change(user, -m["coin"], "兑换 " + m["name"], vip_days=m["time"] if m["type"] == 4 else 0)
    if m["type"] in (2, 3):
        grant(user, m)
    finished = m["type"] >= 2
    state["exchanges"].append({"id": next_id(state["exchanges"], "id"), "email": user["email"], "item": m["_id"],
                               "name": m["name"], "type": m["type"], "state": "已完成" if finished else "待处理",
                               "remark": remark, "notes": "", "time": now(), "update_time": now() if finished else 0})
    return done("兑换成功" if finished else "兑换成功，请等待工作人员处理")


@route("bbs.php", act="user", mod="userExchangeList")
def exchange_list(req):
    user = auth(req)
    if user is None:
        return fail(NOT_SIGNED_IN)
    rows = [x for x in state["exchanges"] if x["email"] == user["email"]][::-1]
    return b64({"code": True, "msg": "", "list": [
        {"name": x["name"], "type": MALL_KINDS[str(x["type"])], "state": x["state"], "remark": x["remark"] or "无",
         "notes": x["notes"] or "无", "time": stamp(x["time"]),
         "update_time": stamp(x["update_time"]) if x["update_time"] else "未处理"} for x in paged(rows, req)][::-1]})
