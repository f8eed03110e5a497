/*
 * ParameterizedType built by hand from a raw class and its type arguments, so generic types can be
 * described at runtime.
 */
package analytics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类型实现
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class rawType;//最终类
    private final Type[] typeArguments;//实际的类型参数

    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        // A null array becomes empty, so getActualTypeArguments never returns null; a non-null
        // array is stored as given, not copied.
        this.typeArguments = typeArguments != null ? typeArguments : new Type[0];
    }

    /**
     * 返回实体类的类型参数(实际类型），若无则返回0长度的数组
     */
    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    /**
     * 返回实体类
     */
    @Override
    public Type getRawType() {
        return rawType;
    }

    /**
     * 始终返回null，按顶级类型处理
     */
    @Override
    public Type getOwnerType() {
        return null;
    }
}
