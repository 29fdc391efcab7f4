/*
 * Declares an annotation, readable at runtime and usable on types or other annotations, whose
 * required value names a MessageHandler subclass.
 */
package pushy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import handlers.MessageHandler;

/**
 * Annotation which points to a {@link MessageHandler} class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Registration {
    Class<? extends MessageHandler> value();
}
