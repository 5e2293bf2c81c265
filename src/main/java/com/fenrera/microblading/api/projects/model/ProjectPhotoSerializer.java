/*
 * Pairs a photo string with a type string, both public fields.
 */
package com.fenrera.microblading.api.projects.model;

public class ProjectPhotoSerializer {

    public String type;

    public String photo;
}
