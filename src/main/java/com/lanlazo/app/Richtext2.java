/*
 * Edits and displays a rich-text post built from stacked views. Insert methods add text editors
 * and cards (picture, code, mention, topic, link, quote block, separator) to loader.st. getString
 * walks those views by their numeric ids and writes a tagged markup string. initView parses that
 * markup back into a read-only layout in loader_view through the add methods. Deleting an element
 * stores its index in editor_index and calls Merge_context, which joins the text editors that end
 * up next to each other. init needs Richtext_color filled first, and setUpLayoutTransitions needs
 * loader set, before any element is inserted.
 */
package com.lanlazo.app;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;
import br.tiagohm.codeview.Theme;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.glidetest.utils.GlideImgManager;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gd;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.spgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import java.util.ArrayList;
import java.util.HashMap;

public class Richtext2 extends iClass {
    /**
     * Markup built by getString; it is reset to empty at the start of each call, so it only ever
     * holds the latest output.
     */
    public String str;
    /**
     * The text values from the last initView call, joined with no separators; getStrsize counts
     * from this, so its result reflects only the last parsed markup and never the editor.
     */
    public String content;
    public String strs;
    public String bgs_block;
    public gd roll_loader;
    public String  color_title;
    public String  color_block;
    public String  color_code;

    public String  bg;
    public String  bg_block;
    public String  bg_code;
    public String  color;
    
    public String  color_name;
    public String  color_sign;
    public String  color_url;
    
    /**
     * Must be assigned before init runs. A key missing from the map leaves the matching field
     * null, because HashMap.get returns null for absent keys.
     */
    public HashMap<String,String> Richtext_color;
    
    
    /**
     * Copies eleven color entries into fields. The insert and add methods read these fields while
     * building views, so views already built keep their old colors, and changing the map needs
     * another init call before new views pick it up.
     */
    public void init() {
        color_title = Richtext_color.get("color_title");
        color = Richtext_color.get("color");
        bg = Richtext_color.get("bg");
        bg_code = Richtext_color.get("bg_code");
        color_code = Richtext_color.get("color_code");
        bgs_block = Richtext_color.get("bgs_block");
        bg_block = Richtext_color.get("bg_block");
        color_block = Richtext_color.get("color_block");
        
        color_name = Richtext_color.get("color_name");
        color_sign = Richtext_color.get("color_sign");
        color_url = Richtext_color.get("color_url");
    }


    /**
     * Mention ids with no duplicates, added by getAite and removed by del_Aite and by the mention
     * card's delete dialog; its size is the count getAite returns.
     */
    public ArrayList<String> Ai_list = new ArrayList<String>();
    
    /**
     * Created by setUpLayoutTransitions and reattached to loader.st after each add or remove that
     * clears the transition for a moment; it is null until that method runs, and reattaching null
     * then simply leaves no transition.
     */
    public LayoutTransition mTransition;

    /**
     * loader.st is the ViewGroup that every insert, removal and indexOfChild lookup in the editing
     * side works on.
     */
    public xxbj loader;//编辑
    /**
     * Target of initView and the add methods; getString never reads it.
     */
    public xxbj loader_view;//显示

    /**
     * Set just before each removal and read by Merge_context, which looks at the children at
     * editor_index - 1 and editor_index. Any removal path that calls Merge_context must update it
     * first, or the merge looks at the wrong pair.
     */
    public int editor_index;//用于记录上一次调用的时候被删除的索引，以便新增EditView的焦点坐标
    /**
     * Set to 1 when an editor from insertText gains focus and to 0 when it loses focus; the focus
     * listener is the only writer.
     */
    public int editor_state;
    /**
     * lei and 类 both point at this instance.
     */
    public final Richtext2 lei = this;
    public final Richtext2 类 = this;

    /**
     * Only passes appinfo to iClass. Callers still need to set Richtext_color, loader and
     * loader_view, then call init and setUpLayoutTransitions.
     */
    public Richtext2(AppInfo appinfo) {
        super(appinfo);
    }
    /**
     * 转换数据
     */
    public String getString() {
        // Starts from an empty string so repeated calls never append to earlier output; the first
        // assignment is replaced at once by the second.
        this.str = new String();
        this.str = "";
        // Elements are visited in the order loader.zlb() returns them, so the markup follows the
        // order of the editor's children.
        View[] views = loader.zlb();
        // Templates whose words 标题, 自定义ID, 昵称, 头像 and 签名 are passed to zf.th together with field
        // values; the one named text is the link template. Every element written ends with a
        // newline, e.g. a separator produces <#fvs:line# value=分割线 /#line#>.
        String text = "<#fvs:link# title=标题 value=自定义ID /#link#>\n";
        String topic = "<#fvs:topic# title=标题 value=自定义ID /#topic#>\n";
        String aite = "<#fvs:aite# name=昵称 icon=头像 sign=签名 value=自定义ID /#aite#>\n";
        for (View view : views) {
            // A top-level editor whose zf() equals the empty string is skipped, so blank
            // paragraphs write no text tag.
            if (zf.cz(view, "EditText")) {
                bjk editview = st.bjk(view);
                if (!zf.dy(editview.zf(), "")) {
                    // Example: an editor whose zf() is hello yields <#fvs:text# value=hello
                    // /#text#> and a newline. Values go in as they are, and initView later cuts
                    // them out between these same fixed markers.
                    this.str = this.str + "<#fvs:text# " + "value=" + editview.zf() + " /#text#>\n";
                }

            } else if (zf.cz(view, "TextView")) {
                // 3001 is the id insertLine gives its separator; any other top-level TextView
                // writes nothing. The value is the fixed word 分割线, which initView does not read.
                if (st.wb(view).id() == 3001) {
                    this.str += "<#fvs:line# "  + "value=" + "分割线" + " /#line#>\n";
                }
            } else if (zf.cz(view, "LinearLayout")) {
                xxbj l = st.xxbj(view);
                if (l.id() == 2001) {//引用块
                    // 2001 is the id insertBlock gives its layout. Only editor children are read,
                    // so the colored strip beside the editor adds nothing. An empty block still
                    // writes a block tag, because this branch has no emptiness check.
                    View[] children = l.zlb();
                    for (View item : children) {
                        if (zf.cz(item, "EditText")) {
                            bjk editText = st.bjk(item);
                            this.str += "<#fvs:block# "  + "value=" + editText.zf() + " /#block#>\n";
                        }
                    }
                }
            } else if (zf.cz(view, "CardView")) {
                kp card = st.kp(view);
                if (card.id() == 1001) {//本地/网络图片块
                    // 1001 is set by insertPicture and addPicture. Only children matched as
                    // TextView are read here; in the card insertPicture builds, that child is the
                    // wb holding the url.
                    View[] children = card.zlb();
                    for (View item : children) {
                        if (zf.cz(item, "TextView")) {
                            wb imgText = st.wb(item);
                            //textview url

                            this.str += "<#fvs:image# " + "value=" + imgText.zf() + " /#image#>\n";

                        }
                    }
                } else if (card.id() == 1002) {//代码块
                    View[] children = card.zlb();
                    for (View item : children) {
                        // Follows the nesting insertCode builds: card, then spgd, then the code
                        // editor. The editor is read through st.wb, although it was created
                        // through st.bjk.
                        if (zf.cz(item, "HorizontalScrollView")) {
                            View[] sub_children = st.spgd(item).zlb();

                            for (View item2 : sub_children) {
                                if (zf.cz(item2, "EditText")) {
                                    wb codeText = st.wb(item2);

                                    this.str += "<#fvs:code# " + "value=" + codeText.zf() + " /#code#>\n";
                                }
                            }
                        }
                    }
                } else if (card.id() == 1003) {//艾特用户块
                    // Follows the nesting insertAite builds: card, then ll_param (atText and
                    // avatar_list), then avatar_list (cls and user_hold), then user_hold, whose
                    // fields have ids 10031 to 10034. The local called avatar_list below actually
                    // holds user_hold's children.
                    View[] children = card.zlb();
                    for (View item : children) {
                        View[] sub_children = st.xxbj(item).zlb();
                        for (View item2 : sub_children) {
                            if (zf.cz(item2, "LinearLayout")) {
                                View[] final_children = st.xxbj(item2).zlb();
                                for (View item3 : final_children) {
                                    if (zf.cz(item3, "LinearLayout")) {
                                        View[] avatar_list = st.xxbj(item3).zlb();
                                        //用控件的值填充模板
                                        String aiteItem = aite;
                                        for (View item4 : avatar_list) {
                                            wb user_info = st.wb(item4);//昵称 签名 id
                                            if (user_info.id() == 10031) {
                                                aiteItem = zf.th(aiteItem, "昵称", user_info.zf());

                                            } else if (user_info.id() == 10034) {
                                                aiteItem = zf.th(aiteItem, "头像", user_info.zf());

                                            } else if (user_info.id() == 10032) {
                                                aiteItem = zf.th(aiteItem, "签名", user_info.zf());

                                            } else if (user_info.id() == 10033) {
                                                aiteItem = zf.th(aiteItem, "自定义ID", user_info.zf());
                                            }

                                        }
                                        this.str += aiteItem;
                                    }
                                }
                            }
                        }
                    }
                } else if (card.id() == 1004) {//话题
                    View[] children = card.zlb();
                    // The title view was filled through zfhtml as #<u>title</u># in insertTopic,
                    // so every # is removed from its zf() before it fills 标题; #news# becomes news,
                    // and a # inside the title is removed as well.
                    String topicItem = topic;
                    for (View item : children) {
                        wb topicText = st.wb(item);
                        if (topicText.id() == 10041) {
                            String title = topicText.zf();
                            title = zf.th(title, "#", "");
                            topicItem = zf.th(topicItem, "标题", title);
                        } else if (topicText.id() == 10042) {

                            topicItem = zf.th(topicItem, "自定义ID", topicText.zf());
                        }
                    }
                    this.str += topicItem;
                } else if (card.id() == 1005) {//自定义链接
                    // The card's child is ll_param, and its two wb children are checked. 10051
                    // fills 标题 and 10052, the url, fills 自定义ID, so initView's link branch reads
                    // the url back as value.
                    View[] children = card.zlb();
                    String linkItem = text;
                    for (View item : children) {
                        View[] sub_children = st.xxbj(item).zlb();
                        for (View item2 : sub_children) {
                            wb linkText = st.wb(item2);
                            if (linkText.id() == 10051) {

                                linkItem = zf.th(linkItem, "标题", linkText.zf());
                            } else if (linkText.id() == 10052) {

                                linkItem = zf.th(linkItem, "自定义ID", linkText.zf());
                            }
                        }

                    }
                    this.str += linkItem;
                }
            }
        }

        // Returns the value just stored in str, which is empty when the editor holds no readable
        // element.
        return str;
    }

    /*
        删除控键
         */
    public void del_EditText(EditText editText) {
        // Runs from the DEL key handler of every editor made by insertText. It only acts when the
        // cursor of message.editor_focus sits at position 0, so a DEL pressed inside the text
        // still deletes one character as usual.
        if (!zf.dy(editText, null)) {
            EditText focus_editview = message.editor_focus;
            if (focus_editview.getSelectionStart() == 0) {
                // Index of the focused editor inside loader.st. At index 0, getChildAt(-1) returns
                // null and nothing happens.
                int index = loader.st.indexOfChild(message.editor_focus);

                final View preView = loader.st.getChildAt(index - 1);
                if (!zf.dy(preView, null)) {
                    if (zf.cz(preView, "EditText")) {
                        // Joins the current text onto the previous editor. If the previous editor
                        // holds ab and the current one holds cd, the previous becomes abcd and the
                        // cursor lands at 2, between the two parts.
                        String sorceStr = editText.getText().toString();
                        EditText preEditText = (EditText) preView;
                        String s = preEditText.getText().toString();
                        // Removing with the transition cleared makes the removal immediate, and
                        // keeps the CHANGE_DISAPPEARING listener from also calling Merge_context
                        // for it.
                        loader.st.setLayoutTransition(null);//先清空LayoutTransition
                        loader.sc(focus_editview);
                        loader.st.setLayoutTransition(mTransition);
                        EmojiDate face = new EmojiDate();
                        preEditText.setText(face.setWords(fatie.mContext, s + sorceStr));
                        preEditText.requestFocus();
                        preEditText.setSelection(s.length(), s.length());
                        // The shared focus record now points at the editor that holds the joined
                        // text.
                        message.editor_focus = preEditText;
                    } else {
                        // A view with id 1003 is a mention card, so its id must also leave
                        // Ai_list. Any other preceding view, such as a picture, code card, block
                        // or line, is removed whole by del_View.
                        if (preView.getId() == 1003) {
                            del_Aite(st.kp(preView), preView);
                        } else
                            del_View(preView);
                    }
                }

            }
        }
    }

    /** 
     * 用来删除后一个View或是前一个view
     */
    public void del_View(View preView) {
        // Example: the children are [editor A, picture, editor B]. Removing the picture at index 1
        // stores 1, and Merge_context then joins A at 0 with B, which is now at 1.
        editor_index = loader.st.indexOfChild(preView);
        loader.st.removeView(preView);
        Merge_context();
    }

    public void del_Aite(kp card, View preView) {
        // Uses the same nesting walk as getString's mention branch. When the 10033 id view is
        // found, its zf() is removed from Ai_list either way, and the card is deleted through
        // del_View, which merges the editors around it.
        View[] children = card.zlb();
        for (View item : children) {
            View[] sub_children = st.xxbj(item).zlb();
            for (View item2 : sub_children) {
                if (zf.cz(item2, "LinearLayout")) {
                    View[] final_children = st.xxbj(item2).zlb();
                    for (View item3 : final_children) {
                        if (zf.cz(item3, "LinearLayout")) {
                            View[] avatar_list = st.xxbj(item3).zlb();
                            for (View item4 : avatar_list) {
                                wb user_id = st.wb(item4);//昵称 签名 id
                                if (user_id.id() == 10033) {
                                    if (!Ai_list.contains(user_id.zf())) {
                                        Ai_list.remove(user_id.zf());
                                        del_View(preView);
                                    } else {
                                        Ai_list.remove(user_id.zf());
                                        del_View(preView);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 合并被删除位置前后相邻的两个输入框
     */
    public void Merge_context() {
        // Looks at the two children around editor_index. Only when both match EditText is anything
        // done, so a picture or card on either side leaves the layout unchanged.
        View preView = loader.st.getChildAt(editor_index - 1);
        View postView = loader.st.getChildAt(editor_index);
        if (zf.cz(preView, "EditText") && zf.cz(postView, "EditText")) {
            EditText preEditView = (EditText) preView;
            EditText postEditView = (EditText) postView;

            String str2 = preEditView.getText().toString();
            String str1 = postEditView.getText().toString();

            // An empty following editor adds no newline: ab and cd give ab\ncd, while ab and an
            // empty editor give ab. The cursor goes to the end of the first part, here position 2.
            String merged = str1.length() > 0 ? str2 + "\n" + str1 : str2;
            // Cleared before the removal so it is not animated and does not set off the listener
            // that calls this method; it is restored only after text and focus are set.
            loader.st.setLayoutTransition(null);//先清空LayoutTransition
            loader.st.removeView(postEditView);
            EmojiDate face = new EmojiDate();
            preEditView.setText(face.setWords(fatie.mContext, merged));
            preEditView.requestFocus();
            preEditView.setSelection(str2.length(), str2.length());
            loader.st.setLayoutTransition(mTransition);
        }
    }

    /**
     * Adds a text editor at position index of loader.st, renders text through EmojiDate and gives
     * the editor focus with the cursor at the end. text must not be null, since its length sets
     * the cursor even when TextUtils.isEmpty took the empty branch.
     */
    public void insertText(int index, int index2, String text) {
        final bjk editText = st.bjk();

        editText.kg(-1, -2);

        if (!TextUtils.isEmpty(text)) {
            EmojiDate face = new EmojiDate();
            editText.st.setText(face.setWords(fatie.mContext, text));
        } else {
            editText.zf("");
        }
        editText.bj("#ffffffff");

        // Each DEL key-down goes to del_EditText. Returning false leaves the key unconsumed, so
        // the editor still handles it normally.
        editText.sj.jpcf(new View.OnKeyListener() {


            @Override
            public boolean onKey(final View v, int keyCode, final KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // 对删除键进行处理
                        EditText et = (EditText) v;
                        del_EditText(et);
                    }

                }
                return false;
            }


        });
        //焦点变化
        editText.sj.hdjd(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining and losing focus update the shared message.editor_focus and
                // editor_state, call kjd on fatie.tool_tab (0 on focus, 8 on blur), and pass
                // #757575 or #E0E0E0 to zs on the emoji button.
                if (hasFocus) {
                    EditText et = (EditText) v;
                    message.editor_focus = et;
                    fatie.tool_tab.kjd(0);
                    editor_state = 1;
                    fatie.view_emoji.kjd(8);
                    tx emoji_image = fatie.emoji_image_view;
                    emoji_image.tx(R.mipmap.edit_emoji);
                    emoji_image.zs("#757575");
                } else {
                    message.editor_focus = null;
                    fatie.tool_tab.kjd(8);
                    editor_state = 0;
                    tx emoji_image = fatie.emoji_image_view;
                    emoji_image.tx(R.mipmap.edit_emoji);
                    emoji_image.zs("#E0E0E0");
                }

            }
        });
        // The editor is added without animation, and mTransition is reattached right after.
        loader.st.setLayoutTransition(null);//先清空LayoutTransition
        loader.st.addView(editText.st, index);
        loader.st.setLayoutTransition(mTransition);
        EditText editText2 = (EditText) editText.st;
        //获取焦点
        message.editor_focus = editText2;
        editText2.requestFocus();
        // The cursor goes to the end of the inserted text, e.g. position 5 for hello.
        editText2.setSelection(text.length(), text.length());

    }

    /**
     * Adds a picture card with id 1001 at index: a wb holding the url text for getString, and a tx
     * that Glide_load fills. A long press opens a two-button dialog through st.tc, and only the
     * second handler deletes.
     */
    public void insertPicture(int index, final Context context, final String url) {
        final kp card = st.kp();
        card.kg(-2, -2);
        card.id(1001);
        card.kpyjdx("5dp");
        card.kpyydx("0dp");
        final wb imgText = st.wb();
        imgText.zf(url);
        imgText.kjd(8);
        final tx img = st.tx();
        Glide_load(url, img, context);
        card.j(imgText);
        card.j(img);
        loader.st.addView(card.st, index);
        card.wbj("0dp", "5dp", "0dp", "5dp");
        card.sj.cpca(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View p1) {

                st.tc(null, "提示", "是否删除图片？", "取消", "删除", new DialogInterface.OnClickListener() {


                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }


                                  },
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                // Delete path: take the card's index, drop the following editor
                                // only if its text is empty, remove the card, then let
                                // Merge_context join the editors now at index - 1 and index.
                                // Example: [A, picture, empty, B] becomes [A, B], and then A and B
                                // merge.
                                editor_index = loader.st.indexOfChild(card.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                // Unlike the removals in del_EditText and Merge_context, this one
                                // runs with mTransition attached, so it is animated and the
                                // transition listener can fire for it.
                                loader.st.removeView(card.st);

                                Merge_context();
                            }


                        });
                // Returning false leaves the long press unconsumed.
                return false;

            }


        });


    }

    /**
     * Adds a code card with id 1002 and background bg_code at index. The editor sits inside spgd
     * with fillViewport on, so the editor is stretched to at least the visible width of its scroll
     * container.
     */
    public void insertCode(int index) {
        final kp card = st.kp();
        card.id(1002);
        card.kg(-1, -2);
        card.kpyydx(0);
        card.kpyjdx("5dp");
        card.kpbjys(bg_code);
        final spgd spgd = st.spgd();
        spgd.gdsbkjbfx("none");
        spgd.kg(-1, -2);
        spgd.st.setFillViewport(true);
        final bjk editText = st.bjk();
        editText.bj("#00ffffff");
        editText.ztdx(12);
        editText.zfys("#ff000000");
        editText.kg(-1, -2);
        editText.zxg("50dp");
        editText.tszf("请输入代码");
        editText.nbj("8dp", "8dp", "8dp", "8dp");
        card.j(spgd);
        spgd.j(editText);
        loader.st.addView(card.st, index);
        editText.sj.jpcf(new View.OnKeyListener() {

            @Override
            public boolean onKey(View p1, int p2, KeyEvent e) {

                if (e.getAction() == KeyEvent.ACTION_DOWN) {
                    if (p2 == KeyEvent.KEYCODE_DEL) {
                        // DEL on an empty code editor (zf.cd of its zf() is 0) removes the card
                        // and any empty editor after it, but calls no Merge_context, so the
                        // editors on both sides stay separate. Inside this block the local
                        // editText names the following view, not the code editor.
                        if (zf.cd(editText.zf()) == 0) {
                            editor_index = loader.st.indexOfChild(card.st);
                            //这是获取到当前点击的view的后一个view
                            View postView = loader.st.getChildAt(editor_index + 1);
                            if (zf.cz(postView, "EditText")) {
                                EditText editText = (EditText) postView;
                                String str2 = editText.getText().toString();
                                if (zf.dy(str2, "")) {
                                    loader.st.removeView(editText);
                                }
                            }
                            loader.st.removeView(card.st);
                        }
                    }
                }
                return false;

            }


        });
        // A long press on the code editor, not the card, opens the same delete dialog; this path
        // does merge the neighbours afterwards.
        editText.sj.cpca(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View p1) {

                st.tc(null, "提示", "是否删除代码块？", "取消", "删除", new DialogInterface.OnClickListener() {


                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }


                                  },
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                editor_index = loader.st.indexOfChild(card.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(card.st);

                                Merge_context();
                            }


                        });
                return false;

            }


        });
    }

    public void insertAite(int index, final String icon, String name, String sign, String id, int  nameTxsize, int signTxsize, Context context) {
        kp card = st.kp();
        card.kg(-1, -2);
        card.id(1003);
        card.kpyydx("0dp");
        card.kpyjdx("8dp");
        card.kpbjys(bg);

        xxbj ll_param = st.xxbj();
        ll_param.kg(-1, -2);
        //at?标签
        wb atText = st.wb();
        atText.zfys(color_title);
        atText.zf("@" + name);
        //头像环绕的布局
        xxbj avatar_list = st.xxbj();
        avatar_list.kg(-1,"58dp");
        avatar_list.fx(0);
        avatar_list.dqfs("center_vertical");
        //头像框以及头像
        kp cls = st.kp();
        cls.kg("38dp", "38dp");
        cls.kpyydx("0dp");
        cls.kpyjdx("360dp");
        tx avatar = st.tx();
        avatar.kg(-1, -1);
        GlideImgManager.glideLoader(context,icon,R.mipmap.position,R.mipmap.error,avatar.st);
        //昵称以及签名父布局
        xxbj user_hold = st.xxbj();
        user_hold.kg(-1, "38dp");
        //昵称、签名、用户ID 以及 头像
        wb user_name = st.wb();
        user_name.id(10031);
        user_name.kg(-2, -2);
        user_name.zfys("#ff000000");
        user_name.zf(name);
        user_name.ztdx(nameTxsize);

        wb user_sign = st.wb();
        user_sign.id(10032);
        user_sign.kg(-2, -2);
        user_sign.zf(sign);
        user_sign.ztdx(signTxsize);

        // getString, del_Aite and getAite read the user id from this 10033 view, and getString
        // reads the icon url from the 10034 view below.
        wb user_id = st.wb();
        user_id.id(10033);
        user_id.kg(-2, -2);
        user_id.zf(id);
        user_id.kjd(8);

        wb user_icon = st.wb();
        user_icon.id(10034);
        user_icon.kg(-2, -2);
        user_icon.zf(icon);
        user_icon.kjd(8);

        card.j(ll_param);
        ll_param.j(atText);
        ll_param.j(avatar_list);
        avatar_list.j(cls);
        cls.j(avatar);
        avatar_list.j(user_hold);
        user_hold.j(user_name);
        user_hold.j(user_sign);
        user_hold.j(user_id);
        user_hold.j(user_icon);
        loader.st.addView(card.st, index);
        atText.wbjsb("8dp");
        atText.wbjzb("8dp");
        cls.wbjzb("8dp");
        avatar_list.wbjxb("5dp");
        user_hold.wbjzb("5dp");
        card.wbj("0dp", "5dp", "0dp", "5dp");
        card.sj.cpca(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View p1) {

                st.tc(null, "提示", "是否取消当前艾特用户？", "取消", "删除", new DialogInterface.OnClickListener() {

                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }


                                  },
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                // Deleting the card also removes its id from Ai_list, so getAite's
                                // count drops; ArrayList.remove takes out one matching entry and
                                // does nothing if there is none.
                                Ai_list.remove(id);
                                editor_index = loader.st.indexOfChild(card.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(card.st);

                                Merge_context();
                            }


                        });
                return false;

            }


        });
        card.sj.dj(new View.OnClickListener() {


            @Override
            public void onClick(View p1) {

            }


        });
    }

    /**
     * Adds a topic card with id 1004. Its title view is filled through zfhtml as #<u>title</u>#,
     * which is why getString removes each # when reading it back, and a 10042 view keeps the id. A
     * tap passes 帖子ID: plus the id to gj.ts.
     */
    public void insertTopic(int index, final String id, String title) {
        kp card = st.kp();
        card.kg(-1, -2);
        card.id(1004);
        card.kpyydx("0dp");
        card.kpyjdx("8dp");
        card.kpbjys(bg);

        wb topic_title = st.wb();
        topic_title.id(10041);
        topic_title.kg(-1, -1);
        topic_title.ztdx(13);
        topic_title.zfys(color_title);
        topic_title.zfhtml("#<u>" + title + "</u>#");
        topic_title.nbj("8dp", "8dp", "8dp", "8dp");
        topic_title.zxg("50dp");
        topic_title.dqfs("center_vertical");
        //id text
        wb topic_id = st.wb();
        topic_id.id(10042);
        topic_id.zf(id);
        topic_id.kjd(8);

        card.j(topic_title);
        card.j(topic_id);
        loader.st.addView(card.st, index);
        card.wbj("0dp", "5dp", "0dp", "5dp");
        card.sj.cpca(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View p1) {

                st.tc(null, "提示", "是否删除话题？", "取消", "删除", new DialogInterface.OnClickListener() {


                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }


                                  },
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                editor_index = loader.st.indexOfChild(card.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(card.st);

                                Merge_context();
                            }


                        });
                return false;

            }


        });
        card.sj.dj(new View.OnClickListener() {


            @Override
            public void onClick(View p1) {
                gj.ts("帖子ID: " + id);
            }


        });
    }

    /**
     * Adds a link card with id 1005: title 10051 in color_title and url 10052 at size 12, both
     * inside ll_param, which getString reads as the card's child. A long press deletes, and a tap
     * passes 链接 plus the url to gj.ts.
     */
    public void insertLink(int index, final String title, final String url) {
        kp card = st.kp();
        card.kg(-1, -2);
        card.id(1005);
        card.kpyjdx("5dp");
        card.kpyydx("0dp");
        card.kpbjys(bg);

        xxbj ll_param = st.xxbj();
        card.kg(-1, -2);

        wb linkHolderTitle = st.wb();
        linkHolderTitle.id(10051);
        linkHolderTitle.kg(-2, -2);
        linkHolderTitle.zfys(color_title);
        linkHolderTitle.zf(title);

        wb linkHolderUrl = st.wb();
        linkHolderUrl.id(10052);
        linkHolderUrl.kg(-2, -2);
        linkHolderUrl.ztdx(12);
        linkHolderUrl.zf(url);
        linkHolderUrl.xstyh(true);
        linkHolderUrl.ccycfs("end");

        card.j(ll_param);
        ll_param.j(linkHolderTitle);
        ll_param.j(linkHolderUrl);
        loader.st.addView(card.st, index);
        card.wbj("0dp", "5dp", "0dp", "5dp");
        linkHolderTitle.wbjsb("8dp");
        linkHolderTitle.wbjzb("8dp");
        linkHolderTitle.wbjyb("18dp");

        linkHolderUrl.wbjxb("8dp");
        linkHolderUrl.wbjsb("3dp");
        linkHolderUrl.wbjzb("8dp");
        linkHolderUrl.wbjyb("18dp");

        card.sj.cpca(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View p1) {
                st.tc(null, "提示", "是否删除链接？", "取消", "删除", new DialogInterface.OnClickListener() {

                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }
                                  },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                editor_index = loader.st.indexOfChild(card.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(card.st);

                                Merge_context();
                            }


                        });
                return false;

            }
        });
        card.sj.dj(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                gj.ts("链接" + url);
            }


        });
    }


    /**
     * Adds a quote layout with id 2001: a 5dp strip in bgs_block and an editor on #F7F7F7 at least
     * 50dp high. As with the code card, DEL on an empty editor removes the block and an empty
     * following editor without merging; a long press on the layout deletes and merges.
     */
    public void insertBlock(int index) {
        final xxbj params = st.xxbj();
        params.kg(-1, -2);
        params.bj(bg_block);
        params.id(2001);
        params.fx(0);//设置direction为水平方向（默认为水平）
        wb block_color = st.wb();//line 隔断
        block_color.zf("");
        block_color.kg("5dp", -1);
        block_color.bj(bgs_block);

        final bjk editText = st.bjk();
        editText.kg(-1, -2);
        editText.zxg("50dp");
        editText.bj("#F7F7F7");
        editText.ztdx(14);
        editText.nbj("5dp", "5dp", "5dp", "5dp");
        params.j(block_color);
        params.j(editText);
        loader.st.addView(params.st, index);
        params.wbj("0dp", "5dp", "0dp", "5dp");

        editText.sj.jpcf(new View.OnKeyListener() {


            @Override
            public boolean onKey(View p1, int p2, KeyEvent p3) {
                if (p3.getAction() == KeyEvent.ACTION_DOWN) {
                    if (p2 == KeyEvent.KEYCODE_DEL) {
                        //内容为空时直接删除当前块
                        if (zf.cd(editText.zf()) == 0) {
                            // editor_index is still updated on this path, even though no merge
                            // follows here.
                            editor_index = loader.st.indexOfChild(params.st);
                                    //这是获取到当前点击的view的后一个view
                            View postView = loader.st.getChildAt(editor_index + 1);
                            if (zf.cz(postView, "EditText")) {
                                EditText editText = (EditText) postView;
                                String str2 = editText.getText().toString();
                                if (zf.dy(str2, "")) {
                                    loader.st.removeView(editText);
                                }
                            }
                            loader.st.removeView(params.st);
                        }

                    }
                }
                return false;
            }


        });
        params.sj.cpca(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View p1) {
                st.tc(null, "提示", "是否删除引用块？", "取消", "删除", new DialogInterface.OnClickListener() {

                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }
                                  },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                editor_index = loader.st.indexOfChild(params.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(params.st);
                                Merge_context();
                            }


                        });
                return false;

            }
        });
    }

    /**
     * Adds a 1dp #B4B4B4 separator with id 3001, the id getString uses to tell it apart from other
     * TextViews. Only a long press deletes it, and the neighbours merge afterwards.
     */
    public void insertLine(int index) {
        final wb line = st.wb();
        line.zf("");
        line.id(3001);
        line.kg(-1, "1dp");
        line.bj("#B4B4B4");
        loader.st.addView(line.st, index);
        line.wbj("0dp", "10dp", "0dp", "10dp");
        line.sj.cpca(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View p1) {

                st.tc(null, "提示", "是否删除分割线？", "取消", "删除", new DialogInterface.OnClickListener() {


                                      @Override
                                      public void onClick(DialogInterface p1, int p2) {

                                      }


                                  },
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface p1, int p2) {
                                editor_index = loader.st.indexOfChild(line.st);
                                //这是获取到当前点击的view的后一个view
                                View postView = loader.st.getChildAt(editor_index + 1);
                                if (zf.cz(postView, "EditText")) {
                                    EditText editText = (EditText) postView;
                                    String str2 = editText.getText().toString();
                                    if (zf.dy(str2, "")) {
                                        loader.st.removeView(editText);
                                    }
                                }
                                loader.st.removeView(line.st);

                                Merge_context();
                            }


                        });
                return false;

            }


        });
    }

    /**
     * 布局改变的回调
     */
    private LayoutTransition.TransitionListener transitionListener = new LayoutTransition.TransitionListener() {

        @Override
        public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

        }

        // Runs when any animation on loader.st ends. Only the end of a CHANGE_DISAPPEARING, with
        // no transition still running, calls Merge_context, so the merge waits until the layout
        // has settled and then uses whatever editor_index the last removal stored.
        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            //动画结束的时候 或者没有发生动画
            if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {

                Merge_context();
            }
        }
    };

   /**
    * Builds mTransition with the merge listener and a 300 ms duration and attaches it to
    * loader.st. APPEARING is already on by default in LayoutTransition, as are both CHANGE types.
    * Call it once after loader is set and before any insert, so the insert methods have a
    * transition to restore.
    */
   public void setUpLayoutTransitions() {//布局初始化的时候可设置
        //在向控件添加或移除Item时，使用LayoutTransition类的动画

        mTransition = new LayoutTransition();
        //动画结束监听
        mTransition.addTransitionListener(transitionListener);
        mTransition.enableTransitionType(LayoutTransition.APPEARING);
        //为所有动画设置持续时长，单位毫秒
        mTransition.setDuration(300);
        //容器内的Item有任何变化时，会自动添加Item改变的动画效果
        loader.st.setLayoutTransition(mTransition);

    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    public final static Bitmap drawableToBitmap(Drawable drawable) {
        // Draws the drawable at its intrinsic size into a new bitmap: ARGB_8888 unless getOpacity
        // reports OPAQUE, in which case RGB_565 with no alpha. A drawable with no intrinsic size
        // reports -1, and Bitmap.createBitmap throws for sizes below 1, so callers need drawables
        // with a size.
        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, because a drawable paints only inside its bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    public void Glide_load(String url, final tx img, final Context context) {

        // Loads url as a bitmap, with R.mipmap.position shown while loading and R.mipmap.error on
        // failure. On success the tx is resized according to which band the bitmap width falls in,
        // then given the bitmap.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.position)
                .error(R.mipmap.error)
                .into(new SimpleTarget<Bitmap>() {


                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        Bitmap bitmap = drawableToBitmap(placeholder);
                        img.tx(placeholder);
                    }


                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Bitmap bitmap = drawableToBitmap(errorDrawable);
                        img.tx(errorDrawable);
                    }


                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // phoneWidth is xt.pm().k minus 60. The bands below choose a display size
                        // from the bitmap width in pixels.
                        int phoneWidth = xt.pm().k - 60;
                        if (width > 1080) {
                            gj.sc("横向图");
                            double reWidth = phoneWidth;
                            // All operands are int, so the division truncates before becoming
                            // double: width 1440, height 720 and phoneWidth 1020 give reWidth 1020
                            // and reHeight 720 * 1020 / 1440 = 510.
                            double reHeight = height * phoneWidth / width;
                            img.kg(reWidth, reHeight);

                        } else if (width >= 1050 && width <= 1080) {
                            gj.sc("手机截图");
                            // Widths 1050 to 1080, and 800 to 1049 in the next branch, are shown
                            // at two thirds of phoneWidth, keeping the aspect ratio in double
                            // math: 1080 by 1920 with phoneWidth 1020 gives 680 by about 1208.9.
                            double reWidth = phoneWidth / 1.5;
                            double reHeight = phoneWidth / 1.5
                                    * height / width;
                            img.kg(reWidth, reHeight);
                        } else if (width < 1050 && width >= 800) {
                            gj.sc("高等图");
                            double reWidth = phoneWidth / 1.5;
                            double reHeight = phoneWidth / 1.5
                                    * height / width;
                            img.kg(reWidth, reHeight);
                        } else if (width < 800 && width >= 300) {
                            gj.sc("中等图");
                            // Widths 300 to 799 use phoneWidth / 1.2: 600 by 400 with phoneWidth
                            // 1020 gives 850 by about 566.7.
                            double reWidth = phoneWidth / 1.2;
                            double reHeight = phoneWidth / 1.2
                                    * height / width;
                            img.kg(reWidth, reHeight);
                        } else if (width < 300 && width >= 100) {
                            gj.sc("小图");
                            // Narrow images are scaled by a fixed factor instead: 3 for 100 to
                            // 299, 5 for 50 to 99 and 10 below 50. For example, 200 by 100 becomes
                            // 600 by 300, a width of 60 becomes 300 and a width of 40 becomes 400.
                            double reWidth = width * 3;
                            double reHeight = height * 3;
                            img.kg(reWidth, reHeight);
                        } else if (width < 100 && width >= 50) {
                            gj.sc("超小图");
                            double reWidth = width * 5;
                            double reHeight = height * 5;
                            img.kg(reWidth, reHeight);
                        } else {
                            gj.sc("超级小图");
                            double reWidth = width * 10;
                            double reHeight = height * 10;
                            img.kg(reWidth, reHeight);
                        }
                        img.tx(resource);
                    }

                });
    }

    /**
     * 文字解析输出
     */

    public void initView(String content, int size, final Context context) {
        // Rebuilds loader_view from markup in getString's format, after loader_view.scqb() and
        // after clearing content, so content ends up holding only this markup's text.
        loader_view.scqb();
        this.content = "";
        // zf.fg is called with the <#fvs prefix that every tag starts with, and each piece is
        // matched by the marker that follows it, such as :text#. A piece that contains none of the
        // markers adds nothing.
        String[] text_list = zf.fg(content, "<#fvs");
        for (String s : text_list) {

            if (zf.cz(s, ":text# ")) {
                // Values come from zf.qc using the exact opening and closing markers getString
                // writes. Only text values are added to content, joined directly, for getStrsize.
                String strs = zf.qc(s, ":text# value=", " /#text#>");
                this.content = this.content + strs;
                addText(strs, size, context);

            } else if (zf.cz(s, ":image# ")) {

                final String url = zf.qc(s, ":image# value=", " /#image#>");
                addPicture(context, url);
                
            } else if (zf.cz(s, ":code# ")) {
                String text = zf.qc(s, ":code# value=", " /#code#>");
                addCode(text, context);
                
            } else if (zf.cz(s, ":aite# ")) {//用户
                // Mention fields are read in the fixed order of getString's template: name up to
                // icon=, icon up to sign=, sign up to value=, then the id up to the closing
                // marker.
                String name = zf.qc(s, ":aite# name=", " icon=");
                String icon = zf.qc(s, " icon=", " sign=");
                final String sign = zf.qc(s, " sign=", " value=");
                final String UserId = zf.qc(s, " value=", " /#aite#>");
                addAite(context, icon, name, sign, UserId);
            } else if (zf.cz(s, ":topic# ")) {//话题
                String title = zf.qc(s, ":topic# title=", " value=");
                String id = zf.qc(s, " value=", " /#topic#>");
                addTopic(id, title);
            } else if (zf.cz(s, ":link# ")) {//网址
                String title = zf.qc(s, ":link# title=", " value=");
                String url = zf.qc(s, " value=", " /#link#>");
                addLink(title, url);
            } else if (zf.cz(s, ":block# ")) {
                String txt = zf.qc(s, ":block# value=", " /#block#>");
                addBlock(txt);
            } else if (zf.cz(s, ":line# ")) {
                // A separator carries no data, so its value 分割线 is not read.
                addLine();
            }
        }
    }
    
    /**
     * Display text at size 15 in color, with link color #FF5187F4. Emoji names are rendered
     * through EmojiDate.setWords before Lanjie processes the links on the finished view.
     */
    public void addText(String strs , int size ,Context context) { 
        wb textview2 = st.wb();
        textview2.zfys(color);
        textview2.ztdx(15);
        textview2.xswkdlj("web");
        textview2.yxljkdj(true);
        textview2.zfljys("#FF5187F4");
        textview2.xzwb(false);
        EmojiDate face = new EmojiDate();

        textview2.st.setText(face.setWords(context, strs));
        Lanjie.interceptHyperLink(textview2.st, context);
        Lanjie.removeHyperLinkUnderline(textview2.st);
        loader_view.j(textview2);
    }
    
    /**
     * Read-only code card: a CodeView with the ANDROIDSTUDIO theme, PHP highlighting, line numbers
     * from 0, no line wrapping and no zoom, plus a 复制 button placed on the right. The code is
     * padded with a newline on each side before display.
     */
    public void addCode(String text ,Context context) {
        kp card = st.kp();
        card.kg(-1, -2);
        card.kpyydx(0);
        card.kpyjdx("5dp");
        xdbj layout = st.xdbj();
        layout.kg(-1, -2);

        CodeView codeView = new CodeView(context);
        codeView.setTheme(Theme.ANDROIDSTUDIO)
                .setCode("\n"+text+"\n")
                .setLanguage(Language.PHP)
                .setFontSize(12)
                .setZoomEnabled(false)
                .setShowLineNumber(true)
                .setStartLineNumber(0)
                .setWrapLine(false)
                .apply();
        final kp copy_button_all = st.kp();
        copy_button_all.kg(-2, "23dp");
        copy_button_all.kpyjdx("3dp");
        copy_button_all.kpbjys("#ffe2e2e2");
        final wb copy_button = st.wb();
        copy_button.kg(-1,-1);
        copy_button.ztdx(13);
        copy_button.zf("复制");
        copy_button.dqfs("center");
        copy_button.nbj("8dp","0dp","8dp","0dp");
        card.j(layout);
        layout.st.addView(codeView);
        layout.j(copy_button_all);
        copy_button_all.j(copy_button); 
        loader_view.j(card); 
        copy_button_all.wbj("0dp","8dp","8dp","0dp");
        card.wbj("0dp", "5dp", "0dp", "5dp"); 
        // The cast relies on layout.st being a RelativeLayout, so the button already added to it
        // carries RelativeLayout.LayoutParams; it must run after layout.j(copy_button_all).
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) copy_button_all.st.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        copy_button_all.st.setLayoutParams(lp);
        codeView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View p1, MotionEvent event) {
                            // The copy button gets kjd(8) while the code view reports ACTION_MOVE
                            // and kjd(0) on ACTION_UP. Returning false leaves CodeView's own touch
                            // handling in place.
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                copy_button_all.kjd(0);
                            }
                            if(event.getAction() == MotionEvent.ACTION_MOVE) {
                                copy_button_all.kjd(8);
                            }
                            return false;
                        }
                     });
        copy_button.sj.dj(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                // Passes the code without the two padding newlines to xt.jqbxr, then changes the
                // button label to 复制成功.
                xt.jqbxr(text);
                copy_button.zf("复制成功");
            }
        });
          
    }
    
    /**
     * Read-only picture card with id 1001: the same url wb and image as insertPicture, but with no
     * delete handler. Glide_load runs after the card has been added to loader_view.
     */
    public void addPicture(Context context ,final String url) { 
        kp card = st.kp();
        card.kg(-2,-2);
        card.id(1001);
        card.kpyjdx("5dp");
        card.kpyydx("0dp");
        final wb url_text = st.wb();
        url_text.zf(url);
        url_text.kjd(8);
        final tx img = st.tx();
        card.j(url_text);
        card.j(img);
        loader_view.j(card); 
        Glide_load(url, img ,context);
        card.wbj("0dp","5dp","0dp","5dp");
    }
    
    /**
     * Read-only mention card with the same nesting and ids as insertAite, with the name in
     * color_name at size 15 and the sign in color_sign at size 12. A tap passes 自定义ID: plus the id
     * to gj.ts.
     */
    public void addAite(Context context,final String icon, String name ,final String sign ,final String id) { 
        kp card = st.kp();
        card.kg(-1, -2);
        card.id(1003);
        card.kpyydx("0dp");
        card.kpyjdx("8dp");
        card.kpbjys(bg);

        xxbj ll_param = st.xxbj();
        ll_param.kg(-1, -2);
        //at?标签
        wb atText = st.wb();
        atText.zfys(color_title);
        atText.zf("@" + name);
        //头像环绕的布局
        xxbj avatar_list = st.xxbj();
        avatar_list.kg(-1,"58dp");
        avatar_list.fx(0);
        avatar_list.dqfs("center_vertical");
        //头像框以及头像
        kp cls = st.kp();
        cls.kg("38dp", "38dp");
        cls.kpyydx("0dp");
        cls.kpyjdx("360dp");
        tx avatar = st.tx();
        avatar.kg(-1, -1);
        GlideImgManager.glideLoader(context,icon,R.mipmap.position,R.mipmap.error,avatar.st);
        //昵称以及签名父布局
        xxbj user_hold = st.xxbj();
        user_hold.kg(-1, "38dp");
        //昵称、签名、用户ID 以及 头像
        wb user_name = st.wb();
        user_name.id(10031);
        user_name.kg(-2, -2);
        user_name.zfys(color_name);
        user_name.zf(name);
        user_name.ztdx(15);

        wb user_sign = st.wb();
        user_sign.id(10032);
        user_sign.kg(-2, -2);
        user_sign.zf(sign);
        user_sign.zfys(color_sign);
        user_sign.ztdx(12);

        wb user_id = st.wb();
        user_id.id(10033);
        user_id.kg(-2, -2);
        user_id.zf(id);
        user_id.kjd(8);

        wb user_icon = st.wb();
        user_icon.id(10034);
        user_icon.kg(-2, -2);
        user_icon.zf(icon);
        user_icon.kjd(8);

        card.j(ll_param);
        ll_param.j(atText);
        ll_param.j(avatar_list);
        avatar_list.j(cls);
        cls.j(avatar);
        avatar_list.j(user_hold);
        user_hold.j(user_name);
        user_hold.j(user_sign);
        user_hold.j(user_id);
        

        loader_view.j(card);
        atText.wbjsb("8dp");
        atText.wbjzb("8dp");
        cls.wbjzb("8dp");
        avatar_list.wbjxb("5dp"); 
        user_hold.wbjzb("5dp");
        card.wbj("0dp", "5dp", "0dp", "5dp");

        card.sj.dj(new View.OnClickListener() {

                        @Override
                        public void onClick(View p1) {
                            gj.ts("自定义ID: "+id);
                        }
                    });
    }
    
    /**
     * Read-only topic card laid out like insertTopic's; a tap passes 帖子ID: plus the id to gj.ts.
     */
    public void addTopic(final String id ,String title) {
        kp card = st.kp();
        card.kg(-1, -2);

        card.kpyydx("0dp");
        card.kpyjdx("8dp");
        card.kpbjys(bg);

        wb topic_title = st.wb();
        topic_title.id(10041);
        topic_title.kg(-1, -1);
        topic_title.ztdx(13);
        topic_title.zfys(color_title);
        topic_title.zfhtml("#<u>" + title + "</u>#");
        topic_title.nbj("8dp", "8dp", "8dp", "8dp");
        topic_title.zxg("50dp");
        topic_title.dqfs("center_vertical");
        //id text
        wb topic_id = st.wb();
        topic_id.id(10042);
        topic_id.zf(id);
        topic_id.kjd(8);

        card.j(topic_title);
        card.j(topic_id);

        loader_view.j(card); 
        card.wbj("0dp", "5dp", "0dp", "5dp");
        card.sj.dj(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                gj.ts("帖子ID: "+id);
            }


        });
    }
    
    /**
     * Read-only link card laid out like insertLink's, with the url drawn in color_url; a tap
     * passes 链接: plus the url to gj.ts.
     */
    public void addLink(String title ,final String url) {
        kp card = st.kp();
        card.kg(-1, -2);
        card.id(1005);
        card.kpyjdx("5dp");
        card.kpyydx("0dp");
        card.kpbjys(bg);

        xxbj ll_param = st.xxbj();
        card.kg(-1, -2);

        wb linkHolderTitle = st.wb();
        linkHolderTitle.id(10051);
        linkHolderTitle.kg(-2, -2);
        linkHolderTitle.zfys(color_title);
        linkHolderTitle.zf(title);

        wb linkHolderUrl = st.wb();
        linkHolderUrl.id(10052);
        linkHolderUrl.kg(-2, -2);
        linkHolderUrl.ztdx(12);
        linkHolderUrl.zfys(color_url);
        linkHolderUrl.zf(url);
        linkHolderUrl.xstyh(true);
        linkHolderUrl.ccycfs("end");

        card.j(ll_param);
        ll_param.j(linkHolderTitle);
        ll_param.j(linkHolderUrl);

        loader_view.j(card); 
        card.wbj("0dp", "5dp", "0dp", "5dp");
        linkHolderTitle.wbjsb("8dp");
        linkHolderTitle.wbjzb("8dp");
        linkHolderTitle.wbjyb("18dp");

        linkHolderUrl.wbjxb("8dp");
        linkHolderUrl.wbjsb("3dp");
        linkHolderUrl.wbjzb("8dp");
        linkHolderUrl.wbjyb("18dp");

        card.sj.dj(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                gj.ts("链接: "+url);
            }

        });
    }
    
    /**
     * Read-only quote: the bgs_block strip plus a wb in color_block showing text, centered
     * vertically, on #F7F7F7.
     */
    public void addBlock(String text) {
        final xxbj params = st.xxbj();
        params.kg(-1, -2);
        params.bj(bg_block);
        params.fx(0);//设置direction为水平方向（默认为水平）
        final wb block_color = st.wb();//line 隔断
        block_color.zf("");
        block_color.kg("5dp",-1);
        block_color.bj(bgs_block);

        final wb editText = st.wb();
        editText.kg(-1, -2);
        editText.zf(text);
        editText.zxg("50dp");
        editText.bj("#F7F7F7");
        editText.zfys(color_block);
        editText.ztdx(14);
        editText.dqfs("center_vertical");
        editText.nbj("5dp", "5dp", "5dp", "5dp");

        params.j(block_color);
        params.j(editText);
        loader_view.j(params); 
        params.wbj("0dp", "5dp", "0dp", "5dp"); 
    }
    
    /**
     * Separator built like insertLine's but with no long-press handler, since the display side
     * offers no deletion.
     */
    public void addLine() {
        final wb line = st.wb();
        line.zf("");
        line.id(3001);
        line.kg(-1,"1dp");
        line.bj("#B4B4B4");
        
        loader_view.j(line);
        line.wbj("0dp","18dp","0dp","18dp");
    }
    
    /** 
     * 统计去除表情、空格和换行后的字数
     */
    public int getStrsize(){
        strs = zf.th(content, "[看]","");
        strs = zf.th(strs, "[泣不成声]","");
        strs = zf.th(strs, "[白眼]","");
        strs = zf.th(strs, "[害羞]","");
        strs = zf.th(strs, "[偷笑]","");
        strs = zf.th(strs, "[思考]","");
        strs = zf.th(strs, "[送心]","");
        strs = zf.th(strs, "[不失礼貌的微笑]","");
        strs = zf.th(strs, "[石化]","");
        strs = zf.th(strs, "[震惊]","");
        strs = zf.th(strs, "[哈欠]","");
        strs = zf.th(strs, "[困]","");
        strs = zf.th(strs, "[打脸]","");
        strs = zf.th(strs, "[疑问]","");
        strs = zf.th(strs, "[大金牙]","");
        strs = zf.th(strs, "[耶]","");
        strs = zf.th(strs, "[尬笑]","");
        strs = zf.th(strs, "[发呆]","");
        strs = zf.th(strs, "[干饭人]","");
        strs = zf.th(strs, "[暗中观察]","");
        strs = zf.th(strs, "[灵机一动]","");
        strs = zf.th(strs, "[色]","");
        strs = zf.th(strs, "[吐血]","");
        strs = zf.th(strs, "[嘘]","");
        strs = zf.th(strs, "[笑哭]","");
        strs = zf.th(strs, "[奸笑]","");
        strs = zf.th(strs, "[坏笑]","");
        strs = zf.th(strs, "[舔屏]","");
        strs = zf.th(strs, "[惊讶]","");
        strs = zf.th(strs, "[钱]","");
        strs = zf.th(strs, "[恐惧]","");
        strs = zf.th(strs, "[戴口罩]","");
        strs = zf.th(strs, "[呲牙]","");
        strs = zf.th(strs, "[发怒]","");
        strs = zf.th(strs, "[流泪]","");
        strs = zf.th(strs, "[捂脸]","");
        strs = zf.th(strs, "[酷拽]","");
        strs = zf.th(strs, "[抠鼻]","");
        strs = zf.th(strs, "[调皮]","");
        strs = zf.th(strs, "[晕]","");
        strs = zf.th(strs, "[闭嘴]","");
        strs = zf.th(strs, "[衰]","");
        strs = zf.th(strs, "[机智]","");
        strs = zf.th(strs, "[撇嘴]","");
        strs = zf.th(strs, "[得意]","");
        strs = zf.th(strs, "[抓狂]","");
        strs = zf.th(strs, "[委屈]","");
        strs = zf.th(strs, "[我想静静]","");
        strs = zf.th(strs, "[快哭了]","");
        strs = zf.th(strs, "[憨笑]","");
        strs = zf.th(strs, "[吐舌]","");
        strs = zf.th(strs, "[泪奔]","");
        strs = zf.th(strs, "[鄙视]","");
        strs = zf.th(strs, "[拥抱]","");
        strs = zf.th(strs, "[绝望的凝视]","");
        strs = zf.th(strs, "[摸头]","");
        strs = zf.th(strs, "[猪头]","");
        strs = zf.th(strs, "[裂开]","");
        strs = zf.th(strs, "[黑脸]","");
        strs = zf.th(strs, "[微笑]","");
        strs = zf.th(strs, "[翻白眼]","");
        strs = zf.th(strs, "[嘿哈]","");
        strs = zf.th(strs," ","");
        strs = zf.th(strs,"\n","");
        strs = zf.th(strs,"\ufeff","");

        return zf.cd(strs);
    }

    /**
     * 统计艾特人数
     * @return
     */
    public int getAite() {
        // Ai_list is not cleared here. Ids collected on earlier calls stay counted until their card
        // is deleted.
        View[] views = loader.zlb();
        // Walks the mention cards (id 1003) in loader with the same nesting as getString and adds
        // each 10033 id not yet in Ai_list. Example: two cards with the same id count once, and
        // deleting either card removes that shared id, so the other card is counted again only on
        // the next call.
        for(View view:views) {
            if(zf.cz(view, "CardView")) {
                kp card = st.kp(view);
                if(card.id() == 1003) {
                    View[] children = card.zlb();
                    for (View item : children) {
                        View[] sub_children = st.xxbj(item).zlb();
                        for (View item2 : sub_children) {
                            if (zf.cz(item2, "LinearLayout")) {
                                View[] final_children = st.xxbj(item2).zlb();
                                for (View item3 : final_children) {
                                    if (zf.cz(item3, "LinearLayout")) {
                                        View[] avatar_list = st.xxbj(item3).zlb();
                                        for (View item4 : avatar_list) {
                                            wb user_info = st.wb(item4);//昵称 签名 id
                                            if (user_info.id() == 10033) {
                                                if (!Ai_list.contains(user_info.zf())) {
                                                    Ai_list.add(user_info.zf());
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Ai_list.size();
    }
}
