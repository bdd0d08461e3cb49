/*
 * Member-less marker annotation for methods and types, kept at runtime for reflection; with
 * @Inherited, a subclass of an annotated class also reports it.
 */
package com.jalsalio.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD,ElementType.TYPE})
@Documented
@Inherited
public @interface ServiceProtocol {
}
