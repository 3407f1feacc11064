package ls.interfaces;

/**
 * 标签选择监听器
 * 
 * 
 */
public interface OnLabelSelectedListener {
	/**
	 * 标签选择事件
	 * 
	 * @param position
	 * @param label
	 */
	public void selected(int position, String label);

}
