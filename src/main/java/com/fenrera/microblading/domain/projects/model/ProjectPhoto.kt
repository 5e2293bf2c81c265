/*
 * Pairs a photo string with its PhotoType, defaulting to empty and PhotoType.none.
 */
package com.fenrera.microblading.domain.projects.model

data class ProjectPhoto(var photo: String = "",
                        var type: PhotoType = PhotoType.none)
