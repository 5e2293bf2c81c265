package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.projects.model.ProjectSerializer;
import com.fenrera.microblading.domain.projects.model.Project;

/**
 * Model mapper, responsible for mapping between models
 */
public interface ProjectMapper {

    Project fromNetwork(ProjectSerializer projectSerializer);

}
