/*
 * Routes marker operations, keyed by a string id, to the MapMarkerOverlay objects held by a
 * MapEngine2 delegate. Each id-based method looks up the overlay, checks that it is a
 * MapMarkerOverlay, reads or changes one property and usually asks the renderer for a new frame.
 * Most lookups run under the delegate's overlayLock. Info windows are coordinated through the
 * delegate's activeInfoWindowMarker and multiInfoWindowEnabled, so in single mode showing one
 * window hides the previously active one. Dragging runs through touchListener, which the
 * constructor installs on the delegate: startDrag arms it with a draggable marker, move events
 * reposition that marker, and up, cancel or outside events end the drag.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.sdk.basemap.interfaces.IMapRenderView;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MarkerController implements MarkerManager, MarkerEventHandler {
	/**
	 * Null when the render view supplies no vector delegate; each method that uses it checks it
	 * first and then returns its default (null, false, 0 or nothing) without touching the map.
	 */
	public MapEngine2 mapDelegate = null;
	/**
	 * Set only by the first addMarker call that finds it null; later callbacks are not stored
	 * here, but each still goes into its own Marker.
	 */
	public MarkerCallback markerCallback = null;
	public BaseMapView mapView = null;
	/**
	 * Receives drag start, drag and drag end notifications from touchListener; may be null, and
	 * every call site checks it.
	 */
	public TencentMap.OnMarkerDragListener markerDragListener = null;
	public TencentMap.InfoWindowAdapter infoWindowAdapter = null;

	/**
	 * Drag state machine shared with the delegate: startDrag sets draggedMarker and dragging,
	 * onTouch moves the marker while both are set, and reset or an ending event clears them.
	 */
	public MarkerTouchListener touchListener = new MarkerTouchListener() {
		public Marker draggedMarker = null;
		public boolean dragging = false;

		@Override
		public final void reset() {
			this.dragging = false;
			this.draggedMarker = null;
		}

		@Override
		public final void onTouch(final MotionEvent motionEvent) {
			// Events are ignored unless startDrag armed a drag and the delegate has a render
			// context whose projection can map screen points.
			if (MarkerController.this.mapDelegate == null || MarkerController.this.mapDelegate.renderContext == null || !this.dragging || this.draggedMarker == null) {
				return;
			}
			// 1 = up, 2 = move, 3 = cancel, 4 = outside; a down event is ignored
			switch (motionEvent.getAction()) {
				case 2: {
					final int n = (int)motionEvent.getX();
					final int n2 = (int)motionEvent.getY();
					// Coordinates are truncated to whole pixels before projection, e.g. an event
					// at (120.7, 300.2) is projected from (120, 300).
					final DoublePoint doublePoint = new DoublePoint((double)n, (double)n2);
					// The screen pixel is mapped to a geographic point through the renderer's
					// projection, so the marker follows the finger.
					final LatLng markerPosition = CoordinateConverter.toLatLng(MarkerController.this.mapDelegate.renderContext.renderer.projection.fromScreenLocation(doublePoint));
					this.draggedMarker.setPosition(markerPosition);
					if (MarkerController.this.markerDragListener != null) {
						// The listener is called after setPosition, so it sees the marker's new
						// position.
						MarkerController.this.markerDragListener.onMarkerDrag(draggedMarker);
					}
					break;
				}
				case 1:
				case 3:
				case 4:
					// dragging is cleared before the end callback but draggedMarker only after it,
					// so the listener still receives the marker that was dragged.
					this.dragging = false;
					if (MarkerController.this.markerDragListener != null) {
						MarkerController.this.markerDragListener.onMarkerDragEnd(draggedMarker);
					}
					this.draggedMarker = null;
					break;
				default:
					break;
			}
		}

		@Override
		public final void startDrag(final String s) {
			// A blank id such as "  " cancels any drag instead of being looked up; a null id
			// throws here because trim is called on it.
			if (s.trim().length() == 0) {
				this.draggedMarker = null;
				this.dragging = false;
				return;
			}
			// For an unknown id or a non-marker overlay this becomes null, and onTouch then
			// ignores events whatever dragging holds.
			this.draggedMarker = MarkerController.this.getMarker(s);
			if (draggedMarker != null) {
				// A marker that is not draggable disarms the drag and does not trigger
				// onMarkerDragStart.
				if (!this.draggedMarker.isDraggable()) {
					this.draggedMarker = null;
					this.dragging = false;
					return;
				}
				this.dragging = true;
				if (MarkerController.this.markerDragListener != null) {
					MarkerController.this.markerDragListener.onMarkerDragStart(draggedMarker);
				}
			}
		}
	};

	/**
	 * Takes the delegate from the render view. When it is null, nothing is registered and the
	 * controller stays inert. Otherwise drag touches are routed to touchListener, and this
	 * controller is registered as the handler for MapMarkerOverlay only if no handler is set yet.
	 */
	public MarkerController(final BaseMapView mapView, final IMapRenderView mapRenderView) {
		this.mapDelegate = (MapEngine2)mapRenderView.getVectorMapDelegate();
		this.mapView = mapView;
		if (this.mapDelegate == null) {
			return;
		}
		this.mapDelegate.markerTouchListener = this.touchListener;
		if (this.mapDelegate.getOverlayHandler(MapMarkerOverlay.class) == null) {
			this.mapDelegate.setOverlayHandler(MapMarkerOverlay.class, this);
		}
	}

	/**
	 * Performs the same lookup and type check as the inline blocks elsewhere but takes no lock
	 * itself; setMarkerIcon holds overlayLock around its call, while the info-window hide methods
	 * call it unlocked.
	 */
	private MapMarkerOverlay findMarkerItem(final String s) {
		final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
		if (c == null) {
			return null;
		}
		if (!(c instanceof MapMarkerOverlay)) {
			return null;
		}
		return (MapMarkerOverlay)c;
	}

	@Override
	public final Marker addMarker(final MarkerOptions options, final MarkerCallback markerCallback) {
		if (this.mapDelegate == null) {
			return null;
		}
		if (this.markerCallback == null) {
			this.markerCallback = markerCallback;
		}
		final MapMarkerOverlay mapMarkerOverlay = new MapMarkerOverlay(this, this.mapDelegate);
		mapMarkerOverlay.setOptions(options);
		this.mapDelegate.addOverlay(mapMarkerOverlay);
		// The handler is registered again here if none is set at this point.
		if (this.mapDelegate.getOverlayHandler(MapMarkerOverlay.class) == null) {
			this.mapDelegate.setOverlayHandler(MapMarkerOverlay.class, this);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
		// The Marker is built with the callback passed to this call, not with the stored
		// markerCallback field.
		final Marker marker = new Marker(options, markerCallback, mapMarkerOverlay.uniqueId);
		mapMarkerOverlay.marker = marker;
		final OverlayCollection overlayCollection = this.mapDelegate.overlayCollection;
		if (overlayCollection != null) {
			// When the delegate has an overlayCollection, a marker with a non-empty content
			// description also gets a MyLocationOverlay entry in its items list, provided its
			// bounds fit the map size.
			final String contentDescription = mapMarkerOverlay.marker.getContentDescription();
			if (!StringUtils.isEmpty(contentDescription)) {
				final Rect bounds = mapMarkerOverlay.getBounds();
				final int width = mapMarkerOverlay.mapContext.getWidth();
				final int height = mapMarkerOverlay.mapContext.getHeight();
				// only markers lying fully on screen are registered
				if (bounds.left >= 0 && bounds.top >= 0 && bounds.right <= width && bounds.bottom <= height) {
					final MyLocationOverlay element = new MyLocationOverlay(overlayCollection.host, mapMarkerOverlay);
					Overlay overlay;
					// overlay holds the current last item of items when it is a MyLocationOverlay,
					// and is null otherwise or when items is empty.
					if (overlayCollection.items.size() > 0) {
						final List<Overlay> items = overlayCollection.items;
						overlay = items.get(items.size() - 1);
						if (overlay == null || !(overlay instanceof MyLocationOverlay)) {
							overlay = null;
						}
					}
					else {
						overlay = null;
					}
					// Descriptions that start with this fixed prefix are simply appended to items;
					// they are not sorted and are not added to markerItems.
					if (contentDescription.startsWith("\u6211\u7684\u4f4d\u7f6e")) {
						overlayCollection.items.add(element);
					}
					else {
						// rebuild the list in sorted order, keeping the trailing item last
						overlayCollection.items.clear();
						// markerItems keeps every sorted entry across calls, and items is rebuilt
						// in this order: markerItems, then extraItems, then the saved trailing
						// item. Collections.sort without a comparator requires the elements to be
						// Comparable.
						overlayCollection.markerItems.add(element);
						Collections.sort(overlayCollection.markerItems);
						overlayCollection.items.addAll(overlayCollection.markerItems);
						overlayCollection.items.addAll(overlayCollection.extraItems);
						if (overlay != null) {
							overlayCollection.items.add(overlay);
						}
					}
				}
			}
		}
		return marker;
	}

	@Override
	public final void clearMarkers() {
		if (this.mapDelegate != null) {
			this.mapDelegate.removeOverlays(MapMarkerOverlay.class);
			this.mapDelegate.setSelectedOverlayId("");
			this.touchListener.reset();
		}
	}

	@Override
	public final boolean closeMarkerInfoWindow(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return false;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return false;
			}
			((MapMarkerOverlay)c).hideInfoWindow();
		}
		return true;
	}

	@Override
	public final LatLng getMarkerPosition(final String s) {
		if (this.mapDelegate == null) {
			return null;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return null;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return null;
			}
			final GeoPoint position = ((MapMarkerOverlay)c).getPosition();
			LatLng latLng;
			if (position == null) {
				latLng = null;
			}
			else {
				latLng = CoordinateConverter.toLatLng(position);
			}
			return latLng;
		}
	}

	@Override
	public final boolean showMarkerInfoWindow(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return false;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return false;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			if (!mapMarkerOverlay.isVisible()) {
				return false;
			}
			if (!mapMarkerOverlay.marker.isInfoWindowEnable()) {
				return false;
			}
			if (this.mapDelegate.multiInfoWindowEnabled) {
				mapMarkerOverlay.showInfoWindow();
				this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
			}
			else {
				if (this.mapDelegate.activeInfoWindowMarker != null && this.mapDelegate.activeInfoWindowMarker != mapMarkerOverlay) {
					this.mapDelegate.activeInfoWindowMarker.hideInfoWindow();
				}
				mapMarkerOverlay.showInfoWindow();
				this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
			}
		}
		// The render request runs after the lock is released, once the window state is updated.
		this.mapDelegate.renderContext.renderer.requestRender();
		return true;
	}

	@Override
	public final void hideMarkerInfoWindow(final String s) {
		if (this.mapDelegate == null) {
			return;
		}
		final MapMarkerOverlay markerItem = this.findMarkerItem(s);
		if (markerItem != null && markerItem.infoWindow != null) {
			markerItem.infoWindow.hide();
		}
	}

	@Override
	public final boolean isMarkerInfoWindowShown(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
		if (c == null) {
			return false;
		}
		if (!(c instanceof MapMarkerOverlay)) {
			return false;
		}
		final InfoWindowController infoWindow = ((MapMarkerOverlay)c).infoWindow;
		return infoWindow != null && infoWindow.isShown();
	}

	@Override
	public final void resetMarkerInfoWindow(final String s) {
		if (this.mapDelegate == null) {
			return;
		}
		final MapMarkerOverlay markerItem = this.findMarkerItem(s);
		if (markerItem != null && markerItem.infoWindow != null) {
			markerItem.infoWindow.hide();
		}
	}

	@Override
	public final void toggleMarkerInfoWindow(final String s) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			if (!mapMarkerOverlay.marker.isInfoWindowEnable()) {
				return;
			}
			if (mapMarkerOverlay.infoWindow != null && mapMarkerOverlay.infoWindow.isShown()) {
				mapMarkerOverlay.infoWindow.hide();
			}
			else {
				if (!this.mapDelegate.multiInfoWindowEnabled && this.mapDelegate.activeInfoWindowMarker != null && this.mapDelegate.activeInfoWindowMarker != mapMarkerOverlay) {
					this.mapDelegate.activeInfoWindowMarker.hideInfoWindow();
				}
				mapMarkerOverlay.showInfoWindow();
				this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
			}
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final float getMarkerRotation(final String s) {
		if (this.mapDelegate == null) {
			return 0.0f;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return 0.0f;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return 0.0f;
			}
			return ((MapMarkerOverlay)c).getRotation();
		}
	}

	@Override
	public final boolean isMarkerExpanded(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return false;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return false;
			}
			final boolean expanded = ((MapMarkerOverlay)c).isExpanded();
			this.mapDelegate.renderContext.renderer.requestRender();
			return expanded;
		}
	}

	@Override
	public final boolean isMarkerTouchable(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return false;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return false;
			}
			return ((MapMarkerOverlay)c).clickable;
		}
	}

	@Override
	public final boolean isMarkerSelectable(final String s) {
		if (this.mapDelegate == null) {
			return false;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return false;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return false;
			}
			return ((MapMarkerOverlay)c).pixelAnchored;
		}
	}

	@Override
	public final List<MapElement> getMarkerElements(final String s) {
		if (this.mapDelegate == null) {
			return null;
		}
		final MapMarkerOverlay mapMarkerOverlay;
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return null;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return null;
			}
			mapMarkerOverlay = (MapMarkerOverlay)c;
		}
		final List<MapElement> elements = new ArrayList<>(2);
		elements.add(mapMarkerOverlay.markerRenderer);
		final InfoWindowController infoWindow = mapMarkerOverlay.infoWindow;
		if (infoWindow != null && infoWindow.isShown()) {
			elements.add(mapMarkerOverlay.infoWindow);
		}
		return elements;
	}

	@Override
	public final boolean onMarkerTap(final MarkerOverlayBase markerOverlayBase, final GeoPoint geoPoint) {
		boolean b = false;
		if (this.mapDelegate != null) {
			if (markerOverlayBase != null) {
				// The cast assumes the delegate passes only MapMarkerOverlay instances to this
				// handler.
				final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)markerOverlayBase;
				final String uniqueId = mapMarkerOverlay.uniqueId;
				if (mapMarkerOverlay.marker == null) {
					this.mapDelegate.setSelectedOverlayId("");
					b = true;
				}
				else {
					if (this.mapDelegate.markerClickListener != null && this.mapDelegate.markerClickListener.onMarkerClick(mapMarkerOverlay.marker)) {
						return true;
					}
					if (!mapMarkerOverlay.marker.isInfoWindowEnable()) {
						return true;
					}
					if (this.mapDelegate.multiInfoWindowEnabled) {
						// In multi mode, a window created by its first show and a hide both leave
						// activeInfoWindowMarker unchanged; only re-showing an existing window
						// makes this marker active.
						if (mapMarkerOverlay.infoWindow == null) {
							mapMarkerOverlay.showInfoWindow();
						}
						else if (mapMarkerOverlay.isInfoWindowShowing()) {
							mapMarkerOverlay.hideInfoWindow();
						}
						else {
							mapMarkerOverlay.showInfoWindow();
							this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
						}
						this.mapDelegate.setSelectedOverlayId(uniqueId);
					}
					else if (this.mapDelegate.activeInfoWindowMarker == null) {
						mapMarkerOverlay.showInfoWindow();
						this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
					}
					else if (this.mapDelegate.activeInfoWindowMarker == mapMarkerOverlay) {
						// b stands for "window shown" only here; it is set to true afterwards on
						// every branch, so the tap counts as consumed.
						if (mapMarkerOverlay.infoWindow != null && mapMarkerOverlay.infoWindow.isShown()) {
							b = true;
						}
						if (b) {
							mapMarkerOverlay.hideInfoWindow();
							this.mapDelegate.activeInfoWindowMarker = null;
						}
						else {
							mapMarkerOverlay.showInfoWindow();
							this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
						}
					}
					else {
						this.mapDelegate.activeInfoWindowMarker.hideInfoWindow();
						mapMarkerOverlay.showInfoWindow();
						this.mapDelegate.activeInfoWindowMarker = mapMarkerOverlay;
					}
					b = true;
				}
			}
		}
		return b;
	}

	@Override
	public final void refreshMap() {
		// Requests a frame only; no overlay state changes.
		if (this.mapDelegate == null) {
			return;
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void refreshMarkerOverlay(final String s) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			if (mapMarkerOverlay.markerRenderer != null) {
				mapMarkerOverlay.markerRenderer.update();
			}
			this.mapDelegate.renderContext.renderer.requestRender();
		}
	}

	@Override
	public final void removeMarker(final String s) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase overlay;
			if (!((overlay = this.mapDelegate.findOverlay(s, false)) instanceof MapMarkerOverlay)) {
				return;
			}
			overlay.remove();
			if (s.equals(this.mapDelegate.getSelectedOverlayId())) {
				this.mapDelegate.setSelectedOverlayId("");
			}
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	/**
	 * Null and empty ids are rejected before the lock is taken. The result is the Marker that
	 * addMarker attached to the overlay.
	 */
	public final Marker getMarker(final String s) {
		if (s != null && !s.equals("")) {
			if (this.mapDelegate != null) {
				synchronized (this.mapDelegate.overlayLock) {
					final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
					if (c == null) {
						return null;
					}
					if (!(c instanceof MapMarkerOverlay)) {
						return null;
					}
					return ((MapMarkerOverlay)c).marker;
				}
			}
		}
		return null;
	}

	@Override
	public final void setInfoWindowAdapter(final TencentMap.InfoWindowAdapter infoWindowAdapter) {
		this.infoWindowAdapter = infoWindowAdapter;
	}

	@Override
	public final void setMarkerAlpha(final String s, final float n) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).setAlpha2(n);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerAnchor(final String s, final float n, final float n2) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).setAnchor(n, n2);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerAnimation(final String s, final Animation animation) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			mapMarkerOverlay.glAnimation = animation.glAnimation;
			if (mapMarkerOverlay.glAnimation != null) {
				mapMarkerOverlay.glAnimation.setAnimationProperty(mapMarkerOverlay.propertyListener);
			}
		}
	}

	@Override
	public final void setMarkerClickable(final String s, final boolean needsReload) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).clickable = needsReload;
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerFlat(final String s, final boolean pixelAnchored) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			mapMarkerOverlay.setPixelAnchored(pixelAnchored);
			if (!pixelAnchored) {
				mapMarkerOverlay.setPosition(mapMarkerOverlay.getPosition());
			}
		}
	}

	@Override
	public final void setMarkerIcon(final String s, final BitmapDescriptor icon) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MapMarkerOverlay markerItem = this.findMarkerItem(s);
			if (markerItem != null) {
				markerItem.setIcon(icon);
			}
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerInfoOffset(final String s, final int pixelX, final int pixelY) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			final MapMarkerOverlay mapMarkerOverlay = (MapMarkerOverlay)c;
			mapMarkerOverlay.pixelX = pixelX;
			mapMarkerOverlay.pixelY = pixelY;
			if (mapMarkerOverlay.markerRenderer != null) {
				mapMarkerOverlay.setPixelAnchored(true);
				mapMarkerOverlay.markerRenderer.setScreenOffset(new GeoPoint(mapMarkerOverlay.pixelY, mapMarkerOverlay.pixelX));
			}
			if (mapMarkerOverlay.infoWindow != null) {
				mapMarkerOverlay.infoWindow.setOffset(pixelX, pixelY);
			}
		}
	}

	@Override
	public final void setMarkerLevel(final String s, final int n) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).setLevel(n);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerPosition(final String s, final LatLng latLng) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).setPosition(CoordinateConverter.toGeoPoint(latLng));
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerRotation(final String s, final float n) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase overlay;
			if (!((overlay = this.mapDelegate.findOverlay(s, false)) instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)overlay).setRotation(n);
			this.mapDelegate.renderContext.renderer.requestRender();
		}
	}

	@Override
	public final void setMarkerScale(final String s, final float scale) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).propertyListener.setScale(scale, scale);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerTouchable(final String s, final boolean clickable) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).clickable = clickable;
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setMarkerVisible(final String s, final boolean b) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MapOverlay c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			c.setVisible(b);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	@Override
	public final void setOnMarkerDragListener(final TencentMap.OnMarkerDragListener markerDragListener) {
		this.markerDragListener = markerDragListener;
	}

	@Override
	public final void updateMarkerOptions(final String s, final MarkerOptions options) {
		if (this.mapDelegate == null) {
			return;
		}
		synchronized (this.mapDelegate.overlayLock) {
			final MarkerOverlayBase c = this.mapDelegate.getOverlay(s);
			if (c == null) {
				return;
			}
			if (!(c instanceof MapMarkerOverlay)) {
				return;
			}
			((MapMarkerOverlay)c).setOptions(options);
		}
		this.mapDelegate.renderContext.renderer.requestRender();
	}

	/**
	 * Implemented by touchListener and installed on the delegate by the constructor; clearMarkers
	 * calls reset.
	 */
	public interface MarkerTouchListener
	{
		void onTouch(MotionEvent p0);

		void reset();

		void startDrag(String p0);
	}
}
