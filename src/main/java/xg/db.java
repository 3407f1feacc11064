/*
 * Builds a horizontally scrolling strip of title tabs inside a MagicIndicator and links it to a
 * ViewPager both ways: a tap sets the pager's page, and each page selection restyles every tab and
 * scrolls the chosen one toward the middle. xg9 and xg8 differ only in how the selected Tab is
 * drawn: blue text over an underline, or white text on a blue pill. The strip replaces whatever
 * the indicator held.
 */
package xg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 在MagicIndicator里放一排页面标题：点标题切到那一页，翻页时高亮对应标题
 */
public class db {

	static final int BLUE = 0xFF5187F4;
	static final int GRAY = 0xFF666666;

	/** 选中的标题加粗变蓝，下面一条蓝线 */
	public static void xg9(MagicIndicator indicator, ViewPager pager, String[] titles, Context context) {
		bind(indicator, pager, titles, context, false);
	}

	/** 选中的标题白字蓝底圆角 */
	public static void xg8(MagicIndicator indicator, ViewPager pager, String[] titles, Context context) {
		bind(indicator, pager, titles, context, true);
	}

	private static void bind(MagicIndicator indicator, final ViewPager pager, String[] titles, Context context, boolean pill) {
		final HorizontalScrollView scroll = new HorizontalScrollView(context);
		scroll.setHorizontalScrollBarEnabled(false);
		// 标题少时铺满整行
		scroll.setFillViewport(true);
		final LinearLayout row = new LinearLayout(context);
		scroll.addView(row, new FrameLayout.LayoutParams(-2, -1));
		for (int i = 0; i < titles.length; i++) {
			final int page = i;
			Tab tab = new Tab(context, pill);
			tab.setText(titles[i]);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			// Weight 1 shares any spare width equally when fillViewport stretches the row; a row
			// too long for the view keeps each tab at its own width and scrolls.
			row.addView(tab, new LinearLayout.LayoutParams(-2, -1, 1));
		}
		indicator.removeAllViews();
		indicator.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(scroll, row, position);
			}
		});
		// Styles the current page's tab at once, since the listener only fires on later changes.
		select(scroll, row, pager.getCurrentItem());
	}

	/**
	 * A position with no tab leaves every tab off and skips scrolling.
	 */
	private static void select(final HorizontalScrollView scroll, LinearLayout row, int position) {
		for (int i = 0; i < row.getChildCount(); i++) {
			((Tab) row.getChildAt(i)).on(i == position);
		}
		final View tab = row.getChildAt(position);
		if (tab == null) return;
		// 把选中的标题滚到中间
		scroll.post(new Runnable() {
			@Override
			public void run() {
				// Posted so the widths come from a finished layout; e.g. a tab with left 300 and
				// width 100, in a strip 400 wide, scrolls to 150, which centers the tab.
				scroll.smoothScrollTo(tab.getLeft() - (scroll.getWidth() - tab.getWidth()) / 2, 0);
			}
		});
	}

	static class Tab extends TextView {

		private final boolean pill;
		private final float dp;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private boolean on;

		Tab(Context context, boolean pill) {
			super(context);
			this.pill = pill;
			dp = context.getResources().getDisplayMetrics().density;
			setGravity(Gravity.CENTER);
			setPadding((int) (14 * dp), 0, (int) (14 * dp), 0);
			setTextSize(15);
			setSingleLine(true);
			paint.setColor(BLUE);
			on(false);
		}

		void on(boolean on) {
			this.on = on;
			setTextColor(on ? (pill ? 0xFFFFFFFF : BLUE) : GRAY);
			setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (on) {
				// The highlight follows the title's measured width, not the tab's, centered in the
				// tab.
				float w = getPaint().measureText(getText().toString());
				float cx = getWidth() / 2f;
				if (pill) {
					// Pill: text size plus 12dp high, 10dp wider than the text on each side, with
					// a radius of half its height for round ends.
					float h = getTextSize() + 12 * dp, cy = getHeight() / 2f;
					canvas.drawRoundRect(cx - w / 2 - 10 * dp, cy - h / 2, cx + w / 2 + 10 * dp, cy + h / 2, h / 2, h / 2, paint);
				} else {
					float bottom = getHeight() - 4 * dp;
					canvas.drawRoundRect(cx - w / 2, bottom - 3 * dp, cx + w / 2, bottom, 1.5f * dp, 1.5f * dp, paint);
				}
			}
			// Painted before super so the text lands on top of the highlight.
			super.onDraw(canvas);
		}

	}

}
