package app.api2;

import com.dorlania.cglandloard.App;
import com.dorlania.cglandloard.R;

public final class ApiConfig {
    public static final ApiConfig INSTANCE;
    public static final String baseUrl;

    static {
        ApiConfig config = new ApiConfig();
        INSTANCE = config;
        // A run or a test may point the app at another server with the system property baseUrl.
        String url = System.getProperty("baseUrl", App.Companion.getApp().getApplicationContext().getResources().getString(R.string.baseUrl));
        baseUrl = url;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
