/*
 * Keeps one map marker's state (position, anchor, icon, rotation, alpha, scale, visibility) and
 * mirrors changes into a renderer overlay and an optional info window. setOptions copies a
 * MarkerOptions into the fields through the individual setters. Once a map context exists and no
 * renderer has been built, it then builds the renderer from the option values; after that, setters
 * push straight to the renderer. A GlAnimation drives the marker through propertyListener, whose
 * callbacks write the fields and forward them onward. draw runs per frame: it steps the animation,
 * requests further frames while it runs, draws the renderer and re-shows an info window that is
 * flagged as shown but not visible.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.map.core.functions.animation.GlAnimation;
import com.tencent.map.lib.basemap.data.DoublePoint;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.security.SecureRandom;

import javax.microedition.khronos.opengles.GL10;

public class MapMarkerOverlay extends MarkerOverlayBase {

   public InfoWindowController infoWindow;
   public MarkerController markerContext;
   public TencentMap.OnMarkerClickListener clickListener;
   public Object tag = null;
   public Bitmap icon = null;
   /**
    * Set true only by recheckIcon, and only while a live bitmap is held; it is never cleared here.
    * Reads and writes go through lock.
    */
   public boolean iconReady = false;
   /**
    * A zero-length array used only as a monitor for icon, iconKey and iconReady updates.
    */
   public byte[] lock = new byte[0];
   public float anchorU = 0.5F;
   public float anchorV = 0.5F;
   public float rotation = 0.0F;
   public boolean hasRotation = false;
   /**
    * The rotation centre and axis are stored by the animation listener's setRotate; only rotation
    * itself is forwarded to the renderer.
    */
   public float rotateCenterX = 0.0F;
   public float rotateCenterY = 0.0F;
   public float rotateZ = -1.0F;
   public MarkerOptions options = null;
   /**
    * Name under which the icon bitmap is registered with the renderer: the formater's bitmapKey,
    * or the first bitmap's toString if no key was set.
    */
   public String iconKey = null;
   public GeoPoint position = null;
   public GeoPoint previousPosition = null;
   /**
    * Target point handed to glAnimation.startAnimation.
    */
   public GeoPoint animationEndPoint = null;
   public float alpha = 1.0F;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   /**
    * When true, draw re-reads the map's fixed-on-screen setting every frame and applies it through
    * setPixelAnchored.
    */
   public boolean needReload = false;
   public boolean clickable = true;
   public boolean pixelAnchored = false;
   /**
    * Screen pixel used as the animation start point and the info window position while
    * pixelAnchored is on.
    */
   public int pixelX = 0;
   public int pixelY = 0;
   public IdentifiedOverlay markerRenderer;
   /**
    * Refreshed from glAnimation.isRunning in each draw; isPixelAnchored reports this flag.
    */
   public boolean animating = false;
   /**
    * Set by startAnimation only in pixel-anchored mode, from the geo point under pixelX/pixelY.
    */
   public GeoPoint animationStartPoint = null;
   /**
    * Remembers that the info window should be up. draw uses it to rebuild the window when it is
    * missing or hidden, and hideInfoWindow clears it.
    */
   public boolean infoWindowShown;
   public MapEngine2 mapContext = null;
   public Marker marker = null;
   public AnimationListener animationListener = null;
   public GlAnimation glAnimation = null;
   /**
    * Callbacks the GlAnimation calls with the values of each animation step. Each one writes the
    * outer fields and then forwards them to the renderer if it exists.
    */
   public GlAnimation.SetAnimatePropertyListener propertyListener = new GlAnimation.SetAnimatePropertyListener() {
       @Override
       public final void setScale(float scaleX, float scaleY) {
           MapMarkerOverlay.this.scaleX = scaleX;
           MapMarkerOverlay.this.scaleY = scaleY;
           if(MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this) != null) {
               MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this).setScale(MapMarkerOverlay.this.scaleX, MapMarkerOverlay.this.scaleY);
           }

           // Refreshing through the marker lets the info window follow the new scale whenever a
           // window exists.
           if(MapMarkerOverlay.this.infoWindow != null) {
               MapMarkerOverlay.this.marker.refreshInfoWindow();
           }

       }

       @Override
       public final void setRatio(float ratio) {
       }

       @Override
       public final void setPosition(int xOffset, int yOffset) {
           if(MapMarkerOverlay.this.getMapContext(MapMarkerOverlay.this) != null && MapMarkerOverlay.this.position != null) {
               GeoPoint newPoint = new GeoPoint();
               // While animating with a saved start point, the pixel anchor is projected to a geo
               // point. Its E6 difference from the start point is added to the offsets. For
               // example, a start latitude of 39900000 and a projected 39900500 add 500 to
               // xOffset. The result is then projected with toScreen, and its y and x are written
               // into position.
               if(MapMarkerOverlay.this.isPixelAnchored(MapMarkerOverlay.this) && MapMarkerOverlay.this.getAnimationStartPoint(MapMarkerOverlay.this) != null && MapMarkerOverlay.this.getMapContext(MapMarkerOverlay.this).mapCore != null) {
                   MapCore core = MapMarkerOverlay.this.getMapContext(MapMarkerOverlay.this).mapCore;
                   GeoPoint position = core.renderContext.projection.fromScreenLocation(new DoublePoint(MapMarkerOverlay.this.getPixelX(MapMarkerOverlay.this), MapMarkerOverlay.this.getPixelY(MapMarkerOverlay.this)));
                   int startLat = MapMarkerOverlay.this.getAnimationStartPoint(MapMarkerOverlay.this).getLatitudeE6();
                   int startLng = MapMarkerOverlay.this.getAnimationStartPoint(MapMarkerOverlay.this).getLongitudeE6();
                   xOffset += position.getLatitudeE6() - startLat;
                   yOffset += position.getLongitudeE6() - startLng;
                   newPoint.setLatitudeE6(xOffset);
                   newPoint.setLongitudeE6(yOffset);
                   DoublePoint tempPoint = core.renderContext.projection.toScreen(newPoint);
                   MapMarkerOverlay.this.position.setLatitudeE6((int)tempPoint.y);
                   MapMarkerOverlay.this.position.setLongitudeE6((int)tempPoint.x);
               } else {
                   // Otherwise the offsets are taken directly as latitude and longitude in E6
                   // units, written into the existing position object.
                   MapMarkerOverlay.this.position.setLatitudeE6(xOffset + 0);
                   MapMarkerOverlay.this.position.setLongitudeE6(yOffset + 0);
               }

               // Keeps options in step with the animated position, so later reads of the options
               // see where the marker is.
               if(MapMarkerOverlay.this.options != null) {
                   MapMarkerOverlay.this.options.position(CoordinateConverter.toLatLng(MapMarkerOverlay.this.position));
               }

               if(MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this) != null) {
                   MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this).setPosition(MapMarkerOverlay.this.position);
               }

               if(MapMarkerOverlay.this.infoWindow != null) {
                   MapMarkerOverlay.this.infoWindow.updatePosition(CoordinateConverter.toLatLng(MapMarkerOverlay.this.position));
               }

           }
       }

       @Override
       public final void setRotate(float rotation, float rotateCenterX, float rotateCenterY, float rotateAxis) {
           MapMarkerOverlay.this.rotation = rotation;
           MapMarkerOverlay.this.rotateCenterX = rotateCenterX;
           MapMarkerOverlay.this.rotateCenterY = rotateCenterY;
           MapMarkerOverlay.this.rotateZ = rotateAxis;
           // hasRotation is only ever set here, marking that an animation has supplied a rotation.
           MapMarkerOverlay.this.hasRotation = true;
           if(MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this) != null) {
               // The renderer takes whole degrees, so 45.7 becomes 45.
               MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this).setRotation((int)MapMarkerOverlay.this.rotation);
           }

       }

       @Override
       public final void setAlpha(float alpha) {
           MapMarkerOverlay.this.alpha = alpha;
           if(MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this) != null) {
               MapMarkerOverlay.this.getRenderer(MapMarkerOverlay.this).setAlpha(MapMarkerOverlay.this.alpha);
               // The options alpha is updated as well, so the info window, rebuilt from options by
               // updateOptions, sees the new value.
               MapMarkerOverlay.this.options.alpha(MapMarkerOverlay.this.alpha);
           }

           if(MapMarkerOverlay.this.infoWindow != null) {
               MapMarkerOverlay.this.infoWindow.updateOptions(MapMarkerOverlay.this.options);
           }

       }

   };

   public MapMarkerOverlay(MarkerController markerController, MapEngine2 mapEngine2) {
       this.markerContext = markerController;
       this.mapContext = mapEngine2;
   }

   /**
    * Static accessors let the anonymous listener read the outer instance's fields.
    */
   public static IdentifiedOverlay getRenderer(MapMarkerOverlay overlay) {
       return overlay.markerRenderer;
   }

   public static MapEngine2 getMapContext(MapMarkerOverlay overlay) {
       return overlay.mapContext;
   }

   /**
    * Returns the animating flag that draw refreshes each frame; the listener's setPosition
    * branches on it.
    */
   public static boolean isPixelAnchored(MapMarkerOverlay overlay) {
       return overlay.animating;
   }

   public static GeoPoint getAnimationStartPoint(MapMarkerOverlay overlay) {
       return overlay.animationStartPoint;
   }

   public static int getPixelX(MapMarkerOverlay overlay) {
       return overlay.pixelX;
   }

   public static int getPixelY(MapMarkerOverlay overlay) {
       return overlay.pixelY;
   }

   private void recheckIcon() {
       synchronized(this.lock) {
           if(this.icon != null && !this.icon.isRecycled()) {
               this.iconReady = true;
           }
       }
   }

   /**
    * True only if options enable the info window and there is content. The window must already
    * exist with a custom adapter, or the title or snippet must be non-empty. For example, enabled
    * options with empty title and snippet and no window give false.
    */
   private boolean isInfoWindowEnable() {
       if(this.options != null && this.options.isInfoWindowEnable()) {
           if(this.infoWindow != null && this.infoWindow.getInfoWindowAdapter() != null) {
               return true;
           }

           String title = this.options.getTitle();
           String snippet = this.options.getSnippet();
           if(!StringUtils.isEmpty(title) || !StringUtils.isEmpty(snippet)) {
               return true;
           }
       }

       return false;
   }

   public final Rect getBounds() {
       // Returns an empty Rect until the renderer, map context and core all exist; otherwise the
       // renderer measures itself under the current projection.
       return this.markerRenderer == null || this.mapContext == null || this.mapContext.mapCore == null?new Rect():this.markerRenderer.getScreenBounds(this.mapContext.mapCore.renderContext.projection);
   }

   public final String getContentDescription() {
       return this.options == null?null:this.options.getContentDescription();
   }

   @Override
   public boolean isIndoorSupported() {
       return true;
   }

   @Override
   public boolean isAuthMarker() {
       // Compares the tag's string form, so any tag whose toString gives AUTH_MARKER counts.
       return this.tag != null && "AUTH_MARKER".equals(this.tag.toString());
   }

   @Override
   public final void destroy() {
       if(this.infoWindow != null) {
           this.infoWindow.clear();
           this.infoWindow = null;
       }

       if(this.markerRenderer != null) {
           this.markerRenderer.clear();
       }

   }

   @Override
   public final void release() {
       this.clear();
   }

   @Override
   public final void clear() {
       this.position = null;
       this.mapContext = null;
       this.markerContext = null;
       if(this.markerRenderer != null) {
           this.markerRenderer.clear();
       }

       if(this.infoWindow != null) {
           this.infoWindow.clear();
       }

   }

   @Override
   public final void onIndoorStateChanged() {
   }

   public final float getRotation() {
       return this.rotation;
   }

   public final void setOptions(MarkerOptions markerOptions) {
       if(markerOptions != null) {
           this.options = markerOptions;
           // If no renderer exists yet, these setters only fill fields; the renderer is then built
           // from the option values below.
           this.setPosition(CoordinateConverter.toGeoPoint(markerOptions.getPosition()));
           this.setAnchor(markerOptions.getAnchorU(), markerOptions.getAnchorV());
           this.setVisible(markerOptions.isVisible());
           this.setRotation(markerOptions.getRotation());
           this.setIcon(markerOptions.getIcon());
           this.setAlpha2(markerOptions.getAlpha());
           this.setZIndex(markerOptions.getZIndex());
           this.setLevel(markerOptions.getLevel());
           // Indoor info and tag are copied directly, with no renderer update.
           this.indoorInfo = markerOptions.getIndoorInfo();
           this.tag = markerOptions.getTag();
           if(this.mapContext != null && this.options != null) {
               // The renderer is built once; later setOptions calls keep it and rely on the
               // setters above to update it.
               if(this.markerRenderer == null) {
                   MarkerRenderOptions imageBuilder = new MarkerRenderOptions();
                   imageBuilder.position = CoordinateConverter.toGeoPoint(markerOptions.getPosition());
                   imageBuilder.alpha = markerOptions.getAlpha();
                   imageBuilder.anchor(markerOptions.getAnchorU(), markerOptions.getAnchorV());
                   // random fallback key, replaced by the formater's key when available
                   SecureRandom random = new SecureRandom();
                   byte bytes[] = new byte[20];
                   random.nextBytes(bytes);
                   String imageName = new String(bytes);
                   try{
                       imageName = this.options.getIcon().getFormater().bitmapKey;
                   }catch (NullPointerException e){
                        e.printStackTrace();
                   }
                   // Uses the descriptor's bitmap when the options carry one, otherwise the icon
                   // last stored through setIcon.
                   MarkerRenderOptions iconOptions = imageBuilder.icon(imageName, new Bitmap[]{this.options.getIcon() != null ? this.options.getIcon().getBitmap(this.mapContext.context) : this.icon});
                   iconOptions.rotation = (int)markerOptions.getRotation();
                   iconOptions.flat = markerOptions.isFlat();
                   iconOptions.zIndex = (int)markerOptions.getZIndex();
                   // Pixel anchoring comes from the current field, not from the options.
                   iconOptions.pixelAnchored = this.pixelAnchored;
                   iconOptions.avoidAnnotation = markerOptions.isAvoidAnnocation();
                   iconOptions.clockwise = markerOptions.isClockwise();
                   iconOptions.fastLoad = markerOptions.isFastLoad();
                   iconOptions.level = markerOptions.getLevel();
                   IdentifiedOverlay overlay = new IdentifiedOverlay(this.mapContext.mapCore.renderContext.renderer, imageBuilder);
                   // Only once this is assigned do later setters, onTap and draw reach a renderer.
                   this.markerRenderer = overlay;
               }
           }
        }
   }

   @Override
   public final boolean onTap(float posX, float posY) {
       // Returns false when detached, not clickable or without a renderer. Otherwise the
       // renderer's hit test decides, and the listener hears only about hits; its return value is
       // ignored.
       if(this.mapContext != null && this.clickable) {
           if(this.markerRenderer == null) {
               return false;
           } else {
               boolean consumed = this.markerRenderer.onTap(posX, posY);
               if(consumed) {
                   if(this.clickListener != null) {
                        this.clickListener.onMarkerClick(marker);
                   }

               }

               return consumed;
           }
       } else {
           return false;
       }
   }

   public final boolean isInfoWindowShowing() {
       return this.mapContext != null && this.options != null && this.infoWindow != null?this.infoWindow.isVisible():false;
   }

   public final GeoPoint getPosition() {
       return this.position;
   }

   public final boolean startAnimation() {
       // Starts from the current position, or in pixel-anchored mode from the geo point under
       // pixelX/pixelY, which is also saved for the listener's setPosition. Returns false without
       // a map context or animation.
       if(this.mapContext != null && this.glAnimation != null) {
           GeoPoint startPoint = this.position;
           if(this.pixelAnchored && this.mapContext.mapCore != null) {
               startPoint = this.mapContext.mapCore.renderContext.projection.fromScreenLocation(new DoublePoint(this.pixelX, this.pixelY));
               this.animationStartPoint = new GeoPoint(startPoint);
           }

           return this.glAnimation.startAnimation(startPoint, this.animationEndPoint);
       }

       return false;
   }

   public final void hideInfoWindow() {
       if(this.mapContext != null) {
           // Clears the map's info-window marker id and requests a render before hiding the window
           // under the map lock.
           this.mapContext.setInfoWindowMarkerId("");
           this.mapContext.mapCore.renderContext.requestRender();
           synchronized(this.mapContext.lock) {
               if(this.infoWindow == null) {
                   return;
               }

               this.infoWindow.setVisible(false);
               // Clearing the flag stops draw from showing the window again.
               this.infoWindowShown = false;
           }

       }
   }

   public final void showInfoWindow() {
       if(this.mapContext != null && this.options != null) {
           // The window is built lazily under the map lock, view-based or default as the options
           // say; an existing window is only refreshed.
           synchronized(this.mapContext.lock) {
               if(this.infoWindow == null) {
                   if(this.options.isViewInfowindow()) {
                       this.infoWindow = new ViewInfoWindow(this.markerContext, this.marker);
                   } else {
                       this.infoWindow = new DefaultInfoWindow(this.markerContext, this.marker);
                   }
               } else {
                   this.infoWindow.refresh();
               }

               if(this.pixelAnchored) {
                   this.infoWindow.setScreenPosition(this.pixelX, this.pixelY);
               }

               // The window becomes visible only when isInfoWindowEnable passes. A marker without
               // title, snippet or adapter keeps a hidden window object, and infoWindowShown stays
               // false.
               if(this.isInfoWindowEnable()) {
                   this.infoWindow.setVisible(true);
                   this.infoWindowShown = true;
               }

           }
       }
   }

   public final void setPixelAnchored(boolean pixelAnchored) {
       this.pixelAnchored = pixelAnchored;
       if(this.markerRenderer != null) {
           this.markerRenderer.setPixelAnchored(this.pixelAnchored);
       }

       if(this.infoWindow != null) {
           // In pixel mode the window is pinned to pixelX/pixelY; turning the mode off releases
           // its fixed screen position.
           if(pixelAnchored) {
               this.infoWindow.setScreenPosition(this.pixelX, this.pixelY);
           } else {
               this.infoWindow.setScreenPositionFixed(false);
           }
       }

   }

   /**
    * Unlike the listener's setAlpha, this leaves the options and the info window untouched.
    */
   public final void setAlpha2(float alpha) {
       this.alpha = alpha;
       if(this.markerRenderer != null) {
           this.markerRenderer.setAlpha(alpha);
       }

   }

   private void setIconBitmap(Bitmap bitmap) {
       synchronized(this.lock) {
           this.icon = bitmap;
           // An existing key is kept, so bitmap.toString becomes the key only when no formater key
           // came first.
           if(this.iconKey == null) {
               this.iconKey = bitmap.toString();
           }

           if(this.markerRenderer != null) {
               this.markerRenderer.setIcons(this.iconKey, new Bitmap[]{this.icon});
           }

       }
   }

   private void setIconKey(String iconKey) {
       synchronized(this.lock) {
           this.iconKey = iconKey;
       }
   }

   public final void setIcon(BitmapDescriptor bitmapDescriptor) {
       // The formater needs the map's Android context to render the bitmap. The key is stored
       // before the bitmap is applied, so setIconBitmap registers it under the formater's key. A
       // null bitmap leaves the current icon in place.
       if(this.mapContext != null && bitmapDescriptor != null) {
           IFormater formater = bitmapDescriptor.getFormater();
           if(formater != null && this.mapContext != null) {
               Bitmap icon = formater.createBitmap(this.mapContext.context);
               this.setIconKey(formater.bitmapKey);
               this.applyBitmap(icon);
           }

           if(this.infoWindow != null) {
               this.infoWindow.refresh();
           }

       }
   }

   private void applyBitmap(Bitmap bitmap) {
       if(bitmap != null) {
           this.setIconBitmap(bitmap);
           this.recheckIcon();
       }
   }

   public final void setPosition(GeoPoint geoPoint) {
       if(geoPoint != null) {
           // The coordinates are copied into one GeoPoint that this overlay owns, so later changes
           // to the caller's object don't move the marker. A null point is ignored.
           if(this.position == null) {
               this.position = new GeoPoint(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6());
           } else {
               this.position.setLatitudeE6(geoPoint.getLatitudeE6());
               this.position.setLongitudeE6(geoPoint.getLongitudeE6());
           }

           if(this.markerRenderer != null) {
               this.markerRenderer.setPosition(this.position);
           }

           if(this.infoWindow != null) {
               this.infoWindow.updatePosition(CoordinateConverter.toLatLng(this.position));
           }

       }
   }

   /**
    * Each anchor is clamped to 0..1, so (1.4, -0.2) becomes (1.0, 0.0).
    */
   public final void setAnchor(float anchorU, float anchorV) {
       if(anchorU > 1.0F) {
           anchorU = 1.0F;
       } else if(anchorU < 0.0F) {
           anchorU = 0.0F;
       }

       if(anchorV > 1.0F) {
           anchorV = 1.0F;
       } else if(anchorV < 0.0F) {
           anchorV = 0.0F;
       }

       this.anchorU = anchorU;
       this.anchorV = anchorV;
       if(this.markerRenderer != null) {
           this.markerRenderer.setAnchor(this.anchorU, this.anchorV);
       }

       if(this.infoWindow != null) {
           this.infoWindow.updateAnchor();
       }

   }

   public final void setRotation(float rotation) {
       this.rotation = rotation;
       if(this.markerRenderer != null) {
           // The float is kept here, but the renderer gets it truncated to int.
           this.markerRenderer.setRotation((int)this.rotation);
       }

   }

   @Override
   public final boolean isVisible() {
       // With indoor info set, both the marker's own flag and indoorVisible from the base class
       // must be true; without indoor info only the own flag counts.
       return this.getIndoorInfo() != null?this.visible && this.indoorVisible:this.visible;
   }

   @Override
   public final void setVisible(boolean visible) {
       this.visible = visible;
       if(this.markerRenderer != null) {
           this.markerRenderer.visible = this.visible;
       }

       if(this.mapContext != null && this.mapContext.mapCore != null) {
           // A render is requested so the change shows on the next frame.
           this.mapContext.mapCore.renderContext.requestRender();
       }

   }

   @Override
   public final void setZIndex(float zIndex) {
       this.zIndex = zIndex;
       if(this.markerRenderer != null) {
           // The renderer takes an int z-index, so 2.9 becomes 2.
           this.markerRenderer.setZIndex((int)this.zIndex);
       }

   }

   @Override
   public final void setLevel(int level) {
       super.setLevel(level);
       if(this.markerRenderer != null) {
           this.markerRenderer.setLevel(level);
       }

   }

   @Override
   public final void draw(GL10 gl10) {
       if(this.mapContext != null) {
           // An invisible marker is torn down through destroy on every such frame, and nothing is
           // drawn.
           if(!this.isVisible()) {
               this.destroy();
               return;
           }

           // With needReload set, pixel anchoring follows the map's fixed-on-screen setting frame
           // by frame.
           if(this.mapContext != null && this.needReload) {
               this.setPixelAnchored(this.mapContext.isMarkerFixedOnScreen());
           }

           if(this.mapContext != null && this.glAnimation != null) {
               // The animation steps before drawing, so the renderer draws the values its listener
               // just wrote. While it runs, another frame is requested to keep it moving.
               this.glAnimation.drawAnimation();
               this.animating = this.glAnimation.isRunning();
               if(this.animating && this.mapContext.mapCore != null) {
                   this.mapContext.mapCore.renderContext.requestRender();
               }
           }

           MapCore core = this.mapContext.mapCore;
           if(core != null) {
               if(core.renderContext.renderer != null && this.markerRenderer != null) {
                   this.markerRenderer.draw(gl10);
               }

               // A window flagged as shown but missing or hidden, for example after destroy
               // dropped it, is rebuilt here before drawing.
               if(this.infoWindowShown && (this.infoWindow == null || !this.infoWindow.isVisible())) {
                   this.showInfoWindow();
               }

               if(this.infoWindow != null && this.infoWindow.isVisible()) {
                   this.infoWindow.draw(gl10);
               }

           }
       }
   }

}
