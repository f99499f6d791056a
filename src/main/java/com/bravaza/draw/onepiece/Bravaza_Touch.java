package com.bravaza.draw.onepiece;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One step picture. It is fitted into the page, and a two-finger pinch zooms it around the point
 * between the fingers, from the fitted size up to MAX_ZOOM times that.
 */
public class Bravaza_Touch extends ImageView {
	static final float MAX_ZOOM = 4f;
	private final Matrix fitted = new Matrix();
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector detector;
	private float zoom = 1f;

	public Bravaza_Touch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		detector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector g) {
						float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * g.getScaleFactor())) / zoom;
						zoom *= factor;
						matrix.postScale(factor, factor, g.getFocusX(), g.getFocusY());
						// Back at the fitted size the picture sits where it was first fitted.
						if (zoom == 1f)
							matrix.set(fitted);
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		fitted.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		matrix.set(fitted);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While two fingers pinch, the pager must not take the gesture as a swipe.
		getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
		detector.onTouchEvent(event);
		return true;
	}
}
