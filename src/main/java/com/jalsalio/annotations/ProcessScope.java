package com.jalsalio.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 被标记的module是否正在那个进程运行
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProcessScope {
    /**
     * 运行在哪些进程
     */
    ProcessEnum[] value() default {ProcessEnum.MAIN, ProcessEnum.FACE, ProcessEnum.DAEMON};

    /**
     * 是否单进程
     */
    boolean isSingleProcess() default false;
}
