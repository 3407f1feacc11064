/* Replaces tiagohm CodeView's br.tiagohm.codeview.Language (no registry here serves it): the language a code
 * block is marked with. */
package br.tiagohm.codeview;

public enum Language {
	PHP("php");

	final String name;

	Language(String name) {
		this.name = name;
	}
}
