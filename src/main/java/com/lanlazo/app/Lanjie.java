/*
 * Works in place on the spanned text a TextView already holds, and returns at once for text that
 * is not Spannable. One method swaps each URL link for a span that opens Browserr with the
 * address. The other clears the underline on every clickable span.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 富文本里的链接：点击在应用内浏览器打开，显示时去掉下划线
 */
public class Lanjie {

	/** 把文本里的网址链接换成点击后用Browserr打开的链接 */
	public static void interceptHyperLink(TextView tv, final Context context) {
		CharSequence text = tv.getText();
		if (!(text instanceof Spannable)) return;
		Spannable sp = (Spannable) text;
		// The span array is taken before any change, so removing and adding spans inside the loop
		// does not disturb it.
		URLSpan[] spans = sp.getSpans(0, sp.length(), URLSpan.class);
		for (URLSpan span : spans) {
			final String url = span.getURL();
			int start = sp.getSpanStart(span), end = sp.getSpanEnd(span), flags = sp.getSpanFlags(span);
			sp.removeSpan(span);
			sp.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent(context, Browserr.class);
					intent.putExtra("lj", url);
					// Starting an activity from a context that is not an Activity needs a new
					// task.
					if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}, start, end, flags);
		}
		// Without LinkMovementMethod, taps never reach the spans.
		if (spans.length > 0) tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** 链接不画下划线 */
	public static void removeHyperLinkUnderline(TextView tv) {
		CharSequence text = tv.getText();
		if (!(text instanceof Spannable)) return;
		Spannable sp = (Spannable) text;
		// URLSpan is a ClickableSpan, so this covers both links left as they were and links
		// already swapped.
		for (ClickableSpan span : sp.getSpans(0, sp.length(), ClickableSpan.class)) {
			// 后加的样式后生效，盖过链接自带的下划线
			sp.setSpan(new CharacterStyle() {
				@Override
				public void updateDrawState(TextPaint tp) {
					tp.setUnderlineText(false);
				}
			}, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

}
