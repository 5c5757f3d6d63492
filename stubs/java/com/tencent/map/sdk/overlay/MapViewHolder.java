// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// Puts a map's render view into its map view: holds the container, the engine and what is given back when the view goes; resize sets the map's size.
package com.tencent.map.sdk.overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.map.sdk.basemap.interfaces.IMapRenderView;

import java.util.ArrayList;
import java.util.List;

public class MapViewHolder {

    public ViewGroup containerView;
    public MapEngine2 mapEngine;
    public Handler handler = new Handler(Looper.getMainLooper());
    public List<Disposable> disposables = new ArrayList<>();
    public SurfaceRenderer surfaceRenderer = new SurfaceRenderer();
    public Object mapViewController;
    public boolean resumed;

    public MapViewHolder(ViewGroup containerView, IMapRenderView renderView) {
        this.containerView = containerView;
        this.mapEngine = (MapEngine2) renderView.getVectorMapDelegate();
        this.mapViewController = renderView;
        if (mapEngine != null) {
            mapEngine.viewHolder = this;
            mapEngine.mapCore.state.renderController.renderCallbacks.add(this);
        }
    }

    public void resize(int width, int height) {
        if (mapEngine == null) {
            return;
        }
        mapEngine.width = width;
        mapEngine.height = height;
        MapState state = mapEngine.mapCore.state;
        state.viewWidth = width;
        state.viewHeight = height;
        state.projection.width = width;
        state.projection.height = height;
        state.renderController.viewRect.set(0, 0, width, height);
        for (Runnable task : state.renderController.pendingTasks) {
            task.run();
        }
        state.renderController.pendingTasks.clear();
        if (mapEngine.pendingTask != null) {
            mapEngine.pendingTask.runTask();
        }
    }

    public void onResume() {
        resumed = true;
    }
}
