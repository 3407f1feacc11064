/*
 * Screen that shows two kinds of server messages on two swipeable pages and lets the user answer
 * one reply message with rich text, emoji and up to nine uploaded images. onCreate builds every
 * list adapter. It wires pull-to-refresh and load-more to 刷新/加载 for the reply page and to
 * 系统消息刷新/系统消息加载 for the system page; each of these calls getMessageList with its own page counter
 * and type value. Tapping a reply row stores that row's ids and content in the list_* fields and
 * 文章类型, then opens showMoreMenu, whose actions and onSendClick read those fields. Picked photos go
 * through onActivityResult, Luban compression, the request in 上传鉴别 and the upload in 上传图片到图床,
 * which appends to updata and the spq1 strip while the tc dialog is shown. Emoji taps insert into
 * the focused editor held in editor_focus and count uses in the emoji table that 最近使用表情包 reads
 * back.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Activity behind the message screen. Most fields are filled in onCreate or __layoutIsLoaded and
 * then shared by the click listeners, network callbacks and adapter view binders below.
 */
public class message extends iActivity {
    
    public qtgd qtgd1;
    public SmartRefreshLayout refreshLayout;
    public qtgd qtgd2;
    public SmartRefreshLayout refreshLayout1;
    public v7lb lb1;
    public v7lb lb2;
    public v7lb lb3;
    public UserAdapter spq1;
    public UserAdapter spq2;
    public UserAdapter spq3;
    /**
     * State of the reply row tapped last, written by the row click in spq2's binder. showMoreMenu
     * and onSendClick read it, so those actions always refer to the most recently tapped row.
     */
    public String list_topid;
    public String list_tid;
    public String list_tocontent;
    public wb wb2;
    public wb wb4;
    public wb wb6;
    public kp kp1;
    public kp kp2;
    public hdct hd1;
    public TextView tc_wb5;
    public xdbj xdbj3;
    public tx tx3;
    public xxbj image_view;
    public bjk bjk1;
    public v7lb v7lb2;
    public UserAdapter v7spq2;
    public xxbj xxbj8;
    public sj.sjk sjk;
    public tx emoji_image_view;
    /**
     * Static so the emoji adapters can reach the editor; it is set while bjk1 has focus and set to
     * null when focus leaves. onDestroy clears it when it still points into this activity.
     */
    public static EditText editor_focus;
    public xxbj tool_tab;
    public xxbj view_emoji;
    /**
     * One shared Richtext2 instance renders every rich-text block in both lists. Before each
     * initView call it is reconfigured by setting loader_view and calling 初始化富文本组件颜色, so that
     * order must be kept.
     */
    public Richtext2 Richtext = new Richtext2(_APPINFO);
    public static Context mContext;
    public AlertDialog tc;
    public View v;
    
    /**
     * Image URLs uploaded for the reply being written, in upload order. It is kept one index
     * behind spq1, whose entry 0 is the upload placeholder, and it is capped at nine by 上传图片到图床.
     */
    public ArrayList<Object> updata;
    public String text;
    /**
     * Type value of the selected reply row, taken from key -17. It is sent with a new comment, and
     * showMoreMenu uses it to choose between app_details ("1") and bbs_details.
     */
    public String 文章类型="0";
    /**
     * Both fields hold the activity itself so anonymous listeners, where this means the inner
     * class, can pass the activity to Glide, layout managers and dialogs.
     */
    public final message lei = this;
    public final message 类 = this;
    
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // The content view must be set before _$_viewAutomaticSettingEvent, because that method
        // looks views up by id and finally creates the tc dialog through __layoutIsLoaded.
        setContentView(R.layout.message);
        _$_viewAutomaticSettingEvent();
        xt.pm()
        .ztl("#ffffff", 1);
        updata = new ArrayList<Object>();
        wb2=st.wb(R.id.wb2);
        wb4=st.wb(R.id.wb4);
        wb6=st.wb(R.id.wb6);
        kp1=st.kp(R.id.kp1);
        kp2=st.kp(R.id.kp2);
        hd1=st.hdct(R.id.hdct1);
        tc_wb5=st.wb(R.id.tc_wb5).st;
        xdbj3=st.xdbj(R.id.xdbj3);
        tx3=st.tx(R.id.tx3);
        image_view=st.xxbj(R.id.image_view);
        
        // The page classes and layouts are paired by index: add_views[0] is the reply page and
        // add_views[1] the system page, and the later lookups of lb2/lb3 and the refresh layouts
        // rely on that order.
        Class<?>[] views ={
            message_reply.class,
            message_system.class
        };
        
        View[] add_views=hd1.jm(views, new int[]{
            R.layout.message_reply,
            R.layout.message_system
        });
        
        xxbj8=st.xxbj(R.id.xxbj8);
        // Opens the emoji database named by main.emoji_db. The same handle is used for the usage
        // counts written by emoji clicks and for the top-12 query in 最近使用表情包.
        sjk=sj.sjk(main.emoji_db);
        v7lb2=st.v7lb(R.id.v7lb2);
        // Adapter for the recently used emoji grid. Each row carries the emoji name under wb1 and
        // its mipmap resource id, as a string, under wb2.
        v7spq2=v7lb2.v7lbspq(item_emoji.class, R.layout.item_emoji, new OnUserAdapterView() {
            @Override
            public void getView(UserAdapter setUserAdapter, final int _position, View _v) {
                sj.lb holder = sj.lb(_v);
                View view_1 = holder.lbxmst();
                
                wb wb2 = st.wb(view_1, R.id.wb2);
                
                tx tx1 = st.tx(view_1, R.id.tx1);
                // wb2 holds the drawable id as text (see 最近使用表情包), so it is parsed back to an int
                // here. If the id lookup found nothing, that value is 0.
                tx1.st.setImageResource(Integer.parseInt(wb2.zf()));
                xxbj item_emoji_v = st.xxbj(view_1, R.id.item_emoji_v);
                item_emoji_v.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        try{
                            wb wb1 = st.wb(_param, R.id.wb1);
                            // The emoji name is derived from the wb1 text with zf.qc and the "["
                            // and "]" markers. The full wb1 text is kept as the database key
                            // below.
                            String emoji_name = zf.qc(wb1.zf(), "[", "]");
                            wb wb2 = st.wb(_param, R.id.wb2);
                            Resources res = _param.getContext().getResources();
                            Bitmap emoji_bitmap = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));
                            // Inserts the emoji bitmap at the cursor position of the focused
                            // editor. When no editor has focus, editor_focus is null, the call
                            // throws, the catch hands the error to gj.sc, and the usage count
                            // below is not touched.
                            new EmojiDate().rt(_param.getContext(), emoji_name, emoji_bitmap, editor_focus, editor_focus.getText().toString(), editor_focus.getSelectionStart());
                            // Counts how often each emoji is used, keyed by its full name: the
                            // count is bumped when a row exists, and a row with num 1 is created
                            // otherwise.
                            sj.cxsj cursor=sjk.cxsj("select * from emoji where `name`='"+wb1.zf()+"'");
                        
                            if(cursor.xyh()){
                                String _id = cursor.sj(0);
                                // Column 3 holds the stored count. For example, a stored "4"
                                // becomes num 5 for the row whose _id is column 0.
                                int num =sj.zh().zint(Integer.parseInt(cursor.sj(Integer.valueOf(3))))+1;
                                sjk.gxsj("emoji", "num="+num, "_id="+_id);
                            }else{
                                // New rows store the name, the resource id string and an initial
                                // count of '1' in the name, value and num columns.
                                String values="'"+wb1.zf()+"', '"+wb2.zf()+"', '1'";
                                sjk.cjsj("emoji", "name,value,num", values);
                            }
                            
                        }catch(Throwable e){
                            gj.sc(e);
                        }
                    }
                });
            }
        });
        // Fills the recent-emoji grid once at start. onEmojiClick calls it again each time the
        // emoji panel opens, so counts added meanwhile are reflected.
        最近使用表情包();
        
        
        // Sets up the color map and calls Richtext.init before the editor-related Richtext fields
        // below are assigned.
        初始化富文本组件颜色();
        Richtext.str = new String();
        tool_tab=st.xxbj(R.id.xxbj7);
        Richtext.loader = st.xxbj(R.id.loader_v);
        Richtext.roll_loader = st.gd(R.id.gd1);
        Richtext.editor_index=0;
        
        // The ints 8 and 0 passed to kjd are the values of View.GONE and View.VISIBLE; other calls
        // in this class pass the strings "gone" and "visible" instead.
        tool_tab.kjd(8);
        view_emoji=st.xxbj(R.id.emoji_view);
        emoji_image_view=st.tx(R.id.tx2);
        bjk1=st.bjk(R.id.bjk1);
        // Tracks focus on the reply editor. The focused EditText becomes editor_focus, the tool
        // bar is shown, and Richtext.editor_state becomes 1; onEmojiClick only acts while
        // editor_state is 1.
        bjk1.sj.hdjd(new View.OnFocusChangeListener(){
            public void onFocusChange(View _param1, boolean _param2) {
                if(_param2){
                    editor_focus=(EditText)_param1;
                    tool_tab.kjd(0);
                    emoji_image_view.tx(R.mipmap.edit_emojis);
                    emoji_image_view.zs("#757575");
                    Richtext.editor_state=1;
                }else{
                    editor_focus=null;
                    emoji_image_view.tx(R.mipmap.edit_emoji);
                    emoji_image_view.zs("#E0E0E0");
                    Richtext.editor_state=0;
                }
            }
        });
        
        // Full emoji grid. Its rows are built from EmojiDate.emojiList and use the same click
        // handling as the recent grid, so a tap also updates the usage count.
        Richtext.setUpLayoutTransitions();
        UserAdapter adapter=st.v7lb(R.id.v7lb5)
        .v7lbspq(item_emoji.class, R.layout.item_emoji, new OnUserAdapterView() {
            @Override
            public void getView(UserAdapter setUserAdapter, final int _position, View _v) {
                sj.lb holder = sj.lb(_v);
                View view_1 = holder.lbxmst();
                
                wb wb2 = st.wb(view_1, R.id.wb2);
                
                tx tx1 = st.tx(view_1, R.id.tx1);
                tx1.st.setImageResource(Integer.parseInt(wb2.zf()));
                xxbj item_emoji_v = st.xxbj(view_1, R.id.item_emoji_v);
                item_emoji_v.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        try{
                            wb wb1 = st.wb(_param, R.id.wb1);
                            String emoji_name = zf.qc(wb1.zf(), "[", "]");
                            wb wb2 = st.wb(_param, R.id.wb2);
                            Resources res = _param.getContext().getResources();
                            Bitmap emoji_bitmap = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));
                            new EmojiDate().rt(_param.getContext(), emoji_name, emoji_bitmap, editor_focus, editor_focus.getText().toString(), editor_focus.getSelectionStart());
                            sj.cxsj cursor=sjk.cxsj("select * from emoji where `name`='"+wb1.zf()+"'");
                        
                            if(cursor.xyh()){
                                String _id = cursor.sj(0);
                                int num =sj.zh().zint(Integer.parseInt(cursor.sj(Integer.valueOf(3))))+1;
                                sjk.gxsj("emoji", "num="+num, "_id="+_id);
                            }else{
                                String values="'"+wb1.zf()+"', '"+wb2.zf()+"', '1'";
                                sjk.cjsj("emoji", "name,value,num", values);
                            }
                            
                        }catch(Throwable e){
                            gj.sc(e);
                        }
                    }
                });
            }
        });
        // One row per emojiList entry. The key is the displayed name and the value is a mipmap
        // resource name resolved at runtime.
        for(Map.Entry<String,String> entry:EmojiDate.emojiList.entrySet()) {
            String key = entry.getKey(); 
            String value = entry.getValue();
            // getIdentifier returns 0 when no mipmap has that name, so a 0 id is stored for
            // unknown entries.
            int i = getResources().getIdentifier(value, "mipmap", getPackageName());
            adapter.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{key, sj.zh((Object)i).zstring()});
            adapter.sx();
            ((RecyclerView)findViewById(R.id.v7lb5)).setLayoutManager(new GridLayoutManager(this,6));
        }
        
        // Reply-message list on page 0. Rows are added by 刷新 and 加载 with the key layout built
        // there.
        lb2=st.v7lb(add_views[0],R.id.v7lb2);
        spq2=lb2.v7lbspq(message_list.class, R.layout.message_list,new OnUserAdapterView() {
            public void getView(UserAdapter setUserAdapter, int _position, View _v) {
                final sj.lb holder= sj.lb(_v);
                View view= holder.lbxmst();
                // The negative keys follow the isWho arrays in 刷新, where values are paired by
                // position: -9 holds title, -10 mycontent, -11 tocontent, -16 nick_color and -17
                // type. The local variable names here do not match those server fields.
                final Object email=holder.lbcfsj(-1);
                Object vip=holder.lbcfsj(-2);
                Object medal=holder.lbcfsj(-3);
                Object callname=holder.lbcfsj(-4);
                Object tid=holder.lbcfsj(-5);
                Object mypid=holder.lbcfsj(-6);
                Object topid=holder.lbcfsj(-7);
                Object class_id=holder.lbcfsj(-8);
                Object topicConent=holder.lbcfsj(-9);
                Object replyContent=holder.lbcfsj(-10);
                Object newContent=holder.lbcfsj(-11);
                Object reward=holder.lbcfsj(-12);
                Object image=holder.lbcfsj(-13);
                Object gender=holder.lbcfsj(-14);
                Object img=holder.lbcfsj(-15);
                
                String gender_=String.valueOf(gender);
                String img_=String.valueOf(img);
                
                
                // A gender value of "0" gives the main.蓝色 background; any other value, including
                // "null", gives main.粉色.
                if(zf.dy(gender_, "0")){
                    st.kp(view, R.id.kp8).kpbjys(main.蓝色);
                }else{
                    st.kp(view, R.id.kp8).kpbjys(main.粉色);
                }
                
                st.xdbj(view, R.id.xdbj3);
                // xx1 is the row's main tap target; the image grid and the image container forward
                // their taps to it, so every tap path selects the row the same way.
                final xxbj xx1=st.xxbj(view, R.id.xxbj1);
                
                //传递数据
                xx1.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        // Copies tid, topid, tocontent and type of this row into the activity
                        // fields, then clicks tc_wb5, whose listener opens showMoreMenu for this
                        // row.
                        list_tid=String.valueOf(holder.lbcfsj(-5));
                        list_topid=String.valueOf(holder.lbcfsj(-7));
                        list_tocontent=String.valueOf(holder.lbcfsj(-11));
                        文章类型=String.valueOf(holder.lbcfsj(-17));
                        
                        tc_wb5.performClick();
                    }
                });
                
                wb wb11=st.wb(view, R.id.wb11);
                // A missing title arrives as the text "null" or as null; both show the fixed
                // replacement text.
                if(zf.dy(topicConent,"null")||zf.dy(topicConent,null)){
                    wb11.zf("原帖已被删除");
                }else{
                    wb11.zf(topicConent);
                }
                
                st.wb(view, R.id.wb5).zf("+"+reward);
                xxbj xxbj9=st.xxbj(view, R.id.xxbj9);
                // The reward text is parsed as an int and the xxbj9 badge is shown only when it is
                // above 0. A non-numeric reward throws and stops this binder at that point.
                if(sj.zh().zint(Integer.parseInt(String.valueOf(reward)))>0){
                    xxbj9.kjd("visible");
                }else{
                    xxbj9.kjd("gone");
                }
                try{
                    final v7lb v7lb3=st.v7lb(view, R.id.v7lb3);
                    final UserAdapter adapter =v7lb3.v7lbspq(bbs_pic_item.class, R.layout.bbs_pic_item);
                    xxbj rv1=st.xxbj(view, R.id.xxbj12);
                    rv1.sj.dj(new View.OnClickListener() {
                        @Override
                        public void onClick(View _param) {
                            xx1.st.performClick();
                        }
                    });
                    // On ACTION_UP a touch on the image grid is forwarded as a click on xx1.
                    // Returning false leaves the event for the RecyclerView, so scrolling keeps
                    // working.
                    v7lb3.st.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View _view, MotionEvent _param) {
                            final int _action = _param.getAction();
                            
                            if (_action==MotionEvent.ACTION_UP) {
                                xx1.st.performClick();
                            }
                            return false;
                        }
                    });
                    
                    // image is a comma-separated list. Each part goes through zf.qctwkg and
                    // through zf.th with the two domain fields before it becomes a grid cell;
                    // every cell also stores the count and the whole list under -2 and -3.
                    if(!zf.dy(image,"")&&!zf.dy(image,null)){
                        
                        
                        String[] cs_img=zf.fg(image, ",");
                        int wz=cs_img.length;
                        for(String _data_:cs_img){
                            String img_url=zf.qctwkg(_data_);
                            img_url=zf.th(img_url, main.默认图片域名, main.图片域名);
                            adapter.j(new int[]{R.id.img,-1,-2,-3},new Object[]{img_url,1,wz,image});
                        }
                        adapter.sx();
                        
                        // Three columns, vertical. The layout manager is only set when there is at
                        // least one image.
                        GridLayoutManager layout = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
                        v7lb3.st.setLayoutManager(layout);
                    }
                    
                    
                    wb wb6=st.wb(view, R.id.wb6);
                    String text;
                    // mypid 0, as text or as a number, marks a reply to the user's own post; the
                    // quoted block is then built from the title in the <#fvs:text# markup.
                    // Otherwise the reply text under -10 is passed unchanged.
                    if(zf.dy(mypid,"0")||zf.dy(mypid,0)){
                        wb6.zf("回复我的文章");
                        if(zf.dy(topicConent,"null")||zf.dy(topicConent,null)){
                            text="<#fvs:text# value=原帖已被删除 /#text#>\n";
                        }else{
                            text="<#fvs:text# value="+topicConent+" /#text#>\n";
                        }
                    }else{
                        wb6.zf("回复我的评论");
                        if(zf.dy(replyContent,"null")||zf.dy(replyContent,null)){
                            text="<#fvs:text# value=评论已被删除 /#text#>\n";
                        }else{
                            text=String.valueOf(replyContent);
                        }
                    }
                    
                    
                    // First rich-text block: the quoted post or comment goes into xxbj6 at size
                    // 13. The color map is rebuilt before each initView because the Richtext
                    // instance is shared.
                    Richtext.loader_view = st.xxbj(view, R.id.xxbj6);
                    初始化富文本组件颜色();
                    Richtext.initView(text,13,lei);
                    
                    
                    
                }catch(Throwable e){
                    gj.sc(e);
                }
                
                // Second rich-text block: the new reply content under -11 goes into xxbj7 at size
                // 14. It sits outside the try, so it still runs when the block above throws.
                Richtext.loader_view = st.xxbj(view, R.id.xxbj7);
                初始化富文本组件颜色();
                Richtext.initView(String.valueOf(newContent),14,lei);
                
                v7lb v7lb1= st.v7lb(view, R.id.v7lb2);
                UserAdapter adapter = v7lb1.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
                
                // callname is raw JSON text and is wrapped as the value of a userCallName key so
                // it can be parsed as an object and read back as an array; a value like
                // [{"text":"A"}] gives one entry.
                String 称号 = "{\"userCallName\":"+callname+"}";
                
                final zf.json f1=zf.json(称号);
                JSONArray cb1=f1.dxlb(f1.json,"userCallName");
                int wz=f1.cd(cb1);
                加载称号列表(f1,wz,cb1,v7lb1,adapter);
                
                v7lb v7lb1_1= st.v7lb(view, R.id.v7lb1);
                UserAdapter adapter_1 = v7lb1_1.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
                
                String 勋章 = "{\"userMedal\":"+medal+"}";
                final zf.json f2=zf.json(勋章);
                JSONArray cb2=f2.dxlb(f2.json,"userMedal");
                int wz_1=f2.cd(cb2);
                加载勋章列表(f2,wz_1,cb2,v7lb1_1,adapter_1);
                
                // The name view is colored with nick_color, stored under -16.
                st.wb(view, R.id.wb8).zfys(holder.lbcfsj(-16));
                tx tx3=st.tx(view, R.id.tx3);
                tx3.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        // Tapping the avatar opens the user screen with the row's email passed
                        // under the key "data".
                        String[] key={"data"};
                        Object[] values={email};
                        gj.tz(user.class, key, values);
                    }
                });
                
                ImageView img2=tx3.st;
                // The avatar URL goes through zf.th with the two domain fields. Glide shows
                // error_image when loading fails.
                img_=zf.th(img_,main.默认图片域名,main.图片域名);
                Glide.with(lei).load(img_).error(R.mipmap.error_image).into(img2);
                
                
            }
        });
        
        
        lb3=st.v7lb(add_views[1],R.id.v7lb2);
        // System-message list on page 1. Its key layout comes from 系统消息刷新: -5 gender, -6 img, -7
        // nick_color, and wb1 holds the system content.
        spq3=lb3.v7lbspq(message_system_list.class, R.layout.message_system_list,new OnUserAdapterView() {
            public void getView(UserAdapter setUserAdapter, int _position, View _v) {
                sj.lb holder= sj.lb(_v);
                View view= holder.lbxmst();
                final Object email=holder.lbcfsj(-1);
                Object vip=holder.lbcfsj(-2);
                Object medal=holder.lbcfsj(-3);
                Object callname=holder.lbcfsj(-4);
                Object gender=holder.lbcfsj(-5);
                Object img=holder.lbcfsj(-6);
                
                String gender_=String.valueOf(gender);
                String img_=String.valueOf(img);
                
                if(zf.dy(gender_, "0")){
                    st.kp(view, R.id.kp8).kpbjys(main.蓝色);
                }else{
                    st.kp(view, R.id.kp8).kpbjys(main.粉色);
                }
                
                v7lb v7lb1= st.v7lb(view, R.id.v7lb2);
                UserAdapter adapter = v7lb1.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
                
                String 称号 = "{\"userCallName\":"+callname+"}";
                
                final zf.json f1=zf.json(称号);
                JSONArray cb1=f1.dxlb(f1.json,"userCallName");
                int wz=f1.cd(cb1);
                加载称号列表(f1,wz,cb1,v7lb1,adapter);
                
                v7lb v7lb1_1= st.v7lb(view, R.id.v7lb1);
                UserAdapter adapter_1 = v7lb1_1.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
                
                String 勋章 = "{\"userMedal\":"+medal+"}";
                final zf.json f2=zf.json(勋章);
                JSONArray cb2=f2.dxlb(f2.json,"userMedal");
                int wz_1=f2.cd(cb2);
                加载勋章列表(f2,wz_1,cb2,v7lb1_1,adapter_1);
                
                st.wb(view, R.id.wb8).zfys(holder.lbcfsj(-7));
                tx tx3=st.tx(view, R.id.tx3);
                tx3.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        String[] key={"data"};
                        Object[] values={email};
                        gj.tz(user.class, key, values);
                    }
                });
                
                ImageView aimg=tx3.st;
                img_=zf.th(img_,main.默认图片域名,main.图片域名);
                Glide.with(lei).load(img_).error(R.mipmap.error_image).into(aimg);
                
            }
        });
        
        lb1=st.v7lb(R.id.v7lb1);
        
        // Horizontal strip of images attached to the reply being written. Entry 0 is the upload
        // placeholder added just below, and each uploaded image follows it.
        spq1=lb1.v7lbspq(comments_pic_item.class, R.layout.comments_pic_item,new OnUserAdapterView() {
            public void getView(UserAdapter setUserAdapter, int _position, View _v) {
                final sj.lb holder= sj.lb(_v);
                xxbj rv1=st.xxbj(_v, R.id.xxbj1);
                rv1.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        // Key -1 is 0 for the placeholder and 1 for uploaded images, so only the
                        // placeholder opens the picker. The level check and the nine-image limit
                        // run first.
                        Object code=holder.lbcfsj(-1);
                        String UserSession_lv=zhuye.lv;
                        UserSession_lv=zf.qc(UserSession_lv, "Lv.", null);
                        UserSession_lv=zf.qctwkg(UserSession_lv);
                        // The number is taken from zhuye.lv through zf.qc with "Lv." and
                        // zf.qctwkg, then parsed. Values below 2 are refused here and again in
                        // onActivityResult.
                        if(sj.zh().zint(Integer.parseInt(UserSession_lv))<2){
                            gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                        }else if(updata.size()>=9){
                            gj.ts("最多选择9张图片哦");
                        }else if(zf.dy(code, 0)){//上传
                            // The picker result comes back in onActivityResult with request code
                            // 1.
                            ImgOptions options = new ImgOptions(1,false); 
                            startActivityForResult(SelectedPhotoActivity.makeIntent(message.this,options),1);
                        }
                    }
                });
                final tx tx1=st.tx(_v, R.id.tx2);
                final int wz=holder.lbcfwz();
                // The delete icon is hidden when lbcfwz() returns 0, which the placeholder row
                // gets.
                if(wz==0){
                    tx1.kjd("gone");
                }else{
                    tx1.kjd("visible");
                }
                
                tx1.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View _param) {
                        gj.sc(wz);
                        // updata is one index behind the adapter because of the placeholder:
                        // deleting adapter entry 2 removes updata[1].
                        updata.remove(wz-1);
                        spq1.sc(wz);
                        spq1.sx();
                    }
                });
            }
        });
        // Initial placeholder: upload icon, code 0, and the text "null" as URL. onSendClick and
        // cancelReply rebuild the same entry after clearing spq1.
        int[] isWho=new int[]{R.id.tx1,-1,-2};
        Object[] isList=new Object[]{R.mipmap.icon_img_upload,0,"null"};
        spq1.j(isWho,isList);
        spq1.sx();
        
        LinearLayoutManager layout = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
        lb1.st.setLayoutManager(layout);
        
        // Pull-to-refresh on the reply page reloads from page 1 and load-more fetches the next
        // page. autoRefresh starts the first load for this page.
        qtgd1=st.qtgd(add_views[0],R.id.qtgd1);
        refreshLayout=(SmartRefreshLayout)add_views[0].findViewById(R.id.v1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout _refreshLayout) {
                // Any load-more still running is ended before the refresh starts.
                refreshLayout.finishLoadmore();
                刷新();
            }
        });
        
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout _refreshLayout) {
                加载();
            }
        });
        qtgd1.st.setNestedScrollingEnabled(false);
        RecyclerView st1=lb2.st;
        st1.setHasFixedSize(true);
        st1.setNestedScrollingEnabled(false);
        
        // The system page has no autoRefresh here; onPageSelected starts it the first time that
        // page is shown with an empty list.
        qtgd2=st.qtgd(add_views[1],R.id.qtgd1);
        refreshLayout1=(SmartRefreshLayout)add_views[1].findViewById(R.id.v1);
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout _refreshLayout) {
                refreshLayout1.finishLoadmore();
                系统消息刷新();
            }
        });
        
        refreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout _refreshLayout) {
                系统消息加载();
            }
        });
        qtgd2.st.setNestedScrollingEnabled(false);
        RecyclerView st2=lb3.st;
        st2.setHasFixedSize(true);
        st2.setNestedScrollingEnabled(false);
        
        // The "type" value read through sj.hqtz is parsed as the starting page index, 0 for
        // replies or 1 for system messages.
        String tz=sj.hqtz("type");
        int wz= sj.zh().zint(Integer.parseInt(tz));
        hd1.zsjm(wz);
        
    }
    
    /**
     * Called after sending, when switching panels and on cancel, so the keyboard does not cover
     * the emoji or image panels.
     */
    public void 隐藏输入法(){
        ((InputMethodManager)getSystemService( INPUT_METHOD_SERVICE)) .hideSoftInputFromWindow( getCurrentFocus().getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Current page of the reply list. 刷新 resets it to 1, 加载 increments it before the request and
     * decrements it again when the request fails.
     */
    public int page=1;
    public void 刷新(){
        page=1;
        // The request is built inside the Thread body; both list changes are wrapped in Runnables
        // passed to gj.jmxc, first clearing spq2 and later adding the new rows.
        gj.xc(new Thread(){
            @Override
            public void run(){
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        spq2.sc();
                    }
                });
                
                // type=0 selects the reply messages; the system list sends type=1 to the same
                // endpoint.
                String[] abc={"email="+zhuye.email,"token="+zhuye.token,"type=0","page="+page};
                final String back=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList", abc,"utf-8");
                
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        try{
                            // The response passes through data.jiemi before JSON parsing. A code
                            // equal to false shows msg and only ends the refresh animation.
                            String result=data.jiemi(back);
                            final zf.json f=zf.json(result);
                            JSONObject json=f.json;
                            Object code=f.hq(json, "code");
                            if(zf.dy(code, false)){
                                Object msg=f.hq(json, "msg");
                                gj.ts(msg);
                                refreshLayout.finishRefresh();
                            }else{
                                JSONArray data=f.dxlb(json,"rows");
                                int cd=f.cd(data);
                                if(cd>0){
                                    // Rows are read from the last index down to 0, so a response
                                    // with rows 0,1,2 is added as 2,1,0.
                                    while(cd>0){
                                        cd--;
                                        JSONObject rows=f.dx(data, cd);
                                        Object email=f.hq(rows, "email");
                                        Object name=f.hq(rows, "name");
                                        Object img=f.hq(rows, "img");
                                        Object lv=f.hq(rows, "lv");
                                        Object vip=f.hq(rows, "vip");
                                        Object medal=f.hq(rows, "medal");
                                        Object callname=f.hq(rows, "callname");
                                        
                                        Object tid=f.hq(rows, "tid");
                                        Object mypid=f.hq(rows, "mypid");
                                        Object topid=f.hq(rows, "topid");
                                        
                                        Object class_id=f.hq(rows, "class_id");
                                        Object classname=f.hq(rows, "classname");
                                        
                                        Object title=f.hq(rows, "title");
                                        Object mycontent=f.hq(rows, "mycontent");
                                        Object tocontent=f.hq(rows, "tocontent");
                                        
                                        Object reward=f.hq(rows, "reward");
                                        Object time=f.hq(rows, "time");
                                        
                                        Object image=f.hq(rows, "image");
                                        
                                        Object gender=f.hq(rows, "gender");
                                        Object nick_color=f.hq(rows, "nick_color");
                                        
                                        Object type=f.hq(rows, "type");
                                        
                                        
                                        // isWho and isList are paired by position: each server
                                        // value goes either to a view id such as wb8 (name), wb23
                                        // (lv), wb12 (classname) and wb3 (time), or to a negative
                                        // key that the spq2 binder reads.
                                        int[] isWho=new int[]{-17,-16,-14,-13,-1,R.id.wb8,-15,R.id.wb23,-2,-3,-4,-5,-6,-7,-8,R.id.wb12,-9,-10,-11,-12,R.id.wb3};
                                        Object[] isList=new Object[]{type,nick_color,gender,image,email,name,img,lv,vip,medal,callname,tid,mypid,topid,class_id,classname,title,mycontent,tocontent,reward,time};
                                        
                                        spq2.j(isWho,isList);
                                    }
                                    // The adapter is refreshed once after all rows are added, and
                                    // only when rows arrived.
                                    spq2.sx();
                                }
                                refreshLayout.finishRefresh();
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            refreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    
    public void 加载(){
        // The page is advanced before the request. The failure branch and the catch step it back,
        // so a failed load of page 4 leaves page at 3 for the next try.
        page++;
        gj.xc(new Thread(){
            @Override
            public void run(){
                String[] abc={"email="+zhuye.email,"token="+zhuye.token,"type=0","page="+page};
                final String back=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList", abc,"utf-8");
                
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        try{
                            String result=data.jiemi(back);
                            final zf.json f=zf.json(result);
                            JSONObject json=f.json;
                            Object code=f.hq(json, "code");
                            // Here code is compared with the string "false", while 刷新 compares it
                            // with the boolean false.
                            if(zf.dy(code, "false")){
                                Object msg=f.hq(json, "msg");
                                gj.ts(msg);
                                page--;
                                refreshLayout.finishLoadmore();
                            }else{
                                JSONArray data=f.dxlb(json,"rows");
                                int cd=f.cd(data);
                                if(cd>0){
                                    while(cd>0){
                                        cd--;
                                        JSONObject rows=f.dx(data, cd);
                                        Object email=f.hq(rows, "email");
                                        Object name=f.hq(rows, "name");
                                        Object img=f.hq(rows, "img");
                                        Object lv=f.hq(rows, "lv");
                                        Object vip=f.hq(rows, "vip");
                                        Object medal=f.hq(rows, "medal");
                                        Object callname=f.hq(rows, "callname");
                                        
                                        Object tid=f.hq(rows, "tid");
                                        Object mypid=f.hq(rows, "mypid");
                                        Object topid=f.hq(rows, "topid");
                                        
                                        Object class_id=f.hq(rows, "class_id");
                                        Object classname=f.hq(rows, "classname");
                                        
                                        Object title=f.hq(rows, "title");
                                        Object mycontent=f.hq(rows, "mycontent");
                                        Object tocontent=f.hq(rows, "tocontent");
                                        
                                        Object reward=f.hq(rows, "reward");
                                        Object time=f.hq(rows, "time");
                                        
                                        Object image=f.hq(rows, "image");
                                        
                                        Object gender=f.hq(rows, "gender");
                                        Object nick_color=f.hq(rows, "nick_color");
                                        
                                        Object type=f.hq(rows, "type");
                                        
                                        
                                        int[] isWho=new int[]{-17,-16,-14,-13,-1,R.id.wb8,-15,R.id.wb23,-2,-3,-4,-5,-6,-7,-8,R.id.wb12,-9,-10,-11,-12,R.id.wb3};
                                        Object[] isList=new Object[]{type,nick_color,gender,image,email,name,img,lv,vip,medal,callname,tid,mypid,topid,class_id,classname,title,mycontent,tocontent,reward,time};
                                        
                                        spq2.j(isWho,isList);
                                    }
                                    spq2.sx();
                                }else{
                                    // An empty rows array leaves page advanced and only shows a
                                    // message.
                                    gj.ts("没有更多了哦");
                                }
                                refreshLayout.finishLoadmore();
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            page--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        });
    }
    
    /**
     * Rebuilds the color map from scratch and calls Richtext.init. Every initView call in this
     * class is preceded by this method, so colors set by earlier renders do not carry over.
     */
    public void 初始化富文本组件颜色(){
        Richtext.Richtext_color=new HashMap<String, String>();
        Richtext.Richtext_color.put("color_title", "#9D6A4D");
        Richtext.Richtext_color.put("color", "#545454");
        //  add : bg
        Richtext.Richtext_color.put("bg", "#F4F4F4");
        //  add : bg_code
        Richtext.Richtext_color.put("bg_code", "#F7F8FA");
        //  add : color_code
        Richtext.Richtext_color.put("color_code", "#4E4F4F");
        //  add : bg_block
        Richtext.Richtext_color.put("bg_block", "#EFF0F4");
        //  add : bgs_block
        Richtext.Richtext_color.put("bgs_block", "#DEDFE4");
        //  add : color_block
        Richtext.Richtext_color.put("color_block", "#999999");
        //  add : color_name
        Richtext.Richtext_color.put("color_name", "#ff000000");
        //  add : color_sign
        Richtext.Richtext_color.put("color_sign", "#999999");
        //  add : color_url
        Richtext.Richtext_color.put("color_url", "#999999");
        Richtext.init();
    }
    
    /**
     * Fills a horizontal title strip from the parsed userCallName array. The adapter is cleared
     * first, because binders run again for recycled rows and would otherwise stack titles.
     */
    public void 加载称号列表(zf.json f1,int count,JSONArray cb,v7lb recyclerview,UserAdapter 称号Adapter){
        称号Adapter.sc();
        // Walks from index count-1 down to 0, so the titles appear in reverse array order. A count
        // of 0 leaves the strip empty.
        while(count>0){
            count--;
            Object object=f1.hq(cb,count);
            Object text=f1.hq(object, "text");
            Object textColor=f1.hq(object, "textColor");
            Object bgColor=f1.hq(object, "bgColor");
            
            称号Adapter.j(new int[]{R.id.wb1,-1,-2}, new Object[]{text,textColor,bgColor});
            
        }
        称号Adapter.sx();
        LinearLayoutManager 称号layout = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
        recyclerview.st.setLayoutManager(称号layout);
    }
    
    /**
     * Medal strip, built the same way as 加载称号列表 but from icon, width, height and padding. Medals
     * are also added in reverse array order.
     */
    public void 加载勋章列表(zf.json f2,int wz_1,JSONArray cb2,v7lb recyclerview,UserAdapter 勋章Adapter){
        勋章Adapter.sc();
        while(wz_1>0){
            wz_1--;
            Object object=f2.hq(cb2,wz_1);
            Object icon=f2.hq(object, "icon");
            Object width=f2.hq(object, "width");
            Object height=f2.hq(object, "height");
            Object padding=f2.hq(object, "padding");
            
            勋章Adapter.j(new int[]{R.id.img,-1,-2,-3}, new Object[]{icon,width,height,padding});
            
        }
        勋章Adapter.sx();
        LinearLayoutManager 勋章layout = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL, false);
        recyclerview.st.setLayoutManager(勋章layout);
    }
    
    /**
     * Page counter for the system list, handled like page: reset by 系统消息刷新, advanced by 系统消息加载 and
     * stepped back when a load fails.
     */
    public int page1=1;
    public void 系统消息刷新(){
        page1=1;
        gj.xc(new Thread(){
            @Override
            public void run(){
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        spq3.sc();
                    }
                });
                
                // Same endpoint as the reply list with type=1. The rows carry system_content
                // instead of the post fields.
                String[] abc={"email="+zhuye.email,"token="+zhuye.token,"type=1","page="+page1};
                final String back=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList", abc,"utf-8");
                
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        try{
                            String result=data.jiemi(back);
                            final zf.json f=zf.json(result);
                            JSONObject json=f.json;
                            Object code=f.hq(json, "code");
                            if(zf.dy(code, false)){
                                Object msg=f.hq(json, "msg");
                                gj.ts(msg);
                                refreshLayout1.finishRefresh();
                            }else{
                                JSONArray data=f.dxlb(json,"rows");
                                int cd=f.cd(data);
                                if(cd>0){
                                    while(cd>0){
                                        cd--;
                                        JSONObject rows=f.dx(data, cd);
                                        Object email=f.hq(rows, "email");
                                        Object name=f.hq(rows, "name");
                                        Object img=f.hq(rows, "img");
                                        Object lv=f.hq(rows, "lv");
                                        Object vip=f.hq(rows, "vip");
                                        Object medal=f.hq(rows, "medal");
                                        Object callname=f.hq(rows, "callname");
                                        
                                        Object time=f.hq(rows, "time");
                                        Object gender=f.hq(rows, "gender");
                                        Object system_content=f.hq(rows, "system_content");
                                        Object nick_color=f.hq(rows, "nick_color");
                                        
                                        // nick_color -7, gender -5 and img -6 are read by the spq3
                                        // binder, and system_content goes straight into wb1.
                                        int[] isWho=new int[]{-7,-5,-1,R.id.wb8,-6,R.id.wb23,-2,-3,-4,R.id.wb1,R.id.wb3};
                                        Object[] isList=new Object[]{nick_color,gender,email,name,img,lv,vip,medal,callname,system_content,time};
                                        
                                        spq3.j(isWho,isList);
                                    }
                                    spq3.sx();
                                }
                                refreshLayout1.finishRefresh();
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            refreshLayout1.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    
    /**
     * Load-more for the system page; it uses the same paging rules as 加载 but with page1 and
     * refreshLayout1.
     */
    public void 系统消息加载(){
        page1++;
        gj.xc(new Thread(){
            @Override
            public void run(){
                String[] abc={"email="+zhuye.email,"token="+zhuye.token,"type=1","page="+page1};
                final String back=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList", abc,"utf-8");
                
                gj.jmxc(new Runnable(){
                    @Override
                    public void run(){
                        try{
                            String result=data.jiemi(back);
                            final zf.json f=zf.json(result);
                            JSONObject json=f.json;
                            Object code=f.hq(json, "code");
                            if(zf.dy(code, "false")){
                                Object msg=f.hq(json, "msg");
                                gj.ts(msg);
                                page1--;
                                refreshLayout1.finishLoadmore();
                            }else{
                                JSONArray data=f.dxlb(json,"rows");
                                int cd=f.cd(data);
                                if(cd>0){
                                    while(cd>0){
                                        cd--;
                                        JSONObject rows=f.dx(data, cd);
                                        Object email=f.hq(rows, "email");
                                        Object name=f.hq(rows, "name");
                                        Object img=f.hq(rows, "img");
                                        Object lv=f.hq(rows, "lv");
                                        Object vip=f.hq(rows, "vip");
                                        Object medal=f.hq(rows, "medal");
                                        Object callname=f.hq(rows, "callname");
                                        
                                        Object time=f.hq(rows, "time");
                                        Object gender=f.hq(rows, "gender");
                                        Object system_content=f.hq(rows, "system_content");
                                        Object nick_color=f.hq(rows, "nick_color");
                                        
                                        int[] isWho=new int[]{-7,-5,-1,R.id.wb8,-6,R.id.wb23,-2,-3,-4,R.id.wb1,R.id.wb3};
                                        Object[] isList=new Object[]{nick_color,gender,email,name,img,lv,vip,medal,callname,system_content,time};
                                        
                                        spq3.j(isWho,isList);
                                    }
                                    spq3.sx();
                                }else{
                                    gj.ts("没有更多了哦");
                                }
                                refreshLayout1.finishLoadmore();
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            page1--;
                            refreshLayout1.finishLoadmore();
                        }
                    }
                });
            }
        });
    }
    
    /**
     * Target folder for Luban output under external storage. The ".nomedia" name is the Android
     * convention that keeps media scanners out of a folder. The mkdirs result is not used because
     * the folder may already exist.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
        wj.xrwb(path + ".nomedia", "");
        
        File file = new File(path); if (file.mkdirs()) {
            
        }
        return path;
    }
    /**
     * First step of an upload: the compressed file is posted as the "image" parameter to
     * main.鉴黄api, and its response and error are passed on to 上传图片到图床.
     */
    public void 上传鉴别(final java.io.File file){
        final String filePath=file.toString();
        // TIME_OUT_DURATION is a static field, so the 6000 value also applies to later BaseOkHttp
        // requests made anywhere in the app.
        BaseOkHttp.TIME_OUT_DURATION=6000;
        String user_agent="Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36";
        HttpRequest.build(lei, main.鉴黄api)
        .addHeaders("Charset", "UTF-8")
        .addHeaders("Connection", "keep-alive")
        .addHeaders("User-Agent",user_agent )
        .addParameter("image",wj.wj(filePath))
        .setUploadProgressListener(new UploadProgressListener() {
            @Override
            public void onUpload(float percent, long total, long current, boolean completed) {
            }
        })
        .setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                上传图片到图床(wj.wj(filePath),response, error);
            }
        }).doPost();
    }
    /**
     * Entry point from Luban's onSuccess. It writes a status text into the loading layout v, which
     * is tc's content, then starts the request in 上传鉴别.
     */
    public void 上传图片(java.io.File file){
        wb wb1=st.wb(v,R.id.wb1);
        String name=file.getName();
        wb1.zf("正在上传~");
        上传鉴别(file);
    }
    
    /**
     * Second step: the result of the first request is judged by data.鉴黄. When that returns false
     * the upload stops and tc is closed; otherwise the file goes to the image host and its URL is
     * added to updata and the image strip.
     */
    public void 上传图片到图床(final java.io.File file,final String response, final Exception error){
        final String filePath=file.toString();
        
        gj.xc(new Thread(){
            @Override
            public void run(){
                gj.zt(200);
                // Headers are packed into one string as name=value pairs joined by "||", including
                // a Bearer token from main.图床token.
                String sit="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;
                // Form fields for the image host: permission 0, plus the storage strategy and
                // album ids from main.
                String data[]={"permission=0","strategy_id="+main.储存策略ID,"album_id="+main.相册ID};
                String[] file={filePath};
                
                data d=new data(_APPINFO);
                boolean jianyi=d.鉴黄(response,error);
                if(!jianyi){
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run(){
                            gj.ts("上传失败，图片涉嫌违规，禁止上传");
                            tc
                            .dismiss();
                        }
                    });
                }else{
                    // The upload URL is main.图床链接 followed by "api/v1/upload/", so main.图床链接 needs
                    // its trailing slash.
                    String url=new StringBuilder()
                    .append(main.图床链接)
                    .append("api/v1/upload/")
                    .toString();
                    
                    final String back=wl.scwj(url, data, file, "utf-8", sit);
                    
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run(){
                            try{
                                final zf.json f1=zf.json(back);
                                JSONObject json=f1.json;
                                Object status=f1.hq(json, "status");
                                Object message=f1.hq(json, "message");
                                // On status true the image URL is read from data.links.url. An
                                // empty or missing url shows the host's message instead.
                                if(zf.dy(status,true)){
                                    Object data=f1.hq(json, "data");
                                    final zf.json f2=zf.json(data);
                                    Object links=f2.hq(f2.json, "links");
                                    final zf.json f3=zf.json(links);
                                    Object imgurl=f3.hq(f3.json, "url");
                                    if(zf.dy(imgurl, "")||zf.dy(imgurl,null)){
                                        gj.ts(message);
                                        tc
                                        .dismiss();
                                    }
                                    else{
                                        // Uploads that finish after nine images are already stored
                                        // are dropped with a message. tc is dismissed on this
                                        // path, as on every other exit path.
                                        if(updata.size()<9){
                                            updata.add(imgurl);
                                            // updata keeps the URL exactly as the host returned
                                            // it, which is what onSendClick sends, while the strip
                                            // shows the zf.th version built with the two domain
                                            // fields; key -1 is 1 so the click handler treats this
                                            // as an image, not the placeholder.
                                            String showUrl=zf.th(imgurl,main.默认图片域名, main.图片域名);
                                            int[] isWho=new int[]{R.id.tx1,-1,-2};
                                            Object[] isList=new Object[]{showUrl,1,imgurl};
                                            spq1.j(isWho,isList);
                                            gj.sc("上传成功");
                                            spq1.sx();
                                            gj.ts(message);
                                        }else{
                                            gj.ts("最多上传9张图片!");
                                        }
                                        tc
                                        .dismiss();
                                    }
                                }else{
                                    gj.ts(message);
                                    tc
                                    .dismiss();
                                }
                            }catch(Throwable e){
                                gj.sc(e);
                                gj.ts("上传失败");
                                tc
                                .dismiss();
                            }
                        }
                        
                        
                    });
                }
            }
        });
        
    }
    /**
     * Rebuilds the recent grid from the 12 rows with the highest num. The section xxbj8 is hidden
     * when the table has no rows.
     */
    public void 最近使用表情包(){
        v7spq2.sc();
        sj.cxsj cursor=sjk.cxsj("select * from `emoji` order by num desc limit 12");
        if(cursor.cxhs()!=0){
            
            while(cursor.xyh()){
                
                // Column 1 is the stored name. EmojiDate.getVelua gives the mipmap resource name,
                // which is resolved to an id the same way as in the full grid.
                String name=cursor.sj(1);
                EmojiDate ed=new EmojiDate();
                String velua=ed.getVelua(name);
                int zy=getResources().getIdentifier(velua, "mipmap", getPackageName());
                
                int[] isWho=new int[]{R.id.wb1,R.id.wb2};
                String[] 表情list=new String[]{name,sj.zh((Object)zy).zstring()};
                v7spq2.j(isWho,表情list);
                
                v7spq2.sx();
            }
            
            GridLayoutManager layout = new GridLayoutManager(lei, 6);
            v7lb2.st.setLayoutManager(layout);
            xxbj8.kjd("visible");
        }else{
            xxbj8.kjd("gone");
        }
    }
    /**
     * Handles the picker result. Any result with a non-null intent is processed, whatever
     * requestCode or resultCode it carries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent); 
        if(zf.dy(intent,null)){
            gj.sc("取消选择");
        }else{
            // When data.checkVpn() returns true the selection is refused before any compression or
            // upload.
            if(data.checkVpn()){
                gj.ts("上传失败,网络环境异常!");
            }else{
                String UserSession_lv=zhuye.lv;
                UserSession_lv=zf.qc(UserSession_lv, "Lv.", null);
                UserSession_lv=zf.qctwkg(UserSession_lv);
                if(sj.zh().zint(Integer.parseInt(UserSession_lv))<2){
                    gj.ts("该功能仅限≥2级用户使用,加油升级吧!");
                }else{
                    // The picked paths come back under "extra_data" and are turned into Files for
                    // Luban.
                    final ArrayList<String> imgs=intent.getStringArrayListExtra("extra_data");
                    ArrayList<File> files=new ArrayList<File>();
                    for(String image:imgs){
                        files.add(new File(image));
                    }
                    // Luban skips compressing files under 100 KB (ignoreBy) and writes its output
                    // to getPath(). Each result, compressed or not, reaches onSuccess.
                    Luban.with(this)
                    .load(files)
                    .ignoreBy(100) 
                    .setTargetDir(getPath()) 
                    .setFocusAlpha(false) 
                    .filter(new CompressionPredicate() { 
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and .gif files are excluded from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            String fileName = "";
                            try {
                                MessageDigest md = MessageDigest.getInstance("MD5");
                                md.update(filePath.getBytes());
                                // The output name is the MD5 of the source path written in base 32
                                // plus ".jpg", so the same source path always maps to the same
                                // cache file. If MD5 is unavailable the name stays "".
                                fileName ="" +new BigInteger(1, md.digest()).toString(32)+".jpg";
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                            return fileName;
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        // Shows the loading dialog; every later path in the upload chain dismisses
                        // it.
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                            tc
                            .show();
                        }
                        
                        @Override
                        public void onSuccess(java.io.File file) {
                            
                            //压缩成功后调用，返回压缩后的图片文件
                            
                            gj.sc(file);
                            上传图片(file);
                            
                            
                        }
                        
                        // On compression failure the upload never starts, so tc is dismissed here.
                        @Override
                        public void onError(Throwable e) {
                            gj.sc("erroe");
                            gj.ts("图片压缩失败,换一张图片吧!");
                            tc
                            .dismiss();
                        }
                    }).launch();
                }
            }
        }
        
    }
    
    /**
     * Called at the end of _$_viewAutomaticSettingEvent. It builds the loading dialog tc from the
     * loda layout, keeps it from closing on outside taps and leaves it hidden until an upload
     * starts.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        v = View.inflate(lei, R.layout.loda, null);
        tc = st.tc(null, v);
        ColorDrawable cd = new ColorDrawable();
        // A blank ColorDrawable replaces the default window background.
        tc.getWindow()
        .setBackgroundDrawable(cd);
        tc.setCanceledOnTouchOutside(false);
        tc.dismiss();
    }
    
    @Override
    public void onDestroy(){
        // editor_focus is static and would otherwise keep a view of this destroyed activity. It is
        // cleared only when it belongs to this activity, so an editor owned by another instance is
        // kept.
        if(editor_focus!=null&&editor_focus.getContext()==this){
            editor_focus=null;
        }
        super.onDestroy();
    }
    
    private void onBackClick(View _view){
        
        gj.gb();
            
    }
    private View.OnClickListener backClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onBackClick(v);
        }
    };
    
    /**
     * Tab headers switch pages through hd1.zsjm; onPageSelected then updates the headers.
     */
    private void onTab0Click(View _view){
        
        hd1.zsjm(0);
        
    }
    private View.OnClickListener tab0ClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onTab0Click(v);
        }
    };
    
    private void onTab1Click(View _view){
        
        hd1.zsjm(1);
        
    }
    private View.OnClickListener tab1ClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onTab1Click(v);
        }
    };
    
    /**
     * Updates the tab headers for the selected page: the active label turns black, the other grey,
     * and only its kp indicator is shown. A page whose adapter reports 0 items triggers its own
     * autoRefresh.
     */
    private void onPageSelected(int _position){
        if(_position==0){
            wb2.zfys("#000000");
            wb4.zfys("#999999");
            kp1.kjd("visible");
            kp2.kjd("gone");
            if(spq2.zs()<=0){
                refreshLayout.autoRefresh();
            }
        }else if(_position==1){
            wb4.zfys("#000000");
            wb2.zfys("#999999");
            kp2.kjd("visible");
            kp1.kjd("gone");
            if(spq3.zs()<=0){
                refreshLayout1.autoRefresh();
            }
        }
    }
    /**
     * Forwards the ViewPager callbacks to the private methods; it is attached in
     * _$_viewAutomaticSettingEvent.
     */
    private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener(){
        public void onPageSelected(int p){
            message.this.onPageSelected(p);
        }
        public void onPageScrolled(int p,float pp,int ppp){
            message.this.onPageScrolled(p,pp,ppp);
        }
        public void onPageScrollStateChanged(int s){
            message.this.onPageScrollStateChanged(s);
        }
    };
    private void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels){
        
        
    }
    
    private void onPageScrollStateChanged(int _state){
        
    }
    
    /**
     * Colors the send button wb6 as active once the extracted text of the editor reaches 2
     * characters, the same minimum onSendClick checks. Errors are ignored so typing is never
     * interrupted.
     */
    private void onInputTextChanged(CharSequence _param1, int _param2, int _param3, int _param4){
        try{
            String s=loadText(Richtext.getString());
            int i=s.length();
            if(i>=2){
                wb6.zfys("#FF5187F4");
            }else{
                wb6.zfys("#999999");
            }
        }catch(Throwable e){}
    }
    
    private void beforeInputTextChanged(CharSequence _param1, int _param2, int _param3, int _param4){
        
    }
    
    private void afterInputTextChanged(Editable _param1){
        
    }
    
    private TextWatcher inputWatcher=new TextWatcher(){
        public void onTextChanged(CharSequence sequence,int i,int ii,int iii){
            onInputTextChanged(sequence,i,ii,iii);
        }
        public void beforeTextChanged(CharSequence sequence,int i,int ii,int iii){
            beforeInputTextChanged(sequence,i,ii,iii);
        }
        public void afterTextChanged(Editable editable){
            afterInputTextChanged(editable);
        }
    };
    
    /**
     * Pulls the plain text out of the rich-text markup. The input is cut with zf.fg on "<#fvs";
     * for each piece that zf.cz matches against ":text# ", the zf.qc result for the ":text#
     * value=" and " /#text#>" markers is appended with a newline.
     */
    public String loadText(String text_){
        // Writes into the shared text field, so each call replaces the previous result. For
        // example, one segment "ab" yields "ab\n" with length 3.
        text="";
        String[] eacb=zf.fg(text_, "<#fvs");
        for(String s:eacb){
            if(zf.cz(s, ":text# ")){
                String tset=zf.qc(s, ":text# value=", " /#text#>");
                text+=tset+"\n";
            }
        }
        return text;
    }
    
    /**
     * Validates and sends a reply to the selected message, then resets the editor on success.
     */
    private void onSendClick(View _view){
        // The raw markup is sent after URLSpaceAdder; the plain text nr is used only for the
        // checks and the duplicate list.
        final String content=URLSpaceAdder.addSpacesAroundURLs(Richtext.getString());
        final String nr=loadText(content);
        final int length=nr.length();
        // The checks run in order: fewer than 2 characters, more than 9 images, then more than 140
        // characters. The lengths include the newline loadText adds per segment.
        if(length<2){
            gj.ts("内容太短了哦");
        }else if(updata.size()>9){
            gj.ts("最多只能发布9张图片哦");
        }else if(length>140){
            gj.ts("最多只能输入140个字符哦!");
        }else{
            // A text equal to one of the user's recent replies in zhuye.最近发布评论 is refused before
            // any request is made.
            for(String s:zhuye.最近发布评论){
                if(s.equals(nr)){
                    gj.ts("请勿重复评论，多次灌水会被拉小黑屋,回复别的内容看看吧!~");
                    return;
                }
            }
            // Input and all panels are closed before the request so the screen returns to the list
            // while sending.
            隐藏输入法();
            xdbj3.kjd(Integer.valueOf(8));
            tool_tab.kjd(Integer.valueOf(8));
            view_emoji.kjd(Integer.valueOf(8));
            image_view.kjd(Integer.valueOf(8));
            
            gj.xc(new Thread(){
                @Override
                public void run(){
                    String imei=xt.sbxx().id();
                    // ArrayList.toString gives the "[a, b]" form, which is passed to zf.qc with
                    // "[" and "]" to build imageData.
                    String imgdata=zf.qc(updata.toString(), "[", "]");
                    
                    // tid and pid come from the selected row and tpid is sent empty; type carries
                    // 文章类型 so the server knows which kind of content is answered.
                    String[] abc={"email="+zhuye.email,"token="+zhuye.token,"tid="+list_tid,"pid="+list_topid,"tpid=","content="+content,"imageData="+imgdata,"imei="+imei,"type="+文章类型};
                    final String back=wl.hq(main.url+"bbs.php?act=post&mod=addCommentsFromMessage", abc,"utf-8");
                    
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run(){
                            try{
                                String result=data.jiemi(back);
                                final zf.json f=zf.json(result);
                                JSONObject json=f.json;
                                Object code=f.hq(json, "code");
                                Object msg=f.hq(json, "msg");
                                if(zf.dy(code, false)){
                                    
                                    // When zf.cz finds the checked substring in msg, a dialog with
                                    // a button opening user_info is shown; other failures only
                                    // show msg.
                                    if(zf.cz(msg, "未完善资料")){
                                        st.tc(null,"提示","您还没有完善资料哦。填写昵称,验证邮箱后才能评论!","前往验证",new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface p1,int p2){
                                                gj.tz(user_info.class);
                                            }
                                        });
                                    }else{
                                        gj.ts(msg);
                                    }
                                }else{
                                    // The recent list is kept at five entries: the oldest is
                                    // dropped before a new one is added when it is full.
                                    if(zhuye.最近发布评论.size()==5){
                                        zhuye.最近发布评论.remove(0);
                                    }
                                    zhuye.最近发布评论.add(nr);
                                    // Success resets the editor, rebuilds the strip with only the
                                    // placeholder, and clears updata, the same reset cancelReply
                                    // does.
                                    bjk1.zf("");
                                    spq1.sc();
                                    int[] isWho=new int[]{R.id.tx1,-1,-2};
                                    Object[] isList=new Object[]{R.mipmap.icon_img_upload,0,"null"};
                                    spq1.j(isWho,isList);
                                    spq1.sx();
                                    updata.clear();
                                    gj.ts(msg);
                                }
                            }catch(Throwable e){
                                gj.sc(e);
                            }
                        }
                    });
                }
            });
            
        }
    }
    private View.OnClickListener sendClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onSendClick(v);
        }
    };
    
    /**
     * Toggles the emoji panel. It only acts while the editor has focus (editor_state 1); opening
     * it closes the image panel, hides the keyboard and reloads the recent grid.
     */
    private void onEmojiClick(View _view){
        if(Richtext.editor_state==1){
            if(view_emoji.kjd()==8){
                view_emoji.kjd(0);
                emoji_image_view.tx(R.mipmap.edit_emojis);
                emoji_image_view.zs("#9D6A4D");
                隐藏输入法();
                image_view.kjd(Integer.valueOf(8));
                tx3.tx(R.mipmap.ic_kutu_white_24dp);
                tx3.zs("#747474");
                最近使用表情包();
                
            }else{
                view_emoji.kjd(Integer.valueOf(8));
                emoji_image_view.tx(R.mipmap.edit_emoji);
                emoji_image_view.zs("#747474");
                image_view.kjd(Integer.valueOf(8));
                tx3.tx(R.mipmap.ic_kutu_white_24dp);
                tx3.zs("#747474");
            }
        }
    }
    private View.OnClickListener emojiClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onEmojiClick(v);
        }
    };
    
    /**
     * Toggles the image strip panel; opening it closes the emoji panel and hides the keyboard.
     * Each branch sets both panel icons so they always match the open panel.
     */
    private void onImageClick(View _view){
        if(image_view.kjd()==8){
            image_view.kjd(Integer.valueOf(0));
            view_emoji.kjd(Integer.valueOf(8));
            tx3.tx(R.mipmap.ic_image_grey600_24dp);
            tx3.zs("#9D6A4D");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
            隐藏输入法();
        }
        else{
            image_view.kjd(Integer.valueOf(8));
            view_emoji.kjd(Integer.valueOf(8));
            tx3.tx(R.mipmap.ic_kutu_white_24dp);
            tx3.zs("#747474");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
        }
    }
    private View.OnClickListener imageClickListener=new View.OnClickListener(){
        public void onClick(View v){
            onImageClick(v);
        }
    };
    
    /**
     * Returning false leaves the touch to the normal click handling of the image button.
     */
    private boolean onImageTouch(View _view, MotionEvent _motionEvent){
        return false;
    }
    private View.OnTouchListener imageTouchListener=new View.OnTouchListener(){
        public boolean onTouch(View v,MotionEvent e){
            return onImageTouch(v,e);
        }
    };
    
    /**
     * Closes the reply bar and discards the draft: text, attached images, updata and open panels.
     * The strip is rebuilt with the placeholder only, matching the state after onCreate.
     */
    private void cancelReply(View _view){
        try{
            xdbj3.kjd("gone");
            tool_tab.kjd(Integer.valueOf(8));
            view_emoji.kjd(Integer.valueOf(8));
            bjk1.zf("");
            spq1.sc();
            int[] isWho=new int[]{R.id.tx1,-1,-2};
            Object[] isList=new Object[]{R.mipmap.icon_img_upload,0,"null"};
            spq1.j(isWho,isList);
            spq1.sx();
            updata.clear();
            image_view.kjd(Integer.valueOf(8));
            tx3.tx(R.mipmap.ic_kutu_white_24dp);
            tx3.zs("#747474");
            隐藏输入法();
        }catch(Throwable e){
            gj.sc(e);
        }
    }
    private View.OnClickListener cancelReplyListener=new View.OnClickListener(){
        public void onClick(View v){
            cancelReply(v);
        }
    };
    
    /**
     * Bottom sheet of actions for the row stored in list_tid, list_topid, list_tocontent and 文章类型.
     */
    private void showMoreMenu(View _view){
        final BottomSheetDialog dialog = new BottomSheetDialog(lei);
        final View v123 = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
        dialog.setContentView(v123);
        // The design_bottom_sheet view is only looked up after show(), when the dialog's content
        // exists; its background is made transparent so the layout's own background shows.
        dialog.show();
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet)) 
        .setBackgroundResource(android.R.color.transparent);
        // Seven action views come from the shared manage_tc layout. Three labels are changed here
        // and three actions are hidden, so only the view, copy, reply, cancel and report actions
        // stay in use.
        xdbj 删除=st.xdbj(v123, R.id.xdbj1);
        xdbj 复制=st.xdbj(v123, R.id.xdbj2);
        xdbj 查看文章=st.xdbj(v123, R.id.xdbj3);
        xdbj 查看原帖=st.xdbj(v123, R.id.xdbj4);
        xdbj 标记不看=st.xdbj(v123, R.id.xdbj5);
        xdbj 取消=st.xdbj(v123, R.id.xdbj6);
        xdbj 回复评论=st.xdbj(v123, R.id.xdbj7);
        
        wb w13=st.wb(v123, R.id.wb13);
        wb w9=st.wb(v123, R.id.wb9);
        wb w3=st.wb(v123, R.id.wb3);
        wb w7=st.wb(v123, R.id.wb7);
        wb w5=st.wb(v123, R.id.wb5);
        
        w13.zf("回复评论");
        w3.zf("复制评论");
        w5.zf("查看文章");
        
        标记不看.kjd("gone");
        删除.kjd("gone");
        查看原帖.kjd("gone");
        // 文章类型 "1" opens app_details with list_tid under "appid"; any other value opens
        // bbs_details with list_tid under "tid".
        查看文章.sj.dj(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(zf.dy(文章类型, "1")){
                    String[] key={"appid"};
                    String[] values={list_tid};
                    gj.tz(app_details.class,key,values);
                    dialog.dismiss();
                }else{
                    String[] key={"tid"};
                    String[] values={list_tid};
                    gj.tz(bbs_details.class,key,values);
                    dialog.dismiss();
                }
            }
        });
        
        取消.sj.dj(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        
        // The selected row's tocontent is reduced to plain text by loadText before it is passed to
        // xt.jqbxr.
        复制.sj.dj(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String s=loadText(list_tocontent);
                xt.jqbxr(s);
                gj.ts("复制成功");
                dialog.dismiss();
            }
        });
        
        // Shows the reply bar and focuses bjk1, which starts the focus listener set up in
        // onCreate.
        回复评论.sj.dj(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                xdbj3.kjd("visible");
                bjk1.hqjd(true);
                dialog.dismiss();
            }
        });
        
        // Sends userBlock with type=1 for the selected tid and pid. On success the reply list is
        // reloaded from page 1 through 刷新.
        xdbj 举报=st.xdbj(v123, R.id.xdbj12);
        举报.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View _param1){
                gj.xc(new Thread(){
                    @Override
                    public void run(){
                        String imei=xt.sbxx().id();
                        
                        String[] abc={"email="+zhuye.email,"token="+zhuye.token,"tid="+list_tid,"type=1","pid="+list_topid};
                        final String back=wl.hq(main.url+"bbs.php?act=user&mod=userBlock", abc,"utf-8",null,true);
                        gj.jmxc(new Runnable(){
                            @Override
                            public void run(){
                                try{
                                    String result=data.jiemi(back);
                                    final zf.json f=zf.json(result);
                                    JSONObject json=f.json;
                                    Object code=f.hq(json, "code");
                                    Object msg=f.hq(json, "msg");
                                    if(zf.dy(code, false)){
                                        gj.ts(msg);
                                        dialog.dismiss();
                                    }else{
                                        gj.ts(msg);
                                        dialog.dismiss();
                                        刷新();
                                    }
                                }catch(Throwable e){
                                    gj.sc(e);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        });
        
    }
    private android.view.View.OnClickListener showMoreListener=new android.view.View.OnClickListener(){
        public void onClick(View v){
            showMoreMenu(v);
        }
    };
    
    /**
     * Binds every click, page, text and touch listener to its view by id, then calls
     * __layoutIsLoaded.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(tab0ClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj3)).setOnClickListener(tab1ClickListener);
        ((ViewPager) findViewById(activity, view, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
        ((EditText) findViewById(activity, view, R.id.bjk1)).addTextChangedListener(inputWatcher);
        ((TextView) findViewById(activity, view, R.id.wb6)).setOnClickListener(sendClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(emojiClickListener);
        // The image button gets both a click and a touch listener; the touch listener returns
        // false, so the click still fires.
        ImageView imageButton = (ImageView) findViewById(activity, view, R.id.tx3);
        imageButton.setOnClickListener(imageClickListener);
        imageButton.setOnTouchListener(imageTouchListener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj3)).setOnClickListener(cancelReplyListener);
        ((TextView) findViewById(activity, view, R.id.tc_wb5)).setOnClickListener(showMoreListener);
        // Runs last so tc is created only after the listeners are attached.
        __layoutIsLoaded(activity, view);
    }
}
