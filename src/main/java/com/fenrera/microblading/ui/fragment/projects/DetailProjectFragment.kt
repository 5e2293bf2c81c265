/*
 * Shows one project's photo layers in a LayersView and lets the user adjust them, share them or
 * delete the project. The presenter is built from the "projectId:tag" argument and calls
 * showProject, which loads each configurable photo type through Fresco and hands the decoded
 * bitmap to its layer. A toolbar double-click either toggles a popup of per-layer opacity sliders
 * or exports the composed image as a JPEG and opens a share chooser. The popupWindow field is
 * shared by the toggle and the popup's dismiss listener, and deletion goes to the presenter only
 * after the user confirms.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.app.Fragment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.PhotoType
import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.presentation.projects.presenter.DetailProjectPresenter
import com.fenrera.microblading.presentation.projects.view.DetailProjectView
import com.fenrera.microblading.ui.view.canvasView.LayersView
import com.fenrera.microblading.ui.view.canvasView.figure.LayerType
import com.fenrera.microblading.ui.view.canvasView.configurables
import com.fenrera.microblading.ui.view.canvasView.utils.onProgress
import com.fenrera.microblading.ui.view.utils.getTextColorPrimary
import com.fenrera.microblading.ui.view.utils.invisible
import com.fenrera.microblading.ui.view.utils.visible

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Random

import kotlinx.android.synthetic.main.fragment_detail_project.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView

class DetailProjectFragment : MvpFragment(), DetailProjectView {

    /**
     * Moxy fills this field through the PresentersBinder class before any presenter callback
     * reaches the view.
     */
    @InjectPresenter
    lateinit var detailProjectPresenter: DetailProjectPresenter

    /**
     * A missing "projectId:tag" argument gives an empty project id instead of null.
     */
    @ProvidePresenter
    fun provideDetailProjectPresenter(): DetailProjectPresenter =
            DetailProjectPresenter(this.arguments.getString("projectId:tag").orEmpty())

    /**
     * The tag equals the project id, so Moxy keeps a separate presenter for each project and gives
     * the same one back when the fragment is recreated for that id.
     */
    @ProvidePresenterTag(
            presenterClass = DetailProjectPresenter::class
    )
    fun provideDetailProjectPresenterTag(): String = arguments.getString("projectId:tag").orEmpty()

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.detail_project, menu)
    }

    /**
     * The synthetic accessors used below, such as tools, layersView and layersButton, resolve
     * against this inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_detail_project, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback receives the id of the double-clicked tool, and only the layers and share
        // buttons react.
        tools.onDoubleClickListener = {
            if (it == R.id.layersButton) {
                // A second double-click closes the open panel, so the button toggles it.
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                    popupWindow = null
                } else {
                    popupWindow = PopupWindow(activity).apply {
                        // The panel reads the layers' current alpha while it is built, so its
                        // sliders start at the values in effect when it opens.
                        val panel = LayersPanel(layersView)
                        contentView = panel.createView(AnkoContext.create(activity, this@DetailProjectFragment))
                        // The content stays hidden until it has been moved, so it does not flash
                        // at the drop-down position first.
                        invisible(contentView)
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        showAsDropDown(anchor)
                        isOutsideTouchable = true
                        isFocusable = true

                        //Hack for calculate contentView size
                        MainScope().launch {
                            update(layersButton, 0, -(tools.height / 2 + contentView.height), contentView.width, contentView.height)
                            visible(contentView)

                        }


                        // Dismissal by an outside touch also clears the field, so the next
                        // double-click opens a new panel instead of trying to close one that is
                        // already gone.
                        setOnDismissListener {
                            popupWindow = null
                        }
                    }
                }
            }
            if (it == R.id.shareButton) {
                // requestResult hands over the composed bitmap in a callback, so the export and
                // the share happen inside it.
                layersView.requestResult { bitmap ->
                    val stream = ByteArrayOutputStream()
                    // Quality 100 keeps as much detail as JPEG allows, and the whole image is
                    // buffered in memory before it is written.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

                    val filesDirectory = activity.getExternalFilesDir(null)
                    // The name is a random number in [0, Int.MAX_VALUE), so two exports can
                    // collide only by chance.
                    val file = File(filesDirectory?.path + File.separator + Random().nextInt(Int.MAX_VALUE) + ".jpg")
                    file.createNewFile()
                    FileOutputStream(file).use { fo -> fo.write(stream.toByteArray()) }

                    // The file is shared as a FileProvider content URI so other apps can read it.
                    // The authority must match a provider declared in the manifest.
                    startActivity(Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM,
                                androidx.core.content.FileProvider.getUriForFile(activity,
                                        activity.applicationContext.packageName + ".com.vansuita.pickimage.provider",
                                        file));
                    }.let {
                        Intent.createChooser(it, getString(R.string.share))
                    })

                }

            }
        }
    }


    /**
     * This is non-null only while the layers panel is showing.
     */
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the delete action does not
        // appear.
        setHasOptionsMenu(true)
    }

    /**
     * The delete action consumes the event and asks for confirmation first. Cancel does nothing,
     * and deletion starts only on yes.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        R.id.deleteProjectAction -> {
            alert {
                title = getString(R.string.remove_project)
                message = getString(R.string.are_you_sure)

                negativeButton(R.string.cancel) {}
                positiveButton(R.string.yes) { detailProjectPresenter.deleteProject() }
            }.show()

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * For each configurable type, the first photo of that type supplies the URI. A project without
     * such a photo gives a null URI for that layer.
     */
    override fun showProject(project: Project) {
        val imagePipeline = Fresco.getImagePipeline()


        // Layers are added in reverse configurables order, from the last type to the first.
        configurables.map { type ->
            type to ImageRequest.fromUri(project.photos.firstOrNull { it.type == type }?.photo)
        }.asReversed().forEach { (type, request) ->
            layersView.addLayer(type)

            // Results are delivered on the UI thread, so setBitmap can touch the view directly.
            imagePipeline.fetchDecodedImage(request, this)
                    .subscribe(object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            // layersView becomes null after the view is destroyed, so a bitmap
                            // that arrives late is dropped.
                            if (layersView != null)
                                layersView.setBitmap(type, bitmap)
                        }

                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            dataSource.toString()
                        }
                    }, UiThreadImmediateExecutorService.getInstance())
        }
    }

    /**
     * This builds the popup content: a fixed-width card holding a label and an opacity slider for
     * each layer.
     */
    class LayersPanel(val layersView: LayersView) : AnkoComponent<Fragment> {
        override fun createView(ui: AnkoContext<Fragment>): View {
            return with(ui) {
                linearLayout {
                    padding = dip(16)
                    // Turning off clipping leaves room in the padding for the card's elevation
                    // shadow.
                    clipToPadding = false
                    clipChildren = false

                    cardView {
                        setCardBackgroundColor(Color.WHITE)
                        cardElevation = dip(6).toFloat()

                        padding = dip(16)
                        verticalLayout {

                            padding = dip(16)
                            // Each PhotoType is paired with a LayerType, and none, preview and
                            // result fall back to outLinePan. distinct compares whole pairs, so
                            // (outline, outLinePan) and (result, outLinePan) are both kept. The
                            // layer lookup uses the PhotoType, so a type without a layer gives
                            // null.
                            configurables.map { Pair(it, when (it) {
                                PhotoType.photo -> LayerType.photo
                                PhotoType.outline -> LayerType.outLinePan
                                PhotoType.microblading -> LayerType.microblading
                                PhotoType.shadow -> LayerType.shadowPencil
                                PhotoType.line -> LayerType.line
                                PhotoType.goldenRatio -> LayerType.goldenRatio
                                PhotoType.none,
                                PhotoType.preview,
                                PhotoType.result -> LayerType.outLinePan
                            })
                            }.distinct()
                                    .map { Pair(it, layersView.layers[it.first]) }
                                    .forEach { (types, layer) ->
                    textView {
                        textSize = 14f

                        setTextColor(getTextColorPrimary())

                        horizontalPadding = dip(12)

                        // The label depends only on the PhotoType, and the when covers every enum
                        // value.
                        text = when (types.first) {
                            PhotoType.goldenRatio -> resources.getString(R.string.golden_ratio)
                            PhotoType.none -> resources.getString(R.string.none)
                            PhotoType.photo -> resources.getString(R.string.photo)
                            PhotoType.line -> resources.getString(R.string.lines)
                            PhotoType.outline -> resources.getString(R.string.outline_pen)
                            PhotoType.shadow -> resources.getString(R.string.shadow_pencil)
                            PhotoType.result -> resources.getString(R.string.result)
                            PhotoType.microblading -> resources.getString(R.string.microblading)
                            PhotoType.preview -> resources.getString(R.string.preview)
                        }
                    }


                    seekBar {
                        // The slider starts at the layer's alpha, or at 100 when there is no
                        // layer, and each change is written straight back to that layer.
                        progress = (layer?.alpha ?: 100).toInt()
                        this.onProgress {
                            layer?.alpha = it
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(8)
                        bottomMargin = dip(16)
                    }
                                    }
                        }
                    }.lparams(width = dip(240), height = wrapContent)
                }
            }


        }
    }
}
