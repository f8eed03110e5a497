/*
 * Turns double taps into a cycle of zoom levels and single taps into photo or view tap callbacks.
 * Scales, the display rectangle and listeners all come from the PhotoViewAttacher given at
 * construction or later through setAttacher. With no attacher, no tap is consumed.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

	private PhotoViewAttacher attacher;

	public DoubleTapListener(PhotoViewAttacher attacher) {
		setAttacher(attacher);
	}

	public void setAttacher(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		if (attacher == null)
			return false;
		try {
			float scale = attacher.getScale();

			float x = ev.getX();
			float y = ev.getY();

			// Zoom cycles around the tap point: with medium 1.75 and maximum 3, a scale of 1 goes
			// to 1.75, 1.75 goes to 3, and 3 or more returns to the minimum.
			if (scale < attacher.getMediumScale()) {
				attacher.setScale(attacher.getMediumScale(), x, y, true);
			} else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
				attacher.setScale(attacher.getMaximumScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMinimumScale(), x, y, true);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}

		// The double tap is consumed even when the caught exception stopped the zoom.
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (attacher == null)
			return false;

		ImageView imageView = attacher.getImageView();

		if (attacher.getOnPhotoTapListener() != null) {
			final RectF displayRect = attacher.getDisplayRect();

			// A tap on the photo reports where it fell, as fractions of the photo's width and height.
			if (displayRect != null && displayRect.contains(e.getX(), e.getY())) {
				float xResult = (e.getX() - displayRect.left) / displayRect.width();
				float yResult = (e.getY() - displayRect.top) / displayRect.height();
				attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
				return true;
			}
		}

		// Reached only when the tap fell outside the photo or there is no photo listener.
		if (attacher.getOnViewTapListener() != null) {
			attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
		}

		// Any other single tap is not consumed, even after the view tap callback runs.
		return false;
	}
}
