/*
 * Describes a template by title, id, language and its image string, a user-id flag and its list of
 * fields.
 */
package com.fenrera.microblading.api.documents.model;

import java.util.List;

public class DocumentTemplateSerializer {

    public String language_img;

    public boolean allow_user_id;

    public String title;

    public int id;

    public List<DocumentTemplateFieldSerializer> fields;

    public String language;
}
