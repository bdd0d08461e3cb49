// Stand-in for the weex mini-program host (com.taobao.weex): marks a module method that scripts call.
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /** Whether the host runs the method on the main thread. */
    boolean uiThread() default true;
}
