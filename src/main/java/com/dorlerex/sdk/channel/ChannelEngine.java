/*
 * Wraps a native real-time audio and video channel engine in a single process-wide instance.
 * GetChannelInstance records the Android context, sends device audio parameters and IPv4 DNS
 * servers to the native layer, then builds the engine around a native handle that every instance
 * method passes first. The private callback methods have no Java callers in this class; they pass
 * events to the ChannelObserver, and they pass raw audio from direct ByteBuffers that are shared
 * with the native layer. Wired and Bluetooth headset events go through a single-thread executor
 * that picks an audio route and the in-ear monitoring state. Destroy tears down the capturer,
 * helpers, receivers and handle under the same lock that creation uses.
 */
package com.dorlerex.sdk.channel;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorlerex.sdk.headset.BluetoothHeadsetBroadcastReceiver;
import com.dorlerex.sdk.headset.HeadsetBroadcastReceiver;
import com.dorlerex.sdk.headset.HeadsetPlugManager;
import com.dorlerex.sdk.headset.IHeadsetPlugListener;
import com.dorlerex.sdk.util.DnsServersDetector;
import com.dorlerex.sdk.util.VolumeChangeReceiver;
import com.dorlerex.sdk.video.Camera1Enumerator;
import com.dorlerex.sdk.video.CameraCapturer;
import com.dorlerex.sdk.video.CapturerObserver;
import com.dorlerex.sdk.video.EglBase;
import com.dorlerex.sdk.video.EglRenderer;
import com.dorlerex.sdk.video.GlRectDrawer;
import com.dorlerex.sdk.video.JavaI420Buffer;
import com.dorlerex.sdk.video.NV12Buffer;
import com.dorlerex.sdk.video.NV21Buffer;
import com.dorlerex.sdk.video.NativeCapturerObserver;
import com.dorlerex.sdk.video.RendererCommon;
import com.dorlerex.sdk.video.SurfaceTextureHelper;
import com.dorlerex.sdk.video.SurfaceViewRenderer;
import com.dorlerex.sdk.video.TextureBufferImpl;
import com.dorlerex.sdk.video.TextureViewRenderer;
import com.dorlerex.sdk.video.VideoFrame;
import com.dorlerex.sdk.video.YuvConverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ChannelEngine implements IHeadsetPlugListener {
    private static final int DEFAULT_SAMPLE_RATE_HZ = 16000; // Default audio sample rate.
    private static final int DEFAULT_FRAME_PER_BUFFER = 256; // Default audio frame size.
    /**
     * 16 bits is 2 bytes per sample per channel; getMinInputFrameSize and getMinOutputFrameSize
     * use this to turn byte counts from the platform into frame counts.
     */
    private static final int BITS_PER_SAMPLE = 16;

    // Private constructor.
    private ChannelEngine(long nativePtr) {
        // Only GetChannelInstance calls this, and it calls SetContext first, so the static
        // mContext is set when the system service lookup and each registerReceiver call below run.
        mChannelPtr = nativePtr;
        // The VolumeInfo holders are created once here and reused by every
        // onTalkingVolumeIndication call, so the observer gets the same objects each time.
        for (int i = 0; i < VOLUMEUSERSIZE; i++) {
            mVolumeInfos[i] = new VolumeInfo();
        }
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The current volume is sent to the native engine once at startup; later changes reach it
        // through the receiver that registerVolumeChangeReceiver sets up at the end.
        int val = mAudioManager.getStreamVolume(AudioManager.MODE_NORMAL);
        nativeSetCallVolume(mChannelPtr, val);
        // With one worker thread, routing tasks queued by headsetPlugged run one at a time and in
        // the order the plug events arrived; the running flag lets shutDownHeadsetMonitor cancel
        // pending work.
        headsetPluggedExecutor = Executors.newSingleThreadExecutor();
        headsetPluggedRunning = true;
        // 监听有线耳机
        HeadsetPlugManager.getInstance().registerHeadsetPlugListener(this);

        // This receiver handles wired headset plug intents; shutDownHeadsetMonitor unregisters it.
        mHeadsetListener = new HeadsetBroadcastReceiver();
        mContext.registerReceiver(mHeadsetListener, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // 检查支持蓝牙连接权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {

            // 监听蓝牙耳机
            mBluetoothHeadsetBroadcastListener = new BluetoothHeadsetBroadcastReceiver();
            // Reached only below API 31 or when BLUETOOTH_CONNECT is granted; in any other case
            // the constructor sets up no Bluetooth receiver or profile proxy. getDefaultAdapter
            // returns null on devices without Bluetooth, and the next check guards against that.
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();
            // The profile proxy is requested only when a headset is already connected at
            // construction; headsets that connect later are reported through the broadcast
            // receiver registered below.
            if (null != mBtAdapter && BluetoothAdapter.STATE_CONNECTED == mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        // A headset counts as present only when the proxy lists at least one
                        // connected device; a null or empty list gives false, and routing falls
                        // back to the wired or speaker choice.
                        if (profile == BluetoothProfile.HEADSET) {
                            mBluetoothProfile = proxy;
                            List<BluetoothDevice> devices = proxy.getConnectedDevices();
                            hasBluetoothHeadset = (devices != null && devices.size() > 0);
                            Log.d("qtt_rtc", "onServiceConnected " + profile + " " + proxy + ", hasBluetoothHeadset=" + hasBluetoothHeadset);
                            ChannelEngine.this.headsetPlugged(hasBluetoothHeadset);
                        }
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {
                        Log.d("qtt_rtc", "onServiceDisconnected " + profile);
                        // When the service drops, the proxy is discarded and Bluetooth is treated
                        // as gone, so headsetPlugged picks a route again without it.
                        mBluetoothProfile = null;
                        hasBluetoothHeadset = false;
                        ChannelEngine.this.headsetPlugged(hasBluetoothHeadset);
                    }
                };
                // getProfileProxy binds asynchronously, so onServiceConnected, and the route
                // switch for a headset that is already connected, can run after the constructor
                // has returned.
                mBtAdapter.getProfileProxy(mContext, profileListener, BluetoothProfile.HEADSET);
                mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            }
            // The receiver gets three actions: headset connection state, headset audio state and
            // SCO audio state updates.
            IntentFilter intentFilter = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
            intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
            mContext.registerReceiver(mBluetoothHeadsetBroadcastListener, intentFilter);
        } else {
            Log.w("qtt_debug", "No bluetooth connection permission");
        }

        // This must run after mAudioManager is assigned, because the volume receiver is built from
        // it.
        registerVolumeChangeReceiver();
    }

    /**
     * Get ChannelEngine Instance.
     *
     * @param context android.content.Context
     * @param appid   the appid of this sdk.
     * @param co      ChannelObserver
     * @return ChannelEngine
     */
    public static ChannelEngine GetChannelInstance(Context context, String appid, ChannelObserver co) {
        // mutex is also held by CreateRendererView, CreateTextureView, Destroy and the routing
        // step of each headset task, so creation and teardown cannot overlap those.
        synchronized (mutex) {
            // The context and device audio parameters are refreshed on every call, including calls
            // that only reuse an existing instance.
            SetContext(context);
            if (instance != null) {
                // When the instance already exists, only the observer changes; appid is ignored,
                // and no DNS update or native creation takes place.
                instance.setObserver(co);
            } else {
                DnsServersDetector detector = new DnsServersDetector(mContext);
                String[] servers = detector.getServers();
                StringBuilder stringBuilder = new StringBuilder();
                // Entries that contain a colon are skipped, and the rest are joined with commas:
                // for servers "A", "B:C", "D" the result is "A,D". An empty array or all-skipped
                // entries give an empty string.
                for (int i = 0; i < servers.length; i++) {
                    if (servers[i].contains(":")) {
                        continue;
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(servers[i]);
                }
                // The DNS settings go to the native layer before the native instance is created.
                nativeSetDnsServer(detector.getLocale(), stringBuilder.toString());
                // A zero handle means creation failed; the method then returns null and leaves
                // instance null, so a later call tries again.
                long nativePtr = nativeGetChannelInstance(mContext, appid);
                if (0 == nativePtr) {
                    return null;
                }
                instance = new ChannelEngine(nativePtr);
                instance.setObserver(co);

                // The capture helper is created only with a new instance; startCapture passes it
                // to the camera capturer and Destroy disposes it.
                mSurfaceTextureHelper = SurfaceTextureHelper.create("VideoCapturerThread", null);
            }
            return instance;
        }
    }

    public static void SetLogFile(String filename) {
        // Calls the native overload with a size of 512, in whatever unit the native layer uses for
        // its size argument.
        SetLogFile(filename, 512);
    }

    public static void SetLogLevel(LogLevel level) {
        SetLogLevel(level.value());
    }


    public static native String GetError();

    public static native String GetQttVersion();

    public static native void SetLogFile(String filename, int size);

    public static native void SetLogLevel(int level);

    private static native long nativeGetChannelInstance(Object context, String appid);

    private static native void nativeSetDnsServer(String domain, String deserver);

    static {
        // This runs when the class is initialized, so the library is loaded before any static or
        // instance native method can be called.
        System.loadLibrary("DorleRex");
    }

    /**
     * Stores the context for the whole process and gives it to the audio output and file decoder
     * helpers. It then sends the device sample rate, the input and output buffer sizes in frames,
     * and low-latency support to the native layer, in that order.
     */
    private static void SetContext(Context context) {
        mContext = context;
        AudioOutput.setContext(mContext);
        AndroidFileDecoder.setContext(mContext);
        AudioManager am = (AudioManager) mContext.getSystemService(
                Context.AUDIO_SERVICE);
        final int sampleRate = getSampleRate(am);
        setDeviceSampleRate(sampleRate);
        // The buffer sizes are computed for one channel at the device output sample rate found
        // just above.
        final int inputBufSize = getInputBufferSize(am, sampleRate, 1);
        setInputBufferSize(inputBufSize);
        final int outputBufSize = getOutputBufferSize(am, sampleRate, 1);
        setOutputBufferSize(outputBufSize);
        final boolean lowLatencyOutput = isLowLatencyOutputSupported(mContext);
        setLowLatencySupported(lowLatencyOutput);
    }

    private static native void setInputBufferSize(int inputBufferSize);

    private static native void setOutputBufferSize(int outputBufferSize);

    private static native void setDeviceSampleRate(int deviceSampleRate);

    private static native void setLowLatencySupported(boolean lowLatencySupported);

    private static native void setEffectChecked(boolean checked);

    /**
     * There is at most one engine at a time; Destroy sets this back to null.
     */
    protected static ChannelEngine instance = null;
    private static final Object mutex = new Object();

    /**
     * Returns null when no engine exists. new Handler() uses the calling thread's Looper, so the
     * first caller of this or CreateTextureView decides where initRenderView and deInitRenderView
     * later post.
     */
    public static SurfaceView CreateRendererView(Context context) {
        synchronized (mutex) {
            if (instance != null) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }

                return new SurfaceViewRenderer(context);
            }

            return null;
        }
    }

    /**
     * Same as CreateRendererView, but returns a TextureView-based renderer.
     */
    public static TextureView CreateTextureView(Context context) {
        synchronized (mutex) {
            if (instance != null) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }

                return new TextureViewRenderer(context);
            }

            return null;
        }
    }

    /**
     * Teardown order: stop the headset monitor first, so queued routing tasks skip their native
     * calls; then destroy the native engine, stop the camera, dispose the texture helper, release
     * the converter, mark the channel left, and finally clear the handle and context in delete.
     */
    public static void Destroy() {
        synchronized (mutex) {
            if (instance != null) {
                instance.shutDownHeadsetMonitor();
            }
            // This runs even when no instance exists, so Destroy always calls into the native
            // layer.
            nativeDestroy();
            if (instance != null && instance.mLocalCapturer != null) {
                instance.mLocalCapturer.stopCapture();
                instance.mLocalCapturer = null;
            }
            if (mSurfaceTextureHelper != null) {
                mSurfaceTextureHelper.dispose();
                mSurfaceTextureHelper = null;
            }
            if (instance != null) {
                if (instance.mYuvConverter != null) {
                    instance.mYuvConverter.release();
                    instance.mYuvConverter = null;
                }
                // Setting mIsLeaved makes pushExternalVideoFrame refuse frames from any thread
                // that still holds a reference to the engine.
                instance.mIsLeaved = true;
                instance.delete();
                instance = null;
            }
        }
    }

    private static native void nativeDestroy();

    /**
     * Static and shared by every path in the class; delete sets it to null, and the headset tasks
     * treat null as the engine being gone.
     */
    private static Context mContext = null;   //设备上下文

    private static SurfaceTextureHelper mSurfaceTextureHelper = null;
    /**
     * Package-private and static; it is created lazily by the view factories or by initRenderView
     * and is never cleared.
     */
    static Handler mHandler = null;

    private ChannelObserver mChannelObserver = null;
    /**
     * Every instance method sends this handle to the native layer. delete sets it to zero, which
     * stops the wait loop in queued headset tasks and makes them skip routing.
     */
    protected long mChannelPtr;

    // Packs the view width into the low 32 bits and the height into the high 32 bits.
    private long getRenderViewSize(View view) {
        // For a 1080x1920 view the result is (1920 << 32) | 1080. A null view gives 0, and the
        // width mask keeps a negative width from overwriting the height bits.
        long widthAndHeight = 0;
        int width = 0;
        int height = 0;
        if (null != view) {
            width = view.getWidth();
            height = view.getHeight();
        }

        widthAndHeight = (((long) height << 32) & 0xFFFFFFFF00000000L) | width & 0x00000000FFFFFFFFL;
        return widthAndHeight;
    }

    // data observers
    private DataObserver mRecordDataObserver = null;
    private DataObserver mPlaybackDataObserver = null;
    private DataObserver mEarMonitorDataObserver = null;
    private DataObserver mExternalPlaybackDataObserver = null;
    /**
     * Each direct buffer handed to the native layer (record, playback, ear monitor, external
     * playback, external record, volume events) is allocated with this many bytes.
     */
    private static final int BUFSIZE = 10240;
    private ByteBuffer mRecordByteBuf = null;
    private ByteBuffer mPlaybackByteBuf = null;
    private ByteBuffer mEarMonitorByteBuf = null;
    /**
     * This sets the size of both the user-name array and the VolumeInfo array, so a volume
     * indication can describe at most 20 users.
     */
    private static final int VOLUMEUSERSIZE = 20;
    private ByteBuffer mVolumeEventByteBuf = null;

    private ByteBuffer mExternalRecordByteBuf = null;
    private ByteBuffer mExternalPlaybackByteBuf = null;

    /**
     * The array is passed to nativeSetVolumeDetection; onTalkingVolumeIndication reads names from
     * it by index, matched to the entries of the volume buffer.
     */
    private String[] mVolumeUserName = new String[VOLUMEUSERSIZE];
    private VolumeInfo[] mVolumeInfos = new VolumeInfo[VOLUMEUSERSIZE];

    /**
     * Wraps the Y, U and V planes in a BufferVideoFrame for the registered video observer and
     * returns its verdict; it returns false when no observer is set.
     */
    private boolean onCaptureVideoFrame(int format, int width, int height, int yStride, int uStride, int vStride,
                                        ByteBuffer y, ByteBuffer u, ByteBuffer v, int rotation, long timeStamp) {
        if (mVideoFrameObserver != null) {
            IVideoFrameObserver.BufferVideoFrame frame = new IVideoFrameObserver.BufferVideoFrame(format, width, height, yStride, uStride, vStride, y, u, v, rotation, timeStamp);
            return mVideoFrameObserver.onCaptureVideoFrame(frame);
        }
        return false;
    }

    /**
     * The observer reads the first len bytes of the shared direct buffer that
     * setRecordDataObserver registered; uid is not used. It returns false when no observer is set.
     */
    private boolean recordOnData(int len, long uid) {
        if (mRecordDataObserver != null) {
            return mRecordDataObserver.onData(mRecordByteBuf, len);
        }
        return false;
    }

    /**
     * Same pattern as recordOnData, but with the playback buffer and observer.
     */
    private boolean playbackOnData(int len, long uid) {
        if (mPlaybackDataObserver != null) {
            return mPlaybackDataObserver.onData(mPlaybackByteBuf, len);
        }
        return false;
    }

    /**
     * Same pattern, using the in-ear monitoring buffer and observer.
     */
    private boolean earMonitorOnData(int len, long uid) {
        if (mEarMonitorDataObserver != null) {
            return mEarMonitorDataObserver.onData(mEarMonitorByteBuf, len);
        }
        return false;
    }

    /**
     * The observer is still called, but its return value is discarded; false is returned in every
     * case.
     */
    private boolean externalPlaybackOnData(int len, long uid) {
        if (mExternalPlaybackDataObserver != null) {
            mExternalPlaybackDataObserver.onData(mExternalPlaybackByteBuf, len);
        }
        return false;
    }

    /**
     * Like onCaptureVideoFrame, but for remote frames; the user id goes to the observer along with
     * the frame.
     */
    private boolean onRenderVideoFrame(int uid, int format, int width, int height, int y_stride, int u_stride, int v_stride, ByteBuffer y_buf, ByteBuffer u_buf, ByteBuffer v_buf, int rotation, long render_time_ms) {
        if (mVideoFrameObserver != null) {
            IVideoFrameObserver.BufferVideoFrame frame = new IVideoFrameObserver.BufferVideoFrame(format, width, height, y_stride, u_stride, v_stride, y_buf, u_buf, v_buf, rotation, render_time_ms);
            return mVideoFrameObserver.onRenderVideoFrame(uid, frame);
        }
        return false;
    }

    // audio route
    private AudioManager mAudioManager = null;
    /**
     * This flag and hasBluetoothHeadset are written by the plug callbacks and read by
     * headsetPlugged tasks and enableInEarMonitoring to decide routing and monitoring.
     */
    private boolean hasWiredHeadset = false;
    // 蓝牙监听
    private boolean hasBluetoothHeadset = false;
    private HeadsetBroadcastReceiver mHeadsetListener = null;
    private BluetoothAdapter mBtAdapter = null;
    private BluetoothProfile mBluetoothProfile = null;
    private BluetoothHeadsetBroadcastReceiver mBluetoothHeadsetBroadcastListener = null;
    /**
     * Created in the constructor; shutDownHeadsetMonitor sets it to null, and after that
     * headsetPlugged quietly does nothing.
     */
    private ExecutorService headsetPluggedExecutor = null;
    /**
     * volatile so that the executor thread sees the shutdown right away and leaves its wait loop
     * early.
     */
    private volatile boolean headsetPluggedRunning = false;

    @Override
    public void notifyWiredHeadsetPlugged(boolean hascon) {
        // The plugged argument passed on is ignored by headsetPlugged; the queued task reads both
        // flags when it runs.
        hasWiredHeadset = hascon;
        Log.d("qtt_rtc", "有线耳机连接： " + hascon);
        headsetPlugged(hasWiredHeadset);
    }

    @Override
    public void notifyBluetoothHeadsetPlugged(boolean hascon) {
        Log.d("qtt_rtc", "蓝牙耳机连接： " + hascon);
        // Writing the flag before queuing the task lets the task see the new Bluetooth state when
        // it decides the route.
        hasBluetoothHeadset = hascon;
        headsetPlugged(hasBluetoothHeadset);
    }

    /**
     * Queues a task that waits, then sets in-ear monitoring and the audio route from the current
     * headset flags. The plugged argument is not used. A RejectedExecutionException, thrown once
     * the executor is shut down, is logged and swallowed.
     */
    private void headsetPlugged(boolean plugged) {
        if (null == headsetPluggedExecutor) {
            return;
        }
        try {
            headsetPluggedExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    int count = 0;
                    // The loop sleeps 1 ms at a time for up to 999 passes, roughly one second,
                    // while the engine is alive. It ends early if the handle becomes 0, the
                    // context is cleared, or monitoring stops.
                    while (mChannelPtr != 0 && mContext != null && headsetPluggedRunning && ++count < 1000) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // The lock makes routing wait for any running Destroy; after that, the flags
                    // are checked again so that a finished teardown skips the native calls.
                    synchronized (mutex) {
                    if (mChannelPtr != 0 && mContext != null && headsetPluggedRunning) {
                        // With no headset of either kind, in-ear monitoring is turned off. With a
                        // headset, it is turned on only if enableInEarMonitoring last asked for
                        // it.
                        if (!hasWiredHeadset && !hasBluetoothHeadset) {
                            nativeEnableInEarMonitoring(mChannelPtr, false);
                        } else if (enableEarMonitoring) {
                            nativeEnableInEarMonitoring(mChannelPtr, true);
                        }
                        // Bluetooth takes priority: route 3 with Bluetooth, route 0 with no
                        // headset at all, and route 2 with only a wired headset.
                        if (hasBluetoothHeadset) {
                            Log.d("qtt_rtc", "headsetPlugged 蓝牙");
                            routeAudioTo(3);
                        } else if (!hasWiredHeadset) {
                            Log.d("qtt_rtc", "headsetPlugged 扬声器");
                            routeAudioTo(0);
                        } else {
                            Log.d("qtt_rtc", "headsetPlugged 听筒");
                            routeAudioTo(2);
                        }
                    }
                    }
                    Log.d("qtt_debug", "headsetPlugged finish running " + Thread.currentThread().getId());
                }
            });
        } catch (RejectedExecutionException ex) {
            Log.d("qtt_error", "headsetPluggedExecutor execute failed: " + ex.getMessage());
        }
    }

    /**
     * Passes the route to the observer without changing anything in the native engine.
     */
    private void onAudioRouteChanged(int route) {
        if (mChannelObserver != null) {
            mChannelObserver.onAudioRouteChanged(route);
        }
    }

    /**
     * The observer is told before the native switch, so it hears about the route even if
     * nativeRouteAudioTo then returns an error code.
     */
    private int routeAudioTo(int route) {
        if (mChannelObserver != null) {
            mChannelObserver.onAudioRouteChanged(route);
        }
        return nativeRouteAudioTo(mChannelPtr, route);
    }

    /**
     * Stops headset handling: it clears the running flag, shuts down the executor, closes the
     * Bluetooth proxy, unregisters both receivers and detaches from HeadsetPlugManager. Each step
     * has its own try, so a failure in one does not skip the others.
     */
    public void shutDownHeadsetMonitor() {
        // The flag is cleared before shutdown because shutdown still lets queued tasks run; with
        // the flag false, those tasks leave their wait at once and skip routing.
        headsetPluggedRunning = false;
        if (null != headsetPluggedExecutor && !headsetPluggedExecutor.isShutdown()) {
            headsetPluggedExecutor.shutdown();
            headsetPluggedExecutor = null;
        }

        try {
            if (null != mBtAdapter) {
                // The proxy is closed even when mBluetoothProfile is null, because
                // onServiceConnected may not have run yet; the catch absorbs any exception this
                // throws.
                mBtAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothProfile);
                mBluetoothProfile = null;
                mBtAdapter = null;
            }
        } catch (Exception ex) {
            // ignore
        }

        try {
            if (mBluetoothHeadsetBroadcastListener != null) {
                mContext.unregisterReceiver(mBluetoothHeadsetBroadcastListener);
                mBluetoothHeadsetBroadcastListener = null;
            }
        } catch (Exception ex) {
            // ignore
        }

        try {
            if (mHeadsetListener != null) {
                mContext.unregisterReceiver(mHeadsetListener);
                mHeadsetListener = null;
            }
        } catch (Exception ex) {
            // ignore
        }

        // This last step is outside any try block.
        HeadsetPlugManager.getInstance().unregisterHeadsetPlugListener(this);
    }

    /**
     * Uses the same route numbers as headsetPlugged: 3 when the default adapter reports a
     * connected headset profile, otherwise 2 when any output device has type 22 or 3, and
     * otherwise 0, including when there is no context or no AudioManager.
     */
    private static int getAudioRoute() {
        if (null != BluetoothAdapter.getDefaultAdapter() &&
                BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
            return 3;
        } else if (mContext == null) {
            return 0;
        } else {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return 0;
            } else {
                AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                if (deviceInfos == null) {
                    return 0;
                } else {
                    AudioDeviceInfo[] devices = deviceInfos;
                    int count = deviceInfos.length;

                    for (int index = 0; index < count; ++index) {
                        AudioDeviceInfo info = devices[index];
                        if (info.getType() == 22) {
                            return 2;
                        }

                        if (info.getType() == 3) {
                            return 2;
                        }
                    }

                    // No matching output device was found, so the default route 0 is returned.
                    return 0;
                }
            }
        }
    }

    // the param in record and playback
    private static int getSampleRate(AudioManager audioManager) {
        // A thin indirection kept so that SetContext always goes through the property lookup
        // below.
        return getSampleRateForApiLevel(audioManager);
    }

    /**
     * Converts the platform's minimum record buffer from bytes to frames. For mono, bytesPerFrame
     * is 2, so a minimum of 1280 bytes gives 640 frames.
     */
    private static int getMinInputFrameSize(int sampleRate, int numChannels) {
        final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE / 8);
        final int channelConfig =
                (numChannels == 1 ? AudioFormat.CHANNEL_IN_MONO
                        : AudioFormat.CHANNEL_IN_STEREO);
        return AudioRecord.getMinBufferSize(sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT) / bytesPerFrame;
    }

    /**
     * The output counterpart of getMinInputFrameSize, based on AudioTrack's minimum buffer size.
     */
    private static int getMinOutputFrameSize(int sampleRate, int numChannels) {
        final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE / 8);
        final int channelConfig =
                (numChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO
                        : AudioFormat.CHANNEL_OUT_STEREO);
        return AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT) / bytesPerFrame;
    }

    @TargetApi(17)
    private static int getSampleRateForApiLevel(AudioManager audioManager) {
        String sampleRateString = audioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // The property is a decimal string such as "48000", which parses to 48000; a null property
        // gives DEFAULT_SAMPLE_RATE_HZ.
        return (null == sampleRateString) ? DEFAULT_SAMPLE_RATE_HZ : Integer.parseInt(sampleRateString);
    }

    private static int getInputBufferSize(AudioManager mAudioManager,
                                          int sampleRate, int numChannels) {
        // When the device reports low-latency audio, the device's frames-per-buffer value replaces
        // the AudioRecord minimum.
        if (isLowLatencyInputSupported(mContext)) {
            return getLowLatencyFramesPerBuffer(mAudioManager);
        }
        return getMinInputFrameSize(sampleRate, numChannels);
    }

    private static int getOutputBufferSize(AudioManager mAudioManager,
                                           int sampleRate, int numChannels) {
        // Uses the same feature check as the input side, so input and output always choose the
        // same method of sizing.
        if (isLowLatencyOutputSupported(mContext)) {
            return getLowLatencyFramesPerBuffer(mAudioManager);
        }
        return getMinOutputFrameSize(sampleRate, numChannels);
    }

    @TargetApi(17)
    private static boolean isLowLatencyInputSupported(Context context) {
        // Input support is not checked separately; the output low-latency feature stands in for
        // both directions.
        return isLowLatencyOutputSupported(context);
    }

    @TargetApi(17)
    private static boolean isLowLatencyOutputSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }

    @TargetApi(17)
    private static int getLowLatencyFramesPerBuffer(AudioManager mAudioManager) {
        String framesPerBuffer = mAudioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        // A null property gives DEFAULT_FRAME_PER_BUFFER (256); otherwise the string is parsed, so
        // "192" gives 192.
        return (null == framesPerBuffer) ? DEFAULT_FRAME_PER_BUFFER : Integer.parseInt(framesPerBuffer);
    }

    public int join(String channel_name, String token, long mic_id, String spk_id) {
        // Clearing mIsLeaved before the native join lets pushExternalVideoFrame accept frames. A
        // null spk_id is sent to the native layer as an empty string.
        mIsLeaved = false;
        return nativeJoin(mChannelPtr, channel_name, token, mic_id, (spk_id == null) ? "" : spk_id);
    }

    public int leave() {
        // Set first so pushExternalVideoFrame refuses frames from here on. The converter and
        // texture handler are released and dropped; the next texture frame creates new ones.
        mIsLeaved = true;
        if (this.mYuvConverter != null) {
            final YuvConverter converter = this.mYuvConverter;
            // mTextureHandler and mYuvConverter are always created together in
            // pushExternalVideoFrame, so the handler exists here; the release is posted to the
            // thread that created the converter.
            this.mTextureHandler.post(converter::release);
            this.mYuvConverter = null;
        }
        if (this.mTextureHandler != null) {
            this.mTextureHandler = null;
        }
        // Native leave runs after the Java-side video state has been dropped, whatever its result.
        return nativeLeave(mChannelPtr);
    }

    public int changeRole(ChannelRole role) {
        // Passes the enum's value() to the native layer; this is the only conversion in the call.
        return nativeChangeRole(mChannelPtr, role.value());
    }

    public int enableLocalAudio(boolean enabled) {
        return nativeEnableLocalAudio(mChannelPtr, enabled);
    }

    public int muteLocalAudio(boolean mute) {
        return nativeMuteLocalAudio(mChannelPtr, mute);
    }

    public int muteAllRemoteAudio(boolean mute) {
        return nativeMuteAllRemoteAudio(mChannelPtr, mute);
    }

    public int setDefaultMuteAllRemoteAudio(boolean mute) {
        return nativeSetDefaultMuteAllRemoteAudio(mChannelPtr, mute);
    }

    public int muteRemoteAudio(long uid, boolean mute) {
        return nativeMuteRemoteAudio(mChannelPtr, uid, mute);
    }

    public int setSpeakerOn(boolean on) {
        return nativeSetSpeakerOn(mChannelPtr, on);
    }

    /**
     * Reads the platform AudioManager state, not the native engine, so it shows what the system
     * currently reports.
     */
    public boolean isSpeakerOn() {
        if (null == mAudioManager) {
            return false;
        }
        return mAudioManager.isSpeakerphoneOn();
    }

    // Audio music file play control
    public int startSoundMixing(String path, int loopcount, boolean publish) {
        // Like the other mixing and effect methods below, this forwards its arguments unchanged
        // together with the engine handle and returns the native result code.
        return nativeStartSoundMixing(mChannelPtr, path, loopcount, publish);
    }

    public int stopSoundMixing() {
        return nativeStopSoundMixing(mChannelPtr);
    }

    public int pauseSoundMixing() {
        return nativePauseSoundMixing(mChannelPtr);
    }

    public int resumeSoundMixing() {
        return nativeResumeSoundMixing(mChannelPtr);
    }

    public int adjustSoundMixingVolume(int volume) {
        return nativeAdjustSoundMixingVolume(mChannelPtr, volume);
    }

    public int adjustSoundMixingPublishVolume(int volume) {
        return nativeAdjustSoundMixingPublishVolume(mChannelPtr, volume);
    }

    public int getSoundMixingPlayoutVolume() {
        return nativeGetSoundMixingPlayoutVolume(mChannelPtr);
    }

    public int adjustSoundMixingPlayoutVolume(int volume) {
        return nativeAdjustSoundMixingPlayoutVolume(mChannelPtr, volume);
    }

    public int getSoundMixingPublishVolume() {
        return nativeGetSoundMixingPublishVolume(mChannelPtr);
    }

    public int getSoundMixingCurrentPosition() {
        return nativeGetSoundMixingCurrentPosition(mChannelPtr);
    }

    public int setSoundMixingPosition(int pos_ms) {
        return nativeSetSoundMixingPosition(mChannelPtr, pos_ms);
    }

    public int getSoundMixingDuration() {
        return nativeGetSoundMixingDuration(mChannelPtr);
    }

    public int setSoundMixingPitch(int pitch) {
        return nativeSetSoundMixingPitch(mChannelPtr, pitch);
    }

    // Audio effect play control
    public int playEffect(int soundId, String filePath, int loopCount, boolean publish) {
        // soundId is the key that the pause, resume, stop and per-effect volume calls use to refer
        // to this effect.
        return nativePlayEffect(mChannelPtr, soundId, filePath, loopCount, publish);
    }

    public int pauseEffect(int soundId) {
        return nativePauseEffect(mChannelPtr, soundId);
    }

    public int resumeEffect(int soundId) {
        return nativeResumeEffect(mChannelPtr, soundId);
    }

    public int pauseAllEffects() {
        return nativePauseAllEffects(mChannelPtr);
    }

    public int resumeAllEffects() {
        return nativeResumeAllEffects(mChannelPtr);
    }

    public int stopEffect(int soundId) {
        return nativeStopEffect(mChannelPtr, soundId);
    }

    public int stopAllEffects() {
        return nativeStopAllEffects(mChannelPtr);
    }

    public int getEffectsVolume() {
        return nativeGetEffectsVolume(mChannelPtr);
    }

    public int setEffectsVolume(int volume) {
        return nativeSetEffectsVolume(mChannelPtr, volume);
    }

    public int setVolumeOfEffect(int soundId, int volume) {
        return nativeSetVolumeOfEffect(mChannelPtr, soundId, volume);
    }

    // Audio raw data
    public synchronized int setRecordDataObserver(DataObserver od, int time_stamp_m, int sample_rate, int channels) {
        int ret = 0;

        if (mRecordByteBuf == null) {
            mRecordByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
        }
        mRecordDataObserver = od;
        ret = nativeSetRecordDataObserver(mChannelPtr, mRecordByteBuf, 0x6F, time_stamp_m, sample_rate, channels); // 111

        return ret;
    }

    public synchronized int setPlaybackDataObserver(DataObserver od, int time_stamp_m, int sample_rate, int channels) {
        int ret = 0;

        if (mPlaybackByteBuf == null) {
            mPlaybackByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
        }
        mPlaybackDataObserver = od;
        // The playback observer gets its own buffer, separate from the record buffer, so the two
        // streams never overwrite each other.
        ret = nativeSetPlaybackDataObserver(mChannelPtr, mPlaybackByteBuf, 0xDE, time_stamp_m, sample_rate, channels); // 222

        return ret;
    }

    public synchronized int setInEarMonitoringDataObserver(DataObserver od, int time_stamp_m, int sample_rate, int channels) {
        int ret = 0;

        if (mEarMonitorByteBuf == null) {
            mEarMonitorByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
        }
        mEarMonitorDataObserver = od;
        // In-ear monitoring data goes through its own buffer, read by earMonitorOnData.
        ret = nativeSetEarMonitorDataObserver(mChannelPtr, mEarMonitorByteBuf, 0x14D, time_stamp_m, sample_rate, channels); // 333
        return ret;
    }

    // Audio in ear monitor
    public int enableInEarMonitoring(boolean enable) {
        // The request is always remembered, so a later headset plug can apply it. Turning
        // monitoring off always goes to the native layer; turning it on does so only when a
        // headset is present, otherwise 0 is returned without a native call.
        enableEarMonitoring = enable;
        if (!enable) {
            return nativeEnableInEarMonitoring(mChannelPtr, enable);
        } else if (hasWiredHeadset || hasBluetoothHeadset) {
            return nativeEnableInEarMonitoring(mChannelPtr, enable);
        }
        return 0;
    }
    /**
     * Read by headset routing tasks on the executor thread when a headset appears.
     */
    private boolean enableEarMonitoring = false;

    public int setInEarMonitoringVolume(int volume) {
        return nativeSetInEarMonitoringVolume(mChannelPtr, volume);
    }

    public int disableAudio() {
        return nativeDisableAudio(mChannelPtr);
    }

    public int enableAudio() {
        return nativeEnableAudio(mChannelPtr);
    }

    public int setAudioConfig(AudioQuality quality, AudioMode mode) {
        return nativeSetAudioConfig(mChannelPtr, quality.value(), mode.value());
    }

    public int adjustRecordingVolume(int volume) {
        return nativeAdjustRecordingVolume(mChannelPtr, volume);
    }

    public int adjustPlaybackVolume(int volume) {
        return nativeAdjustPlaybackVolume(mChannelPtr, volume);
    }

    public int adjustUserPlaybackVolume(long uid, int volume) {
        return nativeAdjustUserPlaybackVolume(mChannelPtr, uid, volume);
    }

    // external audio source use
    public synchronized int setExternalPlayer(boolean useSoftwareResample, DataObserver od, int timestampM, int sampleRate, int channels) {
        int ret = 0;

        if (mExternalPlaybackByteBuf == null) {
            mExternalPlaybackByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
        }
        mExternalPlaybackDataObserver = od;
        ret = nativeSetExternalPlayer(mChannelPtr, useSoftwareResample, mExternalPlaybackByteBuf, 0x14D, timestampM, sampleRate, channels);
        return ret;
    }

    /**
     * Allocates the staging buffer that the byte-array pushExternalRecordFrame needs; until this
     * has run, that overload returns -1.
     */
    public synchronized int setExternalRecorder(boolean useExternalAudio, int sampleRate, int channels) {
        int ret = 0;

        if (mExternalRecordByteBuf == null) {
            mExternalRecordByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
        }
        ret = nativeSetExternalRecorder(mChannelPtr, useExternalAudio, sampleRate, channels);
        return ret;
    }

    public synchronized int pushExternalRecordFrame(ByteBuffer frame, int size) {
        // The caller's buffer goes straight to the native layer, bypassing the staging buffer.
        return nativePushExternalRecordFrame(mChannelPtr, frame, size);
    }

    /**
     * Copies size bytes, starting at offset, into the shared staging buffer and pushes them. Sizes
     * above BUFSIZE (10240) make put throw BufferOverflowException, and the synchronized methods
     * keep concurrent pushes from interleaving their copies.
     */
    public synchronized int pushExternalRecordFrame(byte[] frame, int offset, int size) {
        if (mExternalRecordByteBuf == null) {
            return -1;
        }
        mExternalRecordByteBuf.clear();
        mExternalRecordByteBuf.position(0);
        mExternalRecordByteBuf.put(frame, offset, size);
        return nativePushExternalRecordFrame(mChannelPtr, mExternalRecordByteBuf, size);
    }

    private native int nativePushExternalRecordFrame(long channelPtr, ByteBuffer frame, int size);

    public int disableVideo() {
        return nativeDisableVideo(mChannelPtr);
    }

    public int enableVideo() {
        return nativeEnableVideo(mChannelPtr);
    }

    /**
     * Both flags are read by pushExternalVideoFrame: the first gates all frames, the second allows
     * the texture formats 4 and 5.
     */
    boolean mEnableExternalVideo = false;
    boolean mExternalVideoUseTexture = false;
    public int setExternalVideoSource(boolean enabled, boolean useTexture) {
        this.mEnableExternalVideo = enabled;
        this.mExternalVideoUseTexture = useTexture;
        return nativeSetExternalVideoSource(mChannelPtr, enabled, useTexture);
    }

    private YuvConverter mYuvConverter = null;
    private Handler mTextureHandler = null;
    /**
     * Starts as true, so external video frames are refused until join clears it; leave and Destroy
     * set it again.
     */
    private boolean mIsLeaved = true;

    /**
     * Push external video frame.
     *
     * @param frame ExternalVideoFrame
     * @return integer
     */
    public int pushExternalVideoFrame(ExternalVideoFrame frame) {
        // Frames are refused with -1 while external video is off or the engine is not in a
        // channel.
        if (!mEnableExternalVideo || mIsLeaved) {
            return -1;
        }
        if (frame == null) {
            return -1;
        }
        // Formats: 1 = I420, 2 = NV21, 3 = NV12 buffers; 4 (RGB) and 5 (OES) are textures.
        if (frame != null && (frame.format != 4 && frame.format != 5) &&
                frame.buf == null) {
            return -1;
        }
        if (frame.format != 1 &&
                frame.format != 2 &&
                frame.format != 3 &&
                frame.format != 4 &&
                frame.format != 5) {
            return -1;
        }
        VideoFrame.Buffer buffer = null;
        // A texture frame needs a thread with a Looper, because Looper.myLooper() is null
        // otherwise; the handler and converter created here are reused for later frames until
        // leave drops them.
        if (frame.format == 4 || frame.format == 5) {
            if (!mExternalVideoUseTexture) {
                return -1;
            }
            if (mTextureHandler == null) {
                mTextureHandler = new Handler(Looper.myLooper());
            }
            if (mYuvConverter == null) {
                mYuvConverter = new YuvConverter();
            }
            VideoFrame.TextureBuffer.Type type = VideoFrame.TextureBuffer.Type.OES;
            if (frame.format == 4) {
                type = VideoFrame.TextureBuffer.Type.RGB;
            }
            // stride is used as the buffer width, so any padding columns count as image width
            // unless cropped away below.
            buffer = new TextureBufferImpl(
                    frame.stride, frame.height, type, frame.textureID,
                    RendererCommon.convertMatrixToAndroidGraphicsMatrix(frame.transform),
                    mTextureHandler, mYuvConverter, null);
        } else if (frame.format == 2) {
            // The caller's byte array is wrapped directly, and the release callback does nothing.
            buffer = new NV21Buffer(frame.buf, frame.stride, frame.height, () -> { });
        } else if (frame.format == 3) {
            // NV12Buffer takes a ByteBuffer, so the array is copied into a direct buffer; flip
            // sets the limit to the copied length and the position to 0.
            ByteBuffer nv12Data = ByteBuffer.allocateDirect(frame.buf.length);
            nv12Data.put(frame.buf);
            nv12Data.flip();
            buffer = new NV12Buffer(frame.stride, frame.height, frame.stride, frame.height, nv12Data, () -> { });
        } else if (frame.format == 1) {
            // Y, U and V planes are sliced from one array: for a stride of 640 and a height of
            // 480, Y takes bytes 0 to 307199, U takes 76800 bytes from 307200, and V takes 76800
            // bytes from 384000, 460800 in all.
            JavaI420Buffer i420JavaBuffer = JavaI420Buffer.allocate(frame.stride, frame.height);
            buffer = i420JavaBuffer;
            i420JavaBuffer.getDataY().put(frame.buf, 0, frame.stride * frame.height);
            i420JavaBuffer.getDataY().flip();
            int position = frame.stride * frame.height;
            i420JavaBuffer.getDataU().put(frame.buf, position, frame.stride * frame.height / 4);
            i420JavaBuffer.getDataU().flip();
            position = position + frame.stride * frame.height / 4;
            i420JavaBuffer.getDataV().put(frame.buf, position, frame.stride * frame.height / 4);
            i420JavaBuffer.getDataV().flip();
        }
        // Any nonzero crop edge produces a cropped buffer of the same size. For example, a stride
        // of 640 with 10 cropped on each side gives a width of 620.
        if (frame.cropLeft != 0 || frame.cropTop != 0 || frame.cropRight != 0 || frame.cropBottom != 0) {
            VideoFrame.Buffer cropBuf = buffer.cropAndScale(frame.cropLeft, frame.cropTop,
                    frame.stride - frame.cropLeft - frame.cropRight,
                    frame.height - frame.cropTop - frame.cropBottom,
                    frame.stride - frame.cropRight - frame.cropLeft,
                    frame.height - frame.cropBottom - frame.cropTop);
            // The timestamp is multiplied by one million before the native call, so a value of 33
            // is sent as 33000000.
            int ret = nativePushExternalVideoFrame(mChannelPtr, frame.format, frame.rotation, frame.timeStamp * 1000 * 1000, cropBuf);
            // The cropped view is released first, then the source buffer.
            cropBuf.release();
            buffer.release();
            return ret;
        } else {
            int ret = nativePushExternalVideoFrame(mChannelPtr, frame.format, frame.rotation, frame.timeStamp * 1000 * 1000, buffer);
            buffer.release();
            return ret;
        }
    }
    private native int nativePushExternalVideoFrame(long channelPtr, int format, int rotation, long timestamp, VideoFrame.Buffer buffer);

    public int enableLocalVideo(boolean enabled) {
        return nativeEnableLocalVideo(mChannelPtr, enabled);
    }

    public int muteLocalVideoStream(boolean mute) {
        return nativeMuteLocalVideoStream(mChannelPtr, mute);
    }

    public int muteAllRemoteVideoStreams(boolean mute) {
        return nativeMuteAllRemoteVideoStreams(mChannelPtr, mute);
    }

    public int muteRemoteVideoStream(int uid, boolean mute) {
        return nativeMuteRemoteVideoStream(mChannelPtr, uid, mute);
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions beautyOptions) {
        // The five option fields are passed in the order the native signature expects, starting
        // with lighteningContrast.
        return nativeSetBeautyEffectOptions(mChannelPtr, enabled, beautyOptions.lighteningContrast,
                beautyOptions.lightening, beautyOptions.smoothness, beautyOptions.redness, beautyOptions.sharpness);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        // Flattens the configuration into plain ints; orientationMode is reduced to getValue().
        return nativeSetVideoEncoderConfiguration(mChannelPtr, configuration.dimensions.width,
                configuration.dimensions.height, configuration.frameRate, configuration.minFrameRate,
                configuration.bitrate, configuration.minBitrate, configuration.orientationMode.getValue(), configuration.mirrorMode);
    }

    public int setupLocalVideo(View view, int renderMode, int mirrorMode) {
        return nativeSetupLocalVideo(mChannelPtr, view, renderMode, mirrorMode);
    }

    public int setupRemoteVideo(View view, long uid, int renderMode, int mirrorMode) {
        return nativeSetupRemoteVideo(mChannelPtr, view, uid, renderMode, mirrorMode);
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return nativeSetLocalRenderMode(mChannelPtr, renderMode, mirrorMode);
    }

    public int startPreview() {
        return nativeStartPreview(mChannelPtr);
    }

    public int stopPreview() {
        return nativeStopPreview(mChannelPtr);
    }

    public int startRecord(String path) {
        return nativeStartRecord(mChannelPtr, path);
    }

    public int stopRecord() {
        return nativeStopRecord(mChannelPtr);
    }

    private void onReJoinSuccess(String channelName, long uid, int role, boolean hasVideo, String extra) {
        if (mChannelObserver != null) {
            ChannelRole channelRole = ChannelRole.TALKER;
            // A native role of 0 maps to TALKER, and any other value to AUDIENCE; the other join,
            // leave and role callbacks use the same rule.
            if (role != 0) {
                channelRole = ChannelRole.AUDIENCE;
            }
            mChannelObserver.onReJoinSuccess(channelName, uid, channelRole, hasVideo, extra);
        }
    }

    private void onJoinSuccess(String channelName, long uid, int readioOption, boolean hasVideo, String extra) {
        if (mChannelObserver != null) {
            ChannelRole channelRole = ChannelRole.TALKER;
            if (readioOption != 0) {
                channelRole = ChannelRole.AUDIENCE;
            }
            mChannelObserver.onJoinSuccess(channelName, uid, channelRole, hasVideo, extra);
        }
    }

    private void onJoinFail(int reson, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onJoinFail(reson, channelName);
        }
    }

    private void onOtherJoin(long uid, int readioOption, boolean hasVideo, String channelName) {
        if (mChannelObserver != null) {
            ChannelRole channelRole = ChannelRole.TALKER;
            if (readioOption != 0) {
                channelRole = ChannelRole.AUDIENCE;
            }
            mChannelObserver.onOtherJoin(uid, channelRole, hasVideo, channelName);
        }
    }

    private void onOtherLeave(long uid, int readioOption, String channelName) {
        if (mChannelObserver != null) {
            ChannelRole channelRole = ChannelRole.TALKER;
            if (readioOption != 0) {
                channelRole = ChannelRole.AUDIENCE;
            }
            mChannelObserver.onOtherLeave(uid, channelRole, channelName);
        }
    }

    private void onLeave() {
        // The local camera is stopped before the observer hears of the leave, so startCapture
        // creates a new capturer next time.
        if (mLocalCapturer != null) {
            mLocalCapturer.stopCapture();
            mLocalCapturer = null;
        }
        if (mChannelObserver != null) {
            mChannelObserver.onLeave();
        }
    }

    private void onError(int err, String msg) {
        if (mChannelObserver != null) {
            mChannelObserver.onError(err, msg);
        }
    }

    private void onWarning(int warn, String msg) {
        if (mChannelObserver != null) {
            mChannelObserver.onWarning(warn, msg);
        }
    }

    private void onConnectionLost() {
        if (mChannelObserver != null) {
            mChannelObserver.onConnectionLost();
        }
    }

    private void onConnectionBreak() {
        if (mChannelObserver != null) {
            mChannelObserver.onConnectionBreak();
        }
    }

    private void onMuteStatusChanged(long uid, boolean isMute, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onMuteStatusChanged(uid, isMute, channelName);
        }
    }

    private void onUserEnableVideo(long uid, boolean enabled, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onUserEnableVideo(uid, enabled, channelName);
        }
    }

    private void onUserEnableLocalVideo(long uid, boolean enabled, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onUserEnableLocalVideo(uid, enabled, channelName);
        }
    }

    private void onUserMuteVideo(long uid, boolean muted, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onUserMuteVideo(uid, muted, channelName);
        }
    }

    private void onRoleStatusChanged(long uid, int role, String channelName) {
        if (mChannelObserver != null) {
            ChannelRole channelRole = ChannelRole.TALKER;
            if (role != 0) {
                channelRole = ChannelRole.AUDIENCE;
            }
            mChannelObserver.onRoleStatusChanged(uid, channelRole, channelName);
        }
    }

    private void onNetworkStats(long uid, int txqt, int rxqt, int delayMs, int pkLossRatio, int txKBits, int rxKBits, String channelName) {
        if (mChannelObserver != null) {
            // Only the delay, loss and bitrate figures go into RtcStat; the two quality values are
            // passed separately.
            RtcStat stat = new RtcStat(delayMs, pkLossRatio, txKBits, rxKBits);
            mChannelObserver.onNetworkStats(uid, txqt, rxqt, stat, channelName);
        }
    }

    private void onFirstRemoteVideoFrame(long uid, int width, int height, int elapsedMs, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onFirstRemoteVideoFrame(uid, width, height, elapsedMs, channelName);
        }
    }

    private void onFirstRemoteVideoDecoded(long uid, int width, int height, int elapsedMs, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onFirstRemoteVideoDecoded(uid, width, height, elapsedMs, channelName);
        }
    }

    private void onFirstLocalVideoFrame(int width, int height, int elapsedMs, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onFirstLocalVideoFrame(width, height, elapsedMs, channelName);
        }
    }

    private void onFirstLocalVideoFramePublished(int elapsedMs, String channelName) {
        if (mChannelObserver != null) {
            mChannelObserver.onFirstLocalVideoFramePublished(elapsedMs, channelName);
        }
    }

    private void onEffectFinished(int soundID) {
        if (mChannelObserver != null) {
            mChannelObserver.onEffectFinished(soundID);
        }
    }

    private void onSoundStateChanged(int state) {
        if (mChannelObserver != null) {
            mChannelObserver.onSoundStateChanged(state);
        }
    }

    private void onChannelRelayStateChanged(int state, int code) {
        if (mChannelObserver != null) {
            mChannelObserver.onChannelRelayStateChanged(state, code);
        }
    }

    /**
     * Reads one 12-byte record per user from the little-endian volume buffer, three ints for uid,
     * vad and volume, and takes the name from the same index of mVolumeUserName. size must be at
     * most 20, the length of both arrays.
     */
    private void onTalkingVolumeIndication(int size) {
        if (mChannelObserver != null) {
            if (mVolumeEventByteBuf == null) {
                return;
            }

            // rewind starts reading from byte 0 each time, so every indication parses from the
            // start of the buffer.
            mVolumeEventByteBuf.rewind();
            for (int i = 0; i < size; ++i) {
                mVolumeInfos[i].uid = mVolumeEventByteBuf.getInt();
                mVolumeInfos[i].vad = mVolumeEventByteBuf.getInt();
                mVolumeInfos[i].volume = mVolumeEventByteBuf.getInt();
                mVolumeInfos[i].name = mVolumeUserName[i];
            }
            // After clear the buffer is ready to be written again from position 0; clear does not
            // erase the bytes.
            mVolumeEventByteBuf.clear();
            // The same VolumeInfo objects are reused by later indications, so an observer that
            // keeps values has to copy them.
            mChannelObserver.onTalkingVolumeIndication(mVolumeInfos, size);
        }
    }

    public int setVolumeDetection(int minIntervalInMs) {
        if (mVolumeEventByteBuf == null) {
            mVolumeEventByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
            // The byte order is little-endian, set once at allocation, and
            // onTalkingVolumeIndication depends on it to decode the ints.
            mVolumeEventByteBuf.order(ByteOrder.LITTLE_ENDIAN);
        }
        return nativeSetVolumeDetection(mChannelPtr, mVolumeEventByteBuf, minIntervalInMs, mVolumeUserName);
    }


    private int setObserver(ChannelObserver co) {
        // The Java observer is stored before the native registration, so callbacks that arrive
        // during that call already find it.
        mChannelObserver = co;
        return nativeSetObserver(mChannelPtr);
    }
    private native int nativeSetObserver(long channelPtr);
    private native int nativeJoin(long channelPtr, String channel_name, String token, long mic_id, String spk_id);
    private native int nativeLeave(long channelPtr);
    private native int nativeSetCallVolume(long channelPtr, int volume);
    private native int nativeEnableLocalAudio(long channelPtr, boolean enabled);
    private native int nativeChangeRole(long channelPtr, int role);
    private native int nativeMuteLocalAudio(long channelPtr, boolean mute);
    private native int nativeMuteAllRemoteAudio(long channelPtr, boolean mute);
    private native int nativeSetDefaultMuteAllRemoteAudio(long channelPtr, boolean mute);
    private native int nativeMuteRemoteAudio(long channelPtr, long uid, boolean mute);

    private native int nativeSetSpeakerOn(long channelPtr, boolean on);
    private native int nativeRouteAudioTo(long channelPtr, int route);

    private native int nativeStartSoundMixing(long channelPtr, String path, int mLoopback, boolean mReplace);
    private native int nativeStopSoundMixing(long channelPtr);
    private native int nativePauseSoundMixing(long channelPtr);
    private native int nativeResumeSoundMixing(long channelPtr);
    private native int nativeAdjustSoundMixingVolume(long channelPtr, int volume);
    private native int nativeAdjustSoundMixingPublishVolume(long channelPtr, int volume);
    private native int nativeGetSoundMixingPlayoutVolume(long channelPtr);
    private native int nativeAdjustSoundMixingPlayoutVolume(long channelPtr, int volume);
    private native int nativeGetSoundMixingPublishVolume(long channelPtr);
    private native int nativeGetSoundMixingCurrentPosition(long channelPtr);
    private native int nativeSetSoundMixingPosition(long channelPtr, int pos);
    private native int nativeGetSoundMixingDuration(long channelPtr);
    private native int nativeSetSoundMixingPitch(long channelPtr, int pitch);

    private native int nativePlayEffect(long channelPtr, int soundId, String filePath, int loopCount, boolean publish);
    private native int nativePauseEffect(long channelPtr, int soundId);
    private native int nativeResumeEffect(long channelPtr, int soundId);
    private native int nativePauseAllEffects(long channelPtr);
    private native int nativeResumeAllEffects(long channelPtr);
    private native int nativeStopEffect(long channelPtr, int soundId);
    private native int nativeStopAllEffects(long channelPtr);
    private native int nativeGetEffectsVolume(long channelPtr);
    private native int nativeSetEffectsVolume(long channelPtr, int volume);
    private native int nativeSetVolumeOfEffect(long channelPtr, int soundId, int volume);

    private native int nativeSetRecordDataObserver(long channelPtr, ByteBuffer buff, long uid, int mode, int sample_rate, int channels);
    private native int nativeSetPlaybackDataObserver(long channelPtr, ByteBuffer buff, long uid, int mode, int sample_rate, int channels);
    private native int nativeSetEarMonitorDataObserver(long channelPtr, ByteBuffer buff, long mode, int sample_rate, int channels, int time_stamp_ms);


    private native int nativeEnableInEarMonitoring(long channelPtr, boolean enableInEarMonitoring);

    private native int nativeSetInEarMonitoringVolume(long channelPtr, int volume);

    private native int nativeDisableAudio(long channelPtr);
    private native int nativeEnableAudio(long channelPtr);
    private native int nativeSetAudioConfig(long channelPtr, int profile, int scenario);
    private native int nativeAdjustRecordingVolume(long channelPtr, int volume);
    private native int nativeAdjustPlaybackVolume(long channelPtr, int volume);
    private native int nativeAdjustUserPlaybackVolume(long channelPtr, long uid, int volume);
    private native int nativeSetExternalPlayer(long channelPtr, boolean z, ByteBuffer buff, long uid, int sample_rate, int channels, int time_stamp_ms);
    private native int nativeSetExternalRecorder(long channelPtr, boolean z, int sampleRate, int channels);
    private native int nativeDisableVideo(long channelPtr);
    private native int nativeEnableVideo(long channelPtr);
    private native int nativeSetExternalVideoSource(long channelPtr, boolean enable, boolean useTexture);
    private native int nativeEnableLocalVideo(long channelPtr, boolean enabled);
    private native int nativeMuteLocalVideoStream(long channelPtr, boolean mute);
    private native int nativeMuteAllRemoteVideoStreams(long channelPtr, boolean mute);
    private native int nativeMuteRemoteVideoStream(long channelPtr, int uid, boolean mute);
    private native int nativeSetBeautyEffectOptions(long channelPtr, boolean a, int b, float c, float d, float e, float f);
    private native int nativeSetLocalRenderMode(long channelPtr, int renderMode, int mirrorMode);
    private native int nativeSetVideoEncoderConfiguration(long channelPtr, int width, int height, int frameRate, int minFrameRate, int bitrate, int minBitrate, int mode, int mirrorMode);
    private native int nativeSetupLocalVideo(long channelPtr, View view, int renderMode, int mirrorMode);
    private native int nativeSetupRemoteVideo(long channelPtr, View view, long uid, int renderMode, int mirrorMode);
    private native int nativeStartPreview(long channelPtr);
    private native int nativeStopPreview(long channelPtr);
    private native int nativeStartRecord(long channelPtr, String path);
    private native int nativeStopRecord(long channelPtr);
    private native int nativeSetVolumeDetection(long channelPtr, ByteBuffer buff, int interval, String[] usernames);

    private native int nativeSetRemoteRenderMode(long channelPtr, int uid, int renderMode, int mirrorMode);
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return nativeSetRemoteRenderMode(mChannelPtr, uid, renderMode, mirrorMode);
    }

    private native int nativeStartChannelRelay(long channelPtr, String[] channelNames, String[] tokens);
    private native int nativeUpdateChannelRelay(long channelPtr, String[] channelNames, String[] tokens);
    private native int nativeStopChannelRelay(long channelPtr);
    public int startChannelRelay(ChannelRelayConfiguration config) {
        // A null or empty destination map returns -1 without calling the native layer.
        Map<String, ChannelRelayConfiguration.ChannelInfo> infos = config.getDestChannelInfos();
        if (infos == null || infos.size() == 0) {
            return -1;
        }
        List<String> channels = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        // Names and tokens are filled in the same loop pass, so index i in both arrays refers to
        // the same destination. The order follows the map's iteration order.
        for (ChannelRelayConfiguration.ChannelInfo value : infos.values()) {
            channels.add(value.channelName);
            tokens.add(value.token);
        }
        String[] channelArr = new String[channels.size()];
        String[] tokenArr = new String[tokens.size()];
        channels.toArray(channelArr);
        tokens.toArray(tokenArr);
        return this.nativeStartChannelRelay(mChannelPtr, channelArr, tokenArr);
    }

    public int updateChannelRelay(ChannelRelayConfiguration config) {
        // Built the same way as startChannelRelay, but the native update call is used instead.
        Map<String, ChannelRelayConfiguration.ChannelInfo> infos = config.getDestChannelInfos();
        if (infos == null || infos.size() == 0) {
            return -1;
        }
        List<String> channels = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        for (ChannelRelayConfiguration.ChannelInfo value : infos.values()) {
            channels.add(value.channelName);
            tokens.add(value.token);
        }
        String[] channelArr = new String[channels.size()];
        String[] tokenArr = new String[tokens.size()];
        channels.toArray(channelArr);
        tokens.toArray(tokenArr);
        return this.nativeUpdateChannelRelay(mChannelPtr, channelArr, tokenArr);
    }

    public int stopChannelRelay() {
        return nativeStopChannelRelay(mChannelPtr);
    }

    /**
     * Returns a capturer for the first camera facing the requested way whose capturer could be
     * created, or null when none matches or every creation fails.
     */
    private CameraCapturer createCameraCapturer(boolean frontCamera) {
        // Get the enumerator for retrieving static information about the camera
        Camera1Enumerator enumerator = new Camera1Enumerator(true);
        final String[] deviceNames = enumerator.getDeviceNames();

        for (String deviceName : deviceNames) {
            if (frontCamera ? enumerator.isFrontFacing(deviceName) : enumerator.isBackFacing(deviceName)) {
                final CameraCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    public SurfaceTextureHelper getSurfaceHelper() {
        return mSurfaceTextureHelper;
    }

    public int switchCamera() {
        return nativeSwitchCamera(mChannelPtr);
    }

    public boolean isCameraZoomSupported() {
        // This and the camera methods below pass mLocalCapturer, which is null when no capture has
        // been started through startCapture.
        return nativeIsCameraZoomSupported(mLocalCapturer, mChannelPtr);
    }
    private native boolean nativeIsCameraZoomSupported(CameraCapturer capturer, long channelPtr);

    public boolean isCameraFocusSupported() {
        return nativeIsCameraFocusSupported(mLocalCapturer, mChannelPtr);
    }
    private native boolean nativeIsCameraFocusSupported(CameraCapturer capturer, long channelPtr);

    public boolean isCameraAutoFocusFaceModeSupported() {
        return nativeIsCameraAutoFocusFaceModeSupported(mLocalCapturer, mChannelPtr);
    }
    private native boolean nativeIsCameraAutoFocusFaceModeSupported(CameraCapturer capturer, long channelPtr);

    public boolean isCameraTorchSupported() {
        return nativeIsCameraTorchSupported(mLocalCapturer, mChannelPtr);
    }
    private native boolean nativeIsCameraTorchSupported(CameraCapturer capturer, long channelPtr);

    public float getCameraMaxZoomFactor() {
        return nativeGetCameraMaxZoomFactor(mLocalCapturer, mChannelPtr);
    }
    private native float nativeGetCameraMaxZoomFactor(CameraCapturer capturer, long channelPtr);

    public int setCameraZoomFactor(float factor) {
        return nativeSetCameraZoomFactor(mLocalCapturer, mChannelPtr, factor);
    }
    private native int nativeSetCameraZoomFactor(CameraCapturer capturer, long channelPtr, float factor);

    public int setCameraFocusPositionInPreview(float left, float top) {
        return nativeSetCameraFocusPositionInPreview(mLocalCapturer, mChannelPtr, left, top);
    }
    private native int nativeSetCameraFocusPositionInPreview(CameraCapturer capturer, long channelPtr, float left, float top);

    public boolean isCameraExposurePositionSupported() {
        return nativeIsCameraExposurePositionSupported(mLocalCapturer, mChannelPtr);
    }
    private native boolean nativeIsCameraExposurePositionSupported(CameraCapturer capturer, long channelPtr);

    public int setCameraExposurePosition(float forX, float forY) {
        return nativeSetCameraExposurePosition(mLocalCapturer, mChannelPtr, forX, forY);
    }
    private native int nativeSetCameraExposurePosition(CameraCapturer capturer, long channelPtr, float forX, float forY);

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return nativeSetCameraAutoFocusFaceModeEnabled(mLocalCapturer, mChannelPtr, enabled);
    }
    private native int nativeSetCameraAutoFocusFaceModeEnabled(CameraCapturer capturer, long channelPtr, boolean enabled);

    public int setCameraTorchOn(boolean isOn) {
        return nativeSetCameraTorchOn(mLocalCapturer, mChannelPtr, isOn);
    }
    private native int nativeSetCameraTorchOn(CameraCapturer capturer, long channelPtr, boolean isOn);

    // local video frame callback
    private IVideoFrameObserver mVideoFrameObserver = null;
    /**
     * The observer must not be null. Preference 3 hands it to NativeCapturerObserver and returns 0
     * without any native registration; every other preference registers format, rotation and
     * mirror settings in the native layer.
     */
    public int registerVideoFrameObserver(IVideoFrameObserver videoFrameObserver) {
        this.mVideoFrameObserver = videoFrameObserver;
        // Preference 3 delivers frames from the Java capturer directly.
        if (videoFrameObserver.getVideoFormatPreference() == 3) {
            NativeCapturerObserver.setVideoFrameObserver(videoFrameObserver);
            return 0;
        } else {
            return nativeRegisterVideoFrameObserver(mChannelPtr, videoFrameObserver.getVideoFormatPreference(), videoFrameObserver.getRotationApplied(), videoFrameObserver.getMirrorApplied());
        }
    }
    private native int nativeRegisterVideoFrameObserver(long channelPtr, int formatPreference, boolean rotationApplied, boolean mirrorApplied);
    private native int nativeSwitchCamera(long channelPtr);

    /**
     * Called only from Destroy, while mutex is held. It stops the camera, removes the volume
     * receiver, stops headset monitoring, clears the static context and zeroes the handle.
     */
    private void delete() {
        if (mLocalCapturer != null) {
            mLocalCapturer.stopCapture();
            mLocalCapturer = null;
        }

        unregisterVolumeChangeReceiver();
        shutDownHeadsetMonitor();

        // With mContext null, routing tasks that are still queued skip their native calls and
        // getAudioRoute returns 0 unless Bluetooth reports a connected headset.
        mContext = null;

        AndroidFileDecoder.setContext(null);
        mChannelPtr = 0;
    }

    private VolumeChangeReceiver mVolumeChangeReceiver;
    private void registerVolumeChangeReceiver() {
        // The receiver reports each system volume change, and the callback sends the new value to
        // the native engine.
        mVolumeChangeReceiver = new VolumeChangeReceiver(mAudioManager);
        mVolumeChangeReceiver.setVolumeChangeListener(new VolumeChangeReceiver.VolumeChangeListener() {

            @Override
            public void change(int value) {
                // This reads mChannelPtr when the broadcast arrives; delete unregisters the
                // receiver before it zeroes the handle.
                nativeSetCallVolume(mChannelPtr, value);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        mContext.registerReceiver(mVolumeChangeReceiver, filter);
    }

    private void unregisterVolumeChangeReceiver() {
        // Failures here are swallowed so that delete can go on to the remaining teardown steps.
        try {
            if (mVolumeChangeReceiver != null) {
                mContext.unregisterReceiver(mVolumeChangeReceiver);
                mVolumeChangeReceiver = null;
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * At most one camera capturer exists at a time; startCapture creates it, and stopCapture,
     * onLeave, delete and Destroy clear it.
     */
    private CameraCapturer mLocalCapturer = null;

    // render view
    private void initRenderView(View view) {
        // A null view is ignored. If no handler exists yet, one is created on the main Looper, and
        // the renderer is initialized on that handler's thread.
        if (view == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view instanceof SurfaceViewRenderer) {
                    ((SurfaceViewRenderer) view).init(null, null, EglBase.CONFIG_PLAIN, new GlRectDrawer());
                } else if (view instanceof TextureViewRenderer) {
                    ((TextureViewRenderer) view).init(null, null, EglBase.CONFIG_PLAIN, new GlRectDrawer());
                }
            }
        });
    }

    private void deInitRenderView(View view) {
        // The release is posted to the same handler that initRenderView uses, so it runs after any
        // init posted earlier.
        if (view == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view instanceof SurfaceViewRenderer) {
                    ((SurfaceViewRenderer) view).release();
                } else if (view instanceof TextureViewRenderer) {
                    ((TextureViewRenderer) view).release();
                }
            }
        });
    }
    /**
     * Views that are not one of the two renderer types are left unchanged.
     */
    private void setMirror(View view, boolean mirror) {
        if (view instanceof SurfaceViewRenderer) {
            ((SurfaceViewRenderer) view).setMirror(mirror);
        } else if (view instanceof TextureViewRenderer) {
            ((TextureViewRenderer) view).setMirror(mirror);
        }
    }


    private void setRenderMode(View view, int renderMode, int mirrorMode) {
        // Mirror mode 1 turns mirroring on, 2 turns it off, and any other value leaves it as it
        // is.
        if (mirrorMode == 1) {
            setMirror(view, true);
        } else if (mirrorMode == 2) {
            setMirror(view, false);
        }
        EglRenderer eglRenderer = null;
        if (view instanceof SurfaceViewRenderer) {
            eglRenderer = ((SurfaceViewRenderer) view).getEglRender();
        } else if (view instanceof TextureViewRenderer) {
            eglRenderer = ((TextureViewRenderer) view).getEglRender();
        }
        // The view's renderer may have no EglRenderer, for example before init has run; in that
        // case only the mirror setting is applied.
        if (eglRenderer == null) {
            return;
        }
        // Render modes 1, 2 and 3 select hidden, fit and fill scaling; other values keep the
        // current scale type.
        if (renderMode == 1) {
            eglRenderer.setScaleType(RendererCommon.QttScalingType.QTT_SCALE_ASPECT_HIDDEN);
        } else if (renderMode == 2) {
            eglRenderer.setScaleType(RendererCommon.QttScalingType.QTT_SCALE_ASPECT_FIT);
        } else if (renderMode == 3) {
            eglRenderer.setScaleType(RendererCommon.QttScalingType.QTT_SCALE_ASPECT_FILL);
        }
    }

    private void startCapture(CapturerObserver observer, boolean isFront, int width, int height, int fps) {
        // A call while a capturer already exists is ignored, even with a different size or camera.
        // If no matching camera is found, the method returns without starting anything.
        if (mLocalCapturer == null) {
            mLocalCapturer = createCameraCapturer(isFront);
            if (mLocalCapturer == null) {
                return;
            }
            // The capturer gets the shared texture helper and the static context, so it must be
            // started while the engine exists.
            mLocalCapturer.initialize(mSurfaceTextureHelper, mContext, observer);
            mLocalCapturer.startCapture(width, height, fps);
        }
    }

    private void stopCapture() {
        // This stops the camera and drops the reference, so the next startCapture builds a new
        // capturer.
        if (mLocalCapturer != null) {
            mLocalCapturer.stopCapture();
            mLocalCapturer = null;
        }
    }
}
