/*
 * Turns photo type text into a PhotoType after removing every double-quote character.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.domain.projects.model.PhotoType;

class ProjectPhotoTypeMapper {
    PhotoType asEnum(String source) {
        return PhotoType.valueOf(source.replace("\"", ""));
    }
}
