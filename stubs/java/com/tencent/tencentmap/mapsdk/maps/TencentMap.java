// Stand-in for the Tencent Map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMap: the map behind a
// MapView. Nothing is drawn; the map keeps its markers, camera position and listeners. A camera update
// takes effect at once and is reported to the camera listener. There is no touch on markers that are not
// drawn, so tapMarker stands for the user's tap on one: the marker click listener hears it and, unless it
// takes the click, the marker's info window (from the InfoWindowAdapter) is shown in the MapView, where a
// click on it goes to the info window click listener. A tap on the map hides it when so set.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnIndoorStateChangeListener {
        boolean onIndoorBuildingFocused();

        boolean onIndoorLevelActivated(IndoorBuilding building);

        boolean onIndoorBuildingDeactivated();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface AsyncOperateCallback<T> {
        void onOperateFinished(T result);
    }

    public interface OnCompassClickedListener {
    }

    public interface OnMapClickListener {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnMapPoiClickListener {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private boolean myLocationEnabled;
    private boolean tapHidesInfoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnTapMapViewInfoWindowHidden(boolean hidden) {
        this.tapHidesInfoWindow = hidden;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clearAllOverlays() {
        hideInfoWindow();
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    /** Stands for the user's tap on a marker of this map; returns whether the click listener took it. */
    public boolean tapMarker(final Marker marker) {
        if (!markers.contains(marker) || !marker.isClickable()) {
            return false;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        showInfoWindow(marker);
        return false;
    }

    private void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindow = view;
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    /** A tap on the map itself. */
    void onMapTapped() {
        if (tapHidesInfoWindow) {
            hideInfoWindow();
        }
    }
}
