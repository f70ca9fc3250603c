/*
 * Produces a half-size Bitmap on the AsyncTask background thread, either decoded from the image
 * file at link or painted as a solid colour of width by height, and hands it to the CallBack on
 * the main thread. background picks the source inside changeBitmap. onPostExecute passes on
 * whatever changeBitmap returned, null included.
 */
package com.example.lightningedge.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.example.lightningedge.R;

import java.io.File;

public class GetEdgeBitMap extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Starts null and is assigned only in changeBitmap, so whether that method assigns it decides
     * if any result exists.
     */
    private Bitmap bitmap = null;
    private final Context context;
    private final int width;
    private final int height;
    private final int background;
    private final String fillColor;
    private final String link;
    private final CallBack callBack;

    public interface CallBack {
        void gotBitmap(Bitmap bitmap);
    }

    public GetEdgeBitMap(Context context, int width, int height, int background, String fillColor, String link, CallBack callBack) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.background = background;
        this.fillColor = fillColor;
        this.link = link;
        this.callBack = callBack;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {

        return changeBitmap();
    }

    public Bitmap changeBitmap() {
        // With background 2 the image at link is loaded, or fillColor is used as a fill if that file
        // is missing. Any value other than 1 or 2 always fills with fillColor.
        switch (background) {
            // Nothing in this method assigns bitmap for this value, so on a new task the null
            // check below makes the result null.
            case 1:
                // Keeps the current bitmap
                break;
            case 2:
                // With a null link nothing is assigned, so the result is null.
                if (link != null) {
                    File file = new File(link);
                    if (file.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // decodeFile returns null for a file it cannot decode, which then makes
                        // the method return null; the decoded image's own size is used, not width
                        // and height.
                        this.bitmap = BitmapFactory.decodeFile(link, options);
                    } else {
                        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(this.bitmap);
                        if (fillColor == null) {
                            canvas.drawColor(ContextCompat.getColor(context, R.color.color_000000));
                        } else {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // does not recognise, such as a hex value without the leading '#'.
                            canvas.drawColor(Color.parseColor(fillColor));
                        }
                    }
                }
                break;
            default:
                this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas_default = new Canvas(bitmap);
                if (fillColor == null) {
                    canvas_default.drawColor(ContextCompat.getColor(context, R.color.color_000000));
                } else {
                    canvas_default.drawColor(Color.parseColor(fillColor));
                }
                break;
        }
        // Guards the scaling step against a missing or zero-sized bitmap.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        // Halves each side with int truncation and no filtering, so a 1081x1920 source becomes
        // 540x960.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.5),
                (int) (bitmap.getHeight() * 0.5), false);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        callBack.gotBitmap(bitmap);
    }
}
