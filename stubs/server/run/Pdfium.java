// Part of the host, not of the app: on a device the PDF viewer reads and draws documents through
// pdfium's native libraries (libjniPdfium.so and the libraries beside it), built for Android only,
// which the JVM that Robolectric runs on can't load. This shadow, named in robolectric.properties,
// stands in for them: the same opening, page counts, page sizes and page drawing, handed on to
// PDFBox. Links, bookmarks and metadata are not read: the documents show none.
package run;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.shockwave.pdfium.PdfiumCore", isInAndroidSdk = false)
public class Pdfium {
    private static final Map<Long, PDDocument> DOCUMENTS = new ConcurrentHashMap<>();
    /** A page handle names its document and its index. */
    private static final Map<Long, long[]> PAGES = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    /** The descriptor's number: the host's FileDescriptor keeps it as "fd" where Android's says "descriptor". */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor file) throws ReflectiveOperationException {
        Field number = FileDescriptor.class.getDeclaredField("fd");
        number.setAccessible(true);
        return number.getInt(file.getFileDescriptor());
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        // The viewer hands over the descriptor of a file it opened; the process sees it here.
        byte[] bytes = Files.readAllBytes(Paths.get("/proc/self/fd/" + fd));
        // A bad password throws PDFBox's InvalidPasswordException here, not the
        // PdfPasswordException that pdfium's natives throw.
        PDDocument document = password == null ? PDDocument.load(bytes) : PDDocument.load(bytes, password);
        long handle = HANDLES.incrementAndGet();
        DOCUMENTS.put(handle, document);
        return handle;
    }

    @Implementation
    protected void nativeCloseDocument(long document) throws IOException {
        DOCUMENTS.remove(document).close();
    }

    @Implementation
    protected int nativeGetPageCount(long document) {
        return DOCUMENTS.get(document).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long document, int index) {
        long handle = HANDLES.incrementAndGet();
        PAGES.put(handle, new long[] {document, index});
        return handle;
    }

    @Implementation
    protected void nativeClosePage(long page) {
        PAGES.remove(page);
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long document, int index, int dpi) {
        PDRectangle box = DOCUMENTS.get(document).getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth() * dpi / 72), Math.round(box.getHeight() * dpi / 72));
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        return new long[0];
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY,
            int drawSizeHor, int drawSizeVer, boolean renderAnnot) throws IOException {
        PDDocument document = DOCUMENTS.get(PAGES.get(page)[0]);
        int index = (int) PAGES.get(page)[1];
        PDRectangle box = document.getPage(index).getCropBox();
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // PDFBox clears the page to the background colour before it draws; pdfium's pages are white.
        graphics.setBackground(java.awt.Color.WHITE);
        graphics.translate(startX, startY);
        graphics.scale(drawSizeHor / box.getWidth(), drawSizeVer / box.getHeight());
        // Annotations are drawn whatever renderAnnot says; pdfium draws them only when it is true.
        new PDFRenderer(document).renderPageToGraphics(index, graphics);
        graphics.dispose();
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        bitmap.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }
}
