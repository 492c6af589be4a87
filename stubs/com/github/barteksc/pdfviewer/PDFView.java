// Stands in for com.github.barteksc.pdfviewer.PDFView: the platform PdfRenderer draws each page into an
// ImageView, the pages stacked in a ScrollView. Where PdfRenderer's native library is missing (the JVM under
// Robolectric), the text strings of the page content streams are shown instead.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Extends ScrollView, whereas the library's PDFView is a RelativeLayout that draws pages through
 * Pdfium.
 */
public class PDFView extends ScrollView {
    private static final Pattern STREAM = Pattern.compile("stream\r?\n");
    private static final Pattern TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)|\\b(T\\*|Td|TD|ET)(?!\\w)");
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /**
     * Offers only load(); the library's Configurator also sets pages, swipe, default page and
     * listeners such as onLoad and onError.
     */
    public final class Configurator {
        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * Reads and draws every page at once on the calling thread, whereas the library's load
         * decodes in the background and draws pages as they scroll into view.
         */
        public void load() {
            pages.removeAllViews();
            byte[] pdf;
            try (InputStream in = stream) {
                pdf = in.readAllBytes();
            } catch (Exception e) {
                // Read failures are only logged here; no error listener is called, unlike the
                // library.
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            try {
                render(pdf);
            } catch (Exception | LinkageError e) {
                pages.removeAllViews();
                showText(pdf);
            }
        }
    }

    // PdfRenderer reads a seekable file, so the document is saved first.
    private void render(byte[] pdf) throws Exception {
        File file = File.createTempFile("pdf", ".pdf", getContext().getCacheDir());
        try {
            Files.write(file.toPath(), pdf);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        } finally {
            file.delete();
        }
    }

    // The literal strings shown by the text operators of every content stream, a line per text line.
    private void showText(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        Matcher stream = STREAM.matcher(raw);
        while (stream.find()) {
            int end = raw.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            String content = raw.substring(stream.end(), end);
            if (raw.substring(raw.lastIndexOf("obj", stream.start()) + 1, stream.start()).contains("/FlateDecode")) {
                content = inflate(content.getBytes(StandardCharsets.ISO_8859_1));
            }
            Matcher op = TEXT.matcher(content);
            while (op.find()) {
                if (op.group(1) != null) {
                    text.append(op.group(1).replaceAll("\\\\([()\\\\])", "$1"));
                } else if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    text.append('\n');
                }
            }
        }
        TextView view = new TextView(getContext());
        view.setText(text.toString().trim());
        pages.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static String inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }
}
