/*
 * Holds one value through a weak reference, so this holder doesn't keep it from garbage
 * collection.
 */
package app.common;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class WeakHolder<V> implements WeakRefHolder<V> {
    @Nullable
    public WeakReference<V> weakRef;

    @Nullable
    public final WeakReference<V> getWeakRef() {
        return this.weakRef;
    }

    public void setWeakRef(@Nullable V value) {
        this.weakRef = new WeakReference<V>(value);
    }

    /**
     * Clears the referent only; weakRef itself stays non-null afterwards.
     */
    public void clear(){
        if(this.weakRef!=null){
            this.weakRef.clear();
        }
    }
}
