/*
 * Fits the source to the preview once the preview has a size. The scaled bitmap replaces
 * sourceBitmap and is shown in the preview. Its width and height also become the layout size of
 * previewView, the container that saving captures.
 */
package app.scanner.edit;

import app.media.MediaUtils;

public class ResizePreviewTask implements Runnable{

    final FilterEditFragment owner;

    public ResizePreviewTask(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void run() {
        this.owner.sourceBitmap = MediaUtils.scaleBitmap(this.owner.sourceBitmap, this.owner.imagePreview.getWidth(), this.owner.imagePreview.getHeight());
        this.owner.imagePreview.setImageBitmap(this.owner.sourceBitmap);
        this.owner.previewView.getLayoutParams().width = this.owner.sourceBitmap.getWidth();
        this.owner.previewView.getLayoutParams().height = this.owner.sourceBitmap.getHeight();
    }

}
