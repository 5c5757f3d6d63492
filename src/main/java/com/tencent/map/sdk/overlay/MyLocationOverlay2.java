/*
 * Shows the device's location on the map as a marker plus a circle sized by the fix's accuracy. A
 * listener built by createLocationListener receives fixes from the location source, keeps a copy
 * in lastLocation, and passes each fix to updateLocationOverlay, which creates the marker and
 * circle through the factories on the first fix and afterwards moves them and, by the style's
 * location type, rotates the marker or moves the camera. activate and deactivate connect and
 * disconnect that listener with the source, and setLocationSource swaps sources while keeping the
 * current activation state.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.Color;
import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

/**
 * 位置图层叠加物：displays the current location with a marker and an accuracy circle.
 */
public final class MyLocationOverlay2  implements LocationLayer {

	public MarkerCallback markerFactory = null;
	public CircleFactory circleFactory = null;
	public CameraController cameraController = null;
	public LocationSource.OnLocationChangedListener locationListener = null;
	public LocationSource locationSource = null;
	/**
	 * Guards activate and deactivate so that each reaches the location source only once per state
	 * change.
	 */
	public boolean activated = false;
	/**
	 * Null until the first fix and set back to null by deactivate, so the next fix after
	 * reactivation recreates it.
	 */
	public Marker locationMarker = null;
	public Circle accuracyCircle = null;

	public TencentMap.OnMyLocationChangeListener myLocationChangeListener = null;
	public MyLocationStyle myLocationStyle = new MyLocationStyle();


	/** Translucent blue (alpha 102). */
	public int defaultFillColor = Color.argb(102, 0, 163, 255);

	/**
	 * Reused across fixes and only handed out as a copy by getLastLocation.
	 */
	public Location lastLocation = null;

	private LocationSource.OnLocationChangedListener createLocationListener() {
		return new LocationSource.OnLocationChangedListener() {
			@Override
			public void onLocationChanged(Location location) {
				if(location == null) {
					return;
				}

				// The first fix is copied into a new object; later fixes overwrite just these
				// eight values in place, so any other field keeps what the first copy had.
				if (lastLocation == null) {
					lastLocation = new Location(location);
				} else {
					lastLocation.setLongitude(location.getLongitude());
					lastLocation.setLatitude(location.getLatitude());
					lastLocation.setAccuracy(location.getAccuracy());
					lastLocation.setProvider(location.getProvider());
					lastLocation.setTime(location.getTime());
					lastLocation.setSpeed(location.getSpeed());
					lastLocation.setAltitude(location.getAltitude());
					lastLocation.setBearing(location.getBearing());
				}

				// The incoming fix, not lastLocation, drives the overlay and the callback.
				updateLocationOverlay(location, myLocationStyle);
				if(myLocationChangeListener != null) {
					myLocationChangeListener.onMyLocationChange(location);
				}
			}
		};
	}


	public MyLocationOverlay2(MarkerCallback markerFactory, CircleFactory factory, CameraController controller) {
		this.markerFactory = markerFactory;
		circleFactory = factory;
		cameraController = controller;
		// Built here as well as in activate, because deactivate sets it to null.
		locationListener = createLocationListener();
	}

	@Override
	public void activate() {
		// A repeated activate returns early, so the source is not activated twice with the
		// listener.
		if(activated) {
			return;
		}
		activated = true;

		if(locationListener == null) {
			locationListener = createLocationListener();
		}

		if(locationMarker != null) {
			locationMarker.setVisible(true);
		}
		if(accuracyCircle != null) {
			accuracyCircle.setVisible(true);
		}

		if(locationSource != null) {
			locationSource.activate(locationListener);
		}
	}

	@Override
	public void deactivate() {
		// Marker and circle are removed even when not activated, so deactivate always clears them
		// from the map.
		if(locationMarker != null) {
			locationMarker.setVisible(false);
			locationMarker.remove();
			locationMarker = null;
		}
		if(accuracyCircle != null) {
			accuracyCircle.setVisible(false);
			accuracyCircle.remove();
			accuracyCircle = null;
		}

		if(!activated) {
			return;
		}
		activated = false;
		// Dropping the listener makes the next activate build a fresh one.
		locationListener = null;
		if(locationSource != null) {
			locationSource.deactivate();
		}
	}

	@Override
	public boolean isActivated() {
		return activated;
	}

	@Override
	public Location getLastLocation() {
		if(lastLocation == null) return null;

		// A copy is returned so callers cannot change the stored fix.
		return new Location(lastLocation);
	}

	@Override
	public void setLocationSource(LocationSource locationSource) {
		// The old source is stopped only while activated; passing null while activated stops the
		// old one and starts nothing.
		if(activated && this.locationSource != null) {
			this.locationSource.deactivate();
		}
		this.locationSource = locationSource;

		if(activated &&  locationSource != null) {
			this.locationSource.activate(locationListener);
		}
	}

	@Override
	public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
		// The style is stored for overlays created later and applied at once to any existing
		// circle and marker.
		this.myLocationStyle = myLocationStyle;
		if(accuracyCircle != null) {
			accuracyCircle.setFillColor(myLocationStyle.getFillColor());
			accuracyCircle.setStrokeColor(myLocationStyle.getStrokeColor());
			accuracyCircle.setStrokeWidth(myLocationStyle.getStrokeWidth());
		}
		if(locationMarker != null) {
			locationMarker.setIcon(myLocationStyle.getMyLocationIcon());
			locationMarker.setAnchor(myLocationStyle.getAnchorU(), myLocationStyle.getAnchorV());
		}
	}

	/**
	 * Creates or moves the location marker and accuracy circle and updates the camera
	 * according to the location type of the style.
	 */
	private void updateLocationOverlay(Location location, MyLocationStyle style) {
		// Creation reads the stored style field; its only caller passes that same field as style.
		if(location != null) {
			LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
			if(accuracyCircle == null) {
				CircleOptions cO = new CircleOptions().radius(location.getAccuracy())
						.center(latLng)
						.fillColor(this.myLocationStyle.getFillColor())
						.strokeColor(this.myLocationStyle.getStrokeColor())
						.strokeWidth(this.myLocationStyle.getStrokeWidth());
				accuracyCircle = circleFactory.addCircle(cO);
			}
			if(locationMarker == null) {
				MarkerOptions options = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).
						anchor(this.myLocationStyle.getAnchorU(), this.myLocationStyle.getAnchorV()).
						icon(this.myLocationStyle.getMyLocationIcon());
				locationMarker = markerFactory.addMarker(options, markerFactory);
				if(locationMarker != null) {
					// The location marker shows no info window.
					locationMarker.setInfoWindowEnable(false);
				}
			}
		}


		// Runs right after creation too, so a new circle's center and radius are set again from
		// the same fix.
		if (location != null && style != null) {
			final LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			if(accuracyCircle != null) {
				// Update the locator circle
				accuracyCircle.setCenter(newLatLng);
				accuracyCircle.setRadius(location.getAccuracy());
			}
			if(locationMarker != null) {
				// Update the locator marker
				locationMarker.setPosition(newLatLng);
			}

			// Type 1 rotates the marker to the bearing, 2 leaves both as placed, 3 rotates the
			// camera to the bearing while keeping its tilt and not centering it, and any other
			// value rotates the marker and centers the camera on the fix; e.g. type 0 with bearing
			// 90 turns the marker to 90 and moves the camera to the new position.
			switch(style.getMyLocationType()) {
			case 1: {
				if(locationMarker != null) {
					locationMarker.setRotation(location.getBearing());
				}
				break;
			}

			case 2:
				break;

			case 3: {
				if(cameraController != null) {
					CameraPosition cameraPosition = cameraController.getCameraPosition();
					CameraUpdate update = CameraUpdateFactory.rotateTo(location.getBearing(), cameraPosition.tilt);
					cameraController.moveCamera(update);
				}
				break;
			}

			default: {
				if(locationMarker != null) {
					locationMarker.setRotation(location.getBearing());
				}
				if(cameraController != null) {
					CameraUpdate update = CameraUpdateFactory.newLatLng(newLatLng);
					cameraController.moveCamera(update);
				}
				break;
			}
			}
		}
	}
}
