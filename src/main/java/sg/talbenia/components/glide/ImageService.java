/*
 * Wraps Glide image loading in static helpers that take a Context, a source (String path, Uri or
 * File), a RequestOptions preset and a target ImageView. The preset getters build their
 * RequestOptions on the first call and keep them in static fields, so later calls share one
 * instance. Callers typically pick a preset from a getter and pass it to a loader. The loaders
 * with a try block discard any exception raised while building or starting the request, so the
 * caller gets no signal of such failures.
 */
package sg.talbenia.components.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import sg.talbenia.components.R;

public class ImageService {
    /**
     * Each preset field starts null and is only ever assigned inside its own getter, never reset,
     * so the first configuration built is the one every later caller receives.
     */
    private static RequestOptions blurOptions;
    private static RequestOptions announcementOptions;
    private static RequestOptions bannerOptions;
    private static RequestOptions topCircleOptions;
    private static RequestOptions circleOptions;
    private static RequestOptions profilecircleOptions;
    private static RequestOptions squareOptions;
    private static RequestOptions squareGreyOptions;

    /**
     * The cache settings come after apply(options), so they override any caching in options:
     * neither Glide's disk nor memory cache is used, and each call fetches the image again.
     */
    public static void loadImage(Context context, String path, RequestOptions options, ImageView target) {
        try {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(target);
        } catch (Exception e) { }
    }

    /**
     * Same as the uncached overload but leaves Glide's default caching, or whatever options sets,
     * in effect.
     */
    public static void loadImageCache(Context context, String path, RequestOptions options, ImageView target) {
        try {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(target);
        } catch (Exception e) { }
    }

    /**
     * There is no try block here, so an exception from Glide.with or the load reaches the caller;
     * options is built fresh and always center-crops.
     */
    public static void loadLocalImage(Context context, File file, ImageView target){
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(target);
    }

    /**
     * The given thumbnail request is shown while the main image loads; getBannerThumbnail supplies
     * one that draws a plain color.
     */
    public static void loadImage(Context context, String path, RequestOptions options, ImageView target, RequestBuilder<Drawable> bannerThumbnail) {
        try {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .thumbnail(bannerThumbnail)
                    .into(target);
        } catch (Exception e) { }
    }

    public static void loadImage(Context context, Uri uri, RequestOptions options, ImageView target) {
        try {
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(target);
        } catch (Exception e) { }
    }

    /**
     * Same body as the cached String loader, with ImageView and options in swapped order; the
     * overload is chosen purely by argument order.
     */
    public static void loadImage(Context context, String path, ImageView target, RequestOptions options) {
        try {
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(target);
        } catch (Exception e) { }
    }

    /**
     * The Context passed on the first call is the one the blur transformation keeps, because later
     * calls return the stored preset and ignore their context argument.
     */
    public static RequestOptions getBlurOptions(Context context) {
        if (blurOptions == null)
            blurOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context))
                    .placeholder(R.mipmap.banner_placeholder);
        return blurOptions;
    }

    public static RequestOptions getAnnouncementOptions() {
        if (announcementOptions == null)
            announcementOptions = new RequestOptions().centerCrop();
        return announcementOptions;
    }

    /**
     * Not cached: a new RequestBuilder is made on each call because it is bound to the given
     * context.
     */
    public static RequestBuilder<Drawable> getBannerThumbnail(Context context) {
        return Glide.with(context)
                .load(R.color.component_placeholder_bg_color)
                .apply(getCenterCropOption());
    }

    /**
     * Returns a new instance each call, unlike the stored presets.
     */
    private static RequestOptions getCenterCropOption() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions getCenterFitOption() {
        return new RequestOptions().fitCenter();
    }

    public static RequestOptions getBannerOptions() {
        if (bannerOptions == null)
            bannerOptions = new RequestOptions().transform(new CustomCenterCropTransformation())
                    .placeholder(R.mipmap.banner_placeholder);
        return bannerOptions;
    }

    public static RequestOptions getTopCircleOptions() {
        if (topCircleOptions == null)
            topCircleOptions = new RequestOptions().centerCrop()
                    .placeholder(R.color.component_placeholder_bg_color);
        return topCircleOptions;
    }

    /**
     * Both caches are skipped and the error and placeholder images are the same, so a failed load
     * still shows the placeholder picture.
     */
    public static RequestOptions getSquarePictureOptions() {
        if (squareOptions == null)
            squareOptions = new RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.mipmap.picture_placeholder)
                    .error(R.mipmap.picture_placeholder)
                    .placeholder(R.mipmap.picture_placeholder);
        return squareOptions;
    }

    public static RequestOptions getSquarePictureGreyOptions() {
        if (squareGreyOptions == null)
            squareGreyOptions = new RequestOptions().centerCrop();
        return squareGreyOptions;
    }

    /**
     * Differs from getCircleProfileOptions only in its placeholder image.
     */
    public static RequestOptions getCirclePictureOptions() {
        if (circleOptions == null)
            circleOptions = new RequestOptions().circleCrop()
                    .placeholder(R.mipmap.ic_profile_rabbit);
        return circleOptions;
    }

    public static RequestOptions getCircleProfileOptions() {
        if (profilecircleOptions == null)
            profilecircleOptions = new RequestOptions().circleCrop()
                    .placeholder(R.mipmap.ic_detail_profile);
        return profilecircleOptions;
    }

}
