/*
 * Declares an annotation, readable at runtime, that holds a build method name and a setter prefix,
 * which default to "build" and "with". The nested BuilderNames copies both values into public
 * final fields.
 */
package pushy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configuring the build method name and setter prefix of builders
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface BuilderConfig {
    String buildMethodName() default "build";
    String withPrefix() default "with";

    /**
     * Configuration object.
     */
    static class BuilderNames {
        public final String buildMethodName;
        public final String withPrefix;

        /**
         * Delegates to the two-string constructor, so an annotation left at its defaults yields
         * "build" and "with".
         */
        public BuilderNames(BuilderConfig config) {
            this(config.buildMethodName(), config.withPrefix());
        }

        public BuilderNames(String buildMethodName, String withPrefix) {
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }
    }
}
