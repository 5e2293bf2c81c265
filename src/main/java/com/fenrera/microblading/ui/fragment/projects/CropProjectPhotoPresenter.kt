/*
 * Prepares a photo for cropping, passes the cropped result on and opens the project editor. The
 * constructor decides whether the given path can be shown directly or must first be copied into
 * the cache directory, and then sends the chosen Uri to the view. Later rotation and crop calls
 * are forwarded to the view as commands. Injection runs at the end of the constructor, so the
 * injected fields are usable only from those later calls.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.net.Uri
import com.fenrera.microblading.App
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.projects.ProjectsInteractor
import com.fenrera.microblading.presentation.common.TitledPresenter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.text.Regex
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class CropProjectPhotoPresenter(photoPath: String?) : TitledPresenter<CropProjectPhotoView>() {

    @Inject
    lateinit var projectsInteractor: ProjectsInteractor

    @Inject
    lateinit var router: Router

    private val regexForInternalDirectory = Regex("/com.fenrera.microblading/")

    private var photoUri: Uri

    init {
        this.photoUri = Uri.parse(photoPath)
        // A path containing the app's package directory segment is shown as is; any other path, or
        // a null one, is read through the content resolver and copied.
        if (photoPath == null || !regexForInternalDirectory.containsMatchIn(photoPath)) {
            // External content is copied into the cache directory so it can be shown as a file
            var name = photoPath ?: "file"

            if (name.contains("/")) {
                name = name.substring(name.lastIndexOf("/") + 1)
            }

            val context = App.applicationContext

            val readStream = context.contentResolver.openInputStream(this.photoUri)
            val writeFile = File(context.cacheDir, name)

            val writeStream = FileOutputStream(writeFile)

            writeStream.use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read = readStream?.read(buffer) ?: 0
                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = readStream?.read(buffer) ?: 0
                }

                output.flush()
            }
            readStream?.close()

            // The copy is the photo cropped, and the one removed afterwards.
            photoUri = Uri.fromFile(writeFile)
            viewState.show(Uri.fromFile(writeFile))
        } else {
            viewState.show(photoUri)
        }
        Injector.inject(this)
        setTitle("Crop")
    }

    fun onRotation(rotation: Double) {
        // Rotation arrives in radians and the degrees are truncated toward zero, so 1.5708 gives
        // 90 and -0.5 gives -28.
        viewState.rotate(Math.toDegrees(rotation).toInt())
    }

    fun crop() {
        viewState.startCrop()
    }

    fun onCropComplete(uri: Uri) {
        viewState.cropComplete()
        // Stores an empty string when the cropped Uri has no path.
        projectsInteractor.image = uri.path ?: ""

        try {
            // Removes the photo that was cropped: the cache copy, or the app's own file.
            File(photoUri.path).apply {
                delete()
            }
        } catch (e: IOException) {
            "|| ${CropProjectPhotoPresenter::class.java.simpleName} - funcname \"onCropComplete\" failed with ${e.message}"
        }

        // Runs after the image path is stored, so the editor can read it.
        router.navigateTo("project:editor")
    }
}
