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
	 * Kept so CaptureTouchFocusListener can reach this activity's placeholderView after a cast.
	 */
	public final CaptureActivity activity;
	
	public CaptureTouchTarget(final CaptureActivity activity){
		this.activity = activity;
	}
	
	/**
	 * The marker's view, holding the hint, becomes the activity's placeholderView.
	 */
	@Override
	public View onAttach(Context context, ViewGroup container) {
		activity.placeholderView = LayoutInflater.from(context).inflate(R.layout.capture_focus_marker, container, false);
		return activity.placeholderView;
	}
	
	/**
	 * CameraView moves the marker to the point; it is dimmed while the camera focuses.
	 */
	@Override
	public void onAutoFocusStart(AutoFocusTrigger trigger, PointF point) {
		activity.placeholderView.setAlpha(0.5f);
	}
	
	@Override
	public void onAutoFocusEnd(AutoFocusTrigger trigger, boolean successful, PointF point) {
		activity.placeholderView.setAlpha(1f);
	}
}
