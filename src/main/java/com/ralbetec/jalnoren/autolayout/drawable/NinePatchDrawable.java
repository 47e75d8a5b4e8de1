/*
 * Draws a bitmap resized to the drawable's bounds in nine-patch fashion: fixed regions scale
 * uniformly and the stretch regions given by the chunk's xDivs and yDivs take the leftover space.
 * Each setter, and each bounds change, cancels the previous TaskDisposable and submits a
 * ThreadManager task that calls handleDrawData. That method cuts the source into rows of DrawRect
 * cells once per source, computes a ratio for each axis, places each cell in output pixels and
 * paints the cells into an offscreen bitmap. draw only copies that cached bitmap. Sizes go through
 * the AutoLayout unit chosen by unitKey.
 */
package com.ralbetec.jalnoren.autolayout.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.ralbetec.jalnoren.autolayout.helper.NinePatchChunk;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.utils.HandlerUtil;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用的九宫格绘制；
 */
public class NinePatchDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no resource, either because there is no content or because it came in as a Bitmap;
     * onBoundsChange reloads from it when the bitmap is missing.
     */
    private int resId = -1;
    /**
     * 原始 bitmap；
     */
    private Bitmap srcBitmap;
    /**
     * 最终绘制的 bitmap；
     */
    private Bitmap drawBitmap;
    /**
     * 九宫格相关数据；
     */
    private NinePatchChunk ninePatchChunk;

    /**
     * Key for AutoLayout.getUnitSize, which gives the value stored in unit.
     */
    private String unitKey;

    /**
     * Last submitted task; every setter and onBoundsChange cancel it before submitting another.
     */
    private TaskDisposable dataTaskDisposable;
    /**
     * 静态缩放系数；
     */
    private float xStaticRatio = 1F;
    /**
     * 拉伸缩放系数；
     */
    private float xStretchRatio = 1F;

    /**
     * Same meaning on the y axis; a stretch ratio of -1 marks an axis whose fixed parts alone fill
     * or exceed the target, and the stretch cells on that axis are dropped.
     */
    private float yStaticRatio = 1F;
    private float yStretchRatio = 1F;

    /**
     * 过程策略，每一行由一个 DrawRect 列表组成；
     */
    private final List<List<DrawRect>> drawRectList = new ArrayList<>();

    /**
     * Output pixels per source pixel at ratio 1; 0 until the first handleDrawData.
     */
    private float unit = 0.0F;

    private final Rect drawRect = new Rect();
    /**
     * Bounds of the last layout; only their width and height are compared.
     */
    private Rect boundRect = new Rect();

    /**
     * Only stores the key; it is read in the next handleDrawData and does not trigger a redraw
     * itself.
     */
    public void setScaleType(String unitKey) {
        this.unitKey = unitKey;
    }

    /**
     * 设置 Nine Patch Bitmap
     */
    public void setNinePatchBitmap(final Bitmap bitmap) {
        if (srcBitmap == bitmap) {
            return;
        }
        // 当 setNinePatchBitmap 的时候，就不需要继续观察自身的改变了；
        resId = -1;

        if (dataTaskDisposable != null) {
            dataTaskDisposable.cancel();
        }
        if (bitmap != null) {
            // The chunk is read from the bitmap, and getBounds is read when the task runs, not
            // when it is submitted.
            dataTaskDisposable = ThreadManager.run(() -> {
                NinePatchChunk ninePatchChunk = NinePatchChunk.createChunkFromBitmap(bitmap);
                handleDrawData(bitmap, ninePatchChunk, getBounds(), false);
            });
        } else {
            // Null clears at once, with no task, so draw returns early after the redraw.
            srcBitmap = null;
            ninePatchChunk = null;
            drawBitmap = null;
            invalidateSelf();
        }
    }

    @Deprecated
    public void setNinePatchBitmap(Context context, int resId) {
        setNinePatchBitmap(resId);
    }

    /**
     * 直接设置 drawable 内容 resId
     */
    public void setNinePatchBitmap(final int resId) {
        if (this.resId == resId && resId != -1) {
            return;
        }
        this.resId = resId;
        if (dataTaskDisposable != null) {
            dataTaskDisposable.cancel();
        }
        if (resId != -1) {
            dataTaskDisposable = ThreadManager.run(() -> {
                // If decoding fails, handleDrawData is not called and the previous content stays.
                final Bitmap bitmap = getBitmapFromResId(BBHelper.getAppContext(), resId);
                if (bitmap != null) {
                    NinePatchChunk ninePatchChunk = NinePatchChunk.createChunkFromBitmap(bitmap);
                    handleDrawData(bitmap, ninePatchChunk, getBounds(), false);
                }
            });
        } else {
            srcBitmap = null;
            ninePatchChunk = null;
            drawBitmap = null;
            invalidateSelf();
        }
    }

    /**
     * Uses stretch regions given by the caller instead of reading them from the bitmap; a null
     * list becomes empty, so that axis scales uniformly by its static ratio.
     */
    public void setNinePatchBitmap(final Bitmap bitmap, final ArrayList<NinePatchChunk.Div> xDivs, final ArrayList<NinePatchChunk.Div> yDivs) {
        if (srcBitmap == bitmap) {
            return;
        }
        resId = -1;
        if (dataTaskDisposable != null) {
            dataTaskDisposable.cancel();
        }
        if (bitmap != null) {
            dataTaskDisposable = ThreadManager.run(() -> {
                NinePatchChunk ninePatchChunk = new NinePatchChunk();
                if (xDivs != null) {
                    ninePatchChunk.xDivs = xDivs;
                } else {
                    ninePatchChunk.xDivs = new ArrayList<>();
                }
                if (yDivs != null) {
                    ninePatchChunk.yDivs = yDivs;
                } else {
                    ninePatchChunk.yDivs = new ArrayList<>();
                }
                handleDrawData(bitmap, ninePatchChunk, getBounds(), false);
            });
        } else {
            srcBitmap = null;
            ninePatchChunk = null;
            drawBitmap = null;
            invalidateSelf();
        }
    }

    /**
     * Decodes the raw resource with default options; any exception is printed and null returned,
     * and the finally block closes the stream.
     */
    private Bitmap getBitmapFromResId(Context context, int resId) {
        if (resId == -1) {
            return null;
        }
        InputStream inputStream = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            inputStream = context.getResources().openRawResource(resId);
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Clearing the grid makes handleDrawData rebuild it from the new source; all ratios go back to
     * 1.
     */
    private void reset() {
        drawRectList.clear();
        xStaticRatio = 1F;
        xStretchRatio = 1F;
        yStaticRatio = 1F;
        yStretchRatio = 1F;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // With no content yet, the setter's own task lays out against getBounds.
        if (srcBitmap == null || ninePatchChunk == null) {
            return;
        }
        // Only the size matters: draw places the image at the canvas origin, so a move alone keeps
        // the cached drawBitmap.
        if (bounds.width() == boundRect.width() && bounds.height() == boundRect.height()) {
            return;
        }
        // Stored before the zero-size check, so shrinking to 0 and growing back to the old size
        // still counts as a change.
        boundRect.set(bounds);
        int dstWidth = bounds.width();
        int dstHeight = bounds.height();
        if (dstWidth == 0 || dstHeight == 0) {
            return;
        }
        // 上一个线程如果没有完成的话，取消掉
        if (dataTaskDisposable != null) {
            dataTaskDisposable.cancel();
        }
        dataTaskDisposable = ThreadManager.run(() -> {
            // A resource ID with no decoded bitmap triggers a reload; otherwise only the ratios
            // and destination rects are recomputed (needReLayoutOnly true) and the cached grid is
            // reused.
            if (srcBitmap == null && resId != -1) {
                final Bitmap bitmap = getBitmapFromResId(BBHelper.getAppContext(), resId);
                if (bitmap != null) {
                    NinePatchChunk ninePatchChunk = NinePatchChunk.createChunkFromBitmap(bitmap);
                    handleDrawData(bitmap, ninePatchChunk, bounds, false);
                }
            } else {
                handleDrawData(null, null, bounds, true);
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawBitmap == null) {
            return;
        }
        int dstWidth = getBounds().width();
        int dstHeight = getBounds().height();
        if (dstWidth == 0 || dstHeight == 0) {
            return;
        }
        // Normally a 1:1 copy; while a relayout task is pending, the old image is stretched to the
        // new size.
        drawRect.set(0, 0, dstWidth, dstHeight);
        canvas.drawBitmap(drawBitmap, null, drawRect, paint);
    }

    /**
     * Synchronized so that two tasks never rebuild the grid and ratios at once. With
     * needReLayoutOnly false the source and chunk are replaced and the grid is cleared. With true
     * they are kept, and so is the grid, since its source rects depend only on the bitmap and the
     * chunk.
     */
    private synchronized void handleDrawData(Bitmap bitmap, NinePatchChunk chunk, Rect bounds, boolean needReLayoutOnly) {
        boundRect.set(bounds);
        if (!needReLayoutOnly) {
            reset();
            srcBitmap = bitmap;
            ninePatchChunk = chunk;
        }
        if (srcBitmap == null || ninePatchChunk == null) {
            return;
        }
        int dstWidth = bounds.width();
        int dstHeight = bounds.height();
        if (dstWidth == 0 || dstHeight == 0) {
            return;
        }
        if (drawRectList.isEmpty()) {
            handleSrcData();
        }
        unit = AutoLayout.getUnitSize(unitKey);
        handleXRatioData(dstWidth);
        handleYRatioData(dstHeight);
        handleDstData();
        if (drawRectList.isEmpty()) {
            return;
        }

        // Painted into a fresh bitmap and swapped in with one assignment, so draw keeps showing
        // the previous image until this one is complete.
        final Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        for (int i = 0; i < drawRectList.size(); i++) {
            List<DrawRect> dstRectList = drawRectList.get(i);
            for (DrawRect dstRect : dstRectList) {
                if (!dstRect.isUse) {
                    continue;
                }
                canvas.drawBitmap(srcBitmap, dstRect.srcRect, dstRect.dstRect, paint);
            }
        }
        drawBitmap = dstBitmap;
        // Posted through HandlerUtil because every caller runs this method inside a ThreadManager
        // task.
        HandlerUtil.post(this::invalidateSelf);
    }

    /**
     * 应该建一个矩阵数组来维护 SRC 的 Rect
     */
    private void handleSrcData() {
        // Each yDiv yields a row of cells above it (fixed in y) and a row for the div itself
        // (stretch in y); a final row covers what lies below the last div. xDivs split each row
        // into fixed and stretch columns in the same way. Example: a 30x30 bitmap with xDivs and
        // yDivs both [10,20] gives three rows of three cells at x 0-10, 10-20 and 20-30, for y
        // 0-10, 10-20 and 20-30. The middle column stretches in x and the middle row in y.
        if (srcBitmap == null || ninePatchChunk == null) {
            return;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        int y = 0, x;
        List<NinePatchChunk.Div> yDivList = ninePatchChunk.yDivs;
        List<NinePatchChunk.Div> xDivList = ninePatchChunk.xDivs;
        int xDivSize = xDivList.size();
        int yDivSize = yDivList.size();
        for (int i = 0; i < yDivSize; i++) {
            NinePatchChunk.Div newYDiv = yDivList.get(i);
            int newY = newYDiv.start;
            int nextY = newYDiv.stop;
            if (xDivSize == 0) {
                if (y < newY) {
                    List<DrawRect> drawRects = new ArrayList<>();
                    drawRects.add(new DrawRect(false, false, 0, y, width, newY));
                    drawRectList.add(drawRects);
                }
                List<DrawRect> drawRects = new ArrayList<>();
                drawRects.add(new DrawRect(false, true, 0, newY, width, nextY));
                drawRectList.add(drawRects);
            } else {
                x = 0;
                List<DrawRect> drawRects = new ArrayList<>();
                List<DrawRect> stretchRects = new ArrayList<>();
                for (int j = 0; j < xDivSize; j++) {
                    NinePatchChunk.Div newXDiv = xDivList.get(j);
                    int newX = newXDiv.start;
                    int nextX = newXDiv.stop;
                    if (x < newX) {
                        drawRects.add(new DrawRect(false, false, x, y, newX, newY));
                        stretchRects.add(new DrawRect(false, true, x, newY, newX, nextY));
                    }
                    drawRects.add(new DrawRect(true, false, newX, y, nextX, newY));
                    stretchRects.add(new DrawRect(true, true, newX, newY, nextX, nextY));

                    // After the last div, the rest of the width up to the bitmap's edge becomes a
                    // fixed column.
                    if (j == xDivSize - 1 && nextX < width) {
                        drawRects.add(new DrawRect(false, false, nextX, y, width, newY));
                        stretchRects.add(new DrawRect(false, true, nextX, newY, width, nextY));
                    }
                    x = nextX;
                }
                drawRectList.add(drawRects);
                drawRectList.add(stretchRects);
            }
            y = nextY;
        }
        // With no yDivs at all, this is the only row and spans the full height.
        if (y < height) {
            if (xDivSize == 0) {
                List<DrawRect> drawRects = new ArrayList<>();
                drawRects.add(new DrawRect(false, false, 0, y, width, height));
                drawRectList.add(drawRects);
            } else {
                int newX;
                x = 0;
                List<DrawRect> drawRects = new ArrayList<>();
                for (int j = 0; j < xDivSize; j++) {
                    NinePatchChunk.Div newXDiv = xDivList.get(j);
                    newX = newXDiv.start;
                    int nextX = newXDiv.stop;
                    if (x < newX) {
                        drawRects.add(new DrawRect(false, false, x, y, newX, height));
                    }
                    drawRects.add(new DrawRect(true, false, newX, y, nextX, height));
                    if (j == xDivSize - 1 && nextX < width) {
                        drawRects.add(new DrawRect(false, false, nextX, y, width, height));
                    }
                    x = nextX;
                }
                drawRectList.add(drawRects);
            }
        }
    }

    /**
     * 应该构造一个数组保存每个区域的静态扩展系数以及拉伸扩展系数
     */
    private void handleXRatioData(int dstWidth) {
        // Fixed columns need (source width minus stretch width) times unit; stretch columns share
        // what is left. Example with unit 2, source width 30, one 10-pixel div: at dstWidth 100
        // the fixed part needs 40, space is 60, and xStretchRatio is 60/20 = 3, giving fixed
        // columns of 20 px and a stretch column of 60 px. At dstWidth 30 the space is negative, so
        // xStretchRatio becomes -1, the stretch column is dropped, and xStaticRatio 30/40 = 0.75
        // shrinks each fixed column to 15 px.
        final int srcWidth = srcBitmap.getWidth();
        if (!ninePatchChunk.xDivs.isEmpty()) {
            int xStretchSize = 0;
            for (NinePatchChunk.Div xDiv : ninePatchChunk.xDivs) {
                xStretchSize += xDiv.stop - xDiv.start;
            }
            float confirmWidth = getUnitSize(srcWidth - xStretchSize);
            float space = dstWidth - confirmWidth;
            if (space <= 0) {
                xStretchRatio = -1F;
                xStaticRatio = dstWidth * 1.0f / confirmWidth;
            } else {
                xStretchRatio = space / getUnitSize(xStretchSize);
                xStaticRatio = 1F;
            }
        } else {
            // Without xDivs the whole width scales uniformly: dstWidth 120 with source 30 and unit
            // 2 gives 120/60 = 2.
            xStaticRatio = dstWidth / getUnitSize(srcBitmap.getWidth());
        }
    }

    private void handleYRatioData(int dstHeight) {
        int srcHeight = srcBitmap.getHeight();
        if (!ninePatchChunk.yDivs.isEmpty()) {
            int yStretchSize = 0;
            for (NinePatchChunk.Div yDiv : ninePatchChunk.yDivs) {
                yStretchSize += yDiv.stop - yDiv.start;
            }
            final float confirmHeight = getUnitSize(srcHeight - yStretchSize);
            final float space = dstHeight - confirmHeight;
            if (space <= 0) {
                yStretchRatio = -1F;
                yStaticRatio = dstHeight * 1.0f / confirmHeight;
            } else {
                yStretchRatio = space / getUnitSize(yStretchSize);
                yStaticRatio = 1F;
            }
        } else {
            yStaticRatio = dstHeight / getUnitSize(srcBitmap.getHeight());
        }
    }

    /**
     * x restarts at 0 in each row and grows by each used cell's width. The row height comes from
     * the first used cell, since cells in a row share their source height. y advances only if some
     * cell in the row was used, so a row of dropped stretch cells takes no space.
     */
    private void handleDstData() {
        if (ninePatchChunk == null || drawRectList.isEmpty()) {
            return;
        }
        int x = 0, y = 0, right, bottom;
        Iterator<List<DrawRect>> rectItaLines = drawRectList.iterator();
        while (rectItaLines.hasNext()) {
            List<DrawRect> rectList = rectItaLines.next();
            x = 0;
            right = 0;
            bottom = 0;
            Iterator<DrawRect> rectItaRows = rectList.iterator();
            while (rectItaRows.hasNext()) {
                DrawRect dstRect = rectItaRows.next();
                // A ratio of -1 means that axis has no room to stretch, so the cell is hidden and
                // adds no size.
                if ((dstRect.canStretchX && xStretchRatio <= 0)
                        || (dstRect.canStretchY && yStretchRatio <= 0)) {
                    dstRect.isUse = false;
                    continue;
                }
                dstRect.isUse = true;
                right = x + (dstRect.canStretchX
                        ? unit2Px(dstRect.srcRect.width() * xStretchRatio)
                        : unit2Px(dstRect.srcRect.width() * xStaticRatio));
                if (bottom == 0) {
                    bottom = y + (dstRect.canStretchY
                            ? unit2Px(dstRect.srcRect.height() * yStretchRatio)
                            : unit2Px(dstRect.srcRect.height() * yStaticRatio));
                }
                dstRect.dstRect.left = x;
                dstRect.dstRect.top = y;
                dstRect.dstRect.right = right;
                dstRect.dstRect.bottom = bottom;
                x = right;
            }
            if (bottom != 0) {
                y = bottom;
            }
        }
    }

    /**
     * The float product feeds the ratio maths; unit2Px forms the same product and converts it to
     * int with LayoutUtil.float2Int to get final positions.
     */
    private float getUnitSize(float unitX) {
        return unitX * unit;
    }

    private int unit2Px(float unitX) {
        return LayoutUtil.float2Int(unitX * unit);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * 绘制矩阵；
     */
    private static class DrawRect {
        /**
         * srcRect is fixed at construction, in bitmap pixels; dstRect and isUse are rewritten on
         * every handleDstData pass. canStretchX and canStretchY choose the stretch ratio over the
         * static one for width and height.
         */
        boolean canStretchX;
        boolean canStretchY;
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();

        boolean isUse = true;

        public DrawRect(boolean canStretchX, boolean canStretchY, int left, int top, int right, int bottom) {
            this.canStretchX = canStretchX;
            this.canStretchY = canStretchY;
            srcRect.set(left, top, right, bottom);
        }
    }
}
