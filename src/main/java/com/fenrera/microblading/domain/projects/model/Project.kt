/*
 * Models a project whose preview image is the first photo typed PhotoType.photo, or an empty
 * string when none matches.
 */
package com.fenrera.microblading.domain.projects.model

data class Project(var id: String = "",
                   var title: String = "",
                   var photos: List<ProjectPhoto> = listOf(),
                   var private: Boolean = false) {

    val photoPreview: String get() = photos.find { it.type == PhotoType.photo }?.photo ?: ""
}
