/*
 * Bundles an id, title, text, creation date, one project and a list of documents that stays null
 * until assigned.
 */
package com.fenrera.microblading.api.documents.model;

import com.fenrera.microblading.api.projects.model.ProjectSerializer;

import java.util.Date;
import java.util.List;

public class DocumentSetSerializer {

    public int id;

    public String title;

    public String text;

    public Date created;

    public ProjectSerializer project;

    public List<DocumentSerializer> documents = null;
}
