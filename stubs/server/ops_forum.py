"""Replaces the app server's forum operations: bbs.php?act=post (post lists, search, details,
publishing, comments and replies, likes, collections, shares, paid hidden content, rewards,
reports, messages) and bbs.php?act=system (ratings and test reports, the moderators' report
queue and their verdicts).

State beside the seed's shape (README): a post may carry likes [email], buyers [email], share,
top (0, 1 = its board, 2 = every board), lock ("0"/"1"), image ("u1, u2"), switchNum, price,
link; a comment may carry parent (pid of the comment it hangs under), to (email replied to),
tpid (reply replied to), image, likes, top, review/score, and appid instead of tid when it is an
app's. Lists rewards, reports and messages; every coin change goes to the user's coin_log.
"""
import json
import re

from ops_account import NOT_SIGNED_IN, UNSET_NAME, done, fail, is_vip, level, medals
from server import auth, b64, date_text, next_id, now, paged, route, save, state

NOT_COMPLETE = "未完善资料：请先设置昵称并验证邮箱"
NO_RIGHT = "没有权限"
REPORT_TYPES = ("政治敏感", "垃圾广告", "色情消息", "人身攻击", "无关内容")
ASSESS_BOARDS = ("软件资源", "游戏推荐")  # boards whose posts take test reports (addReview)

# Most list screens add rows from the last to the first, so their replies give each page
# reversed (getArticleList's rows are read forwards, its "top" backwards).


def num(value, default=0):
    try:
        return int(str(value).strip())
    except ValueError:
        return default


def flag(value):
    return "true" if value else "false"


def stamp(ts):
    return date_text(ts, "%Y-%m-%d %H:%M")


def split(text):
    return [u.strip() for u in (text or "").split(",") if u.strip()]


def pictures(req, text):
    return ", ".join(req.url(u) for u in split(text))


def rich(text):
    return "<#fvs:text# value=%s /#text#>" % text


def writer(req, profile=False):
    """(user, None) for a signed-in user allowed to write, else (None, the failure reply)."""
    user = auth(req)
    if user is None:
        return None, fail(NOT_SIGNED_IN)
    ban = user.get("ban")
    if ban and ban["until"] > now():
        return None, fail("账号已被封禁：" + ban["msg"])
    if profile and (user["name"] == UNSET_NAME or user.get("email_state") != "已验证"):
        return None, fail(NOT_COMPLETE)
    return user, None


def moderator(req):
    user = auth(req)
    if user is None:
        return None, fail(NOT_SIGNED_IN)
    return (user, None) if user.get("moder") else (None, fail(NO_RIGHT))


def blocked(me, email):
    return bool(me) and email in me.get("blocks", [])


def person(req, email):
    u = state["users"].get(email) or {"name": "已注销", "img": "/img/999999.png"}
    vip = is_vip(u)
    return {"email": email, "name": u["name"], "img": req.url(u["img"]), "lv": level(u)[0],
            "vip": flag(vip), "medal": medals(req, u), "callname": u.get("callname", []),
            "gender": "0" if u.get("gender", "男") == "男" else "1", "nick_color": "#ff4d4d" if vip else "#333333"}


def find(rows, key, value):
    return next((r for r in rows if str(r[key]) == str(value).strip()), None)


def post_of(tid):
    return find(state["posts"], "tid", tid)


def comment_of(pid):
    return find(state["comments"], "pid", pid)


def board(fid):
    return find(state["boards"], "fid", fid)


def target(tid, is_app):
    """(key, id, post or app) whose comments are meant: an app's by appid, a post's by tid."""
    key = "appid" if is_app else "tid"
    thing = find(state["apps"] if is_app else state["posts"], key, tid)
    return key, thing and thing[key], thing


def place(c):
    return ("appid", c["appid"]) if "appid" in c else ("tid", c["tid"])


def owner_of(c):
    """The author of the post a comment hangs under (None for an app's comment)."""
    post = post_of(c["tid"]) if "tid" in c else None
    return post and post["email"]


def toggle(items, item):
    if item in items:
        items.remove(item)
        return False
    items.append(item)
    return True


def pay(giver, taker, amount, give_text, take_text):
    """Moves coins between two users, logging each side; False when the giver has too few."""
    if giver.get("coin", 0) < amount:
        return False
    for user, amt, text in ((giver, -amount, give_text), (taker, amount, take_text)):
        if user is not None:
            user["coin"] = user.get("coin", 0) + amt
            user.setdefault("coin_log", []).append({"time": now(), "text": text, "amount": amt})
    return True


def notify(to, sender, kind, **fields):
    """A message for user to (kind 0 reply/reward, 1 system), unless to is the sender."""
    if to and to != sender:
        state["messages"].append(dict(fields, id=next_id(state["messages"], "id"), to=to, **{"from": sender},
                                      kind=kind, time=now(), read=False))


def rewarded(pid, tid=None):
    """Rewards of a comment (pid > 0) or of a post."""
    return [r for r in state["rewards"] if r["pid"] == pid and (pid or r.get("tid") == tid)]


def remove_comments(gone):
    pids = {c["pid"] for c in gone}
    pids |= {c["pid"] for c in state["comments"] if c.get("parent") in pids}
    state["comments"][:] = [c for c in state["comments"] if c["pid"] not in pids]
    state["reports"][:] = [r for r in state["reports"] if not (r["kind"] == 1 and r["ref"] in pids)]


def remove_post(p):
    state["posts"].remove(p)
    remove_comments([c for c in state["comments"] if c.get("tid") == p["tid"]])
    state["reports"][:] = [r for r in state["reports"] if not (r["kind"] == 0 and r["ref"] == p["tid"])]
    for u in state["users"].values():
        if p["tid"] in u.get("collects", []):
            u["collects"].remove(p["tid"])


def last_active(p):
    return max([p["time"]] + [c["time"] for c in state["comments"] if c.get("tid") == p["tid"]])


# net disks whose links in a post's text the list rows offer as chips (key, host)
PAN_HOSTS = (("lanzou", r"lanzou[a-z]*\.com"), ("123", r"123pan\.com"), ("baidu", r"pan\.baidu\.com"),
             ("quark", r"pan\.quark\.cn"), ("xunlei", r"pan\.xunlei\.com"), ("caiyun", r"caiyun\.139\.com"),
             ("uc", r"drive\.uc\.cn"), ("feiji", r"feijipan\.com"))


def pan(content):
    """The first link to each net disk in a post's text, as the JSON text the rows read, or ""."""
    links = {}
    for url in re.findall(r"https?://[^\s<>\"']+", content):
        key = next((k for k, host in PAN_HOSTS if re.match(r"https?://([\w-]+\.)*(%s)(/|$)" % host, url)), None)
        if key:
            links.setdefault(key, url)
    return json.dumps(links) if links else ""


def post_row(req, p):
    """A post as the list screens read it (PostRow)."""
    comments = [c for c in state["comments"] if c.get("tid") == p["tid"]]
    b = board(p["fid"])
    return {"tid": p["tid"], "user": person(req, p["email"])["name"], "title": p["title"], "content": p["content"],
            "new": "1" if now() - p["time"] < 86400 else "0",
            "hot": "1" if len(p.get("likes", [])) + len(comments) >= 10 else "0",
            "payStatus": str(p.get("switchNum", 0)), "className": b["name"] if b else "",
            "reward": str(sum(r["num"] for r in rewarded(0, p["tid"]))), "views": str(p.get("views", 0)),
            "comments": str(len(comments)), "imageNum": str(len(split(p.get("image")))),
            "image": pictures(req, p.get("image")), "time": stamp(p["time"]),
            "review": "1" if any(c.get("review") for c in comments) else "0", "pan": pan(p["content"])}


@route("bbs.php", act="post", mod="getArticleList")
def article_list(req):
    me = auth(req)
    b = board(req.get("fid"))
    if b is None:
        return fail("版块不存在")
    everywhere = b["name"] == "全部"
    posts = [p for p in state["posts"] if (everywhere or p["fid"] == b["fid"]) and not blocked(me, p["email"])]
    key = (lambda p: p["time"]) if req.get("order") == "1" else last_active
    pinned = sorted((p for p in posts if p.get("top", 0) == 2 or p.get("top", 0) == 1 and not everywhere),
                    key=key, reverse=True)
    rows = paged(sorted((p for p in posts if p not in pinned), key=key, reverse=True), req)
    return b64({"code": True, "msg": "", "top": [{"tid": p["tid"], "title": p["title"]} for p in pinned][::-1],
                "rows": [post_row(req, p) for p in rows],
                "next_cursor": {"sort_key": key(rows[-1]), "tid": rows[-1]["tid"]} if rows else {}})


@route("bbs.php", act="post", mod="searchArticleList")
def search_articles(req):
    me = auth(req)
    words = req.get("keywords").strip().lower()
    if not words:
        return fail("请输入搜索内容")
    rows = [p for p in state["posts"] if not blocked(me, p["email"])
            and (words in p["title"].lower() or words in p["content"].lower())]
    rows.sort(key=lambda p: p["time"], reverse=True)
    return b64({"code": True, "msg": "", "rows": [post_row(req, p) for p in paged(rows, req)][::-1]})


@route("bbs.php", act="post", mod="getForumData")
def forum_data(req):
    return b64({"code": True, "msg": "", "rows": [{"id": b["fid"], "name": b["name"]}
                                                  for b in state["boards"] if b["name"] != "全部"][::-1]})


@route("bbs.php", act="post", mod="getArticleDetails")
def article_details(req):
    p = post_of(req.get("tid"))
    if p is None:
        return fail("帖子不存在或已被删除")
    me = auth(req)
    p["views"] = p.get("views", 0) + 1
    save()
    row, author = post_row(req, p), person(req, p["email"])
    email = me["email"] if me else None
    mine, moder = email == p["email"], bool(me and me.get("moder"))
    paid = p.get("switchNum", 0) == 1
    bought = paid and (mine or email in p.get("buyers", []))
    return b64({"code": True, "msg": "", "title": p["title"], "content": p["content"], "className": row["className"],
                "views": row["views"], "comments": row["comments"], "likeNum": len(p.get("likes", [])),
                "collect": sum(1 for u in state["users"].values() if p["tid"] in u.get("collects", [])),
                "share": p.get("share", 0), "userImage": author["img"], "userName": author["name"],
                "nick_color": author["nick_color"], "gender": author["gender"], "userLv": author["lv"],
                "email": p["email"], "userMedal": author["medal"], "userCallName": author["callname"],
                "imageNum": row["imageNum"], "image": row["image"],
                "like_state": flag(email in p.get("likes", [])),
                "fav_state": flag(me and p["tid"] in me.get("collects", [])),
                "follow_state": flag(me and p["email"] in me.get("follows", [])), "user": flag(mine),
                "vip_state": "1" if author["vip"] == "true" else "0", "switchNum": "1" if paid else "0",
                "buy_state": bought, "price": str(p.get("price", 0)), "buy": len(p.get("buyers", [])),
                "link": p.get("link", "") if bought else "", "reward": row["reward"], "classModer": "",
                "time": row["time"], "top": p.get("top", 0), "lock": p.get("lock", "0"),
                "assess": flag(row["className"] in ASSESS_BOARDS), "controller": flag(moder and not mine),
                "manage_top": flag(moder), "manage_all_top": flag(moder), "manage_lock": flag(moder),
                "manage_del": flag(moder or mine), "manage_edit": flag(moder or mine)})


def editable(req):
    """(user, post, None) when the signed-in user may edit the post, else (.., .., failure)."""
    me, bad = writer(req)
    p = post_of(req.get("tid"))
    if bad or p is None:
        return me, p, bad or fail("帖子不存在或已被删除")
    return me, p, None if me["email"] == p["email"] or me.get("moder") else fail(NO_RIGHT)


@route("bbs.php", act="post", mod="editArticleDetails")
def edit_details(req):
    me, p, bad = editable(req)
    if bad:
        return bad
    return b64({"code": True, "msg": "", "title": p["title"], "fid": p["fid"], "content": p["content"],
                "imageNum": len(split(p.get("image"))), "image": pictures(req, p.get("image")),
                "switchNum": str(p.get("switchNum", 0)), "price": str(p.get("price", 0)), "link": p.get("link", "")})


@route("bbs.php", act="post", mod="addArticle")
def add_article(req):
    me, bad = writer(req, profile=True)
    if bad:
        return bad
    b = board(req.get("fid"))
    title, content, link = req.get("title").strip(), req.get("content").strip(), req.get("link").strip()
    images, paid, price = split(req.get("imageData")), req.get("switchNum") == "1", num(req.get("ruandou"))
    if b is None or b["name"] == "全部":
        return fail("还没有选择分类！")
    if not 5 <= len(title) <= 32:
        return fail("请完善标题，5-32个字符")
    if len(content) < 5:
        return fail("请完善内容，5个字符以上！")
    if len(images) > 9:
        return fail("最多上传9张图片")
    if paid and (price not in (2, 5, 8, 10) or not link):
        return fail("请填写隐藏内容并选择价格")
    fields = {"fid": b["fid"], "title": title, "content": content, "image": ", ".join(images),
              "switchNum": 1 if paid else 0, "price": price if paid else 0, "link": link if paid else ""}
    if req.get("type") == "edit":
        me, p, bad = editable(req)
        if bad:
            return bad
        p.update(fields)
        return done("保存成功")
    state["posts"].append(dict(fields, tid=next_id(state["posts"], "tid"), email=me["email"], time=now(), views=0))
    return done("发布成功")


def comment_row(req, c, me, owner):
    """A comment as the comment lists read it (CommentRow)."""
    email = me["email"] if me else None
    moder, owns = bool(me and me.get("moder")), bool(email and email == owner)
    subs = [s for s in state["comments"] if s.get("parent") == c["pid"]]
    rewards = rewarded(c["pid"])
    preview = [{"pid": s["pid"], "email": s["email"], "name": person(req, s["email"])["name"], "toemail": s["to"],
                "toname": person(req, s["to"])["name"], "content": s["content"]}
               for s in subs if not blocked(me, s["email"])][:3]
    u = person(req, c["email"])
    return dict(u, id=c["pid"], pid=c["pid"], tx=u["img"], content=c["content"], image=pictures(req, c.get("image")),
                likeNum=len(c.get("likes", [])), like_state=flag(email in c.get("likes", [])), comments=len(subs),
                list=preview[::-1], top=str(c.get("top", 0)), landlord=flag(c["email"] == owner),
                manage_top=flag(moder or owns), manage_del=flag(moder or owns or email == c["email"]),
                reward=sum(r["num"] for r in rewards),
                rewardList=[{"email": r["email"], "num": r["num"], "img": person(req, r["email"])["img"]}
                            for r in rewards][::-1],
                review="1" if c.get("review") else "0", time=stamp(c["time"]))


@route("bbs.php", act="post", mod="getCommentsList")
def comments_list(req):
    """Tabs (type): 1 newest first, 2 rewarded ones (most first), 3 the author's only, else
    oldest first; pinned comments lead."""
    is_app = req.get("typesof") == "1"
    key, n, thing = target(req.get("tid"), is_app)
    if thing is None:
        return fail("应用不存在" if is_app else "帖子不存在或已被删除")
    me, tab = auth(req), req.get("type")
    owner = None if is_app else thing["email"]
    rows = sorted((c for c in state["comments"] if c.get(key) == n and not c.get("parent")
                   and not blocked(me, c["email"])), key=lambda c: c["time"], reverse=tab == "1")
    if tab == "2":
        total = {c["pid"]: sum(r["num"] for r in rewarded(c["pid"])) for c in rows}
        rows = sorted((c for c in rows if total[c["pid"]]), key=lambda c: total[c["pid"]], reverse=True)
    elif tab == "3":
        rows = [c for c in rows if c["email"] == owner]
    rows.sort(key=lambda c: -c.get("top", 0))
    return b64({"code": True, "msg": "", "rows": [comment_row(req, c, me, owner) for c in paged(rows, req)][::-1]})


@route("bbs.php", act="post", mod="getSunCommentsList")
def replies_list(req):
    c = comment_of(req.get("pid"))
    if c is None or c.get("parent"):
        return fail("评论不存在或已被删除")
    me = auth(req)
    email, owner = me["email"] if me else None, owner_of(c)
    subs = [s for s in state["comments"] if s.get("parent") == c["pid"]]
    rows = []
    for s in paged([s for s in subs if not blocked(me, s["email"])], req):
        u, quoted = person(req, s["email"]), comment_of(s.get("tpid", 0))
        rows.append(dict(u, id=s["pid"], toemail=s["to"], toname=person(req, s["to"])["name"], content=s["content"],
                         likeNum=len(s.get("likes", [])), tpcontent=quoted["content"] if quoted else "",
                         time=stamp(s["time"]), userimg=u["img"], like_state=email in s.get("likes", []),
                         landlord=s["email"] == owner, image=pictures(req, s.get("image")),
                         manage_del=flag(me and (me.get("moder") or email in (owner, s["email"])))))
    return b64({"code": True, "msg": "", "follow_state": bool(me and c["email"] in me.get("follows", [])),
                "likeNum": len(c.get("likes", [])), "comments": len(subs), "total": len(subs),
                "like_state": email in c.get("likes", []), "rows": rows[::-1]})


def add_comment(req, is_app, review=None):
    """A comment on a post or app, or a reply to a comment or reply of it (pid, tpid)."""
    me, bad = writer(req, profile=True)
    if bad:
        return bad
    key, n, thing = target(req.get("tid"), is_app)
    if thing is None:
        return fail("应用不存在" if is_app else "帖子不存在或已被删除")
    if thing.get("lock") == "1":
        return fail("文章已锁定,无法评论")
    content, images = req.get("content").strip(), split(req.get("imageData"))
    if not content:
        return fail("内容太短了哦")
    if len(images) > 9:
        return fail("最多只能发布9张图片哦")
    c = dict(review or {}, pid=next_id(state["comments"], "pid"), email=me["email"], content=content,
             time=now(), image=", ".join(images), **{key: n})
    aim = None if review else next((a for a in (comment_of(req.get("tpid")), comment_of(req.get("pid")))
                                    if a and a.get(key) == n), None)
    if aim:
        c.update(parent=aim.get("parent") or aim["pid"], to=aim["email"], tpid=aim["pid"] if aim.get("parent") else 0)
    state["comments"].append(c)
    notify(aim["email"] if aim else thing.get("email"), me["email"], 0,
           pid=c["pid"], mypid=aim["pid"] if aim else 0, reward=0, **{key: n})
    return done("发布成功" if review else "回复成功" if aim else "评论成功")


@route("bbs.php", act="post", mod="addComments")
@route("bbs.php", act="post", mod="addCommentsFromMessage")
def add_comments(req):
    return add_comment(req, req.get("type") == "1")


@route("bbs.php", act="post", mod="manageArticle")
def manage_article(req):
    me, bad = writer(req)
    p = post_of(req.get("tid"))
    if bad or p is None:
        return bad or fail("帖子不存在或已被删除")
    kind, mine, moder = req.get("type"), me["email"] == p["email"], me.get("moder")
    if kind == "delArticle" and (moder or mine):
        remove_post(p)
        reason = req.get("reson").strip()
        if reason:
            notify(p["email"], me["email"], 1, text="你的帖子《%s》已被删除，原因：%s" % (p["title"], reason))
        return done("删除成功")
    changes = {"setLock": ("lock", "1", "已锁定"), "cancelLock": ("lock", "0", "已取消锁定"), "setAllTop": ("top", 2, "已全站置顶"),
               "setClassTop": ("top", 1, "已置顶"), "cancelTop": ("top", 0, "已取消置顶")}
    if not moder or kind not in changes:
        return fail(NO_RIGHT)
    field, value, msg = changes[kind]
    p[field] = value
    return done(msg)


@route("bbs.php", act="post", mod="manageComments")
def manage_comments(req):
    me, bad = writer(req)
    if bad:
        return bad
    kind = req.get("type")
    c = comment_of(req.get("tpid") if kind == "delSunComments" else req.get("pid"))
    if c is None:
        return fail("评论不存在或已被删除")
    allowed = me.get("moder") or me["email"] == owner_of(c)
    if kind in ("setTop", "cancelTop") and allowed:
        c["top"] = 1 if kind == "setTop" else 0
        return done("已置顶" if kind == "setTop" else "已取消置顶")
    if kind in ("delComments", "delSunComments") and (allowed or me["email"] == c["email"]):
        remove_comments([c])
        return done("删除成功")
    return fail(NO_RIGHT)


@route("bbs.php", act="post", mod="clickLike")
def click_like(req):
    """type 0 collects the post, 1 likes it; 2, 3 and 5 like the comment pid."""
    me, bad = writer(req)
    if bad:
        return bad
    kind = req.get("type")
    if kind in ("0", "1"):
        p = post_of(req.get("tid"))
        if p is None:
            return fail("帖子不存在或已被删除")
        if kind == "0":
            return done("收藏成功" if toggle(me.setdefault("collects", []), p["tid"]) else "已取消收藏")
        return done("点赞成功" if toggle(p.setdefault("likes", []), me["email"]) else "已取消点赞")
    c = comment_of(req.get("pid"))
    if c is None:
        return fail("评论不存在或已被删除")
    return done("点赞成功" if toggle(c.setdefault("likes", []), me["email"]) else "已取消点赞")


@route("bbs.php", act="post", mod="clickShare")
def click_share(req):
    p = post_of(req.get("tid"))
    if p is None:
        return fail("帖子不存在或已被删除")
    p["share"] = p.get("share", 0) + 1
    save()
    return b64({"code": True, "msg": "分享成功", "num": p["share"]})


@route("bbs.php", act="post", mod="buyArticleHide")
def buy_hidden(req):
    me, bad = writer(req)
    p = post_of(req.get("tid"))
    if bad or p is None:
        return bad or fail("帖子不存在或已被删除")
    if p.get("switchNum", 0) != 1:
        return fail("该帖子没有付费内容")
    if me["email"] == p["email"] or me["email"] in p.get("buyers", []):
        return fail("你已经解锁过了")
    if not pay(me, state["users"].get(p["email"]), p["price"], "解锁帖子《%s》的附件" % p["title"],
               "帖子《%s》的附件被解锁" % p["title"]):
        return fail("软豆不足")
    p.setdefault("buyers", []).append(me["email"])
    return done("解锁成功")


def give_reward(req, c):
    """Tips the author of comment c, or of the post tid when c is None."""
    me, bad = writer(req, profile=True)
    if bad:
        return bad
    p = post_of(req.get("tid"))
    if c is None and p is None:
        return fail("帖子不存在或已被删除")
    amount, note = num(req.get("reward")), req.get("content").strip()
    if amount <= 0 or amount not in (1, 2, 5) and not me.get("moder"):
        return fail("打赏数额错误")
    if not 5 <= len(note) <= 30:
        return fail("请输入5至30个字符")
    to = (c or p)["email"]
    if to == me["email"]:
        return fail("不能打赏自己")
    what = "评论" if c else "帖子《%s》" % p["title"]
    if not pay(me, state["users"].get(to), amount, "打赏" + what, what + "收到打赏"):
        return fail("软豆不足")
    key, n = place(c) if c else ("tid", p["tid"])
    pid = c["pid"] if c else 0
    state["rewards"].append({"id": next_id(state["rewards"], "id"), key: n, "pid": pid, "email": me["email"],
                             "to": to, "num": amount, "content": note, "time": now()})
    notify(to, me["email"], 0, pid=pid, mypid=pid, reward=amount, note=note, **{key: n})
    return done("打赏成功")


@route("bbs.php", act="post", mod="rewardArticle")
def reward_article(req):
    return give_reward(req, None)


@route("bbs.php", act="post", mod="rewardComments")
def reward_comment(req):
    c = comment_of(req.get("pid"))
    if c is None:
        return fail("评论不存在或已被删除")
    return give_reward(req, c)


@route("bbs.php", act="post", mod="getRewardList")
def reward_list(req):
    rows = sorted(rewarded(num(req.get("pid")), num(req.get("tid"))), key=lambda r: r["time"], reverse=True)
    return b64({"code": True, "msg": "", "total": sum(r["num"] for r in rows),
                "rows": [dict(person(req, r["email"]), content=rich(r["content"]), num=r["num"])
                         for r in paged(rows, req)][::-1]})


@route("bbs.php", act="post", mod="report")
def report(req):
    me, bad = writer(req)
    if bad:
        return bad
    c = comment_of(req.get("pid"))
    p = None if c or req.get("typesof") == "1" else post_of(req.get("tid"))
    if (c or p) is None:
        return fail("举报的内容不存在")
    kind, ref = (1, c["pid"]) if c else (0, p["tid"])
    t = num(req.get("type"), -1)
    text = REPORT_TYPES[t] if 0 <= t < len(REPORT_TYPES) else req.get("content").strip()
    if not text:
        return fail("请填写举报理由")
    if any(r["kind"] == kind and r["ref"] == ref and r["email"] == me["email"] for r in state["reports"]):
        return fail("你已经举报过了，请等待处理")
    state["reports"].append({"id": next_id(state["reports"], "id"), "kind": kind, "ref": ref,
                             "email": me["email"], "text": text, "time": now()})
    return done("举报成功，等待版主处理")


def inbox(me):
    """My messages, without replies from users I block."""
    return [m for m in state["messages"] if m["to"] == me["email"] and not (m["kind"] == 0 and blocked(me, m["from"]))]


@route("bbs.php", act="post", mod="getMessageNum")
def message_num(req):
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    unread = [m for m in inbox(me) if not m["read"]]
    replies = any(m["kind"] == 0 for m in unread)
    return b64({"code": True, "msg": "", "num": len(unread), "type": "0" if replies or not unread else "1"})


def message_row(req, m):
    if m["kind"] == 1:
        return dict(person(req, m["from"]), system_content=m["text"], time=stamp(m["time"]))
    is_app = "appid" in m
    key, n, thing = target(m["appid"] if is_app else m["tid"], is_app)
    new, mine = comment_of(m["pid"]) if not m["reward"] else None, comment_of(m["mypid"])
    b = board(thing["fid"]) if thing and not is_app else None
    if m["reward"]:
        said = rich("打赏了%d软豆：%s" % (m["reward"], m["note"]))
    else:
        said = new["content"] if new else rich("评论已被删除")
    return dict(person(req, m["from"]), tid=m[key], mypid=m["mypid"], topid=m["pid"],
                class_id=(thing or {}).get("page" if is_app else "fid", 0),
                classname="应用" if is_app else b["name"] if b else "",
                title=thing and thing["name" if is_app else "title"], mycontent=mine and mine["content"],
                tocontent=said, reward=m["reward"], image=pictures(req, new and new.get("image")),
                time=stamp(m["time"]), type="1" if is_app else "0")


@route("bbs.php", act="post", mod="getMessageList")
def message_list(req):
    """type 0: replies, comments and rewards for me; 1: system messages. Listing marks them read."""
    me = auth(req)
    if me is None:
        return fail(NOT_SIGNED_IN)
    kind = 1 if req.get("type") == "1" else 0
    rows = [m for m in inbox(me) if m["kind"] == kind]
    if any(not m["read"] for m in rows):
        for m in rows:
            m["read"] = True
        save()
    rows.sort(key=lambda m: m["time"], reverse=True)
    return b64({"code": True, "msg": "", "rows": [message_row(req, m) for m in paged(rows, req)][::-1]})


@route("bbs.php", act="system", mod="addReview")
def add_review(req):
    """An app rating (type=1, score 1.0-5.0, one per user) or a test report on a post."""
    if req.get("type") != "1":
        return add_comment(req, False, {"review": 1})
    try:
        score = float(req.get("score"))
    except ValueError:
        score = 0
    if not 1 <= score <= 5:
        return fail("请先打分")
    me = auth(req)
    if me and any(c.get("appid") == num(req.get("tid")) and c.get("review") and c["email"] == me["email"]
                  for c in state["comments"]):
        return fail("你已经评价过该应用了")
    return add_comment(req, True, {"review": 1, "score": score})


@route("bbs.php", act="system", mod="reportList")
def report_list(req):
    """type 0: reported posts, 1: reported comments (moderators only)."""
    me, bad = moderator(req)
    if bad:
        return bad
    kind = 1 if req.get("type") == "1" else 0
    rows = []
    reports = sorted((r for r in state["reports"] if r["kind"] == kind), key=lambda r: r["time"], reverse=True)
    for r in paged(reports, req):
        extra = {"report_time": stamp(r["time"]), "report_name": person(req, r["email"])["name"],
                 "report_text": r["text"], "report_id": r["id"]}
        if kind == 0:
            rows.append(dict(post_row(req, post_of(r["ref"])), **extra))
            continue
        c = comment_of(r["ref"])
        key, n = place(c)
        thing = target(n, key == "appid")[2] or {}
        rows.append(dict(person(req, c["email"]), tid=n, title=thing.get("name" if key == "appid" else "title", ""),
                         content=c["content"], time=stamp(c["time"]), image=pictures(req, c.get("image")),
                         review="1" if c.get("review") else "0", type="1" if key == "appid" else "0", **extra))
    return b64({"code": True, "msg": "", "rows": rows[::-1]})


@route("bbs.php", act="system", mod="reviewManage")
def review_manage(req):
    """state 1: the reported post or comment violates and is removed (its author is told why);
    state 0: the report is dropped."""
    me, bad = moderator(req)
    if bad:
        return bad
    r = find(state["reports"], "id", req.get("id"))
    if r is None:
        return fail("举报不存在或已处理")
    if req.get("state") != "1":
        state["reports"].remove(r)
        return done("已处理：不违规")
    thing = post_of(r["ref"]) if r["kind"] == 0 else comment_of(r["ref"])
    if r["kind"] == 0:
        remove_post(thing)
        what = "帖子《%s》" % thing["title"]
    else:
        remove_comments([thing])
        what = "评论"
    reason = req.get("reson").strip() or r["text"]
    notify(thing["email"], me["email"], 1, text="你的%s因违规已被删除，原因：%s" % (what, reason))
    return done("已处理：违规内容已删除")
