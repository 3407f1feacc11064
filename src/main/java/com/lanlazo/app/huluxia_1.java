package com.lanlazo.app;

/**
 * Tool list of the category "全部分类": huluxia_6's list with cat_id=0, taken as every category.
 */
public class huluxia_1 extends huluxia_6 {
	public final huluxia_1 lei = this;
	public final huluxia_1 类 = this;
	@Override
	public int cat_id(){ return 0; }
}
