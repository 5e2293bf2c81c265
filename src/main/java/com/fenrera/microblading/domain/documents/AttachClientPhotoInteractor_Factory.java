/*
 * Provides AttachClientPhotoInteractor objects, which take no dependencies. The factory therefore
 * has no fields, and create() hands out one shared factory while get() still builds a new
 * interactor on each call.
 */
package com.fenrera.microblading.domain.documents;

import javax.inject.Provider;

public final class AttachClientPhotoInteractor_Factory
        implements Provider<AttachClientPhotoInteractor> {
    @Override
    public AttachClientPhotoInteractor get() {
        return newInstance();
    }

    public static AttachClientPhotoInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AttachClientPhotoInteractor newInstance() {
        return new AttachClientPhotoInteractor();
    }

    /**
     * The JVM initializes this nested class only when create() first reads INSTANCE, which defers
     * creation of the factory and runs it exactly once.
     */
    private static final class InstanceHolder {
        private static final AttachClientPhotoInteractor_Factory INSTANCE =
                new AttachClientPhotoInteractor_Factory();
    }
}
