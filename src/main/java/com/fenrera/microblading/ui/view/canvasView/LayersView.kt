/*
 * Stacks bitmaps keyed by PhotoType and draws each one at the origin with its layer's Paint.
 * mutableMapOf keeps insertion order, so the order of addLayer calls sets the stacking order.
 * setBitmap ignores a type until addLayer has created it. requestResult composites the same layers
 * into a new bitmap the size of the photo layer.
 */
package com.fenrera.microblading.ui.view.canvasView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.fenrera.microblading.domain.projects.model.PhotoType

class LayersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    var layers = mutableMapOf<PhotoType, Layer>()

    fun requestResult(callback: (Bitmap) -> Unit) {
        // If there is no photo layer or it has no bitmap, the callback is never called.
        layers[PhotoType.photo]?.also {
            it.bitmap?.also { bitmap->
                val finalBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                val canvas = Canvas(finalBitmap)

                // Every layer is drawn at 0,0, so any part larger than the photo bitmap is cut
                // off.
                layers.values.forEach {
                    val bitmap = it.bitmap
                    if (bitmap == null || bitmap.isRecycled) return@forEach

                    canvas.drawBitmap(bitmap, 0F, 0F, it.paint)
                }
                callback(finalBitmap)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        layers.values.forEach {
            val bitmap = it.bitmap
            if (bitmap == null || bitmap.isRecycled) return@forEach

            canvas.drawBitmap(bitmap, 0F, 0F, it.paint)
        }
    }

    fun addLayer(type: PhotoType) {
        // Calling this again for the same type replaces the layer and drops its bitmap and paint.
        layers[type] = Layer(null, Paint())
    }

    fun setBitmap(type: PhotoType, bitmap: Bitmap?) {
        layers[type]?.bitmap = bitmap
        invalidate()
    }

    /**
     * Because it is inner, setting alpha can invalidate the owning view.
     */
    inner class Layer(var bitmap: Bitmap?, val paint: Paint) {
        /**
         * Alpha is exposed as a percent and truncates both ways: setting 50 gives paint alpha 127,
         * and reading it back gives 49.
         */
        var alpha: Int
            get() = (paint.alpha / 255.0f * 100).toInt()
            set(value) {
                paint.alpha = (value / 100F * 255).toInt()
                invalidate()
            }
    }
}
