/*
 * Declares a runtime-retained annotation for methods with one int value, which reads as -1 when a
 * use leaves it out.
 */
package com.jalsalio.annotations.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
  int value() default -1;
}
