/*
 * Marks an API interface method with its server operation name, which stays readable by reflection
 * at run time.
 */
package rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The server operation a method of an API interface calls. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiAnnotation {
    String value();
}
