/*
 * Holds a label's id and text; LabelView shows only name.
 */
package ls.entity;

/**
 * 标签：id与显示的文字
 */
public class LabelEntity {

	public String id;
	public String name;

	public LabelEntity(String id, String name) {
		this.id = id;
		this.name = name;
	}

}
