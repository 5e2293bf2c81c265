/*
 * Gathers the five MapStruct mapper interfaces into one object, so callers reach every mapping
 * method through Mapper while each call is forwarded to the instance Mappers.getMapper created for
 * that interface.
 */
package com.fenrera.microblading.data

import com.fenrera.microblading.data.mappers.AuthMapper
import com.fenrera.microblading.data.mappers.CalendarMapper
import com.fenrera.microblading.data.mappers.FormMapper
import com.fenrera.microblading.data.mappers.ProjectMapper
import com.fenrera.microblading.data.mappers.UserMapper
import org.mapstruct.factory.Mappers

object Mapper :
    FormMapper by MapperInstances.formMapper,
    ProjectMapper by MapperInstances.projectMapper,
    UserMapper by MapperInstances.userMapper,
    AuthMapper by MapperInstances.authMapper,
    CalendarMapper by MapperInstances.calendarMapper {
    /**
     * Mappers.getMapper loads each interface's generated implementation by reflection and fails if
     * that class was not generated.
     */
    object MapperInstances {
        val formMapper: FormMapper = Mappers.getMapper(FormMapper::class.java)
        val projectMapper: ProjectMapper = Mappers.getMapper(ProjectMapper::class.java)
        val userMapper: UserMapper = Mappers.getMapper(UserMapper::class.java)
        val authMapper: AuthMapper = Mappers.getMapper(AuthMapper::class.java)
        val calendarMapper: CalendarMapper = Mappers.getMapper(CalendarMapper::class.java)
    }
}
