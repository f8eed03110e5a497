// Stand-in for the DorleRex voice SDK's TextureBufferImpl: a GPU texture's id, type and transform (no GPU here: cropping keeps the texture and takes the new size).
package com.dorlerex.sdk.video;

import android.graphics.Matrix;
import android.os.Handler;

public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Type type;
    private final int id;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        Matrix cropped = new Matrix(transformMatrix);
        cropped.preTranslate(cropX / (float) width, cropY / (float) height);
        cropped.preScale(cropWidth / (float) width, cropHeight / (float) height);
        return new TextureBufferImpl(scaleWidth, scaleHeight, type, id, cropped, toI420Handler, yuvConverter, null);
    }

    @Override
    public void release() {
        if (releaseCallback != null) releaseCallback.run();
    }
}
