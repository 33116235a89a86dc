/*
 * Loads category images into ImageViews, using a per-category style that may carry a remote blur
 * image translation. The constructor, and each loadCategoryImage call while loaded is false, ask
 * DataCache for the system config through a ResultConsumer. updateFromConfig rebuilds
 * categoryCache from that config and sets loaded. Lookups try categoryCache first and fall back to
 * styleForCategory's fixed resources, and showImage loads either the style's URL or its resource
 * through Picasso.
 */
package app.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.callbacks.ImageFallbackCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.offers.ResultConsumer;
import util.StringUtils;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Translation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CategoryImageLoader {

    public final Context appContext;
    /**
     * Keyed by category names exactly as they appear in the config list, so lookups here are
     * case-sensitive while styleForCategory is not.
     */
    public final ConcurrentHashMap categoryCache; //String -> CategoryStyle
    /**
     * Set only by updateFromConfig; until then, every loadCategoryImage call requests the config
     * again.
     */
    public boolean loaded;

    // Constructor
    public CategoryImageLoader(Context context) {
        this.loaded = false;
        this.appContext = context.getApplicationContext();
        this.categoryCache = new ConcurrentHashMap();
        ((VirginApplication) this.appContext).getClass();
        VirginApplication.component.getDataCache().loadAsync(GetSystemConfigResponse.class, new ResultConsumer(this, 5));
    }

    // Static Methods
    public static CategoryStyle styleForCategory(String category) {
        // Matching uses the upper-cased name, so "travel" and "Travel" both give the TRAVEL
        // resource. Null, or any name outside the seven, gives the fallback built here, which uses
        // the same resource as OTHER.
        byte c = -1;
        CategoryStyle visible = new CategoryStyle(2131755054);
        if (category != null) {
            switch (category.toUpperCase()) {
                case "ENTERTAINMENT":
                    c = 0;
                    break;
                case "TRAVEL":
                    c = 1;
                    break;
                case "FASHION":
                    c = 2;
                    break;
                case "FOOD":
                    c = 3;
                    break;
                case "SPOTLIGHT":
                    c = 4;
                    break;
                // The space is part of the match, so "LAST_CALL" or "LASTCALL" fall through to the
                // fallback.
                case "LAST CALL":
                    c = 5;
                    break;
                case "OTHER":
                    c = 6;
                    break;
            }
            switch (c) {
                case 0:
                    return new CategoryStyle(2131755046);
                case 1:
                    return new CategoryStyle(2131755058);
                case 2:
                    return new CategoryStyle(2131755048);
                case 3:
                    return new CategoryStyle(2131755050);
                case 4:
                    return new CategoryStyle(2131755056);
                case 5:
                    return new CategoryStyle(2131755052);
                case 6:
                    return new CategoryStyle(2131755054);

            }
        }
        return visible;
    }

    // Instance Methods
    public final void loadCategoryImage(ImageView img, String cat, ImageOption... options) {
        if (!this.loaded) {
            ((VirginApplication) this.appContext).getClass();
            VirginApplication.component.getDataCache().loadAsync(GetSystemConfigResponse.class, new ResultConsumer(this, 5));
        }
        // Null and empty both become OTHER before the lookup.
        if (StringUtils.isEmpty(cat)) {
            cat = "OTHER";
        }
        CategoryStyle style = (CategoryStyle) this.categoryCache.get(cat);
        if(style == null) {
            style = styleForCategory(cat);
        }
        // With no translation the URL stays null, so showImage loads the style's resource instead.
        String val = null;
        if (style.translation != null) {
            val = style.translation.getDisplayString();
        }
        showImage(img, val, style.styleResId, options);
    }

    public final void updateFromConfig(GetSystemConfigResponse configResponse) {
        String two;
        ConcurrentHashMap cache = this.categoryCache;
        // The cache is emptied before rebuilding, so a lookup made during the rebuild misses and
        // uses styleForCategory.
        cache.clear();
        String value = configResponse.getCategories().english();
        String[] splits;
        // Names come from the English category list split on "|". "Food|Travel" gives two entries;
        // an empty list gives none.
        if (StringUtils.isNotEmpty(value)) {
            splits = value.split("\\|");
        } else {
            splits = new String[0];
        }
        int size = splits.length;
        for (int i = 0; i < size; i++) {
            String name = splits[i];
            Translation img = configResponse.getCategoryImageUrl(name);
            Translation imgBlur = configResponse.getCategoryBlurImageUlr(name);

            // Densities 120 and 160 take "-mdpi", 240 takes "-hdpi" and 320 takes "-xhdpi"; any
            // other, such as 213 or 480, takes "-xxhdpi".
            switch (com.bumptech.glide.d_2.g(this.appContext).densityDpi) {
                case 120:
                case 160:
                    two = "-mdpi";
                    break;
                case 240:
                    two = "-hdpi";
                    break;
                case 320:
                    two = "-xhdpi";
                    break;
                default:
                    two = "-xxhdpi";
            }
            CategoryStyle style = styleForCategory(name);
            img = CategoryStyle.sanitizeTranslation(img);
            // Both eng and cfr must survive sanitizing before either one gets the suffix.
            if ((img != null) && (img.eng != null) && (img.cfr != null)) {
                img.eng = CategoryStyle.appendDensitySuffix(img.eng, two);
                img.cfr = CategoryStyle.appendDensitySuffix(img.cfr, two);
            }
            imgBlur = CategoryStyle.sanitizeTranslation(imgBlur);
            // Only the blur image is attached to the style, and only when both its eng and cfr
            // URLs are valid; otherwise the style keeps no translation.
            if ((imgBlur != null) && (imgBlur.eng != null) && (imgBlur.cfr != null)) {
                imgBlur.eng = CategoryStyle.appendDensitySuffix(imgBlur.eng, two);
                imgBlur.cfr = CategoryStyle.appendDensitySuffix(imgBlur.cfr, two);
                style.translation = imgBlur;
            }
            cache.put(name, style);
        }
        this.loaded = true;
    }



    public final void showImage(ImageView imageview, String imageUrl, int erroredResourceId, ImageOption... imageOptions) {
        Bitmap.Config config;
        Map<ImageOption, ImageOption> options = new HashMap<>();

        // Options go into a map, so a repeated option counts once and their order does not matter.
        for (ImageOption opt : imageOptions) {
            options.put(opt, opt);
        }

        if (options.containsKey(ImageOption.LOW_COLOUR)) {
            config = Bitmap.Config.RGB_565;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        RequestCreator requestCreator;

        Picasso glideRequestManager = Picasso.get();
        // A non-empty URL is loaded by URL; otherwise erroredResourceId is loaded directly as the
        // image.
        if (StringUtils.isNotEmpty(imageUrl)) {
            requestCreator = glideRequestManager.load(imageUrl);
            requestCreator.config(config);
        } else {
            requestCreator = glideRequestManager.load(erroredResourceId);
            requestCreator.config(config);
        }

        // NO_PLACEHOLDER wins when both placeholder options are given.
        if (options.containsKey(ImageOption.NO_PLACEHOLDER)) {
            // Throws IllegalStateException("Placeholder resource already set.") when one is set.
            requestCreator.noPlaceholder();
        } else if (options.containsKey(ImageOption.GENERIC_BLUR_PLACEHOLDER)) {
            requestCreator.placeholder(2131755059);
        }

        if (options.containsKey(ImageOption.FIT)) {
            requestCreator.fit();
        }

        if (options.containsKey(ImageOption.CENTER_CROP)) {
            // 17 is Gravity.CENTER, so the crop keeps the centre of the image.
            requestCreator.centerCrop(17);
        }

        // Only URL loads get an ImageFallbackCallback, which receives the resource id and the
        // original options; resource loads pass no callback.
        if (StringUtils.isNotEmpty(imageUrl)) {
            requestCreator.into(imageview, new ImageFallbackCallback(this, imageview, erroredResourceId, imageOptions));
        } else {
            requestCreator.into(imageview, null);
        }
    }

}
