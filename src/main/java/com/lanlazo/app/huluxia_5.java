package com.lanlazo.app;

/**
 * Tool list of the category "生活日常": huluxia_6's list with cat_id=126.
 */
public class huluxia_5 extends huluxia_6 {
	public final huluxia_5 lei = this;
	public final huluxia_5 类 = this;
	@Override
	public int cat_id(){ return 126; }
}
