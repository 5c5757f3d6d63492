// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartView): a WebView
// that shows the chart options in a plain form (the points of each series as a list, and the
// whole options as JSON) instead of drawing them with charting JavaScript.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AAChartView extends WebView {

    /** Callback of the chart view. */
    public interface a {
        /** The chart has been drawn. */
        void a(AAChartView aaChartView);

        /** A point was touched or hovered, on a chart whose touch events are enabled. */
        void a(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    private a callBack;
    private AAOptions chartOptions;

    public AAChartView(Context context) {
        super(context);
        setUp();
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PointBridge(), "aaChart");
    }

    public void setCallBack(a callBack) {
        this.callBack = callBack;
    }

    /** The options last drawn, or null before the first drawing. */
    public AAOptions getChartOptions() {
        return chartOptions;
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        chartOptions = options;
        loadDataWithBaseURL(null, buildPage(options), "text/html", "UTF-8", null);
        if (callBack != null) {
            callBack.a(this);
        }
    }

    private static String buildPage(AAOptions options) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        String[] categories = options.xAxis == null ? null : (String[]) options.xAxis.get("categories");
        if (options.series != null) {
            for (AASeriesElement series : options.series) {
                html.append("<h4>").append(encode(series.name)).append("</h4><ul>");
                for (int i = 0; series.data != null && i < series.data.length; i++) {
                    Object point = series.data[i];
                    String label;
                    Object value;
                    if (point instanceof Object[] && ((Object[]) point).length > 1) {
                        // A [name, value] pair, as pie slices are given.
                        label = String.valueOf(((Object[]) point)[0]);
                        value = ((Object[]) point)[1];
                    } else {
                        label = categories != null && i < categories.length ? categories[i] : String.valueOf(i);
                        value = point;
                    }
                    html.append("<li ontouchstart=\"aaChart.moveOver(").append(i)
                        .append(")\" onmouseover=\"aaChart.moveOver(").append(i).append(")\">")
                        .append(encode(label + ": " + value)).append("</li>");
                }
                html.append("</ul>");
            }
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues()
            .setPrettyPrinting().create();
        html.append("<pre>").append(encode(gson.toJson(options))).append("</pre></body></html>");
        return html.toString();
    }

    private static String encode(String text) {
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    /** Called by the page when a point is touched or hovered; reports it on the main thread. */
    private class PointBridge {
        @JavascriptInterface
        public void moveOver(final int index) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null && chartOptions != null
                        && Boolean.TRUE.equals(chartOptions.touchEventEnabled)) {
                        AAMoveOverEventMessageModel messageModel = new AAMoveOverEventMessageModel();
                        messageModel.index = index;
                        callBack.a(AAChartView.this, messageModel);
                    }
                }
            });
        }
    }
}
