// Stand-in for PickImage (com.vansuita.pickimage), which no registry serves: the image the user
// picked, as a Uri and as a file on the device.
package com.vansuita.pickimage.bean

import android.net.Uri

class PickResult(val uri: Uri, val path: String)
