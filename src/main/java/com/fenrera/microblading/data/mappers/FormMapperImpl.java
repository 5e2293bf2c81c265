/*
 * Maps document data between network serializers and domain models: form templates in both
 * directions, and client document sets and single documents from the network only. Each public
 * mapper returns null for null input and copies fields one by one, while the protected list
 * helpers walk the lists in order and call the single-item mappers, so a null element becomes a
 * null entry and a null list stays null. Embedded projects are delegated to a ProjectMapper
 * instance obtained once per FormMapperImpl.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.documents.model.DocumentSerializer;
import com.fenrera.microblading.api.documents.model.DocumentSetSerializer;
import com.fenrera.microblading.api.documents.model.DocumentTemplateFieldSerializer;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.domain.documents.model.ClientForm;
import com.fenrera.microblading.domain.documents.model.Document;
import com.fenrera.microblading.domain.documents.model.Form;
import com.fenrera.microblading.domain.documents.model.FormItem;
import com.fenrera.microblading.domain.documents.model.FormItemType;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public class FormMapperImpl implements FormMapper {

    /**
     * MapStruct's Mappers.getMapper loads the class named ProjectMapperImpl by reflection and
     * creates it; it is built once per FormMapperImpl and reused for every clientFormFromNetwork
     * call.
     */
    private final ProjectMapper projectMapper = Mappers.getMapper(ProjectMapper.class);

    public FormMapperImpl() {
    }

    @Override
    public Document documentFromNetwork(DocumentSerializer source) {
        if (source == null) {
            return null;
        }

        Document document = new Document();

        document.setId(source.id);
        document.setTitle(source.title);
        document.setFile(source.file);

        return document;
    }

    @Override
    public ClientForm clientFormFromNetwork(DocumentSetSerializer source) {
        if (source == null) {
            return null;
        }

        ClientForm clientForm = new ClientForm();

        clientForm.setId(source.id);
        clientForm.setTitle(source.title);
        clientForm.setText(source.text);
        clientForm.setCreated(source.created);
        // Documents and project go through their own mappers, so a null documents list or project
        // stays null on the ClientForm.
        clientForm.setDocuments(documentSerializerListToDocumentArrayList(source.documents));
        clientForm.setProject(projectMapper.fromNetwork(source.project));

        return clientForm;
    }

    @Override
    public Form formFromNetwork(DocumentTemplateSerializer source) {
        if (source == null) {
            return null;
        }

        Form form = new Form();

        form.setAllowUserId(source.allow_user_id);
        form.setLanguageImg(source.language_img);
        form.setId(source.id);
        form.setTitle(source.title);
        // Fields are converted item by item; an unknown field type string makes this whole call
        // throw, see formItemFromNetwork.
        form.setFields(
                documentTemplateFieldSerializerListToFormItemArrayList(source.fields));
        form.setLanguage(source.language);

        return form;
    }

    public FormItem formItemFromNetwork(DocumentTemplateFieldSerializer source) {
        if (source == null) {
            return null;
        }

        FormItem formItem = new FormItem();

        formItem.setId(source.id);
        formItem.setText(source.text);
        formItem.setPosition(source.position);

        String type = source.type;
        if (type != null) {
            // Enum.valueOf needs the exact, case-sensitive constant name and throws
            // IllegalArgumentException for any other text, so one unrecognised field type fails
            // the mapping of the whole form. A null type is skipped and leaves the item's type
            // unset.
            formItem.setType(Enum.valueOf(FormItemType.class, type));
        }

        return formItem;
    }

    @Override
    public DocumentTemplateSerializer formToNetwork(Form source) {
        if (source == null) {
            return null;
        }

        DocumentTemplateSerializer documentTemplateSerializer = new DocumentTemplateSerializer();

        documentTemplateSerializer.language_img = source.getLanguageImg();
        documentTemplateSerializer.allow_user_id = source.getAllowUserId();
        documentTemplateSerializer.id = source.getId();
        documentTemplateSerializer.title = source.getTitle();
        // Writes fields back in the same order they sit in the Form's list.
        documentTemplateSerializer.fields = formItemArrayListToDocumentTemplateFieldSerializerList(
                source.getFields());
        documentTemplateSerializer.language = source.getLanguage();

        return documentTemplateSerializer;
    }

    /**
     * Keeps the input order, e.g. a list of two documents yields a two-entry ArrayList with each
     * entry mapped by documentFromNetwork.
     */
    protected ArrayList<Document> documentSerializerListToDocumentArrayList(
            List<DocumentSerializer> list) {
        if (list == null) {
            return null;
        }

        ArrayList<Document> arrayList = new ArrayList<Document>();
        for (DocumentSerializer documentSerializer : list) {
            arrayList.add(documentFromNetwork(documentSerializer));
        }

        return arrayList;
    }

    protected ArrayList<FormItem> documentTemplateFieldSerializerListToFormItemArrayList(
            List<DocumentTemplateFieldSerializer> list) {
        if (list == null) {
            return null;
        }

        ArrayList<FormItem> arrayList = new ArrayList<FormItem>();
        for (DocumentTemplateFieldSerializer documentTemplateFieldSerializer : list) {
            arrayList.add(formItemFromNetwork(documentTemplateFieldSerializer));
        }

        return arrayList;
    }

    protected DocumentTemplateFieldSerializer formItemToDocumentTemplateFieldSerializer(
            FormItem formItem) {
        if (formItem == null) {
            return null;
        }

        DocumentTemplateFieldSerializer documentTemplateFieldSerializer = new
                DocumentTemplateFieldSerializer();

        documentTemplateFieldSerializer.id = formItem.getId();
        documentTemplateFieldSerializer.text = formItem.getText();
        documentTemplateFieldSerializer.position = formItem.getPosition();
        if (formItem.getType() != null) {
            // name() is the inverse of the Enum.valueOf lookup in formItemFromNetwork, so a type
            // read from the network is written back as the same text.
            documentTemplateFieldSerializer.type = formItem.getType().name();
        }

        return documentTemplateFieldSerializer;
    }

    protected List<DocumentTemplateFieldSerializer> formItemArrayListToDocumentTemplateFieldSerializerList(
            ArrayList<FormItem> list) {
        if (list == null) {
            return null;
        }

        // Presized to the input length, since exactly one entry is added per FormItem, including
        // null ones.
        List<DocumentTemplateFieldSerializer> list1 = new ArrayList<DocumentTemplateFieldSerializer>(
                list.size());
        for (FormItem formItem : list) {
            list1.add(formItemToDocumentTemplateFieldSerializer(formItem));
        }

        return list1;
    }
}
