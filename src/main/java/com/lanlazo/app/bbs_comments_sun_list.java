/*
 * Renders one reply line as "name:text" or "name 回复 name:text", with each name as a blue,
 * non-underlined tappable span that opens the user screen for that email. __layoutIsLoaded reads
 * the emails, names and content by negative key from sj.lb(gm). It flattens the content through
 * loadText and zf.th, then passes the result to setspan1 or setspan2. Both setspan methods write
 * into textView, which __layoutIsLoaded assigns before calling either of them.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.wb;

public class bbs_comments_sun_list extends iActivity {

	public final bbs_comments_sun_list lei = this;
	public final bbs_comments_sun_list 类 = this;
    /**
     * Overwritten on each loadText call and returned from it.
     */
    public String text;
    public TextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bbs_comments_sun_list);
        _$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity 此, View gm) {
		i.runlibrary.app.sj.lb lb = sj.lb(gm);
		lb.lbcfsj(-1);
		String email_f = String.valueOf(lb.lbcfsj(-2));//评论者
		// uname_f gets a trailing space and uname_t a leading one, so 回复 has a space on each side,
		// as in "Li 回复 Wu:".
		String uname_f = lb.lbcfsj(-3) + " ";
		String email_t = String.valueOf(lb.lbcfsj(-4));//被回复者
		String uname_t = " " + lb.lbcfsj(-5);
		Object content = lb.lbcfsj(-6);
		textView = ((wb) st.wb(gm, R.id.wb1)).st;
		
		// When zf.dy accepts the two emails, only one name is shown and linked, via setspan2;
		// otherwise setspan1 links both. In both cases the content goes through loadText, then
		// through zf.th with "\n" and "", which is the separator loadText adds after each piece.
		if(zf.dy(email_f,email_t)){
			setspan2(uname_f, email_f, uname_f + ":" + zf.th(loadText(String.valueOf(content)),"\n",""));
		} else {
			setspan1(uname_f, uname_t, email_f, email_t, uname_f + "回复" + uname_t + ":" + zf.th(loadText(String.valueOf(content)),"\n",""));
		}
		
	}
    /**
     * Resets text first. For each piece that zf.fg yields from content with "<#fvs" and that zf.cz
     * accepts with ":text# ", it appends what zf.qc returns for ":text# value=" and " /#text#>",
     * plus "\n". If no piece is accepted, it returns an empty string.
     */
    public String loadText(String content){
        text = "";
        String[] msg_list = zf.fg(content, "<#fvs");//分割文本
        for(String sb : msg_list){
            if(zf.cz(sb, ":text# ")){
                //文本
                String msg_temp2 = zf.qc(sb, ":text# value=", " /#text#>");
                text += msg_temp2 + "\n";
            }}
        return text;
    }
	/**
	 * Opens user.class through gj.tz with one parameter, data, set to the given email. pars and
	 * vals are index-paired, one entry each.
	 */
	public void 跳转用户资料(String url){
        String[] pars = new String[]{"data"};
        String[] vals = new String[]{url};
        gj.tz(user.class,pars,vals);
    }
    public void setspan1(String userName1,String userName2,final String userEmail1,final String userEmail2, String text){
        SpannableString spannableString=new SpannableString(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                跳转用户资料(userEmail1);
            }

            // Replaces the default link look with a fixed blue and turns the underline off.
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF5187F4"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                跳转用户资料(userEmail2);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF5187F4"));
                ds.setUnderlineText(false);
            }
        };
        // The text always starts with userName1, so start1 is 0. Example: "Ann " and " Bo" in "Ann
        // 回复 Bo:hi" give spans 0 to 4 and 6 to 9. The search for userName2 starts after
        // userName1, so a match inside userName1 is skipped.
        int start1 = spannableString.toString().indexOf(userName1);
        int end1 = start1 + userName1.length();
        int start2 = spannableString.toString().indexOf(userName2, end1);
        int end2 = start2 + userName2.length();
        spannableString.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpans. The transparent
        // highlight hides the colour shown while a span is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }
    public void setspan2(String userName1,final String userEmail1, String text){
        SpannableString spannableString=new SpannableString(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                跳转用户资料(userEmail1);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF5187F4"));
                ds.setUnderlineText(false);
            }
        };
        // The text passed in always begins with userName1, so start1 is 0. For example, "Li " in
        // "Li :ok" gives a span from 0 to 3.
        int start1 = spannableString.toString().indexOf(userName1);
        int end1 = start1 + userName1.length();
        spannableString.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
