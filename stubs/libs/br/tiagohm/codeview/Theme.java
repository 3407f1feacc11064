/* Replaces tiagohm CodeView's br.tiagohm.codeview.Theme (no registry here serves it): the colours of a code
 * block. */
package br.tiagohm.codeview;

public enum Theme {
	ANDROIDSTUDIO("#2b2b2b", "#a9b7c6", "#606366");

	final String background, text, lineNumber;

	Theme(String background, String text, String lineNumber) {
		this.background = background;
		this.text = text;
		this.lineNumber = lineNumber;
	}
}
