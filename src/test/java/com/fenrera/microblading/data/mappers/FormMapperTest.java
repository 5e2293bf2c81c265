/*
 * Checks that the MapStruct mapper turns a server document template into a domain Form and back
 * again. A template with two fields is built with the field helper and mapped with
 * formFromNetwork. The test checks the title, the allow_user_id flag and the item types parsed
 * into FormItemType. It then maps the Form back with formToNetwork to check that a type string and
 * a field's text survive the round trip.
 */
package com.fenrera.microblading.data.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenrera.microblading.api.documents.model.DocumentTemplateFieldSerializer;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.domain.documents.model.Form;
import com.fenrera.microblading.domain.documents.model.FormItemType;

import java.util.Arrays;

import org.junit.Test;
import org.mapstruct.factory.Mappers;

public class FormMapperTest {

    /**
     * Mappers.getMapper loads the MapStruct-generated implementation of FormMapper, so the test
     * runs the generated mapping code.
     */
    private final FormMapper mapper = Mappers.getMapper(FormMapper.class);

    /**
     * Builds one server field by setting its public fields directly. The test gives positions 0
     * and 1 in list order, so the index checks below line up with the positions.
     */
    private static DocumentTemplateFieldSerializer field(int id, String text, int position, String type) {
        DocumentTemplateFieldSerializer field = new DocumentTemplateFieldSerializer();
        field.id = id;
        field.text = text;
        field.position = position;
        field.type = type;
        return field;
    }

    @Test
    public void templateFromServerKeepsItsItemsAndTheirTypes() {
        DocumentTemplateSerializer template = new DocumentTemplateSerializer();
        template.id = 7;
        template.title = "Consent";
        template.allow_user_id = false;
        template.language = "en";
        template.language_img = "";
        template.fields = Arrays.asList(field(1, "Allergies", 0, "input"), field(2, "I agree", 1, "checkbox"));

        Form form = mapper.formFromNetwork(template);

        assertEquals("Consent", form.getTitle());
        assertFalse(form.getAllowUserId());
        // The lowercase type strings from the server must become the matching FormItemType
        // constants, one per field in list order.
        assertEquals(FormItemType.input, form.getFields().get(0).getType());
        assertEquals(FormItemType.checkbox, form.getFields().get(1).getType());

        // Mapping back must turn the enum into the same lowercase string the server sent and keep
        // the second field's text.
        DocumentTemplateSerializer back = mapper.formToNetwork(form);
        assertEquals("input", back.fields.get(0).type);
        assertEquals("I agree", back.fields.get(1).text);
    }
}
