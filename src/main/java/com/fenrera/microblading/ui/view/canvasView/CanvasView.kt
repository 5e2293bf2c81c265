/*
 * A custom Android view where the user draws with several brush tools and places movable guide
 * figures over a photo, each on its own off-screen bitmap layer, with undo and redo. Touch events
 * go to onActionDown, onActionMove and onActionUp. These either drag a Movable figure, or start,
 * extend and finish a stroke through a Drawer whose figures enter the shared history list. Every
 * CanvasLayer redraws only the figures whose history index is below historyPointer, so undo and
 * redo just move that pointer. onDraw paints the layers in map order, and save writes each
 * non-null layer bitmap to a PNG file described as a ProjectPhoto.
 */
package com.fenrera.microblading.ui.view.canvasView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.PhotoType
import com.fenrera.microblading.domain.projects.model.ProjectPhoto
import com.fenrera.microblading.ui.view.canvasView.drawers.Drawer
import com.fenrera.microblading.ui.view.canvasView.drawers.Eraser
import com.fenrera.microblading.ui.view.canvasView.drawers.Microblading
import com.fenrera.microblading.ui.view.canvasView.drawers.OutlinePan
import com.fenrera.microblading.ui.view.canvasView.drawers.ShadowPencil
import com.fenrera.microblading.ui.view.canvasView.figure.Drawable
import com.fenrera.microblading.ui.view.canvasView.figure.Figure
// Aliased: inside a View, LayerType names View's own nested LayerType.
import com.fenrera.microblading.ui.view.canvasView.figure.LayerType as FigureLayerType
import com.fenrera.microblading.ui.view.canvasView.figure.Movable
import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import com.fenrera.microblading.ui.view.canvasView.utils.clickArea
import com.fenrera.microblading.ui.view.canvasView.utils.gridWidth
import com.fenrera.microblading.ui.view.canvasView.utils.gridWidthCenter
import com.fenrera.microblading.ui.view.canvasView.utils.lineRightPadding
import com.fenrera.microblading.ui.view.utils.async

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import kotlin.math.abs

import org.jetbrains.anko.dip

class CanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Spacing of the horizontal grid lines, in pixels converted from 24dp.
     */
    val gridStep = dip(24)

    companion object {
        // Takes only the pointer position from the event, in view coordinates.
        fun getPoint(event: MotionEvent) = PointF(event.x, event.y)
    }

    /**
     * Sets the width and blur ranges of the drawer objects in pixels. These are shared objects, so
     * the values apply to every CanvasView that uses them.
     */
    init {

        OutlinePan.apply {
            minWidth = context.dip(1)
            maxWidth = context.dip(8)
            width = context.dip(2)
        }

        Microblading.apply {
            minWidth = context.dip(1)
            maxWidth = context.dip(4)
            width = context.dip(2)
            minBlur = context.dip(0).toFloat()
            maxBlur = context.dip(4).toFloat()
            blur = 0
        }

        ShadowPencil.apply {
            minWidth = context.dip(1)
            maxWidth = context.dip(32)
            width = context.dip(8)
            minBlur = context.dip(0).toFloat()
            maxBlur = context.dip(16).toFloat()
            blur = 0
        }

        Eraser.apply {
            minWidth = context.dip(1)
            maxWidth = context.dip(32)
            width = context.dip(8)
        }

        clickArea = context.dip(24)
        OutlinePan.color = Color.BLACK

        // Layers are composited with PorterDuff.Mode.CLEAR when repainted; the hardware layer
        // keeps that compositing on the GPU.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Picking a tool also picks the layer that later touches and figure additions act on.
     */
    fun select(tool: Tool) {
        this.tool = tool
        this.layerType = when (tool) {
            Tool.outLinePan -> FigureLayerType.outLinePan
            Tool.microblading -> FigureLayerType.microblading
            Tool.shadowPencil -> FigureLayerType.shadowPencil
            Tool.line -> FigureLayerType.line
            Tool.goldenRatio -> FigureLayerType.goldenRatio
            // The eraser keeps the previous layerType, so it erases on the last drawing layer that
            // was selected.
            Tool.eraser -> layerType
        }

    }

    /**
     * Only goldenRatio and line are accepted; any other type throws. Figures added here never
     * enter history, so indexOf gives -1. That is below any historyPointer, so they are always
     * drawn and undo does not touch them.
     */
    fun addFigure(type: FigureLayerType, at: PointF? = null, isRight: Boolean = true) {
        when (type) {
            FigureLayerType.goldenRatio -> {
                // With no position given, the figure starts at the view centre, for example
                // 540,960 on a 1080x1920 view.
                val point = at ?: PointF(width / 2f, height / 2f)
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.golden_ratio_dot)!!

                val goldenRatio = Figure.GoldenRatio(point, bitmap).apply { reverse(isRight) }

                (layers[layerType] as? GoldenRatioLayer)?.addFigure(goldenRatio)
                currentFigure = goldenRatio
            }

            FigureLayerType.line -> {
                // A new line starts near the right edge (lineX) at half the view height.
                val point = at ?: PointF(lineX.toFloat(), height / 2f)
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.golden_ratio_dot)!!
                val trashBitmap = BitmapFactory.decodeResource(resources, R.drawable.trash)!!

                val line = Figure.Line(point, bitmap, trashBitmap)

                (layers[layerType] as? SimpleMovableLayer)?.addFigure(line)
                currentFigure = line
            }

            else -> throw IllegalArgumentException("$type is not a figura")
        }
        // Redraws every figure layer so the new figure appears at once.
        invalidateAllLayers()
    }

    /**
     * historyPointer counts the visible history steps: with 3 steps and the pointer at 2, canUndo
     * and canRedo are both true.
     */
    val canUndo get() = historyPointer > 0
    val canRedo get() = historyPointer < history.size

    /**
     * While true, onTouchEvent consumes every event without acting on it.
     */
    var locked = false

    var tool: Tool = Tool.outLinePan


    private var onDrawTask = false

    private var _gridEnabled = false
    /**
     * Called with (canUndo, canRedo) each time historyPointer changes.
     */
    var canUndoRedoListener: ((Boolean, Boolean) -> Unit)? = null


    /**
     * The figure that deleteCurrentFigure removes. It is set by addFigure, or when a golden-ratio
     * point is grabbed.
     */
    var currentFigure: Figure? = null

    // Renamed on the JVM so it does not clash with View.getLayerType()
    @get:JvmName("getLayerType_2")
    var layerType = FigureLayerType.outLinePan

    private val backgroundColor = 0xFFFFFFFF.toInt()

    /**
     * Reads and writes the photo held by the photo layer. Setting it redraws that layer
     * immediately.
     */
    var bitmap: Bitmap?
        get() = (layers[FigureLayerType.photo] as PictureLayer).pictureBitmap
        set(bitmap) {
           (layers[FigureLayerType.photo] as PictureLayer).pictureBitmap = bitmap
        }



    /**
     * Each layer gets a fresh empty bitmap of the new size; old bitmaps are recycled in update.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        figureLayers.forEach { it.update(w, h) }
        // PictureLayer is not a Layer, so it needs its own pass here.
        layers.values.filterIsInstance<PictureLayer>().forEach { it.update(w, h) }
    }

    /**
     * Every layer except the photo layer, since PictureLayer extends BitmapLayer directly.
     */
    private val figureLayers get() = layers.values.filterIsInstance<Layer>()

    private val currentLayer: Layer
        get() = (layers[layerType] ?: layers.values.first()) as Layer

    /**
     * Throws if the outline layer has no bitmap yet, which is the case before the first
     * onSizeChanged.
     */
    suspend fun saveOutline(): ProjectPhoto {
        return saveToInternalStorage(
            FigureLayerType.outLinePan,
            layers[FigureLayerType.outLinePan]?.bitmap!!
        )
    }

    /**
     * Writes every layer that has a bitmap and hands the resulting photos to callback in one list.
     * Errors reach an empty handler, so callback is then never called.
     */
    fun save(callback: (List<ProjectPhoto>) -> Unit) {
        Observable.fromIterable(layers.entries).filter {
            it.value.bitmap != null
        }.map {
            // Layer keys come from the map, so each saved photo gets the type of its layer.
            saveToInternalStorage(it.key, it.value.bitmap!!)
        }.toList()
            .async()
            .subscribe({ callback(it) }, {})
    }

    /**
     * Saves the bitmap as a PNG file in the app's external files directory
     *
     * @param type Layer the bitmap belongs to
     * @param bitmapImage Bitmap to save
     * @return Project photo pointing to the saved file
     */
    fun saveToInternalStorage(type: FigureLayerType, bitmapImage: Bitmap): ProjectPhoto {
        var fos: FileOutputStream? = null
        // File with a unique name based on the current date and the layer, as the layers of one
        // save are written within the same millisecond
        val file = File(
            context.getExternalFilesDir(null)?.path +
                    File.separator + Date().time + "_" + type + "_s.png"
        )
        // Write failures are only printed; the ProjectPhoto below is returned with the path
        // whether or not the file was written.
        try {
            fos = FileOutputStream(file)
            // Write the bitmap to the file in PNG format
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 45, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Describe the saved file as a project photo of the matching type
        return ProjectPhoto().apply {
            this.type = when (type) {
                FigureLayerType.outLinePan -> PhotoType.outline
                FigureLayerType.microblading -> PhotoType.microblading
                FigureLayerType.goldenRatio -> PhotoType.goldenRatio
                FigureLayerType.photo -> PhotoType.photo
                FigureLayerType.shadowPencil -> PhotoType.shadow
                FigureLayerType.line -> PhotoType.line
            }
            photo = file.absolutePath
        }
    }

    /**
     * Decides what a new touch grabs. A pending line deletion comes first, then a movable figure
     * on a movable layer, or a new stroke on a drawing layer.
     */
    private fun onActionDown(f: PointF) {
        // A touch on a line's trash icon marks that line for deletion
        val line = (layers[FigureLayerType.line] as? SimpleMovableLayer)
            ?.figures
            ?.filterIsInstance<Figure.Line>()
            ?.firstOrNull { abs(it.point.y - f.y) < clickArea && abs(f.x - it.trashBitmap.width) < clickArea }
        // While lineToDelete is set, moves are ignored and the line is removed on ACTION_UP.
        if (line != null) {
            lineToDelete = line
            return
        }

        currentLayer.let {
            if (it is AbsMovableLayer<*>) {
                // Takes the nearest movable within clickArea. With points at distances 10 and 30
                // and a clickArea of 24dp, for example, the one at 10 is chosen.
                val moving = it.movable.sortedBy { it.distanceTo(f) }
                    .firstOrNull { it.distanceTo(f) < clickArea }

                // Dragging a golden-ratio point selects the whole GoldenRatio figure that owns it,
                // so it can be deleted.
                if (moving is Figure.GoldenRatio.Point) {
                    (layers[FigureLayerType.goldenRatio] as? GoldenRatioLayer)
                        ?.figures
                        ?.filterIsInstance<Figure.GoldenRatio>()
                        ?.firstOrNull {
                            it.pointsList.any { it.point == moving.point }
                        }
                        ?.also {
                            currentFigure = it
                        }
                }
                movingFigure = moving
            } else if (it is CanvasView.DrawingLayer) {
                // A stroke uses the layer's own drawer, or the shared eraser when the eraser tool
                // is active. Its figure is added to the current layer through newHistoryStep.
                movingDrawer = if (tool != Tool.eraser) it.drawer else eraser
                movingDrawer?.create(f) { newHistoryStep(it) }
                invalidateCurrentLayer()
            }
        }
    }

    private var movingFigure: Movable? = null
    private var movingDrawer: Drawer<*>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return true
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> onActionDown(getPoint(event))
            MotionEvent.ACTION_MOVE -> onActionMove(getPoint(event))
            MotionEvent.ACTION_UP -> onActionUp(getPoint(event))
            MotionEvent.ACTION_CANCEL -> { lineToDelete = null }
            else -> return true
        }.run { true }
    }

    /**
     * A grabbed figure takes precedence over an active drawer. Nothing moves while a line deletion
     * is pending.
     */
    private fun onActionMove(f: PointF) {
        lineToDelete ?: (movingFigure ?: movingDrawer)?.let {
            it.move(f)
            invalidateCurrentLayer()
        }
    }

    private fun invalidateCurrentLayer() {
        currentLayer.invalidate()
        invalidate()
    }

    fun invalidateAllLayers() {
        figureLayers.forEach(Layer::invalidate)
        invalidate()
    }

    /**
     * Each pointer change notifies the listener, so undo and redo buttons stay in step.
     */
    private fun increment() {
        historyPointer++
        canUndoRedoListener?.invoke(canUndo, canRedo)
    }

    private fun decrement() {
        historyPointer--
        canUndoRedoListener?.invoke(canUndo, canRedo)
    }

    /**
     * The latest visible history step, at historyPointer - 1. It requires historyPointer > 0, or
     * the index is -1.
     */
    var currentDrawable
        get() = history[historyPointer - 1]
        set(value) {
            history[historyPointer - 1] = value
        }

    /**
     * Starting a step after an undo discards the redo tail. With 5 steps and the pointer at 3,
     * steps 3 and 4 leave their layers and history, then the new figure makes size 4 and pointer
     * 4.
     */
    fun newHistoryStep(figure: Figure) {
        if (history.size != historyPointer) {
            // drop returns a new list, so removing from history while iterating it is fine.
            history.drop(historyPointer)
                .forEach { historyDrawable ->
                    figureLayers.firstOrNull { it.hasFigure(historyDrawable) }?.removeFigure(
                        historyDrawable
                    )
                    history.remove(historyDrawable)
                }
        }

        currentLayer.addFigure(figure)
        history.add(figure)
        increment()
    }

    /**
     * Swaps the latest history figure, typically the stroke being drawn, for its finished version.
     * The history slot keeps its position.
     */
    private fun replaceCurrentDrawable(figure: Figure) {
        figureLayers.firstOrNull { it.hasFigure(currentDrawable) }?.removeFigure(currentDrawable)
        currentLayer.addFigure(figure)
        currentDrawable = figure
    }

    /**
     * Undo only lowers the pointer; the hidden figure stays in its layer and in history until a
     * new step discards it.
     */
    fun undo(): Boolean =
        canUndo.also {
            if (it) {
                decrement()
                invalidateAllLayers()
            }
        }


    fun redo(): Boolean =
        canRedo.also {
            if (it) {
                increment()
                invalidateAllLayers()
            }
        }


    /**
     * Line chosen through its trash icon on ACTION_DOWN. It is removed on ACTION_UP and cleared on
     * ACTION_CANCEL.
     */
    private var lineToDelete: Figure.Line? = null

    /**
     * Ends a gesture. It deletes a pending line, or has the drawer finish its stroke and replace
     * the history entry, then releases any grabbed figure.
     */
    private fun onActionUp(f: PointF) {
        lineToDelete?.let {
            (layers[FigureLayerType.line] as? SimpleMovableLayer)
                ?.removeFigure(it)

            invalidateAllLayers()
            lineToDelete = null
            return
        }

        movingDrawer
            ?.finish(f) {

                replaceCurrentDrawable(it)
                onDrawTask = false
                movingDrawer = null
            }

        movingFigure = null
        invalidate()
    }

    /**
     * Setting the flag redraws at once so the grid appears or disappears immediately.
     */
    var gridEnabled: Boolean
        get() = _gridEnabled
        set(value) {
            _gridEnabled = value
            invalidateAllLayers()
        }

    /**
     * Removes currentFigure only from the golden-ratio layer, then clears the selection in any
     * case.
     */
    fun deleteCurrentFigure() {
        (layers[FigureLayerType.goldenRatio] as? GoldenRatioLayer)?.takeIf { currentFigure != null }
            ?.also {
                it.removeFigure(currentFigure!!)
            }


        currentFigure = null
        invalidateAllLayers()
    }

    /**
     * Holds one layer's bitmap and draws it onto the view at the origin with the layer's alpha.
     */
    open inner class BitmapLayer {
        var bitmap: Bitmap? = null
        protected val alphaPainter = Paint()

        /**
         * Alpha is exposed as 0–100 and stored as 0–255. Setting 50 stores 127, which reads back
         * as 49.
         */
        var alpha: Int
            get() = ((alphaPainter.alpha / 255f) * 100).toInt()
            set(value) {
                alphaPainter.alpha = ((value / 100f) * 255).toInt()
                invalidate()
                invalidate()
            }

        open fun draw(parentCanvas: Canvas) {
            bitmap?.also { parentCanvas.drawBitmap(it, 0f, 0f, alphaPainter) }
        }
    }

    /**
     * Draws the photo scaled onto its own bitmap. It is redrawn only when the photo or the size
     * changes, not by invalidateAllLayers.
     */
    inner class PictureLayer : BitmapLayer() {
        var pictureBitmap: Bitmap? = null
            set(value) {
                field = value; invalidate()
            }

        /**
         * Null until update runs, so invalidate does nothing before the first size change.
         */
        private var canvas: Canvas? = null

        fun invalidate() {
            canvas?.also {
                // The previous photo is wiped first, so none of it stays under a new photo or
                // after a clear.
                it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val view = this@CanvasView
                val pictureBitmap = this.pictureBitmap
                    ?.takeIf { !it.isRecycled } ?: return
                // Height-to-width ratio. A 1000x2000 photo gives 2.0, so with a 1600px-high layer
                // it is drawn 800 wide and 1600 high.
                val proportion = pictureBitmap.height / pictureBitmap.width.toFloat()
                val (imageWidth, imageHeight) = if (proportion > 0) {
                    ((bitmap?.height ?: 1) / proportion).toInt() to (bitmap?.height ?: 1)
                } else {
                    (bitmap?.width ?: 1) to (proportion * (bitmap?.width ?: 1)).toInt()
                }

                it.drawBitmap(
                    pictureBitmap,
                    Rect(
                        0,
                        0,
                        pictureBitmap.width,
                        pictureBitmap.height
                    ),
                    // Centred across the view, whether narrower or wider than it.
                    Rect(
                        ((view.width - imageWidth) / 2f).toInt(),
                        0,
                        ((view.width - imageWidth) / 2f).toInt() + imageWidth,
                        imageHeight
                    ),
                    null
                )
            }
        }

        /**
         * Must run before invalidate can draw, since it creates the bitmap and the canvas over it.
         */
        fun update(w: Int, h: Int) {
            bitmap?.recycle()
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
            invalidate()
        }
    }

    /**
     * Common base for layers that hold figures and redraw them onto their own bitmap.
     */
    abstract inner class Layer : BitmapLayer() {
        abstract fun invalidate()

        /**
         * The new bitmap starts transparent and stays empty until invalidate repaints it.
         */
        open fun update(w: Int, h: Int) {
            bitmap?.recycle()
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        }

        abstract fun addFigure(figure: Figure)

        abstract fun removeFigure(figure: Drawable)

        abstract fun hasFigure(figure: Drawable): Boolean
    }

    /**
     * Layer whose figures, or parts of them, can be grabbed and dragged by touch.
     */
    abstract inner class AbsMovableLayer<T : Movable> : CanvasLayer() {
        abstract val movable: List<T>
    }

    /**
     * Stores figures in the order added and repaints them all onto its bitmap on each change.
     */
    open inner class CanvasLayer : Layer() {
        val figures = mutableListOf<Drawable>()

        private var canvas: Canvas? = null

        override fun update(w: Int, h: Int) {
            super.update(w, h)
            canvas = bitmap?.let { Canvas(it) }
        }

        override fun addFigure(figure: Figure) {
            figures.add(figure)
            invalidate()
        }

        fun removeFigure(figure: Figure) {
            figures.remove(figure)
            invalidate()
        }

        override fun invalidate() {
            canvas?.also {
                val view = this@CanvasView
                it.drawColor(0x000, PorterDuff.Mode.CLEAR)
                // Hides figures past the history pointer after an undo. Figures not in history
                // give index -1 and are always drawn.
                figures.filter { view.history.indexOf(it) < view.historyPointer }
                    .forEach { drawable -> drawable.draw(it) }
            }
        }

        override fun removeFigure(currentHistoryDrawable: Drawable) {
            figures.remove(currentHistoryDrawable)
            invalidate()
        }

        override fun hasFigure(figure: Drawable): Boolean {
            return figures.contains(figure)
        }
    }

    /**
     * Drawing layer bound to the drawer that creates its strokes.
     */
    inner class DrawingLayer(val drawer: Drawer<*>) : CanvasLayer()

    /**
     * Only the individual points of each golden-ratio figure can be dragged, not the figure as a
     * whole.
     */
    inner class GoldenRatioLayer : AbsMovableLayer<Figure.GoldenRatio.Point>() {
        override val movable: List<Figure.GoldenRatio.Point>
            get() = figures
                .filterIsInstance<Figure.GoldenRatio>()
                .flatMap { it.pointsList.asIterable() }
    }

    /**
     * Lets any figure that is Movable be dragged; other figures are skipped.
     */
    inner class SimpleMovableLayer : AbsMovableLayer<Movable>() {
        override val movable: List<Movable>
            get() = figures.mapNotNull { it as? Movable }
    }

    /**
     * Draws a vertical centre line and horizontal lines every gridStep from the top edge,
     * including the height when it is a multiple of the step.
     */
    private fun drawGrid(canvas: Canvas) {
        canvas.drawLine(
            canvas.width / 2f,
            0f,
            canvas.width / 2f,
            canvas.height.toFloat(),
            gridCenterPaint
        )
        for (i in 0..canvas.height step gridStep) {
            canvas.drawLine(
                0f,
                i.toFloat(),
                canvas.width.toFloat(),
                i.toFloat(),
                gridPaint
            )
        }
    }

    /**
     * mapOf keeps insertion order, so onDraw paints the photo first and the line layer last, on
     * top.
     */
    val layers by lazy {
        mapOf(
            FigureLayerType.photo to PictureLayer(),
            FigureLayerType.outLinePan to DrawingLayer(OutlinePan),
            FigureLayerType.microblading to DrawingLayer(Microblading),
            FigureLayerType.goldenRatio to GoldenRatioLayer(),
            FigureLayerType.shadowPencil to DrawingLayer(ShadowPencil),
            FigureLayerType.line to SimpleMovableLayer()
        )
    }

    private val eraser = Eraser

    /**
     * Figures from newHistoryStep in creation order; entries at or past historyPointer are the
     * redo tail.
     */
    private val history = mutableListOf<Drawable>()

    private var historyPointer = 0

    /**
     * Fixed at the view width when first read, minus the right padding.
     */
    private val lineX by lazy { width - lineRightPadding }


    /**
     * Paint for the vertical centre line; gridPaint below draws the horizontal lines.
     */
    var gridCenterPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = gridWidthCenter
    }
    var gridPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = gridWidth
    }

    /**
     * Opaque white goes under the layers so transparent areas show white, and the grid goes on
     * top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)

        layers.values.forEach { it.draw(canvas) }

        if (gridEnabled) {
            drawGrid(canvas)
        }


    }
}
