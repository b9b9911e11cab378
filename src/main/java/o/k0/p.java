/*
 * Declares a runtime parameter annotation whose value has no default, so every use must name it;
 * encoded defaults to false.
 */
package o.k0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface p {
  String value();

  boolean encoded() default false;
}
