/*
 * Keeps downloaded bitmaps in a process-wide in-memory LRU cache keyed by URL and puts them into
 * ImageViews. The static cache is created only in the constructor, so an instance must be
 * constructed before any static method runs, and each new instance replaces the cache with an
 * empty one. loadBitmap shows a cache hit at once; on a miss it shows a placeholder and starts a
 * background task. That task downloads and decodes the image, stores it in the cache, and on the
 * UI thread sets it only if the view's tag still equals the URL.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import test.sinfotek.com.comment_lib.R;

public class MyCache {

    /**
     * Shared by every caller through the static methods; it stays null until the first MyCache is
     * constructed.
     */
    public static LruCache<String, Bitmap> mMemoryCache;

    public MyCache() {
        // 获取最大可用内存
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 进程可用内容的8分之一作为缓存
        int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Weighs each entry by its pixel memory in KB, e.g. a 1000x1000 ARGB_8888 bitmap
                // uses 4,000,000 bytes and counts as 3906.
                return value.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };

    }

    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // LruCache does not accept null values, e.g. when decoding failed
        if (bitmap != null && getBitmapFromMemCache(key) == null) {

            mMemoryCache.put(key, bitmap);
        }
    }

    public static Bitmap getBitmapFromMemCache(String key) {
        // Null or empty keys return null here instead of reaching LruCache.get, which rejects a
        // null key.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return mMemoryCache.get(key);
    }

    public static void loadBitmap(String url, ImageView imageView) {

        final Bitmap bitmap = getBitmapFromMemCache(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {

            // The placeholder stays visible until the task's result is applied in onPostExecute.
            imageView.setImageResource(R.drawable.ic_launcher);
            BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(imageView);
            bitmapWorkerTask.execute(url);

        }
    }

    static class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private String url;
        private ImageView imageView;

        public BitmapWorkerTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Kept in a field so that onPostExecute, which runs later on the UI thread, can
            // compare it with the view's tag.
            url = params[0];
            Bitmap bitmap = null;
            InputStream instream = null;
            try {
                URL fileUrl = new URL(url);
                instream = fileUrl.openStream();
                bitmap = BitmapFactory.decodeStream(instream);
                // Runs on the worker thread; a failed decode gives null, which
                // addBitmapToMemoryCache skips.
                addBitmapToMemoryCache(url, bitmap);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Null when the URL is malformed, the stream fails or the data cannot be decoded.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Applies the result only while the view's tag still equals this URL, so a view
            // rebound to another URL keeps its newer image. The tag must be a non-null String for
            // this comparison to run.
            if (((String) imageView.getTag()).equals(url)) {
                imageView.setImageBitmap(result);
            }
        }

    }

}
