/*
 * Supplies an item's bounding Rect together with the span count of the grid it sits in.
 */
package app.item;

import android.graphics.Rect;

public interface ItemRectProvider {

    Rect getItemRect();

    int getSpanCount();
}
