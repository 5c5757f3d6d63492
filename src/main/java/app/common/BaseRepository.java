/*
 * Abstract generic base that adds no members to BaseModel or ResultCallback.
 */
package app.common;

import app.callback.ResultCallback;

public abstract class BaseRepository<T> extends BaseModel implements ResultCallback<T> {



}
