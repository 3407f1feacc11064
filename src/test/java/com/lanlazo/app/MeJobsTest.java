package com.lanlazo.app;

import static com.lanlazo.app.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account and "me" jobs, from the main window to their results. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
	@Before
	public void server() throws Exception {
		App.server();
	}

	@After
	public void settle() throws Exception {
		App.settle();
	}

	/** The announcement opens after sign-in, shows the server's notice, and once closed stays closed today. */
	@Test
	public void theAnnouncementShowsTheNoticeOncePerDay() throws Exception {
		mainWindow("10002");
		AlertDialog gg = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(gg.isShowing());
		String notice = new JSONObject(App.post("logon.php", "email=10002@qq.com", "token=" + token())).getString("notice");
		assertEquals(notice, text(gg.getWindow().getDecorView(), R.id.wb2));
		gg.findViewById(R.id.xxbj4).performClick();
		assertFalse(gg.isShowing());
		mainWindow("10002");
		assertSame(gg, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** "Clear cache" empties the cache folder (keeping .nomedia); the disclaimer and the experience rules open. */
	@Test
	public void clearingTheCacheEmptiesItAndTheRulesOpen() throws Exception {
		File cache = new File(Environment.getExternalStorageDirectory(), "waruan/cache");
		cache.mkdirs();
		App.write(new File(cache, ".nomedia"), "");
		App.write(new File(cache, "a.jpg"), new String(new char[1536 * 1024]));
		zhuye z = mainWindow("10002");
		tab(R.id.xxbj5);
		assertEquals("1.50M", text(z.wode, R.id.wb51));
		tap(z.wode, R.id.xxbj19);
		assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(cache, "a.jpg").exists());
		assertTrue(new File(cache, ".nomedia").exists());
		assertEquals("0.00M", text(z.wode, R.id.wb51));
		tap(z.wode, R.id.wb14);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("版权争议"));
		assertEquals("免责声明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		tap(z.wode, R.id.xdbj1);
		assertEquals("经验获取规则", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("每日登录+50经验"));
	}

	/**
	 * A VIP opens the chat from "me": a common question answers with its picture (viewer),
	 * "转人工" with a message and a picture (send_tc) reach the server, and come back in the chat.
	 */
	@Test
	public void aVipChatsWithCustomerService() throws Exception {
		zhuye z = mainWindow("10001");
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj16);
		lxkf chat = (lxkf) App.follow(10000);
		View screen = chat.getWindow().getDecorView();
		App.until(() -> find(screen, "• 如何开通会员？") != null, 10000);
		assertFalse(shows(chat, "\"list\""));
		find(screen, "• 如何开通会员？").performClick();
		App.until(() -> find(screen, "在“我的”页面点击开通会员，选择套餐后支付即可。") != null, 5000);
		row(find(screen, "在“我的”页面点击开通会员，选择套餐后支付即可。")).findViewById(R.id.tx3).performClick();
		assertTrue(App.follow(5000).getIntent().getStringExtra("img").endsWith("/img/f59e0b.png"));

		((EditText) chat.findViewById(R.id.bjk1)).setText("转人工：下载一直失败");
		tap(chat, R.id.xxbj3);
		App.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		File png = picture();
		tap((View) chat.findViewById(R.id.bjk1).getParent(), R.id.tx2);
		Intent pick = App.started();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
		App.until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wb2) != null, 10000);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wb2).performClick();
		App.until(() -> chatImage(screen) != null, 10000);
		chatImage(screen).performClick();
		String uploaded = App.follow(5000).getIntent().getStringExtra("img");
		assertTrue(uploaded, uploaded.startsWith(main.图床链接));

		leave(chat);
		tap(z.wode, R.id.xxbj16);
		lxkf again = (lxkf) App.follow(10000);
		View reloaded = again.getWindow().getDecorView();
		// the welcome card comes in last, below the two messages: scroll up to them, as a reader does
		android.support.v7.widget.RecyclerView list = reloaded.findViewById(R.id.v7lb1);
		App.until(() -> {
			list.scrollToPosition(0);
			return find(reloaded, "转人工：下载一直失败") != null && chatImage(reloaded) != null;
		}, 10000);
		TextView mine = find(reloaded, "转人工：下载一直失败");
		assertSame(mine, row(mine).findViewById(R.id.xdbj2).findViewById(R.id.wb4));
		assertEquals("已接入人工客服", text(reloaded, R.id.wb4));
		leave(again);
	}

	/** The chat's gate: without VIP and below level 5 the chat stays closed. */
	@Test
	public void theChatIsOnlyForVipsOrLevelFiveAndUp() throws Exception {
		zhuye z = mainWindow("10002");
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj16);
		App.until(() -> "会员或4级以上用户才可联系在线客服".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertNull(App.started());
	}

	/** An app collected in its details shows under "my collections" beside the collected post. */
	@Test
	public void myCollectionsListThePostsAndAppsICollected() throws Exception {
		zhuye z = mainWindow("10001");
		View newApps = z.sye.findViewById(R.id.v7lb4);
		App.until(() -> ((android.view.ViewGroup) newApps).getChildCount() > 0, 10000);
		View first = ((android.view.ViewGroup) newApps).getChildAt(0);
		String name = text(first, R.id.wb1);
		tap(first, R.id.home_list_new_v);
		Activity details = App.follow(10000);
		tap(details, R.id.xxbj11);
		App.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		details.finish();
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj56);
		Activity mine = App.follow(10000);
		App.until(() -> shows(mine, "分享一个好用的记事本"), 10000);
		tap(mine, R.id.xxbj3);
		App.until(() -> shows(mine, name), 10000);
	}

	/** My posts and my comments list what I wrote. */
	@Test
	public void myPostsAndMyCommentsListWhatIWrote() throws Exception {
		zhuye z = mainWindow("10002");
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj55);
		Activity posts = App.follow(10000);
		App.until(() -> shows(posts, "分享一个好用的记事本") && shows(posts, "推荐几款单机小游戏"), 10000);
		assertFalse(shows(posts, "签到活动开始啦"));
		posts.finish();
		tap(z.wode, R.id.xxbj57);
		Activity comments = App.follow(10000);
		App.until(() -> shows(comments, "在家看书"), 10000);
		assertFalse(shows(comments, "感谢分享"));
	}

	/** A title from the coin mall costs its coins; the coin log and the exchange records list it; a remark under 5 characters is refused. */
	@Test
	public void theCoinMallExchangesCoinsAndTheLogsListIt() throws Exception {
		zhuye z = mainWindow("10001");
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj50);
		Activity centre = App.follow(10000);
		App.until(() -> text(centre.getWindow().getDecorView(), R.id.wb2).matches("\\d+") && shows(centre, "签到达人(30天)"), 10000);
		int coins = Integer.parseInt(text(centre.getWindow().getDecorView(), R.id.wb2));
		row(find(centre.getWindow().getDecorView(), "签到达人(30天)")).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		App.until(() -> text(centre.getWindow().getDecorView(), R.id.wb2).equals("" + (coins - 50)), 10000);
		row(find(centre.getWindow().getDecorView(), "QQ会员1个月")).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bjk1) != null, 5000);
		AlertDialog remark = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请填写要充值的QQ号", ((EditText) remark.findViewById(R.id.bjk1)).getHint().toString());
		((EditText) remark.findViewById(R.id.bjk1)).setText("1234");
		remark.findViewById(R.id.wb1).performClick();
		assertEquals("请勿乱填!需要5个字符以上!", ShadowToast.getTextOfLatestToast());
		tap(centre, R.id.xxbj5);
		Activity log = App.follow(10000);
		App.until(() -> shows(log, "兑换 签到达人"), 10000);
		tap(centre, R.id.xxbj27);
		Activity records = App.follow(10000);
		App.until(() -> shows(records, "签到达人"), 10000);
	}

	/** 30 seconds on the deals tab earn 5 coins, once a day (the clock is moved on instead of waiting). */
	@Test
	public void thirtySecondsOnTheDealsTabEarnFiveCoinsOnceADay() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		zhuye z = mainWindow("10002");
		int coins = coins("10002");
		tab(R.id.xxbj4);
		TextView banner = z.xby.findViewById(R.id.xby_wb1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		App.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			return "浏览奖励：软豆+5".equals(ShadowToast.getTextOfLatestToast());
		}, 20000);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(coins + 5, coins("10002"));
		tab(R.id.xxbj2);
		tab(R.id.xxbj4);
		assertEquals(View.GONE, banner.getVisibility());
	}

	/** Buying VIP goes to the pay page of the chosen plan and method, which stays unpaid: no VIP. */
	@Test
	public void buyingVipEndsAtTheUnpaidPayPageAndGrantsNothing() throws Exception {
		zhuye z = mainWindow("10002");
		tab(R.id.xxbj5);
		tap(z.wode, R.id.xxbj9);
		Activity open = App.follow(10000);
		App.until(() -> text(open.getWindow().getDecorView(), R.id.wb4).equals("￥ 39.9"), 10000);
		tap(open, R.id.xxbj9);
		tap(open, R.id.xxbj17);
		App.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.design.widget.BottomSheetDialog, 10000);
		android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(pay.isShowing());
		assertEquals(View.GONE, pay.findViewById(R.id.xxbj6).getVisibility());
		pay.findViewById(R.id.zfb).performClick();
		Activity browser = App.follow(10000);
		String page = shadowOf((android.webkit.WebView) browser.findViewById(R.id.llq1)).getLastLoadedUrl();
		assertTrue(page, page.contains("value=two") && page.contains("type=alipay"));
		String answer = new String(new java.net.URL(page).openStream().readAllBytes(), "UTF-8");
		assertTrue(answer, answer.contains("年度会员") && answer.contains("未支付"));
		zhuye again = mainWindow("10002");
		assertEquals("普通用户", text(again.wode, R.id.wb3));
	}

	/** Coins earned in the app (a gift code) buy a day of VIP in "me". */
	@Test
	public void earnedCoinsBuyADayOfVip() throws Exception {
		zhuye z = mainWindow("10003");
		assertEquals("普通用户", text(z.wode, R.id.wb3));
		tab(R.id.xxbj5);
		redeem(z, "LANLAZO-NEW");
		App.until(() -> "兑换成功，软豆+20".equals(ShadowToast.getTextOfLatestToast()), 10000);
		int coins = coins("10003");
		tap(z.wode, R.id.xxbj32);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.until(() -> ShadowToast.getTextOfLatestToast().startsWith("兑换成功，会员到期时间"), 10000);
		assertEquals(coins - 10, coins("10003"));
		zhuye again = mainWindow("10003");
		assertEquals("高级用户", text(again.wode, R.id.wb3));
	}

	/** A gift code adds its coins once and is refused the second time. */
	@Test
	public void aGiftCodeAddsItsCoinsOnlyOnce() throws Exception {
		zhuye z = mainWindow("10002");
		tab(R.id.xxbj5);
		int coins = coins("10002");
		Activity gift = redeem(z, "LANLAZO-GIFT");
		App.until(() -> "兑换成功，软豆+50".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(coins + 50, coins("10002"));
		tap(gift, R.id.xxbj9);
		App.until(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(coins + 50, coins("10002"));
	}

	/** Entering a friend's invite code (with the mail code) rewards the friend, who enters the invite ranking. */
	@Test
	public void anInviteCodeRewardsTheInviterWhoEntersTheRanking() throws Exception {
		zhuye z = mainWindow("10003");
		tab(R.id.xxbj5);
		int coins = coins("10002");
		View invite = z.wode.findViewById(R.id.xxbj51);
		assertEquals(View.VISIBLE, invite.getVisibility());
		invite.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.kp7).performClick();
		App.until(() -> App.logLine("code for 10003@qq.com") != null, 10000);
		String line = App.logLine("code for 10003@qq.com");
		((EditText) dialog.findViewById(R.id.bjk1)).setText(line.substring(line.lastIndexOf(' ') + 1));
		((EditText) dialog.findViewById(R.id.bjk2)).setText("LAN002");
		dialog.findViewById(R.id.kp2).performClick();
		App.until(() -> "填写成功，邀请人获得7软豆".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(View.GONE, invite.getVisibility());
		assertEquals(coins + 7, coins("10002"));
		tap(z.wode, R.id.xxbj66);
		Activity ranking = App.follow(10000);
		App.until(() -> shows(ranking, "小明"), 10000);
	}

	// ------------------------------------------------------------------ helpers

	/** main with the saved sign-in of a seed user, up to the main window with the profile loaded. */
	private static zhuye mainWindow(String qq) throws Exception {
		zhuye z = App.mainWindow(qq);
		App.until(() -> text(z.wode, R.id.wb45).length() > 0, 20000);
		return z;
	}

	/** Leaves the chat with back and "不等了", which also ends its polling. */
	private static void leave(lxkf chat) throws Exception {
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.until(chat::isFinishing, 2000);
	}

	/** Opens the gift-code screen from "me" and redeems code there. */
	private static Activity redeem(zhuye z, String code) throws Exception {
		tap(z.wode, R.id.xxbj15);
		Activity gift = App.follow(10000);
		((EditText) gift.findViewById(R.id.bjk1)).setText(code);
		tap(gift, R.id.xxbj9);
		return gift;
	}

	/** The coins of a user, as the server counts them. */
	private static int coins(String qq) throws Exception {
		return new JSONObject(App.post("getinvite.php", "email=" + qq + "@qq.com")).getInt("cion");
	}

	/** The token that the app saved at sign-in. */
	private static String token() throws Exception {
		return new String(java.nio.file.Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "token.so").toPath()), "UTF-8");
	}

	/** Taps a tab of the main window's bar (below its pager, whose pages reuse the ids). */
	private static void tab(int id) {
		android.view.ViewGroup screen = (android.view.ViewGroup) zhuye.hdct.st.getParent();
		for (int i = screen.indexOfChild(zhuye.hdct.st) + 1; i < screen.getChildCount(); i++) {
			View v = screen.getChildAt(i).findViewById(id);
			if (v != null) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no tab");
	}

	private static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void tap(View root, int id) {
		root.findViewById(id).performClick();
	}

	/** Whether a shown text of the screen contains t. */
	private static boolean shows(Activity a, String t) {
		return App.texts(a.getWindow().getDecorView()).stream().anyMatch(s -> s.contains(t));
	}

	/** The shown text view under root with the text t, or null. */
	private static TextView find(View root, String t) {
		if (root.getVisibility() != View.VISIBLE) return null;
		if (root instanceof TextView && t.equals(((TextView) root).getText().toString())) return (TextView) root;
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView f = find(g.getChildAt(i), t);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** The picture of a sent picture message in the chat list, or null. */
	private static View chatImage(View screen) {
		android.view.ViewGroup list = screen.findViewById(R.id.v7lb1);
		for (int i = 0; i < list.getChildCount(); i++) {
			View image = list.getChildAt(i).findViewById(R.id.tx4);
			if (image.isShown()) return image;
		}
		return null;
	}

	/** A small PNG picture in the shared storage, as a user would pick it. */
	private static File picture() throws Exception {
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
		b.eraseColor(0xff3b82f6);
		File f = new File(Environment.getExternalStorageDirectory(), "DCIM/a.png");
		f.getParentFile().mkdirs();
		try (java.io.OutputStream o = new java.io.FileOutputStream(f)) {
			b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}

	/** The list row that holds v. */
	private static View row(View v) {
		while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
		return v;
	}
}
