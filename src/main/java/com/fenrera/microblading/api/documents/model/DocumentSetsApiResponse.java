/*
 * Pairs an integer count with a results list of document sets, null until assigned.
 */
package com.fenrera.microblading.api.documents.model;

import java.util.List;

public class DocumentSetsApiResponse {

    public int count;

    public List<DocumentSetSerializer> results = null;
}
