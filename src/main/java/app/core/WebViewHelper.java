/*
 * Prepares web content views. configureWebSettings switches a WebSettings instance to JavaScript,
 * plugin, file and content access, with caching off and pinch zoom without buttons, and returns it
 * for chaining. The two factories attach an AgentWeb with the default progress bar to a parent at
 * full size and load a URL.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlania.cglandloard.widget.view.CustomWebView;
import com.just.agentweb.AgentWeb;

public class WebViewHelper {

  public static WebSettings configureWebSettings(WebSettings webSettings){

      webSettings.setJavaScriptEnabled(true);
      webSettings.setPluginState(WebSettings.PluginState.ON);
      webSettings.setAllowContentAccess(true);
      webSettings.setAllowFileAccess(true);
      webSettings.setAllowFileAccessFromFileURLs(true);
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      webSettings.setBuiltInZoomControls(true);
      webSettings.setSupportZoom(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setAllowUniversalAccessFromFileURLs(true);
      return webSettings;
  }

    public static AgentWeb createAgentWeb2(Activity ac, ViewGroup viewGroup, String url) {
        // LayoutParams(-1, -1) means MATCH_PARENT in both directions; a fresh CustomWebView is
        // built on each call.
        AgentWeb agentWeb = AgentWeb.with(ac)//传入Activity
                .setAgentWebParent(viewGroup, new ConstraintLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(new CustomWebView(ac)) // 自定义WebView
                .createAgentWeb()
                .ready()
                .go(url);
        return agentWeb;
    }

    public static AgentWeb createAgentWebWithView(Activity ac, ViewGroup viewGroup,WebView webView, String url) {
        // Existing children are removed first, so the caller's WebView ends up as the parent's
        // only content.
        viewGroup.removeAllViews();
        AgentWeb agentWeb = AgentWeb.with(ac)//传入Activity
                .setAgentWebParent(viewGroup, new ConstraintLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(webView) // 使用传入的WebView
                .createAgentWeb()
                .ready()
                .go(url);
        return agentWeb;
    }
}
