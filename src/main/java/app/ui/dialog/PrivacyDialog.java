/*
 * Shows a web page, such as a privacy policy, inside a fixed-size dialog that cannot be cancelled.
 * The page loads through AgentWeb with caching disabled. Confirm stays disabled until the page
 * finishes loading, so the user cannot accept before the text is shown. Cancel goes through
 * cancel() so the screen's cancel handling runs.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;


public class PrivacyDialog extends CenterDialog {
  public TextView confirmView;
  public TextView cancelView;
  public String url;
  public LinearLayout contentLayout;
  public View.OnClickListener confirmListener;
  public View.OnClickListener cancelListener;
  public TextView titleView;
  public PrivacyDialog(Context context,String url) {
    super(context);
    // The url must be stored before initView, because loadWeb reads it at the end of initView.
    this.url=url;
    initView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog takes 90% of screen width and 80% of height. For example, 1080 × 2340 px gives
    // 972 × 1872.
    int w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
    int h = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8);
    Window window = getWindow();
    window.setLayout(w, h);
    // Back presses and outside touches do nothing, so only the two buttons close the dialog.
    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  @Override
  public void show() {
    super.show();
  }

  public void setTitle(String str){
    titleView.setText(str);
  }

  public void setConfirmListener(View.OnClickListener listener){
    confirmListener=listener;
  }

  public final void initView(){
    View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_privacy_dialog,null);
    confirmView=view.findViewById(R.id.confirm);
    cancelView=view.findViewById(R.id.cancel);
    contentLayout=view.findViewById(R.id.tv_content);
    titleView=view.findViewById(R.id.tv_title);
    confirmView.setOnClickListener(v->{
      dismiss();
      // Confirm dismisses first and then notifies the listener.
      if (confirmListener!=null)
        confirmListener.onClick(v);
    });
    confirmView.setEnabled(false);//禁用确认按钮,网页加载完成后启用.

    cancelView.setOnClickListener(v->{
      // cancel, not dismiss: the screen's OnCancelListener decides what declining means
      cancel();
      if (cancelListener!=null)
        cancelListener.onClick(v);
    });
    // The content must be set before loadWeb, which attaches the web view into contentLayout.
    setContentView(view);
    loadWeb();
  }

  public final void loadWeb(){
    // The context is cast to Activity, so the dialog must be created with an Activity.
    AgentWeb.with((Activity) context)
            .setAgentWebParent(contentLayout,new LinearLayout.LayoutParams(-1,-1))
            .closeIndicator()
            .setAgentWebWebSettings(new AbsAgentWebSettings() {
              @Override
              public void bindAgentWebSupport(AgentWeb agentWeb) {

              }

              @Override
              public IAgentWebSettings toSetting(WebView webView) {
                IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                // LOAD_NO_CACHE makes every load fetch the page from the network instead of using
                // a stored copy.
                iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                return iAgentWebSettings;
              }
            })
            .setWebViewClient(new WebViewClient(){
              @Override
              public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place confirm is enabled, so a page that never finishes leaves
                // it disabled.
                confirmView.setEnabled(true);
              }
            })
            .createAgentWeb()
            .ready()
            .go(url);//加载网页
  }
}
