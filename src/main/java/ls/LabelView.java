/*
 * Lays out one rounded TextView per label, left to right, and wraps to a new row when the next
 * label would pass the inner width. onMeasure and onLayout walk the children with the same rule,
 * so rows line up when the width given equals the width measured. A tap reports the label's index
 * and name to the listener, if one is set.
 */
package ls;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ls.entity.LabelEntity;
import ls.interfaces.OnLabelSelectedListener;

/**
 * 标签选择：标签按行排开，一行放不下就换行，点击时回调监听器
 */
public class LabelView extends ViewGroup {

	private OnLabelSelectedListener listener;
	/**
	 * 8dp, used as the padding and as the space between labels and between rows.
	 */
	private final int gap;

	public LabelView(Context context) {
		super(context);
		gap = dp(8);
		setPadding(gap, gap, gap, gap);
	}

	public void setListener(OnLabelSelectedListener listener) {
		this.listener = listener;
	}

	public void setLabels(List<LabelEntity> labels) {
		// Replaces every label, so reported positions are indexes into the latest list.
		removeAllViews();
		for (int i = 0; i < labels.size(); i++) {
			final int position = i;
			final String name = labels.get(i).name;
			TextView tv = new TextView(getContext());
			tv.setText(name);
			tv.setTextSize(13);
			tv.setTextColor(0xff666666);
			tv.setPadding(dp(12), dp(5), dp(12), dp(5));
			GradientDrawable bg = new GradientDrawable();
			bg.setColor(0xfff2f2f2);
			bg.setCornerRadius(dp(15));
			tv.setBackground(bg);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.selected(position, name);
					}
				}
			});
			addView(tv);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no width limit, nothing wraps.
		int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
		int inner = max - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowH = 0, widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			c.measure(MeasureSpec.makeMeasureSpec(Math.max(inner, 0), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// The x > 0 check puts a label wider than the row on a row of its own instead of
			// leaving an empty row before it.
			if (x > 0 && x + c.getMeasuredWidth() > inner) {
				x = 0;
				y += rowH + gap;
				rowH = 0;
			}
			// Example with gap 24 and inner 300: labels of width 120 end at 120 and 264 on one
			// row. A third would reach 408, so it starts row two.
			x += c.getMeasuredWidth() + gap;
			// x carries a trailing gap, which widest leaves out.
			widest = Math.max(widest, x - gap);
			rowH = Math.max(rowH, c.getMeasuredHeight());
		}
		int w = widest + getPaddingLeft() + getPaddingRight();
		int h = y + rowH + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Repeats the wrapping of onMeasure with the width actually given.
		int inner = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowH = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
			if (x > 0 && x + w > inner) {
				x = 0;
				y += rowH + gap;
				rowH = 0;
			}
			int left = getPaddingLeft() + x, top = getPaddingTop() + y;
			c.layout(left, top, left + w, top + h);
			x += w + gap;
			rowH = Math.max(rowH, h);
		}
	}

	private int dp(float v) {
		// Adds 0.5 before truncating, so the result rounds to the nearest pixel.
		return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
	}

}
