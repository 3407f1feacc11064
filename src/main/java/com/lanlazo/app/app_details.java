package com.lanlazo.app;
import android.app.AlertDialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.chenghui.downloadprogress.widget.DownloadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import java.util.ArrayList;

/**
 * app_details - 应用详情页
 */
public class app_details extends iActivity {

    /**
     * The static fields from here down to dx belong to the class, not to one page. Every open
     * details page reads and writes the same values, so the last page to set one wins.
     */
    public static String appid;
    public static xdbj comments_xd8;
    public static EditText editor_focus;
    public static String icon;
    public static v7lb lb;
    public static BottomSheetDialog lstc;
    public static View lsv;
    public static String name;
    public static String score_state;
    public static boolean user_score_state;
    public static wb wb16;
    public static wb wb7;
    public static wb wb9;
    public static xxbj xxbj37;
    public static xxbj xxbj6;
    public static String 下载路径;
    public static String 图片链接;
    public static String 缓存路径;
    public static String 跳转链接;
    /**
     * These starting values are set once, when the class is loaded. Opening another details page
     * does not reset filename, num, img or dx back to them.
     */
    public static String filename = "";
    public static int num = 1;
    public static String img = "";
    public static String dx = "";
    public String ad_data;
    public String ad_id;
    public String ad_time;
    public String ad_title;
    public String ad_type;
    public AlertDialog alertDialog;
    public bjk bjk1;
    public String block;
    public DownloadView button;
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
    public View e;
    public tx emoji_image_view;
    public hdct hdct1;
    public tx ictp;
    public xxbj image_view;
    public tx imtp;
    public wb info_w14;
    public wb info_w4;
    public wb info_w8;
    public wb info_wb1;
    public jdt jdt6;
    public kp k2;
    public kp k3;
    public kp k8;
    public kp kp11;
    public kp kp2;
    public kp kp3;
    public kp kp4;
    public kp kp6;
    public kp kp9;
    public v7lb lb10;
    public v7lb lb12;
    public v7lb lb4;
    public v7lb lb6;
    public v7lb lb7;
    public v7lb lb8;
    public v7lb lb9;
    public String lock;
    public String pid;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout refreshLayout2;
    public sj.sjk sjk;
    public v7lb.UserAdapter spq;
    public v7lb.UserAdapter spq10;
    public v7lb.UserAdapter spq12;
    public v7lb.UserAdapter spq4;
    public v7lb.UserAdapter spq6;
    public v7lb.UserAdapter spq7;
    public v7lb.UserAdapter spq8;
    public v7lb.UserAdapter spq9;
    public String sunPid;
    public AlertDialog tc;
    public TextView tc_wb42;
    public String text;
    public String tid;
    public String toemail;
    public xxbj tool_tab;
    public String tpid;
    public tx tx10;
    public tx tx12;
    public tx tx16;
    public tx tx18;
    public tx tx19;
    public tx tx20;
    public tx tx21;
    public tx tx22;
    public tx tx4;
    public tx tx5;
    public tx tx6;
    public ArrayList updata;
    public View v;
    public xxbj view_emoji;
    public wb w1;
    public wb w18;
    public wb w2;
    public wb w4;
    public wb w5;
    public wb w9;
    public wb wb1;
    public wb wb11;
    public wb wb12;
    public wb wb13;
    public wb wb15;
    public wb wb18;
    public wb wb2;
    public wb wb20;
    public wb wb21;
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
    public wb wb4;
    public wb wb5;
    public wb wb50;
    public wb wb53;
    public wb wb6;
    public xdbj xd1;
    public xdbj xdbj11;
    public xdbj xdbj12;
    public xxbj xx39;
    public xxbj xx6;
    public xxbj xxbj10;
    public xxbj xxbj12;
    public xxbj xxbj21;
    public xxbj xxbj27;
    public xxbj xxbj33;
    public xxbj xxbj39;
    public xxbj xxbj43;
    public xxbj xxbj48;
    public xxbj xxbj50;
    public View[] ym;
    public String 下载链接;
    public String 会员;
    public wb 刷新评分按钮;
    public String 评论评审状态;
    /**
     * Every new page starts with "开始下载". Unlike the static fields above, this value belongs to one
     * instance and is not shared between pages.
     */
    public String 状态 = "开始下载";
    public String sxtype = "0";
    public int type = 1;
    /**
     * page and sunPage start at 1 and belong to the instance, so each newly opened page counts
     * from 1 again.
     */
    public int page = 1;
    public int sunPage = 1;
    /**
     * Built when the activity object is constructed, after iActivity's constructor has run, from
     * the _APPINFO value at that moment; assigning a new object to _APPINFO later does not replace
     * the one handed to this Richtext.
     */
    public Richtext Richtext = new Richtext(_APPINFO);

    /**
     * Each clickListenerN only passes the clicked view to handleClickN, and the numbers pair each
     * listener with its handler. One instance of each listener exists per activity.
     */
    private View.OnClickListener clickListener22 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick22(_view);
        }
    };

    private View.OnClickListener clickListener21 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick21(_view);
        }
    };

    private View.OnClickListener clickListener20 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick20(_view);
        }
    };

    private View.OnClickListener clickListener19 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick19(_view);
        }
    };

    /**
     * For each edit Android calls beforeTextChanged, then onTextChanged, then afterTextChanged.
     * Each callback only forwards its arguments to the handler with the matching name.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handleTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            handleBeforeTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable _param1) {
            handleAfterTextChanged(_param1);
        }
    };

    private View.OnClickListener clickListener18 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick18(_view);
        }
    };

    private View.OnClickListener clickListener17 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick17(_view);
        }
    };

    private View.OnClickListener clickListener16 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick16(_view);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {//PageChangeListener
        public void onPageSelected(int position) {
            handlePageSelected(position);
        }

        // Android calls this many times during a single swipe, so handlePageScrolled runs
        // repeatedly while the page is moving, not once per page change.
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handlePageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // state is one of ViewPager's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or
        // SCROLL_STATE_SETTLING constants.
        public void onPageScrollStateChanged(int state) {
            handlePageScrollStateChanged(state);
        }
    };

    private View.OnClickListener clickListener15 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick15(_view);
        }
    };

    private View.OnClickListener clickListener14 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick14(_view);
        }
    };

    private View.OnClickListener clickListener13 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick13(_view);
        }
    };

    private View.OnClickListener clickListener12 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick12(_view);
        }
    };

    private View.OnClickListener clickListener11 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick11(_view);
        }
    };

    private View.OnClickListener clickListener10 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick10(_view);
        }
    };

    private View.OnClickListener clickListener9 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick9(_view);
        }
    };

    private View.OnClickListener clickListener8 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick8(_view);
        }
    };

    private View.OnClickListener clickListener7 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick7(_view);
        }
    };

    private View.OnClickListener clickListener6 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick6(_view);
        }
    };

    private View.OnClickListener clickListener5 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick5(_view);
        }
    };

    private View.OnClickListener clickListener4 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick4(_view);
        }
    };

    private View.OnClickListener clickListener3 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick3(_view);
        }
    };

    private View.OnClickListener clickListener2 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick2(_view);
        }
    };

    private View.OnClickListener clickListener1 = new View.OnClickListener() {//单击事件
        public void onClick(View _view) {
            handleClick1(_view);
        }
    };

    /**
     * Both fields hold this same activity and never change. Field initializers run in source
     * order, so these two are assigned after every listener field above has been created.
     */
    public final app_details lei = this;
    public final app_details 类 = this;
}
