/*
 * Maps a ProjectSerializer and its photo list into the domain Project, turning each photo's type
 * text into a PhotoType through ProjectPhotoTypeMapper. The public fromNetwork overloads differ
 * only by parameter type: the project one fills the photos through the list helper, which calls
 * the photo one per element in order.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.projects.model.ProjectPhotoSerializer;
import com.fenrera.microblading.api.projects.model.ProjectSerializer;
import com.fenrera.microblading.domain.projects.model.Project;
import com.fenrera.microblading.domain.projects.model.ProjectPhoto;

import java.util.ArrayList;
import java.util.List;

public class ProjectMapperImpl implements ProjectMapper {

    private final ProjectPhotoTypeMapper projectPhotoTypeMapper = new ProjectPhotoTypeMapper();

    @Override
    public Project fromNetwork(ProjectSerializer source) {
        if (source == null) {
            return null;
        }

        Project project = new Project();

        project.setPrivate(source.is_private);
        project.setId(source.id);
        project.setTitle(source.title);
        project.setPhotos(projectPhotoSerializerListToProjectPhotoList(source.photos));

        return project;
    }

    public ProjectPhoto fromNetwork(ProjectPhotoSerializer source) {
        if (source == null) {
            return null;
        }

        ProjectPhoto projectPhoto = new ProjectPhoto();

        projectPhoto.setPhoto(source.photo);
        // The type text must be non-null and, after quote removal, match a PhotoType name,
        // otherwise this call throws.
        projectPhoto.setType(
                projectPhotoTypeMapper.asEnum(source.type));

        return projectPhoto;
    }

    protected List<ProjectPhoto> projectPhotoSerializerListToProjectPhotoList(
            List<ProjectPhotoSerializer> list) {
        if (list == null) {
            return null;
        }

        // Null list elements map to null entries, so the sizes of input and output always match.
        List<ProjectPhoto> list1 = new ArrayList<ProjectPhoto>(list.size());
        for (ProjectPhotoSerializer projectPhotoSerializer : list) {
            list1.add(fromNetwork(projectPhotoSerializer));
        }

        return list1;
    }
}
