// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The render engine of a map: set up once with its data source, it owns the tile overlays and counts what is used.
package com.tencent.map.sdk.overlay;

import android.content.Context;

public class RenderEngine {

    /** The engine core; told when the engine was made. */
    public static class Core {
        public boolean created;

        public void onCreated() {
            created = true;
        }
    }

    /** Counts of what the map uses. */
    public static class UsageStats {
        public int customLayerCount;
    }

    /** Keeps the usage counts for the SDK's reports. */
    public static class ReportManager {
        private final UsageStats usageStats = new UsageStats();

        public UsageStats getUsageStats() {
            return usageStats;
        }
    }

    public final Core core = new Core();
    public final ReportManager reportManager = new ReportManager();
    public final TileOverlayManager tileOverlayManager = new TileOverlayManager(this);
    public DataSource dataSource;
    public EngineConfig config;

    public boolean init(Context context, DataSource dataSource, EngineConfig config) {
        this.dataSource = dataSource;
        this.config = config;
        return true;
    }
}
