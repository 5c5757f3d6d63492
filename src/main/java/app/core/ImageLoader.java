package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorlania.cglandloard.R;

import d.e.a.c_2;
import d.e.a.j_2;
import d.e.a.o.o.i_2;
import d.e.a.o.q.c.g_2;
import d.e.a.s.e_2;
import app.api2.ApiConfig;

public class ImageLoader {
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        e_2 options = new e_2().a(i_2.c).a(false).a(new g_2()).c(R.color.app_gray);
        loadImageWithOptions(context, ApiConfig.INSTANCE.getBaseUrl() + imagePath, options, imageView);
    }

    public static void loadImageWithOptions(Context context, String url, e_2 options, ImageView imageView) {
        j_2<Drawable> requestBuilder = c_2.e(context).a(url);
        requestBuilder.a(options);
        requestBuilder.a(imageView);
    }
}
