// Stands for Lombok's @SneakyThrows (Lombok is not served): marks a method that rethrows checked exceptions undeclared, through Lombok.sneakyThrow.
package lombok;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface SneakyThrows {
    Class<? extends Throwable>[] value() default Throwable.class;
}
