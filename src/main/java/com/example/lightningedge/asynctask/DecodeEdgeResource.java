/*
 * Maps a shape name to one drawable resource and decodes it into a Bitmap on the AsyncTask
 * background thread. The constructor stores the Context, the name and the callback. execute() then
 * runs doInBackground, which calls getBitMap, and onPostExecute hands whatever that returned, null
 * included, to the CallBack on the main thread. Each instance can run only once, as AsyncTask
 * allows.
 */
package com.example.lightningedge.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.example.lightningedge.R;

public class DecodeEdgeResource extends AsyncTask<Void, Void, Bitmap> {
    private Context context;
    private String shape;

    /**
     * Receives the decoded bitmap, or null for "line", for an unknown name or for a resource that
     * fails to decode.
     */
    public interface CallBack{
        void decodeDone(Bitmap bitmap);
    }

    private CallBack callBack;

    /**
     * context must stay usable until the background decode finishes, because its resources are
     * read there rather than here.
     */
    public DecodeEdgeResource(Context context,String shape, CallBack callBack) {
        this.context = context;
        this.shape = shape;
        this.callBack = callBack;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        return getBitMap(shape);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread, so the callback may touch views; callBack must be non-null or
        // this throws.
        callBack.decodeDone(bitmap);
    }

    /**
     * Compares shape against each literal in turn with equals, so matching is exact and
     * case-sensitive; for example "Heart" matches nothing and yields null. A null shape throws a
     * NullPointerException at the first comparison, on the background thread.
     */
    private Bitmap getBitMap(String shape) {
        // "line" gets no image at all, so the caller receives null just as it would for an
        // unrecognised name.
        if (shape.equals("line")) return null;
        // decodeResource returns null if the resource cannot be decoded, and that null reaches the
        // callback unchanged.
        if (shape.equals("heart")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.heart_100px);
        if (shape.equals("dot")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.dots);
        if (shape.equals("sun")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.sun_100px);
        if (shape.equals("moon")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.moon_100px);
        if (shape.equals("snow")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.snow_100px);
        if (shape.equals("pine")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.pine_100px);
        if (shape.equals("flowerart")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_7);
        if (shape.equals("bird")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_23);
        if (shape.equals("moon1")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_3);
        if (shape.equals("flowerart1")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_5);
        if (shape.equals("flowerart2")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_8);
        if (shape.equals("dolphin")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_4);
        if (shape.equals("tree")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_10);
        if (shape.equals("emoji")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_1);
        if (shape.equals("clouds")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_12);
        if (shape.equals("chrismistree")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_14);
        if (shape.equals("skull")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_24);
        if (shape.equals("butterfly")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_11);
        if (shape.equals("dragon")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_9);
        if (shape.equals("hand")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_2);
        if (shape.equals("foot")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_6);
        if (shape.equals("spaceship")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_15);
        if (shape.equals("star")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_18);
        if (shape.equals("blade")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_22);
        if (shape.equals("art1")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_21);
        if (shape.equals("art2")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_17);
        if (shape.equals("art3")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_20);
        if (shape.equals("art4")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_19);
        // Every earlier branch returns, so this else only catches names that matched none of them.
        if (shape.equals("skull2")) return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_16);
        else {
            return null;
        }
    }

}
