/*
 * Drives one animated camera move: the setters record targets for zoom, zoom offset, centre,
 * bearing and tilt, and update() is then called once per frame. The first update() snapshots start
 * values from the AnimationHost. Every call turns elapsed uptime into an interpolated fraction and
 * writes the results into the public out*, step* and currentZoomScale fields. update() returns
 * true once the fraction reaches 1, and at that point it posts finishRunnable through the host.
 * cancel() instead posts cancelRunnable. The host must be set before the first update(), because
 * that call reads the zoom from it.
 */
package com.tencent.map.sdk.overlay;

import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class CameraAnimator extends MapEvent {
    /**
     * Reads callback when the host runs it, not when it is posted, so a callback cleared in
     * between makes this a no-op.
     */
    public final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            if (null == callback) {
                return;
            }
            callback.onFinish();
        }
    };
    /**
     * Same pattern as finishRunnable, but reports a cancellation; posted only from cancel().
     */
    public final Runnable cancelRunnable = new Runnable() {
        @Override
        public final void run() {
            if (null == callback) {
                return;
            }
            callback.onCancel();
        }
    };
    public AnimationHost host = null;
    /**
     * Divisor for elapsed uptime in update(); the default makes the move last half a second.
     */
    public long durationMs = 500;
    public boolean started = false;
    public long startTimeMs = 0;
    /**
     * With the default linear interpolator the interpolated value equals the time fraction t.
     */
    public Interpolator interpolator = new LinearInterpolator();
    public TencentMap.CancelableCallback callback = null;
    public boolean useFocusPoint = false;
    /** 动画当前步骤结束标志 */
    public boolean done = false;
    /** 平移标志 */
    public boolean translating = false;
    /** 目标X轴平移距离 */
    public int targetDx = 0;
    /** 目标Y轴平移距离 */
    public int targetDy = 0;
    /**
     * After each update() stepX/stepY hold only this frame's increment, while lastX/lastY hold the
     * total applied so far.
     */
    public int stepX = 0;
    public int lastX = 0;
    public int stepY = 0;
    public int lastY = 0;
    public boolean hasZoomTarget = false;
    public boolean hasRotateTarget = false;
    public boolean hasExtraTarget = false;
    public boolean zoomReached = false;
    public float targetZoom = 0;
    public float targetRotation = 0;
    /**
     * Scales follow 1 / 2^(20 - zoom): zoom 20 gives 1.0 and zoom 18 gives 0.25. currentZoomScale
     * moves linearly from startZoomScale to zoomScale.
     */
    public double zoomScale = 0;
    public double startZoomScale = 0;
    public double currentZoomScale = 0;
    public double spareScale = 0;
    public double spareFactor = 1.0;
    public boolean hasPixelTarget = false;
    public int pixelDx = 0;
    public int pixelDy = 0;
    public boolean hasLatLngTarget = false;
    /**
     * Coordinates are integers in millionths of a degree; the deltas are computed once, on the
     * first update().
     */
    public int targetLatE6 = 0;
    public int targetLngE6 = 0;
    public int startLatE6 = 0;
    public int startLngE6 = 0;
    public int deltaLatE6 = 0;
    public int deltaLngE6 = 0;
    public int outLatE6 = 0;
    public int outLngE6 = 0;
    public boolean hasBearingTarget = false;
    public float targetBearing = 0;
    public float startBearing = 0;
    public float deltaBearing = 0;
    public float outBearing = 0;
    public boolean hasTiltTarget = false;
    public float targetTilt = 0;
    public float startTilt = 0;
    public float deltaTilt = 0;
    public float outTilt = 0;

    public CameraAnimator() {
        super(10000, null);
    }

    public static TencentMap.CancelableCallback getCallback(CameraAnimator animator) {
        return animator.callback;
    }

    @Override
    public final boolean update() {
        // The first call snapshots start values, so targets set after it has run are not picked
        // up.
        if (!started) {
            started = true;
            if (translating) {
                lastX = 0;
                lastY = 0;
            }
            // 初次计算，记录之前的数据

            if (hasZoomTarget || hasRotateTarget || hasExtraTarget) {
                double _f = 20.0f - host.getZoom();
                startZoomScale = 1.0 / Math.pow(2.0f, _f);
            }
            // 若目标层级大于最大地图层级，回归为最大层级
            if (hasZoomTarget) {
                // Example: without high-zoom support and with a host max of 19, zoomLevel is
                // min(19, 20) = 19, so a target of 21 is lowered to 19.
                int maxLevel;
                if (host.supportsHighZoom()) {
                    maxLevel = 22;
                } else {
                    maxLevel = 20;
                }
                final int zoomLevel;
                if (null != host) {
                    zoomLevel = Math.min(host.getMaxZoom(), maxLevel);
                } else {
                    zoomLevel = maxLevel;
                }

                if (targetZoom >= zoomLevel) {
                    targetZoom = zoomLevel;
                }
                if (null != host) {
                    float curZoom = host.getZoom();
                    // An already-matching zoom sets zoomReached, so the zoom branch below no
                    // longer keeps the animation alive.
                    if (Math.abs(targetZoom - curZoom) < 0.001) {
                        zoomReached = true;
                    }
                }
                double _f = 20.0f - targetZoom;
                zoomScale = 1.0 / Math.pow(2.0f, _f);
            } else if (hasRotateTarget) {
                if (Math.abs(targetRotation) < 0.001) {
                    zoomReached = true;
                }
                // targetRotation is added to the current zoom to get the end scale, e.g. zoom 15
                // plus 2 gives 1 / 2^3 = 0.125.
                double zoom = 20.0f - (host.getZoom() + targetRotation);
                zoomScale = 1.0 / Math.pow(2.0f, zoom);
            }
            if (hasLatLngTarget && null != host) {
                GeoPoint point;
                if (useFocusPoint) {
                    point = host.getFocusPoint();
                } else {
                    point = host.getCenter();
                }
                // If the host gives no point, the start and delta fields keep their previous
                // values.
                if (null != point) {
                    startLatE6 = point.getLatitudeE6();
                    startLngE6 = point.getLongitudeE6();
                    deltaLatE6 = targetLatE6 - startLatE6;
                    deltaLngE6 = targetLngE6 - startLngE6;
                }
            }
            if (hasBearingTarget) {
                if (null != host) {
                    startBearing = host.getBearing();
                }
                // Takes the shorter way round: start 350 and target 10 give -340, which becomes
                // +20.
                deltaBearing = targetBearing - startBearing;
                if (deltaBearing > 180) {
                    deltaBearing -= 360;
                } else if (deltaBearing < -180) {
                    deltaBearing += 360;
                }
            }
            if (hasTiltTarget) {
                if (null != host) {
                    startTilt = host.getTilt();
                    deltaTilt = targetTilt - startTilt;
                }
            }
            // The clock starts after the snapshot, so the first frame has t close to 0.
            startTimeMs = SystemClock.uptimeMillis();
        }
        // 根据时间差计算时间因子t
        float t;
        // If the previous frame left done true, this frame jumps straight to the end state and
        // update() returns true.
        if (done) {
            t = 1.0f;
        } else {
            t = (float) (SystemClock.uptimeMillis() - startTimeMs) / durationMs;
            if (t > 1.0f) {
                t = 1.0f;
            }
        }
        // 将时间因子值按照所选取的插值器怼以转换运算
        float value = interpolator.getInterpolation(t);
        // 动作在一帧后结束
        done = true;
        // 平移相关计算

        if (translating) {
            // Increments are derived from cumulative positions to avoid drift: with targetDx 100,
            // values 0.3 then 0.5 give steps of 30 and then 20.
            stepX = (int) (targetDx * value);
            stepY = (int) (targetDy * value);
            int stepDx = stepX - lastX;
            int stepDy = stepY - lastY;
            lastX = stepX;
            lastY = stepY;
            stepX = stepDx;
            stepY = stepDy;
            if (Math.abs(targetDx) > 0 || Math.abs(targetDy) > 0) {
                done = false;
            }
        }
        if (hasZoomTarget || hasRotateTarget || hasExtraTarget) {
            currentZoomScale = startZoomScale + (zoomScale - startZoomScale) * value;
            if (!zoomReached) {
                done = false;
            }
        }

        if (hasLatLngTarget) {
            outLatE6 = startLatE6 + (int) (deltaLatE6 * value);
            outLngE6 = startLngE6 + (int) (deltaLngE6 * value);
            // A change of at most one unit on both axes counts as nothing to animate.
            if (Math.abs(deltaLatE6) > 1 || Math.abs(deltaLngE6) > 1) {
                done = false;
            }
        }
        if (hasBearingTarget) {
            outBearing = startBearing + deltaBearing * value;
            if (Math.abs(deltaBearing) > 1.0f) {
                done = false;
            }
        }
        if (hasTiltTarget) {
            outTilt = startTilt + deltaTilt * value;
            if (Math.abs(deltaTilt) > 1.0f) {
                done = false;
            }
        }
        // Completion depends only on elapsed time, never on done; the finish callback is posted
        // only when both callback and host exist.
        if (t >= 1.0f) {
            // 动画结束回调及判定
            if (null != this.callback && null != host) {
                host.postRunnable(finishRunnable);
            }
            return true;
        }
        return false;
    }

    public final void setTargetBearing(float bearing) {
        targetBearing = normalizeBearing(bearing);
        hasBearingTarget = true;
    }

    public final void setTargetTilt(float tilt) {
        targetTilt = clampTilt(tilt);
        hasTiltTarget = true;
    }

    public final void setTargetZoom(float zoom) {
        // Zero or negative zoom is ignored and leaves any earlier target in place.
        if (zoom <= 0.0f) {
            return;
        }
        targetZoom = zoom;
        hasZoomTarget = true;
    }

    public final void setPixelTranslation(int deltaX, int deltaY) {
        this.pixelDx = deltaX;
        this.pixelDy = deltaY;
        this.hasPixelTarget = true;
    }

    @Override
    public final void cancel() {
        // Forcing done makes any later update() use t = 1.
        super.cancel();
        done = true;
        if (null != callback && null != host) {
            host.postRunnable(cancelRunnable);
        }
    }

    public final void setDuration(long duration) {
        durationMs = duration;
    }

    public final void setTargetRotation(float bearing) {
        // A zero offset is ignored, so hasRotateTarget stays false.
        if (bearing == 0) return;
        targetRotation = bearing;
        hasRotateTarget = true;
    }

    public final void setTargetLatLng(int latE6, int lngE6) {
        targetLatE6 = latE6;
        targetLngE6 = lngE6;
        hasLatLngTarget = true;
    }

    public static float normalizeBearing(float bearing) {
        // Maps any angle into [0, 360): -90 gives (-90 + 360) % 360 = 270.
        return ((bearing % 360.0f) + 360.0f) % 360.0f;
    }

    public static float clampTilt(float tilt) {
        // Wraps the value first and then caps it at 45, so 60 gives 45, and -10 wraps to 350,
        // which also gives 45.
        float normalizedTilt = ((tilt % 360.0f) + 360.0f) % 360.0f;
        return normalizedTilt > 45.0f ? 45.0f : normalizedTilt;
    }

    /**
     * The animator's only view of the map: it reads the camera state from here and posts its
     * callbacks through postRunnable.
     */
    public interface AnimationHost {
        GeoPoint getCenter();

        GeoPoint getFocusPoint();

        float getBearing();

        float getTilt();

        float getZoom();

        int getMaxZoom();

        void postRunnable(Runnable r);

        boolean supportsHighZoom();
    }
}
