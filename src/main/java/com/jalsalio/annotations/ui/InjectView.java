/*
 * Declares a runtime-retained annotation for fields with one required int that can be read by
 * reflection; @Inherited has no effect on field annotations.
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
@Target(ElementType.FIELD)
public @interface InjectView {
  int value();
}
