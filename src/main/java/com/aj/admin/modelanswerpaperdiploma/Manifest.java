package com.aj.admin.modelanswerpaperdiploma;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name scoped to this package, used to receive C2D messages.
         */
        public static final String C2D_MESSAGE="com.aj.admin.modelanswerpaperdiploma.permission.C2D_MESSAGE";
    }
}
