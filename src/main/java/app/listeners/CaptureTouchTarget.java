package app.listeners;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.markers.AutoFocusMarker;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

import docscanner.cam.scanner.document.pdf.image.Activity.CaptureActivity;
import docscanner.cam.scanner.document.pdf.image.R;

// Focus marker set on the camera view of CaptureActivity
public class CaptureTouchTarget implements AutoFocusMarker {
	/**
	 * Holds the marker's view in its focusMarkerView, where CaptureTouchFocusListener finds the hint.
	 */
	public final CaptureActivity activity;
	
	public CaptureTouchTarget(final CaptureActivity activity){
		this.activity = activity;
	}
	
	/**
	 * The marker's view, holding the hint, becomes the activity's focusMarkerView. CameraView calls
	 * this again each time the marker is set, and gets the same view back, so a hidden hint stays
	 * hidden.
	 */
	@Override
	public View onAttach(Context context, ViewGroup container) {
		if (activity.focusMarkerView == null) {
			activity.focusMarkerView = LayoutInflater.from(context).inflate(R.layout.capture_focus_marker, container, false);
		}
		return activity.focusMarkerView;
	}
	
	@Override
	public void onAutoFocusStart(AutoFocusTrigger trigger, PointF point) {
	}
	
	@Override
	public void onAutoFocusEnd(AutoFocusTrigger trigger, boolean successful, PointF point) {
	}
}
