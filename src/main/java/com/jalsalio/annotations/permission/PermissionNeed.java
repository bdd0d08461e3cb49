/*
 * Runtime method annotation carrying the permission strings a method needs and a request code that
 * is 0 when omitted.
 */
package com.jalsalio.annotations.permission;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要的权限描述
 * 方法标注该注解，一起都交给框架
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface PermissionNeed {

    /**
     * Required element: each use must supply it, though an empty array still compiles.
     */
    String[] value();
    int requestCode() default 0;

}
