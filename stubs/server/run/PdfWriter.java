// Part of the host, not of the app: on a device android.graphics.pdf.PdfDocument writes pages
// through the platform's native PDF backend, which Robolectric's native graphics don't carry. This
// shadow, named in robolectric.properties, stands in for those natives: each page's canvas draws
// into a page-sized bitmap, a finished page becomes a page of that picture, and the document is
// written as a PDF by PDFBox. Text is kept as drawn pixels, not as PDF text.
package run;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.graphics.pdf.PdfDocument")
public class PdfWriter {
    private static final Map<Long, PDDocument> DOCUMENTS = new ConcurrentHashMap<>();
    /** The page each document draws now. */
    private static final Map<Long, Bitmap> PAGES = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    @Implementation
    protected long nativeCreateDocument() {
        long handle = HANDLES.incrementAndGet();
        DOCUMENTS.put(handle, new PDDocument());
        return handle;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
            int left, int top, int right, int bottom) throws ReflectiveOperationException {
        // Unlike Android's backend, which confines drawing to the content rect, this ignores left,
        // top, right and bottom.
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        PAGES.put(document, page);
        // The page's canvas draws into the bitmap; the PdfCanvas made from it owns and frees it.
        Method raster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
        raster.setAccessible(true);
        return (long) raster.invoke(null, page.getNativeInstance());
    }

    @Implementation
    protected void nativeFinishPage(long document) throws IOException {
        Bitmap page = PAGES.remove(document);
        int width = page.getWidth();
        int height = page.getHeight();
        int[] pixels = new int[width * height];
        page.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);

        PDDocument pdf = DOCUMENTS.get(document);
        PDPage pdfPage = new PDPage(new PDRectangle(width, height));
        pdf.addPage(pdfPage);
        PDImageXObject image = LosslessFactory.createFromImage(pdf, picture);
        try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
            content.drawImage(image, 0, 0, width, height);
        }
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // The chunk buffer goes unused here; Android's native writes through it.
        DOCUMENTS.get(document).save(out);
    }

    @Implementation
    protected void nativeClose(long document) throws IOException {
        DOCUMENTS.remove(document).close();
    }
}
