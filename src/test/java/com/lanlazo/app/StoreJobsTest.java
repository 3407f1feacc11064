package com.lanlazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app-store jobs, each from the main window against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
	@Before
	public void server() throws Exception {
		App.server();
		// FileProvider keeps the folders of the first test that used it; each test has its own
		java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
	}

	@After
	public void settle() throws Exception {
		App.settle();
	}

	/** The home page shows the server's new apps, collected apps, sites, articles and banner. */
	@Test
	public void homeShowsTheStoreListsAndBanner() throws Exception {
		zhuye z = start();
		View home = z.ym[0];
		App.until(() -> count(home, R.id.v7lb1) > 0 && count(home, R.id.v7lb4) > 0 && count(home, R.id.v7lb5) > 0 && count(home, R.id.v7lb3) > 0, 20000);
		List<String> shown = App.texts(home);
		JSONArray apps = json("app.php", "type=666", "page=1").getJSONArray("list");
		assertEquals(apps.length(), count(home, R.id.v7lb4));
		assertTrue(shown.toString(), shown.contains(apps.getJSONObject(apps.length() - 1).getString("name")));
		JSONArray articles = json("wrie.php", "type=0", "page=1").getJSONArray("list");
		assertEquals(articles.length(), count(home, R.id.v7lb1));
		for (int i = 0; i < articles.length(); i++) assertTrue(shown.contains(articles.getJSONObject(i).getString("name")));
		assertTrue(shown.contains(json("lanzoulist.php?type=jd&page=1").getJSONArray("data").getJSONObject(0).getString("app_name").replace(".apk", "")));
		assertTrue(shown.contains(json("recommend.txt").getJSONArray("list").getJSONObject(0).getString("name")));
		// the banner: one picture per featured entry; the shown one opens its post
		JSONArray featured = json("frie.php").getJSONArray("list");
		ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.v1)).getChildAt(0);
		App.until(() -> banner.getAdapter() != null, 5000);
		assertEquals(featured.length() * 200, banner.getAdapter().getCount());
		// the pictures come in the reverse of the server's order: the first opens the last entry's page
		current(banner).performClick();
		Intent page = waitStarted();
		assertEquals(Browserr.class.getName(), page.getComponent().getClassName());
		assertEquals(main.url + "frie_html.php?id=" + featured.getJSONObject(featured.length() - 1).get("id"), page.getStringExtra("lj"));
		banner.setCurrentItem(banner.getCurrentItem() + 1, false);
		App.run(300);
		current(banner).performClick();
		Intent post = waitStarted();
		assertEquals(bbs_details.class.getName(), post.getComponent().getClassName());
		String link = json("frie_api.php", "id=" + featured.getJSONObject(featured.length() - 2).get("id")).getString("link");
		assertEquals(link.replace("waruan://", ""), post.getStringExtra("tid"));
	}

	/** Every page of the software tab lists what the server has for it. */
	@Test
	public void softwareTabListsEveryCatalogue() throws Exception {
		zhuye z = start();
		own(z, R.id.xxbj3).performClick();
		View soft = z.ym[1];
		// the site's apps: seven categories, each its own request
		String[] titles = {"全部软件", "VIP专属", "实用软件", "电脑软件", "影视音乐", "漫画小说", "其他软件"};
		int[] types = {0, 1, 2, 3, 4, 5, 6};
		for (int i = 0; i < titles.length; i++) {
			clickText(z.waruan[0], titles[i]);
			View page = z.waruan_ym1[i];
			JSONArray list = json("app.php", "type=" + types[i], "page=1").getJSONArray("list");
			until(titles[i], () -> count(page, R.id.v7lb1) == list.length(), 20000);
			assertTrue(titles[i], list.length() > 0 && App.texts(page).contains(list.getJSONObject(list.length() - 1).getString("name")));
		}
		// the whole web: three collections
		clickText(soft, "全网");
		String[] feeds = {"挖软采集", "其他采集", "无广采集"};
		for (int i = 0; i < feeds.length; i++) {
			clickText(z.waruan[1], feeds[i]);
			View page = z.waruan_ym2[i];
			until(feeds[i], () -> count(page, R.id.v7lb1) > 0, 20000);
		}
		assertTrue(App.texts(z.waruan_ym2[0]).contains("文件管理器 v3.2"));
		assertTrue(App.texts(z.waruan_ym2[1]).contains("记账本 v4.1"));
		assertTrue(App.texts(z.waruan_ym2[2]).contains("录音机 v2.2"));
		// the tool lists: six categories
		clickText(soft, "葫芦侠");
		String[] hulu = {"全部分类", "手机工具", "视听阅记", "黑科技", "生活日常", "趣味搞笑"};
		for (String t : hulu) clickText(z.waruan[2], t);
		until("tools", () -> count(z.waruan_ym3[0], R.id.v7lb1) == 3 && count(z.waruan_ym3[1], R.id.v7lb1) == 1
				&& count(z.waruan_ym3[5], R.id.v7lb1) == 2, 20000);
		assertTrue(App.texts(z.waruan_ym3[1]).contains("屏幕取色器"));
		// the cloud folders
		clickText(soft, "网盘");
		App.until(() -> count(z.waruan[3], R.id.v7lb1) > 0, 20000);
		JSONArray folders = json("getLanzouUrl.php", "page=1").getJSONArray("list");
		assertEquals(folders.length(), count(z.waruan[3], R.id.v7lb1));
		assertTrue(App.texts(z.waruan[3]).contains(folders.getJSONObject(folders.length() - 1).getString("title")));
	}

	/** An app's row opens its details: name, description, rating count, recommendations and its ad from the server. */
	@Test
	public void anAppRowOpensItsDetails() throws Exception {
		app_details d = openApp(start(), "计算器 v3.0 安卓");
		JSONObject app = json("app_tali.php", "email=" + zhuye.email, "token=" + zhuye.token, "appid=" + app_details.appid);
		List<String> shown = App.texts(d.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("计算器 v3.0 安卓") && shown.contains(app.getString("content")));
		assertTrue(shown.contains(app.get("comments") + "条评价"));
		assertTrue(own(d, R.id.tx4).isShown() && ((android.widget.ImageView) own(d, R.id.tx4)).getDrawable() != null);
		// the ad on the info page opens in full
		JSONObject ad = app.getJSONObject("ad");
		assertTrue(App.texts(d.ym[0]).contains(ad.getString("title")));
		d.ym[0].findViewById(R.id.xdbj6).performClick();
		Activity full = App.follow(10000);
		assertTrue(full instanceof wrie_details);
		assertTrue(App.texts(full.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(ad.getString("title"), ad.getString("data"))));
		// similar apps
		clickText(d.getWindow().getDecorView(), "推荐");
		JSONArray recommended = app.getJSONArray("list");
		until("recommended", () -> count(d.ym[2], R.id.v7lb1) == recommended.length(), 10000);
		assertTrue(recommended.length() > 0 && App.texts(d.ym[2]).contains(recommended.getJSONObject(recommended.length() - 1).getString("name")));
	}

	/**
	 * The details screen's download button saves the app's package in the download folder;
	 * a collected app's row on the home page downloads through the download dialog for one soft bean.
	 */
	@Test
	public void appsDownloadIntoTheDownloadFolder() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		zhuye z = start();
		File folder = new File(Environment.getExternalStorageDirectory(), "Download");
		// a member-only app is refused to a user without VIP
		app_details vip = openApp(z, "计算器 v3.0 安卓");
		own(vip, R.id.xdbj10).performClick();
		until("refused", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该应用为会员专属，开通会员后可下载"), 10000);
		vip.finish();
		app_details d = openApp(z, "记事本 v1.2 安卓");
		assertFalse(own(d, R.id.tx4).isShown());
		own(d, R.id.xdbj10).performClick();
		File apk = new File(folder, "记事本 v1.2 安卓.apk");
		untilTime("download", () -> apk.exists(), 20000);
		assertEquals(downloaded("/dl/1.apk"), apk.length());
		Intent install = waitStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().toString().endsWith(Uri.encode("记事本 v1.2 安卓.apk")));
		// the download dialog: in-app download of a collected app
		d.finish();
		own(z, R.id.xxbj2).performClick();
		View home = z.ym[0];
		until("collected", () -> count(home, R.id.v7lb5) > 0, 20000);
		String coins = z.wb19.zf();
		clickText(home, "天气预报 v5.4");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(App.texts(dialog.getWindow().getDecorView()).toString().contains(coins));
		dialog.findViewById(R.id.kp2).performClick();
		File collected = new File(folder, "天气预报 v5.4.apk");
		untilTime("collected download", () -> collected.exists() && collected.length() == downloaded("/dl/c1003.apk"), 20000);
		until("coins", () -> z.wb19.zf().equals("软豆:" + (Integer.parseInt(coins.replace("软豆:", "")) - 1)), 10000);
	}

	/** The download manager lists the downloaded packages, deletes one, and moves to another folder. */
	@Test
	public void theDownloadManagerListsDeletesAndMovesDownloads() throws Exception {
		zhuye z = start();
		assertTrue(App.texts(z.wode.findViewById(R.id.xxbj20)).contains("浏览器下载"));
		File folder = new File(Environment.getExternalStorageDirectory(), "Download");
		folder.mkdirs();
		File[] apks = {new File(folder, "记事本 v1.2 安卓.apk"), new File(folder, "音乐播放器 v5.1 安卓.apk")};
		App.write(apks[0], "pk");
		java.nio.file.Files.write(apks[1].toPath(), new byte[1992294]); // 1.9 MB
		z.ym[0].findViewById(R.id.kp3).performClick();
		download manager = (download) App.follow(10000);
		until("downloads", () -> count(manager.getWindow().getDecorView(), R.id.v7lb1) == 2, 10000);
		View row = find(manager.getWindow().getDecorView(), v -> v instanceof TextView && "记事本 v1.2 安卓".equals(((TextView) v).getText().toString()), null);
		while (row.getId() != R.id.down_list_v) row = (View) row.getParent();
		row.findViewById(R.id.tx2).performClick();
		until("deleted", () -> count(manager.getWindow().getDecorView(), R.id.v7lb1) == 1, 10000);
		assertTrue(!apks[0].exists() && apks[1].exists());
		assertTrue(App.texts(manager.getWindow().getDecorView()).contains("1.9M"));
		// another folder
		manager.findViewById(R.id.xxbj5).performClick();
		down_lj setting = (down_lj) App.follow(10000);
		((TextView) setting.findViewById(R.id.bjk1)).setText("内部存储/Apps");
		setting.findViewById(R.id.xxbj9).performClick();
		manager.finish();
		File apps = new File(Environment.getExternalStorageDirectory(), "Apps");
		apps.mkdirs();
		App.write(new File(apps, "计算器 v3.0 安卓.apk"), "pk");
		z.ym[0].findViewById(R.id.kp3).performClick();
		download moved = (download) App.follow(10000);
		assertEquals(apps.getPath() + "/", ((TextView) moved.findViewById(R.id.wb2)).getText().toString());
		until("moved", () -> count(moved.getWindow().getDecorView(), R.id.v7lb1) == 1, 10000);
		assertTrue(App.texts(moved.getWindow().getDecorView()).contains("计算器 v3.0 安卓"));
		// clearing takes the packages and leaves the folder's other files
		File note = new File(apps, "笔记.txt");
		App.write(note, "mine");
		moved.findViewById(R.id.xxbj4).performClick();
		until("cleared", () -> count(moved.getWindow().getDecorView(), R.id.v7lb1) == 0, 10000);
		assertTrue(!new File(apps, "计算器 v3.0 安卓.apk").exists() && note.exists());
	}

	/** A shared cloud folder opens with its files and sub-folders; a sub-folder opens; a file downloads. */
	@Test
	public void cloudFoldersOpenAndTheirFilesDownload() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		zhuye z = start();
		own(z, R.id.xxbj3).performClick();
		clickText(z.ym[1], "网盘");
		until("shared folders", () -> count(z.waruan[3], R.id.v7lb1) > 0, 20000);
		until("folder page", () -> !((TextView) z.waruan[3].findViewById(R.id.wb4)).getText().toString().isEmpty(), 20000);
		clickText(z.waruan[3], "软件库分享合集");
		apps_iyu folder = (apps_iyu) App.follow(10000);
		View root = folder.getWindow().getDecorView();
		until("files", () -> count(root, R.id.v7lb1) == 2 && count(root, R.id.v7lb2) == 1, 20000);
		List<String> shown = App.texts(root);
		assertTrue(shown.toString(), shown.contains("桌面时钟 v1.0") && shown.contains("便签 v2.1") && shown.contains("实用工具"));
		until("sub-folder page", () -> !((TextView) root.findViewById(R.id.v7lb2).findViewById(R.id.wb4)).getText().toString().isEmpty(), 20000);
		clickText(root, "实用工具");
		apps_iyu sub = (apps_iyu) App.follow(10000);
		View subRoot = sub.getWindow().getDecorView();
		until("sub-folder", () -> count(subRoot, R.id.v7lb1) == 1, 20000);
		assertTrue(App.texts(subRoot).contains("单位换算 v1.4"));
		// a file of the folder, downloaded in the app
		clickText(subRoot, "单位换算 v1.4");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View box = dialog.getWindow().getDecorView();
		until("description", () -> App.texts(box).contains("长度、重量、温度换算") && App.texts(box).stream().anyMatch(t -> t.matches("\\d/3")), 10000);
		dialog.findViewById(R.id.kp2).performClick();
		File apk = new File(Environment.getExternalStorageDirectory(), "Download/单位换算 v1.4.apk");
		untilTime("download", () -> apk.exists() && apk.length() == downloaded("/dl/lz-iLz0003.apk"), 20000);
	}

	/** A resource link submitted in the link dialog joins the shared cloud folders; a too short one is refused. */
	@Test
	public void aSubmittedLinkJoinsTheSharedFolders() throws Exception {
		zhuye z = start();
		own(z, R.id.xxbj3).performClick();
		clickText(z.ym[1], "网盘");
		View page = z.waruan[3];
		until("shared folders", () -> count(page, R.id.v7lb1) > 0, 20000);
		int before = count(page, R.id.v7lb1);
		page.findViewById(R.id.fddzan1).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.bjk1)).setText("工具");
		((TextView) dialog.findViewById(R.id.bjk2)).setText("https://");
		dialog.findViewById(R.id.wb3).performClick();
		assertEquals("请确保标题大于2个字符！链接大于10个字符!", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.bjk1)).setText("阅读工具合集");
		((TextView) dialog.findViewById(R.id.bjk2)).setText("https://www.lanzoux.com/b0tools");
		dialog.findViewById(R.id.wb3).performClick();
		until("submitted", () -> "分享成功，感谢您的分享".equals(ShadowToast.getTextOfLatestToast()), 10000);
		((SmartRefreshLayout) page.findViewById(R.id.v1)).autoRefresh();
		until("listed", () -> count(page, R.id.v7lb1) == before + 1, 10000);
		assertTrue(App.texts(page).contains("阅读工具合集"));
	}

	/** After downloading, a rating with a review joins the app's comments; it can be liked and replied to. */
	@Test
	public void aReviewJoinsTheAppsCommentsAndTakesLikesAndReplies() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		app_details d = openApp(start(), "音乐播放器 v5.1 安卓");
		View comments = d.ym[1];
		own(d, R.id.xdbj8).performClick();
		comments.findViewById(R.id.xxbj29).performClick();
		assertEquals("下载该应用后可参与评分哦！", ShadowToast.getTextOfLatestToast());
		own(d, R.id.xdbj10).performClick();
		File apk = new File(Environment.getExternalStorageDirectory(), "Download/音乐播放器 v5.1 安卓.apk");
		untilTime("download", () -> apk.exists(), 20000);
		comments.findViewById(R.id.xxbj29).performClick();
		app_assess review = (app_assess) App.follow(10000);
		((TextView) review.findViewById(R.id.bjk1)).setText("播放流畅，音质不错");
		review.findViewById(R.id.tx7).performClick();
		((android.widget.Spinner) review.findViewById(R.id.xlcd1)).setSelection(1);
		review.findViewById(R.id.xxbj2).performClick();
		until("published", review::isFinishing, 10000);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(d);
		until("listed", () -> count(comments, R.id.v7lb4) == 1, 10000);
		List<String> shown = App.texts(comments);
		assertTrue(shown.toString(), shown.contains("播放流畅，音质不错") && shown.contains("4.0分") && shown.contains("可用"));
		// a like, and a reply through the comment's menu
		View row = ((RecyclerView) comments.findViewById(R.id.v7lb4)).getChildAt(0);
		row.findViewById(R.id.tx2).performClick();
		until("liked", () -> "1".equals(((TextView) row.findViewById(R.id.wb5)).getText().toString()), 10000);
		row.findViewById(R.id.xxbj1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.xdbj7).performClick();
		((TextView) own(d, R.id.bjk1)).setText("同感，已经用上了");
		// Robolectric's Activity reports a focus only when told: the editor's, as on a phone
		shadowOf(d).setCurrentFocus(d.getWindow().getDecorView().findFocus());
		own(d, R.id.wb12).performClick();
		until("replied", () -> count(comments, R.id.v7lb4) == 1 && App.texts(comments).toString().contains("同感，已经用上了"), 10000);
		View reloaded = ((RecyclerView) comments.findViewById(R.id.v7lb4)).getChildAt(0);
		assertEquals("1", ((TextView) reloaded.findViewById(R.id.wb5)).getText().toString());
	}

	/** A broken app is reported with a screenshot in the feedback sheet; a comment on it is reported too. */
	@Test
	public void aBrokenAppAndAnAppCommentAreReported() throws Exception {
		String other = new JSONObject(App.post("login.php", "email=10001@qq.com", "code=12345", "imei=test")).getString("token");
		String appid = appId("手电筒 v1.1 安卓");
		App.post("bbs.php?act=post&mod=addComments", "email=10001@qq.com", "token=" + other, "tid=" + appid, "type=1",
				"content=<#fvs:text# value=装好就闪退，打不开 /#text#>");
		app_details d = openApp(start(), "手电筒 v1.1 安卓");
		// the feedback sheet: text and a screenshot
		d.ym[0].findViewById(R.id.wb9).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		((TextView) sheet.findViewById(R.id.bjk1)).setText("安装后打开就闪退");
		sheet.findViewById(R.id.tx1).performClick();
		File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
		try (java.io.InputStream in = new java.net.URL(main.站点 + "img/ef4444.png").openStream()) {
			java.nio.file.Files.write(png.toPath(), in.readAllBytes());
		}
		Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		until("uploaded", () -> ((TextView) sheet.findViewById(R.id.wb8)).length() > 0, 10000);
		sheet.findViewById(R.id.xxbj13).performClick();
		until("sent", () -> !sheet.isShowing(), 10000);
		JSONObject sent = last(state().getJSONArray("feedback"));
		assertEquals("手电筒 v1.1 安卓", sent.getString("app_name"));
		assertEquals("安装后打开就闪退", sent.getString("content"));
		assertTrue(sent.getJSONArray("img").getString(0).endsWith(".png"));
		// a comment: its menu, report, other reason
		View comments = d.ym[1];
		until("comments", () -> count(comments, R.id.v7lb4) == 1, 10000);
		((RecyclerView) comments.findViewById(R.id.v7lb4)).getChildAt(0).findViewById(R.id.xxbj1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.xdbj8).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.xdbj4).performClick();
		other_report form = (other_report) App.follow(10000);
		((TextView) form.findViewById(R.id.bjk1)).setText("说应用闪退，其实是设备问题");
		form.findViewById(R.id.wb2).performClick();
		until("reported", form::isFinishing, 10000);
		JSONObject report = last(state().getJSONArray("reports"));
		assertEquals("说应用闪退，其实是设备问题", report.getString("text"));
		assertEquals(last(state().getJSONArray("comments")).getInt("pid"), report.getInt("ref"));
	}

	/** A search from the home page finds the matching apps, collected apps, tools, posts and users. */
	@Test
	public void searchFindsMatchesInEveryTab() throws Exception {
		zhuye z = start();
		z.ym[0].findViewById(R.id.xxbj4).performClick();
		sousuo search = (sousuo) App.follow(10000);
		View root = search.getWindow().getDecorView();
		search.findViewById(R.id.xxbj4).performClick();
		assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
		((TextView) search.findViewById(R.id.bjk1)).setText("器");
		search.findViewById(R.id.xxbj4).performClick();
		JSONArray apps = json("app.php", "type=search", "page=1", "content=器").getJSONArray("list");
		until("apps", () -> count(root, R.id.v7lb1) == apps.length() && count(root, R.id.v7lb2) == 1 && count(root, R.id.v7lb4) == 2, 20000);
		assertTrue(App.texts(root).toString(), App.texts(root).containsAll(java.util.Arrays.asList("计算器 v3.0 安卓", "音乐播放器 v5.1 安卓")));
		tap(search.findViewById(R.id.xxbj9));
		assertTrue(App.texts(root).contains("文件管理器 v3.2"));
		tap(search.findViewById(R.id.xxbj11));
		assertTrue(App.texts(root).containsAll(java.util.Arrays.asList("趣味变声器", "屏幕取色器")));
		((TextView) search.findViewById(R.id.bjk1)).setText("小");
		search.findViewById(R.id.xxbj4).performClick();
		int posts = json("bbs.php?act=post&mod=searchArticleList", "email=" + zhuye.email, "token=" + zhuye.token, "keywords=小", "page=1").getJSONArray("rows").length();
		int users = json("bbs.php?act=user&mod=searchUser", "email=" + zhuye.email, "token=" + zhuye.token, "words=小", "page=1").getJSONArray("rows").length();
		until("posts and users", () -> count(root, R.id.v7lb3) == posts && count(root, R.id.v7lb5) == users, 20000);
		tap(search.findViewById(R.id.xxbj10));
		assertTrue(App.texts(root).contains("推荐几款单机小游戏"));
		tap(search.findViewById(R.id.xxbj25));
		assertTrue(App.texts(root).containsAll(java.util.Arrays.asList("版主小蓝", "小明")));
	}

	/** The deals tab lists the goods of each deal list; a deal opens its coupon link. */
	@Test
	public void dealsListGoodsAndOpenTheirCoupon() throws Exception {
		zhuye z = start();
		own(z, R.id.xxbj4).performClick();
		String[] titles = {"9.9包邮", "限时抢购", "超级低价", "每日爆品", "实时优惠"};
		String[][] goods = {{"零食大礼包", "数据线 1米 快充"}, {"纯棉短袖T恤", "数据线 1米 快充"}, {"零食大礼包", "保温杯 500ml 不锈钢"},
				{"数据线 1米 快充", "保温杯 500ml 不锈钢"}, {"纯棉短袖T恤", "保温杯 500ml 不锈钢"}};
		for (int i = 0; i < titles.length; i++) {
			clickText(z.ym[3], titles[i]);
			View page = z.xbyym[i];
			until(titles[i], () -> count(page, R.id.v7lb1) == 2, 20000);
			assertTrue(titles[i], App.texts(page).containsAll(java.util.Arrays.asList(goods[i])));
		}
		// a goods without a coupon (护手霜, 每日爆品) is left out; a deal opens its coupon page
		assertTrue(!App.texts(z.xbyym[3]).contains("护手霜 三支装"));
		View row = ((RecyclerView) z.xbyym[3].findViewById(R.id.v7lb1)).getChildAt(0);
		String title = ((TextView) row.findViewById(R.id.wb1)).getText().toString();
		row.findViewById(R.id.xdbj1).performClick();
		Activity coupon = App.follow(10000);
		String url = loaded(coupon);
		assertTrue(url, new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
	}

	/**
	 * The in-app web pages: the contribution page (Browserr, with copy and open-outside), an
	 * app's screenshot (Browser2), and a post's net-disk link (WebViewActivity).
	 */
	@Test
	public void webPagesOpenInTheApp() throws Exception {
		zhuye z = start();
		String link = "https://www.lanzoux.com/b0tools";
		App.post("bbs.php?act=post&mod=addArticle", "email=" + zhuye.email, "token=" + zhuye.token, "fid=2",
				"title=单位换算工具分享", "content=<#fvs:text# value=下载 " + link + " 即可 /#text#>");
		// the contribution page from the software tab
		own(z, R.id.xxbj3).performClick();
		z.waruan[0].findViewById(R.id.xxbj4).performClick();
		Activity browser = App.follow(10000);
		assertTrue(browser instanceof Browserr);
		assertEquals(main.客服区, loaded(browser));
		// its toolbar's menu
		menu(browser).performIdentifierAction(R.id.复制, 0);
		android.content.ClipboardManager clip = (android.content.ClipboardManager) browser.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals(main.客服区, clip.getPrimaryClip().getItemAt(0).getText().toString());
		menu(browser).performIdentifierAction(R.id.打开, 0);
		Intent outside = waitStarted();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals(main.客服区, outside.getDataString());
		browser.finish();
		// an app's screenshot
		app_details d = openApp(z, "记事本 v1.2 安卓");
		d.ym[0].findViewById(R.id.xxbj7).performClick();
		Activity shot = App.follow(10000);
		assertTrue(shot instanceof Browser2);
		assertEquals(json("app_tali.php", "appid=" + app_details.appid).getString("img"), loaded(shot));
		d.finish();
		// a post's net-disk link from the community tab
		own(z, R.id.xxbj7).performClick();
		View all = z.bbs_info_ym[0];
		until("posts", () -> App.texts(all).toString().contains("单位换算工具分享"), 20000);
		View row = find(all, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains("单位换算工具分享"), null);
		while (row.findViewById(R.id.xxbj20) == null) row = (View) row.getParent();
		assertTrue(row.findViewById(R.id.xxbj20).isShown());
		row.findViewById(R.id.xxbj20).performClick();
		Activity disk = App.follow(10000);
		assertTrue(disk instanceof WebViewActivity);
		assertEquals(link, loaded(disk));
		assertTrue(App.texts(disk.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("后退", "前进", "刷新", "浏览器打开")));
		disk.findViewById(R.id.xxbj9).performClick();
		assertEquals(link, waitStarted().getDataString());
		menu(disk).performIdentifierAction(R.id.复制, 0);
		assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
	}

	// ---------------------------------------------------------------- helpers

	/** The address that the screen's web view llq1 loaded. */
	private static String loaded(Activity a) {
		return shadowOf((android.webkit.WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl();
	}

	/** The menu of the screen's toolbar gjlbj1. */
	private static android.view.Menu menu(Activity a) {
		return ((android.support.v7.widget.Toolbar) a.findViewById(R.id.gjlbj1)).getMenu();
	}

	/** The server's saved state. */
	private static JSONObject state() throws Exception {
		return new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("lanlazo.data"), "state.json").toPath()), StandardCharsets.UTF_8));
	}

	private static JSONObject last(JSONArray a) throws Exception {
		return a.getJSONObject(a.length() - 1);
	}

	/** The appid of the app named name, from the server's catalogue. */
	private static String appId(String name) throws Exception {
		JSONArray apps = json("app.php", "type=0", "page=1").getJSONArray("list");
		for (int i = 0; i < apps.length(); i++)
			if (apps.getJSONObject(i).getString("name").equals(name)) return apps.getJSONObject(i).getString("appid");
		throw new AssertionError(name);
	}

	/** Length of a file that the server hands out. */
	private static long downloaded(String path) {
		try {
			return new java.net.URL(main.站点 + path.substring(1)).openStream().readAllBytes().length;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Like until, letting the program's clock run too (animations, delays). */
	private static void untilTime(Object what, java.util.function.BooleanSupplier done, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/** Software tab, the first catalogue page, the row of the app named name: its details screen, loaded. */
	private static app_details openApp(zhuye z, String name) throws Exception {
		own(z, R.id.xxbj3).performClick();
		View page = z.waruan_ym1[0];
		until("catalogue", () -> count(page, R.id.v7lb1) > 0, 20000);
		RecyclerView list = page.findViewById(R.id.v7lb1);
		View row = null;
		for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
			list.scrollToPosition(i);
			App.run(100);
			row = find(list, x -> x instanceof TextView && x.isShown() && name.equals(((TextView) x).getText().toString()), null);
		}
		assertNotNull(name, row);
		while (row.getId() != R.id.xxbj1) row = (View) row.getParent();
		row.performClick();
		app_details d = (app_details) App.follow(10000);
		until("details", () -> name.equals(d.wb1.zf()), 20000);
		return d;
	}

	/** main with the saved sign-in of seed user 10002, followed to the main window. */
	private static zhuye start() throws Exception {
		return App.mainWindow("10002");
	}

	/** A server reply as the app reads it: JSON, or Base64 of JSON. */
	private static JSONObject json(String path, String... fields) throws Exception {
		String s = App.post(path, fields).trim();
		if (!s.startsWith("{")) s = new String(Base64.decode(s, 0), StandardCharsets.UTF_8);
		return new JSONObject(s);
	}

	/** The rows of the list id in page. */
	private static int count(View page, int id) {
		RecyclerView rv = page.findViewById(id);
		return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
	}

	/** A view of a screen itself, not of a page in its pager hdct1. */
	private static View own(Activity a, int id) {
		View pager = a.findViewById(R.id.hdct1);
		return find(a.getWindow().getDecorView(), v -> v.getId() == id, pager);
	}

	private static View find(View v, java.util.function.Predicate<View> p, View skip) {
		if (v == skip) return null;
		if (p.test(v)) return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = find(g.getChildAt(i), p, skip);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** Taps the shown text under root, as a user taps a label or tab title. */
	private static void clickText(View root, String text) throws Exception {
		View v = find(root, x -> x instanceof TextView && x.isShown() && text.equals(((TextView) x).getText().toString()), null);
		assertNotNull(text, v);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
		App.run(300);
	}

	/** Taps v and lets the screen lay itself out again. */
	private static void tap(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The page that a ViewPager shows now. */
	private static View current(ViewPager p) {
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i).getLeft() - p.getPaddingLeft() == p.getScrollX()) return p.getChildAt(i);
		throw new AssertionError("no current page");
	}

	private static void until(Object what, java.util.function.BooleanSupplier done, long ms) throws Exception {
		try {
			App.until(done, ms);
		} catch (AssertionError e) {
			throw new AssertionError("timed out: " + what);
		}
	}

	private static Intent waitStarted() throws Exception {
		Intent[] next = new Intent[1];
		App.until(() -> (next[0] = App.started()) != null, 20000);
		return next[0];
	}
}
