/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.llq, the wrapper of a WebView (浏览器).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class llq
{
	public WebView st;

	public llq(View v)
	{
		st = (WebView) v;
	}

	/** 初始化: scripts and DOM storage on, links open in this view. */
	public void csh()
	{
		st.getSettings().setJavaScriptEnabled(true);
		st.getSettings().setDomStorageEnabled(true);
		st.setWebViewClient(new WebViewClient());
		st.setWebChromeClient(new WebChromeClient());
	}

	/** 载入网址 */
	public void zrwz(String url)
	{
		st.loadUrl(url);
	}

	/** 网址 */
	public String wz()
	{
		return st.getUrl();
	}

	/** 标题 */
	public String bt()
	{
		return st.getTitle();
	}

	/** 可后退 */
	public boolean kht()
	{
		return st.canGoBack();
	}

	/** 控制前进后退 */
	public void kzqjht(int steps)
	{
		st.goBackOrForward(steps);
	}
}
