// Stand-in for PickImage (com.vansuita.pickimage), which no registry serves: how the picker is
// set up (the code uses the defaults).
package com.vansuita.pickimage.bundle

import java.io.Serializable

class PickSetup : Serializable {
    var title: String = "Choose"
    var cameraButtonText: String = "Camera"
    var galleryButtonText: String = "Gallery"
}
