/*
 * Contract for a view that shows request state: built per layout type, shown, dismissed, paused,
 * resumed, styled, given data and given click listeners.
 */
package app.rx;

import android.content.Context;
import android.view.View;

public interface ViewCallback {

    int getLayoutType();

    Object buildView(Context context, View container);


    void show();

    void dismiss();


    void pause();

    void resume();

    View getView();

    void setNegativeListener(View.OnClickListener listener);

    void setStyle(int style);

    void setData(Object response);

    void setPositiveListener(View.OnClickListener recheckListener);
}
