/*
 * Gives AgentWeb its WebView settings: it takes the settings the base class builds and changes
 * only the cache mode, while bindAgentWebSupport does nothing.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public final class CacheWebSettings extends AbsAgentWebSettings {
    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        IAgentWebSettings settings = super.toSetting(webView);
        WebSettings st = settings.getWebSettings();

        // The value 2 is WebSettings.LOAD_NO_CACHE, so pages are loaded from the network each time
        // rather than from the WebView cache.
        st.setCacheMode(2);
        return settings;
    }
}
