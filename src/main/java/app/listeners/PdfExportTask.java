/*
 * Worker that writes a list of page images into one A4 PDF with iText. Each file is decoded,
 * re-encoded as PNG bytes and added as an image scaled to the text width. A completed run posts
 * PdfDoneRunnable(true) to the UI thread. Any exception closes the stream, deletes the partial
 * file and posts PdfDoneRunnable(false).
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.MediaUtils;

import callbacks.PdfExportCallback;
import docscanner.cam.scanner.document.pdf.image.Activity.DocumentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

public class PdfExportTask implements Runnable {
    public final DocumentActivity documentActivity;
    public final String filePath;
    /**
     * The raw list is read as File entries. A non-File element throws ClassCastException, which
     * the catch below reports as a failure.
     */
    public final ArrayList pageFiles;
    public final PdfExportCallback callback;

    public PdfExportTask(DocumentActivity activity, String filePath, ArrayList arrayList, PdfExportCallback callback) {
        this.documentActivity = activity;
        this.filePath = filePath;
        this.pageFiles = arrayList;
        this.callback = callback;
    }

    @Override
    public void run() {
        Document pdfDocument = new Document(PageSize.A4);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // The writer must be bound before open(), and content can be added only to an opened
            // Document.
            PdfWriter.getInstance(pdfDocument, fileOutputStream);
            pdfDocument.open();
            Iterator<File> iterator = pageFiles.iterator();
            while (iterator.hasNext()) {
                // Checked before each page. Once interrupted, the partial file is closed and
                // deleted and nothing is posted, so the callback never runs.
                if (documentActivity.workerThread.isInterrupted()) {
                    break;
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                String image = iterator.next().getAbsolutePath();
                // decodeFile returns null for a missing or unreadable file. compress() then throws
                // NullPointerException, and the whole export ends in the catch.
                Bitmap bitmap = BitmapFactory.decodeFile(image);
                // The quality value 100 has no effect for PNG. The bytes are copied out before
                // recycle() frees the bitmap's pixels.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                bitmap.recycle();
                Image pdfImage = Image.getInstance(imageBytes);
                // Scale the image to the page width between the margins
                pdfImage.scalePercent(((pdfDocument.getPageSize().getWidth() - pdfDocument.leftMargin()) - pdfDocument.rightMargin()) / pdfImage.getWidth() * 100.0F);
                pdfDocument.add(pdfImage);
            }
            if (!documentActivity.workerThread.isInterrupted()) {
                pdfDocument.close();
                fileOutputStream.close();
                documentActivity.runOnUiThread(new PdfDoneRunnable(this, true));
            } else {
                MediaUtils.closeQuietly(fileOutputStream);
                new File(filePath).delete();
            }
        } catch (Exception e) {
            // Any I/O, decoding or iText error lands here.
            e.printStackTrace();
            MediaUtils.closeQuietly(fileOutputStream);
            new File(filePath).delete();
            documentActivity.runOnUiThread(new PdfDoneRunnable(this, false));
        }
    }
}
