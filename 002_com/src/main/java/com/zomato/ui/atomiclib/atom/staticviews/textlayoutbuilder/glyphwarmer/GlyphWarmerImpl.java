/*
 * Draws layouts into a Picture on a background thread. The first warmLayout call starts a
 * HandlerThread and stores a static WarmerHandler. Every call, this first one included, then posts
 * the layout as a message. The handler records each layout into its one reused Picture and keeps
 * no result.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;

import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.GlyphWarmer;
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.util.LayoutMeasureUtil;

public class GlyphWarmerImpl implements GlyphWarmer {
    /**
     * Created lazily on the first warmLayout call and shared by every instance, so one thread
     * serves all of them.
     */
    public static WarmerHandler handler;

    @Override
    public void warmLayout(Layout layout) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("GlyphWarmer");
            thread.start();
            handler = new WarmerHandler(thread.getLooper());
        }

        // The layout rides in msg.obj, and handleMessage casts it back.
        handler.sendMessage(handler.obtainMessage(WarmerHandler.WHAT_PICTURE_WARM, layout));
    }

    public static final class WarmerHandler extends Handler {
        /**
         * Reused for every message, since the handler's looper runs messages one at a time.
         */
        public final Picture picture = new Picture();

        private static final int WHAT_PICTURE_WARM = 1;

        public WarmerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            Layout layout = (Layout) msg.obj;
            try {
                // The canvas takes its width from the widest line and its height from
                // LayoutMeasureUtil. Any Exception is dropped so it does not propagate out of
                // handleMessage on the background thread.
                Canvas canvas = picture.beginRecording(LayoutMeasureUtil.getWidth(layout), LayoutMeasureUtil.getHeight(layout));
                layout.draw(canvas);
                picture.endRecording();
            } catch (Exception e) {
            }
        }
    }
}
