// Stand-in for AgentWeb (not served): gives access to the WebView an AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
