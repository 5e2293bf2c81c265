// Stand-in for PickImage (com.vansuita.pickimage), which no registry serves: a dialog that lets
// the user take a photo with the camera or pick an image, and hands back the picked image, copied
// to a file of the app's.
package com.vansuita.pickimage.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import java.io.File

class PickImageDialog : DialogFragment() {

    private var setup = PickSetup()
    private var onPickResult: ((PickResult) -> Unit)? = null
    private var photoFile: File? = null

    fun setOnPickResult(listener: (PickResult) -> Unit): PickImageDialog {
        onPickResult = listener
        return this
    }

    fun show(activity: FragmentActivity): PickImageDialog {
        show(activity.supportFragmentManager, TAG)
        return this
    }

    /**
     * A plain platform list dialog with two text items, whereas the library shows its own dialog
     * with icon buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(setup.title)
            .setItems(arrayOf(setup.cameraButtonText, setup.galleryButtonText)) { _, which ->
                if (which == 0) takePhoto() else pickFromGallery()
            }
            .create()

    private fun takePhoto() {
        val file = File(requireActivity().getExternalFilesDir(null), "pick_${System.currentTimeMillis()}.jpg")
        photoFile = file
        val uri = FileProvider.getUriForFile(requireActivity(),
            requireActivity().packageName + ".com.vansuita.pickimage.provider", file)
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
    }

    private fun pickFromGallery() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val file = when (requestCode) {
            REQUEST_CAMERA -> photoFile
            REQUEST_GALLERY -> data?.data?.let { copyToFile(it) }
            else -> null
        } ?: return
        onPickResult?.invoke(PickResult(Uri.fromFile(file), file.path))
        dismissAllowingStateLoss()
    }

    private fun copyToFile(uri: Uri): File? {
        val file = File(requireActivity().getExternalFilesDir(null), "pick_${System.currentTimeMillis()}.jpg")
        val input = requireActivity().contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        private const val TAG = "pick:image"
        private const val REQUEST_CAMERA = 7001
        private const val REQUEST_GALLERY = 7002

        fun build(setup: PickSetup): PickImageDialog = PickImageDialog().apply { this.setup = setup }
    }
}
