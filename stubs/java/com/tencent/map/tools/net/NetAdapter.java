// Stand-in for the Tencent map SDK internals' com.tencent.map.tools.net.NetAdapter: a network stack of the
// given type with its settings (plain stand-in: it keeps them and makes no requests).
package com.tencent.map.tools.net;

import android.os.Bundle;

public class NetAdapter {

    public final AdapterType type;
    public final Bundle settings;

    public NetAdapter(AdapterType type, Bundle settings) {
        this.type = type;
        this.settings = settings;
    }
}
