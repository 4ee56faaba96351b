package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.otaliastudios.cameraview.markers.AutoFocusMarker;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.R;

//When you tap on the CameraView, it will set the focus there
public class CaptureTouchFocusListener implements View.OnTouchListener  {
	public final CaptureActivity activity;
	public final AutoFocusMarker callback;
	
	public CaptureTouchFocusListener(CaptureActivity activity, AutoFocusMarker callback) {
		this.activity = activity;
		this.callback = callback;
	}
	@Override
	//called for each touch event on the Camera View
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			
			final int relativeCoordLimit = 0; //lower bound of the view's coordinates
			
			// Only taps strictly inside the view set focus; a tap exactly on an edge, or outside
			// the view, is ignored.
			if (!(x >= activity.cameraView.getWidth() || x <= relativeCoordLimit || y >= activity.cameraView.getHeight() || y <= relativeCoordLimit)) {
				activity.cameraView.startAutoFocus(x, y);
				// hide the hint inside the capture overlay
				View overlay = activity.focusMarkerView;
				if (overlay != null) {
					overlay.findViewById(R.id.capture_hint).setVisibility(View.GONE);
				}
				activity.cameraView.setAutoFocusMarker(callback);
			}
		}
		// Returning false leaves the touch unconsumed, so other handlers still receive it.
		return false;
	}
}
