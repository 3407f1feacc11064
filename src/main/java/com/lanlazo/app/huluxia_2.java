package com.lanlazo.app;

/**
 * Tool list of the category "手机工具": huluxia_6's list with cat_id=123.
 */
public class huluxia_2 extends huluxia_6 {
	public final huluxia_2 lei = this;
	public final huluxia_2 类 = this;
	@Override
	public int cat_id(){ return 123; }
}
