/* Replaces Luban's top.zibin.luban.CompressionPredicate (no registry here serves it): says whether the image
 * at a path is compressed (true) or passed on as it is (false). */
package top.zibin.luban;

public interface CompressionPredicate {
	boolean apply(String path);
}
