/*
 * Draws one lyric style onto an Android Canvas from a JSON configuration: the constructor turns
 * colors, sizes, position and background into fields, and can load a background image and image
 * sequences from frame directories. Each draw call rescales sizes when the canvas size changes,
 * fills the background as a solid color, a vertical gradient or a bitmap, then hands the text to
 * drawContent and drawOverlay, which do nothing in this class and can be overridden.
 * updateFrameParams fills the shared FrameParams; a non-zero start time turns on image-sequence
 * playback, drawn in front of or behind the text according to each frame's front flag. seek moves
 * the frame animator, and release stops it and cancels the background load.
 */
package lyric.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.media.ve.model.Frame;
import com.fensalin.singlite.media.ve.model.Text;

import app.build.UrlConfig;
import app.media2.FrameImageHelper;
import app.media2.ImageResource;
import app.media2.TemplateUtils;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import static app.ext.CommonExtensionsKt.colorOf;
import static app.ext.CommonExtensionsKt.dpToPxFloat;
import static app.ext.CommonExtensionsKt.parseColorOr;
import static lyric.render.LyricTextKt.createTextPaint;
import static lyric.render.LyricTextKt.parseRect;

public abstract class TextRenderer2 {

    /**
     * 原始渲染配置
     */
    private final JSONObject params;

    /**
     * Set only when both a background image name and localPath are configured; when it is null,
     * draw fills gradientRect with fillPaint instead.
     */
    private ImageResource bgImageLoader;
    /**
     * Created only if at least one configured frame directory holds images; release sets it back
     * to null, which makes seek return early and draw skip playback.
     */
    private FrameImageHelper frameAnimator;

    private final Paint textPaint;

    /**
     * 此类型歌词的默认时长
     */
    private final int defaultDuration = 300;

    private final float defaultTextSize = dpToPxFloat(15);

    private final float defaultSelectedTextSize = dpToPxFloat(19);

    /**
     * defaultBgColor, defaultX and defaultY below are never assigned in this class, so their
     * getters return 0 unless overridden.
     */
    private final int defaultTextColor = colorOf(R.color.pure_white_50);

    // 此类型歌词默认的背景色
    private int defaultBgColor;

    // 100%白色
    private final int defaultSelectedTextColor = 0xFFFFFFFF;

    // 默认的X位置
    private float defaultX;

    // 视频高度的默认Y位置
    private float defaultY;

    /**
     * 行渲染工作区域
     */
    private RectF bgRect;

    // 此类型歌词的实际时长
    private int duration;

    /**
     * Unlike textSize, the colors are fixed in the constructor and do not depend on canvas size.
     */
    private int textColor;

    private int selectedTextColor;

    private int strokeColor;

    /**
     * Falls back to strokeColor when no selected stroke color parses to a non-zero value.
     */
    private int selectedStrokeColor;
    /**
     * When bgColorStart equals bgColorEnd the background is a solid fillPaint color; otherwise
     * draw installs a vertical gradient shader from start at the top to end at the bottom.
     */
    private int bgColorStart;

    private int bgColorEnd;

    /**
     * x and y are read from params as fractions; x is mirrored to 1 - x when
     * UrlConfig.isGrayEnabled() is true and ignoreRTL is false.
     */
    private float x;

    private float y;

    /**
     * Last image shown by drawFrameBitmap; it is kept while the animator returns no new image and
     * cleared when the frame index changes or a non-repeating sequence runs out.
     */
    private Bitmap currentBitmap;

    /**
     * Fractions of the canvas; frameDrawRect holds the same rect in pixels, recomputed whenever
     * the canvas size changes.
     */
    private RectF frameRect;
    private RectF frameDrawRect;
    private Paint framePaint;
    private boolean clipEnabled;
    /**
     * Cleared on every canvas size change so draw rebuilds it for the new pixel coordinates.
     */
    private LinearGradient gradient;

    private Paint fillPaint = new Paint();
    private RectF gradientRect = new RectF();

    /**
     * textSize, selectedTextSize and the stroke widths hold pixel values scaled by canvas width /
     * 750 on each size change; before the first draw the two text sizes hold the defaults and the
     * stroke widths are 0.
     */
    private float textSize;
    private float selectedTextSize;
    private float strokeWidth;
    private float selectedStrokeWidth;
    private Pair<Integer, ? extends LyricLine> lyricSource;

    /**
     * Starts at 0 x 0, so the first draw always runs the size-dependent setup.
     */
    private int[] canvasSize = new int[2];
    /**
     * -1 matches no real index, so the first drawFrameBitmap call drops any stale bitmap.
     */
    private int lastFrameIndex = -1;
    private final Text text;

    /**
     * One instance reused for every draw and seek; updateFrameParams writes into it before it is
     * read.
     */
    private final FrameParams frameParams = new FrameParams();
    private boolean ignoreRTL = false;

    public final float getY() {
        return y;
    }

    /**
     * 得到使用4:3缩放后的宽度
     *
     * @param canvas 画布
     * @return 宽度
     */
    public float getScaledWidth(@NonNull Canvas canvas, float scaleX) {
        // 16 / 12 is 4 / 3. Example with width 1200, height 900 and scaleX 1: the width becomes
        // 1600, the else branch subtracts (1600 - 900) / 2 = 350 and the result is 1250.
        float scaledWidth = canvas.getWidth() * (16F / 12) * scaleX;
        float scaledHeight = canvas.getHeight() * scaleX;
        // 高宽比（整数相除）
        float scaleY = canvas.getHeight() / canvas.getWidth();

        if (scaleY > 16F / 12) {
            scaledWidth = scaledHeight;
        } else {
            scaledWidth -= ((canvas.getWidth() * (16f / 12) - canvas.getHeight()) / 2f);
        }
        return scaledWidth;
    }

    /**
     * 创建一个渲染器。
     *
     * @param json 配置参数
     * @throws JSONException 参数解析错误
     */
    public TextRenderer2(@NonNull String json) throws JSONException {
        // Parsed twice: params keeps raw keys such as isRender, localPath, ignoreRTL, x and y,
        // while Gson maps the same JSON into the Text model.
        this.params = new JSONObject(json);
        textSize = getDefaultTextSize();
        selectedTextSize = getDefaultSelectedTextSize();
        text = new Gson().fromJson(json, Text.class);
        boolean isRender = params.optBoolean("isRender");

        String localPath = params.optString("localPath");
        ignoreRTL = params.optBoolean("ignoreRTL", false);

        textPaint = createTextPaint(text);
        duration = text.getDuration() != null ? text.getDuration() : getDefaultDuration();
        textColor = parseColorOr(getDefaultTextColor(), text.getTextColor());
        selectedTextColor = parseColorOr(getDefaultSelectedTextColor(), text.getSelectedTextColor());
        // A color that is missing or fails to parse becomes 0, and 0 is then treated as no stroke.
        strokeColor = parseColorOr(0, text.getStrokeColor());
        selectedStrokeColor = parseColorOr(0, text.getSelectedStrokeColor());
        if (selectedStrokeColor == 0) {
            selectedStrokeColor = strokeColor;
        }
        // A stroke color with a missing or zero width gets width 2 on the Text model, so the later
        // scaling in draw sees a non-zero stroke.
        if (strokeColor != 0 && ((text.getStrokeWidth() != null ? text.getStrokeWidth() : 0f) == 0f)) {
            // 如果设置了边框色但是没有设置边框大小，则明确设置为2
            text.setStrokeWidth(2f);
        }
        bgRect = parseRect(text.getBgRect());
        // The background image is used only when both the image name and localPath are non-empty;
        // otherwise the background comes from bgColor or the default.
        if (text.getBgImage() == null || text.getBgImage().isEmpty()
                || (localPath == null || localPath.isEmpty())) {
            if (text.getBgColor() == null || text.getBgColor().isEmpty()) {
                bgColorStart = getDefaultBgColor();
                bgColorEnd = getDefaultBgColor();
            } else {
                // 从字符串里解析
                String color = text.getBgColor();
                try {
                    // "a,b" gives a gradient from a to b, a single value gives a solid color, and
                    // values past the second are ignored.
                    List<String> argbs = StringsKt.split(color, new String[]{","}, false, 0);
                    if (argbs.isEmpty()) {
                        bgColorStart = Color.parseColor(color);
                        bgColorEnd = Color.parseColor(color);
                    } else {
                        if (argbs.size() == 1) {
                            bgColorStart = Color.parseColor(argbs.get(0));
                            bgColorEnd = Color.parseColor(argbs.get(0));
                        } else {
                            bgColorStart = Color.parseColor(argbs.get(0));
                            bgColorEnd = Color.parseColor(argbs.get(1));
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else {
            Uri uri = Uri.fromFile(new File(localPath + "/" + text.getBgImage()));
            bgImageLoader = new ImageResource(uri, null, isRender);
            framePaint = new Paint();
        }

        x = (UrlConfig.isGrayEnabled() && !ignoreRTL) ?
                (1 - (float) params.optDouble("x", getDefaultX()))
                : (float) params.optDouble("x", getDefaultX());
        y = (float) params.optDouble("y", getDefaultY());

        // A solid background needs only the paint color; a gradient shader is attached later in
        // draw once pixel coordinates are known.
        if (bgColorStart == bgColorEnd) {
            fillPaint.setColor(bgColorStart);
        }

        // Without configured frames no animator is created, and draw never plays image sequences.
        if (text.getFrames() == null || text.getFrames().isEmpty()) {
            return;
        }

        List<Frame> newVideos = new ArrayList<>();
        for (Frame frame : text.getFrames()) {
            var path = frame.getPath();

            var file = new File(path);
            // A frame is kept only if its path is an existing directory with at least one image
            // file; paths that are missing or are plain files are dropped from the list.
            if (file.exists() && file.isDirectory()) {
                var files = file.listFiles();
                if (files == null || files.length == 0) {
                    continue;
                }

                var imageFiles = Arrays.stream(files).filter(f -> {
                    if (f.isFile()) {
                        return TemplateUtils.INSTANCE.isImageFile(f.getAbsolutePath());
                    }
                    return false;
                }).toArray(File[]::new);
                if (imageFiles.length > 1) {
                    // 按照文件名排序
                    // 08.jpg 排在 10.jpg 之前
                    ArraysKt.sortWith(imageFiles, new FileNameComparator<>());
                }

                List<File> list = new ArrayList<>();
                CollectionsKt.addAll(list, imageFiles);
                // The sorted images become the frame's playback order; the filtered list replaces
                // the original frames on the Text model.
                frame.setImageFiles(list);
                newVideos.add(frame);
            }
        }
        text.setFrames(newVideos);

        // The animator starts playing as soon as the renderer is built, before any draw call.
        if (text.getFrames() != null && !text.getFrames().isEmpty()) {
            frameAnimator = new FrameImageHelper(text.getFrames(), false);
            frameAnimator.start(); // 开始播放动画
            frameRect = parseRect(text.getFrameRect());
            frameDrawRect = new RectF();
            framePaint = new Paint();
        }
    }

    /**
     * Lines with empty lrc are dropped, and the kept lines are the same objects as the input, with
     * their wordList changed in place.
     */
    public final List<LyricLine> normalizeWordTimings(List<? extends LyricLine> list) {
        var newList = new ArrayList<LyricLine>();
        for (var it : list) {
            if (!(it.lrc.length() > 0)) {
                continue;
            }

            // 带逐字歌词的元素
            var words = it.wordList;
            // Lines without word timings are passed through unchanged.
            if (!(words == null || words.isEmpty())) {
                // A single timed word equal to the whole line is split at spaces into words that
                // share the line time evenly.
                if (words.size() == 1 && Objects.equals(((LyricWord) CollectionsKt.first(words)).word, it.lrc)) {
                    // [00:00:00] 歌词 <00:00:00>  歌
                    var firstWord = ((LyricWord) CollectionsKt.first(words));
                    words.clear();

                    // 歌 曲 播 放
                    List<String> wordsText = StringsKt.split(firstWord.word, new String[]{" "}, false, 0);

                    if (!(wordsText == null || wordsText.isEmpty())) {
                        // Example: lineTime 900 and 3 words give 300 each. With startTime 1000,
                        // the start times come out as 1000, 1300 and 1600, because each start is
                        // assigned before it is advanced.
                        var duration = firstWord.lineTime / wordsText.size();
                        var newStartTime = firstWord.startTime;
                        int index = 0;
                        for (var item : wordsText) {
                            int index_ = index + 1;
                            // index can only go negative after an int overflow, and then this
                            // throws rather than go on with a wrong count.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            var newWord = new LyricWord(item, duration);
                            newWord.startTime = newStartTime;
                            newWord.endTime = newWord.lineTime + newWord.startTime;
                            newStartTime += duration;
                            words.add(newWord);

                            // Every word except the last gets a trailing space, so joining the
                            // words gives back the spaced line text.
                            if (index != (wordsText.size() - 1)) {
                                newWord.word = newWord.word + " ";
                            }

                            index = index_;
                        }
                    }
                } else {
                    // 去掉没有文字的逐字元素
                    List<LyricWord> newWords = new ArrayList<>();
                    for (var word : it.wordList) {
                        if (!word.word.isEmpty()) {
                            newWords.add(word);
                        }
                    }
                    // 再重新写回
                    it.wordList.clear();
                    it.wordList.addAll(newWords);
                }
            }

            newList.add(it);
        }
        return newList;
    }

    /**
     * 画布变化回调。用于在画布大小变化后计算坐标
     *
     * @param canvas 画布
     */
    public void onSizeChanged(@NonNull Canvas canvas, float scaleX) {

    }

    /**
     * 当绘制发生时，使用渲染器中的内容进行绘制
     *
     * @param canvas  画布
     * @param current 当前歌曲时间进度
     */
    public void draw(@NonNull Canvas canvas, long current) {
        // 先填充背景，如果有的话
        // 有可能视频窗口改变了。会出现与上次onSizeChanged时不同的情形
        if (canvasSize[0] != canvas.getWidth() || canvasSize[1] != canvas.getHeight()) {
            // A new canvas size makes the gradient and every pixel size stale. Example: width 1500
            // gives scaleX 2, so a configured text size of 20 becomes 40 px.
            gradient = null;
            canvasSize[0] = canvas.getWidth();
            canvasSize[1] = canvas.getHeight();
            float scaleX = canvas.getWidth() / 750.0F;
            textPaint.setTextSize((text.getTextSize() != null ? text.getTextSize() : dpToPxFloat(15)) * scaleX);
            textSize = (text.getTextSize() != null ? text.getTextSize() : dpToPxFloat(15)) * scaleX;
            selectedTextSize = (text.getSelectedTextSize() != null ? text.getSelectedTextSize() : dpToPxFloat(15)) * scaleX;
            strokeWidth = (text.getStrokeWidth() != null ? text.getStrokeWidth() : 0f) * scaleX;
            selectedStrokeWidth = (text.getSelectedStrokeWidth() != null ? text.getSelectedStrokeWidth() : 0f) * scaleX;
            // Like the selected stroke color, a zero selected stroke width falls back to the
            // normal width.
            if (selectedStrokeWidth == 0f) {
                selectedStrokeWidth = strokeWidth;
            }
            if (frameRect != null && frameDrawRect != null) {
                float left = frameRect.left * canvas.getWidth();
                float top = frameRect.top * canvas.getHeight();
                float right = frameRect.right * canvas.getWidth();
                float bottom = frameRect.bottom * canvas.getHeight();
                frameDrawRect.set(left, top, right, bottom);
            }
            // Subclasses get the new size only after the base sizes and frameDrawRect are updated.
            onSizeChanged(canvas, scaleX);
        }

        if (gradient == null) {
            float gradientX0 = canvas.getWidth() * bgRect.left;
            float gradientX1 = canvas.getWidth() * bgRect.right;
            float gradientY0 = canvas.getHeight() * bgRect.top;
            float gradientY1 = canvas.getHeight() * bgRect.bottom;
            gradientRect.set(gradientX0, gradientY0, gradientX1, gradientY1);
            // Both points share x, so the gradient runs top to bottom across bgRect; CLAMP holds
            // the end colors outside it.
            gradient = new LinearGradient(
                    gradientX0, gradientY0,
                    gradientX0, gradientY1,
                    bgColorStart, bgColorEnd, Shader.TileMode.CLAMP);
            if (bgColorStart != bgColorEnd) {
                fillPaint.setShader(gradient);
            }
        }

        if (bgImageLoader != null) {
            var bmp = bgImageLoader.getBitmap();
            if (bmp != null) {
                if (UrlConfig.isGrayEnabled() && !ignoreRTL) {
                    canvas.save();
                    // Mirrors the background horizontally around the center of its rect, matching
                    // the mirrored x set in the constructor.
                    canvas.scale(-1, 1, gradientRect.width() / 2 + gradientRect.left, gradientRect.height() / 2 + gradientRect.top);
                    canvas.drawBitmap(bmp, null, gradientRect, framePaint);
                    canvas.restore();
                } else {
                    canvas.drawBitmap(bmp, null, gradientRect, framePaint);
                }
            }
        } else {
            canvas.drawRect(gradientRect, fillPaint);
        }

        updateFrameParams(current, frameParams);
        // Playback needs an animator, frames, and a non-zero start time from updateFrameParams;
        // otherwise only the text is drawn.
        boolean playVideo = (frameAnimator != null) && !(text.getFrames() == null || text.getFrames().isEmpty()) && (frameParams.getStartTime() != 0L);

        // The optional save and restore undo any canvas changes made by drawContent.
        if (!playVideo) {
            if (isClipEnabled()) {
                canvas.save();
            }

            drawContent(canvas, current);

            if (isClipEnabled()) {
                canvas.restore();
            }

            return;
        }

        final int frameIndex = frameParams.getFrameIndex();
        final long startTime = frameParams.getStartTime();
        final long endTime = frameParams.getEndTime();
        // The modulo wraps frameIndex onto the frame list, so an index past the end reuses earlier
        // frames.
        final var frame = text.getFrames().get(frameIndex % text.getFrames().size());
        frame.getImageFiles().size();
        int frameIntervalMs = 1000 / (frame.getFps() != null ? frame.getFps() : 25);

        // Front frames are drawn after the text so they appear above it.
        if (frame.isFront()) {
            // 前景播放
            if (isClipEnabled()) {
                canvas.save();
                drawOverlay(canvas, current);
            }

            drawContent(canvas, current);

            // With frameFollow false the canvas is restored before the frame is drawn, so the
            // frame ignores changes made by drawOverlay; with frameFollow true it is restored
            // after the frame.
            if (isClipEnabled() && !text.getFrameFollow()) {
                canvas.restore();
            }

            // Frames play only once current reaches endTime, and then only if the frame repeats or
            // startTime is above 2000 ms. Example: endTime 5000 and current 5300 give an offset of
            // 300 ms into the sequence.
            if (current >= endTime && (frame.isRepeat() || startTime > 2000L)) {

                // 绘制视频
                long offset = current - endTime;
                drawFrameBitmap(canvas, RangesKt.coerceAtLeast(0L, offset), frameIndex);
            }

            if (isClipEnabled() && text.getFrameFollow()) {
                canvas.restore();
            }
            return;
        }

        // 需要跟随视频
        if (isClipEnabled()) {
            if (text.getFrameFollow()) {
                canvas.save();
                drawOverlay(canvas, current);
            }
        }
        // Back frames are drawn before the text so the text covers them.
        long offset = current - frameParams.getEndTime();
        // Reads lyricSource unconditionally, so setLyricSource must have been called before
        // playback reaches this path.
        Log.e("peekImage", "drawFrame = " + frameIndex + " time=" + offset + " " + lyricSource.getSecond().lrc);
        if (current >= endTime && (frame.isRepeat() || startTime > 2000L)) {
            // 绘制视频
            drawFrameBitmap(canvas, RangesKt.coerceAtLeast(0L, offset), frameIndex);
        }
        // drawOverlay is called on exactly one of the two frameFollow paths, so it runs once per
        // draw when clipping is on.
        if (isClipEnabled() && !text.getFrameFollow()) {
            canvas.save();
            drawOverlay(canvas, current);
        }
        drawContent(canvas, current);
        if (isClipEnabled()) {
            canvas.restore();
        }
    }

    private void drawFrameBitmap(@NonNull Canvas canvas, long frameTime, int frameIndex) {
        if (frameTime < 0) {
            return;
        }

        // Frame selection wraps by modulo, as in draw.
        final var frame = text.getFrames().get(frameIndex % text.getFrames().size());
        // A new frame index drops the old bitmap so an image from the previous sequence is not
        // drawn.
        if (lastFrameIndex != frameIndex) {
            currentBitmap = null;
        }
        // fps must be non-zero here; a missing fps counts as 25. At 25 fps the interval is 40 ms,
        // so 50 images cover 2000 ms. After that, a non-repeating frame stops drawing.
        int frameIntervalMs = 1000 / (frame.getFps() != null ? frame.getFps() : 25);
        // A non-repeating sequence draws only while frameTime is within its total length; a
        // repeating one always asks the animator.
        boolean drawPicture = frameTime <= (frameIntervalMs * frame.getImageFiles().size());
        drawPicture = frame.isRepeat() || drawPicture;
        if (drawPicture) {
            // A null result from the animator keeps the previous image on screen instead of
            // flashing empty.
            var tmp = (frameAnimator != null) ? frameAnimator.consumeFrame(frameTime, frameIndex) : null;
            if (tmp != null) {
                currentBitmap = tmp;
            }
        } else {
            currentBitmap = null;
        }
        if (currentBitmap != null) {
            if (UrlConfig.isGrayEnabled() && !ignoreRTL) {
                canvas.save();
                // Mirrors around the center of frameDrawRect under the same condition as the
                // background.
                canvas.scale(-1, 1, frameDrawRect.width() / 2 + frameDrawRect.left, frameDrawRect.height() / 2 + frameDrawRect.top);
                canvas.drawBitmap(currentBitmap, null, frameDrawRect, framePaint);
                canvas.restore();
            } else {
                canvas.drawBitmap(currentBitmap, null, frameDrawRect, framePaint);
            }
        }
        lastFrameIndex = frameIndex;
    }

    /**
     * 当时间跳转发生时执行
     *
     * @param current 当前歌曲时间进度
     */
    public void seek(long current) {
        // Without an animator, for example after release, seeking changes nothing.
        if (frameAnimator == null) {
            return;
        }

        updateFrameParams(current, frameParams);
        // A zero start time resets the animator to the beginning; a time at or before endTime
        // leaves it as it is.
        if (frameParams.getStartTime() == 0L) {
            if (frameAnimator != null) {
                frameAnimator.setSeekPosition(0, 0);
            }
        } else {
            final int frameIndex = frameParams.getFrameIndex();
            final long endTime = frameParams.getEndTime();
            if (current > endTime) {
                if (frameAnimator != null) {
                    // The seek position is the time past endTime, the same offset draw passes to
                    // drawFrameBitmap.
                    frameAnimator.setSeekPosition(current - endTime, frameIndex);
                }
            }
        }
    }

    public void drawContent(@NonNull Canvas canvas, long current) {

    }


    public void drawOverlay(@NonNull Canvas canvas, long current) {

    }

    /**
     * The stroke is drawn first and the fill on top, so the fill covers the inner half of the
     * doubled stroke width. Alpha is saved and set again because setColor also replaces alpha.
     */
    public final void drawStrokedText(Canvas canvas, String text, float x, float y, Paint paint, boolean selected) {
        if (strokeWidth > 0) {
            var textSize = paint.getTextSize();
            var textColor = paint.getColor();
            var style = paint.getStyle();
            var alpha = paint.getAlpha();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(selected ? selectedStrokeColor : strokeColor);
            paint.setStrokeWidth(selected ? (selectedStrokeWidth * 2) : (strokeWidth * 2));
            paint.setAlpha(alpha);
            canvas.drawText(text, x, y, paint);
            // Text size, color and style are put back before the fill pass; the stroke width is
            // left as set.
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setStyle(style);
            canvas.drawText(text, x, y, paint);
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }

    /**
     * Unlike drawStrokedText, this uses the undoubled normal stroke width and color, with no
     * selected variant.
     */
    public final void drawStrokedTextOnPath(Canvas canvas, String text, Path path, float hOffset, float vOffset, Paint paint) {
        if (strokeWidth > 0) {
            var textSize = paint.getTextSize();
            var textColor = paint.getColor();
            var style = paint.getStyle();
            var alpha = paint.getAlpha();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setAlpha(alpha);
            canvas.drawTextOnPath(text, path, hOffset, vOffset, paint);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setStyle(style);
            canvas.drawTextOnPath(text, path, hOffset, vOffset, paint);
        } else {
            canvas.drawTextOnPath(text, path, hOffset, vOffset, paint);
        }
    }

    public int getDefaultBgColor() {
        return defaultBgColor;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public float getDefaultTextSize() {
        return defaultTextSize;
    }

    public int getDefaultSelectedTextColor() {
        return defaultSelectedTextColor;
    }

    public float getDefaultSelectedTextSize() {
        return defaultSelectedTextSize;
    }

    public float getDefaultX() {
        return defaultX;
    }

    public float getDefaultY() {
        return defaultY;
    }

    public final int getDuration() {
        return duration;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    /**
     * After release, seek does nothing and draw skips frame playback, because frameAnimator is
     * null.
     */
    public void release() {
        if (bgImageLoader != null) {
            bgImageLoader.cancel();
        }
        if (frameAnimator != null) {
            frameAnimator.stop();
        }
        frameAnimator = null;
    }

    public final JSONObject getParams() {
        return params;
    }

    public final void setLyricSource(Pair<Integer, ? extends LyricLine> source) {
        lyricSource = source;
    }

    /**
     * The cast is unchecked, relying on every stored line being a LyricLine.
     */
    @SuppressWarnings("unchecked")
    public final Pair<Integer, LyricLine> getLyricSource() {
        return (Pair<Integer, LyricLine>) lyricSource;
    }

    public void updateFrameParams(long current, @NonNull FrameParams frameParams) {

    }

    protected final FrameParams getFrameParams() {
        return frameParams;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final float getScaledHeight(@NonNull Canvas canvas, float scaleX) {
        // Example with width 1200, height 900 and scaleX 1: the else branch returns the scaled
        // width, 1200.
        float scaledHeight = canvas.getHeight() * 3f / 4f * scaleX;
        float scaledWidth = canvas.getWidth() * scaleX;
        // 高宽比（整数相除）
        float scaleY = canvas.getHeight() / canvas.getWidth();

        if (scaleY > 16f / 12f) {
            scaledHeight -= ((canvas.getHeight() * 3f / 4f - canvas.getWidth()) / 2f);
        } else {
            scaledHeight = scaledWidth;
        }
        return scaledHeight;
    }

    public final Paint getTextPaint() {
        return textPaint;
    }

    public final Text getText() {
        return text;
    }

    public final float getSelectedTextSize() {
        return selectedTextSize;
    }

    public final float getX() {
        return x;
    }

    /**
     * Filled by updateFrameParams; startTime 0 means no frame playback at the current time,
     * endTime is where playback offsets are measured from, and frameIndex picks the frame by
     * modulo.
     */
    public static final class FrameParams {
        private long startTime;
        private long endTime;
        private int frameIndex;

        public final long getEndTime() {
            return endTime;
        }
        public final long getStartTime() {
            return startTime;
        }
        public final int getFrameIndex() {
            return frameIndex;
        }

        /**
         * Zeroing startTime is enough to turn off playback in draw and reset the animator in seek.
         */
        public final void reset() {
            startTime = 0L;
            endTime = 0L;
            frameIndex = 0;
        }

        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public final void setFrameIndex(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
