/*
 * Lets the user rotate and crop a photo before continuing. The photo uri from the arguments both
 * builds CropProjectPhotoPresenter and serves as its tag. The wheel feeds rotation values to the
 * presenter, and the menu's next item asks it to crop. startCrop saves the cropped image
 * asynchronously behind a progress dialog; when the crop view reports a result uri, the
 * presenter's onCropComplete runs, and cropComplete dismisses the dialog.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.github.shchurov.horizontalwheelview.HorizontalWheelView
import com.fenrera.microblading.R

import java.io.File
import java.util.Date

import kotlinx.android.synthetic.main.crop_fragment.*

import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

import org.jetbrains.anko.indeterminateProgressDialog

class CropProjectPhotoFragment : MvpFragment(), CropProjectPhotoView {

    @InjectPresenter
    lateinit var cropProjectPhotoPresenter: CropProjectPhotoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, so the next item would never
        // appear.
        setHasOptionsMenu(true)
    }

    @ProvidePresenter
    fun provideCropProjectPhotoPresenter(): CropProjectPhotoPresenter {
        return CropProjectPhotoPresenter(arguments.getString("photo:uri:tag"))
    }

    @ProvidePresenterTag(presenterClass = CropProjectPhotoPresenter::class)
    fun provideCropProjectPhotoPresenterTag(): String {
        // Using the uri as the tag gives each photo its own presenter instance; a missing uri
        // yields a fallback tag instead of null.
        return arguments.getString("photo:uri:tag") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.crop_fragment, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each wheel movement forwards the raw rotation value to the presenter; the image itself
        // turns only when the presenter calls rotate.
        wheelView.setListener(object : HorizontalWheelView.Listener() {
            override fun onRotationChanged(rotation: Double) {
                cropProjectPhotoPresenter.onRotation(rotation)
            }
        })

        cropImageView.setOnCropImageCompleteListener { cropImageView, result ->
            result.uri?.let {
                cropProjectPhotoPresenter.onCropComplete(it)

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.crop_project_photo_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.next -> {
                // Returning true marks the item as handled; other items fall through to the
                // default handling.
                cropProjectPhotoPresenter.crop()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun cropComplete() {
        // dialog is null until startCrop has run, so before then this call does nothing.
        dialog?.dismiss()
    }

    override fun startCrop() {
        val fileToCrop = activity.getExternalFilesDir(null)
        // The cropped result is written to the app's external files dir under a timestamped name
        cropImageView.saveCroppedImageAsync(Uri.fromFile(File(fileToCrop?.path+File.separator+Date().time+"_cropped.jpg")))
        // The dialog is created after the asynchronous save starts and is kept in dialog so that
        // cropComplete can dismiss it later.
        dialog = activity.indeterminateProgressDialog(R.string.please_wait,R.string.cropping)
        dialog?.show()
    }

    /**
     * Holds the progress dialog shown by startCrop; it stays null until the first crop starts.
     */
    private var dialog : ProgressDialog? = null


    override fun show(uri: Uri) {
        // The image loads asynchronously, so it appears after this call returns.
        cropImageView.setImageUriAsync(uri)
    }

    override fun rotate(degrees: Int) {
        // Sets an absolute angle, replacing any earlier rotation instead of adding to it.
        cropImageView.setRotatedDegrees(degrees)
    }
}
