/*
 * Declares a runtime-retained, documented annotation for classes, inherited by subclasses, holding
 * one int that each use must set.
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
@Target(ElementType.TYPE)
public @interface InjectLayout {
  //假如值有默认值，可以在注解使用的时候，不用设置这个属性
  //假如没有默认值，必需要设置这个属性
  int value();
}
