/*
 * Answers the page count and media-box sizes from PDFBox, but renderPage leaves the bitmap
 * untouched, unlike Android's PdfProcessor, which draws the page into it.
 */
package com.velmetia.kyfiletrans;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for the PDF renderer Robolectric lacks, behind the real PdfRenderer: sizes from PDFBox, pages left blank. */
@Implements(className = "android.graphics.pdf.PdfProcessor", minSdk = 35, isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private PDDocument mDocument;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        mDocument = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return mDocument.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        return (int) mDocument.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) mDocument.getPage(index).getMediaBox().getHeight();
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
    }
}
