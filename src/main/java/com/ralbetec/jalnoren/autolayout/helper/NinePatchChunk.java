package com.ralbetec.jalnoren.autolayout.helper;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The stretchable ranges of a nine-patch image, read from the compiled chunk that a decoded
 * nine-patch bitmap carries. A bitmap without one has no ranges and scales as a whole.
 */
public class NinePatchChunk {
    public ArrayList<Div> xDivs = new ArrayList<>();
    public ArrayList<Div> yDivs = new ArrayList<>();

    /** One stretchable range, [start, stop) in source pixels. */
    public static class Div {
        public int start;
        public int stop;

        public Div(int start, int stop) {
            this.start = start;
            this.stop = stop;
        }
    }

    public static NinePatchChunk createChunkFromBitmap(Bitmap bitmap) {
        NinePatchChunk chunk = new NinePatchChunk();
        byte[] data = bitmap.getNinePatchChunk();
        if (data == null || data.length < 32) {
            return chunk;
        }
        // Serialised layout: wasDeserialized, numXDivs, numYDivs, numColors (bytes), then the
        // x and y div offsets, four paddings and the colours offset (ints); the divs follow.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        int numXDivs = buffer.get(1) & 0xFF;
        int numYDivs = buffer.get(2) & 0xFF;
        buffer.position(32);
        readDivs(buffer, numXDivs, chunk.xDivs);
        readDivs(buffer, numYDivs, chunk.yDivs);
        return chunk;
    }

    private static void readDivs(ByteBuffer buffer, int count, ArrayList<Div> divs) {
        for (int i = 0; i + 1 < count; i += 2) {
            divs.add(new Div(buffer.getInt(), buffer.getInt()));
        }
    }
}
