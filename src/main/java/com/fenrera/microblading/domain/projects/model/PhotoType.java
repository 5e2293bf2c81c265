/*
 * Nine photo kinds; name() yields these lowercase spellings as written.
 */
package com.fenrera.microblading.domain.projects.model;

public enum PhotoType {
    none,
    photo,
    goldenRatio,
    line,
    outline,
    shadow,
    result,
    microblading,
    preview;

}
