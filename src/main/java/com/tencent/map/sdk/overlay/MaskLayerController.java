/*
 * Keeps one map mask: setMaskLayerOptions tears down any current MaskLayerController2 and builds a
 * new one from the options, while the other methods fade, enable or query it. When a LayerControl
 * is set, it is hidden for masks whose color alpha reaches a threshold and shown again otherwise
 * or when the mask fades out.
 */
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.MaskLayer;
import com.tencent.tencentmap.mapsdk.maps.model.MaskLayerOptions;

public final class MaskLayerController implements MaskLayerApi {
	public LayerControl layerControl = null;
	public MapEngine2 mapDelegate = null;
	public LayerListener layerListener = null;
	public MaskLayerOptions maskOptions = null;
	public MaskLayerController2 maskTask = null;

	/**
	 * Makes the controlled layer visible again. setEnabled(true) runs only when the layer already
	 * reports enabled, so a disabled layer stays disabled.
	 */
	private void syncLayerVisibility() {
		if (this.layerControl.isEnabled()) {
			this.layerControl.setEnabled(true);
		}
		this.layerControl.setLayerVisible(true);
	}

	@Override
	public final MaskLayerOptions getMaskLayerOptions() {
		return this.maskOptions;
	}

	@Override
	public final int getZIndex() {
		if (this.maskOptions == null) {
			return 0;
		}
		return this.maskOptions.getZIndex();
	}

	@Override
	public final boolean isMaskLayerVisible() {
		// The mask counts as visible only while a task exists and its enabled flag is set.
		return this.maskTask != null && this.maskTask.enabled;
	}

	@Override
	public final void removeMaskLayer() {
		if (this.maskTask != null) {
			this.maskTask.animate(0L);
			this.syncLayerVisibility();
		}
	}

	@Override
	public final void setMaskFadeDuration(final long n) {
		if (this.maskTask != null) {
			this.maskTask.animate(n);
			this.syncLayerVisibility();
		}
	}

	@Override
	public final void setMaskLayerEnabled(final boolean enabled) {
		if (this.maskTask != null) {
			this.maskTask.enabled = enabled;
			if (enabled) {
				this.maskTask.initAnimator();
			}
			else {
				this.maskTask.removeLayer();
			}
		}
	}

	@Override
	public final void setMaskLayerOptions(final MaskLayerOptions options) {
		// First tears down the old task with removeMaskLayer and a second animate(0). Null options
		// or a missing delegate stop after this teardown. If the new task's initAnimator fails,
		// the task is reset and dropped, so isMaskLayerVisible then returns false.
		this.maskOptions = options;
		this.removeMaskLayer();
		final LayerListener layerListener = this.layerListener;
		if (this.maskTask != null) {
			this.maskTask.animate(0L);
		}
		if (this.mapDelegate != null && options != null) {
			this.maskOptions = options;
			this.layerListener = layerListener;
			this.maskTask = new MaskLayerController2(this.mapDelegate, options);
			if (this.maskTask.initAnimator()) {
				if (options != null && this.layerControl != null) {
					// a mostly opaque mask (alpha >= 51) turns the layer off
					if ((options.getColor() >> 24 & 0xFF) >= 51) {
						if (this.layerControl.isEnabled()) {
							this.layerControl.setEnabled(false);
						}
						this.layerControl.setLayerVisible(false);
					}
					else {
						if (this.layerControl.isEnabled()) {
							this.layerControl.setEnabled(true);
						}
						this.layerControl.setLayerVisible(true);
					}
				}
				new MaskLayer(options, layerListener);
				return;
			}
			this.maskTask.reset();
			this.maskTask = null;
		}
	}
}
