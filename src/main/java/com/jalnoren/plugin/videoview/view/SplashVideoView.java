/*
 * Plays a splash video in a full-screen view laid over the main activity's content and switches
 * the game's SurfaceView around it. Construction inflates the layout and attaches it. It then
 * wires the video view's error, completion and background-clear callbacks and picks an asset or
 * file source, and an empty path dismisses at once. Completion runs the finish action once and
 * then dismisses; an error dismisses without it. Dismissal, on the UI thread, removes the view,
 * restores the game surface and launches the startup view. The static format callback records the
 * game surface's pixel format, which the padding callback later reapplies after restoreGameSurface
 * has changed it.
 */
package com.jalnoren.plugin.videoview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jalnoren.app.App;
import com.jalnoren.interfaces.IGameCallback;
import com.jalnoren.plugin.videoview.R;
import com.jalnoren.plugin.videoview.listener.RemoveSplashViewListener;
import com.jalnoren.plugin.videoview.manager.CacheFrameManager;
import com.jalnoren.plugins.pao.StartupViewPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;

/**
 * 功能：闪屏视频播放界面
 */
public class SplashVideoView implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, RemoveSplashViewListener {
    /**
     * Inflated root of the splash layout, added to the main activity's content; dismiss removes it
     * only if it is non-null.
     */
    private ViewGroup container;
    private BoxVideoView videoView;
    /**
     * Run at most once: onCompletion clears it after the first run, and onError never runs it.
     */
    private Runnable finishAction;
    /**
     * Set only by attachPaddingCallback, so restoreGameSurface does nothing unless that method was
     * called on this instance.
     */
    private boolean overlayEnabled;
    private SurfaceHolder.Callback paddingCallback;
    /**
     * Static, so one recorder and one recorded format are shared by every instance; surfaceFormat
     * keeps the int default 0 until a surfaceChanged arrives.
     */
    private static SurfaceHolder.Callback formatCallback;
    private static int surfaceFormat;

    /**
     * The finish action is stored before init, because init can dismiss at once when the video
     * path is empty.
     */
    public SplashVideoView(Context context, String videoPath, Runnable finishAction) {
        this.finishAction = finishAction;
        init(context, videoPath);
    }

    /**
     * Returns silently when the main activity is missing, is not an IGameCallback, or has no game
     * surface; otherwise it reuses any existing recorder rather than building a second one.
     */
    public static void attachFormatCallback() {
        BBLogUtil.e("onBackground onCreate");
        if (App.get().mainActivity == null || !(App.get().mainActivity instanceof IGameCallback)) {
            return;
        }
        //切景界面
        SurfaceView surfaceView = ((IGameCallback) App.get().mainActivity).getGameSurfaceView();
        if (surfaceView == null) {
            return;
        }
        if (formatCallback == null) {
            formatCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    surfaceFormat = format;
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            };
        }
        surfaceView.getHolder().addCallback(formatCallback);
        BBLogUtil.e("onBackground onCreate end");
    }

    /**
     * 恢复为游戏画面
     */
    private void restoreGameSurface() {
        // Without a prior attachPaddingCallback the game surface is left as it is.
        if (!overlayEnabled) {
            return;
        }
        if (App.get().mainActivity == null || !(App.get().mainActivity instanceof IGameCallback)) {
            return;
        }
        //切景界面
        IGameCallback iGameCallback = ((IGameCallback) App.get().mainActivity);
        iGameCallback.setGamePadding(1, 1, 1, 1);
        SurfaceView surfaceView = iGameCallback.getGameSurfaceView();
        if (surfaceView == null) {
            return;
        }
        // The recorder is removed before setFormat below, so this method's own format change is
        // not written into surfaceFormat and the earlier format survives for the padding callback.
        // Clearing the field makes the next attachFormatCallback build a fresh recorder.
        if (formatCallback != null) {
            surfaceView.getHolder().removeCallback(formatCallback);
            formatCallback = null;
        }
        surfaceView.getHolder().setFormat(3);
        surfaceView.setZOrderMediaOverlay(true);
        BBLogUtil.e("onBackground changeGameSurfaceView");
    }


    /**
     * 重新设置打入模式
     */
    public void attachPaddingCallback() {
        // Set before the early returns, so restoreGameSurface will still run even when no callback
        // could be registered here.
        overlayEnabled = true;
        if (App.get().mainActivity == null || !(App.get().mainActivity instanceof IGameCallback)) {
            return;
        }
        //切景界面
        SurfaceView surfaceView = ((IGameCallback) App.get().mainActivity).getGameSurfaceView();
        if (surfaceView == null) {
            return;
        }
        if (paddingCallback == null) {
            BBLogUtil.e("onBackground surfaceCallback");
            paddingCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    try {
                        IGameCallback iGameCallback = (IGameCallback) App.get().mainActivity;
                        BBLogUtil.e("onBackground1 " + iGameCallback.getLeftPadding());
                        // Work is only scheduled when the left padding reads non-zero; a zero
                        // padding on a surface change leaves everything untouched.
                        if (iGameCallback.getLeftPadding() != 0) {
                            //延迟执行恢复
                            UIUtil.postTaskDelay(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        IGameCallback iGameCallback = (IGameCallback) App.get().mainActivity;
                                        // Re-checked inside the delayed task because the padding
                                        // may have gone back to zero during the delay, in which
                                        // case neither padding nor format is touched.
                                        if (iGameCallback.getLeftPadding() != 0) {
                                            iGameCallback.setGamePadding(0, 0, 0, 0);
                                            SurfaceView surfaceView = iGameCallback.getGameSurfaceView();
                                            if (surfaceView != null) {
                                                // Reapplies the format last recorded by the static
                                                // recorder, i.e. the one seen before
                                                // restoreGameSurface removed it.
                                                surfaceView.getHolder().setFormat(surfaceFormat);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            };
        }
        surfaceView.getHolder().addCallback(paddingCallback);
    }

    /**
     * Posted to the UI thread so it can be called from media-player callbacks; the removal, the
     * surface restore and the startup-view launch all happen in that order inside one task.
     */
    public void dismiss() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    ViewParent viewParent = container.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(container);
                    }
                    restoreGameSurface();
                    StartupViewPao.INSTANCE.launchStartupView();
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (finishAction != null) {
            finishAction.run();
            finishAction = null;
        }
        dismiss();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Dismisses without running finishAction and reports the error as handled.
        dismiss();
        return true;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isVideoPlaying();
    }

    private void setupVideo(Context context, String videoPath) {
        // This instance receives error, completion and background-clear callbacks from the video
        // view found in the inflated layout.
        videoView = container.findViewById(R.id.videoview_vv);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setReomveSplashViewListener(this);
        videoView.setZOrderMediaOverlay(true);
        //竖屏修改，需要手动设置下视频大小
        if (App.get().isScreenVertical) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.width = App.getGameConf().getWidth();
            layoutParams.height = (int) (layoutParams.width / 1.77777f);
            videoView.setLayoutParams(layoutParams);
        }

        // A cached frame, when present, becomes the video view's background until clearBackground
        // removes it.
        Bitmap cacheFrameBitmap = CacheFrameManager.getInstance().getCacheFrameBitmap();
        if (cacheFrameBitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), cacheFrameBitmap);
            videoView.setBackground(drawable);
        }
        // An empty or null path skips playback and dismisses straight away; a path starting with
        // "res" is passed as an asset path, anything else as a file path.
        if (TextUtils.isEmpty(videoPath)) {
            dismiss();
        } else if (videoPath.startsWith("res")) {
            videoView.setAssetsPath(videoPath);
        } else {
            videoView.setVideoPath(videoPath);
        }
    }

    private void init(Context context, String videoPath) {
        // The layout resource is chosen by screen orientation.
        if (App.get().isScreenVertical) {
            container = (ViewGroup) View.inflate(App.get(), R.layout.videoview_activity_box_video_v, null);
        } else {
            container = (ViewGroup) View.inflate(App.get(), R.layout.videoview_activity_box_video, null);
        }
        // Without a main activity the app is restarted and no video is set up, so videoView stays
        // null: isPlaying returns false and clearBackground does nothing.
        if (App.get().mainActivity == null) {
            App.get().restart();
        } else {
            App.get().mainActivity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setupVideo(context, videoPath);
            onCreated();
        }
    }

    private synchronized void onCreated() {
    }

    /**
     * 清除视频背景
     */
    @Override
    public void clearBackground() {
        if (videoView != null) {
            videoView.setBackground(null);
        }
    }
}
