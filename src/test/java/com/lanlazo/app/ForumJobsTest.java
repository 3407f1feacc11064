package com.lanlazo.app;

import static com.lanlazo.app.App.text;
import static com.lanlazo.app.App.mainWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The forum jobs, from the main window to the results at the server. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
	@Before
	public void server() throws Exception {
		App.server();
	}

	@After
	public void settle() throws Exception {
		App.settle();
	}

	/** The community tab lists each board's posts as the server has them, in the order picked in its menu. */
	@Test
	public void theBoardsListTheirPostsFromTheServer() throws Exception {
		// the server counts time in seconds
		int older = publish("10001", 9, "版块测试：先发的帖子", "<#fvs:text# value=先发 /#text#>", "");
		Thread.sleep(1100);
		publish("10001", 9, "版块测试：后发的帖子", "<#fvs:text# value=后发 /#text#>", "");
		Thread.sleep(1100);
		post("bbs.php?act=post&mod=addComments", "10001", "tid=" + older, "content=<#fvs:text# value=顶一下 /#text#>");
		zhuye w = mainWindow("10003");
		w.findViewById(R.id.xxbj7).performClick();
		RecyclerView all = shown(w.bbs_info_ym[0], R.id.v7lb2);
		App.until(() -> count(all) > 0, 10000);
		assertTrue(titles(all).containsAll(serverBoard(1, "0")));
		// the tab 游戏推荐: only that board's posts, the last replied first
		tab(w.bbs_ym[0], "游戏推荐").performClick();
		RecyclerView games = shown(w.bbs_info_ym[3], R.id.v7lb2);
		App.until(() -> count(games) > 0, 10000);
		assertEquals(serverBoard(9, "0"), titles(games));
		assertEquals("版块测试：先发的帖子", titles(games).get(0));
		for (int i = 0; i < count(games); i++) assertEquals("游戏推荐", text(at(games, i), R.id.wb13));
		// its menu's 最近发布: the last published first
		w.bbs_info_ym[3].findViewById(R.id.xdbj5).performClick();
		w.bbs_info_ym[3].findViewById(R.id.xxbj5).performClick();
		App.until(() -> count(games) > 0 && titles(games).get(0).equals("版块测试：后发的帖子"), 10000);
		assertEquals(serverBoard(9, "1"), titles(games));
		// with a second main window open, the first one's menu still reloads its own list
		mainWindow("10003");
		w.bbs_info_ym[3].findViewById(R.id.xdbj5).performClick();
		w.bbs_info_ym[3].findViewById(R.id.xxbj4).performClick();
		App.until(() -> count(games) > 0 && titles(games).get(0).equals("版块测试：先发的帖子"), 10000);
	}

	/** A post row opens the post: its title, rich text and comments, its pictures page by page. */
	@Test
	public void aPostShowsItsRichTextCommentsAndPictures() throws Exception {
		String content = "<#fvs:text# value=下载看 https://example.com/a [yyds] /#text#>\n"
				+ "<#fvs:code# value=echo 1; /#code#>\n<#fvs:image# value=/img/ff0000.png /#image#>\n";
		int tid = publish("10001", 3, "阅读测试：富文本帖子", content, "/img/ff0000.png, /img/00ff00.png");
		post("bbs.php?act=post&mod=addComments", "10002", "tid=" + tid, "content=<#fvs:text# value=写得好 /#text#>");
		bbs_details d = openPost(mainWindow("10003"), "实用网站", "阅读测试：富文本帖子");
		// the body: text with a link and an emoji picture, a code block, a picture
		ViewGroup body = d.findViewById(R.id.xxbj6);
		TextView first = (TextView) body.getChildAt(0);
		assertTrue(first.getText().toString(), first.getText().toString().startsWith("下载看 https://example.com/a"));
		assertEquals(1, ((Spanned) first.getText()).getSpans(0, first.length(), ImageSpan.class).length);
		// the link opens in the app's browser
		((Spanned) first.getText()).getSpans(0, first.length(), ClickableSpan.class)[0].onClick(first);
		assertEquals("https://example.com/a", App.started().getStringExtra("lj"));
		assertTrue(descendant(body.getChildAt(1), br.tiagohm.codeview.CodeView.class) != null);
		assertEquals(1001, body.getChildAt(2).getId());
		// the comment from the server is listed under the post
		RecyclerView comments = d.findViewById(R.id.v7lb4);
		App.until(() -> row(comments, "写得好") != null, 10000);
		// the pictures open one page each, counted n/2
		RecyclerView pictures = d.findViewById(R.id.v7lb3);
		App.until(() -> count(pictures) == 2, 10000);
		at(pictures, 1).findViewById(R.id.kp1).performClick();
		bbs_details_pic_iyu gallery = (bbs_details_pic_iyu) App.follow(5000);
		assertEquals("2/2", text(gallery.getWindow().getDecorView(), R.id.wb1));
		ViewPager pages = gallery.findViewById(R.id.hdct1);
		assertEquals(2, pages.getAdapter().getCount());
		pages.setCurrentItem(0);
		assertEquals("1/2", text(gallery.getWindow().getDecorView(), R.id.wb1));
	}

	/**
	 * From a board's write button, a post with an emoji and a picture from the photo picker
	 * is published to its board; edited from its details, the server keeps the new title.
	 */
	@Test
	public void aPostWrittenOnABoardIsListedThereWithItsTextEmojiAndPicture() throws Exception {
		File photo = photo("ff8800");
		zhuye w = mainWindow("10002");
		w.findViewById(R.id.xxbj7).performClick();
		tab(w.bbs_ym[0], "闲聊灌水").performClick();
		shown(w.bbs_info_ym[5], R.id.fddzan1).performClick();
		fatie f = (fatie) App.follow(5000);
		assertEquals("发布帖子", text(f.getWindow().getDecorView(), R.id.wb1));
		assertEquals(List.of("发布"), App.texts(f.findViewById(R.id.xxbj2)));
		RecyclerView boards = f.findViewById(R.id.v7lb1);
		App.until(() -> row(boards, "闲聊灌水") != null, 10000);
		row(boards, "闲聊灌水").findViewById(R.id.xxbj1).performClick();
		((EditText) f.findViewById(R.id.bjk1)).setText("周末一起去爬山吧");
		write(f, f.findViewById(R.id.bjk2), "山顶风景很好，带上相机 ");
		f.findViewById(R.id.tx3).performClick();
		at(f.findViewById(R.id.v7lb3), 0).findViewById(R.id.item_emoji_v).performClick();
		// the panel, closed and opened again, shows it among the recent emojis
		f.findViewById(R.id.tx3).performClick();
		f.findViewById(R.id.tx3).performClick();
		assertEquals(View.VISIBLE, f.findViewById(R.id.xxbj8).getVisibility());
		// a picture from the photo picker, uploaded to the image host
		at(f.findViewById(R.id.v7lb2), 0).findViewById(R.id.xxbj1).performClick();
		pick(f, photo);
		App.until(() -> count(f.findViewById(R.id.v7lb2)) == 2, 15000);
		f.findViewById(R.id.xxbj2).performClick();
		App.until(f::isFinishing, 10000);
		// listed on its board, from the server
		RecyclerView list = shown(w.bbs_info_ym[5], R.id.v7lb2);
		((SmartRefreshLayout) w.bbs_info_ym[5].findViewById(R.id.v1)).autoRefresh();
		App.until(() -> row(list, "周末一起去爬山吧") != null, 10000);
		row(list, "周末一起去爬山吧").findViewById(R.id.xxbj1).performClick();
		bbs_details d = (bbs_details) App.follow(5000);
		App.until(() -> ((ViewGroup) d.findViewById(R.id.xxbj6)).getChildCount() > 0, 10000);
		TextView text = (TextView) ((ViewGroup) d.findViewById(R.id.xxbj6)).getChildAt(0);
		assertEquals("山顶风景很好，带上相机 [yyds]", text.getText().toString());
		assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
		RecyclerView pictures = d.findViewById(R.id.v7lb3);
		App.until(() -> count(pictures) == 1, 10000);
		assertTrue(text(at(pictures, 0), R.id.img).contains("/tc/i/"));
		// edited from its details: the manage sheet's 修改帖子
		d.findViewById(R.id.tx2).performClick();
		sheet().findViewById(R.id.xdbj3).performClick();
		fatie edit = (fatie) App.follow(5000);
		EditText title = edit.findViewById(R.id.bjk1);
		App.until(() -> title.length() > 0, 10000);
		assertEquals(List.of("保存"), App.texts(edit.findViewById(R.id.xxbj2)));
		title.setText("周末一起去爬山吧（改）");
		edit.findViewById(R.id.xxbj2).performClick();
		App.until(edit::isFinishing, 10000);
		assertEquals("周末一起去爬山吧（改）", post("bbs.php?act=post&mod=getArticleDetails", "10002", "tid=" + d.tidwb.zf()).getString("title"));
	}

	/**
	 * A comment written under a post is listed there; its author answers it from the
	 * messages, and the answer shows under the comment.
	 */
	@Test
	public void aCommentIsListedUnderThePostAndTheAnswerFromTheMessagesUnderIt() throws Exception {
		publish("10001", 4, "评论测试：今天吃什么", "<#fvs:text# value=大家中午吃什么 /#text#>", "");
		bbs_details d = openPost(mainWindow("10002"), "闲聊灌水", "评论测试：今天吃什么");
		d.findViewById(R.id.xxbj8).performClick();
		write(d, d.findViewById(R.id.bjk1), "我想吃面条");
		d.findViewById(R.id.wb12).performClick();
		RecyclerView comments = d.findViewById(R.id.v7lb4);
		App.until(() -> row(comments, "我想吃面条") != null, 10000);
		// the post's author answers in the messages: 回复评论 in the row's sheet
		zhuye w = mainWindow("10001");
		w.bbs.findViewById(R.id.tx1).performClick();
		message m = (message) App.follow(5000);
		App.until(() -> row(m.lb2.st, "我想吃面条") != null, 10000);
		row(m.lb2.st, "我想吃面条").findViewById(R.id.xxbj1).performClick();
		sheet().findViewById(R.id.xdbj7).performClick();
		write(m, m.findViewById(R.id.bjk1), "面条不错，加个蛋");
		m.findViewById(R.id.wb6).performClick();
		App.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		// 查看文章 in the same sheet: the answer hangs under the comment
		row(m.lb2.st, "我想吃面条").findViewById(R.id.xxbj1).performClick();
		sheet().findViewById(R.id.xdbj3).performClick();
		bbs_details again = (bbs_details) App.follow(5000);
		RecyclerView list = again.findViewById(R.id.v7lb4);
		App.until(() -> row(list, "我想吃面条") != null, 10000);
		RecyclerView answers = row(list, "我想吃面条").findViewById(R.id.v7lb3);
		App.until(() -> count(answers) == 1, 10000);
		assertEquals(name("10001") + " 回复 " + name("10002") + ":面条不错，加个蛋", text(at(answers, 0), R.id.wb1));
		View more = row(list, "我想吃面条").findViewById(R.id.xxbj6);
		assertEquals("查看更多回复(1)", text(more, R.id.wb6));
		more.performClick();
		assertEquals(View.VISIBLE, again.xxbj21.kjd());
	}

	/** A resource post's review (stars, usable, text, a screenshot) is listed under the post. */
	@Test
	public void aReviewOfAResourcePostIsListedUnderItWithItsScore() throws Exception {
		File shot = photo("22aa44");
		publish("10001", 9, "评测测试：离线小游戏合集", "<#fvs:text# value=三款离线小游戏 /#text#>", "");
		bbs_details d = openPost(mainWindow("10002"), "游戏推荐", "评测测试：离线小游戏合集");
		App.until(() -> d.findViewById(R.id.kp13).getVisibility() == View.VISIBLE, 10000);
		d.findViewById(R.id.xxbj45).performClick();
		assess a = (assess) App.follow(5000);
		a.findViewById(R.id.tx7).performClick();
		((android.widget.Spinner) a.findViewById(R.id.xlcd1)).setSelection(1);
		write(a, a.findViewById(R.id.bjk1), "三款都能离线运行");
		at(a.findViewById(R.id.v7lb2), 0).findViewById(R.id.xxbj1).performClick();
		pick(a, shot);
		App.until(() -> count(a.findViewById(R.id.v7lb2)) == 2, 15000);
		a.findViewById(R.id.xxbj2).performClick();
		App.until(a::isFinishing, 10000);
		d.refreshLayout.autoRefresh();
		RecyclerView comments = d.findViewById(R.id.v7lb4);
		App.until(() -> row(comments, "三款都能离线运行") != null, 10000);
		View review = row(comments, "三款都能离线运行");
		assertEquals("4.0分", text(review, R.id.wb12));
		assertEquals("可用", text(review, R.id.wb16));
	}

	/**
	 * Tipping a post moves the coins to its author, and the tipper is listed with the amount
	 * and note; a tip on an app's comment moves the coins too.
	 */
	@Test
	public void aTipMovesCoinsAndTheTipperIsListed() throws Exception {
		publish("10001", 4, "打赏测试：分享一张壁纸", "<#fvs:text# value=高清壁纸一张 /#text#>", "");
		int giver = coins("10002"), taker = coins("10001");
		zhuye w = mainWindow("10002");
		bbs_details d = openPost(w, "闲聊灌水", "打赏测试：分享一张壁纸");
		d.findViewById(R.id.tx2).performClick();
		sheet().findViewById(R.id.xdbj10).performClick();
		View dialog = sheet();
		assertFalse(dialog.findViewById(R.id.bjk2).isShown());
		dialog.findViewById(R.id.xxbj8).performClick();
		((EditText) dialog.findViewById(R.id.bjk1)).setText("壁纸很好看呀");
		dialog.findViewById(R.id.xxbj7).performClick();
		RecyclerView tippers = d.findViewById(R.id.v7lb11);
		App.until(() -> count(tippers) == 2, 10000);
		assertEquals(giver - 2, coins("10002"));
		assertEquals(taker + 2, coins("10001"));
		at(tippers, 1).findViewById(R.id.tx3).performClick();
		article_reward list = (article_reward) App.follow(5000);
		RecyclerView rows = list.findViewById(R.id.v7lb1);
		App.until(() -> count(rows) == 1, 10000);
		assertEquals(name("10002"), text(at(rows, 0), R.id.wb8));
		assertEquals("2", text(at(rows, 0), R.id.wb2));
		assertEquals("壁纸很好看呀", text(at(rows, 0), R.id.wb23).trim());
		// an app's comment: 送软豆 in its sheet on the app's details
		JSONObject app = decode(App.post("app.php", "type=0", "page=1")).getJSONArray("list").getJSONObject(0);
		post("bbs.php?act=post&mod=addComments", "10001", "tid=" + app.getString("appid"), "type=1", "content=<#fvs:text# value=这个应用很好用 /#text#>");
		String appName = app.getString("name");
		w.findViewById(R.id.xxbj3).performClick();
		RecyclerView apps = shown(w.waruan_ym1[0], R.id.v7lb1);
		App.until(() -> row(apps, appName) != null, 20000);
		row(apps, appName).findViewById(R.id.xxbj1).performClick();
		RecyclerView appComments = shown(((app_details) App.follow(5000)).ym[1], R.id.v7lb4);
		App.until(() -> row(appComments, "这个应用很好用") != null, 10000);
		row(appComments, "这个应用很好用").findViewById(R.id.xxbj1).performClick();
		sheet().findViewById(R.id.xdbj9).performClick();
		View appTip = sheet();
		appTip.findViewById(R.id.xxbj8).performClick();
		((EditText) appTip.findViewById(R.id.bjk1)).setText("好应用值得推荐");
		appTip.findViewById(R.id.xxbj7).performClick();
		App.until(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(giver - 4, coins("10002"));
		assertEquals(taker + 4, coins("10001"));
	}

	/** Paying for a post's hidden content shows the link and moves the price to its author. */
	@Test
	public void buyingHiddenContentShowsItAndMovesTheCoins() throws Exception {
		JSONObject r = post("bbs.php?act=post&mod=addArticle", "10001", "fid=2", "title=付费测试：资源合集下载",
				"content=<#fvs:text# value=合集在隐藏内容里 /#text#>", "switchNum=1", "ruandou=5", "link=https://pan.example.com/s/abc",
				"type=add");
		assertTrue(r.toString(), r.getBoolean("code"));
		int buyer = coins("10002"), author = coins("10001");
		bbs_details d = openPost(mainWindow("10002"), "软件资源", "付费测试：资源合集下载");
		App.until(() -> d.findViewById(R.id.xxbj35).getVisibility() == View.VISIBLE, 10000);
		assertEquals("支付5颗", text(d.getWindow().getDecorView(), R.id.wb38));
		d.findViewById(R.id.xxbj35).performClick();
		sheet().findViewById(R.id.xxbj7).performClick();
		App.until(() -> d.findViewById(R.id.xxbj37).getVisibility() == View.VISIBLE, 10000);
		assertEquals("https://pan.example.com/s/abc", text(d.getWindow().getDecorView(), R.id.wb41));
		assertEquals(buyer - 5, coins("10002"));
		assertEquals(author + 5, coins("10001"));
	}

	/** Like, collect and share count at the server; the post search finds posts by a word. */
	@Test
	public void likeCollectShareAndSearchReachTheServer() throws Exception {
		int tid = publish("10001", 4, "互动测试：晒晒你的桌面", "<#fvs:text# value=我的桌面很简洁 /#text#>", "");
		zhuye w = mainWindow("10002");
		bbs_details d = openPost(w, "闲聊灌水", "互动测试：晒晒你的桌面");
		d.findViewById(R.id.xdbj8).performClick();
		App.until(() -> text(d.getWindow().getDecorView(), R.id.wb16).equals("1"), 10000);
		d.findViewById(R.id.xdbj9).performClick();
		App.until(() -> text(d.getWindow().getDecorView(), R.id.wb17).equals("1"), 10000);
		d.findViewById(R.id.xdbj10).performClick();
		App.until(() -> text(d.getWindow().getDecorView(), R.id.wb18).equals("1"), 10000);
		while (App.started() != null) { } // the share to QQ, not installed here
		// the search icon of the community tab
		w.bbs.findViewById(R.id.tx2).performClick();
		search_article s = (search_article) App.follow(5000);
		((EditText) s.findViewById(R.id.bjk1)).setText("桌面");
		s.findViewById(R.id.xxbj4).performClick();
		RecyclerView found = s.findViewById(R.id.v7lb1);
		App.until(() -> count(found) > 0, 10000);
		assertEquals(search("桌面"), titles(found));
		JSONObject seen = post("bbs.php?act=post&mod=getArticleDetails", "10002", "tid=" + tid);
		assertEquals(1, seen.getInt("likeNum"));
		assertEquals("true", seen.getString("like_state"));
		assertEquals("true", seen.getString("fav_state"));
		assertEquals(1, seen.getInt("share"));
	}

	/** A post reported from its sheet and a comment reported with a reason reach the moderators' queue. */
	@Test
	public void reportedPostAndCommentReachTheModeratorsQueue() throws Exception {
		int tid = publish("10001", 4, "举报测试：免费领会员", "<#fvs:text# value=加群领会员 /#text#>", "");
		post("bbs.php?act=post&mod=addComments", "10001", "tid=" + tid, "content=<#fvs:text# value=私聊我发链接 /#text#>");
		bbs_details d = openPost(mainWindow("10002"), "闲聊灌水", "举报测试：免费领会员");
		// the post: 举报 in the manage sheet, then 垃圾广告
		d.findViewById(R.id.tx2).performClick();
		sheet().findViewById(R.id.xdbj8).performClick();
		sheet().findViewById(R.id.xdbj5).performClick();
		App.until(() -> "举报成功，等待版主处理".equals(ShadowToast.getTextOfLatestToast()), 10000);
		// the comment: 举报 in its sheet, then 其他 with a reason of one's own
		RecyclerView comments = d.findViewById(R.id.v7lb4);
		App.until(() -> row(comments, "私聊我发链接") != null, 10000);
		row(comments, "私聊我发链接").findViewById(R.id.xxbj1).performClick();
		sheet().findViewById(R.id.xdbj8).performClick();
		sheet().findViewById(R.id.xdbj4).performClick();
		other_report r = (other_report) App.follow(5000);
		((EditText) r.findViewById(R.id.bjk1)).setText("评论里引导私下交易");
		r.findViewById(R.id.wb2).performClick();
		App.until(r::isFinishing, 10000);
		assertTrue(queue("0").contains("举报测试：免费领会员 垃圾广告 " + name("10002")));
		assertTrue(queue("1").contains("<#fvs:text# value=私聊我发链接 /#text#> 评论里引导私下交易 " + name("10002")));
	}

	/** The moderator's verdicts in the review screen remove the reported post and comment. */
	@Test
	public void theModeratorsVerdictsRemoveTheReportedPostAndComment() throws Exception {
		int tid = publish("10002", 4, "审核测试：加群领红包", "<#fvs:text# value=进群发红包 /#text#>", "");
		int other = publish("10001", 4, "审核测试：周末聚会", "<#fvs:text# value=周末一起聚会 /#text#>", "");
		post("bbs.php?act=post&mod=addComments", "10002", "tid=" + other, "content=<#fvs:text# value=加我好友领红包 /#text#>");
		post("bbs.php?act=post&mod=report", "10003", "tid=" + tid, "pid=0", "type=1", "content=");
		String pid = decode(App.post("bbs.php?act=post&mod=getCommentsList", "tid=" + other)).getJSONArray("rows")
				.getJSONObject(0).getString("pid");
		post("bbs.php?act=post&mod=report", "10003", "tid=" + other, "pid=" + pid, "type=1", "content=");
		zhuye w = mainWindow("10001");
		// 闲聊灌水, opened before the verdicts, lists the reported post
		w.findViewById(R.id.xxbj7).performClick();
		tab(w.bbs_ym[0], "闲聊灌水").performClick();
		RecyclerView board = shown(w.bbs_info_ym[5], R.id.v7lb2);
		App.until(() -> row(board, "审核测试：加群领红包") != null, 10000);
		View review = shown(w.wode, R.id.xxbj59);
		App.until(() -> review.getVisibility() == View.VISIBLE, 10000);
		review.performClick();
		report r = (report) App.follow(5000);
		// 文章违规 on the post's row, with a reason
		RecyclerView posts = shown(page(r.findViewById(R.id.hdct1), 0), R.id.v7lb2);
		App.until(() -> row(posts, "审核测试：加群领红包") != null, 10000);
		View row = row(posts, "审核测试：加群领红包");
		assertTrue(App.texts(row).contains("文章违规"));
		row.findViewById(R.id.wb22).performClick();
		View reason = sheet();
		assertFalse(reason.findViewById(R.id.xxbj3).isShown());
		((EditText) reason.findViewById(R.id.bjk1)).setText("广告引流内容");
		reason.findViewById(R.id.xxbj7).performClick();
		App.until(() -> row(posts, "审核测试：加群领红包") == null, 10000);
		assertEquals("帖子不存在或已被删除", post("bbs.php?act=post&mod=getArticleDetails", "10002", "tid=" + tid).getString("msg"));
		// 评论违规 on the comment's row
		r.findViewById(R.id.xxbj3).performClick();
		RecyclerView reported = shown(page(r.findViewById(R.id.hdct1), 1), R.id.v7lb2);
		App.until(() -> row(reported, "加我好友领红包") != null, 10000);
		View comment = row(reported, "加我好友领红包");
		assertTrue(App.texts(comment).contains("评论违规"));
		comment.findViewById(R.id.wb18).performClick();
		App.until(() -> row(reported, "加我好友领红包") == null, 10000);
		assertEquals(0, decode(App.post("bbs.php?act=post&mod=getCommentsList", "tid=" + other)).getJSONArray("rows").length());
		// the removed post's row, still on the board: its details fail, and a tap on like or collect is no crash
		row(board, "审核测试：加群领红包").findViewById(R.id.xxbj1).performClick();
		bbs_details d = (bbs_details) App.follow(5000);
		App.until(() -> "帖子不存在或已被删除".equals(ShadowToast.getTextOfLatestToast()), 10000);
		d.findViewById(R.id.xdbj8).performClick();
		d.findViewById(R.id.xdbj9).performClick();
		App.run(1000);
		assertFalse(d.isFinishing());
	}

	// ---------------------------------------------------------------- helpers

	/** The main window, reached from main with a saved sign-in of seed user qq. */

	/** A picture on the phone's storage, as the camera leaves it, that the media store lists. */
	private static File photo(String rgb) throws Exception {
		File f = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/" + rgb + ".png");
		f.getParentFile().mkdirs();
		try (java.io.InputStream in = new java.net.URL(main.站点 + "img/" + rgb + ".png").openStream()) {
			java.nio.file.Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		Pictures.paths.add(f.getAbsolutePath());
		Robolectric.setupContentProvider(Pictures.class, "media");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
		return f;
	}

	/** The media store: the pictures put there by photo(). */
	public static class Pictures extends android.content.ContentProvider {
		static final List<String> paths = new ArrayList<>();

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
			for (String p : paths) c.addRow(new Object[]{p});
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(android.net.Uri uri) { return null; }
		@Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
		@Override public int delete(android.net.Uri uri, String w, String[] a) { return 0; }
		@Override public int update(android.net.Uri uri, android.content.ContentValues v, String w, String[] a) { return 0; }
	}

	/** In the photo picker that caller started: chooses the picture and confirms; the caller gets the result. */
	private static void pick(Activity caller, File photo) throws Exception {
		Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
		Activity picker = App.follow(5000);
		GridView grid = picker.findViewById(R.id.grid);
		App.until(() -> grid.getChildCount() > 0, 10000);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View check = grid.getChildAt(i).findViewById(R.id.select_checkbox);
			if (photo.getAbsolutePath().equals(check.getTag())) check.performClick();
		}
		picker.findViewById(R.id.ab_confirm_tv).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** From the main window: the community tab, a board's tab, the post's row; its details once loaded. */
	private static bbs_details openPost(zhuye w, String board, String title) throws Exception {
		w.findViewById(R.id.xxbj7).performClick();
		tab(w.bbs_ym[0], board).performClick();
		View page = w.bbs_info_ym[java.util.Arrays.asList("全部", "软件资源", "实用网站", "游戏推荐", "活动线报", "闲聊灌水", "挖粉互助",
				"举报反馈", "公告专区").indexOf(board)];
		RecyclerView list = shown(page, R.id.v7lb2);
		((SmartRefreshLayout) page.findViewById(R.id.v1)).autoRefresh();
		App.until(() -> row(list, title) != null, 10000);
		row(list, title).findViewById(R.id.xxbj1).performClick();
		bbs_details d = (bbs_details) App.follow(5000);
		App.until(() -> text(d.getWindow().getDecorView(), R.id.wb1).equals(title), 10000);
		return d;
	}

	/** The user taps into an editor (Robolectric keeps the activity's focus apart) and types. */
	private static void write(Activity a, EditText e, String text) {
		e.requestFocus();
		shadowOf(a).setCurrentFocus(e);
		e.setText(text);
		e.setSelection(e.length());
	}

	/** The bottom sheet or dialog shown last. */
	private static View sheet() {
		return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** A request as the signed-in seed user qq (server side, for setting up and checking). */
	private static JSONObject post(String path, String qq, String... fields) throws Exception {
		JSONObject login = new JSONObject(App.post("login.php", "email=" + qq + "@qq.com", "code=12345", "imei=test"));
		String[] all = new String[fields.length + 2];
		all[0] = "email=" + qq + "@qq.com";
		all[1] = "token=" + login.getString("token");
		System.arraycopy(fields, 0, all, 2, fields.length);
		return decode(App.post(path, all));
	}

	private static JSONObject decode(String reply) throws Exception {
		String t = reply.trim();
		return new JSONObject(t.startsWith("{") ? t : new String(android.util.Base64.decode(t, 0), "UTF-8"));
	}

	/** Publishes a post as seed user qq at the server; its tid. */
	private static int publish(String qq, int fid, String title, String content, String images) throws Exception {
		JSONObject r = post("bbs.php?act=post&mod=addArticle", qq, "fid=" + fid, "title=" + title, "content=" + content,
				"imageData=" + images, "type=add");
		assertTrue(r.toString(), r.getBoolean("code"));
		JSONArray rows = decode(App.post("bbs.php?act=post&mod=searchArticleList", "keywords=" + title)).getJSONArray("rows");
		return rows.getJSONObject(rows.length() - 1).getInt("tid");
	}

	/** The moderators' queue at the server (type 0 posts, 1 comments): "title-or-content reason reporter" lines. */
	private static List<String> queue(String type) throws Exception {
		JSONArray rows = post("bbs.php?act=system&mod=reportList", "10001", "type=" + type).getJSONArray("rows");
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject r = rows.getJSONObject(i);
			out.add(r.getString("0".equals(type) ? "title" : "content") + " " + r.getString("report_text")
					+ " " + r.getString("report_name"));
		}
		return out;
	}

	/** A user's name at the server. */
	private static String name(String qq) throws Exception {
		return decode(App.post("bbs.php?act=user&mod=getUserDetails", "viewed=" + qq + "@qq.com")).getString("name");
	}

	/** A user's coins at the server. */
	private static int coins(String qq) throws Exception {
		return decode(App.post("bbs.php?act=user&mod=getUserDetails", "viewed=" + qq + "@qq.com")).getInt("coin");
	}

	/** The titles that the server finds for a word. */
	private static List<String> search(String word) throws Exception {
		JSONArray rows = decode(App.post("bbs.php?act=post&mod=searchArticleList", "keywords=" + word)).getJSONArray("rows");
		List<String> out = new ArrayList<>();
		for (int i = rows.length() - 1; i >= 0; i--) out.add(rows.getJSONObject(i).getString("title"));
		return out;
	}

	/** The titles of a board's first page at the server, in an order (0 last replied, 1 last published). */
	private static List<String> serverBoard(int fid, String order) throws Exception {
		JSONArray rows = decode(App.post("bbs.php?act=post&mod=getArticleList", "fid=" + fid, "order=" + order, "page=1"))
				.getJSONArray("rows");
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString("title"));
		return out;
	}

	/** The row at position i of a list, brought on screen. */
	private static View at(RecyclerView list, int i) {
		list.scrollToPosition(i);
		list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 470), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
		RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
		return h == null ? null : h.itemView;
	}

	private static int count(RecyclerView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
	}

	/** The first row showing text. */
	private static View row(RecyclerView list, String text) {
		for (int i = 0; i < count(list); i++) {
			View r = at(list, i);
			if (r != null && String.join("\n", App.texts(r)).contains(text)) return r;
		}
		return null;
	}

	/** The post titles of a board list (the title view starts with spaces for the badges). */
	private static List<String> titles(RecyclerView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < count(list); i++) out.add(text(at(list, i), R.id.wb1).trim());
		return out;
	}

	/** The view id under root, once the program has put it on screen. */
	@SuppressWarnings("unchecked")
	private static <T extends View> T shown(View root, int id) throws Exception {
		App.until(() -> root.findViewById(id) != null, 10000);
		return (T) root.findViewById(id);
	}

	/** The page at position i of a pager, once it is on screen. */
	private static View page(ViewPager pager, int i) throws Exception {
		View[] found = new View[1];
		App.until(() -> {
			for (int c = 0; c < pager.getChildCount(); c++) {
				if (pager.getAdapter().getItemPosition(pager.getChildAt(c)) == i) found[0] = pager.getChildAt(c);
			}
			return found[0] != null;
		}, 10000);
		return found[0];
	}

	/** The tab with this title in the page's MagicIndicator (v1). */
	private static View tab(View page, String title) {
		for (View v : all(page.findViewById(R.id.v1))) {
			if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return v;
		}
		throw new AssertionError("no tab " + title);
	}

	private static View descendant(View root, Class<?> type) {
		for (View v : all(root)) if (type.isInstance(v)) return v;
		return null;
	}

	private static List<View> all(View root) {
		List<View> out = new ArrayList<>();
		out.add(root);
		for (int i = 0; i < out.size(); i++) {
			if (out.get(i) instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) out.get(i);
				for (int j = 0; j < g.getChildCount(); j++) out.add(g.getChildAt(j));
			}
		}
		return out;
	}
}
