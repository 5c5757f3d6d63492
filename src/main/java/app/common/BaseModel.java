package app.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the OkHttp callbacks: responseType is the type argument the subclass gives
 * BaseRepository (e.g. BaseMessage for {@code new BaseRepository<BaseMessage>() {}}), and
 * NetworkClient parses the response body into it.
 */
public abstract class BaseModel {

    public Type responseType;

    public BaseModel() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseModel.class) {
            Type superclass = cls.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                responseType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                return;
            }
            cls = cls.getSuperclass();
        }
        responseType = Object.class;
    }
}
