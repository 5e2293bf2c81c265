/*
 * Describes one template field by position, type string, id and text.
 */
package com.fenrera.microblading.api.documents.model;

public class DocumentTemplateFieldSerializer {

    public int position;

    public String type;

    public int id;

    public String text;
}
