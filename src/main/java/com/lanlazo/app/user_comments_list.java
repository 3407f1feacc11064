/*
 * Binds one comment entry. __layoutIsLoaded reads values from sj.lb of the content view by
 * negative key and fills the title badges, medals, signature, reply header, picture grid, avatar
 * and a rich-text body that is either star-rated or plain. The row click and the two text-button
 * clicks read keys from the clicked view: the row opens app_details or bbs_details, and each
 * button sets the report fields and then clicks a hidden view. The Richtext instance and the text
 * field are shared by every call.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.util.HashMap;

import org.json.JSONArray;

public class user_comments_list extends iActivity {
	
	
	/**
	 * Shared across calls: Richtext_color is replaced on each bind, but loader_view is set only
	 * when key -12 passes the "1" or "0" test, so any other value keeps the view from the previous
	 * bind.
	 */
	public Richtext Richtext = new Richtext(_APPINFO);
	
	/**
	 * Scratch buffer for loadText, reset to "" on each call, so it holds only the result for the
	 * last input.
	 */
	public String text;
	
	/**
	 * Listeners are kept as fields so that _$_viewAutomaticSettingEvent registers these same
	 * instances.
	 */
	private View.OnClickListener onViolatingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViolatingClick(v);
        }
    };
	
	private View.OnClickListener onNotViolatingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onNotViolatingClick(v);
        }
    };
	
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };
	

	/**
	 * Self references; lei is the Context passed to the layout managers below.
	 */
	public final user_comments_list lei = this;
	public final user_comments_list 类 = this;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set first, because _$_viewAutomaticSettingEvent finds views in it and
        // then calls __layoutIsLoaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_comments_list);
        _$_viewAutomaticSettingEvent();
        
    }

    @Override
    public void __layoutIsLoaded(final Activity $this, final View windowContentView) {
		
		// Every per-entry value below comes from this lb by the negative keys listed in the notes
		// that follow.
		final i.runlibrary.app.sj.lb lb = sj.lb(windowContentView);
		
		//1 -2 id
		//1 -3 帖子名
		//1 -4 内容
		//1 -5 勋章
		//1 -6 称号
		//1 -7 回复的用户名
		//1 -8 回复楼层的内容
		//1 -9 图片
		//1 -10 0:蓝色 其他:粉色
		//1 -11 签名
		//1 -12 评论 rich
		//1 -13 评论ID
		//1 -14 #=1 APP
		
		
		Object code = lb.lbcfsj(-1);
		Object id = lb.lbcfsj(-2);
		Object title = lb.lbcfsj(-3);
		// String.valueOf turns a missing value into the text "null" rather than a null reference,
		// here and for qm and uid.
		String con = String.valueOf(lb.lbcfsj(-4));
		
		String qm = String.valueOf(lb.lbcfsj(-11));
		
		String uid = String.valueOf(lb.lbcfsj(-13));//评论ID
		
		// Child views are resolved against ly, while wb6, wb1, img and tx3 are resolved against
		// windowContentView.
		final View ly = lb.lbxmst();
		
		//称号处理
		v7lb v7lb2 = st.v7lb(ly,R.id.v7lb2);
		v7lb.UserAdapter v7lb_item2 = v7lb2.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
		// The raw key -6 value is spliced unquoted under userCallName, so a value such as
		// [{"text":"a"}] becomes {"userCallName":[{"text":"a"}]}.
		String nick = "{\"userCallName\":"+lb.lbcfsj(-6)+"}";
		i.runlibrary.app.zf.json nick_json = zf.json(nick);
		JSONArray nick_array = nick_json.dxlb(nick_json.json, "userCallName");
		int nick_count= nick_json.cd(nick_array);
		加载称号列表(nick_json, nick_count, nick_array, v7lb2, v7lb_item2);
		
		//用户签名
		wb wb8 = st.wb(ly,R.id.wb8);
		wb8.zfys( qm);
		//用户勋章
		v7lb v7lb1 = st.v7lb(ly,R.id.v7lb1);
		v7lb.UserAdapter v7lb_item = v7lb1.v7lbspq(bbs_medal_list.class,R.layout.bbs_medal_list);
		// Medals follow the same pattern: key -5 is spliced under userMedal before the array is
		// read.
		String data = "{\"userMedal\":"+lb.lbcfsj(-5)+"}";
		i.runlibrary.app.zf.json json = zf.json(data);
		JSONArray array = json.dxlb(json.json, "userMedal");
		int count= json.cd(array);
		加载勋章列表(json, count, array, v7lb1, v7lb_item);
		
		//回复楼层
		Object hf_uid  = lb.lbcfsj(-7);
		Object hf_con  = lb.lbcfsj(-8);
		kp kp8 = st.kp(ly,R.id.kp8);
		String wei = String.valueOf(lb.lbcfsj(-10));
		// Only a value that passes the "0" test gets main.蓝色; everything else, including "null"
		// for a missing key, gets main.粉色.
		if(zf.dy(wei, "0")){
			kp8.kpbjys(main.蓝色);
		}else{
			kp8.kpbjys(main.粉色);
		}
		
		wb wb6 = st.wb(windowContentView,R.id.wb6);
		wb wb1 = st.wb(windowContentView,R.id.wb1);
		xxbj xxbj13 = st.xxbj(ly,R.id.xxbj13);
		// xxbj13 is hidden for a null, empty or literal "null" comment ID, the forms that
		// String.valueOf can give here.
		if(zf.dy(uid, null)||zf.dy(uid, "")||zf.dy(uid, "null")){
			xxbj13.kjd("gone");
		}else{
			xxbj13.kjd("visible");
		}
		
		
		
		// Any Throwable from the image, reply, avatar or rich-text steps goes to gj.sc; views that
		// were set before the failure keep their values.
		try{
			//图片处理
			Object tp = lb.lbcfsj(-9);
			v7lb v7lb3 = st.v7lb(ly,R.id.v7lb3);
			v7lb.UserAdapter v7lb_item3 = v7lb3.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
			
			// Each piece of key -9 from zf.fg on "," is stored with 1, the piece count j and the
			// full key -9 value, so "a.png,b.png" gives two entries that each carry j = 2.
			if(!zf.dy(tp, "")&&!zf.dy(tp, null)){
				String[] arr = zf.fg(tp, ",");
				int j = arr.length;
				for(String img : arr){
					img = zf.qctwkg(img);
					img = zf.th(img,main.默认图片域名,main.图片域名);
					v7lb_item3.j(new int[]{R.id.img,-1,-2,-3},new Object[]{img,1,j,tp});
				}
				v7lb_item3.sx();
				// Three-column vertical grid, set after sx.
				GridLayoutManager gdl = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
				v7lb3.st.setLayoutManager(gdl);
			
			}
			// With the reply user or reply content absent, wb1 falls back to the post title;
			// otherwise wb6 names the reply target and wb1 shows the text blocks that loadText
			// extracts from the reply content.
			if(zf.dy(hf_uid, null)||zf.dy(hf_con, null)||zf.dy(hf_uid, "null")||zf.dy(hf_con, "null")){
				wb6.kjd("gone");
				wb1.zf("回复 帖子 ["+title+"]");

			}else{
				
				wb6.kjd("visible");
				wb6.zf("回复 "+hf_uid+" ："); 	
				
				wb1.zf(zf.th(loadText(String.valueOf(hf_con)),"\n",""));

			}
			
			//头像
			String img = st.wb(windowContentView,R.id.img).zf();
			img = zf.th(img,main.默认图片域名,main.图片域名);
			//加载头像
			ImageView tx3 = (ImageView) windowContentView.findViewById(R.id.tx3);
			Glide.with($this).load(img).error(R.mipmap.error_image).into(tx3); 
			
			
			
			
			
			
			
			//星级评论
			String Rich = String.valueOf(lb.lbcfsj(-12));
			
			
			xxbj xxbj7 = st.xxbj(ly,R.id.xxbj7);
			xxbj xxbj8 = st.xxbj(ly,R.id.xxbj8);
			xxbj xxbj11 = st.xxbj(ly,R.id.xxbj11);
			
			tx tx1 = st.tx(ly,R.id.tx1);
			tx tx2 = st.tx(ly,R.id.tx2);
			tx tx4 = st.tx(ly,R.id.tx4);
			tx tx5 = st.tx(ly,R.id.tx5);
			tx tx6 = st.tx(ly,R.id.tx6);
			
			wb wb4 = st.wb(ly,R.id.wb4);
			wb wb10 = st.wb(ly,R.id.wb10);
			
			// For "1" the body is a rated review; for "0" it is plain rich text; any other value
			// changes neither xxbj7 nor xxbj8.
			if(zf.dy(Rich, "1")){
				
				Richtext.loader_view = xxbj11;
				

				xxbj8.kjd("visible");
				xxbj7.kjd("gone");
				
				// The body is flattened to plain text; score and source are taken from between
				// their paired markers, the source section is removed, and the rest is rewrapped
				// as one text block in the form loadText reads.
				String kc = loadText(con);
				String score = zf.qc(kc, "[评分]", "[评分]");
				String source = zf.qc(kc, "[资源]", "[资源]");
				
				kc = zf.qc(kc,"[资源]"+source+"[资源]", null);
				
				
				con = "<#fvs:text# value="+zf.qctwkg(kc)+" /#text#>";
				wb4.zf(score);
				wb10.zf(source);
				
					
				
				// Labels "5.0分" to "2.0分" light that many of tx1, tx2, tx4, tx5 and tx6 in order;
				// any other label, such as "1.0分" or an empty score, lights only tx1.
				if(zf.dy(score, "5.0分")){
					tx1.tx(R.mipmap.app_star);
					tx2.tx(R.mipmap.app_star);
					tx4.tx(R.mipmap.app_star);
					tx5.tx(R.mipmap.app_star);
					tx6.tx(R.mipmap.app_star);
				}else if(zf.dy(score, "4.0分")){
					tx1.tx(R.mipmap.app_star);
					tx2.tx(R.mipmap.app_star);
					tx4.tx(R.mipmap.app_star);
					tx5.tx(R.mipmap.app_star);
					tx6.tx(R.mipmap.app_un_star);
				}else if(zf.dy(score, "3.0分")){
					tx1.tx(R.mipmap.app_star);
					tx2.tx(R.mipmap.app_star);
					tx4.tx(R.mipmap.app_star);
					tx5.tx(R.mipmap.app_un_star);
					tx6.tx(R.mipmap.app_un_star);
				}else if(zf.dy(score, "2.0分")){
					tx1.tx(R.mipmap.app_star);
					tx2.tx(R.mipmap.app_star);
					tx4.tx(R.mipmap.app_un_star);
					tx5.tx(R.mipmap.app_un_star);
					tx6.tx(R.mipmap.app_un_star);
				}else{
					tx1.tx(R.mipmap.app_star);
					tx2.tx(R.mipmap.app_un_star);
					tx4.tx(R.mipmap.app_un_star);
					tx5.tx(R.mipmap.app_un_star);
					tx6.tx(R.mipmap.app_un_star);
				}
				
			}else if(zf.dy(Rich, "0")){

				xxbj8.kjd("gone");
				xxbj7.kjd("visible");
				
				Richtext.loader_view = xxbj7;
				
				
			}
			//加载富文本组件
			初始化富文本组件颜色();
			// Colors and init must come before initView; con is either the rewrapped single block
			// (key -12 "1") or the raw key -4 text.
			Richtext.initView(con,15,$this);
			

		}catch(Throwable e){
			gj.sc(e);
		}
	}
	
	/**
	 * Splits the input at each "<#fvs" and, for pieces marked ":text# ", appends the value between
	 * " value=" and " /#text#>" plus a newline; it also overwrites the text field with the result.
	 */
	public String loadText(String xx){
		text = "";
		for(String o2:zf.fg(xx,"<#fvs")){
			//文本
			if(zf.cz(o2, ":text# ")){
				String text_child = zf.qc(o2,":text# value=" , " /#text#>");
				text += text_child+"\n";
			}
		}
		return text;
	}
	
	//初始化组件颜色
	public void 初始化富文本组件颜色(){
		
		// A fresh map on each call, filled completely before init so that init sees every key.
		Richtext.Richtext_color = new HashMap<>();
		Richtext.Richtext_color.put("color_title", "#9D6A4D"); //标题颜色
		Richtext.Richtext_color.put("color", "#545454");//内容颜色
		Richtext.Richtext_color.put("bg", "#F4F4F4");//文本背景色
		Richtext.Richtext_color.put("bg_code", "#F7F8FA");//代码块背景色
		Richtext.Richtext_color.put("color_code", "#4E4F4F");//代码文字颜色
		Richtext.Richtext_color.put("bg_block", "#EFF0F4");//引用块背景颜色
		Richtext.Richtext_color.put("bgs_block", "#DEDFE4");//引用块边框颜色
		Richtext.Richtext_color.put("color_block", "#999999");//引用块文字颜色
		Richtext.Richtext_color.put("color_name", "#ff000000");//@用户名称颜色
		Richtext.Richtext_color.put("color_sign", "#999999");//签名颜色
		Richtext.Richtext_color.put("color_url", "#999999");//链接颜色
		
		Richtext.init();
	}
	
	/**
	 * Calls sc, then visits indices count-1 down to 0, so the last JSON element is handled first;
	 * each element adds text, textColor and bgColor. A count of 0 skips the loop but still runs
	 * sc, sx and the horizontal layout.
	 */
	public void 加载称号列表(final i.runlibrary.app.zf.json json,  int count,  JSONArray array, v7lb v7lb,  v7lb.UserAdapter v7lb_item){
		v7lb_item.sc();
		while(count>0){
			count = count-1;
			Object o = json.hq(array, count);
			
			Object text = json.hq(o, "text");
			Object textColor = json.hq(o, "textColor");
			Object bgColor = json.hq(o, "bgColor");
			v7lb_item.j(new int[]{R.id.wb1,-1,-2},new Object[]{text,textColor,bgColor});
		}
		v7lb_item.sx();
		LinearLayoutManager glp = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		v7lb.st.setLayoutManager(glp);
	}
	/**
	 * Same order as the badge loader, using icon, width, height and padding.
	 */
	public void 加载勋章列表(final i.runlibrary.app.zf.json json,  int count,  JSONArray array, v7lb v7lb,  v7lb.UserAdapter v7lb_item){
		v7lb_item.sc();
		while(count>0){
			count = count-1;
			Object o = json.hq(array, count);
			Object text = json.hq(o, "icon");
			Object width = json.hq(o, "width");
			Object height = json.hq(o, "height");
			Object padding = json.hq(o, "padding");
			v7lb_item.j(new int[]{R.id.img,-1,-2,-3},new Object[]{text,width,height,padding});
		}
		v7lb_item.sx();
		LinearLayoutManager glp = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		v7lb.st.setLayoutManager(glp);
		
	}
	
	 
	
    /**
     * Reads keys -14 and -2 from the clicked view; "1" opens app_details with appid, and anything
     * else opens bbs_details with tid.
     */
    private void onItemClick(View v){
		
		i.runlibrary.app.sj.lb lb = sj.lb(v);

		Object x = lb.lbcfsj(-14);
		
		Object id = lb.lbcfsj(-2);
		
		
			if(zf.dy(x, "1")){
				//app
				gj.tz(app_details.class,new String[]{"appid"},new Object[]{id});
			}else{
				//bbs
				gj.tz(bbs_details.class,new String[]{"tid"},new Object[]{id});
			}
			
		}
		
	
    /**
     * The report fields must be set before performClick, because the handler of the 不违规 view runs
     * after them; state "0" here and type "1". A missing key gives id "null".
     */
    private void onNotViolatingClick(View v){
		
		TextView clk = ((wb)st.wb(R.id.不违规)).st;
				
		i.runlibrary.app.sj.lb lb = sj.lb(v);
		Object uid = lb.lbcfsj(-13);
		
		report.id = String.valueOf(uid);
			
		report.state = String.valueOf(0);
				
		report.type = String.valueOf(1);
				
		clk.performClick();
    }
	
    /**
     * Same as onNotViolatingClick but with state "1", and it clicks the 评论违规 view.
     */
    private void onViolatingClick(View v){

		TextView clk = ((wb)st.wb(R.id.评论违规)).st;
		i.runlibrary.app.sj.lb lb = sj.lb(v);
		Object uid = lb.lbcfsj(-13);
		
				
				report.id = String.valueOf(uid);
				
				report.state = String.valueOf(1);
				
				report.type = String.valueOf(1);
				
				clk.performClick();
		
    }
	
	
    private void _$_viewAutomaticSettingEvent(){
     	_$_viewAutomaticSettingEvent(this, null);
 	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this, final View windowContentView)
	{
		((LinearLayout) findViewById($this, windowContentView, R.id.xxbj1)).setOnClickListener(onItemClickListener);
		((TextView) findViewById($this, windowContentView, R.id.wb16)).setOnClickListener(onNotViolatingClickListener);
		((TextView) findViewById($this, windowContentView, R.id.wb18)).setOnClickListener(onViolatingClickListener);
		// Runs after the three listeners are attached; when called from onCreate,
		// windowContentView is null.
		__layoutIsLoaded($this, windowContentView);
    }
	

}
