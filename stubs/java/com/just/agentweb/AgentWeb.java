// Stand-in for AgentWeb (com.just.agentweb 4.x, not served): puts a WebView (with an optional progress bar on top)
// into the given parent, applies the settings, hands the caller's WebViewClient to it, and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor = -1;
        private IAgentWebSettings agentWebSettings;
        private WebView webView;
        private WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return new CommonBuilder(builder);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicatorColor = color;
            return useDefaultIndicator();
        }

        public CommonBuilder closeIndicator() {
            builder.indicator = false;
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            builder.agentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            builder.webView = webView;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            builder.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(builder);
        }
    }

    public static final class PreAgentWeb {
        private final AgentBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb != null) {
                return this;
            }
            Activity activity = builder.activity;
            WebView webView = builder.webView != null ? builder.webView : new WebView(activity);
            IAgentWebSettings settings = builder.agentWebSettings != null ? builder.agentWebSettings
                    : new AbsAgentWebSettings() {
                        @Override
                        protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        }
                    };
            settings.toSetting(webView);
            webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());

            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (builder.indicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                if (builder.indicatorColor != -1) {
                    bar.setProgressTintList(android.content.res.ColorStateList.valueOf(builder.indicatorColor));
                }
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                    }
                });
            }
            builder.parent.addView(frame, builder.layoutParams);
            agentWeb = new AgentWeb(webView);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
