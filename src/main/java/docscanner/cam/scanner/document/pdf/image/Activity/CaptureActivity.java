/*
 * Camera screen for document or ID-card pictures, with images also picked from the gallery. The
 * mode lives in the static DirectoryManager.counter: 1 is document mode and 2 is ID-card mode.
 * Picked images are copied into a file from newCaptureFile and passed to onFileCopied. In document
 * mode, onFileCopied opens MyImageScanPage with the path; in ID-card mode it counts the sides and
 * opens IdCardActivity after the second. The camera is opened in onResume and closed in onPause.
 */
package docscanner.cam.scanner.document.pdf.image.Activity;

import app.listeners.CaptureActivityHolder;
import app.listeners.CaptureFocusResetRunnable;
import app.listeners.CaptureModeClickListener;
import app.listeners.CaptureTouchFocusListener;
import app.listeners.CaptureTouchTarget;
import app.listeners.FlashToggleListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Flash;

import base.BaseActivity;

import app.media.DirectoryManager;
import app.media.MediaUtils;

import docscanner.cam.scanner.document.pdf.image.R;

import java.io.File;

@SuppressLint("WrongConstant")
public class CaptureActivity extends BaseActivity {

    public CameraView cameraView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView modeButton;
    public ImageView flashButton;
    public RelativeLayout bottomBar;
    public TextView sideLabel;
    /**
     * In ID-card mode, the number of sides done so far: 0 before the front, 1 after it. It goes
     * back to 0 once both are done and IdCardActivity is opened.
     */
    public int sideIndex = 0;
    public Context context = this;
    public LinearLayout loadingLayout;
    public boolean cardMode;
    public View focusMarkerView;

    /**
     * Re-applies the current flash and forces audio off before takePicture().
     */
    public void onCapture(View view) {
        cameraView.setFlash(cameraView.getFlash());
        cameraView.setAudio(Audio.OFF);
        cameraView.takePicture();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        // Document mode is the default when the extra is absent.
        cardMode = getIntent().getBooleanExtra("iscardmode", false);
        cameraView = findViewById(R.id.camera);
        loadingLayout = findViewById(R.id.loading_layout);
        leftIcon = findViewById(R.id.icon_left);
        modeButton = findViewById(R.id.mode_btn);
        rightIcon = findViewById(R.id.icon_right);
        flashButton = findViewById(R.id.icon_gallery);
        bottomBar = findViewById(R.id.bottom_bar);
        sideLabel = findViewById(R.id.side_label);
        flashButton.setOnClickListener(new FlashToggleListener(this));
        modeButton.setOnClickListener(new CaptureModeClickListener(this));
        cameraView.setAutoFocusResetDelay(500L);
        cameraView.setFlash(Flash.AUTO);
        flashButton.setImageResource(R.drawable.ic_gallery);
        cameraView.setAudio(Audio.OFF);
        cameraView.setPlaySounds(false);
        CaptureTouchTarget autoFocusMarker = new CaptureTouchTarget(this);
        cameraView.setAutoFocusMarker(autoFocusMarker);
        cameraView.setOnTouchListener(new CaptureTouchFocusListener(this, autoFocusMarker));
        cameraView.post(new CaptureFocusResetRunnable(this));
        cameraView.addCameraListener(new CaptureActivityHolder(this));
        // The mode comes from the intent each time the screen is created, overwriting any counter
        // value an earlier screen left in DirectoryManager.
        if (cardMode) {
            DirectoryManager.counter = 2;
            modeButton.setImageResource(R.drawable.idcard);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
            startIdCardMode();
        } else {
            DirectoryManager.counter = 1;
            modeButton.setImageResource(R.drawable.doc);
            resetToDocumentMode();
        }
    }

    @Override
    public void onDestroy() { super.onDestroy(); cameraView.destroy(); }

    public void onDoc(View view) {
        DirectoryManager.counter = 1;
        modeButton.setImageResource(R.drawable.doc);
        resetToDocumentMode();
    }

    public void onGallery(View view) {
        pendingGalleryResult = true;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 10 is the one onActivityResult checks for.
        startActivityForResult(intent, 10);
    }

    public void onIdCard(View view) {
        // When the screen is already in ID-card mode nothing happens, so a second tap doesn't send
        // sideIndex back to 0 and lose a front side already taken.
        if (DirectoryManager.counter != 2) {
            DirectoryManager.counter = 2;
            modeButton.setImageResource(R.drawable.idcard);
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
            startIdCardMode();
        }
    }

    public void onNothing(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with open in onResume, so the camera is held only while the screen is in the
        // foreground.
        cameraView.close();
    }

    public void resetToDocumentMode() {
        DirectoryManager.counter = 1;
        // The side bar is only used in ID-card mode. sideIndex is left as it is here;
        // startIdCardMode sets it to 0 when ID-card mode is entered again.
        bottomBar.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
        // onActivityResult is delivered before onResume, so after a gallery pick the flag is still
        // true here. The image just copied into the camera temp directory is then kept instead of
        // deleted.
        if (!pendingGalleryResult) {
            MediaUtils.deleteRecursive(DirectoryManager.getInstance().getCameraTmpDir(context));
        }
        pendingGalleryResult = false;
    }

    public void startIdCardMode() {
        DirectoryManager.counter = 2;
        bottomBar.setVisibility(View.VISIBLE);
        sideLabel.setText("Front Side");
        sideIndex = 0;
    }

    public boolean pendingGalleryResult = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, does nothing here; the flag is still cleared in
        // the next onResume.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            String gallerypath = MediaUtils.getPathFromUri(context, data.getData());
            // No file path could be found for the picked image. The user sees a toast, and the
            // loading overlay is never shown.
            if (gallerypath == null) {
                MediaUtils.showToast(context, "Image Not Found");
                return;
            }
            loadingLayout.setVisibility(View.VISIBLE);
            File file = newCaptureFile();
            try {
                MediaUtils.copyFile(new File(gallerypath), file);
                onFileCopied(file);
            } catch (Throwable th) {
                th.printStackTrace();
                MediaUtils.showToast(context, "File Copy Issue Select Another File");
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The file a picture or a picked image is written to: TmpCamera in document mode, else
     * TmpCameraIDCard, which the front side clears first.
     */
    public File newCaptureFile() {
        File mainFolder;
        if (DirectoryManager.counter == 1) {
            mainFolder = DirectoryManager.getInstance().getCameraTmpDir(context);
            mainFolder = new File(mainFolder, MediaUtils.timestampedNameWithSuffix("TMP_", ".png"));
        } else {
            mainFolder = DirectoryManager.getInstance().getCameraIdCardTmpDir(context);
            // Clearing the directory on the front side means each card starts from an empty
            // directory. IdCardActivity relies on this when it takes the first two sorted entries
            // as front and back.
            if (sideIndex == 0) {
                MediaUtils.deleteRecursive(mainFolder);
                mainFolder = DirectoryManager.getInstance().getCameraIdCardTmpDir(context);
            }
            mainFolder = new File(mainFolder, MediaUtils.timestampedNameWithSuffix("TMP_", ".png"));
        }
        return mainFolder;
    }

    /**
     * Goes on once the picture or the picked image is in file (from newCaptureFile).
     */
    public void onFileCopied(File file) {
        loadingLayout.setVisibility(View.GONE);
        if (DirectoryManager.counter == 1) {
            // cachedFile is the document folder shared through DirectoryManager. A new timestamped
            // DocumentScanner_ folder is made only when none is set, so later pages go into the
            // same folder.
            if (DirectoryManager.cachedFile == null) {
                DirectoryManager.cachedFile = DirectoryManager.getInstance().getDocumentsDir(context);
                DirectoryManager.cachedFile = new File(DirectoryManager.cachedFile, MediaUtils.timestampedName("DocumentScanner_"));
                DirectoryManager.cachedFile.mkdirs();
            }
            context.startActivity(new Intent(context, MyImageScanPage.class).putExtra("path", file.getAbsolutePath()));
        } else {
            // Example: after the front is copied, sideIndex is 1 and the label reads Back Side.
            // After the back, it is 2, which opens IdCardActivity, resets sideIndex to 0 and
            // finishes this screen.
            sideIndex++;
            if (sideIndex == 1) {
                sideLabel.setText("Back Side");
            }
            if (sideIndex >= 2) {
                if (DirectoryManager.cachedFile == null) {
                    DirectoryManager.cachedFile = DirectoryManager.getInstance().getDocumentsDir(context);
                    DirectoryManager.cachedFile = new File(DirectoryManager.cachedFile, MediaUtils.timestampedName("DocumentScanner_"));
                    DirectoryManager.cachedFile.mkdirs();
                }
                context.startActivity(new Intent(context, IdCardActivity.class));
                sideIndex = 0;
                finish();
            }
        }
    }
}
