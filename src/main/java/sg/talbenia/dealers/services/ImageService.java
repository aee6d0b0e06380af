/*
 * Loads images into ImageViews through Glide and hands out reusable RequestOptions presets for
 * those loads. Each load method takes a context, a source (URL string or Uri), a RequestOptions
 * and a target view, and builds one Glide request; any exception is logged through LogUtil rather
 * than passed to the caller. Most option getters build their RequestOptions into a static field on
 * the first call and return that same object on later calls. getCenterFitOption and the private
 * getCenterCropOption instead build a new object on every call.
 */
package sg.talbenia.dealers.services;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CustomCenterCropTransformation;

public class ImageService {


    private static RequestOptions announcementOptions;
    private static RequestOptions bannerOptions;
    private static RequestOptions topCircleOptions;
    private static RequestOptions squareOptions;
    private static RequestOptions squareGreyOptions;
    private static RequestOptions circleOptions;
    private static RequestOptions profilecircleOptions;


    /**
     * Caching is switched off after apply(options), so it overrides whatever caching the passed
     * options set and each call fetches the URL afresh; loadImageCache is the variant that keeps
     * caching.
     */
    public static void loadImage(Context context, String url, RequestOptions options, ImageView imageView){
        try{
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    //turn off caching here
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView);
        }catch (Exception e){
            // The view is left as it was and the caller carries on, for example when Glide refuses
            // a context whose Activity is already destroyed.
            LogUtil.e(e);
        }
    }

    /**
     * Same chain as the URL loadImage but without the cache overrides, so caching follows the
     * options and Glide's defaults and a repeated URL can be served from cache.
     */
    public static void loadImageCache(Context context, String url, RequestOptions options, ImageView imageView){
        try{
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            LogUtil.e(e);
        }
    }

    /**
     * The thumbnail request is shown until the main image arrives; getBannerThumbnail builds one
     * for this parameter. Unlike the four-argument URL overload, caching is left on here.
     */
    public static void loadImage(Context context, String url, RequestOptions options, ImageView imageView,
                                 RequestBuilder<Drawable> thumbnail){
        try{
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .thumbnail(thumbnail)
                    .into(imageView);
        }catch (Exception e){
            LogUtil.e(e);
        }
    }

    /**
     * Loads from a Uri instead of a URL string, with caching left to the options.
     */
    public static void loadImage(Context context, Uri uri, RequestOptions options, ImageView imageView){
        try{
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            LogUtil.e(e);
        }
    }

    public static RequestOptions getAnnouncementOptions() {
        if (announcementOptions == null) {
            announcementOptions = new RequestOptions()
                    .centerCrop();
        }
        return announcementOptions;
    }

    /**
     * Builds a fresh request on every call because it is tied to the given context; it loads the
     * same banner placeholder that getBannerOptions uses, center-cropped.
     */
    public static RequestBuilder<Drawable> getBannerThumbnail(Context context){
        return Glide.with(context).load(R.mipmap.banner_placeholder).apply(getCenterCropOption());
    }

    private static RequestOptions getCenterCropOption(){
        return new RequestOptions().centerCrop();
    }


    public static RequestOptions getCenterFitOption(){
        return new RequestOptions().fitCenter();
    }

    /**
     * Uses CustomCenterCropTransformation instead of Glide's centerCrop, with the banner
     * placeholder shown while loading.
     */
    public static RequestOptions getBannerOptions() {
        if (bannerOptions == null) {
            bannerOptions = new RequestOptions()
                    .transform(new CustomCenterCropTransformation())
                    .placeholder(R.mipmap.banner_placeholder);
        }
        return bannerOptions;
    }

    public static RequestOptions getTopCircleOptions() {
        if (topCircleOptions == null) {
            topCircleOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.placeholder_bg_color);
        }
        return topCircleOptions;
    }

    /**
     * Caching is disabled inside the options themselves, so even loadImageCache will not cache
     * images loaded with this preset.
     */
    public static RequestOptions getSquarePictureOptions() {
        if (squareOptions == null) {
            squareOptions = new RequestOptions()
                    .centerCrop()
                    //turn off caching here
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.mipmap.picture_placeholder)
                    .error(R.mipmap.picture_placeholder)
                    .placeholder(R.mipmap.picture_placeholder);
        }
        return squareOptions;
    }

    /**
     * Keeps its own cached instance, separate from the one returned by getSquarePictureOptions.
     */
    public static RequestOptions getSquarePictureGreyOptions() {
        if (squareGreyOptions == null) {
            squareGreyOptions = new RequestOptions()
                    .centerCrop();
        }
        return squareGreyOptions;
    }

    public static RequestOptions getCirclePictureOptions(){
        if (circleOptions == null) {
            circleOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_profile_rabbit);
        }
        return circleOptions;
    }

    /**
     * Differs from getCirclePictureOptions only in its placeholder image.
     */
    public static RequestOptions getCircleProfileOptions() {
        if (profilecircleOptions == null) {
            profilecircleOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_detail_profile);
        }
        return profilecircleOptions;
    }
}
