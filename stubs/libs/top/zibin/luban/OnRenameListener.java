/* Replaces Luban's top.zibin.luban.OnRenameListener (no registry here serves it): names the compressed file
 * made from a source path. */
package top.zibin.luban;

public interface OnRenameListener {
	String rename(String filePath);
}
