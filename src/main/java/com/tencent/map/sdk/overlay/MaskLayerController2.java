/*
 * Shows a colored, view-sized mask layer in the native map engine and fades its opacity in or out.
 * initAnimator builds a MaskFadeAnimator from the options' ARGB color and fades in. Each Handler
 * tick calls updateMaskColor, which creates the native layer on first use and then pushes the
 * current opacity under the engine lock. animate fades out over a duration, then removes the layer
 * and drops the map and options links. It does this at once when the duration is not positive or
 * there is no animator.
 */
package com.tencent.map.sdk.overlay;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.tencent.map.sdk.engine.jni.models.MaskLayer;
import com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions;

public final class MaskLayerController2 {
   /**
    * A value of zero or less means no native layer exists yet; removeLayer sets it to -1.
    */
   public int layerId = 0;
   public boolean enabled = false;
   public MapEngine2 mapContext;
   public MaskLayerOptions maskOptions;
   public MaskLayerController2.MaskFadeAnimator animator;

   public MaskLayerController2(MapEngine2 mapContext, MaskLayerOptions options) {
       this.mapContext = mapContext;
       this.maskOptions = options;
   }

   /**
    * Static so the animator's Handler can call it on its outer controller. Channels arrive as 0..1
    * floats and are scaled to 0..255, so r 0.5 gives 127.
    */
   public static void updateMaskColor(MaskLayerController2 controller, float r, float g, float b, float alpha) {
       if(controller.mapContext != null) {
           // The layer is created only while no positive id is held, with an opaque color and the
           // view size. If the native engine is missing, the id stays -1 and creation is retried
           // on the next call.
           if(controller.layerId <= 0) {
               int ir = (int)(r * 255.0F);
               int ig = (int)(g * 255.0F);
               int ib = (int)(b * 255.0F);
               if(controller.mapContext != null && controller.maskOptions != null) {
                   MapCore mapCore = controller.mapContext.mapCore;
                   float zIndex = controller.maskOptions.getZIndex();
                   MapRenderContext renderContext = mapCore.renderContext;
                   int layerId = -1;
                   if(renderContext.nativeEngine != null) {
                       if(ir < 0) {
                           ir = 0;
                       }

                       if(ir > 255) {
                           ir = 255;
                       }

                       if(ig < 0) {
                           ig = 0;
                       }

                       if(ig > 255) {
                           ig = 255;
                       }

                       if(ib < 0) {
                           ib = 0;
                       }

                       if(ib > 255) {
                           ib = 255;
                       }

                       MaskLayer maskLayer = new MaskLayer();
                       maskLayer.color = new int[]{ir, ig, ib, 255};
                       Rect viewBounds = renderContext.viewBounds;
                       if(viewBounds != null) {
                           maskLayer.width = viewBounds.width();
                           maskLayer.height = renderContext.viewBounds.height();
                       }

                       maskLayer.zIndex = zIndex;
                       maskLayer.layer = -1;
                       layerId = renderContext.nativeEngine.addMaskLayer(maskLayer);
                   }

                   controller.layerId = layerId;
                   controller.mapContext.notifyLayerChanged();
               }
           }

           MapCore mapCore = controller.mapContext.mapCore;
           int layerId = controller.layerId;
           // The alpha is inverted for the native layer: alpha 0.5 gives ialpha 127 and a value of
           // 128, while alpha 1.0 gives 0, which is raised to 1.
           int ialpha = (int)(alpha * 255.0F);
           MapRenderContext renderContext = mapCore.renderContext;
           if(renderContext.nativeEngine != null) {
               if(ialpha < 0) {
                   ialpha = 0;
               }

               // the native layer takes the inverted alpha, never 0
               int maskValue = 255 - (ialpha > 255 ? 255 : ialpha);
               if(maskValue == 0) {
                   maskValue = 1;
               }

               NativeMapEngine nativeEngine = renderContext.nativeEngine;
               // The handle check and the native call run under the engine lock, and the unlock in
               // finally releases it even if the call throws.
               try {
                   nativeEngine.lock();
                   if(nativeEngine.nativeHandle != 0L) {
                       nativeEngine.jni.nativeUpdateMaskLayer(nativeEngine.nativeHandle, layerId, maskValue);
                   }
               } finally {
                   nativeEngine.unlock();
               }
           }

           controller.mapContext.mapCore.renderContext.requestRender();
       }
   }

   public final void animate(long duration) {
       // A positive duration with an animator fades out, and the last tick removes the layer.
       // Otherwise pending ticks are cancelled, and the layer is removed and the controller reset
       // immediately.
       if(duration > 0L && this.animator != null) {
           this.animator.fadeOut(duration);
       } else {
           if(this.animator != null) {
               this.animator.cancelFade();
           }

           this.removeLayer();
           this.reset();
       }
   }

   public final boolean initAnimator() {
       // Returns false without options. An existing animator is reused, so the color is read only
       // the first time; the fade-in uses the options' animation duration.
       if(this.maskOptions == null) {
           return false;
       } else {
           int maskColor = this.maskOptions.getColor();
           if(this.animator == null) {
               // Blue is masked inline from the low byte of the ARGB color.
               this.animator = new MaskLayerController2.MaskFadeAnimator(getRed(maskColor), getGreen(maskColor), maskColor & 255, getAlpha(maskColor));
           }

           this.animator.fadeIn(this.maskOptions.getAnimationDuration());
           return true;
       }
   }

   public final void removeLayer() {
       if(this.mapContext != null) {
           this.mapContext.mapCore.removeMaskLayer(this.layerId);
           this.mapContext.mapCore.renderContext.requestRender();
           // With -1 stored, a later updateMaskColor would create a new layer if the map context
           // were still set.
           this.layerId = -1;
       }
   }

   public final void reset() {
       // With mapContext null, updateMaskColor and removeLayer do nothing afterwards.
       this.animator = null;
       this.mapContext = null;
       this.maskOptions = null;
   }

   /**
    * These helpers read channels of a packed ARGB int; 0x80FF4000 gives alpha 128, red 255 and
    * green 64.
    */
   public static int getRed(int color) {
       int ret = color >> 16 & 255;
       return ret;
   }

   public static int getGreen(int color) {
       int ret = color >> 8 & 255;
       return ret;
   }

   public static int getAlpha(int color) {
       int ret = color >> 24 & 255;
       return ret;
   }

   /**
    * Steps mask opacity in equal increments on a Handler bound to the Looper of the thread that
    * builds it.
    */
   public final class MaskFadeAnimator {
       public float red = 0.0F;
       public float green = 0.0F;
       public float blue = 0.0F;
       public float targetAlpha = 0.0F;
       public int layerId = -1;
       public int step = 1;
       public int animateStep = 0;
       public float alphaStep = 0.0F;
       /**
        * The opacity currently applied; fadeOut starts from it.
        */
       public float originAlpha = 0.0F;
       public int currentStep = 0;
       public boolean isFadeOutMask = false;
       public Handler handler = new Handler() {
           @Override
           public final void handleMessage(Message msg) {
               MaskLayerController2.MaskFadeAnimator.this.originAlpha += MaskLayerController2.MaskFadeAnimator.this.alphaStep;
               MaskLayerController2.updateMaskColor(MaskLayerController2.this, MaskLayerController2.MaskFadeAnimator.this.red, MaskLayerController2.MaskFadeAnimator.this.green, MaskLayerController2.MaskFadeAnimator.this.blue, MaskLayerController2.MaskFadeAnimator.this.originAlpha);
               // Ticks run step times in all. currentStep goes from 0 to step-1, and the tick
               // where the test fails ends the fade. With step 3, ticks 0 and 1 post the next tick
               // and tick 2 finishes.
               if(MaskLayerController2.MaskFadeAnimator.this.currentStep++ < MaskLayerController2.MaskFadeAnimator.this.step - 1) {
                   MaskLayerController2.MaskFadeAnimator.this.handler.sendEmptyMessageDelayed(0, MaskLayerController2.MaskFadeAnimator.this.animateStep);
               } else if(MaskLayerController2.MaskFadeAnimator.this.isFadeOutMask) {
                   MaskLayerController2.this.removeLayer();
                   // A null handler makes later cancelFade and startFade calls do nothing.
                   MaskLayerController2.MaskFadeAnimator.this.handler = null;
                   MaskLayerController2.this.reset();
               } else {
                   // A finished fade-in applies the exact target, so the end opacity does not
                   // depend on the summed float steps.
                   MaskLayerController2.updateMaskColor(MaskLayerController2.this, MaskLayerController2.MaskFadeAnimator.this.red, MaskLayerController2.MaskFadeAnimator.this.green, MaskLayerController2.MaskFadeAnimator.this.blue, MaskLayerController2.MaskFadeAnimator.this.targetAlpha);
               }

           }
       };

       public MaskFadeAnimator(int targetRed, int targetGreen, int targetBlue, int targetAlpha) {
           // Channels are clamped to 0..255 and then stored as fractions, so 128 becomes about
           // 0.502.
           if(targetRed < 0) {
               targetRed = 0;
           }

           if(targetRed > 255) {
               targetRed = 255;
           }

           if(targetGreen < 0) {
               targetGreen = 0;
           }

           if(targetGreen > 255) {
               targetGreen = 255;
           }

           if(targetBlue < 0) {
               targetBlue = 0;
           }

           if(targetBlue > 255) {
               targetBlue = 255;
           }

           if(targetAlpha < 0) {
               targetAlpha = 0;
           }

           if(targetAlpha > 255) {
               targetAlpha = 255;
           }

           this.red = targetRed / 255.0F;
           this.green = targetGreen / 255.0F;
           this.blue = targetBlue / 255.0F;
           this.targetAlpha = targetAlpha / 255.0F;
           this.layerId = -1;
       }

       public final void fadeIn(long duration) {
           this.isFadeOutMask = false;
           this.startFade(0.0F, this.targetAlpha, duration);
       }

       public final void fadeOut(long duration) {
           this.isFadeOutMask = true;
           this.startFade(this.originAlpha, 0.0F, duration);
       }

       public final void cancelFade() {
           if(this.handler != null) {
               this.handler.removeMessages(0);
           }

       }

       /**
        * Pending ticks are cancelled and both ends clamped to 0..1. The duration gives 50 steps
        * per whole second, and integer division drops partial seconds: 2500 ms gives 100 steps of
        * 25 ms, and 500 ms gives 1 step. The first tick is sent at once, so a one-step fade jumps
        * straight to its end.
        */
       private void startFade(float from, float to, long duration) {
           if(this.handler != null) {
               this.cancelFade();
               if(from < 0.0F) {
                   from = 0.0F;
               }

               if(from > 1.0F) {
                   from = 1.0F;
               }

               if(to < 0.0F) {
                   to = 0.0F;
               }

               if(to > 1.0F) {
                   to = 1.0F;
               }

               if(duration < 0L) {
                   duration = 0L;
               }

               this.step = 1;
               if(duration > 0L) {
                   this.step = (int)(duration / 1000L * 50L);
               }

               if(this.step == 0) {
                   this.step = 1;
               }

               this.animateStep = (int)(duration / this.step);
               this.alphaStep = (to - from) / this.step;
               this.originAlpha = from;
               this.currentStep = 0;
               this.handler.sendEmptyMessage(0);
           }
       }
   }
}
