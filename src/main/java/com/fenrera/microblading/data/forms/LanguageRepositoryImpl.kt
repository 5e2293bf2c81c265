/*
 * Serves a fixed, in-code list of form languages, each with a display name, a symbol string, a
 * language code and the translated labels for the client form. Nothing is read from storage or the
 * network, so get never fails and always returns the same three entries in the same order.
 */
package com.fenrera.microblading.data.forms

import com.fenrera.microblading.domain.documents.model.FormHints
import com.fenrera.microblading.domain.documents.model.Language
import com.fenrera.microblading.domain.documents.repository.LanguageRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class LanguageRepositoryImpl : LanguageRepository {

    /**
     * Builds the list anew on each call and emits it as a Single that succeeds at once on
     * subscription.
     */
    override fun get(): Single<List<Language>> {

        // FormHints takes its 18 labels by position, so each language must list them in the same
        // order, from section title through to the final button text. Codes mix forms, and only
        // the Portuguese one carries a region.
        val languages = listOf(
            Language(
                "English", "\ud83c\uddfa\ud83c\uddf8", "en", FormHints(
                    "General information",
                    "Date",
                    "Patient Name",
                    "Parent Or Legal Guardian (If Patient Is Under 18)",
                    "Date of birth",
                    "Phone",
                    "Email",
                    "Emergency Contact Person",
                    "Address",
                    "City",
                    "State",
                    "ZIP code",
                    "Add patient signature",
                    "Add patient ID photo",
                    "Witness",
                    "Witness name",
                    "Add witness signature",
                    "Done"
                )
            ),
            Language(
                "Spanish", "\ud83c\uddea\ud83c\uddf8", "es", FormHints(
                    "Información general",
                    "Fecha",
                    "Nombre del paciente",
                    "Padre o tutor legal (si el paciente tiene menos de 18 años)",
                    "Fecha de nacimiento",
                    "Teléfono",
                    "Email (correo electrónico)",
                    "Contacto de emergencia",
                    "Dirección",
                    "Ciudad",
                    "Estado",
                    "Código postal",
                    "Añadir firma del paciente",
                    "Agregar foto del CARNÉ DE IDENTIDA del paciente",
                    "Testigo",
                    "Nombre del testigo",
                    "Añadir firma de testigo",
                    "Hecho"
                )
            ),
            Language(
                "Portuguese", "\ud83c\uddf5\ud83c\uddf9", "pt-PT", FormHints(
                    "Informação geral",
                    "Data",
                    "Nome do paciente",
                    "Pais ou responsáveis legais (se o paciente for menor de 18 anos)",
                    "Data de nascimento",
                    "Telefone",
                    "E-mail",
                    "Contato em caso de emergência",
                    "Endereço",
                    "Cidade",
                    "Estado",
                    "CEP",
                    "Adicionar assinatura do paciente",
                    "Adicionar foto do documento de identificação do paciente",
                    "Testemunha",
                    "Nome da testemunha",
                    "Adicionar assinatura de testemunha",
                    "Feito"
                )
            ),
        )

        // toSingle from RxKotlin wraps the ready list in a Single that emits it once.
        return languages.toSingle()
    }
}
