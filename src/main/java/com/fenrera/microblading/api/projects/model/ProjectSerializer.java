/*
 * Describes a project: a string id, title, privacy flag and photos.
 */
package com.fenrera.microblading.api.projects.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectSerializer {

    public String id;

    public String title;

    /**
     * Because private is a Java keyword, the annotation maps that JSON key onto is_private.
     */
    @SerializedName("private")
    public boolean is_private;

    public List<ProjectPhotoSerializer> photos;
}
