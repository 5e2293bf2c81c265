// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no
// registry serves: shows an image turned by a given angle under a crop frame the user drags, and
// saves the turned image cut to that frame.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.min

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Carries only the saved uri or the error, whereas the library's CropResult also reports the
     * crop rectangle, rotation and bitmap.
     */
    class CropResult(val uri: Uri?, val error: Exception?)

    private var source: Bitmap? = null
    private var degrees = 0
    private var onComplete: ((CropImageView, CropResult) -> Unit)? = null
    private val main = Handler(Looper.getMainLooper())
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = 0xFFFFFFFF.toInt() }

    /** The crop frame as fractions of the turned image: left, top, right, bottom. */
    private val frame = RectF(0f, 0f, 1f, 1f)
    private var dragEdge = -1

    fun setOnCropImageCompleteListener(listener: (CropImageView, CropResult) -> Unit) {
        onComplete = listener
    }

    fun setImageUriAsync(uri: Uri) {
        thread {
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            main.post {
                source = bitmap
                frame.set(0f, 0f, 1f, 1f)
                invalidate()
            }
        }
    }

    fun setRotatedDegrees(degrees: Int) {
        this.degrees = degrees
        invalidate()
    }

    private fun turned(): Bitmap? = source?.let {
        Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { setRotate(degrees.toFloat()) }, true)
    }

    fun saveCroppedImageAsync(uri: Uri) {
        val image = turned()
        val cut = RectF(frame)
        thread {
            val result = try {
                requireNotNull(image) { "No image to crop" }
                val left = (cut.left * image.width).toInt()
                val top = (cut.top * image.height).toInt()
                val cropped = Bitmap.createBitmap(image, left, top,
                    ((cut.right * image.width).toInt() - left).coerceAtLeast(1),
                    ((cut.bottom * image.height).toInt() - top).coerceAtLeast(1))
                context.contentResolver.openOutputStream(uri)!!.use {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
                CropResult(uri, null)
            } catch (e: Exception) {
                CropResult(null, e)
            }
            main.post { onComplete?.invoke(this, result) }
        }
    }

    /** Where the turned image is drawn: fitted into the view and centred. */
    private fun imageRect(image: Bitmap): RectF {
        val scale = min(width.toFloat() / image.width, height.toFloat() / image.height)
        val w = image.width * scale
        val h = image.height * scale
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val image = turned() ?: return
        val rect = imageRect(image)
        canvas.drawBitmap(image, null, rect, null)
        canvas.drawRect(rect.left + frame.left * rect.width(), rect.top + frame.top * rect.height(),
            rect.left + frame.right * rect.width(), rect.top + frame.bottom * rect.height(), framePaint)
    }

    /** Dragging moves the frame's edge nearest to the touch. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = source ?: return false
        val rect = imageRect(turned() ?: image)
        val x = ((event.x - rect.left) / rect.width()).coerceIn(0f, 1f)
        val y = ((event.y - rect.top) / rect.height()).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the four edges can be grabbed here, whereas the library's crop window can
                // also be dragged by its corners and moved whole.
                val distances = listOf(abs(x - frame.left), abs(y - frame.top), abs(x - frame.right), abs(y - frame.bottom))
                dragEdge = distances.indexOf(distances.minOrNull())
            }
            MotionEvent.ACTION_MOVE -> {
                when (dragEdge) {
                    0 -> frame.left = min(x, frame.right - 0.05f)
                    1 -> frame.top = min(y, frame.bottom - 0.05f)
                    2 -> frame.right = maxOf(x, frame.left + 0.05f)
                    3 -> frame.bottom = maxOf(y, frame.top + 0.05f)
                }
                invalidate()
            }
        }
        return true
    }
}
