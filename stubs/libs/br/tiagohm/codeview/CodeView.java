/* Replaces tiagohm CodeView (br.tiagohm.codeview.CodeView), which no registry here serves. Written from the
 * project's calls: a WebView that, on apply(), shows the code as escaped preformatted text in the theme's
 * colours, with optional line numbers and line wrapping (no syntax colouring). */
package br.tiagohm.codeview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * The language set here only names a CSS class on the pre block and changes nothing shown, unlike
 * the library, which colours the code by language with highlight.js.
 */
public class CodeView extends WebView {
	private Theme theme = Theme.ANDROIDSTUDIO;
	private Language language = Language.PHP;
	private String code = "";
	private int fontSize = 14;
	private boolean showLineNumber, wrapLine;
	private int startLineNumber = 1;

	public CodeView(Context context) {
		super(context);
	}

	public CodeView setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public CodeView setCode(String code) {
		this.code = code;
		return this;
	}

	public CodeView setLanguage(Language language) {
		this.language = language;
		return this;
	}

	/** Size of the code text in CSS pixels. */
	public CodeView setFontSize(int size) {
		fontSize = size;
		return this;
	}

	public CodeView setZoomEnabled(boolean enabled) {
		getSettings().setSupportZoom(enabled);
		getSettings().setBuiltInZoomControls(enabled);
		getSettings().setDisplayZoomControls(false);
		return this;
	}

	public CodeView setShowLineNumber(boolean show) {
		showLineNumber = show;
		return this;
	}

	public CodeView setStartLineNumber(int first) {
		startLineNumber = first;
		return this;
	}

	public CodeView setWrapLine(boolean wrap) {
		wrapLine = wrap;
		return this;
	}

	public CodeView apply() {
		String[] lines = code.split("\n", -1);
		int width = String.valueOf(startLineNumber + lines.length - 1).length();
		StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>")
				.append("<body style=\"margin:0;background:").append(theme.background).append("\">")
				.append("<pre class=\"language-").append(language.name).append("\" style=\"margin:0;padding:8px;font:")
				.append(fontSize).append("px monospace;color:").append(theme.text).append(";white-space:")
				.append(wrapLine ? "pre-wrap" : "pre").append("\">");
		for (int i = 0; i < lines.length; i++) {
			if (showLineNumber) {
				String n = String.valueOf(startLineNumber + i);
				html.append("<span style=\"color:").append(theme.lineNumber).append(";-webkit-user-select:none\">");
				for (int pad = n.length(); pad < width; pad++) html.append(' ');
				html.append(n).append("  </span>");
			}
			html.append(TextUtils.htmlEncode(lines[i]));
			if (i < lines.length - 1) html.append('\n');
		}
		html.append("</pre></body></html>");
		loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
		return this;
	}
}
