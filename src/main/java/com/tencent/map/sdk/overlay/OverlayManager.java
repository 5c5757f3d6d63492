package com.tencent.map.sdk.overlay;

import com.tencent.map.sdk.engine.jni.models.TappedElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps the overlays drawn on the map, hit-tests taps on them and releases the
 * native data of removed overlays.
 */
public final class OverlayManager {
  public GlRenderer renderer;
  public TapHandler tapHandler;
  public List<Object> groupItems;
  public SelectionHandler selectionHandler;
  public MapEngine mapEngine;
  // Item rendering/tap order: top of Z-order is at array end.
  public CopyOnWriteArrayList<OverlayItem> overlays;
  // Snapshot of the overlays used while drawing.
  public CopyOnWriteArrayList<OverlayItem> drawList;
  // Removed overlays whose native data is released on the next draw.
  public CopyOnWriteArrayList<OverlayItem> pendingRemovals;
  public CopyOnWriteArrayList<Integer> selectedIds;

  /**
   * Construct a new OverlayManager instance.
   */
  public OverlayManager(MapEngine mapEngine) {
    this.mapEngine = mapEngine;
    this.overlays = new CopyOnWriteArrayList<>();
    this.drawList = new CopyOnWriteArrayList<>();
    this.pendingRemovals = new CopyOnWriteArrayList<>();
    this.selectedIds = new CopyOnWriteArrayList<>();
  }

  /**
   * Add an Overlay to this instance unless it is already present.
   *
   * @param overlay add this Overlay
   * @see #removeOverlay(OverlayItem)
   */
  public final void addOverlay(OverlayItem overlay) {
    // The check and the add share the lock, so concurrent calls cannot add the same overlay twice.
    synchronized(overlays) {
      pendingRemovals.removeAll(Collections.singleton(overlay));
      if(overlays.contains(overlay)) {
        return;
      }
      overlays.add(overlay);
    }
    mapEngine.getEngineState().renderer.requestRender();
  }

  /**
   * Remove the Overlay from this instance.
   *
   * @param overlay remove this Overlay
   */
  public final void removeOverlay(OverlayItem overlay) {
    if(overlay == null) {
      return;
    }
    // The overlay is queued for cleanup even if it was not in the list. Nothing is redrawn in that
    // case.
    synchronized(overlays) {
      if(overlays.remove(overlay)) {
        mapEngine.getEngineState().renderer.requestRender();
      }

      // Mark item for cleanup of engine data on the next draw.
      pendingRemovals.add(overlay);
    }
  }

  /**
   * Hit-tests the overlays from top to bottom, then the elements of the native engine.
   *
   * @return true if something was hit; otherwise, false.
   */
  public final boolean onTap(final float px, final float py) {
    synchronized(overlays) {
      // Traverse from top to bottom and stop at the first item that is hit.
      for(int i = overlays.size() - 1; i >= 0; i--) {
        Tappable tappable = overlays.get(i);
        if(tappable != null && tappable.onTap(px, py)) {
          return true;
        }
      }
    }

    // The native engine hit-tests the other map elements.
    TappedElement hitInfo = mapEngine.getNativeEngine().hitTest(px, py);
    if(hitInfo != null) {
      // Only types 1, 6 and 7 count as a hit, and only when the matching handler or list is set.
      // Any other case returns false.
      if(hitInfo.type == 1 && tapHandler != null) {
        new TapEvent(
            hitInfo.name,
            PixelConverter.convert(hitInfo.pixelX, hitInfo.pixelY));
        return true;
      } else if(hitInfo.type == 6 && groupItems != null) {
        for(Object item : groupItems) {
        }
        return true;
      } else if(hitInfo.type == 7 && selectionHandler != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Releases the native data of removed overlays, then draws the current overlays in order.
   *
   * @param gl the GL context to draw with
   * @return always true
   */
  @Deprecated
  public final boolean draw(GL10 gl) {
    // Clean up any removed or deleted items.
    synchronized(overlays) {
      List<Integer> ids = new ArrayList<>();
      int size = pendingRemovals.size();
      for(int i = 0; i < size; i++) {
        OverlayItem item = pendingRemovals.get(i);
        // A group contributes its children's ids, not its own. Negative ids are skipped.
        if(item instanceof GroupOverlay) {
          GroupOverlayItem group = (GroupOverlay)item;
          int groupSize = group.getChildCount();
          for(int k = 0; k < groupSize; k++) {
            OverlayItem childItem = group.getChild(k);
            if(childItem instanceof IdentifiedOverlay) {
              IdentifiedOverlay child = (IdentifiedOverlay)childItem;
              int id = child.getId();
              if(id >= 0) {
                ids.add(id);
              }
            }
          }
        } else if(item instanceof IdentifiedOverlay) {
          IdentifiedOverlay entity = (IdentifiedOverlay)item;
          int id = entity.getId();
          if(id >= 0) {
            ids.add(id);
          }
        }
      }
      int[] cleanUpIds = new int[ids.size()];
      for(int i = 0; i < cleanUpIds.length; i++) {
        cleanUpIds[i] = ids.get(i);
      }
      // This is called even when there are no ids, with an empty array and a count of 0.
      mapEngine.getNativeEngine().removeIds(cleanUpIds, cleanUpIds.length);
      // Clearing under the same lock means removals queued during cleanup cannot be lost.
      pendingRemovals.clear();
    }

    // Copy the overlays into drawList so that they are drawn outside the
    // overlays lock.
    drawList.clear();
    synchronized(overlays) {
      // Drawing iterates a snapshot, so overlays added or removed meanwhile do not affect this
      // frame.
      drawList.addAll(overlays);
    }

    // Now we just hand each of the overlays off to be drawn in order.
    for(OverlayItem item : drawList) {
      item.draw(gl);
    }
    return true;
  }
}
