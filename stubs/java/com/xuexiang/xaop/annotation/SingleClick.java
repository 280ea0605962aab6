// Stand-in for XAOP (not served): marks a click handler to be guarded against quick repeats. Without XAOP's
// build-time weaving it only marks the method.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /** The interval in milliseconds. */
    long value() default 1000;
}
