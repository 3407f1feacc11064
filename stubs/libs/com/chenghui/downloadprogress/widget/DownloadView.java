/* Replaces the download progress button com.chenghui.downloadprogress.widget.DownloadView (no registry here
 * serves it). Written from the project's calls: a rounded button (usable from XML layouts; android:text gives
 * its first label) that on start() turns into a progress bar with a short animation and then calls
 * startComplete(); setProgress(0..100) fills the bar and setText() sets the label, from any thread. */
package com.chenghui.downloadprogress.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DownloadView extends View {
	public interface OnCompleteListener {
		void startComplete();
	}

	private static final int COLOR = 0xFF2196F3, TRACK = 0xFFE0E0E0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();
	private final RectF box = new RectF();
	private String text;
	private int progress;
	/** 0 while a plain button, 1 once it shows the progress bar. */
	private float started;

	public DownloadView(Context context) {
		this(context, null);
	}

	public DownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		text = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
	}

	public void start(final OnCompleteListener listener) {
		ValueAnimator a = ValueAnimator.ofFloat(started, 1).setDuration(300);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator v) {
				started = (Float) v.getAnimatedValue();
				invalidate();
			}
		});
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (listener != null) listener.startComplete();
			}
		});
		a.start();
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (120 * d), widthSpec), resolveSize((int) (36 * d), heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		box.set(0, 0, w, h);
		clip.reset();
		clip.addRoundRect(box, h / 2f, h / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		paint.setColor(TRACK);
		canvas.drawRect(box, paint);
		paint.setColor(COLOR);
		// The fill shrinks from the whole button to the progress as start() runs.
		canvas.drawRect(0, 0, w * (1 - started + started * progress / 100f), h, paint);
		canvas.restore();
		if (text != null) {
			paint.setColor(started < 0.5f ? 0xFFFFFFFF : 0xFF333333);
			canvas.drawText(text, w / 2f, h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}
}
