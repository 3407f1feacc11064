/*
 * Robolectric tests that drive the account and me screens by clicking their views, then check the
 * results against the server, mostly through bbs.php replies. Each test starts the server before
 * it runs and settles it afterwards through App. Most tests begin at mainWindow, which opens zhuye
 * with a saved sign-in and waits until its wb2 text matches the user's name. Waits go through
 * App.until with a timeout, and each newly opened screen is taken from App.follow. Accounts 10001
 * to 10003 are expected to exist with posts, comments and follows, and one test registers 20001.
 */
package com.lanlazo.app;

import static com.lanlazo.app.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account and "me" jobs, from the main window to their results. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	@Before
	public void server() throws Exception {
		App.server();
	}

	@After
	public void settle() throws Exception {
		App.settle();
	}

	/** main with a saved sign-in of qq, followed to the main window. */
	private static zhuye mainWindow(String qq) throws Exception {
		zhuye z = App.mainWindow(qq);
		// A server name of 软件库用户 is shown as 未填写, so in that case the wait expects 未填写.
		String name = name(qq).equals("软件库用户") ? "未填写" : name(qq);
		App.until(() -> text(z.wode, R.id.wb2).equals(name), 20000);
		return z;
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
	}

	/** The server's reply to a bbs.php operation, decoded. */
	private static JSONObject bbs(String query, String... fields) {
		try {
			// The reply is Base64 of UTF-8 JSON, decoded with flag 0 (Base64.DEFAULT); any failure
			// is rethrown unchecked.
			return new JSONObject(new String(android.util.Base64.decode(App.post("bbs.php?" + query, fields), 0), "UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject details(String qq) {
		return bbs("act=user&mod=getUserDetails", "viewed=" + qq + "@qq.com");
	}

	private static String name(String qq) throws Exception {
		return details(qq).getString("name");
	}

	/** The last e-mail code the server logged for qq, once one other than old is there. */
	private static String mailCode(String qq, String old) throws Exception {
		String[] line = new String[1];
		// The array lets the lambda keep the matched line, and requiring that line to differ from
		// old skips a code logged earlier.
		App.until(() -> (line[0] = App.logLine("code for " + qq + "@qq.com")) != null && !line[0].equals(old), 20000);
		// The code is the text after the last space, e.g. a line ending in ' 483920' gives 483920.
		return line[0].substring(line[0].lastIndexOf(' ') + 1);
	}

	/** On logon: signs in with the QQ number and code, confirms the dialogs, follows to the main window. */
	private static zhuye signInAt(Activity logon, String qq, String code, boolean isNew) throws Exception {
		((EditText) logon.findViewById(R.id.bjk1)).setText(qq);
		((EditText) logon.findViewById(R.id.bjk2)).setText(code);
		if (!((android.widget.CompoundButton) logon.findViewById(R.id.dx1)).isChecked()) click(logon.getWindow().getDecorView(), R.id.xxbj9);
		click(logon.getWindow().getDecorView(), R.id.xxbj5);
		if (isNew) {
			// the new account's number and password, with a button to copy them
			AlertDialog[] told = new AlertDialog[1];
			// Only a new account gets an AlertDialog whose positive button reads 复制; matching on
			// that label keeps an earlier dialog from passing.
			App.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
					&& (told[0] = (AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("复制"), 20000);
			told[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// After that, a dialog with wb3 appears, and its wb2 leads on to zhuye.
		App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wb3) != null, 20000);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.wb2);
		return (zhuye) App.follow(20000);
	}

	@Test
	public void registerFindAndRecoverAnAccount() throws Exception {
		App.open(main.class, new Intent());
		// The first screen that main opens here is the sign-in screen used below.
		Activity logon = App.follow(20000);
		String qq = "20001";
		((EditText) logon.findViewById(R.id.bjk1)).setText(qq);
		click(logon.getWindow().getDecorView(), R.id.xxbj3);
		// Passing null as old accepts the first code logged for this number.
		String code = mailCode(qq, null);
		zhuye z = signInAt(logon, qq, code, true);
		// the main window shows the new account's invite code
		JSONObject me = bbs("act=user&mod=getVip", "email=" + zhuye.email, "token=" + zhuye.token);
		App.until(() -> text(z.wode, R.id.wb16).equals("邀请码:" + me.optString("invite")), 20000);
		assertEquals(qq + "@qq.com", zhuye.email);
		// signed out, the sign-in screen lists the account registered on this device
		click(z.wode, R.id.xxbj44);
		// Sign-out passes through main before reaching the sign-in screen, hence two follows.
		App.follow(20000);
		Activity again = App.follow(20000);
		click(again.getWindow().getDecorView(), R.id.wb12);
		// The sheet listing the accounts must be a shown BottomSheetDialog before its texts are
		// read.
		App.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing(), 20000);
		Dialog sheet = ShadowDialog.getLatestDialog();
		App.until(() -> App.texts(sheet.getWindow().getDecorView()).contains(qq + "@qq.com"), 20000);
		sheet.dismiss();
		// kept under this phone's own id, not under the text "null" that a phone without one sends
		assertFalse(App.post("find_account.php", "devicesid=null").contains(qq + "@qq.com"));
		// recover: a new code is mailed, and it signs the account in
		((EditText) again.findViewById(R.id.bjk1)).setText(qq);
		click(again.getWindow().getDecorView(), R.id.xxbj6);
		// false: the account exists by now, so no 复制 dialog is awaited.
		zhuye back = signInAt(again, qq, mailCode(qq, App.logLine("code for " + qq + "@qq.com")), false);
		assertEquals(qq + "@qq.com", zhuye.email);
		App.until(() -> text(back.wode, R.id.wb16).equals("邀请码:" + me.optString("invite")), 20000);
	}

	@Test
	public void signOutLeadsToTheSignInScreen() throws Exception {
		zhuye z = mainWindow("10002");
		click(z.wode, R.id.xxbj44);
		assertTrue(App.follow(20000) instanceof main);
		assertTrue(App.follow(20000) instanceof logon);
		File dir = z.getFilesDir();
		// Both saved files must be gone; if either one is left, the test fails.
		assertFalse(new File(dir, "email.so").exists() || new File(dir, "token.so").exists());
	}

	private static int coins() throws Exception {
		return bbs("act=user&mod=getVip", "email=" + zhuye.email, "token=" + zhuye.token).getInt("coin");
	}

	@Test
	public void signInMakeUpYesterdayAndSeeTheRanking() throws Exception {
		zhuye z = mainWindow("10001");
		int before = coins();
		click(z.wode, R.id.xxbj60);
		// wb45 turning to 已签到 marks the sign-in as done before the toast and the balance are read.
		App.until(() -> text(z.wode, R.id.wb45).equals("已签到"), 20000);
		String told = ShadowToast.getTextOfLatestToast();
		assertTrue(told, told.startsWith("签到成功"));
		// Keeps the digits after 软豆+, e.g. 签到成功，软豆+5 gives 5; a toast without that pattern makes
		// parseInt fail.
		int gain = Integer.parseInt(told.replaceAll(".*软豆\\+(\\d+).*", "$1"));
		assertEquals(before + gain, coins());
		// signed already: the calendar opens; the last day to make up is yesterday
		click(z.wode, R.id.xxbj60);
		// A second click opens the calendar dialog, which is detected by its v7lb2 grid.
		App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.v7lb2) != null, 20000);
		View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// On the 1st, yesterday lies in the month before, so tx2 is clicked and v7lb2 is searched
		// instead of v7lb1.
		if (java.time.LocalDate.now().getDayOfMonth() == 1) click(calendar, R.id.tx2);
		View grid = calendar.findViewById(java.time.LocalDate.now().getDayOfMonth() == 1 ? R.id.v7lb2 : R.id.v7lb1);
		App.run(300);
		View yesterday = null;
		// The last cell marked 补 is taken as yesterday.
		for (int i = 0; i < ((android.view.ViewGroup) grid).getChildCount(); i++) {
			View cell = ((android.view.ViewGroup) grid).getChildAt(i);
			if (text(cell, R.id.wb1).equals("补")) yesterday = cell;
		}
		assertNotNull(yesterday);
		yesterday.performClick();
		View cell = yesterday;
		// A cell that has been made up loses its 补 mark.
		App.until(() -> !text(cell, R.id.wb1).equals("补"), 20000);
		// Making up a day costs 20 coins.
		assertEquals(before + gain - 20, coins());
		// the ranking: two days in a row
		click(calendar, R.id.wb3);
		Activity ranking = App.follow(20000);
		String me = name("10001");
		App.until(() -> App.texts(ranking.getWindow().getDecorView()).contains(me), 20000);
		// wb4 reads 2: today's sign-in plus yesterday's make-up.
		App.until(() -> text(ranking.getWindow().getDecorView(), R.id.wb4).equals("2"), 20000);
		// back: the calendar turned to last month and closed; reopened, the first missed day (1st) is made up for this month
		if (java.time.LocalDate.now().getDayOfMonth() < 3) return;
		ranking.finish();
		click(calendar(z), R.id.tx2);
		ShadowDialog.getLatestDialog().cancel();
		android.view.ViewGroup days = calendar(z).findViewById(R.id.v7lb1);
		View first = null;
		// Walking backwards leaves first at the earliest cell marked 补.
		for (int i = days.getChildCount() - 1; i >= 0; i--) {
			if (text(days.getChildAt(i), R.id.wb1).equals("补")) first = days.getChildAt(i);
		}
		first.performClick();
		View day1 = first;
		App.until(() -> !text(day1, R.id.wb1).equals("补"), 20000);
		JSONObject month = bbs("act=user&mod=userSign", "email=" + zhuye.email, "token=" + zhuye.token).getJSONObject("list");
		// The month list starts at the 1st, whose is_signed_in must now be 1.
		assertEquals("this month's 1st made up", "1", month.getJSONArray("list").getJSONObject(0).getString("is_signed_in"));
	}

	/** The sign-in calendar, opened again from the main window (signed today already). */
	private static View calendar(zhuye z) throws Exception {
		Dialog shown = ShadowDialog.getLatestDialog();
		click(z.wode, R.id.xxbj60);
		// Requiring a dialog other than the one shown before the click keeps the calendar that is
		// already open from passing for the new one.
		App.until(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().findViewById(R.id.v7lb2) != null, 20000);
		App.run(300);
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** From the main window of 10002: my fans (10001 follows 10002) → the first fan's profile. */
	private static Activity profileOfMyFan(zhuye z) throws Exception {
		click(z.wode, R.id.xxbj61);
		Activity fans = App.follow(20000);
		// Waits for the first fan row, xxbj1, before clicking it; 10001 is expected to be that
		// fan.
		App.until(() -> fans.findViewById(R.id.xxbj1) != null, 20000);
		click(fans.getWindow().getDecorView(), R.id.xxbj1);
		Activity profile = App.follow(20000);
		App.until(() -> profile.findViewById(R.id.xxbj11).getVisibility() == View.GONE, 20000);
		return profile;
	}

	/** The newest row's field of a list the server gives for 10001 (the screens show rows backwards). */
	private static String newest(String mod, String field) throws Exception {
		return newestOf("10001", mod, field);
	}

	private static String newestOf(String qq, String mod, String field) throws Exception {
		org.json.JSONArray rows = bbs("act=user&mod=" + mod, "viewed=" + qq + "@qq.com").getJSONArray("rows");
		// The last row is taken as the newest; an empty list makes getJSONObject throw.
		return rows.getJSONObject(rows.length() - 1).getString(field);
	}

	private static boolean shows(View screen, String text) {
		// Matches substrings, whereas App.texts(...).contains needs an exact text.
		return App.texts(screen).stream().anyMatch(t -> t.contains(text));
	}

	@Test
	public void anotherUsersProfileWithPostsCommentsCollectionsAndCounts() throws Exception {
		Activity profile = profileOfMyFan(mainWindow("10002"));
		View screen = profile.getWindow().getDecorView();
		// The profile's wb1 shows the fan's server name, which identifies this as 10001's profile.
		assertEquals(name("10001"), text(screen, R.id.wb1));
		String post = newest("getUserArticle", "title"), commented = newest("getUserComment", "title");
		String collected = newest("getUserCollect", "title");
		// Posts show first; after xdbj4 comments show, and after xdbj5 collections show.
		App.until(() -> App.texts(screen).contains(post), 20000);
		click(screen, R.id.xdbj4);
		// The title is checked inside square brackets, so a substring match is used.
		App.until(() -> shows(screen, "[" + commented + "]"), 20000);
		click(screen, R.id.xdbj5);
		App.until(() -> App.texts(screen).contains(collected), 20000);
		JSONObject n = bbs("act=user&mod=getUserCount", "viewed=10001@qq.com");
		// Built from the server's counts, e.g. 3, 5 and 0 give 发帖3条，回复5条，测评0条。
		String counts = "发帖" + n.get("article_count") + "条，回复" + n.get("comments_count") + "条，测评" + n.get("assess_count") + "条。";
		click(screen, R.id.wb15);
		App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wb3) != null
				&& text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.wb1).equals(counts), 20000);
	}

	@Test
	public void editOwnNicknameGenderAndAvatar() throws Exception {
		zhuye z = mainWindow("10003");
		click(z.wode, R.id.xxbj4);
		Activity info = App.follow(20000);
		View screen = info.getWindow().getDecorView();
		App.until(() -> text(screen, R.id.wb15).length() > 0, 20000);
		// nickname
		click(screen, R.id.xdbj3);
		View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) edit.findViewById(R.id.bjk1)).setText("新名字");
		click(edit, R.id.wb1);
		App.until(() -> text(screen, R.id.wb7).equals("新名字"), 20000);
		// Each edit is checked on screen and then on the server.
		assertEquals("新名字", name("10003"));
		// gender
		click(screen, R.id.xdbj8);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.xxbj2);
		App.until(() -> text(screen, R.id.wb24).equals("男"), 20000);
		assertEquals("男", bbs("act=user&mod=getUserDetails", "viewed=10003@qq.com").getString("gender"));
		// avatar: a picture chosen in the picker goes to the image host and becomes the profile's
		File png = new File(info.getCacheDir(), "avatar.png");
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
		// A 32x32 solid-color PNG, written at full quality, gives a file that is compared byte for
		// byte later.
		b.eraseColor(0xff336699);
		try (java.io.OutputStream o = new java.io.FileOutputStream(png)) {
			b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
		}
		click(screen, R.id.xdbj2);
		org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
		// The picker is started for a result with code 63931, and it is fed the PNG's file Uri as
		// its result.
		assertEquals(63931, picker.requestCode);
		shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
		String old = bbs("act=user&mod=getUserDetails", "viewed=10003@qq.com").getString("img");
		String[] img = new String[1];
		// Polls for up to 30000 until the profile's img differs from the one held before the pick.
		App.until(() -> !(img[0] = details("10003").optString("img")).equals(old), 30000);
		byte[] stored = new java.net.URL(img[0]).openStream().readAllBytes();
		// The served bytes must equal the PNG's bytes exactly, so any re-encoding on upload fails
		// here.
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(png.toPath()), stored));
	}

	private static boolean follows(String qq, String other) throws Exception {
		// Matches other's address anywhere in the rows JSON text returned for type=1.
		return bbs("act=user&mod=getUserFriend", "viewed=" + qq + "@qq.com", "type=1").getJSONArray("rows").toString().contains(other + "@qq.com");
	}

	@Test
	public void unfollowAndFollowAgainListsMeInTheirFansAndThemInMyFollows() throws Exception {
		zhuye z = mainWindow("10002");
		Activity profile = profileOfMyFan(z);
		View screen = profile.getWindow().getDecorView();
		String me = name("10002"), them = name("10001");
		// 10002 starts out following 10001; xxbj8 unfollows and then follows again, and each state
		// is checked on screen and on the server.
		App.until(() -> text(screen, R.id.wb3).equals("已关注"), 20000);
		assertTrue(screen.findViewById(R.id.xxbj8).isShown());
		click(screen, R.id.xxbj8);
		App.until(() -> text(screen, R.id.wb3).equals("立即关注"), 20000);
		assertFalse(follows("10002", "10001"));
		click(screen, R.id.xxbj8);
		App.until(() -> text(screen, R.id.wb3).equals("已关注"), 20000);
		assertTrue(follows("10002", "10001"));
		// their fans list shows me
		click(screen, R.id.wb6);
		Activity fans = App.follow(20000);
		App.until(() -> App.texts(fans.getWindow().getDecorView()).contains(me), 20000);
		// my follows list shows them
		click(z.wode, R.id.xxbj62);
		Activity mine = App.follow(20000);
		App.until(() -> App.texts(mine.getWindow().getDecorView()).contains(them), 20000);
		// find returns the first visible match, searched depth-first, and that match must be wb1
		// itself.
		assertEquals(R.id.wb1, find(mine.getWindow().getDecorView(), "已关注").getId());
	}

	/** The shown text view under v with the text, or null. */
	private static View find(View v, String text) {
		// A view that is not visible hides its whole subtree, even children that are visible
		// themselves.
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = find(g.getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}

	@Test
	public void anUnblockedUserLeavesTheBlockList() throws Exception {
		zhuye z = mainWindow("10003");
		String them = name("10001");
		// blocked from the action sheet of their comment under post 2, which I commented on too
		click(z.wode, R.id.xxbj57);
		View mine = App.follow(20000).getWindow().getDecorView();
		// Opens the post from the row of my comment 已下载，很好用.
		App.until(() -> find(mine, "已下载，很好用") != null, 20000);
		click(mine, R.id.xxbj1);
		View post = App.follow(20000).getWindow().getDecorView();
		App.until(() -> find(post, "感谢分享") != null, 20000);
		View theirs = find(post, "感谢分享");
		while (theirs.getId() != R.id.xxbj1) theirs = (View) theirs.getParent();
		theirs.performClick();
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.xdbj12);
		App.until(() -> "屏蔽成功，将不再看到ta的内容".equals(ShadowToast.getTextOfLatestToast()), 20000);
		// After blocking, my own comment stays on the post while theirs is gone.
		App.until(() -> find(post, "已下载，很好用") != null, 20000);
		assertNull(find(post, "感谢分享"));
		click(z.wode, R.id.xxbj62);
		Activity lists = App.follow(20000);
		View screen = lists.getWindow().getDecorView();
		click(screen, R.id.xxbj3);
		// After xxbj3 is clicked, the wait needs both their name and the 取消拉黑 text.
		App.until(() -> App.texts(screen).contains(them) && find(screen, "取消拉黑") != null, 20000);
		View unblock = find(screen, "取消拉黑");
		while (unblock.getId() != R.id.kp2) unblock = (View) unblock.getParent();
		unblock.performClick();
		App.until(() -> !App.texts(screen).contains(them), 20000);
		// The block list must end up empty, so 10003 must not have blocked anyone else beforehand.
		assertEquals(0, bbs("act=user&mod=userBlockList", "email=" + zhuye.email, "token=" + zhuye.token).getJSONArray("rows").length());
	}

	@Test
	public void readRepliesAndSystemMessagesAndAnswerAReply() throws Exception {
		zhuye z = mainWindow("10002");
		String mine = "email=" + zhuye.email, myToken = "token=" + zhuye.token;
		// 10001 signs in directly with code 12345 to get a token for the server calls made as that
		// account.
		String moder = "token=" + new JSONObject(App.post("login.php", "email=10001@qq.com", "code=12345", "imei=test")).getString("token");
		// 10001 comments on my post 4; as moderator, deletes a post of mine with a reason
		bbs("act=post&mod=addComments", "email=10001@qq.com", moder, "tid=4", "type=0", "content=<#fvs:text# value=写得好 /#text#>");
		bbs("act=post&mod=addArticle", mine, myToken, "fid=2", "title=一个要被删除的帖子", "content=内容内容内容");
		// The newest post of 10002 is the one just added, so this tid is the one that gets
		// deleted.
		String tid = newestOf("10002", "getUserArticle", "tid");
		bbs("act=post&mod=manageArticle", "email=10001@qq.com", moder, "tid=" + tid, "type=delArticle", "reson=广告");
		click(z.wode, R.id.tx9);
		Activity messages = App.follow(20000);
		View screen = messages.getWindow().getDecorView();
		App.until(() -> App.texts(screen).contains("写得好"), 20000);
		// The reply is labelled 回复我的文章 in the list.
		assertTrue(App.texts(screen).contains("回复我的文章"));
		// answer it from its action sheet
		click(screen, R.id.xxbj1);
		App.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing(), 20000);
		// xdbj7 in the sheet focuses the reply field bjk1.
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.xdbj7);
		EditText input = messages.findViewById(R.id.bjk1);
		App.until(input::isFocused, 20000);
		shadowOf(messages).setCurrentFocus(input); // Robolectric keeps the activity's focus apart from its views'
		input.setText("谢谢你的评论");
		// wb6 sends the reply.
		click(screen, R.id.wb6);
		// The answer is confirmed in 10001's type 0 message list on the server.
		App.until(() -> bbs("act=post&mod=getMessageList", "email=10001@qq.com", moder, "type=0").toString().contains("谢谢你的评论"), 20000);
		// the system message
		click(screen, R.id.xxbj3);
		// The system message quotes the deleted post's title and the reason given above.
		App.until(() -> shows(screen, "《一个要被删除的帖子》已被删除，原因：广告"), 20000);
	}
}
