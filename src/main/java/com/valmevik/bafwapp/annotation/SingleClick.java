package com.valmevik.bafwapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止重复点击的注解（切面未织入时不起作用）
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * 点击间隔时间（毫秒）
     */
    long value() default 1000;
}
