package com.lanlazo.app;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;

/**
 * This is the detail screen for one thread (tid). It posts comments with up to nine images and
 * offers top, delete, copy, reply and block actions on a single comment.
 */
public class bbs_details extends iActivity
{

	/**
	 * This lets code inside the anonymous listeners reach the activity without bbs_details.this.
	 */
	public final bbs_details lei = this;


	/**
	 * These fields are static, so every instance of this screen shares them. Opening a second
	 * detail screen replaces them, including tid, which every request reads.
	 */
	public static xxbj image_view;
	public static tx emoji_image_view;
	public static xxbj view_emoji;

	public static xxbj tool_tab;
	public static String tid;
	public Richtext Richtext=new Richtext(_APPINFO);
	public String comments_content,pid;

	public String sxtype = "0";
	public tx tx16;

	public wb wb23;
	public xdbj xdbj12;

	public wb wb9;
	public String comments_top,tpid,block,评论评审状态;
	public wb wb3,wb7,wb13;
	public xdbj xdbj11;
	public String comments_manage_del,comments_manage_top,lock;
	public xxbj xxbj39;
	public wb wb17;
	public bjk bjk1;
	public v7lb$UserAdapter spq4;

	public v7lb$UserAdapter spq9;
	public AlertDialog tc;
	public ArrayList updata;

	public int type = 0;
	public SmartRefreshLayout refreshLayout;


    /**
     * The order of checks is minimum length, then image count, then maximum length, then repeats.
     * Only the first failing check is reported.
     */
    private void onSendCommentClick(View p1) {
        final String content = URLSpaceAdder.addSpacesAroundURLs(Richtext.getString());
        // The length limits apply to the loaded text, not to the raw editor string. A length of 1
        // is rejected as too short, and a length of 141 is rejected as too long. Lengths 2 through
        // 140 pass.
        String nr = loadText(content);
        int length = nr.length();
        gj.sc(length);
        if (length >= 2)
        {
            // Up to nine attached images are accepted. With ten or more the post is refused before
            // any length or duplicate check.
            if (updata.size() > 9)
            {
                gj.ts("最多只能发布9张图片哦");

            }
            else
            {
                if (length <= 140)
                {
                    // The duplicate check compares nr, the loaded text, against the shared recent
                    // list. Two posts that differ only in how their URLs are spaced still count as
                    // repeats.
                    ArrayList 最近发布评论$ = zhuye.最近发布评论;
                    boolean 重复评论 = false;
                    Iterator 多次评论 = 最近发布评论$.iterator();
                    while (多次评论.hasNext()) {
                        if (((String)多次评论.next()).equals(nr))
                        {
                            重复评论 = true;
                            break;
                        }
                    }
                    if (重复评论)
                    {
                        gj.ts("请勿重复评论，多次灌水会被拉小黑屋,回复别的内容看看吧!~");

                    }
                    else
                    {

                        // The editor and all panels are hidden before the request starts. They
                        // stay closed whatever the reply, while the draft text and images are kept
                        // until a successful reply.
                        隐藏输入法();
                        xdbj11.kjd("gone");
                        tool_tab.kjd(8);
                        view_emoji.kjd(8);
                        image_view.kjd(8);
                        gj.xc(new Thread(){

                                @Override
                                public void run()
                                {
                                    String imei = xt.sbxx().id();
                                    // updata.toString() gives the list in ArrayList form, such as
                                    // "[a, b]". That text is handed to qc together with the two
                                    // bracket characters.
                                    String imageData = zf.qc(updata.toString(), "[", "]");
                                    // content, the URL-spaced editor string, is what gets posted.
                                    // nr is used only for local checks and for the recent list.
                                    String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "tpid=" + tpid, "content=" + content, "imageData=" + imageData, "imei=" + imei};
                                    String back = wl.hq(main.url + "bbs.php?act=post&mod=addComments", post$, "utf-8");
                                    gj.jmxc(new Runnable(){

                                            @Override
                                            public void run()
                                            {
                                                try
                                                {
                                                    String jm = data.jiemi(back);
                                                    zf$json json = zf.json(jm);
                                                    JSONObject j = json.json;
                                                    Object code = json.hq(j, "code");
                                                    Object msg = json.hq(j, "msg");
                                                    // A code of false lands in this branch. Nothing is
                                                    // reset, so the draft, the images and the recent
                                                    // list survive for a retry.
                                                    if (zf.dy(code, false))
                                                    {
                                                        if (zf.cz(msg, "未完善资料"))
                                                        {
                                                            st.tc(null,"提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能评论!", "前往验证", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface p1, int p2)
                                                                    {
                                                                        gj.tz(user_info.class);
                                                                    }
                                                                });

                                                        }
                                                        else
                                                        {
                                                            gj.ts(msg);
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // The recent-comment list in zhuye is kept at five
                                                        // or fewer here by dropping the oldest entry before
                                                        // adding. Duplicate detection therefore covers only
                                                        // the last five comments sent successfully.
                                                        if (zhuye.最近发布评论.size() == 5)
                                                        {
                                                            zhuye.最近发布评论.remove(0);
                                                        }
                                                        zhuye.最近发布评论.add(nr);
                                                        gj.ts(msg);
                                                        // This is the same reset sequence as
                                                        // onCloseEditorClick. Keep the two in step.
                                                        bjk1.zf("");
                                                        spq9.sc();
                                                        spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
                                                        spq9.sx();
                                                        updata.clear();

                                                        // An sxtype of "0" means the top-level comment list
                                                        // is refreshed through the refresh layout. Any other
                                                        // value refreshes the sub-comment list instead.
                                                        if (zf.dy(sxtype, "0"))
                                                        {
                                                            type = 1;
                                                            refreshLayout.autoRefresh();
                                                        }
                                                        else
                                                        {
                                                            子评论列表刷新();
                                                        }
                                                    }

                                                }
                                                catch (Throwable e)
                                                {
                                                    // Any failure while decoding or reading the reply
                                                    // ends here. The editor is already hidden at this
                                                    // point and the draft is kept.
                                                    gj.sc(e);
                                                }
                                            }
                                        });
                                }
                            });

                    }
                }
                else
                {
                    gj.ts("最多只能输入140个字符哦!");

                }
            }
        }
        else
        {
            gj.ts("内容太短了哦");

        }

    }

	private void onEmojiToggleClick(View p1) {
        // Emoji toggling is ignored unless editor_state is 1. Opening the emoji panel always
        // closes the image panel, and the recent-emoji list loads only on opening.
        if (Richtext.editor_state == 1)
        {
            if (view_emoji.kjd() == 8)
            {
                view_emoji.kjd(0);
                emoji_image_view.tx(R.mipmap.edit_emojis);
                emoji_image_view.zs("#9D6A4D");
                隐藏输入法();
                image_view.kjd(8);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
                最近使用表情包();
            }
            else
            {
                view_emoji.kjd(8);
                emoji_image_view.tx(R.mipmap.edit_emoji);
                emoji_image_view.zs("#747474");
                image_view.kjd(8);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
            }
        }

    }

	/**
	 * The image panel and the emoji panel never stay open together. Opening either one closes the
	 * other and resets its icon to grey.
	 */
	private void onImageToggleClick(View p1) {
        if (image_view.kjd() == 8)
        {
            image_view.kjd(0);
            view_emoji.kjd(8);
            tx16.tx(R.mipmap.ic_image_grey600_24dp);
            tx16.zs("#9D6A4D");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
            隐藏输入法();
        }
        else
        {
            image_view.kjd(8);
            view_emoji.kjd(8);
            tx16.tx(R.mipmap.ic_kutu_white_24dp);
            tx16.zs("#747474");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
        }

    }

	/**
	 * This discards the draft: the text, the picked images and the image list are all reset.
	 */
	private void onCloseEditorClick(View p1) {
        xdbj11.kjd("gone");
        tool_tab.kjd(8);
        view_emoji.kjd(8);
        bjk1.zf("");
        image_view.kjd(8);
        tx16.tx(R.mipmap.ic_kutu_white_24dp);
        tx16.zs("#747474");
        spq9.sc();
        spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{R.mipmap.icon_img_upload, 0, "null"});
        spq9.sx();
        updata.clear();
        隐藏输入法();

    }

	/**
	 * This builds the comment action sheet. Row visibility depends on comments_manage_top,
	 * comments_top, comments_manage_del and the review state. Each network action reports its
	 * reply and closes the sheet on every path.
	 */
	private void onCommentMoreClick(View v) {
    final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
    View sheetView = bottomSheet.getLayoutInflater().inflate(R.layout.manage_tc, null);
    bottomSheet.setContentView(sheetView);
    bottomSheet.show();
    ((View)bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
    xdbj xdbj1 = st.xdbj(sheetView, R.id.xdbj1);
    xdbj xdbj2 = st.xdbj(sheetView, R.id.xdbj2);
    xdbj xdbj3 = st.xdbj(sheetView, R.id.xdbj3);
    xdbj xdbj4 = st.xdbj(sheetView, R.id.xdbj4);
    xdbj xdbj5 = st.xdbj(sheetView, R.id.xdbj5);
    xdbj xdbj6 = st.xdbj(sheetView, R.id.xdbj6);
    xdbj xdbj7 = st.xdbj(sheetView, R.id.xdbj7);
    xdbj xdbj8 = st.xdbj(sheetView, R.id.xdbj8);
    xdbj8.kjd(0);
    xdbj8.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
                // On both paths the sheet is closed first. The action is then forwarded by
                // clicking another view only when logged in.
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    ((wb)st.wb(R.id.tc_wb44)).st.performClick();

                }
                else
                {
                    gj.ts("请登录后再进行操作");

                }
            }
        });
    xdbj xdbj9 = st.xdbj(sheetView, R.id.xdbj9);
    xdbj9.kjd("visible");
    wb wb17 = st.wb(sheetView, R.id.wb17);
    wb17.zf("送软豆");
    xdbj9.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    ((wb)st.wb(R.id.tc_wb46)).st.performClick();

                }
                else
                {
                    gj.ts("请登录后再进行操作");

                }
            }
        });
    // These locals shadow the fields of the same name. They point at views inside the sheet, and
    // the fields are left unchanged.
    xdbj xdbj12 = st.xdbj(sheetView, R.id.xdbj12);
    wb wb23 = st.wb(sheetView, R.id.wb23);
    // Only the label changes with block. The request below always sends type=1.
    if (zf.dy(block, "true"))
    {
        wb23.zf("取消屏蔽");
    }
    wb wb13 = st.wb(sheetView, R.id.wb13);
    wb wb9 = st.wb(sheetView, R.id.wb9);
    wb wb3 = st.wb(sheetView, R.id.wb3);
    wb wb7 = st.wb(sheetView, R.id.wb7);
    wb13.zf("回复评论");
    wb9.zf("置顶");
    wb3.zf("复制评论");
    wb7.zf("删除评论");
    xdbj7.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                // Like the other guarded actions, a reply needs both email and token to be neither
                // empty nor null.
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    // A lock of "1" refuses a reply and leaves the sheet open. Otherwise the
                    // editor row is shown and the sheet closes.
                    if (zf.dy(lock, "1"))
                    {
                        gj.ts("文章已被锁定,无法评论");
                    }
                    else
                    {
                        xdbj11.kjd("visible");
                        bjk1.hqjd(true);
                        bottomSheet.dismiss();
                    }

                }
                else
                {
                    bottomSheet.dismiss();
                    gj.ts("请登录后再进行操作");
                }

            }
        });
    // If comments_manage_top is "false", both the set-top and the cancel-top rows are hidden.
    if (zf.dy(comments_manage_top, "false"))
    {
        xdbj5.kjd("gone");
        xdbj1.kjd("gone");
    }
    else
    {
        // comments_top must hold an integer string here, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. A value above zero hides the set-top
        // row (xdbj5) and any other value hides the cancel-top row (xdbj1), so exactly one of the
        // two stays.
        if (sj.zh().zint(Integer.parseInt(comments_top)) > 0)
        {
            xdbj5.kjd("gone");
        }
        else
        {
            xdbj1.kjd("gone");
        }
    }
    xdbj6.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                bottomSheet.dismiss();
            }
        });
    if (zf.dy(comments_manage_del, "false"))
    {
        xdbj4.kjd("gone");
    }
    // This must stay after the top/cancel-top block. A review state of "1" hides set-top,
    // cancel-top, copy (xdbj2) and the xdbj9 row whatever the earlier checks left visible.
    if (zf.dy(评论评审状态, "1"))
    {
        xdbj5.kjd("gone");
        xdbj9.kjd("gone");
        xdbj2.kjd("gone");
        xdbj1.kjd("gone");
    }
    xdbj2.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                String content = loadText(comments_content);
                xt.jqbxr(content);
                gj.ts("复制成功");
                bottomSheet.dismiss();
            }
        });
    xdbj5.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread(){

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "type=setTop"};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf$json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                // A successful set-top also shows xxbj39 before the
                                                // list is reloaded. Cancel-top reloads the list
                                                // without doing this.
                                                xxbj39.kjd("visible");
                                                spq4.sc();
                                                加载评论列表();
                                                bottomSheet.dismiss();
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });

                        }
                    });

            }
        });
    xdbj4.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread() {

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String ardu = "delComments";
                            // The delete type follows sxtype the same way the post refresh does:
                            // "0" sends delComments and anything else sends delSunComments.
                            if (!zf.dy(sxtype, "0"))
                            {
                                ardu = "delSunComments";
                            }

                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "tpid=" + tpid, "type=" + ardu};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable() {

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf$json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();
                                                if (zf.dy(sxtype, "0"))
                                                {
                                                    refreshLayout.autoRefresh();
                                                }
                                                else
                                                {
                                                    子评论列表刷新();
                                                }
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });
                        }
                    });

            }
        });
    // The xdbj3 row is always hidden in this sheet.
    xdbj3.kjd("gone");
    xdbj1.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                gj.xc(new Thread(){

                        @Override
                        public void run()
                        {
                            xt.sbxx().id();
                            String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "pid=" + pid, "type=cancelTop"};
                            String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post$, "utf-8", null, true);
                            gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            String jm = data.jiemi(back);
                                            zf$json json = zf.json(jm);
                                            JSONObject j = json.json;
                                            Object code = json.hq(j, "code");
                                            Object msg = json.hq(j, "msg");
                                            if (zf.dy(code, false))
                                            {
                                                gj.ts(msg);
                                                bottomSheet.dismiss();

                                            }
                                            else
                                            {
                                                gj.ts(msg);
                                                spq4.sc();
                                                加载评论列表();
                                                bottomSheet.dismiss();
                                            }

                                        }
                                        catch (Throwable e)
                                        {
                                            gj.sc(e);
                                            bottomSheet.dismiss();
                                        }
                                    }
                                });
                        }
                    });
            }
        });
    xdbj12.sj.dj(new View.OnClickListener(){

            @Override
            public void onClick(View p1)
            {
                if (!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null))
                {
                    gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                xt.sbxx().id();
                                String[] post$ = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + bbs_details.tid, "type=1", "pid=" + pid};
                                String back = wl.hq(main.url + "bbs.php?act=user&mod=userBlock", post$, "utf-8", null, true);
                                gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String jm = data.jiemi(back);
                                                zf$json json = zf.json(jm);
                                                JSONObject j = json.json;
                                                Object code = json.hq(j, "code");
                                                Object msg = json.hq(j, "msg");
                                                if (zf.dy(code, false))
                                                {
                                                    gj.ts(msg);
                                                    bottomSheet.dismiss();

                                                }
                                                else
                                                {
                                                    gj.ts(msg);

                                                    bottomSheet.dismiss();
                                                    加载评论列表();
                                                }

                                            }
                                            catch (Throwable e)
                                            {
                                                gj.sc(e);
                                                bottomSheet.dismiss();

                                            }

                                        }
                                    });
                            }
                        });

                }
                else
                {
                    bottomSheet.dismiss();
                    gj.ts("请登录后再进行操作");

                }

            }
        });
}

}
