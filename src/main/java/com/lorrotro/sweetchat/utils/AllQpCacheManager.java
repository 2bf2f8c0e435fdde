/*
 * Keeps chat-bubble background bitmaps in one process-wide LRU cache keyed by URL. getInstance
 * builds the manager once from the application context. addCache stores a bitmap, and
 * getBitmapCache exposes the cache for reads. initQP posts an encrypted request for the bubble
 * list; on a successful reply it hands each msg_bg URL to preload. preload decodes the image with
 * Glide at full size and stores it through addCache. Once the size budget is exceeded, the least
 * recently used entries are evicted first.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * In-memory cache of chat-bubble background bitmaps, keyed by their msg_bg URL, shared by the
 * room chat, barrage and square lists. initQP fills it ahead of time with every bubble the shop
 * offers; the lists add what they load themselves through addCache.
 */
public class AllQpCacheManager {

    private static volatile AllQpCacheManager instance;

    private final Context mContext;
    private final LruCache<String, Bitmap> bitmapCache;

    private AllQpCacheManager(Context context) {
        // Holds the application context rather than the caller's, so this long-lived singleton
        // does not keep an activity alive.
        mContext = context.getApplicationContext();
        // An eighth of the heap, counted in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // Example: a 256 MB heap is 262144 kB, which gives a budget of 262144 / 8 = 32768 kB.
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts each bitmap in kilobytes to match the budget's unit: a 100×50 ARGB_8888
                // bitmap is 20000 bytes, which integer division turns into 19 kB.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * Only the first call's context is used; every later call returns the same instance, whatever
     * context it passes.
     */
    public static AllQpCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AllQpCacheManager.class) {
                if (instance == null) {
                    instance = new AllQpCacheManager(context);
                }
            }
        }
        return instance;
    }

    public LruCache<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    public void addCache(String url, Bitmap bitmap) {
        // Empty URLs and null bitmaps are ignored; putting a URL that is already present replaces
        // its bitmap.
        if (TextUtils.isEmpty(url) || bitmap == null) {
            return;
        }
        bitmapCache.put(url, bitmap);
    }

    /**
     * Asks the server for all bubble resources (URL_GET_ALL_QP_URL_CACHE, reply
     * ApiListResponse of UserQpModel) and loads every msg_bg not cached yet.
     */
    public void initQP() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        // Joins the parameters as key=value pairs separated by &, then drops the trailing & before
        // encrypting.
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        String data = BaseActivity.AES_Encrypt("YOUR_16B_AES_KEY", sb.substring(0, sb.length() - 1));
        params.clear();
        // The server receives only the AES-encrypted string, sent as the single data parameter.
        params.put("data", data);
        OkGo.post(InterfaceAddress.URL_GET_ALL_QP_URL_CACHE).tag(this).params(params)
                .execute(new AbsCallback<ApiListResponse<UserQpModel>>() {
                    @Override
                    public ApiListResponse<UserQpModel> convertSuccess(Response response) throws Exception {
                        // Parses the body text with fastjson; the TypeReference keeps the
                        // UserQpModel element type of the generic list reply.
                        return JSON.parseObject(response.body().string(), new TypeReference<ApiListResponse<UserQpModel>>() {
                        });
                    }

                    @Override
                    public void onSuccess(ApiListResponse<UserQpModel> result, Call call, Response response) {
                        // A failed, unsuccessful or empty reply preloads nothing.
                        if (result == null || !result.isSuccessed() || result.getResult() == null) {
                            return;
                        }
                        for (UserQpModel model : result.getResult()) {
                            if (model != null) {
                                preload(model.getMsg_bg());
                            }
                        }
                    }
                });
    }

    private void preload(final String url) {
        // Skips URLs that are already cached, so calling initQP again only fetches bubbles that
        // are not in the cache yet.
        if (TextUtils.isEmpty(url) || bitmapCache.get(url) != null) {
            return;
        }
        try {
            // Decodes at original size in ARGB_8888 with no transformation, so the cached bitmap
            // keeps the image's own pixels.
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .dontTransform()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            addCache(url, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            // An error while starting the load is printed, and that bubble is simply left out of
            // the cache.
            e.printStackTrace();
        }
    }
}
