/*
 * Loads images into an ImageView with Glide. loadImage prefixes the API base URL to a relative
 * path and applies default options, while loadImageWithOptions takes a full URL and options from
 * the caller.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorlania.cglandloard.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.api2.ApiConfig;

public class ImageLoader {
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        // Caches the original fetched data on disk, keeps memory caching on, center-crops to the
        // view and shows the gray color while loading.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false).transform(new CenterCrop()).placeholder(R.color.app_gray);
        loadImageWithOptions(context, ApiConfig.INSTANCE.getBaseUrl() + imagePath, options, imageView);
    }

    public static void loadImageWithOptions(Context context, String url, RequestOptions options, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
