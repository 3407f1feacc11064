/*
 * Drives the image through one Matrix. fit stores the scale at which the whole picture shows
 * centred as base. Pinches and double taps scale about a point, kept between base and four times
 * base, and drags translate. After each change, fix shifts the image so a smaller side is centred
 * and a larger side leaves no gap.
 */
package com.lanlazo.app;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放，双击放大或还原，放大后可拖动
 */
public class PinchImageView extends ImageView {

	private static final float MAX = 4f;

	private final Matrix matrix = new Matrix();
	/**
	 * Scratch array that get fills before reading one scale or translation value.
	 */
	private final float[] values = new float[9];
	// 图片完整显示在视图里时的缩放比例
	private float base = 1f;
	private final ScaleGestureDetector scaler;
	private final GestureDetector gestures;

	public PinchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
				return true;
			}
		});
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// If fix undoes the whole horizontal move, the image already sits at an edge.
				float before = get(Matrix.MTRANS_X);
				matrix.postTranslate(-dx, -dy);
				fix();
				// 横向已拖到边，交给外层翻页
				if (Math.abs(dx) > Math.abs(dy) && get(Matrix.MTRANS_X) == before && getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// The 1% margin keeps float error at base from counting as zoomed.
				if (get(Matrix.MSCALE_X) > base * 1.01f) {
					fit();
				} else {
					zoom(2.5f, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// 放大或双指时不让外层拦截
		if ((e.getActionMasked() == MotionEvent.ACTION_DOWN || e.getPointerCount() > 1) && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(e.getPointerCount() > 1 || get(Matrix.MSCALE_X) > base * 1.01f);
		}
		scaler.onTouchEvent(e);
		gestures.onTouchEvent(e);
		return true;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit() {
		Drawable d = getDrawable();
		// matrix is still null if fit runs from the superclass constructor, before this class's
		// fields are set. A zero size or a missing drawable also leaves the matrix as it is.
		if (d == null || matrix == null || getWidth() == 0 || getHeight() == 0
				|| d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
		int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// For a 1080×1920 view and a 2000×1000 image, base is min(0.54, 1.92) = 0.54, and the
		// image moves down (1920 − 540) / 2 = 690.
		base = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		matrix.setScale(base, base);
		matrix.postTranslate((getWidth() - dw * base) / 2f, (getHeight() - dh * base) / 2f);
		setImageMatrix(matrix);
	}

	private void zoom(float factor, float x, float y) {
		if (getDrawable() == null) return;
		// Scaling is always uniform, so MSCALE_X stands for both axes.
		float s = get(Matrix.MSCALE_X);
		// Clamps the step so the result stays within base…base×4. With base 0.5 and a current
		// scale of 1.5, the factor is held between 0.33 and 1.33.
		factor = Math.max(base / s, Math.min(base * MAX / s, factor));
		matrix.postScale(factor, factor, x, y);
		fix();
	}

	// 图片比视图窄（矮）时居中，比视图宽（高）时不留空边
	private void fix() {
		Drawable d = getDrawable();
		if (d == null) return;
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float shift(float from, float to, int size) {
		// For a view 1000 wide, an image at 0–600 moves by 200 to centre, one at 50–2050 moves by
		// −50, and one at −100–1900 stays put.
		if (to - from <= size) return (size - (to - from)) / 2 - from;
		if (from > 0) return -from;
		if (to < size) return size - to;
		return 0;
	}

	private float get(int index) {
		matrix.getValues(values);
		return values[index];
	}

}
