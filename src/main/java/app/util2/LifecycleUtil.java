package app.util2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import d.c0.a.e_2;
import d.c0.a.f_2;
import d.c0.a.q.c.b_2;

/**
 * @description: 绑定生命周期到销毁事件
 */
public class LifecycleUtil {

    /**
     * Pairs source with Lifecycle.Event.ON_DESTROY and hands the result to e_2.a.
     */
    public static <T> f_2<T> bindDestroy(LifecycleOwner source) {
        return e_2.a(b_2.a(source, Lifecycle.Event.ON_DESTROY));
    }
}
