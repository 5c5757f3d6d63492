// Stand-in for the Tencent map SDK internals' com.tencent.map.tools.net.NetManager: holds the network stack
// the SDK uses (plain stand-in: it keeps it and makes no requests).
package com.tencent.map.tools.net;

import android.content.Context;
import android.os.Bundle;

public final class NetManager {

    private static final NetManager instance = new NetManager();
    public NetAdapter adapter;

    public static NetManager getInstance() {
        return instance;
    }

    public static NetAdapter buildAdapter(AdapterType type, Bundle settings) {
        return new NetAdapter(type, settings);
    }

    public void setAdapter(Context context, NetAdapter adapter) {
        this.adapter = adapter;
    }
}
