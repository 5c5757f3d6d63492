// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map's language and overseas-tile configuration; owns the overseas tile overlay.
package com.tencent.map.sdk.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.Language;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

public class LanguageConfig {

    public RenderMapDelegate map;
    public OverseaSettings overseaSettings = new OverseaSettings();
    public TileOverlay overseaOverlay;
    public TileOverlayOptions overseaOverlayOptions;
    public Object tileCallback;
    public Language language = Language.zh;
    public int applied;

    /** Hands the language to the engine's bridge (1 for English, 0 for Chinese). */
    public void apply() {
        if (map != null && map.mapCore != null) {
            map.mapCore.state.bridge.languageType = language == Language.en ? 1 : 0;
        }
        applied++;
    }

    public void clearOverseaOverlay() {
        if (overseaOverlay != null) {
            overseaOverlay.remove();
            overseaOverlay = null;
        }
    }
}
