package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.chenghui.downloadprogress.widget.DownloadView;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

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

import xz.down;

public class app_details extends iActivity {

    public static wb wb7;
    public String sxtype = "0";
    public final app_details lei = this;
    public AlertDialog tc;
    public View v;
    public static String appid;

    public static String 缓存路径;
    public static String 下载路径;
    public static String 跳转链接;
    public static int num = 1;
    public View e;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 选择的图片上传后附加到反馈
        if (requestCode == 63931) {
            final String path = sj.hquri(intent);
            gj.sc(path);
            if (zf.dy(path, "") || zf.dy(path, null)) {

            } else {
                final String 图片地址 = path;
                final tx tx1 = ((tx) st.tx(e, Integer.valueOf(R.id.tx1)));
                final tx tx2 = ((tx) st.tx(e, Integer.valueOf(R.id.tx2)));
                final tx tx3 = ((tx) st.tx(e, Integer.valueOf(R.id.tx3)));
                final TextView wb8 = ((wb) st.wb(e, Integer.valueOf(R.id.wb8))).st;
                final TextView wb9 = ((wb) st.wb(e, Integer.valueOf(R.id.wb9))).st;
                final TextView wb10 = ((wb) st.wb(e, Integer.valueOf(R.id.wb10))).st;
                gj.xc(new Thread() {
                    public void run() {
                        final String link = main.tpurl + "feedup.php";  //接口地址
                        final String[] value = {
                                "filename=1.png"
                        };
                        final String[] name = {图片地址};
                        final String response = wl.scwj(link, value, name, "utf-8");
                        gj.sc(response);
                        gj.jmxc(new Runnable() {
                            public void run() {
                                if (zf.dy(response, "") || zf.dy(response, null)) {
                                    gj.ts("网络链接失败");
                                } else {
                                    zf.json json = zf.json(response);
                                    JSONObject data = json.json;
                                    // Unlike the feedback endpoint, which compares code with
                                    // "true", this endpoint's code is parsed as an integer, and 1
                                    // means success.
                                    int code = Integer.parseInt(String.valueOf(json.hq(data, "code")));
                                    if (code == 1) {
                                        Object url = json.hq(data, "link");
                                        // num records which of the three image slots was tapped
                                        // before picking. It is static, so the last tap decides
                                        // which slot the next upload fills. The an1 button does
                                        // not set it and reuses the previous value, which starts
                                        // at 1.
                                        if (num == 1) {
                                            gj.ts("上传成功");
                                            tx1.tx(图片地址);
                                            // Each uploaded link is followed by "|". The submit
                                            // handler joins wb8, wb9 and wb10 in that order, so
                                            // two uploads give "link1|link2|".
                                            wb8.append((CharSequence) url);
                                            wb8.append("|");
                                        } else if (num == 2) {
                                            gj.ts("上传成功");
                                            tx2.tx(图片地址);
                                            wb9.append((CharSequence) url);
                                            wb9.append("|");
                                        } else if (num == 3) {
                                            gj.ts("上传成功");
                                            tx3.tx(图片地址);
                                            wb10.append((CharSequence) url);
                                            wb10.append("|");
                                        }
                                    } else {
                                        gj.ts("上传失败，请重试");
                                    }
                                }

                            }
                        });
                    }

                });
            }
        } else if (zf.dy(intent, null)) {
            gj.sc("取消选择");
        } else {
            // Uploads are refused while data.checkVpn() reports true, before the level check.
            if (data.checkVpn()) {
                gj.ts("上传失败,网络环境异常!");
                return;
            }
            // The text of zhuye.lv with "Lv." removed must parse as an integer. Users below level
            // 2 are stopped before any compression starts.
            if ((sj.zh().zint(Integer.parseInt(zf.qctwkg(zf.qc(zhuye.lv, "Lv.", null))))) >= 2) {
            } else {
                gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                return;
            }
            // This branch runs for any other request code with a non-null intent. The chosen
            // images come back as path strings under "extra_data".
            ArrayList<String> imagePaths = intent.getStringArrayListExtra("extra_data");
            final ArrayList<File> fileList = new ArrayList<File>();

            for (String paths : imagePaths) {  //遍历图片
                File file = new File(paths);
                fileList.add(file);
            }
            Luban.with(this)
                    .load(fileList)
                    .ignoreBy(100)
                    .setTargetDir(getPath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are excluded from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Each output is named from the MD5 of the source path, written in
                            // base 32 with ".jpg" added. The same source path therefore always
                            // maps to the same file name.
                            String bms = "";
                            try {
                                MessageDigest md5 = MessageDigest.getInstance("MD5");
                                md5.update(filePath.getBytes());
                                bms = new BigInteger(1, md5.digest()).toString(32);
                                bms += ".jpg";
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            return bms;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // tc is created and hidden in __layoutIsLoaded, so it only shows once
                            // compression begins.
                            tc.show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // This runs once per compressed file, so each selected image is passed
                            // on separately.
                            上传图片(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            gj.sc("erroe");
                            gj.ts("图片压缩失败,换一张图片吧!");
                            // On a compression error the loading dialog is closed here, because no
                            // upload follows.
                            tc.dismiss();
                        }
                    }).launch();
        }
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View layout) {
        v = View.inflate(lei, R.layout.loda, null);
        tc = st.tc(null, v);
        // A default ColorDrawable has color 0, which is fully transparent. This leaves only the
        // loda layout visible.
        ColorDrawable cd = new ColorDrawable();
        tc.getWindow()
                .setBackgroundDrawable(cd);
        tc.setCanceledOnTouchOutside(false);
        // The dialog is built once per layout load and kept hidden until compression starts.
        tc.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            gj.sc(xxbj21.kjd());
            // 0 is the value of View.VISIBLE. While xxbj21 reports 0, Back hides it and resets
            // sxtype to "0" instead of running gj.gb().
            if (xxbj21.kjd() == 0) {
                xxbj21.kjd(Integer.valueOf(View.GONE));
                bjk1.tszf("你皮任你皮，我比你更皮");
                sxtype = "0";
                return false;
            } else {
                gj.gb();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen refreshes the rating button, the app details and the comment
        // list.
        刷新评分按钮.st.performClick();
        获取应用详情();
        加载评论列表();
    }

    public bjk bjk1;
    public DownloadView button;
    public static wb wb9;
    public wb 刷新评分按钮;
    public wb wb1;
    public wb wb3;
    public wb wb4;
    public String 下载链接;

    public xxbj xxbj21;
    public wb wb5;
    public wb wb6;
    public wb info_w8;
    public wb info_w14;


    private void $_onClick_i15db7c768f(View $v) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(lei);
        e = sheetDialog.getLayoutInflater().inflate(R.layout.feedback, null);
        sheetDialog.setContentView(e);
        sheetDialog.show();
        View bottomSheet = sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clearing the sheet container's background lets the feedback layout's own background show
        // through.
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        (((an) st.an(e, Integer.valueOf(R.id.an1))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                xt.gn().xcxz("image/*");
            }
        });
        final wb feedbackAppName = (wb) st.wb(e, Integer.valueOf(R.id.wb3));
        final wb emailView = (wb) st.wb(e, Integer.valueOf(R.id.wb5));
        // The form is prefilled with the app name from wb1 and the signed-in email.
        feedbackAppName.zf(st.wb(Integer.valueOf(R.id.wb1)).zf());
        emailView.zf(zhuye.email);

        final xt.gn mImageSelector = xt.gn();
        (((tx) st.tx(e, Integer.valueOf(R.id.tx1))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 1;
            }
        });
        (((tx) st.tx(e, Integer.valueOf(R.id.tx2))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 2;
            }
        });
        (((tx) st.tx(e, Integer.valueOf(R.id.tx3))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                mImageSelector.xcxz("image/*");
                num = 3;
            }
        });
        (((xxbj) st.xxbj(e, Integer.valueOf(R.id.xxbj13))).sj).dj(new View.OnClickListener() {
            public void onClick(View $v) {
                final bjk feedbackContent = (bjk) st.bjk(app_details.this.e, Integer.valueOf(R.id.bjk1));
                final String neirong = feedbackContent.zf();
                final wb imageLinkView1 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb8));
                final wb imageLinkView2 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb9));
                final wb feedbackAppName = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb3));
                final wb imageLinkView3 = (wb) st.wb(app_details.this.e, Integer.valueOf(R.id.wb10));
                final String tx1 = imageLinkView1.zf();
                final String tx2 = imageLinkView2.zf();
                final String tx3 = imageLinkView3.zf();
                final String appName = feedbackAppName.zf();
                // This is empty only when no slot has received an uploaded link, which is why at
                // least one image is required.
                final String 图片 = tx1 + tx2 + tx3;
                // The threshold 4 matches the five-character minimum in the message below.
                if (zf.cd(neirong) > 4) {
                    if (zf.dy(图片, "") || zf.dy(图片, null)) {
                        gj.ts("请至少上传一张图片");
                    } else {
                        gj.xc(new Thread() {
                            public void run() {
                                final String link = main.url + "feedback.php";  //接口地址
                                final String[] value = {
                                        "email=" + zhuye.email
                                        , "token=" + zhuye.token
                                        , "content=" + neirong
                                        , "app_name=" + appName
                                        , "img=" + 图片
                                };
                                final String response = wl.hq(link, value, "utf-8");
                                st.wb(app_details.this.e, Integer.valueOf(R.id.wb7));
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        if (zf.dy(response, "") || zf.dy(response, null)) {
                                            gj.ts("网络错误，请重试");
                                        } else {
                                            zf.json json = zf.json(response);
                                            JSONObject data = json.json;
                                            Object code = json.hq(data, "code");
                                            Object msg = json.hq(data, "msg");
                                            // The feedback endpoint reports success as the text
                                            // "true". The message is shown either way, but only
                                            // success clears the text and closes the sheet.
                                            if (zf.dy(code, "true")) {
                                                gj.ts(msg);
                                                feedbackContent.zf("");
                                                sheetDialog.dismiss();
                                            } else {
                                                gj.ts(msg);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    gj.ts("最少输入5个字符");
                }
            }
        });
    }

    private void $_onClick_e4fe5b011b(View $v) {
        try {
            View loadingView = View.inflate(lei, R.layout.loda, null);
            final AlertDialog loadingDialog = st.tc(null, loadingView);
            ColorDrawable cd = new ColorDrawable();
            loadingDialog.getWindow()
                    .setBackgroundDrawable(cd);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Without storage permission the app does not download and opens 跳转链接 instead.
            if (xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
                final String appName = st.wb(Integer.valueOf(R.id.wb1)).zf();
                String tmpurl = main.file + "downurl.so";
                // downurl.so holds the base download directory. The "内部存储/" prefix is removed from
                // it before building paths.
                tmpurl = wj.dqwb(main.file + "downurl.so");
                // The in-progress file goes under "temp/", and the finished APK sits directly in
                // the base directory. Both are named after the app name in wb1.
                缓存路径 = wj.hqml(zf.th(tmpurl + "temp/" + appName + ".apk", "内部存储/", ""));
                下载路径 = wj.hqml(zf.th(tmpurl + appName + ".apk", "内部存储/", ""));
                // The in-app download runs only when down.so exists and contains "true". Otherwise
                // the browser link is opened.
                if (wj.cz(main.file + "down.so")) {
                    String dwon = wj.dqwb(main.file + "down.so");
                    if (zf.dy(dwon, "true")) {
                        gj.xc(new Thread() {
                            public void run() {
                                final String email = zhuye.email;
                                final String token = zhuye.token;
                                final String link = main.url + "down.php";  //接口地址
                                final String[] value = {
                                        "email=" + email
                                        , "token=" + token
                                        , "appid=" + appid
                                };
                                // Header pairs are separated by "||" and written as name=value.
                                final String headerValue = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN";
                                final String response = wl.hq(
                                        link, value, "utf-8", null
                                        , true
                                        , headerValue
                                        , 20000
                                        , 20000
                                        , null);
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        try {
                                            loadingDialog.dismiss();
                                            final zf.json json = zf.json(response);
                                            final JSONObject data = json.json;
                                            gj.sc(data);
                                            Object code = json.hq(data, "code");
                                            if (zf.dy(code, "true")) {
                                                Object link = json.hq(data, "link");
                                                final String 下载链接 = String.valueOf(link);
                                                String buy = info_w8.zf();
                                                // When info_w8 offers to copy the address, the link
                                                // is copied instead of downloaded. The message says
                                                // it stays valid for 10 minutes.
                                                if (zf.cz(buy, "复制下载地址")) {
                                                    xt.jqbxr(下载链接);
                                                    gj.ts("已复制下载地址,10分钟内有效");
                                                } else {
                                                    // A leftover temp file is treated as a failed
                                                    // earlier download. Choosing the browser also
                                                    // deletes that file, so the next attempt downloads
                                                    // in the app again.
                                                    if (wj.cz(缓存路径)) {
                                                        st.tc(null, "温馨提示", "检测到上次下载出现错误，是否跳转浏览器下载？", "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                wl.fw(跳转链接);
                                                                wj.sc(缓存路径);
                                                            }
                                                        }, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                    } else {
                                                        // Clearing info_w8 means a second tap will no longer
                                                        // match the copy-address text.
                                                        info_w8.zf("");
                                                        final TextView downloadDoneText = ((wb) info_w14).st;
                                                        button.start(new DownloadView.OnCompleteListener() {
                                                            @Override
                                                            public void startComplete() {
                                                                // The download starts only after the DownloadView
                                                                // start animation reports it is complete.
                                                                down down = new down();
                                                                // 接口回调
                                                                down.setondown(new down.ondown() {
                                                                    @Override
                                                                    public void downing(int size, int downloadedSize) {
                                                                        try {
                                                                            // The double cast avoids integer division, which
                                                                            // would give 0 until the download ends. For example,
                                                                            // 512 of 2048 bytes gives 0.25 * 100 = 25, shown as
                                                                            // "25%". Double division never throws, so a size of
                                                                            // 0 does not throw here.
                                                                            button.setProgress((int) ((double) downloadedSize / size * 100));
                                                                            button.setText(((int) ((double) downloadedSize / size * 100)) + "%");
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void downok(String path) {
                                                                        // When the download finishes, clicking info_w14
                                                                        // passes control to that view's own handler.
                                                                        downloadDoneText.performClick();
                                                                    }
                                                                });
                                                                // The download writes to 缓存路径, the temp path.
                                                                down.dowmFile(下载链接, 缓存路径);
                                                            }
                                                        });
                                                    }
                                                }
                                            } else if (zf.dy(code, "error")) {
                                                Object msg = json.hq(data, "msg");
                                                // This local dialog shadows the loading dialog.
                                                // Because it cannot be cancelled, only its buttons
                                                // close it.
                                                final AlertDialog loadingDialog = st.tc(null, "获取下载链接失败", msg, "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        wl.fw(跳转链接);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                loadingDialog.setCancelable(false);
                                                loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
                                            } else {
                                                gj.jmxc(new Runnable() {
                                                    public void run() {
                                                        Object msg = json.hq(data, "msg");
                                                        gj.ts(msg);
                                                    }
                                                });

                                            }
                                        } catch (final Throwable e) {
                                            // A malformed or missing response lands here. The
                                            // loading dialog is closed and the browser is offered
                                            // instead.
                                            loadingDialog.dismiss();
                                            st.tc(null, "获取下载链接失败", "获取APP下载链接失败,是否跳转浏览器进行下载?", "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    wl.fw(跳转链接);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        loadingDialog.dismiss();
                        wl.fw(跳转链接);
                    }
                } else {
                    loadingDialog.dismiss();
                    wl.fw(跳转链接);
                }
            } else {
                loadingDialog.dismiss();
                wl.fw(跳转链接);
            }
        } catch (Throwable e) {
            gj.sc(e);
        }
    }

}
