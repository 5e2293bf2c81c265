/*
 * Moves document files between the network API and the app's external files directory. Uploads
 * send the given file as a PDF part with the title as a text part, and the reply is mapped to a
 * domain Document. Downloads take a local name from the URL's last path segment and return the
 * stored path if that file already exists. Otherwise they fetch the body, stream it to disk and
 * emit the written path. getFile builds every local path, and isInFilesDir keeps download names to
 * ones that resolve inside that directory.
 */
package com.fenrera.microblading.data.forms

import android.app.Application
import android.net.Uri

import com.fenrera.microblading.api.documents.DocumentsApi
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.domain.documents.service.DocumentsService

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class DocumentsServiceImpl(private val app: Application, private val api: DocumentsApi) :
    DocumentsService {

    /**
     * The media type is always application/pdf whatever the file holds, and the file travels under
     * the form field name "file" with its own name.
     */
    override fun uploadFile(title: String, file: File, setId: Int): Single<Document> {
        val requestFile = RequestBody.create("application/pdf".toMediaType(), file)
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        return api.uploadFile(RequestBody.create("text/plain".toMediaType(), title), setId, filePart)
            .map { Mapper.documentFromNetwork(it) }
    }


    override fun loadFile(url: String): Single<String> {
        val fileName = Uri.parse(url).lastPathSegment?.takeIf { isInFilesDir(getFile(it)) }


        val file = if (fileName != null) {
            getFile(fileName)
        } else null

        // A null name counts as not cached, so the download still runs for it.
        val isCached = file?.exists() ?: false

        // fileName cannot be null here, because isCached is true only when file, and so fileName,
        // is non-null.
        if (isCached) return Single.just(fileName?.let {
            getFile(fileName).path
        })

        val mutatedUrl = url.replace("http:", "https:")

        return api.downloadFileWithDynamicUrlAsync(mutatedUrl)
            .flatMap {
                // Both a null name and a failed write (null from writeResponseBodyToDisk) end as
                // IllegalStateException, and in both cases the body has already been downloaded.
                Single.defer {
                    val filePath = fileName?.let { name ->
                        writeResponseBodyToDisk(
                            name,
                            it
                        )
                    }
                    if (filePath != null) Single.just(filePath) else Single.error(
                        IllegalStateException()
                    )
                }
            }
    }

    /**
     * Joins the external files directory and the name with the platform separator and checks
     * nothing itself, so callers pass names through isInFilesDir first.
     */
    fun getFile(fileName: String): File {
        val externalFile: File? = this.app.getExternalFilesDir(null)
        return File(("${externalFile?.path}" + File.separator + fileName))
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test. The added separator stops a
     * sibling like "files2" from matching "files", and the directory itself does not match either.
     * An IOException during resolution gives false.
     */
    private fun isInFilesDir(file: File): Boolean {
        return try {
            val base = File("${this.app.getExternalFilesDir(null)?.path}").canonicalFile
            file.canonicalFile.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Overwrites the target file in 4096-byte chunks and returns its path, or null when any read,
     * write or close fails.
     */
    private fun writeResponseBodyToDisk(fileName: String, body: ResponseBody): String? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val fileReader = ByteArray(4096)

            var fileSizeDownloaded: Long = 0

            val fileSize = body.contentLength()

            inputStream = body.byteStream()
            outputStream = FileOutputStream(this.getFile(fileName))

            while (true) {
                val read: Int = inputStream.read(fileReader)

                // read gives -1 only at end of stream, and a zero-byte read just loops again.
                if (read == -1) {
                    break
                }

                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()
            }
            outputStream.flush()

            // Returns the path only after the flush; a partial file from a failed copy is removed, so
            // it is not taken for a cached download.
            return getFile(fileName).path
        } catch (e: IOException) {
            getFile(fileName).delete()
            // loadFile turns this null into an IllegalStateException.
            return null
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                // A failed close discards the result, including a pending exception
                return null
            }
        }
    }
}
