/* Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry here
 * serves. Written from the project's calls: a container for one content view (usable from XML layouts) that
 * refreshes when pulled down at the top or on autoRefresh(), loads more when pulled up at the end or when its
 * content is scrolled to the end, shows a spinner meanwhile, and leaves that state on finishRefresh() and
 * finishLoadmore(). */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
	private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
	private final ProgressBar header, footer;
	private final int slop, trigger;
	private OnRefreshListener refreshListener;
	private OnLoadmoreListener loadmoreListener;
	private int state = IDLE;
	/** Shift of the content: above 0 pulled down (header shows), below 0 pulled up (footer shows). */
	private float offset;
	private float downY, startY;
	private boolean dragging, pullDown, touched;
	private ValueAnimator animator;
	/** Loads more once per touch when the content has been scrolled to its end. */
	private final ViewTreeObserver.OnScrollChangedListener scrolled = new ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			View c = content();
			if (touched && state == IDLE && loadmoreListener != null && c != null && isShown()
					&& canScroll(c, -1) && !canScroll(c, 1)) {
				touched = false;
				startLoadmore();
			}
		}
	};

	public SmartRefreshLayout(Context context) {
		this(context, null);
	}

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		trigger = (int) (56 * getResources().getDisplayMetrics().density);
		header = new ProgressBar(context);
		footer = new ProgressBar(context);
		header.setVisibility(INVISIBLE);
		footer.setVisibility(INVISIBLE);
		addView(header);
		addView(footer);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadmoreListener(OnLoadmoreListener listener) {
		loadmoreListener = listener;
	}

	/** Starts a refresh on the next pass of the main loop, so a listener set right after this call hears it. */
	public void autoRefresh() {
		post(new Runnable() {
			@Override
			public void run() {
				if (state != REFRESHING) startRefresh();
			}
		});
	}

	public void finishRefresh() {
		if (state != REFRESHING) return;
		state = IDLE;
		animateTo(0);
	}

	public void finishLoadmore() {
		if (state != LOADING) return;
		state = IDLE;
		animateTo(0);
	}

	private void startRefresh() {
		state = REFRESHING;
		animateTo(trigger);
		if (refreshListener != null) refreshListener.onRefresh(this);
	}

	private void startLoadmore() {
		state = LOADING;
		animateTo(-trigger);
		if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
	}

	/** The first child that is not one of the two spinners. */
	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v != header && v != footer) return v;
		}
		return null;
	}

	/** Whether v, or a shown view inside it, can still scroll in the direction (-1 up, 1 down). */
	private static boolean canScroll(View v, int direction) {
		if (v.canScrollVertically(direction)) return true;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View c = g.getChildAt(i);
				if (c.getVisibility() == VISIBLE && canScroll(c, direction)) return true;
			}
		}
		return false;
	}

	private void setOffset(float o) {
		offset = o;
		View c = content();
		if (c != null) c.setTranslationY(o);
		header.setTranslationY(o);
		footer.setTranslationY(o);
		header.setVisibility(o > 0 ? VISIBLE : INVISIBLE);
		footer.setVisibility(o < 0 ? VISIBLE : INVISIBLE);
	}

	/** Moves the content to the target shift; posted, so it may be called from any thread. */
	private void animateTo(final float target) {
		post(new Runnable() {
			@Override
			public void run() {
				if (animator != null) animator.cancel();
				animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator a) {
						setOffset((Float) a.getAnimatedValue());
					}
				});
				animator.start();
			}
		});
	}

	/** Starts a drag when the finger has moved past the slop toward an edge the content cannot scroll past. */
	private boolean startDrag(float y) {
		View c = content();
		float dy = y - downY;
		if (state != IDLE || c == null) return false;
		boolean down = dy > slop && refreshListener != null && !canScroll(c, -1);
		boolean up = dy < -slop && loadmoreListener != null && !canScroll(c, 1);
		if (!down && !up) return false;
		if (animator != null) animator.cancel();
		dragging = true;
		pullDown = down;
		startY = y;
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) touched = true;
		return super.dispatchTouchEvent(e);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			dragging = false;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
			startDrag(e.getY());
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = e.getY();
				dragging = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (dragging || startDrag(e.getY())) {
					float o = (e.getY() - startY) / 2;
					setOffset(pullDown ? Math.max(0, o) : Math.min(0, o));
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					if (offset >= trigger) startRefresh();
					else if (offset <= -trigger) startLoadmore();
					else animateTo(0);
				}
				return true;
		}
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnScrollChangedListener(scrolled);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnScrollChangedListener(scrolled);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		View c = content();
		int w = 0, h = 0;
		if (c != null) {
			measureChild(c, widthSpec, heightSpec);
			w = c.getMeasuredWidth();
			h = c.getMeasuredHeight();
		}
		int spin = MeasureSpec.makeMeasureSpec(trigger * 2 / 3, MeasureSpec.EXACTLY);
		header.measure(spin, spin);
		footer.measure(spin, spin);
		setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
				resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View c = content();
		if (c != null) c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(),
				getPaddingTop() + c.getMeasuredHeight());
		int s = header.getMeasuredWidth(), x = (r - l - s) / 2, gap = (trigger - s) / 2;
		// Above and below the view, so a shift by trigger brings them to the middle of the revealed band.
		header.layout(x, -s - gap, x + s, -gap);
		footer.layout(x, b - t + gap, x + s, b - t + gap + s);
	}
}
