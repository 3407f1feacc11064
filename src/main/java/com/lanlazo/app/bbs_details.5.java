package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import i.app.iActivity;
import i.runlibrary.app.sj.cxsj;
import i.runlibrary.app.sj.sjk;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class bbs_details extends iActivity {
    public static String tid;
    public xxbj comments_reward_list_xxbj;
    public v7lb comments_reward_list_lb;
    public wb comments_reward_list_wb;
    public kp comments_reward_list_kp;
    public wb comments_reward_list_wb10;
    public v7lb lb12;
    public v7lb.UserAdapter spq9;
    public v7lb.UserAdapter comments_reward_list_spq;
    public xxbj xxbj21, xxbj43;
    public View v;
    public sjk sjk;
    public AlertDialog tc;//对话框
    public wb tidwb;
    public ArrayList updata;
    public bjk bjk1;
    public v7lb.UserAdapter spq12;
    public String pid;
    public String sxtype = "0";
    public final bbs_details lei = this;

    @Override
    public void __layoutIsLoaded(Activity activity, View layoutView) {
        //初始化加载弹窗
        v = View.inflate(lei, R.layout.loda, null);
        // The dialog is built once and hidden right away so uploads can show it later. Touches
        // outside it do not close it.
        tc = st.tc(null, v);
        ColorDrawable localColorDrawable = new ColorDrawable();
        this.tc.getWindow().setBackgroundDrawable(localColorDrawable);
        this.tc.setCanceledOnTouchOutside(false);
        this.tc.dismiss();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // tid is static and shared by every instance, so it is restored from this page's own tidwb
        // when the page comes back.
        tid = tidwb.zf();
    }

    public void 刷新评论打赏列表() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                String[] parms = new String[]{
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "tid=" + tid,
                        "pid=" + pid,
                        "page=" + 1,
                };
                final String httpget = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", parms, "utf-8", null, true);
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Replies from main.url are passed through data.jiemi before JSON
                            // parsing; the image host reply below is parsed as is.
                            String jiemi = data.jiemi(httpget);
                            json json1 = zf.json(jiemi);
                            JSONObject object = json1.json;
                            Object code = json1.hq(object, "code");
                            if (zf.dy(code, false)) {
                                //请求失败的话
                                Object msg = json1.hq(object, "msg");
                                gj.ts(msg);
                            } else {
                                Object total = json1.hq(object, "total");
                                Object rows = json1.hq(object, "rows");
                                加载评论打赏列表(String.valueOf(rows), comments_reward_list_lb, comments_reward_list_spq);
                                comments_reward_list_xxbj.kjd("visible");
                                comments_reward_list_kp.kjd("visible");
                                // The label is expected to read 查看更多回复(n) and is rewritten with
                                // n+1, so (3) becomes (4). If the label holds no number, parseInt
                                // throws into the catch below, after the list is already shown but
                                // before the label and total are updated.
                                String substring = zf.qc(comments_reward_list_wb.zf(), "查看更多回复(", ")");
                                int i = Integer.parseInt(substring);
                                i = sj.zh().zint(i);
                                comments_reward_list_wb.zf("查看更多回复(" + (i + 1) + ")");
                                comments_reward_list_wb10.zf(total);
                            }
                        } catch (Throwable e) {
                            gj.sc(e);
                        }
                    }
                });
            }
        });
    }

    //创建压缩图片的缓存文件夹
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
        // A .nomedia file keeps the Android media scanner from listing the compressed copies in
        // galleries.
        wj.xrwb(path + ".nomedia", "");
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    public void 上传鉴别(final File path) {
        final String str = path.toString();
        // This is a static field, so the timeout applies to every later BaseOkHttp request, not
        // only this one.
        BaseOkHttp.TIME_OUT_DURATION = 6000;
        HttpRequest.build(lei, main.鉴黄api).addHeaders("Charset", "UTF-8").addHeaders("Connection", "keep-alive").addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36").addParameter("image", wj.wj(str)).setUploadProgressListener(new UploadProgressListener() {
            @Override
            public void onUpload(float progress, long total, long uploadId, boolean isCompleted) {

            }
        }).setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // The moderation reply and any error are passed on unchanged; the verdict is taken
                // in 上传图片到图床.
                上传图片到图床(wj.wj(str), response, error);
            }
        }).doPost();


    }

    public void 上传图片(File path) {
        wb t = st.wb(v, R.id.wb1);
        path.getName();
        t.zf("正在上传~");
        //图片鉴黄
        上传鉴别(path);
    }


    public void 上传图片到图床(final File path, final String response, final Exception error) {
        //初始化
        final String str = path.toString();
        gj.xc(new Thread() {
            @Override
            public void run() {
                gj.zt(200);
                String[] parms = new String[]{
                        "permission=0",
                        "strategy_id=" + main.储存策略ID,
                        "album_id=" + main.相册ID,
                };
                String[] mPaths = new String[]{str};
                // Headers are key=value pairs joined by "||", and the last one carries the bearer
                // token for the image host.
                String Headers = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer " + main.图床token;
                // The upload runs only when the moderation check on the earlier response returns
                // true. Otherwise the user is told the picture is rejected, the dialog is closed
                // and nothing is sent.
                boolean forss = new data(_APPINFO).鉴黄(response, error);
                if (!forss) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("上传失败，图片涉嫌违规，禁止上传");
                            tc.dismiss();
                        }
                    });
                } else {
                    final String httpget = wl.scwj(main.图床链接 + "api/v1/upload/", parms, mPaths, "utf-8", Headers);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                json json1 = zf.json(httpget);
                                JSONObject object = json1.json;
                                Object status = json1.hq(object, "status");
                                Object message = json1.hq(object, "message");
                                if (zf.dy(status, true)) {
                                    Object data = json1.hq(object, "data");
                                    json json2 = zf.json(data);
                                    object = json2.json;
                                    Object links = json2.hq(object, "links");
                                    json2 = zf.json(links);
                                    object = json2.json;
                                    Object url = json2.hq(object, "url");
                                    // An empty or missing url counts as a failure even when status
                                    // is true.
                                    if (zf.dy(url, "") || zf.dy(url, null)) {
                                        gj.ts(message);
                                        tc.dismiss();
                                        return;
                                    }
                                    // At most 9 pictures are kept: a 10th success is refused but
                                    // still closes the dialog. updata holds url as the host
                                    // returned it, while the list row gets definurl for display
                                    // plus url.
                                    if (updata.size() < 9) {
                                        updata.add(url);
                                        String definurl = zf.th(url, main.默认图片域名, main.图片域名);
                                        int[] ids = new int[]{R.id.tx1, -1, -2};
                                        Object[] Values = new Object[]{definurl, 1, url};
                                        spq9.j(ids, Values);
                                        gj.sc("上传成功");
                                        spq9.sx();
                                        gj.ts(message);
                                    } else {
                                        gj.ts("最多上传9张图片!");
                                    }
                                    tc.dismiss();
                                } else {
                                    //上传失败了的
                                    gj.ts(message);
                                    tc.dismiss();
                                }
                            } catch (Throwable e) {
                                gj.sc(e);
                                gj.ts("上传失败");
                                tc.dismiss();
                            }
                        }
                    });
                }
            }
        });


    }

    public void 最近使用表情包() {
        spq12.sc();
        // The 12 most used emoji fill a 6-column grid, so at most 2 rows. With no rows, the
        // recent-emoji panel xxbj43 is hidden.
        cxsj c = sjk.cxsj("select * from `emoji` order by num desc limit 12");
        if (c.cxhs() != 0) {
            while (c.xyh()) {
                String qc = c.sj(1);
                new EmojiDate();
                String velua = EmojiDate.getVelua(qc);
                // getIdentifier returns 0 when no mipmap has that name.
                int mipmapRes = getResources().getIdentifier(velua, "mipmap", getPackageName());
                int[] ViewId = new int[]{R.id.wb1, R.id.wb2};
                String[] values = new String[]{qc, sj.zh(mipmapRes).zstring()};
                spq12.j(ViewId, values);
                spq12.sx();
            }
            GridLayoutManager gridlayoutManage3 = new GridLayoutManager(lei, 6);
            lb12.st.setLayoutManager(gridlayoutManage3);
        } else {
            xxbj43.kjd("gone");
        }
    }


    public void 评论点赞(final wb list_wb5, final tx list_tx2, final String 评论id) {
        // Both email and token must be non-empty and non-null to like.
        if (zf.dy(zhuye.email, "") || zf.dy(zhuye.token, "") || zf.dy(zhuye.email, null) || zf.dy(zhuye.token, null)) {
            gj.ts("请登录后再进行操作");
        } else {
            String qc = list_wb5.zf();
            // The like label must hold plain digits, or parseInt throws here before any request is
            // sent. The new count is the value read at tap time plus or minus one, not a count
            // from the server.
            final int Num = Integer.parseInt(qc);
            final int num = sj.zh().zint(Num);
            gj.xc(new Thread() {
                @Override
                public void run() {
                    xt.sbxx().id();
                    String[] parms = new String[]{
                            "email=" + zhuye.email,
                            "token=" + zhuye.token,
                            "tid=" + tid,
                            "pid=" + 评论id,
                            "type=" + "3",
                    };
                    final String httpget = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", parms, "utf-8", null, true);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String jiemi = data.jiemi(httpget);
                                json json1 = zf.json(jiemi);
                                JSONObject object = json1.json;
                                Object code = json1.hq(object, "code");
                                Object msg = json1.hq(object, "msg");
                                if (zf.dy(code, false)) {
                                    //点赞失败
                                    gj.ts(msg);
                                } else {
                                    //点赞成功
                                    if (zf.cz(msg, "成功")) {
                                        //点赞
                                        list_wb5.zf(num + 1);
                                        list_tx2.tx(R.mipmap.icon_bbs_like);
                                        list_tx2.zs("#ffff5c5c");
                                    } else {
                                        //取消点赞
                                        list_wb5.zf(num - 1);
                                        list_tx2.tx(R.mipmap.icon_bbs_unlike);
                                        list_tx2.zs("#FFB2B2B2");
                                    }
                                }
                            } catch (Throwable e) {
                                gj.sc(e);
                            }
                        }
                    });
                }
            });
        }
    }

    public void 加载评论图片(String pictures, v7lb pic_list, v7lb.UserAdapter adapter) {
        // An empty string, null or the literal "null" all mean the comment has no pictures; the
        // adapter is left as it is.
        if (zf.dy(pictures, "") || zf.dy(pictures, null) || zf.dy(pictures, "null")) {
            //没图片
        } else {
            String[] pic_list1 = zf.fg(pictures, ",");
            int leng = pic_list1.length;
            for (String imgurl : pic_list1) {
                String img = zf.qctwkg(imgurl);
                int[] ViewId = new int[]{R.id.img, -1, -2, -3};
                // Each item stores the picture count and the full comma list next to its own url.
                // For "a.jpg,b.jpg" both items carry 2.
                Object[] Values = new Object[]{img, 1, leng, pictures};
                adapter.j(ViewId, Values);
            }
            adapter.sx();
            GridLayoutManager gridlayoutManage3 = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
            pic_list.st.setLayoutManager(gridlayoutManage3);
        }
    }

    public void 设置图片(tx img, String imgurl) {
        // Failed loads show error_image instead.
        Glide.with(lei).load(imgurl).error(R.mipmap.error_image).into(img.st);
    }

    public boolean 模拟父控件点击(v7lb emojiList, final xxbj replyPanel) {
        emojiList.st.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lifted on the emoji list is forwarded as a click on the reply panel.
                // Returning false lets the list still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyPanel.st.performClick();
                }
                return false;
            }
        });
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 4 is the back key. An open panel (kjd() == 0, i.e. View.VISIBLE) is hidden first,
        // with the hint and sxtype reset. This method returns false for every key.
        if (keyCode == 4) {
            if (xxbj21.kjd() == 0) {
                //面板显示中则先隐藏
                xxbj21.kjd(View.GONE);
                bjk1.tszf("你皮任你皮，我比你更皮");
                sxtype = "0";
            } else {
                gj.gb();
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // A null Intent means the picker was cancelled, so nothing is compressed or uploaded.
        if (zf.dy(data1, null)) {
            gj.sc("取消选择");
        } else {
            // The VPN check runs before the level check and blocks the upload either way.
            boolean vpn = data.checkVpn();
            if (vpn) {
                gj.ts("上传失败,网络环境异常!");
            } else {
                // The level is read from the text after "Lv.", so "Lv.3" gives 3. A level that is
                // not a number throws. Only level 2 and up may upload.
                int Lv = sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv, "Lv.", null))));
                if (Lv >= 2) {
                    ArrayList<String> things = data1.getStringArrayListExtra("extra_data");
                    ArrayList<File> 图片list = new ArrayList<>();
                    for (String str : things) {
                        图片list.add(new File(str));
                    }

                    //进行压缩
                    Luban.with(this).load(图片list).ignoreBy(100).setTargetDir(getPath()).setFocusAlpha(false).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setRenameListener(new OnRenameListener() {

                        @Override
                        public String rename(String filePath) {
                            String newfilePath = "";
                            try {
                                MessageDigest md = MessageDigest.getInstance("MD5");
                                md.update(filePath.getBytes());
                                // The name is the MD5 of the source path, written in base 32.
                                // Picking the same file again reuses the same cache name. Leading
                                // zeros are dropped, so the name runs up to 26 characters (128
                                // bits / 5 per digit) plus ".jpg".
                                newfilePath = new BigInteger(1, md.digest()).toString(32);
                                newfilePath += ".jpg";
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            return newfilePath;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // Every later failure path calls tc.dismiss(), which keeps this dialog
                            // from staying open.
                            tc.show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            gj.sc(file);
                            // onSuccess fires once per compressed file, and each file starts its
                            // own moderation check and upload.
                            上传图片(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            gj.sc("erroe");
                            gj.ts("图片压缩失败,换一张图片吧!");
                            tc.dismiss();
                        }

                    }).launch();
                } else {
                    gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                }


            }
        }
    }

    private void onBackClick(final View it) {
        // This must match the back-key branch in onKeyDown.
        if (xxbj21.kjd() == 0) {
            //面板显示中则先隐藏
            xxbj21.kjd(View.GONE);
            sxtype = "0";
            bjk1.tszf("你皮任你皮，我比你更皮");
        } else {
            gj.gb();
        }
    }
}
