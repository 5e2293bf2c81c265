/*
 * Builds the project editor screen: a CanvasView with a tools panel, lock, undo, redo, grid,
 * delete, save and color-picker controls, plus per-tool settings panels drawn in code as Anko
 * components. Tool taps go to the Moxy ProjectEditorPresenter, and the ProjectEditorView overrides
 * are how the screen applies tools, colors, loading state and photos to the canvas. Drawing
 * settings live in the shared OutlinePan, Microblading, ShadowPencil and Eraser drawers; the
 * settings panels write to them directly and the preview canvases draw from them. Tool colors are
 * kept in default SharedPreferences under the tool name plus ":color" and are read back when the
 * view is created. On tablets a single PopupWindow, tracked in popupWindow, is shared by the tool
 * panels and the color picker; on other devices panels open in an AppCompat dialog.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.PhotoType
import com.fenrera.microblading.presentation.projects.presenter.ProjectEditorPresenter
import com.fenrera.microblading.presentation.projects.view.ProjectEditorView
import com.fenrera.microblading.ui.view.CheckableLinearLayout
import com.fenrera.microblading.ui.view.SegmentedGroup
import com.fenrera.microblading.ui.view.ToolsPanelView
import com.fenrera.microblading.ui.view.canvasView.CanvasView
import com.fenrera.microblading.ui.view.canvasView.PreviewViewCanvas
import com.fenrera.microblading.ui.view.canvasView.configurables
import com.fenrera.microblading.ui.view.canvasView.drawers.Eraser
import com.fenrera.microblading.ui.view.canvasView.drawers.Microblading
import com.fenrera.microblading.ui.view.canvasView.drawers.OutlinePan
import com.fenrera.microblading.ui.view.canvasView.drawers.ShadowPencil
import com.fenrera.microblading.ui.view.canvasView.figure.Figure
import com.fenrera.microblading.ui.view.canvasView.figure.LayerType
import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import com.fenrera.microblading.ui.view.canvasView.utils.ColorPicker
import com.fenrera.microblading.ui.view.canvasView.utils.onProgress
import com.fenrera.microblading.ui.view.utils.ReflowText
import com.fenrera.microblading.ui.view.utils.Slider
import com.fenrera.microblading.ui.view.utils.attrToResource
import com.fenrera.microblading.ui.view.utils.invisible
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.textColorPrimary
import com.fenrera.microblading.utils.isTablet

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.MvpFragment
import moxy.presenter.InjectPresenter

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.gridlayout.v7.gridLayout
import org.jetbrains.anko.horizontalGravity
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ProjectEditorFragment : MvpFragment(), ProjectEditorView {

    /**
     * Progress dialog from startLoading, kept so finishLoading can dismiss it; it is built
     * non-cancelable, so back presses don't close it.
     */
    private var savingDialog: android.app.AlertDialog? = null
    /**
     * Panel dialog used on non-tablet devices; its dismiss listener resets this to null.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Tablet panel currently shown, or null. Non-null means a panel is open, so the next tool
     * double tap or color-picker tap closes it instead of opening another. For example, tapping
     * the color picker while the eraser popup is up only dismisses the eraser popup, and a second
     * tap opens the picker.
     */
    var popupWindow: PopupWindow? = null

    @InjectPresenter
    lateinit var projectEditorPresenter: ProjectEditorPresenter

    /**
     * Only inflates the layout; all wiring happens in onViewCreated, where every control is looked
     * up by id from this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_project_editor, container, false)
    }

    /**
     * Order matters here. Listeners are attached first, and the first tool click is scheduled 250
     * ms ahead. The saved colors are loaded synchronously at the end, so they are already in the
     * drawers before that delayed click can select a tool and show its color.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Walks every view under the tools panel. Each TextView gets reflow handling, and on
        // tablets each CheckableLinearLayout tool button is resized to a square of
        // R.dimen.tool_size.
        view!!.findViewById<View>(R.id.tools).applyRecursively {
            if (it is TextView) {
                ReflowText.setupReflow(ReflowText.ReflowableTextView(it))
            }

            if (isTablet()) {
                (it as? CheckableLinearLayout)?.apply {
                    // Layout params are read, changed and assigned back so the new size goes
                    // through the layoutParams setter, which requests a new layout.
                    val lp = layoutParams
                    lp.width = activity.dimen(R.dimen.tool_size)
                    lp.height = activity.dimen(R.dimen.tool_size)
                    layoutParams = lp
                }
            }
        }

        // A checked tool button is turned into a Tool and handed to the presenter; any id not
        // listed, including the layers button, falls back to Tool.outLinePan.
        view.findViewById<ToolsPanelView>(R.id.tools).onCheckChangeListener = {
            projectEditorPresenter.selectTool(when (it) {
                R.id.outlinePenButton -> Tool.outLinePan
                R.id.shadowPencilButton -> Tool.shadowPencil
                R.id.microbladingButton -> Tool.microblading
                R.id.eraserButton -> Tool.eraser
                R.id.linesButton -> Tool.line
                R.id.goldenRatioButton -> Tool.goldenRatio
                else -> Tool.outLinePan
            })
        }

        // A double tap opens a tool's settings, with one exception: on the lines button it adds a
        // new line figure to the canvas right away and opens nothing.
        view.findViewById<ToolsPanelView>(R.id.tools).onDoubleClickListener = {
            if (it == R.id.linesButton) {
                val canvas = view.findViewById<CanvasView>(R.id.canvasView)
                canvas.addFigure(LayerType.line)

            } else {
                // Each branch yields two things: the button the tablet popup will be moved under,
                // and the panel to show. An unknown id uses the outline pen button and panel.
                val (button, panel) = when (it) {
                    R.id.outlinePenButton -> view.findViewById<View>(R.id.outlinePenButton) to OutlinePenPanel()
                    R.id.shadowPencilButton -> view.findViewById<View>(R.id.shadowPencilButton) to ShadowPencilPanel()
                    R.id.microbladingButton -> view.findViewById<View>(R.id.microbladingButton) to MicrobladingPanel()
                    // The eraser, golden ratio and layers panels take the CanvasView because they
                    // read and change its layers, layer type or current figure; the pen panels
                    // only touch shared drawer settings.
                    R.id.eraserButton -> {
                        val button = view.findViewById<View>(R.id.eraserButton)
                        val canvas = view.findViewById<CanvasView>(R.id.canvasView)
                        button to EraserPanel(canvas)
                    }
                    R.id.goldenRatioButton -> {
                        val button = view.findViewById<View>(R.id.goldenRatioButton)
                        val canvas = view.findViewById<CanvasView>(R.id.canvasView)
                        button to GoldenRatioPanel(canvas)
                    }

                    R.id.linesButton -> {
                        view.findViewById<View>(R.id.linesButton) to OutlinePenPanel()
                    }

                    R.id.layersButton -> {
                        val button = view.findViewById<View>(R.id.layersButton)
                        val canvas = view.findViewById<CanvasView>(R.id.canvasView)
                        button to LayersPanel(canvas)
                    }

                    else -> {
                        view.findViewById<View>(R.id.outlinePenButton) to OutlinePenPanel()
                    }
                }

                // On tablets a double tap toggles the popup. If one is already open, the tap only
                // closes it, even when it lands on a different tool, so opening another panel
                // takes a second double tap.
                if (isTablet()) {
                    if (popupWindow != null) {
                        popupWindow?.dismiss()
                        popupWindow = null

                    } else {
                        val popup = PopupWindow(activity)
                        // Content starts hidden and is revealed once the popup is placed
                        popup.contentView = panel.createView(AnkoContext.create(activity, this)).apply { invisible() }

                        // A transparent background leaves the popup window itself unseen, so only
                        // the panel's padded card and its elevation shadow show.
                        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The popup is first shown at the shared anchor view; the coroutine below
                        // then moves it under the tapped button.
                        popup.showAsDropDown(view.findViewById(R.id.anchor))
                        // Set after showAsDropDown; on an already shown popup these flags are
                        // applied by the update call inside the coroutine below.
                        popup.isOutsideTouchable = true
                        popup.isFocusable = true

                        // MainScope runs this on the main thread after the current click handling
                        // returns. update(button, 0, 0, -1, -1) moves the shown popup to drop down
                        // from the tapped tool button with no offset, and -1 keeps the current
                        // width and height. Only then is the content revealed.
                        MainScope().launch {
                            popup.update(button, 0, 0, -1, -1)
                            popup.contentView.visibility = View.VISIBLE
                        }

                        // Clearing the field on every dismissal, whether by outside touch, back,
                        // or the toggle above, lets the next double tap open a new popup instead
                        // of taking the close path.
                        popup.setOnDismissListener { popupWindow = null }
                        popupWindow = popup
                    }

                } else {
                    // run hands back the dialog that show() returns, so alertDialog holds the open
                    // dialog until its dismiss listener clears it.
                    alertDialog = AlertDialog.Builder(activity, R.style.NewDialog).run {
                        setView(panel.createView(AnkoContext.create(activity, this@ProjectEditorFragment)))
                        setOnDismissListener { alertDialog = null }
                        show()
                    }
                }
            }
        }

        // The lock flips canvas.locked and swaps the icon to match. It also enables the tool
        // buttons only while the canvas is unlocked.
        view.findViewById<ImageView>(R.id.lock).setOnClickListener {
            view.findViewById<CanvasView>(R.id.canvasView).apply {
                locked = !locked
            }

            view.findViewById<ImageView>(R.id.lock).apply {
                imageResource = if (view.findViewById<CanvasView>(R.id.canvasView).locked) {
                    R.drawable.lock
                } else {
                    R.drawable.lock_open
                }
            }

            // Only CheckableLinearLayout views under the tools panel are switched; each one is
            // enabled exactly when the canvas is not locked.
            view.findViewById<View>(R.id.tools).applyRecursively {
                if (it is CheckableLinearLayout) {
                    it.isEnabled = !view.findViewById<CanvasView>(R.id.canvasView).locked
                }
            }
        }

        // Inside this apply block, undo, redo, gridEnabled and save resolve to the canvas, while
        // projectEditorPresenter and popupWindow still resolve to the fragment.
        view.findViewById<CanvasView>(R.id.canvasView).apply {

            // Undo and redo call the canvas directly, with no presenter involved.
            view.findViewById<View>(R.id.undo).onClick(false) {
                undo()
            }

            view.findViewById<View>(R.id.redo).onClick(false) {
                redo()
            }

            // The grid is a canvas flag flipped on each tap; the fragment does not store it.
            view.findViewById<View>(R.id.grid).onClick(false) {
                gridEnabled = !gridEnabled
            }

            // Nothing is deleted by the tap itself: only the Yes button calls startDelete, and
            // Cancel just closes the dialog.
            view.findViewById<View>(R.id.delete).onClick(false) {
                alert {
                    title = "Remove project"
                    message = "Are you sure?"
                    positiveButton("Yes") {
                        projectEditorPresenter.startDelete()
                    }
                    negativeButton("Cancel") {
                        //Nothing
                    }
                }.show()
            }

            // The presenter is told first with startSave, then the canvas saves. The canvas passes
            // its result to finishSave through the callback, so finishSave runs only once the
            // canvas calls back.
            view.findViewById<View>(R.id.saveButton).onClick(false) {
                projectEditorPresenter.startSave()
                save {
                    projectEditorPresenter.finishSave(it)
                }
            }

            // Same tablet toggle as the tool panels, using the same popupWindow field, so an open
            // tool popup is closed here before the picker can open.
            view.findViewById<View>(R.id.colorPicker).onClick(false) {
                if (isTablet()) {
                    if (popupWindow != null) {
                        popupWindow?.dismiss()
                        popupWindow = null

                    } else {
                        val popup = PopupWindow(activity)
                        popup.contentView = ColorPickerPanel().createView(AnkoContext.create(activity, this@ProjectEditorFragment)).apply { invisible() }

                        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        popup.showAsDropDown(view.findViewById(R.id.anchor))
                        popup.isOutsideTouchable = true
                        popup.isFocusable = true
                        // The flags take effect on a shown popup only through update().
                        popup.update()

                        // Same deferred reveal as the tool popups, but with no moving update
                        // call, so this panel stays where showAsDropDown put it at the anchor.
                        MainScope().launch {
                            popup.contentView.visibility = View.VISIBLE
                        }

                        popup.setOnDismissListener { popupWindow = null }
                        popupWindow = popup
                    }
                } else {
                    // On other devices the picker opens in a dialog, the same way the tool panels
                    // do.
                    alertDialog = AlertDialog.Builder(activity, R.style.NewDialog).run {
                        setView(ColorPickerPanel().createView(AnkoContext.create(activity, this@ProjectEditorFragment)))
                        setOnDismissListener { alertDialog = null }
                        show()
                    }
                }
            }
        }

        // After 250 ms the outline pen button is clicked in code, so the first tool is chosen
        // through the same click path as a user tap. The coroutine holds on to the view passed to
        // onViewCreated.
        MainScope().launch {
            delay(250)
            view.findViewById<CheckableLinearLayout>(R.id.outlinePenButton).apply {
                performClick()
            }
        }

        // Restores the colors of the three drawing tools, using the same tool-name-plus-":color"
        // keys that saveColor writes. A tool with no stored value starts black, and the eraser
        // color is not read here.
        PreferenceManager.getDefaultSharedPreferences(activity).apply {
            OutlinePan.color = getInt(Tool.outLinePan.name + ":color", Color.BLACK)
            Microblading.color = getInt(Tool.microblading.name + ":color", Color.BLACK)
            ShadowPencil.color = getInt(Tool.shadowPencil.name + ":color", Color.BLACK)
        }
    }

    /**
     * Applies the tool to the canvas, then shows that tool's drawer color on the picker swatch.
     * For lines and golden ratio the swatch keeps whatever color it showed last.
     */
    override fun selectTool(tool: Tool) {
        view.findViewById<CanvasView>(R.id.canvasView).apply {
            select(tool)
        }

        when (tool) {
            Tool.outLinePan -> showSelectedColor(OutlinePan.color)
            Tool.microblading -> showSelectedColor(Microblading.color)
            Tool.shadowPencil -> showSelectedColor(ShadowPencil.color)
            Tool.eraser -> showSelectedColor(Eraser.color)
            else -> {
            }
        }
    }

    /**
     * Back shows the same confirm dialog as the delete button, and confirming starts deleting the
     * project.
     */
    // Platform fragments lack requireView.
    fun requireView(): View = view!!

    /**
     * Not a platform override, so back presses reach it only when whatever handles back calls it.
     * AlertDialog places buttons by role, so listing Cancel before Yes doesn't change the layout
     * compared with the delete button's dialog.
     */
    fun onBackPressed() {
        alert {
            title = "Remove project"
            message = "Are you sure?"
            negativeButton("Cancel") {
                //Nothing
            }
            positiveButton("Yes") {
                projectEditorPresenter.startDelete()
            }
        }.show()
    }

    /**
     * The key is the tool's name plus ":color", the same form onViewCreated reads; apply() on the
     * editor writes in the background without blocking.
     */
    private fun saveColor(color: Int, tool: Tool) {
        PreferenceManager.getDefaultSharedPreferences(activity).apply {
            edit().putInt(tool.name + ":color", color).apply()
        }
    }

    /**
     * Reads the canvas's current tool, stores the color under that tool's key, then sets it on the
     * matching drawer. With the shadow pencil active, a picked color goes into ShadowPencil.color
     * and under the shadow pencil key. With lines or golden ratio active, it is still stored under
     * that tool's key, but no drawer changes.
     */
    override fun setCurrentToolColor(color: Int) {
        saveColor(color, view.findViewById<CanvasView>(R.id.canvasView).tool)

        when (view.findViewById<CanvasView>(R.id.canvasView).tool) {
            Tool.outLinePan -> OutlinePan.color = color
            Tool.microblading -> Microblading.color = color
            Tool.shadowPencil -> ShadowPencil.color = color
            Tool.eraser -> Eraser.color = color
            else -> {
            }
        }
    }

    /**
     * The colorPicker view is cast to ImageView and filled with a flat ColorDrawable of the given
     * color, so it serves as the swatch for the current tool.
     */
    override fun showSelectedColor(color: Int) {
        (view.findViewById<View>(R.id.colorPicker) as ImageView).setImageDrawable(ColorDrawable(color))
    }

    /**
     * Does nothing when no progress dialog was created.
     */
    override fun finishLoading() {
        savingDialog?.dismiss()
    }

    /**
     * Shows a non-cancelable progress dialog and keeps it in savingDialog for finishLoading.
     */
    override fun startLoading() {
        savingDialog = indeterminateProgressDialog(getString(R.string.please_wait), getString(R.string.saving_project)) {
            setCancelable(false)
        }
    }

    /**
     * The image argument is a file path. BitmapFactory.decodeFile decodes it at full size with no
     * sampling options and returns null when the file can't be decoded.
     */
    override fun showPhoto(image: String) {
        view.findViewById<CanvasView>(R.id.canvasView).apply {
            bitmap = BitmapFactory.decodeFile(image)
        }
    }

    /**
     * Unlike the other panels this one is inner, because color changes go to the fragment's
     * presenter. The wheel on top feeds selectColor, and the grid below holds one swatch per
     * preset color.
     */
    inner class ColorPickerPanel : AnkoComponent<ProjectEditorFragment> {
        override fun createView(ui: AnkoContext<ProjectEditorFragment>) = ui.run {
            linearLayout {
                padding = dip(16)
                clipToPadding = false
                clipChildren = false

                cardView {
                    setCardBackgroundColor(Color.WHITE)
                    cardElevation = dip(6).toFloat()

                    padding = dip(16)

                    verticalLayout {
                        padding = dip(16)

                        // Every color change on the wheel goes to presenter.selectColor. Preset
                        // swatches below call palette.setColor rather than the presenter
                        // themselves.
                        val palette = ankoView({ ColorPicker(it) }, 0) {
                            setOnColorChangedListener {
                                projectEditorPresenter.selectColor(it)
                            }
                        }.lparams {
                            width = dip(240)
                            height = dip(300)
                        }

                        // Eight columns by four rows gives 32 cells, matching the number of
                        // presets.
                        gridLayout {
                            alignmentMode = 0
                            columnCount = 8
                            rowCount = 4

                            useDefaultMargins = true

                            // Presets are stored without '#', so it is added before
                            // Color.parseColor. That call throws IllegalArgumentException on a
                            // malformed string, and six hex digits give a fully opaque color.
                            for (c in presets.map { Color.parseColor("#" + it) }) {
                                linearLayout {
                                    gravity = Gravity.CENTER
                                    // Each swatch sits in a 30dp cell that centers its circle,
                                    // which the lparams below size to 24dp.
                                    layoutParams = android.widget.GridLayout.LayoutParams(ViewGroup.LayoutParams(dip(30), dip(30))).apply {
                                        setGravity(Gravity.FILL)

                                        weightSum = 1F
                                    }

                                    ankoView({ CircleImageView(it) }, 0) {
                                        layoutParams = android.widget.GridLayout.LayoutParams(ViewGroup.LayoutParams(dip(20), dip(20))).apply {
                                            setGravity(Gravity.FILL)

                                            weightSum = 1F
                                        }

                                        setImageDrawable(ColorDrawable(c))
                                        setOnClickListener {
                                            palette.setColor(c, true)
                                        }
                                    }.lparams {
                                        height = dip(24)
                                        width = dip(24)
                                    }
                                }
                            }

                        }.lparams {
                            width = dip(240)
                            height = wrapContent
                        }
                    }
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                }
            }
        }
    }

    /**
     * Two sliders write straight into OutlinePan.width and OutlinePan.alpha, starting from their
     * current values, and redraw the preview on each change. The panel keeps no state of its own;
     * closing it leaves the changed values in OutlinePan.
     */
    class OutlinePenPanel : AnkoComponent<ProjectEditorFragment> {
        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        verticalLayout {
                            // image is declared before the sliders so their callbacks can capture
                            // it, and it is assigned once the preview is built below them.
                            var image: View? = null

                            padding = dip(16)

                            ankoView({ Slider(it) }, 0) {
                                setText("Size")
                                setProgress(OutlinePan.width)
                                onProgress = {
                                    OutlinePan.width = it
                                    image!!.invalidate()
                                }
                            }

                            ankoView({ Slider(it) }, 0) {
                                setText("Opacity")
                                setProgress(OutlinePan.alpha)
                                onProgress = {
                                    OutlinePan.alpha = it
                                    image!!.invalidate()
                                }
                            }

                            // The preview is given the drawer's paint and is invalidated after
                            // each slider change so it redraws.
                            image = ankoView({ PreviewViewCanvas(it) }, 0) {
                                id = 2131231165
                                setPaint(OutlinePan.paint)
                            }.lparams {
                                width = dip(200)
                                height = dip(160)
                            }
                        }

                    }.lparams {
                        width = dip(240)
                        height = wrapContent
                    }
                }
            }
        }
    }

    /**
     * Besides Size, Blur and Opacity sliders that write into Microblading, this panel offers four
     * brush images that act as size presets.
     */
    class MicrobladingPanel : AnkoComponent<ProjectEditorFragment> {
        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            // Resolves the theme's selectableItemBackground once, so each brush image shows the
            // standard touch feedback.
            val selectableBackground = attrToResource(ui.ctx, R.attr.selectableItemBackground)

            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        verticalLayout {
                            var image: View? = null

                            padding = dip(16)

                            // sizeSlider is declared before the preset images so their click
                            // listeners can reach the slider, which is only created after them; ?.
                            // does nothing while it is still null.
                            var sizeSlider: Slider? = null

                            // Each preset pairs a width with its brush image. A tap moves the Size
                            // slider to w * 100 / Microblading.maxWidth, truncated by toInt, which
                            // expresses the preset as a percentage of maxWidth: for example, 1.4f
                            // with a maxWidth of 2.8 would give 50.
                            for ((w, drawable) in listOf(
                                    0.7f to R.drawable.brush1,
                                    1.05f to R.drawable.brush2,
                                    1.4f to R.drawable.brush3,
                                    1.75f to R.drawable.brush4)) {

                                imageView {
                                    backgroundResource = selectableBackground
                                    setOnClickListener {
                                        sizeSlider?.setProgress((w * 100 / Microblading.maxWidth).toInt())
                                    }
                                    verticalPadding = dip(16)
                                    setImageResource(drawable)
                                }
                            }

                            // The preset images never touch Microblading themselves; they only
                            // move this slider.
                            sizeSlider = ankoView({ Slider(it) }, 0) {
                                setText("Size")
                                setProgress(Microblading.width)
                                onProgress = {
                                    Microblading.width = it
                                    image!!.invalidate()
                                }
                            }

                            ankoView({ Slider(it) }, 0) {
                                setProgress(Microblading.blur)
                                setText("Blur")
                                onProgress = {
                                    Microblading.blur = it
                                    image!!.invalidate()
                                }
                            }

                            ankoView({ Slider(it) }, 0) {
                                setProgress(Microblading.alpha)
                                setText("Opacity")
                                onProgress = {
                                    Microblading.alpha = it
                                    image!!.invalidate()
                                }
                            }

                            image = ankoView({ PreviewViewCanvas(it) }, 0) {
                                id = 2131231165
                                setPaint(Microblading.paint)
                            }.lparams {
                                width = dip(200)
                                height = dip(160)
                            }
                        }

                    }.lparams {
                        width = dip(240)
                        height = wrapContent
                    }
                }
            }
        }
    }

    /**
     * Same layout and behavior as the outline pen panel, with Size, Blur and Opacity sliders
     * writing into ShadowPencil and a preview that uses its paint.
     */
    class ShadowPencilPanel : AnkoComponent<ProjectEditorFragment> {
        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        verticalLayout {
                            var image: View? = null

                            padding = dip(16)

                            ankoView({ Slider(it) }, 0) {
                                setProgress(ShadowPencil.width)
                                setText("Size")
                                onProgress = {
                                    ShadowPencil.width = it
                                    image!!.invalidate()
                                }
                            }

                            ankoView({ Slider(it) }, 0) {
                                setProgress(ShadowPencil.blur)
                                setText("Blur")
                                onProgress = {
                                    ShadowPencil.blur = it
                                    image!!.invalidate()
                                }
                            }

                            ankoView({ Slider(it) }, 0) {
                                setProgress(ShadowPencil.alpha)
                                setText("Opacity")
                                onProgress = {
                                    ShadowPencil.alpha = it
                                    image!!.invalidate()
                                }
                            }

                            image = ankoView({ PreviewViewCanvas(it) }, 0) {
                                id = 2131231165
                                setPaint(ShadowPencil.paint)
                            }.lparams {
                                width = dip(200)
                                height = dip(160)
                            }
                        }

                    }.lparams {
                        width = dip(240)
                        height = wrapContent
                    }
                }
            }
        }
    }

    /**
     * Builds one selectable row per layer that has figures, then a Size slider for Eraser.width
     * and a preview using Eraser.paint. Tapping a row sets canvas.layerType.
     */
    class EraserPanel(val canvas: CanvasView) : AnkoComponent<ProjectEditorFragment> {

        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        var image: View? = null

                        verticalLayout {
                            padding = dip(16)

                            // Only layers that already hold drawn figures can be erased
                            canvas.layers.filter {
                                (it.value as? CanvasView.DrawingLayer)?.figures?.isEmpty() == false
                            }.map {
                                // Layers that aren't a DrawingLayer, or whose figures are null,
                                // fail the == false test and are left out. If no layer matches,
                                // the panel shows only the slider and preview. Rows are inflated
                                // unattached and added later in one pass.
                                it.key to LayoutInflater.from(context).inflate(R.layout.selection_item, this, false).apply {
                                    findViewById<TextView>(R.id.title).apply {
                                        setText(it.key.textResId)
                                    }

                                    findViewById<View>(R.id.selected).apply {
                                        // The marker starts visible only on the row of the
                                        // canvas's current layer type; if that layer has no
                                        // figures, no row shows it.
                                        visibility = if (it.key == canvas.layerType) View.VISIBLE else View.GONE
                                    }
                                }
                            }.toMap().apply {
                                for ((layerType, v) in this) {
                                    // Inside the listener, this refers to the whole row map from
                                    // apply, so after a tap only the chosen row's marker stays
                                    // visible.
                                    v.setOnClickListener {
                                        canvas.layerType = layerType

                                        for ((key, value) in this) {
                                            value.findViewById<View>(R.id.selected).apply {
                                                visibility = if (key == layerType) View.VISIBLE else View.GONE
                                            }
                                        }
                                    }
                                }
                            }.values.forEach {
                                // Rows are added only after every listener is set, in the map's
                                // iteration order, above the slider and preview.
                                addView(it)
                            }

                            // Writes Eraser.width and redraws the preview.
                            ankoView({ Slider(it) }, 0) {
                                setText(context.getString(R.string.size))
                                setProgress(Eraser.width)
                                onProgress = {
                                    Eraser.width = it
                                    image!!.invalidate()
                                }
                            }

                            image = ankoView({ PreviewViewCanvas(it) }, 0) {
                                id = 2131231165
                                setPaint(Eraser.paint)
                            }.lparams {
                                width = dip(200)
                                height = dip(160)
                            }
                        }

                    }.lparams {
                        width = dip(240)
                        height = wrapContent
                    }
                }
            }
        }
    }

    /**
     * Shows a left/right segmented choice with an eye image, plus flip, add and delete actions.
     * All of these work on the canvas's golden ratio figure, except delete, which removes whatever
     * figure is current.
     */
    class GoldenRatioPanel(val canvas: CanvasView) : AnkoComponent<ProjectEditorFragment> {
        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            val selectableBackground = attrToResource(ui.ctx, R.attr.selectableItemBackground)
            val customStyle: (View) -> Unit = { }

            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        // image and rightButton are filled in while the views are built and read
                        // later by listeners; rightButton decides the side for the add action.
                        var image: ImageView? = null
                        var rightButton: RadioButton? = null

                        verticalLayout {
                            padding = dip(16)

                            ankoView({ SegmentedGroup(it) }, 0) {
                                radioButton {
                                    text = "Left"
                                    id = R.id.left
                                }

                                rightButton = radioButton {
                                    text = "Right"
                                    id = R.id.right
                                }

                                orientation = LinearLayout.HORIZONTAL
                                setTintColor(resources.getColor(R.color.colorPrimary))

                                // Switching sides swaps the eye image, calls reverse on a current
                                // golden ratio figure (true for Right), and redraws all layers.
                                // The listener is attached before check() below, so if check()
                                // notifies it, as RadioGroup's does, image is still null at that
                                // point and ?. skips it.
                                setOnCheckedChangeListener { radioGroup, i ->
                                    image?.setImageResource(if (i == R.id.right) R.drawable.right_eye else R.drawable.left_eye)
                                    (canvas.currentFigure as? Figure.GoldenRatio)?.reverse(i == R.id.right)
                                    canvas.invalidateAllLayers()
                                }

                                // The initial side follows the current figure when it is a golden
                                // ratio, otherwise Right. The preview image below uses the same
                                // rule, so both start in agreement.
                                check(
                                        if (canvas.currentFigure is Figure.GoldenRatio) {
                                            if ((canvas.currentFigure as? Figure.GoldenRatio)?.isRight == true) {
                                                R.id.right
                                            } else {
                                                R.id.left
                                            }
                                        } else {
                                            R.id.right
                                        }
                                )

                            }.lparams {
                                width = matchParent
                                height = wrapContent
                            }

                            image = imageView {
                                id = R.id.imagePreviewView
                                setImageResource(if (canvas.currentFigure is Figure.GoldenRatio) {
                                    if ((canvas.currentFigure as? Figure.GoldenRatio)?.isRight == true) {
                                        R.drawable.right_eye
                                    } else {
                                        R.drawable.left_eye
                                    }
                                } else {
                                    R.drawable.right_eye
                                })

                            }.lparams(matchParent, wrapContent) {
                                verticalMargin = dip(16)
                            }

                            // A row of three actions: flip, add and trash. Each icon sits in its
                            // own container with equal weight, so the three share the width
                            // evenly.
                            linearLayout {
                                val actions = intArrayOf(
                                        R.drawable.flip,
                                        R.drawable.add,
                                        R.drawable.trash

                                )

                                // The drawable id doubles as the action key: each icon gets the
                                // listener from the branch that matches its id.
                                actions.forEach {
                                    linearLayout {
                                        imageView {
                                            val value = dip(4)
                                            padding = value

                                            backgroundResource = selectableBackground
                                            scaleType = ImageView.ScaleType.CENTER_INSIDE

                                            if (it == R.drawable.flip) {
                                                setOnClickListener {
                                                    (canvas.currentFigure as? Figure.GoldenRatio)?.flip()
                                                    canvas.invalidateAllLayers()
                                                }
                                            }

                                            if (it == R.drawable.add) {
                                                setOnClickListener {
                                                    // A new golden ratio figure takes the Right side
                                                    // when that button is checked, and Left otherwise,
                                                    // including when rightButton is null.
                                                    canvas.addFigure(LayerType.goldenRatio, isRight = rightButton?.isChecked == true)
                                                }
                                            }

                                            if (it == R.drawable.trash) {
                                                setOnClickListener {
                                                    // Deletes whatever figure is current on the canvas,
                                                    // golden ratio or not.
                                                    canvas.deleteCurrentFigure()
                                                }
                                            }

                                            setImageResource(it)

                                        }.lparams {
                                            width = dip(48)
                                            height = dip(48)
                                        }

                                        horizontalGravity = Gravity.CENTER_HORIZONTAL

                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent

                                        weight = 0.1f
                                    }
                                }
                            }
                        }
                    }
                }.applyRecursively { customStyle(it) }
            }
        }
    }

    /**
     * Shows one label and one seek bar per configurable photo type; each bar sets the alpha of the
     * canvas layer that type maps to.
     */
    class LayersPanel(val canvas: CanvasView) : AnkoComponent<ProjectEditorFragment> {

        override fun createView(ui: AnkoContext<ProjectEditorFragment>): View {
            return ui.run {
                linearLayout {
                    padding = dip(16)
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)

                        verticalLayout {
                            padding = dip(16)

                            // Maps every PhotoType to its display string. The when has no else
                            // branch, so a new PhotoType needs a string here before this compiles.
                            fun visibleName(type: PhotoType) = when (type) {
                                PhotoType.preview -> resources.getString(R.string.preview)
                                PhotoType.photo -> resources.getString(R.string.photo)
                                PhotoType.goldenRatio -> resources.getString(R.string.golden_ratio)
                                PhotoType.microblading -> resources.getString(R.string.microblading)
                                PhotoType.outline -> resources.getString(R.string.outline_pen)
                                PhotoType.shadow -> resources.getString(R.string.shadow_pencil)
                                PhotoType.line -> resources.getString(R.string.lines)
                                PhotoType.result -> resources.getString(R.string.result)
                                PhotoType.none -> resources.getString(R.string.none)
                            }

                            // PhotoTypes without a layer of their own fall back to
                            // LayerType.outLinePan. distinct() compares whole pairs, so it only
                            // drops a PhotoType listed twice; two types that map to the same layer
                            // still get two rows driving that one layer.
                            configurables.map {
                                it to when (it) {
                                    PhotoType.photo -> LayerType.photo
                                    PhotoType.goldenRatio -> LayerType.goldenRatio
                                    PhotoType.microblading -> LayerType.microblading
                                    PhotoType.outline -> LayerType.outLinePan
                                    PhotoType.shadow -> LayerType.shadowPencil
                                    PhotoType.line -> LayerType.line
                                    else -> LayerType.outLinePan
                                }
                            }.distinct().map {
                                // Looks up the layer object for each pair; a missing layer gives
                                // null, which the seek bar below handles.
                                it to canvas.layers[it.second]
                            }.forEach {
                                textView {
                                    textSize = 14f
                                    textColor = textColorPrimary
                                    horizontalPadding = dip(12)

                                    text = visibleName(it.first.first)
                                }

                                seekBar {
                                    val layer = it.second
                                    // A missing layer shows 100, the seek bar's default maximum,
                                    // and any changes to it are dropped by layer?.alpha.
                                    progress = layer?.alpha ?: 100
                                    onProgress {
                                        layer?.alpha = it
                                    }
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent

                                    topMargin = dip(8)
                                    bottomMargin = dip(16)
                                }
                            }
                        }

                    }.lparams {
                        width = dip(240)
                        height = wrapContent
                    }
                }
            }
        }
    }

    /**
     * Holds the 32 preset colors for the picker grid as six-digit hex strings without '#'; the
     * grid is sized to eight columns by four rows to hold them.
     */
    companion object {
        val presets = arrayOf("100806",
                "120D0D",
                "170D0B",
                "1F100F",
                "2E1915",
                "3A170B",
                "4E351F",
                "A8886C",
                "170C0F",
                "3E3730",
                "656761",
                "503427",
                "A49089",
                "310A00",
                "4A2515",
                "5B371E",
                "7E5D3C",
                "7C4A20",
                "6E402E",
                "7F3C12",
                "C08B67",
                "410E11",
                "4A2515",
                "50080E",
                "741A26",
                "8C111B",
                "2C1E11",
                "3A312C",
                "594A43",
                "6A554A",
                "948278",
                "9B8A82")
    }
}
