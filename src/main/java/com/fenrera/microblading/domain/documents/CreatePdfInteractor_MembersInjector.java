package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.service.DocumentsService;

/**
 * Assigns the four fields of CreatePdfInteractor that its constructor does not take. Each static
 * method writes one field directly, and CreatePdfInteractor_Factory.get() calls them in sequence
 * right after construction. Calling one of them again replaces the value already held in that
 * field.
 */
public final class CreatePdfInteractor_MembersInjector {
  public static void injectCreateClientFormInteractor(
      CreatePdfInteractor instance,
      CreateClientFormInteractor createClientFormInteractor) {
    instance.createClientFormInteractor = createClientFormInteractor;
  }

  public static void injectFormsInteractor(
      CreatePdfInteractor instance,
      FormsInteractor formsInteractor) {
    instance.formsInteractor = formsInteractor;
  }

  public static void injectClientFormsInteractor(
      CreatePdfInteractor instance,
      ClientFormsInteractor clientFormsInteractor) {
    instance.clientFormsInteractor = clientFormsInteractor;
  }

  public static void injectDocumentsService(
      CreatePdfInteractor instance,
      DocumentsService documentsService) {
    instance.documentsService = documentsService;
  }
}
