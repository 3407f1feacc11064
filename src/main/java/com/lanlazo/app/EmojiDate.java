/*
 * Turns bracketed text tokens into inline 20dp emoticon images. A static ordered map pairs each
 * token, brackets included, with the name of a mipmap resource. setWords scans a whole string for
 * bracketed segments, resolves each known token's resource by name, scales the decoded bitmap to a
 * 20dp square and lays an ImageSpan over that token's characters. rt does the same scaling for a
 * bitmap the caller already holds and puts the bracketed text, drawn as that image, into an
 * EditText. Both use dip2px for the target size, and getVelua exposes the plain map lookup.
 */
package com.lanlazo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiDate  {

    /**
     * Keys are the exact tokens as they appear in text, brackets included, and values are resource
     * names looked up in the mipmap folder. LinkedHashMap keeps the put order for any iteration,
     * and a repeated key would keep its first place but take the later value. The map is public
     * and mutable, so entries added elsewhere are seen by setWords and getVelua.
     */
    public static Map<String, String> emojiList = new LinkedHashMap<>();

    static {
        // No key may hold a ']' before its end, because setWords matches only up to the first
        // closing bracket. A value with no matching mipmap resource makes getIdentifier return 0.
        emojiList.put("[yyds]", "waruan_emotion_1027");
        emojiList.put("[\u7ed9\u6211\u6574\u4e00\u4e2a]", "waruan_emotion_1026");
        emojiList.put("[\u611f\u77e5\u4e0d\u5f3a]", "waruan_emotion_1025");
        emojiList.put("[\u5217\u6587\u864e\u514b]", "waruan_emotion_1023_liewenhuke");
        emojiList.put("[\u9488\u4e0d\u6233]", "waruan_emotion_1022_zhenbuchuo");
        emojiList.put("[\u8868\u9762\u5f00\u5fc3]", "waruan_emotion_1020");
        emojiList.put("[\u8868\u9762\u54ed\u6ce3]", "waruan_emotion_1019");
        emojiList.put("[\u76b1\u7709]", "waruan_emotion_99_zhoumei");
        emojiList.put("[\u6311\u7709\u574f\u7b11]", "waruan_emotion_109");
        emojiList.put("[\u5bb3\u6015]", "waruan_emotion_1010");
        emojiList.put("[\u54fc\u5527]", "waruan_emotion_1011");
        emojiList.put("[\u6328\u6253]", "waruan_emotion_1012");
        emojiList.put("[\u5c0f\u5634\u6ed1\u7a3d]", "waruan_emotion_1013");
        emojiList.put("[\u5047\u7b11]", "waruan_emotion_1014");
        emojiList.put("[\u5077\u770b]", "waruan_emotion_1015");
        emojiList.put("[\u559d\u8336]", "waruan_emotion_1016");
        emojiList.put("[\u54e6\u543c\u543c]", "waruan_emotion_1017");
        emojiList.put("[\u63a9\u9762\u7b11]", "waruan_emotion_1018");
        emojiList.put("[qqdoge]", "waruan_emotion_100_qqdoge");
        emojiList.put("[\u4e0d\u5f00\u5fc3]", "waruan_emotion_108");
        emojiList.put("[\u61d2\u5f97\u7406]", "waruan_emotion_107");
        emojiList.put("[\u8212\u670d]", "waruan_emotion_106");
        emojiList.put("[t\u8010\u514b\u5634]", "waruan_emotion_105");
        emojiList.put("[\u7206\u6012]", "waruan_emotion_104");
        emojiList.put("[\u725b\u5564]", "waruan_emotion_103_nb");
        emojiList.put("[\u53d1\u5446\u8138]", "waruan_emotion_102_fadai");
        emojiList.put("[py\u4ea4\u6613]", "waruan_emotion_101_pyjiaoyi");
        emojiList.put("[\u65e0\u5948]", "waruan_emotion_98_wunai");
        emojiList.put("[\u5bb3\u7f9e\u8138]", "waruan_emotion_97_haixiu");
        emojiList.put("[\u4e8c\u54c8\u76ef]", "waruan_emotion_95_erhading");
        emojiList.put("[\u767d\u773c\u8138]", "waruan_emotion_84_baiyan");
        emojiList.put("[\u706b\u628a]", "waruan_emotion_83_huoba");
        emojiList.put("[\u55b5\u55b5]", "waruan_emotion_82_miaomiao");
        emojiList.put("[\u8010\u514b\u5634]", "waruan_emotion_81_naikezui");
        emojiList.put("[cos\u6ed1\u7a3d]", "waruan_emotion_65_coshuaji");
        emojiList.put("[\u6da9\u6da9]", "waruan_emotion_9_se");
        emojiList.put("[\u50b2\u6162]", "waruan_emotion_10_aoman");
        emojiList.put("[\u7591\u95ee\u8138]", "waruan_emotion_11_yiwen");
        emojiList.put("[\u65e0\u8bed]", "waruan_emotion_12_wuyu");
        emojiList.put("[\u574f\u7b11\u8138]", "waruan_emotion_13_huaixiao");
        emojiList.put("[\u9119\u89c6\u8138]", "waruan_emotion_14_bishi");
        emojiList.put("[\u53d1\u6012\u8138]", "waruan_emotion_15_fanu");
        emojiList.put("[\u6258\u816e]", "waruan_emotion_16_tuosai");
        emojiList.put("[\u5410\u820c\u8138]", "waruan_emotion_17_tushe");
        emojiList.put("[\u6c57]", "waruan_emotion_18_han");
        emojiList.put("[\u62a0\u9f3b\u5b54]", "waruan_emotion_19_koubi");
        emojiList.put("[\u4eb2\u4eb2]", "waruan_emotion_20_qinqin");
        emojiList.put("[\u55b7\u8840]", "waruan_emotion_21_penxue");
        emojiList.put("[\u7b11\u773c]", "waruan_emotion_22_xiaoyan");
        emojiList.put("[\u7761]", "waruan_emotion_23_shui");
        emojiList.put("[\u6342\u5634\u7b11]", "waruan_emotion_24_wuzuixiao");
        emojiList.put("[\u518d\u89c1]", "waruan_emotion_25_zaijian");
        emojiList.put("[\u53ef\u601c]", "waruan_emotion_26_kelian");
        emojiList.put("[\u5f3a]", "waruan_emotion_27_qiang");
        emojiList.put("[\u5f31]", "waruan_emotion_28_ruo");
        emojiList.put("[\u54c8\u54c8\u54c8]", "waruan_emotion_1_hahaha");
        emojiList.put("[\u62b1\u62f3]", "waruan_emotion_29_baoquan");
        emojiList.put("[OJBK]", "waruan_emotion_30_ok");
        emojiList.put("[\u7b11\u54ed\u8138]", "waruan_emotion_31_xiaoku");
        emojiList.put("[\u563f\u54c8\u563f]", "waruan_emotion_32_heiha");
        emojiList.put("[\u6342\u8138\u54ed]", "waruan_emotion_33_wulian");
        emojiList.put("[\u673a\u667a\u5982\u6211]", "waruan_emotion_34_jizhi");
        emojiList.put("[\u8036\u8036]", "waruan_emotion_35_ye");
        emojiList.put("[\u9177]", "waruan_emotion_36_ku");
        emojiList.put("[Doge]", "waruan_emotion_37_doge");
        emojiList.put("[\u6211\u6700\u7f8e]", "waruan_emotion_38_wozuimei");
        emojiList.put("[\u60ca\u8bb6\u8138]", "waruan_emotion_2_jingya");
        emojiList.put("[\u83dc\u5200]", "waruan_emotion_39_caidao");
        emojiList.put("[\u7231\u5fc3]", "waruan_emotion_40_aixin");
        emojiList.put("[\u73ab\u7470]", "waruan_emotion_41_meigui");
        emojiList.put("[\u51cb\u8c22]", "waruan_emotion_42_diaoxie");
        emojiList.put("[\u9ed1\u7ebf]", "waruan_emotion_43_heixian");
        emojiList.put("[\u55b7]", "waruan_emotion_44_pen");
        emojiList.put("[\u9634\u9669]", "waruan_emotion_45_yinxian");
        emojiList.put("[\u96be\u8fc7]", "waruan_emotion_46_nanguo");
        emojiList.put("[\u59d4\u5c48\u8138]", "waruan_emotion_47_weiqu");
        emojiList.put("[\u6487\u5634\u8138]", "waruan_emotion_8_piezui");
        emojiList.put("[\u5472\u7259\u7b11]", "waruan_emotion_3_ciya");
        emojiList.put("[\u6b22\u547c]", "waruan_emotion_49_huanhu");
        emojiList.put("[\u5fc3\u788e]", "waruan_emotion_50_xinsui");
        emojiList.put("[\u5403\u74dc]", "waruan_emotion_51_chigua");
        emojiList.put("[\u559d\u9152]", "waruan_emotion_52_hejiu");
        emojiList.put("[\u5657]", "waruan_emotion_53_pu");
        emojiList.put("[doge\u7b11\u54ed]", "waruan_emotion_56_dogexiaoku");
        emojiList.put("[doge\u5475\u65a5]", "waruan_emotion_57_dogehechi");
        emojiList.put("[\u5fae\u5fae\u4e00\u7b11]", "waruan_emotion_48_weiweiyixiao");
        emojiList.put("[\u6d41\u6cea\u8138]", "waruan_emotion_4_liulei");
        emojiList.put("[\u4e8c\u54c8]", "waruan_emotion_59_erha");
        emojiList.put("[\u7eff\u5e3d]", "waruan_emotion_61_lvmao");
        emojiList.put("[\u6ed1\u7a3d]", "waruan_emotion_62_huaji");
        emojiList.put("[\u6d41\u6c57\u6ed1\u7a3d]", "waruan_emotion_63_liuhanhuaji");
        emojiList.put("[\u53d7\u8650\u6ed1\u7a3d]", "waruan_emotion_64_shounuehuaji");
        emojiList.put("[\u5475\u5475]", "waruan_emotion_7_hehe");
        emojiList.put("[\u6597\u9e21\u773c\u6ed1\u7a3d]", "waruan_emotion_66_doujiyanhuaji");
        emojiList.put("[\u53ef\u7231]", "waruan_emotion_5_keai");
        emojiList.put("[\u58a8\u955c\u6ed1\u7a3d]", "waruan_emotion_67_mojinghuaji");
        emojiList.put("[doge\u539f\u8c05\u4ed6Ta]", "waruan_emotion_58_dogeyuanliangta");
        emojiList.put("[\u5fae\u7b11\u8138]", "waruan_emotion_6_weixiao");
        // From here the values name a second set of mipmap resources; setWords and getVelua treat
        // both sets the same way.
        emojiList.put("[\u770b]", "write_face_1");
        emojiList.put("[\u6ce3\u4e0d\u6210\u58f0]", "write_face_2");
        emojiList.put("[\u767d\u773c]", "write_face_3");
        emojiList.put("[\u5bb3\u7f9e]", "write_face_4");
        emojiList.put("[\u5077\u7b11]", "write_face_5");
        emojiList.put("[\u601d\u8003]", "write_face_6");
        emojiList.put("[\u9001\u5fc3]", "write_face_7");
        emojiList.put("[\u4e0d\u5931\u793c\u8c8c\u7684\u5fae\u7b11]", "write_face_8");
        emojiList.put("[\u77f3\u5316]", "write_face_9");
        emojiList.put("[\u9707\u60ca]", "write_face_10");
        emojiList.put("[\u54c8\u6b20]", "write_face_11");
        emojiList.put("[\u56f0]", "write_face_12");
        emojiList.put("[\u6253\u8138]", "write_face_13");
        emojiList.put("[\u7591\u95ee]", "write_face_14");
        emojiList.put("[\u5927\u91d1\u7259]", "write_face_15");
        emojiList.put("[\u8036]", "write_face_16");
        emojiList.put("[\u5c2c\u7b11]", "write_face_17");
        emojiList.put("[\u53d1\u5446]", "write_face_18");
        emojiList.put("[\u5e72\u996d\u4eba]", "write_face_19");
        emojiList.put("[\u6697\u4e2d\u89c2\u5bdf]", "write_face_20");
        emojiList.put("[\u7075\u673a\u4e00\u52a8]", "write_face_21");
        emojiList.put("[\u8272]", "write_face_22");
        emojiList.put("[\u5410\u8840]", "write_face_23");
        emojiList.put("[\u5618]", "write_face_24");
        emojiList.put("[\u7b11\u54ed]", "write_face_25");
        emojiList.put("[\u5978\u7b11]", "write_face_26");
        emojiList.put("[\u574f\u7b11]", "write_face_27");
        emojiList.put("[\u8214\u5c4f]", "write_face_28");
        emojiList.put("[\u60ca\u8bb6]", "write_face_29");
        emojiList.put("[\u94b1]", "write_face_30");
        emojiList.put("[\u6050\u60e7]", "write_face_31");
        emojiList.put("[\u6234\u53e3\u7f69]", "write_face_32");
        emojiList.put("[\u5472\u7259]", "write_face_33");
        emojiList.put("[\u53d1\u6012]", "write_face_34");
        emojiList.put("[\u6d41\u6cea]", "write_face_35");
        emojiList.put("[\u6342\u8138]", "write_face_36");
        emojiList.put("[\u9177\u62fd]", "write_face_37");
        emojiList.put("[\u62a0\u9f3b]", "write_face_38");
        emojiList.put("[\u8c03\u76ae]", "write_face_39");
        emojiList.put("[\u6655]", "write_face_40");
        emojiList.put("[\u95ed\u5634]", "write_face_41");
        emojiList.put("[\u8870]", "write_face_42");
        emojiList.put("[\u673a\u667a]", "write_face_43");
        emojiList.put("[\u6487\u5634]", "write_face_44");
        emojiList.put("[\u5f97\u610f]", "write_face_45");
        emojiList.put("[\u6293\u72c2]", "write_face_46");
        emojiList.put("[\u59d4\u5c48]", "write_face_47");
        emojiList.put("[\u6211\u60f3\u9759\u9759]", "write_face_48");
        emojiList.put("[\u5feb\u54ed\u4e86]", "write_face_49");
        emojiList.put("[\u61a8\u7b11]", "write_face_50");
        emojiList.put("[\u5410\u820c]", "write_face_51");
        emojiList.put("[\u6cea\u5954]", "write_face_52");
        emojiList.put("[\u9119\u89c6]", "write_face_53");
        emojiList.put("[\u62e5\u62b1]", "write_face_54");
        emojiList.put("[\u7edd\u671b\u7684\u51dd\u89c6]", "write_face_55");
        emojiList.put("[\u6478\u5934]", "write_face_56");
        emojiList.put("[\u732a\u5934]", "write_face_57");
        emojiList.put("[\u88c2\u5f00]", "write_face_58");
        emojiList.put("[\u9ed1\u8138]", "write_face_59");
        emojiList.put("[\u5fae\u7b11]", "write_face_60");
        emojiList.put("[\u7ffb\u767d\u773c]", "write_face_61");
        emojiList.put("[\u563f\u54c8]", "write_face_62");
    }

    //插入图片
    public void rt(Context context,
                            CharSequence emo,Bitmap bitMap,EditText Panel,String tem_str,int position) {
        // Scales bitMap to a 20dp square, wraps it in an ImageSpan over "[emo]" and puts that into
        // Panel's editable text. emo is expected without brackets, since they are added here.
        // tem_str only decides between append and insert. Any exception is printed to standard
        // output and not rethrown, so a failure before the edit leaves the field unchanged.
        try {
            int width = bitMap.getWidth();
            int height = bitMap.getHeight();
            // new一个矩阵对象
            Matrix matrix = new Matrix();
            // 缩放原图
            matrix.postScale(dip2px(context, 20) / (float) width, dip2px(context, 20)/ (float) height);
            // Each axis is scaled on its own, so the aspect ratio is not kept: at density 3 the
            // target is 60px, and a 120x90 bitmap gets factors 0.5 and about 0.667, ending as
            // 60x60. The true flag filters while scaling.
            Bitmap finalBm = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
            bitMap = finalBm;
            // 这里是插入显示图片的关键
            ImageSpan imageSpan = new ImageSpan(context, bitMap);

            // The brackets give the inserted text the same form as the map's keys and setWords'
            // pattern, so the field's underlying text still carries the token; emo "yyds" becomes
            // "[yyds]".
            emo = "["+emo+"]";
            SpannableString ss = new SpannableString(emo);

            // The span covers every character of the token so it draws as one image;
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after it outside the span.
            ss.setSpan(imageSpan, 0, emo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 编辑框设置数据
            Editable editable = Panel.getEditableText();
            // position is checked against tem_str's length, not the editable's: a negative value,
            // or one at or past the end, appends, and anything else inserts at that index. With
            // tem_str "abc", position 3 appends and position 1 inserts after the first character.
            if(position<0||position>=tem_str.length()){
                editable.append(ss);
            }else{
                editable.insert(position, ss);
            }
        } catch (Exception e) {
            // For example, a null bitMap throws at getWidth and lands here, so nothing is
            // inserted.
            System.out.print(e);

        }
    }

    //输入词语获取对应图片
    public SpannableString setWords(Context context, String writingWords) {
        // Builds a SpannableString of writingWords in which each bracketed token found in
        // emojiList is drawn as a 20dp image. Unknown tokens and all other characters stay plain,
        // and the text itself is never changed.
        SpannableString string = null;
        //正则
        String SEGMENT = "\\[.+?\\]";
        //判断文本是后包含表情
        string = new SpannableString(writingWords);
        // The pattern is lazy, so each match runs from a '[' to the nearest following ']'. A stray
        // '[' before a token, as in "x[[yyds]", yields the match "[[yyds]", which is no key, so
        // that token stays text. '.+' needs at least one character, so an empty "[]" is never
        // matched on its own.
        Pattern ptn = Pattern.compile(SEGMENT);
        Matcher mtn = ptn.matcher(writingWords);
        Bitmap bitmap=null;
        //提取文本
        while (mtn.find()) {
            //判断类型
            if (emojiList.get(mtn.group()) != null) {
                // Resolves the mapped name to a mipmap resource id in this app's package at run
                // time. The decoded bitmap is then scaled the same way as in rt.
                int resourceId = context.getResources().getIdentifier(
                        emojiList.get(mtn.group()), "mipmap",
                        context.getPackageName());
                bitmap= BitmapFactory.decodeResource(context.getResources(), resourceId);
                // 获得图片的宽高
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // new一个矩阵对象
                Matrix matrix = new Matrix();
                // 缩放原图
                matrix.postScale(dip2px(context, 20) / (float) width, dip2px(context, 20) / (float) height);
                Bitmap finalBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                bitmap = finalBm;
                // 这里是插入显示图片的关键
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // 把小黄人对应的表情符包装下
                string.setSpan(imageSpan, mtn.start(), mtn.end(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // The spans use SPAN_EXCLUSIVE_INCLUSIVE, so if this string were later edited, text
        // inserted right after a token would join its span. When no known token is found, the
        // result carries no spans at all.
        return string;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the display's pixels per dp: at 2.625, 20dp gives 52.5, which Math.round
        // turns into 53px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(scale * dpValue);
    }

    //根据表情文字获取资源名
    public static String getVelua(String key){
        // Returns null for an unknown key. The key must include the brackets, as in "[yyds]"
        // rather than "yyds".
        return emojiList.get(key);
    }


}
