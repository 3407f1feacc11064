package com.lanlazo.app;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import java.util.ArrayList;

/**
 * Holds the screen's state and view references as public fields and wires view events to its
 * handler methods through the private listener fields below.
 */
public class bbs_details extends iActivity {
    /**
     * The static fields from here through view_emoji are shared by every instance of this class.
     * If a second instance is created, it overwrites the first one's values, and anything reading
     * them gets whichever instance set them last.
     */
    public static EditText editor_focus;
    public static tx emoji_image_view;
    public static xxbj image_view;
    /**
     * This static reference stays reachable after the instance that set it is finished, for as
     * long as the class is loaded.
     */
    public static Context mContext;
    public static String tid;
    public static xxbj tool_tab;
    public static xxbj view_emoji;
    public String assess;
    public bjk bjk1;
    public String block;
    public String collect;
    public String comments;
    public String comments_content;
    public String comments_manage_del;
    public String comments_manage_top;
    public kp comments_reward_list_kp;
    public v7lb comments_reward_list_lb;
    public v7lb.UserAdapter comments_reward_list_spq;
    public wb comments_reward_list_wb;
    public wb comments_reward_list_wb10;
    public xxbj comments_reward_list_xxbj;
    public String comments_top;
    public String content;
    public String controller;
    public String image;
    public String imageNum;
    public kp kp11;
    public kp kp13;
    public kp kp2;
    public kp kp4;
    public kp kp5;
    public kp kp6;
    public kp kp7;
    public v7lb lb1;
    public v7lb lb10;
    public v7lb lb11;
    public v7lb lb12;
    public v7lb lb2;
    public v7lb lb3;
    public v7lb lb4;
    public v7lb lb6;
    public v7lb lb7;
    public v7lb lb8;
    public v7lb lb9;
    public String likeNum;
    public String lock;
    public String manage_all_top;
    public String manage_del;
    public String manage_edit;
    public String manage_lock;
    public String manage_top;
    public String pid;
    public String price;
    public qtgd qtgd1;
    public qtgd qtgd2;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout refreshLayout2;
    public String share;
    public String shareStr;
    public sj.sjk sjk;
    public v7lb.UserAdapter spq1;
    public v7lb.UserAdapter spq10;
    public v7lb.UserAdapter spq11;
    public v7lb.UserAdapter spq12;
    public v7lb.UserAdapter spq2;
    public v7lb.UserAdapter spq3;
    public v7lb.UserAdapter spq4;
    public v7lb.UserAdapter spq6;
    public v7lb.UserAdapter spq7;
    public v7lb.UserAdapter spq8;
    public v7lb.UserAdapter spq9;
    public String sunPid;
    /**
     * This dialog reference belongs to the instance. Before reusing it, check whether it is null
     * or already showing.
     */
    public AlertDialog tc;
    public TextView tc_wb42;
    public String text;
    public wb tidwb;
    public String toemail;
    public String top_2;
    public String tpid;
    public tx tx10;
    public tx tx11;
    public tx tx12;
    public tx tx16;
    public tx tx18;
    public tx tx19;
    public tx tx20;
    public tx tx21;
    public tx tx22;
    public tx tx3;
    public tx tx6;
    public tx tx7;
    /**
     * This is a raw ArrayList, so the compiler does not check element types. Every read needs a
     * cast, and a wrong type only fails at runtime.
     */
    public ArrayList updata;
    public View v;
    public wb wb1;
    public wb wb11;
    public wb wb12;
    public wb wb13;
    public wb wb15;
    public wb wb16;
    public wb wb17;
    public wb wb18;
    public wb wb19;
    public wb wb20;
    public wb wb21;
    public wb wb22;
    public wb wb23;
    public wb wb27;
    public wb wb28;
    public wb wb29;
    public wb wb3;
    public wb wb30;
    public wb wb31;
    public wb wb33;
    public wb wb34;
    public wb wb36;
    public wb wb38;
    public wb wb40;
    public wb wb41;
    public wb wb45;
    public wb wb5;
    public wb wb50;
    public wb wb53;
    public wb wb6;
    public wb wb7;
    public wb wb8;
    public wb wb9;
    public xdbj xdbj11;
    public xdbj xdbj12;
    public xdbj xdbj19;
    public xxbj xxbj17;
    public xxbj xxbj21;
    public xxbj xxbj27;
    public xxbj xxbj33;
    public xxbj xxbj35;
    public xxbj xxbj37;
    public xxbj xxbj39;
    public xxbj xxbj40;
    public xxbj xxbj43;
    public xxbj xxbj48;
    public xxbj xxbj50;
    public String 评论评审状态;
    /**
     * Field initializers run in textual order, after the iActivity constructor has returned.
     * Richtext is therefore built from whatever _APPINFO holds at construction time, and later
     * changes to _APPINFO are not seen by this instance.
     */
    public Richtext Richtext = new Richtext(_APPINFO);
    public int dou = 5;
    /**
     * Stored as the string "0", not an int. Comparisons must use equals, not ==.
     */
    public String sxtype = "0";
    public int type = 0;
    /**
     * Paging counters start at 1, not 0. Code that resets them should restore 1 to stay consistent
     * with this starting value.
     */
    public int page = 1;
    /**
     * This counter is kept separately from page, so each list can advance or reset without
     * touching the other.
     */
    public int sunPage = 1;

    // Listeners that forward view events to the handler methods of this activity
    private View.OnClickListener twentyEighthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The qualified bbs_details.this is needed here. A plain this would refer to the
            // anonymous listener, not the activity. Every listener below uses the same pattern.
            bbs_details.this.onTwentyEighthViewClick(view);
        }
    };
    private View.OnClickListener twentySeventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentySeventhViewClick(view);
        }
    };
    private View.OnClickListener twentySixthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentySixthViewClick(view);
        }
    };
    private View.OnClickListener twentyFifthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentyFifthViewClick(view);
        }
    };
    private View.OnClickListener twentyFourthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentyFourthViewClick(view);
        }
    };
    private View.OnClickListener twentyThirdViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentyThirdViewClick(view);
        }
    };
    private View.OnClickListener twentySecondViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentySecondViewClick(view);
        }
    };
    private View.OnClickListener twentyFirstViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentyFirstViewClick(view);
        }
    };
    private View.OnClickListener twentiethViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwentiethViewClick(view);
        }
    };
    /**
     * Android calls these three callbacks in the order before, on, after, once for each edit. In
     * beforeTextChanged the ints are start, count and after. In onTextChanged they are start,
     * before and count. If a handler changes the text from inside one of these callbacks, the
     * watcher is called again for that change.
     */
    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int i1, int i2, int i3) {
            bbs_details.this.onInputTextChanged(sequence, i1, i2, i3);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i1, int i2, int i3) {
            bbs_details.this.beforeInputTextChanged(sequence, i1, i2, i3);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            bbs_details.this.afterInputTextChanged(editable);
        }
    };
    private View.OnClickListener nineteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onNineteenthViewClick(view);
        }
    };
    private View.OnClickListener eighteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onEighteenthViewClick(view);
        }
    };
    private View.OnClickListener seventeenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSeventeenthViewClick(view);
        }
    };
    private View.OnClickListener sixteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSixteenthViewClick(view);
        }
    };
    private View.OnClickListener fifteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFifteenthViewClick(view);
        }
    };
    private View.OnClickListener fourteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFourteenthViewClick(view);
        }
    };
    private View.OnClickListener thirteenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onThirteenthViewClick(view);
        }
    };
    private View.OnClickListener twelfthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTwelfthViewClick(view);
        }
    };
    private View.OnClickListener eleventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onEleventhViewClick(view);
        }
    };
    private View.OnClickListener tenthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onTenthViewClick(view);
        }
    };
    private View.OnClickListener ninthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onNinthViewClick(view);
        }
    };
    private View.OnClickListener eighthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onEighthViewClick(view);
        }
    };
    private View.OnClickListener seventhViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSeventhViewClick(view);
        }
    };
    private View.OnClickListener sixthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSixthViewClick(view);
        }
    };
    private View.OnClickListener fifthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFifthViewClick(view);
        }
    };
    private View.OnClickListener fourthViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFourthViewClick(view);
        }
    };
    private View.OnClickListener thirdViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onThirdViewClick(view);
        }
    };
    private View.OnClickListener secondViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onSecondViewClick(view);
        }
    };
    private View.OnClickListener firstViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bbs_details.this.onFirstViewClick(view);
        }
    };
    /**
     * Both fields alias this and are final, so they never point anywhere else. They are assigned
     * after all the listener fields above, but the listeners use bbs_details.this rather than
     * these aliases, so that order does not affect them.
     */
    public final bbs_details lei = this;
    public final bbs_details 类 = this;
}
