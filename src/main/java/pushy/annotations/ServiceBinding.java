package pushy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import json.Payload;

/**
 * Annotation which names a {@link Payload} class for the annotated type or annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface ServiceBinding {
    // Left unset, the binding names Payload.class itself rather than any subclass.
    Class<? extends Payload> value() default Payload.class;
}
