/*
 * Declares a documented method annotation, kept at runtime for reflection, holding one optional
 * string value that defaults to empty.
 */
package o.k0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface j_2 {
  String value() default "";
}
