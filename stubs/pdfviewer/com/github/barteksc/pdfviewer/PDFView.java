// A stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which no registry serves; written from
// its callers (NewViewDocumentFragment, ViewDocumentFragment). It renders no pages: load() opens the document through
// the ContentResolver and shows its name and size, or an error when it is missing or empty.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Uri uri;
    private String fileName;
    private long byteCount = -1;
    private String error;

    public PDFView(Context context) { this(context, null); }
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromUri(Uri uri) { return new Configurator(uri); }

    /** The document last loaded, its name, its size in bytes (-1 if it could not be read) and the error, if any. */
    public Uri getUri() { return uri; }
    public String getFileName() { return fileName; }
    public long getByteCount() { return byteCount; }
    public String getError() { return error; }

    private void load(Uri uri) {
        this.uri = uri;
        fileName = uri.getLastPathSegment();
        byteCount = -1;
        error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) != -1; ) total += n;
            byteCount = total;
            if (total == 0) error = "empty file";
        } catch (IOException | SecurityException e) {
            error = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (uri == null) return;
        paint.setColor(error == null ? Color.DKGRAY : Color.RED);
        String text = error == null ? fileName + " (" + byteCount + " bytes)" : fileName + ": " + error;
        canvas.drawText(text, getPaddingLeft() + 8, getPaddingTop() + paint.getTextSize() * 2, paint);
    }

    /** What fromUri returns: the load settings; only load() does anything here. */
    public class Configurator {
        private final Uri uri;

        private Configurator(Uri uri) { this.uri = uri; }

        public Configurator disableLongpress() { return this; }
        public Configurator defaultPage(int defaultPage) { return this; }
        public Configurator enableAnnotationRendering(boolean annotationRendering) { return this; }
        public void load() { PDFView.this.load(uri); }
    }
}
