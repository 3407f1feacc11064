package com.lanlazo.app;

/**
 * Tool list of the category "黑科技": huluxia_6's list with cat_id=125.
 */
public class huluxia_4 extends huluxia_6 {
	public final huluxia_4 lei = this;
	public final huluxia_4 类 = this;
	@Override
	public int cat_id(){ return 125; }
}
