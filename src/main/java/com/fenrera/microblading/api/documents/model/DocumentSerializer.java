/*
 * Describes one document as an integer id, a title and a file string.
 */
package com.fenrera.microblading.api.documents.model;

public class DocumentSerializer {

    public int id;

    public String title;

    public String file;
}
