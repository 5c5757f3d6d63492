package app.util2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @description: 绑定生命周期到销毁事件
 */
public class LifecycleUtil {

    /**
     * Pairs source with Lifecycle.Event.ON_DESTROY and hands the result to AutoDispose.autoDisposable.
     */
    public static <T> AutoDisposeConverter<T> bindDestroy(LifecycleOwner source) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(source, Lifecycle.Event.ON_DESTROY));
    }
}
