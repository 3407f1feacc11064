/* Replaces ViewPagerGallery's com.lzj.gallery.library.views.BannerViewPager (no registry here serves it). Written
 * from the project's calls: a FrameLayout (usable from XML layouts) holding a ViewPager that pages the images of
 * initBanner's URLs (loaded with Glide, endlessly), turns the page every addStartTimer seconds, shows one dot per
 * image, and reports a click with the image's index in the list. Settings take effect on finishConfig(). */
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
	public interface OnClickBannerListener {
		void onBannerClick(int position);
	}

	/** Pages the adapter offers per image, so paging on from the last image reaches the first again. */
	private static final int LAPS = 200;
	private final ViewPager pager;
	private final LinearLayout points;
	private List<String> urls = new ArrayList<>();
	private boolean gallery;
	private int pageMargin, sideWidth, pointSize = 6, pointBottom = 8, corners, seconds;
	private OnClickBannerListener listener;
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (urls.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		}
	};

	public BannerViewPager(Context context) {
		this(context, null);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		points = new LinearLayout(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
				schedule();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) removeCallbacks(turn);
				else if (state == ViewPager.SCROLL_STATE_IDLE) schedule();
			}
		});
	}

	/** gallery: the neighbouring images show at the sides, as wide as addPageMargin's second value. */
	public void initBanner(List<String> list, boolean gallery) {
		urls = new ArrayList<>(list);
		this.gallery = gallery;
	}

	/** Gap between images and, in gallery mode, width of the neighbours left showing at each side (dp). */
	public void addPageMargin(int margin, int side) {
		pageMargin = margin;
		sideWidth = side;
	}

	/** Diameter of the dots (dp). */
	public void addPoint(int size) {
		pointSize = size;
	}

	/** Seconds each image shows before the next; 0 stops the turning. */
	public void addStartTimer(int seconds) {
		this.seconds = seconds;
	}

	/** Distance of the dots from the bottom edge (dp). */
	public void addPointBottom(int bottom) {
		pointBottom = bottom;
	}

	/** Corner radius of the images (dp). */
	public void addRoundCorners(int radius) {
		corners = radius;
	}

	public void addBannerListener(OnClickBannerListener listener) {
		this.listener = listener;
	}

	public void finishConfig() {
		pager.setPageMargin(dp(pageMargin));
		if (gallery) {
			pager.setPadding(dp(sideWidth), 0, dp(sideWidth), 0);
			pager.setClipToPadding(false);
		}
		pager.setAdapter(new Adapter());
		points.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			View dot = new View(getContext());
			GradientDrawable oval = new GradientDrawable();
			oval.setShape(GradientDrawable.OVAL);
			oval.setColor(0xFFFFFFFF);
			dot.setBackground(oval);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
			lp.setMargins(dp(pointSize) / 2, 0, dp(pointSize) / 2, 0);
			points.addView(dot, lp);
		}
		((LayoutParams) points.getLayoutParams()).bottomMargin = dp(pointBottom);
		points.requestLayout();
		int start = urls.size() > 1 ? urls.size() * LAPS / 2 : 0;
		pager.setCurrentItem(start, false);
		select(start);
		schedule();
	}

	private void select(int position) {
		for (int i = 0; i < points.getChildCount(); i++)
			points.getChildAt(i).setAlpha(i == position % urls.size() ? 1f : 0.4f);
	}

	private void schedule() {
		removeCallbacks(turn);
		if (seconds > 0 && urls.size() > 1) postDelayed(turn, seconds * 1000L);
	}

	private int dp(int v) {
		return Math.round(v * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		schedule();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	private class Adapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.size() > 1 ? urls.size() * LAPS : urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final int index = position % urls.size();
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dp(corners));
				}
			});
			image.setClipToOutline(true);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onBannerClick(index);
				}
			});
			Glide.with(getContext()).load(urls.get(index)).into(image);
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
