// Stand-in for Tencent map SDK internals (a renderer): plain stand-in: members keep state and return plain
// values; no drawing, no native code.
// The map service that gives the address of the vector map data; it has none.
package com.tencent.map.sdk.overlay;

public class DataUrlService {

    public String dataUrl = "";

    public String getDataUrl() {
        return dataUrl;
    }
}
