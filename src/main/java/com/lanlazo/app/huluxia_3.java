package com.lanlazo.app;

/**
 * Tool list of the category "视听阅记": huluxia_6's list with cat_id=124.
 */
public class huluxia_3 extends huluxia_6 {
	public final huluxia_3 lei = this;
	public final huluxia_3 类 = this;
	@Override
	public int cat_id(){ return 124; }
}
