/*
 * Draws synced lyrics onto a Canvas that a host view passes to draw(), using lines loaded through
 * LyricParser2 and a playback clock from a PlayMsProvider. draw picks one of three layouts: a
 * compact two-row layout, a scrolling multi-line layout with a word-by-word highlight sweep, or a
 * single line with the next line beneath it. updateCurrentLine turns playback time into
 * currentLine and wordIndex. State such as scrollY and wordProgress carries over between frames,
 * so each draw call moves the sweep one step. Chorus avatar icons load on a HandlerThread and are
 * swapped under a lock that the icon-drawing code also takes. Nothing is drawn until setClipBounds
 * has stored non-null bounds.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.lyric.PlayMsObj;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.jniuse.ObleRexJni;
import com.fensalin.singlite.jniuse.MicListHelper;

import analytics.CacheClearer;
import analytics.LyricParser2;
import app.build.UrlConfig;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image2.SimpleLoadCallback;
import lyrics.model.LyricLine;
import lyrics.model.LyricWord;
import lyric.render.LyricTextKt;
import com.bumptech.glide.request.target.CustomTarget;
import app.util.BitmapLoader;
import app.util.LogUtil;
import app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Not a View itself: the host calls the setters to size and style it, then calls draw with its own
 * Canvas on every frame.
 */
public class LyricView2 {

    /**
     * Default text sizes for initTextSizes: headerInset becomes the dim-line size and largeInset
     * becomes the current-line size.
     */
    public static final float headerInset = ScreenUtil.dipToPxCeil(21.33f);
    public static final float largeInset = ScreenUtil.dipToPxCeil(24.67f);
    public static final float smallInset = ScreenUtil.dipToPxCeil(24.0f);

    /**
     * When null, updateScrollOffset and syncPosition do nothing, so currentLine only changes
     * through setCurrentLine or a direct updateCurrentLine call. release sets it back to null.
     */
    private PlayMsProvider playMsSource;
    /**
     * A vertical gradient built by setViewHeight. drawKaraokeLines uses it with DST_IN to fade the
     * lyric layer when fadeEdges is set, so setViewHeight must be called before that path runs.
     */
    private LinearGradient highlightShader;
    private boolean showIndex;
    /**
     * These icon bitmaps are written by PortraitThread and its load callbacks, and read by
     * drawRankIcon and drawStatusIcon. Every access locks the PortraitThread object.
     */
    Bitmap iconOn;
    Bitmap iconOff;
    /**
     * SRC_ATOP paints only where the layer already has pixels, so the highlight rectangle
     * recolours the text glyphs it covers and leaves the empty space alone.
     */
    private PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private Context context;
    /**
     * init sets this to a synchronized list, but loadLyrics replaces it with whatever the parser
     * returns.
     */
    public List<LyricLine> lines = null;
    /**
     * Fallbacks used by the draw methods when a list entry, a word list or a word is null. They
     * keep the last non-null value seen.
     */
    private LyricLine lastLine;
    private ArrayList<LyricWord> lastWords;
    private LyricWord lastWord;

    private int songId;
    private boolean hasOverlay = false;
    private Paint bitmapPaint;
    /**
     * Bounds of the offscreen layer saved around the current line. The highlight compositing stays
     * inside this layer.
     */
    private RectF lineRect = new RectF();
    private boolean noShadow;
    /**
     * Used only as a gate in draw. It is stored only while still null, so the first non-null
     * bounds passed in are kept.
     */
    private Rect clipBounds = null;
    /**
     * When true (and not compact), draw uses the scrolling karaoke renderer, and updateCurrentLine
     * measures word widths. In the compact layout, false makes the highlight cover the full width.
     */
    private boolean stretchFill = true;
    private boolean compactMode = false;
    private int currentLine = 0;
    private Bitmap cachedBitmap;
    private int viewHeight;
    private int viewWidth;
    private float textSize = 0.0f;

    private float largeTextSize = 0.0f;
    private float scrollY;
    /**
     * Seconds of lead-in before the first sung line, set by updateScrollOffset. It picks how many
     * countdown dots are drawn.
     */
    private float progress;
    private float centerX;
    /**
     * Set once the auto-scroll lead-in has pinned the scroll position. After that, reaching line
     * visibleLines ends autoScroll.
     */
    private boolean needsReposition;
    private long startTime;
    private int visibleLines;
    /**
     * Set by setScrollY when the new value is greater than the old one. In word mode it chooses
     * which neighbouring line may become current.
     */
    private boolean scrollingUp;
    private Paint dimPaint = new Paint();
    private Paint mainPaint = new Paint();
    private Paint outlinePaint = new Paint();
    private RectF highlightRect = new RectF();
    /**
     * wordIndex is the word of the current line being sung, and wordProgress counts the draw
     * frames since that word started. lastWordIndex and lastLineIndex detect when either one
     * changes.
     */
    private int wordIndex = 0;
    private float wordOffset = 0.0f;
    private long lastWordIndex = 0L;
    private int lastLineIndex = 0;
    private int wordProgress = 0;
    private long lastPosition = 0L;
    public int lineGap = ScreenUtil.dipToPx(16);
    public int spacingStep = ScreenUtil.dipToPx(10);
    /**
     * y of the guide line in word mode. updateScrollOffset latches it once the scroll has settled,
     * and hasLyrics needs it to be non-zero.
     */
    private float highlightY;
    private int accentColor;
    private int highlightColor;
    private int subTextY = ScreenUtil.dipToPxCeil(45.0f);
    private int mainTextY = ScreenUtil.dipToPxCeil(20.0f);
    private boolean autoScroll;
    /**
     * A value above 1 sets the target row height in computeScrollOffset to viewHeight / lineScale.
     * A value of 0 makes the auto-scroll lead-in pin lines near the top instead of at mid-height.
     */
    private float lineScale = 2.0f;
    /**
     * Caps on the number of lines drawn above and below the current one. MAX_VALUE means no cap
     * beyond the screen edge. Setting both to 0 pins the current line at a fixed y.
     */
    private int maxAbove = Integer.MAX_VALUE;
    private int maxBelow = Integer.MAX_VALUE;
    private boolean showCountdown = true;
    private boolean showShadowText = false;
    /**
     * Paired with gradientStops: fully transparent at both ends and opaque from 20% to 80%, so the
     * DST_IN pass fades the top and bottom fifths of the view.
     */
    private int[] gradientColors = {Color.parseColor("#00ffffff"), Color.parseColor("#ffffffff"),
            Color.parseColor("#ffffffff"), Color.parseColor("#00ffffff")};
    private float[] gradientStops = {0.0f, 0.2f, 0.8f, 1.0f};
    private int activeTextSize = ScreenUtil.dipToPx(12);
    /**
     * Alpha, out of 255, for lines other than the current one. applyLargeStyle(true) raises it to
     * 178.
     */
    private int dimAlpha = 77;
    private PortraitThread portraitThread = null;
    private int normalColor = App.resolveColor(R.color.pure_white_80);
    private boolean keepFirstLeft = false;
    /**
     * The line and type last passed to an icon method. drawStatusIcon uses it to skip an icon when
     * the previous icon call was for a different line of the same type. loadPortrait clears it.
     */
    private Pair<LyricLine, Integer> lastDrawn = null;
    private boolean fadeEdges = false;
    private boolean swapIcons;
    private boolean showSideIcon;
    private boolean showHighlightLine = true;
    private boolean verticalCenter = false;
    /**
     * -1 turns the accent off. Otherwise the line dotIndex rows after the next line (0 means the
     * next line) is drawn in accentColor.
     */
    private int dotIndex = -1;
    /**
     * Extra downward shift for the current line and the lines below it. Only applyLargeStyle(true)
     * sets it, to 5dp.
     */
    private float dotOffset = 0.0f;
    private boolean wordMode;

    public LyricView2(Context context) {
        init(context);
    }

    /**
     * Sets the paint colour from the line type: 1 gives red, 3 gives a chorus colour that depends
     * on the configured app name, and 2 or any other value gives white. Callers that want a dim
     * line set alpha after this call, because setColor also replaces the alpha.
     */
    private void applyLineColor(Paint paint, LyricLine line) {
        switch (line.type) {
            case 1:
                paint.setColor(context.getResources().getColor(R.color.red));
                break;
            case 2:
                paint.setColor(Color.WHITE);
                break;
            case 3:
                if (UrlConfig.appName.equals("oksing"))
                    paint.setColor(context.getResources().getColor(R.color.green));
                else
                    paint.setColor(context.getResources().getColor(R.color.color_chorus));
                break;
            default:
                paint.setColor(Color.WHITE);
        }
    }

    /**
     * Runs once per frame before drawKaraokeLines. It derives the lead-in progress, eases scrollY
     * toward the current line, then refreshes currentLine from the playback time.
     */
    private void updateScrollOffset() {
        if (playMsSource != null) {
            PlayMsObj playMs = playMsSource.currentPlayMs();
            long total = playMs.getNormalMs();
            // The first line's pointNum sets the lead-in length in seconds, minus one. With no
            // lines, 3 is used, which gives a 4-second window.
            int wordCount = lines != null && !lines.isEmpty() ? lines.get(0).pointNum : 3;
            // elapsed is the compensated clock. With autoScroll on, spikedStart is pulled up so
            // that elapsed - spikedStart never exceeds (wordCount + 1) seconds. Example: pointNum
            // 3, elapsed 10000 and normal 2000 give a threshold of 6000. Since 2000 < 6000,
            // spikedStart becomes 6000 and progress becomes 4.0.
            long elapsed = startTime + playMs.getComplementMs();
            long spikedStart = total;
            if (autoScroll) {
                if (total < elapsed - (long) (wordCount + 1) * 1000L) {
                    spikedStart = elapsed - (long) (wordCount + 1) * 1000L;
                }
            }
            // A negative offset means the lead-in has not started, so progress is held at 0
            // instead of going negative.
            long totalOffset = elapsed - spikedStart;
            if (totalOffset >= 0L) {
                progress = totalOffset / 1000.0f;
                if (progress <= 0.0f) {
                    progress = 0.0f;
                }
            } else if (progress != 0.0f) {
                progress = 0.0f;
            }
            // computeScrollOffset returns one sixth of the distance left to the target, so
            // subtracting it each frame eases the scroll in.
            float scrollDelta = this.computeScrollOffset();
            // Latches the word-mode guide line once, when the scroll has settled (step under 1px)
            // at a non-zero position. It sits half a gap below scrollY.
            if (highlightY == 0.0f && scrollDelta < 1.0f && this.scrollY != 0.0f) {
                highlightY = this.scrollY + lineGap / 2;
            }
            this.setScrollY(this.scrollY - scrollDelta);
            // Passing spikedStart - 100 means a line becomes current only after playback is 100 ms
            // past its begin time plus compensation.
            int line = this.updateCurrentLine(spikedStart - 100L, playMs.getComplementMs());
            // During the auto-scroll lead-in, scrollY is pinned so that row visibleLines - 1 lands
            // at lineGap (lineScale 0) or at mid-height. Otherwise it lands at half the view
            // height.
            if (autoScroll && (line == 0 || line < visibleLines)) {
                needsReposition = true;
                if (lineScale == 0.0f) {
                    this.scrollY = (float) lineGap + -(this.textSize + (float) lineGap) * (float) (visibleLines - 1);
                } else {
                    this.scrollY = (float) (viewHeight / 2) - (this.textSize + (float) lineGap) * (float) (visibleLines - 1);
                }
            }
            // Auto-scroll ends only after a reposition has happened and the current line has
            // reached visibleLines.
            if (needsReposition && line == visibleLines) {
                autoScroll = false;
            }
        }
    }

    /**
     * The compact layout does not scroll. It only needs currentLine and wordIndex refreshed from
     * the normal playback time, 100 ms late, as in updateScrollOffset.
     */
    private void syncPosition() {
        if (playMsSource != null) {
            PlayMsObj playMs = playMsSource.currentPlayMs();
            this.updateCurrentLine(playMs.getNormalMs() - 100L, playMs.getComplementMs());
        }
    }

    /**
     * Draws the current line centred at mainTextY and, unless maxBelow is 0, the next line at
     * subTextY in the dim paint. No scrolling or highlight sweep is involved.
     */
    private void drawSingleLine(Canvas canvas) {
        if (this.currentLine >= lines.size()) {
            return;
        }
        LyricLine line = lines.get(this.currentLine);
        float textWidth;
        if (line == null) {
            line = lastLine;
        } else {
            lastLine = line;
        }
        if (line == null) {
            return;
        }

        // Point-word lines use the dim paint at activeTextSize. Other lines use mainPaint at
        // whatever size it last had.
        int y = mainTextY;
        if (line.isPointWord) {
            this.dimPaint.setTextSize(activeTextSize);
            textWidth = this.dimPaint.measureText(line.lrc);
            canvas.drawText(line.lrc, this.centerX, (float) y, this.dimPaint);
        } else {
            textWidth = this.mainPaint.measureText(line.lrc);
            canvas.drawText(line.lrc, this.centerX, (float) y, this.mainPaint);
        }

        // The avatar goes 6dp right of the text when the gray flag is on. Otherwise it goes 35dp
        // left of the text, plus 19dp more for type 3, which draws two overlapping avatars.
        if (showSideIcon) {
            if (UrlConfig.isGrayEnabled()) {
                drawRankIcon(canvas, line, this.centerX + textWidth / 2.0f + (float) ScreenUtil.dipToPx(6), y - ScreenUtil.dipToPx(20));
            } else {
                drawRankIcon(canvas, line, this.centerX - textWidth / 2.0f - (float) ScreenUtil.dipToPx(35) - (float) (line.type == 3 ? ScreenUtil.dipToPx(19) : 0), y - ScreenUtil.dipToPx(20));
            }
        }

        if (maxBelow == 0) {
            return;
        }

        // The following line is drawn in the dim paint at textSize. The dim paint keeps whatever
        // colour and alpha an earlier draw left on it.
        if (this.currentLine + 1 < lines.size()) {
            LyricLine nextLine = lines.get(this.currentLine + 1);
            int nextY = subTextY;
            this.dimPaint.setTextSize(textSize);
            canvas.drawText(nextLine.lrc, this.centerX, (float) nextY, this.dimPaint);
        }
    }

    /**
     * The main scrolling renderer. Word mode draws every line dim around a guide line and picks
     * currentLine from the scroll position. Otherwise the current line gets a karaoke fill that
     * grows each frame, or countdown dots during the auto-scroll lead-in, with dim lines above and
     * below.
     */
    private void drawKaraokeLines(Canvas canvas) {
        if (this.currentLine >= lines.size()) {
            return;
        }
        // A layer over the whole view, so the closing DST_IN fade and SRC_ATOP highlight affect
        // only the lyrics drawn here, not what the host drew underneath.
        int layerCount = canvas.saveLayer(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight, null, 31);
        LyricLine line = lines.get(this.currentLine);
        LyricWord currentWord;
        ArrayList<LyricWord> words;
        if (line == null) {
            line = lastLine;
        } else {
            lastLine = line;
        }
        if (line == null) {
            return;
        }
        // Keeps wordIndex in range. An index past the end or negative is clamped to the last word.
        // An empty list yields a placeholder word with index 0. A null list leaves currentWord
        // null, so it falls back to lastWord below.
        words = line.wordList;
        if (words == null) {
            wordIndex = 0;
            currentWord = null;
        } else {
            if (wordIndex >= words.size() || wordIndex < 0) {
                if (words.size() == 0) {
                    wordIndex = 0;
                    currentWord = new LyricWord("", 0L);
                } else {
                    wordIndex = words.size() - 1;
                    currentWord = words.get(wordIndex);
                }
            } else if (words.size() == 0) {
                return;
            } else {
                if (words.size() <= wordIndex) {
                    return;
                }
                currentWord = words.get(wordIndex);
            }
        }
        if (currentWord == null) {
            currentWord = lastWord;
        } else {
            lastWord = currentWord;
        }
        if (words == null) {
            words = lastWords;
        } else {
            lastWords = words;
        }
        // In word mode the current line is chosen from the scroll position, not from time. The
        // code that picks it reads lineTop, which is the guide y and so does not move with the
        // scroll.
        if (wordMode) {
            this.mainPaint.setColor(context.getResources().getColor(R.color.primary_color));
            float lineTop = highlightY;
            // The guide is drawn from x = 0 across the screen width, ending 1dp lower.
            if (showHighlightLine) {
                canvas.drawLine(0.0f, lineTop, ScreenUtil.getScreenWidth(), lineTop + ScreenUtil.dipToPxCeil(1.0f), this.mainPaint);
            }
            int lineIdx = currentLine;
            LyricLine currentLrcLine = this.lines.get(lineIdx);
            // This is the same row formula as elsewhere. Part lines are raised by spacingStep
            // times their part number so that pieces of one lyric sit closer together.
            float currentY = this.scrollY + (this.textSize + (float) lineGap) * (float) this.currentLine;
            if (currentLrcLine.isPart) {
                currentY -= (float) (spacingStep * currentLrcLine.partNumber);
            }
            this.dimPaint.setColor(normalColor);
            this.dimPaint.setAlpha(255);
            // Optional counter column at x = 21dp. It shows the SessionCache sendCounts value for
            // the line's begin time. A missing key prints the text "null".
            if (showIndex && !currentLrcLine.isPart) {
                this.dimPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                if (verticalCenter) {
                    currentY = LyricTextKt.centerBaseline(currentY, this.dimPaint);
                }
                canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(currentLrcLine.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), currentY - (float) ScreenUtil.dipToPx(2), this.dimPaint);
            }
            if (currentLrcLine.isPointWord) {
                this.dimPaint.setTextSize(activeTextSize);
            } else {
                this.dimPaint.setTextSize(textSize);
            }
            float drawY = verticalCenter ? LyricTextKt.centerBaseline(currentY, this.dimPaint) : currentY;
            canvas.drawText(currentLrcLine.lrc, this.centerX, drawY, this.dimPaint);
            boolean inPartBlock = currentLrcLine.isPart;
            // Walks upward until maxAbove lines are drawn or a row's baseline goes above y = 0.
            // The line just above a part line is drawn opaque because it belongs to the same
            // lyric.
            int upperCount = 0;
            for (int upperIdx = lineIdx - 1; upperIdx >= 0; upperIdx--) {
                upperCount++;
                if (upperCount > maxAbove) {
                    break;
                }
                LyricLine upperLine = lines.get(upperIdx);
                if (this.scrollY + (this.textSize + (float) lineGap) * (float) upperIdx < 0.0f) {
                    break;
                }
                this.dimPaint.setColor(normalColor);
                if (upperIdx == lineIdx - 1 && inPartBlock) {
                    this.dimPaint.setAlpha(255);
                } else {
                    this.dimPaint.setAlpha(dimAlpha);
                }
                float lineY = this.scrollY + (this.textSize + (float) lineGap) * (float) upperIdx;
                if (upperLine.isPart) {
                    lineY -= (float) (spacingStep * upperLine.partNumber);
                }
                // While scrolling with scrollingUp set, each upper line whose baseline plus half a
                // gap is at or below the guide becomes current. Later, higher lines overwrite
                // earlier ones, so the farthest line that qualifies wins.
                if (scrollingUp && lineGap / 2 + lineY >= lineTop) {
                    this.currentLine = upperIdx;
                }
                if (showIndex && !upperLine.isPart) {
                    this.dimPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                    if (verticalCenter) {
                        lineY = LyricTextKt.centerBaseline(lineY, this.dimPaint);
                    }
                    canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(upperLine.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), lineY - (float) ScreenUtil.dipToPx(2), this.dimPaint);
                }
                if (upperLine.isPointWord) {
                    this.dimPaint.setTextSize(activeTextSize);
                } else {
                    this.dimPaint.setTextSize(textSize);
                }
                if (verticalCenter) {
                    lineY = LyricTextKt.centerBaseline(lineY, this.dimPaint);
                }
                canvas.drawText(upperLine.lrc, this.centerX, lineY, this.dimPaint);
            }

            // The downward walk does not stop at the bottom edge. Only maxBelow or the end of the
            // list ends it.
            int downExtra = 0;
            int lowerIdx = lineIdx + 1;
            // stays 1 while the lines below the current one are still part lines
            int insideKey = 1;
            while (lowerIdx < lines.size()) {
                ++downExtra;
                if (downExtra > maxBelow) break;
                LyricLine downLine = lines.get(lowerIdx);
                this.dimPaint.setColor(normalColor);
                this.dimPaint.setAlpha(dimAlpha);
                // Part lines directly after the current line stay fully opaque until the first
                // non-part line is drawn.
                float lowerY = this.scrollY + (this.textSize + (float) lineGap) * (float) lowerIdx;
                if (downLine.isPart) {
                    if (insideKey != 0) {
                        this.dimPaint.setAlpha(255);
                    }
                    lowerY -= (float) (spacingStep * downLine.partNumber);
                }
                if (showIndex && !downLine.isPart) {
                    this.dimPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                    if (verticalCenter) {
                        lowerY = LyricTextKt.centerBaseline(lowerY, this.dimPaint);
                    }
                    canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(downLine.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), lowerY - (float) ScreenUtil.dipToPx(2), this.dimPaint);
                }
                this.dimPaint.setTextSize(textSize);
                // When the content is moving up, the lowest line whose top (baseline - textSize -
                // half a gap) has passed above the guide becomes current.
                if (!scrollingUp && lowerY - textSize - (float) (lineGap / 2) < lineTop) {
                    this.currentLine = lowerIdx;
                }
                if (verticalCenter) {
                    lowerY = LyricTextKt.centerBaseline(lowerY, this.dimPaint);
                }
                canvas.drawText(downLine.lrc, this.centerX, lowerY, this.dimPaint);
                if (!downLine.isPart) {
                    insideKey = 0;
                }
                lowerIdx++;
            }
            canvas.restoreToCount(layerCount);
            return;
        }

        // Not in the auto-scroll lead-in: draw the current line at the large size, then sweep
        // highlightColor over it. In the lead-in, the else branch draws the countdown dots
        // instead.
        if (!autoScroll) {
            this.mainPaint.setColor(Color.WHITE);
            this.mainPaint.setAlpha(204);
            this.mainPaint.measureText(line.lrc);
            // The line height comes from the font metrics of mainPaint at its current size. It
            // sizes both the saved layer and the highlight rectangle.
            int lineHeight = (int) (this.mainPaint.descent() - this.mainPaint.ascent());
            float y = this.scrollY + (this.textSize + (float) lineGap) * (float) this.currentLine + dotOffset;
            if (line.isPart) {
                y -= (float) spacingStep;
            }
            // With no lines shown above or below, the current line is pinned 20dp from the top.
            if (maxBelow == 0 && maxAbove == 0) {
                y = ScreenUtil.dipToPx(20);
            }

            // Optional white copy with a drop shadow, drawn outside the layer below, so the
            // SRC_ATOP highlight never tints it.
            if (showShadowText) {
                Paint paint = this.outlinePaint;
                paint.setColor(Color.WHITE);
                paint.setTextSize(this.mainPaint.getTextSize());
                paint.setShadowLayer((float) ScreenUtil.dipToPx(2), 0.0f, (float) ScreenUtil.dipToPx(2), App.resolveColor(R.color.black));
                if (verticalCenter) {
                    y = LyricTextKt.centerBaseline(y, this.outlinePaint);
                }
                canvas.drawText(line.lrc, this.centerX, y, this.outlinePaint);
            }
            // The layer spans the full width, from 20dp above the text top to 20dp below the
            // baseline plus the line height. The SRC_ATOP pass only affects pixels inside it.
            this.lineRect.left = 0.0f;
            this.lineRect.right = (float) this.viewWidth;
            this.lineRect.top = y - (float) lineHeight - (float) ScreenUtil.dipToPx(20);
            this.lineRect.bottom = this.lineRect.top + (float) lineHeight + (float) (ScreenUtil.dipToPx(20) * 2);
            int layerId = canvas.saveLayer(this.lineRect, null, 31);
            // The base text is drawn in the line-type colour. The highlight rectangle then
            // repaints the glyphs to its left in highlightColor.
            this.applyLineColor(this.mainPaint, line);
            if (showIndex && !line.isPart) {
                this.mainPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                if (verticalCenter) {
                    y = LyricTextKt.centerBaseline(y, this.mainPaint);
                }
                canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(line.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), y - (float) ScreenUtil.dipToPx(2), this.mainPaint);
            }
            if (line.isPointWord) {
                this.mainPaint.setTextSize(activeTextSize);
            } else {
                this.mainPaint.setTextSize(largeTextSize);
            }
            if (verticalCenter) {
                y = LyricTextKt.centerBaseline(y, this.mainPaint);
            }
            canvas.drawText(line.lrc, this.centerX, y, this.mainPaint);
            // wordProgress restarts at 1 when the word index changes by exactly one step, changes
            // to 0, or the line has a single word. For larger jumps, wordProgress and
            // lastWordIndex are left unchanged.
            if (wordIndex != lastWordIndex && (wordIndex == 0 || wordIndex - lastWordIndex == 1L || words.size() == 1)) {
                wordProgress = 1;
                lastWordIndex = wordIndex;
            }

            // A new current line resets both the word index and the sweep progress.
            if (lastLineIndex != currentLine) {
                lastLineIndex = currentLine;
                wordIndex = 0;
                wordProgress = 0;
            }
            // Each frame counts as 50 ms of word time. This caps wordProgress near lineTime / 50,
            // so the sweep stops at the end of the word and does not run into the next one.
            if (wordProgress * 50 > currentWord.lineTime) {
                wordProgress -= 1;
            }
            // progressStep is the pixel width of the word divided by its number of 50 ms ticks.
            // Example: a word 120px wide lasting 600 ms has 12 ticks, so it fills 10px per frame.
            float timePerPct = currentWord.lineTime / 50.0f;
            float progressStep = currentWord.txtLength / timePerPct;
            float offset = 0.0f;
            // offset sums the widths of the words already sung. These widths are stored as
            // txtLength by updateCurrentLine.
            for (int j = 0; j < wordIndex; j++) {
                if (j < words.size()) {
                    offset += words.get(j).txtLength;
                }
            }
            // The right edge is the left edge of the centred text, plus the finished words, plus
            // the partial word. Example: wordOffset 300, finished words 200px and 3 frames at 10px
            // give 530.
            float nextWidth = this.wordOffset + offset + progressStep * (float) wordProgress;
            // Whole-line entries fill the full width at once. With keepFirstLeft, the very first
            // line stays unfilled until at least one word has finished.
            if (line.isAllLine && !line.isPointWord) {
                if (keepFirstLeft) {
                    if (currentLine == 0 && !(offset > 0.0f)) {
                        nextWidth = 0.0f;
                    } else {
                        nextWidth = viewWidth;
                    }
                } else {
                    nextWidth = viewWidth;
                }
            }
            // The rectangle starts at x = 0 and extends 4dp above the text top and 7dp below the
            // baseline. Only its right edge carries the progress.
            this.highlightRect.right = nextWidth;
            this.highlightRect.left = 0.0f;
            this.highlightRect.top = y - (float) lineHeight - (float) ScreenUtil.dipToPx(4);
            this.highlightRect.bottom = y + (float) ScreenUtil.dipToPx(7);
            // The xfermode is removed right after the rectangle is drawn, because mainPaint is
            // reused for ordinary text later in the frame.
            this.mainPaint.setXfermode(this.srcAtopMode);
            this.mainPaint.setColor(this.highlightColor);
            canvas.drawRect(this.highlightRect, this.mainPaint);
            this.mainPaint.setXfermode(null);
            // Restoring the layer composites the tinted line onto the full-view layer.
            canvas.restoreToCount(layerId);
        } else if (showCountdown) {
            // countdown dots before the first lyric line starts
            this.mainPaint.setColor(Color.WHITE);
            float y = this.scrollY + (this.textSize + (float) lineGap) * (float) this.currentLine;
            String countdown;
            // Dot count follows progress: more than 4 seconds shows five dots, and each second
            // less drops one, down to a single dot at 1 second or under.
            if (progress > 4.0f) {
                countdown = "  \u25cf    \u25cf    \u25cf    \u25cf    \u25cf  ";
            } else if (progress > 3.0f) {
                countdown = "  \u25cf    \u25cf    \u25cf    \u25cf       ";
            } else if (progress > 2.0f) {
                countdown = "  \u25cf    \u25cf    \u25cf            ";
            } else if (progress > 1.0f) {
                countdown = "  \u25cf    \u25cf                 ";
            } else {
                countdown = "  \u25cf                      ";
            }
            this.mainPaint.setTextSize(activeTextSize);
            float drawY = verticalCenter ? LyricTextKt.centerBaseline(y, this.mainPaint) : y;
            canvas.drawText(countdown, this.centerX, drawY, this.mainPaint);
        }
        // wordProgress advances once per frame, so the sweep speed depends on how often draw is
        // called.
        ++wordProgress;
        // Lines above are only drawn outside the lead-in. They use their type colour at dimAlpha
        // and stop at maxAbove lines or once a row would sit above y = 0.
        if (!autoScroll) {
            int k = 0;
            for (int j = currentLine - 1; j >= 0; j--) {
                ++k;
                if (k > maxAbove) {
                    break;
                }

                LyricLine wordLine = lines.get(j);
                if (this.scrollY + (this.textSize + (float) lineGap) * (float) j < 0.0f) {
                    break;
                }

                applyLineColor(this.dimPaint, wordLine);
                this.dimPaint.setAlpha(dimAlpha);
                float y = this.scrollY + (this.textSize + (float) lineGap) * (float) j;
                // When the current line is a part, the line just above it is drawn opaque in
                // highlightColor. In that case its partNumber offset is not applied.
                if (j == currentLine - 1 && lines.get(this.currentLine).isPart) {
                    this.dimPaint.setColor(highlightColor);
                    this.dimPaint.setAlpha(255);
                } else if (wordLine.isPart) {
                    y -= (float) (spacingStep * wordLine.partNumber);
                }
                if (showIndex && !wordLine.isPart) {
                    this.dimPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                    if (verticalCenter) {
                        y = LyricTextKt.centerBaseline(y, this.dimPaint);
                    }
                    canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(wordLine.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), y - (float) ScreenUtil.dipToPx(2), this.dimPaint);
                }
                if (wordLine.isPointWord) {
                    this.dimPaint.setTextSize(activeTextSize);
                } else {
                    this.dimPaint.setTextSize(textSize);
                }
                if (verticalCenter) {
                    y = LyricTextKt.centerBaseline(y, this.dimPaint);
                }
                canvas.drawText(wordLine.lrc, this.centerX, y, this.dimPaint);
            }
        }
        // With exactly zero lines above and two below, every line below is drawn at full alpha
        // instead of dimAlpha.
        boolean simpleIndent = maxAbove == 0 && maxBelow == 2;
        int nextLineIdx = currentLine + 1;
        // stays 1 while the lines below the current one are still part lines
        int isPartLine = 1;
        int loopCount = 0;
        // Lines below the current one, up to maxBelow. They are shifted by dotOffset like the
        // current line.
        while (nextLineIdx < lines.size()) {
            loopCount++;
            if (loopCount > maxBelow) {
                break;
            }
            LyricLine nextLine = lines.get(nextLineIdx);
            applyLineColor(this.dimPaint, nextLine);
            this.dimPaint.setAlpha(dimAlpha);
            if (simpleIndent) {
                if (nextLineIdx == currentLine + 1) {
                    this.dimPaint.setAlpha(255);
                } else {
                    this.dimPaint.setAlpha(255);
                }
            }
            float y = this.scrollY + (this.textSize + (float) lineGap) * (float) nextLineIdx + dotOffset;
            if (nextLine.isPart) {
                if (isPartLine != 0) {
                    if (!keepFirstLeft) {
                        this.dimPaint.setAlpha(255);
                    }
                    y -= (float) (spacingStep * (nextLineIdx - currentLine));
                } else {
                    y -= (float) (spacingStep * nextLine.partNumber);
                }
            }

            // The accent is applied after the alpha, so it overwrites any alpha set above it with
            // the accent colour's own alpha.
            if (dotIndex != -1 && nextLineIdx == currentLine + 1 + dotIndex) {
                this.dimPaint.setColor(accentColor);
            }

            if (showIndex && !nextLine.isPart) {
                this.dimPaint.setTextSize(ScreenUtil.dipToPxCeil(14.0f));
                if (verticalCenter) {
                    y = LyricTextKt.centerBaseline(y, this.dimPaint);
                }
                canvas.drawText(String.valueOf(CacheClearer.SessionCache.sendCounts.get(Long.valueOf(nextLine.beginTime))), (float) ScreenUtil.dipToPxCeil(21.0f), y - (float) ScreenUtil.dipToPx(2), this.dimPaint);
            }
            this.dimPaint.setTextSize(textSize);
            if (verticalCenter) {
                y = LyricTextKt.centerBaseline(y, this.dimPaint);
            }
            canvas.drawText(nextLine.lrc, this.centerX, y, this.dimPaint);
            if (!nextLine.isPart) {
                isPartLine = 0;
            }
            nextLineIdx += 1;
        }
        // DST_IN keeps the drawn lyrics only where the gradient is opaque. Everything drawn into
        // the layer fades toward the top and bottom edges.
        if (fadeEdges) {
            this.dimPaint.setAlpha(255);
            this.dimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            this.dimPaint.setShader(this.highlightShader);
            canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight, this.dimPaint);
            this.dimPaint.setShader(null);
            this.dimPaint.setXfermode(null);
            this.dimPaint.setAlpha(255);
        }
        // Restores the full-view layer saved at the start. The early returns for a null line or an
        // empty word list leave the method before this point.
        canvas.restoreToCount(layerCount);
    }

    /**
     * Two-row compact layout. Even-indexed lines go on the top row at the left, after an optional
     * avatar. Odd-indexed lines go on the bottom row at the right. The other row shows the
     * neighbouring line, and the current line gets the same word sweep as drawKaraokeLines.
     */
    private void drawAlternating(Canvas canvas) {
        if (this.currentLine >= lines.size()) {
            return;
        }
        LyricLine line = lines.get(this.currentLine);
        ArrayList<LyricWord> words;
        LyricWord nextToken;
        if (line == null) {
            line = lastLine;
        } else {
            lastLine = line;
        }
        if (line == null) {
            return;
        }

        words = line.wordList;
        if (words == null) {
            wordIndex = 0;
            nextToken = null;
        } else {
            if (wordIndex >= words.size() || wordIndex < 0) {
                if (words.size() == 0) {
                    wordIndex = 0;
                    nextToken = new LyricWord("", 0L);
                } else {
                    wordIndex = words.size() - 1;
                    nextToken = words.get(wordIndex);
                }
            } else if (words.size() == 0) {
                return;
            } else {
                if (words.size() <= wordIndex) {
                    return;
                }
                nextToken = words.get(wordIndex);
            }
        }
        if (nextToken == null) {
            nextToken = lastWord;
        } else {
            lastWord = nextToken;
        }
        if (words == null) {
            words = lastWords;
        } else {
            lastWords = words;
        }

        if (line.isPointWord) {
            this.mainPaint.setTextSize(activeTextSize);
        } else {
            this.mainPaint.setTextSize(textSize);
        }
        int lineWidth = (int) this.mainPaint.measureText(line.lrc);
        int lineHeight = (int) (this.mainPaint.descent() - this.mainPaint.ascent());
        float originX;
        float originY;
        // Paints are centre-aligned, so originX is the text centre. On even rows the icon, when
        // drawn, pushes the text right by 35dp, or 54dp for chorus types.
        if (this.currentLine % 2 == 0) {
            float iconSpace;
            // drawStatusIcon both draws the icon at the top-left and reports whether it did. A
            // point-word first line skips the icon and the indent.
            if (this.currentLine == 0 && line.isPointWord || !this.drawStatusIcon(canvas, line, 0.0f, 0.0f)) {
                iconSpace = 0.0f;
            } else {
                iconSpace = ScreenUtil.dipToPx(35) + (line.type != 1 && line.type != 2 && line.type != 0 ? ScreenUtil.dipToPx(19) : 0) + 0.0f;
            }
            originX = iconSpace + lineWidth / 2;
            originY = this.scrollY;
        } else {
            // Odd rows align the text to the right edge. The icon sits 35dp left of the text (19dp
            // more for chorus types) and 29dp above the bottom of the view.
            originX = (float) (this.viewWidth - lineWidth / 2);
            originY = this.scrollY + (this.textSize + (float) lineGap);
            int iconXOffset = this.viewWidth - lineWidth - ScreenUtil.dipToPx(35);
            int iconYOffset = viewHeight - ScreenUtil.dipToPx(29);
            if (line.type == 1 || line.type == 2 || line.type == 0) {
                iconXOffset -= 0;
            } else {
                iconXOffset -= ScreenUtil.dipToPx(19);
            }
            this.drawStatusIcon(canvas, line, iconXOffset, iconYOffset);
        }
        // The layer spans the full width, from 2dp above the text top to 8dp below the baseline.
        // The sweep rectangle uses the same vertical bounds.
        float textBaseline = originY - (float) lineHeight;
        this.lineRect.left = 0.0f;
        this.lineRect.right = (float) this.viewWidth;
        this.lineRect.top = textBaseline - (float) ScreenUtil.dipToPx(2);
        this.lineRect.bottom = (float) ScreenUtil.dipToPx(8) + originY;
        // Colour and alpha set just above are immediately replaced by applyLineColor. Only the
        // type colour reaches the text.
        int layerId = canvas.saveLayer(this.lineRect, null, 31);
        this.mainPaint.setColor(Color.WHITE);
        this.mainPaint.setAlpha(204);
        this.applyLineColor(this.mainPaint, line);

        if (!noShadow) {
            this.mainPaint.setShadowLayer((float) ScreenUtil.contextDpToPx(context, 1.0f),
                    0.0f,
                    (float) ScreenUtil.contextDpToPx(context, 1.0f),
                    Integer.MIN_VALUE);
        }
        canvas.drawText(line.lrc, originX, originY, this.mainPaint);
        // Same 50 ms-per-frame sweep bookkeeping as in drawKaraokeLines. Here nextToken plays the
        // role of currentWord.
        if (wordIndex != lastWordIndex && (wordIndex == 0 || wordIndex - lastWordIndex == 1L || words.size() == 1)) {
            wordProgress = 1;
            lastWordIndex = wordIndex;
        }
        if (lastLineIndex != currentLine) {
            lastLineIndex = currentLine;
            wordIndex = 0;
            wordProgress = 0;
        }
        // If the word list is null and no earlier list was seen, words stays null, and the offset
        // loop below is skipped because wordIndex was reset to 0.
        if (wordProgress * 50 > nextToken.lineTime) {
            wordProgress -= 1;
        }
        float timePerPct = nextToken.lineTime / 50.0f;
        float progressStep = nextToken.txtLength / timePerPct;
        float offset = 0.0f;

        for (int j = 0; j < wordIndex; j++) {
            if (j < words.size()) {
                offset += words.get(j).txtLength;
            }
        }
        // The sweep starts at the text's left edge, not at a stored wordOffset, because this
        // layout does not centre the line.
        float nextWidth = originX - lineWidth / 2 + offset + progressStep * (float) wordProgress;
        float fillWidth = line.isAllLine && !line.isPointWord ? (float) viewWidth : nextWidth;

        // With stretchFill off, the whole line is highlighted at once.
        this.highlightRect.right = this.stretchFill ? fillWidth : (float) this.viewWidth;
        this.highlightRect.left = 0.0f;
        this.highlightRect.top = textBaseline - (float) ScreenUtil.dipToPx(2);
        this.highlightRect.bottom = originY + (float) ScreenUtil.dipToPx(8);
        this.mainPaint.setXfermode(this.srcAtopMode);
        this.mainPaint.setColor(this.highlightColor);
        canvas.drawRect(this.highlightRect, this.mainPaint);
        this.mainPaint.setXfermode(null);
        ++wordProgress;
        canvas.restoreToCount(layerId);
        // After the current line, the neighbouring line goes on the other row, fully opaque in its
        // type colour. An even current line puts the next line right-aligned on the bottom row.
        if (this.currentLine % 2 == 0) {
            if (lines.size() > this.currentLine + 1) {
                LyricLine otherLine = lines.get(this.currentLine + 1);
                int indentedLeft;
                applyLineColor(this.dimPaint, otherLine);
                this.dimPaint.setAlpha(255);
                this.dimPaint.setTextSize(textSize);

                if (!noShadow) {
                    this.dimPaint.setShadowLayer((float) ScreenUtil.dipToPx(1),
                            (float) ScreenUtil.dipToPx(1),
                            (float) ScreenUtil.dipToPx(1),
                            Integer.MIN_VALUE);
                }

                int otherWidth = (int) this.dimPaint.measureText(otherLine.lrc);
                indentedLeft = this.viewWidth - otherWidth - ScreenUtil.dipToPx(35);

                if (otherLine.type == 1 || otherLine.type == 2 || otherLine.type == 0) {
                    indentedLeft -= 0;
                } else {
                    indentedLeft -= ScreenUtil.dipToPx(19);
                }

                this.drawStatusIcon(canvas, otherLine, indentedLeft, viewHeight - ScreenUtil.dipToPx(29));
                canvas.drawText(otherLine.lrc, (float) (this.viewWidth - otherWidth / 2), this.scrollY + (this.textSize + (float) lineGap), this.dimPaint);
            }
        } else {
            // For an odd current line, the next line goes on the top row. If there is no next
            // line, the previous line is shown instead.
            int otherLineIndex = lines.size() > this.currentLine + 1 ? this.currentLine + 1 : this.currentLine - 1;
            LyricLine otherLine = lines.get(otherLineIndex);
            applyLineColor(this.dimPaint, otherLine);
            this.dimPaint.setAlpha(255);
            if (!noShadow) {
                this.dimPaint.setShadowLayer((float) ScreenUtil.dipToPx(1),
                        (float) ScreenUtil.dipToPx(1),
                        (float) ScreenUtil.dipToPx(1),
                        Integer.MIN_VALUE);
            }
            if (otherLine.isPointWord) {
                this.dimPaint.setTextSize(activeTextSize);
            } else {
                this.dimPaint.setTextSize(textSize);
            }
            int otherWidth = (int) this.dimPaint.measureText(otherLine.lrc);
            float iconSpace;
            // The call at (0, 0) draws the icon in the top-left corner, and its result decides
            // whether the top-row text is indented.
            if (this.drawStatusIcon(canvas, otherLine, 0.0f, 0.0f)) {
                int iconXOffset = ScreenUtil.dipToPx(35);
                if (otherLine.type == 1 || otherLine.type == 2 || otherLine.type == 0) {
                    iconXOffset += 0;
                } else {
                    iconXOffset += ScreenUtil.dipToPx(19);
                }
                iconSpace = 0.0f + iconXOffset;
            } else {
                iconSpace = 0.0f;
            }
            float otherX = iconSpace + otherWidth / 2;
            canvas.drawText(otherLine.lrc, otherX, this.scrollY, this.dimPaint);
        }
    }

    /**
     * Draws 28dp avatars for the single-line layout. Type 0 and 2 use iconOff, type 1 uses iconOn,
     * and other types draw both, overlapped by 14dp. It returns true only if something was drawn.
     */
    private boolean drawRankIcon(Canvas canvas, LyricLine line, float x, float y) {
        if (line.isPointWord) {
            return false;
        }
        this.lastDrawn = new Pair<>(line, line.type);
        // The lock on the worker object keeps the loader from replacing a bitmap during the draw.
        // No portrait worker, or a missing bitmap, means no icon.
        if (this.portraitThread != null) {
            synchronized (this.portraitThread) {
                int sizeLarge = ScreenUtil.dipToPx(28);
                int sizeSmall = ScreenUtil.dipToPx(14);
                if (!(this.iconOn == null || this.iconOff == null)) {
                    // lastDrawn is updated before the bitmap check, so even a skipped draw counts
                    // for drawStatusIcon's same-type test.
                    switch (line.type) {
                        case 0:
                        case 2:
                            canvas.drawBitmap(this.iconOff, null, new RectF(x, y, (float) sizeLarge + x, (float) sizeLarge + y), this.bitmapPaint);
                            return true;
                        case 1:
                            canvas.drawBitmap(this.iconOn, null, new RectF(x, y, (float) sizeLarge + x, (float) sizeLarge + y), this.bitmapPaint);
                            return true;
                        default:
                            canvas.drawBitmap(this.iconOn, null, new RectF(x, y, (float) sizeLarge + x, (float) sizeLarge + y), this.bitmapPaint);
                            canvas.drawBitmap(this.iconOff, null, new RectF((float) sizeSmall + x, y, (float) sizeLarge + ((float) sizeSmall + x), (float) sizeLarge + y), this.bitmapPaint);
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like drawRankIcon but with 29dp icons and a 19dp overlap. swapIcons exchanges the two
     * bitmaps for types 0, 1 and 2, but not for the two-avatar case.
     */
    private boolean drawStatusIcon(Canvas canvas, LyricLine line, float x, float y) {
        // Skips point-word lines. It also skips a line when the previous icon call was for a
        // different line of the same type.
        if (this.lastDrawn != null && this.lastDrawn.first != line && ((Integer) this.lastDrawn.second).intValue() == line.type || line.isPointWord) {
            return false;
        }
        this.lastDrawn = new Pair<>(line, line.type);
        if (this.portraitThread != null) {
            synchronized (this.portraitThread) {
                if (!(this.iconOn == null || this.iconOff == null)) {
                    switch (line.type) {
                        case 0:
                        case 2: {
                            canvas.drawBitmap(this.swapIcons ? this.iconOn : this.iconOff, null, new RectF(x, y, (float) ScreenUtil.dipToPx(29) + x, (float) ScreenUtil.dipToPx(29) + y), this.bitmapPaint);
                            return true;
                        }
                        case 1: {
                            Bitmap scaledRed;
                            scaledRed = this.iconOn;
                            if (this.swapIcons) {
                                scaledRed = this.iconOff;
                            }
                            canvas.drawBitmap(scaledRed, null, new RectF(x, y, (float) ScreenUtil.dipToPx(29) + x, (float) ScreenUtil.dipToPx(29) + y), this.bitmapPaint);
                            return true;
                        }
                        default:
                            canvas.drawBitmap(this.iconOn, null, new RectF(x, y, (float) ScreenUtil.dipToPx(29) + x, (float) ScreenUtil.dipToPx(29) + y), this.bitmapPaint);
                            canvas.drawBitmap(this.iconOff, null, new RectF((float) ScreenUtil.dipToPx(19) + x, y, (x + (float) ScreenUtil.dipToPx(19)) + (float) ScreenUtil.dipToPx(29), (float) ScreenUtil.dipToPx(29) + y), this.bitmapPaint);
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chooses the renderer: compact uses drawAlternating, stretchFill uses drawKaraokeLines (with
     * scroll updates unless in word mode), and anything else uses drawSingleLine. Nothing is drawn
     * until clip bounds are set.
     */
    public void draw(Canvas canvas) {
        if (this.clipBounds != null) {
            if (this.compactMode) {
                this.syncPosition();
                this.drawAlternating(canvas);
            } else if (this.stretchFill) {
                if (!this.wordMode) {
                    this.updateScrollOffset();
                }
                this.drawKaraokeLines(canvas);
            } else {
                this.drawSingleLine(canvas);
            }
        }
    }

    public List<LyricLine> getLines() {
        return this.lines;
    }

    public int getCurrentLine() {
        return this.currentLine;
    }

    /**
     * Returns how far to move scrollY this frame. It is positive only when the current line sits
     * below the target row height, and zero otherwise, so auto-scroll only moves content upward.
     */
    public float computeScrollOffset() {
        float spacingBuffer;
        // The target is textSize + 1dp, or viewHeight / lineScale when lineScale exceeds 1.
        // Example: a 600px view with lineScale 2 targets y = 300.
        float lineHeight = this.textSize + (float) ScreenUtil.dipToPx(1);
        if (this.lineScale > 1.0f) {
            lineHeight = this.viewHeight / this.lineScale;
        }
        int rowBase = this.currentLine;
        // A current part line is already raised, so the buffer (spacingStep + 3dp) is subtracted
        // to match where it is really drawn.
        if (rowBase < this.lines.size() && this.lines.get(rowBase).isPart) {
            spacingBuffer = this.spacingStep + ScreenUtil.dipToPx(3);
        } else {
            spacingBuffer = 0.0f;
        }
        // Example: textSize 40, lineGap 16, currentLine 10, scrollY -200 gives an edge at 360.
        // Against a target of 300, this returns (360 - 300) / 6 = 10, and the caller moves scrollY
        // to -210.
        float nextEdge = (this.lineGap + this.textSize) * (float) rowBase + this.scrollY - spacingBuffer;
        return nextEdge > lineHeight ? (this.scrollY + (this.textSize + (float) this.lineGap) * (float) rowBase - spacingBuffer - lineHeight) / 6.0f : 0.0f;
    }

    public float getScrollY() {
        return this.scrollY;
    }

    /**
     * Sets up the three paints, all centred on x. The dim paint starts at normalColor and
     * dimAlpha. Text sizes are left for initTextSizes or applyLargeStyle to set.
     */
    public void init(Context context) {
        this.context = context;
        // A fresh empty list, so size() and isEmpty() calls work before any lyrics are loaded.
        this.lines = Collections.synchronizedList(new ArrayList<>());
        this.highlightColor = App.getInstance().getResources().getColor(R.color.color_D8BDFF);
        this.dimPaint.setTextAlign(Paint.Align.CENTER);
        this.dimPaint.setColor(this.normalColor);
        this.dimPaint.setAlpha(this.dimAlpha);
        this.dimPaint.setAntiAlias(true);
        if (!this.noShadow) {
            this.dimPaint.setShadowLayer((float) ScreenUtil.dipToPx(1),
                    0.0f,
                    (float) ScreenUtil.dipToPx(1),
                    Integer.MIN_VALUE);
        }
        this.mainPaint.setTextAlign(Paint.Align.CENTER);
        this.outlinePaint.setTextAlign(Paint.Align.CENTER);
        this.mainPaint.setColor(this.highlightColor);
        this.mainPaint.setAntiAlias(true);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        if (!this.noShadow) {
            this.mainPaint.setShadowLayer((float) ScreenUtil.dipToPx(1), 0.0f, (float) ScreenUtil.dipToPx(1), Integer.MIN_VALUE);
        }
    }

    /**
     * Replaces lines with the parser's result for the file, then marks lines against the song's
     * base offset. It also turns off the side icon, which changes the avatar border colour used by
     * later portrait loads.
     */
    public void loadLyrics(int songId, boolean hasTitleAndSinger, float speed, String filePath, int songBaseOffsetSec, Boolean autoApplyBaseOffset, int baseTimeOffsetSec) {
        LogUtil.info("TEST", "parseXmlToMap lyric songid ===>> " + songId);
        this.songId = songId;
        showSideIcon = false;
        lines = LyricParser2.loadLyricsFromPath(speed, filePath, hasTitleAndSinger, autoApplyBaseOffset, baseTimeOffsetSec);
        LyricParser2.markHighlighted(lines, songBaseOffsetSec);
    }

    /**
     * Drops the cached bitmap and clock source, and stops the portrait worker. The worker field
     * keeps its reference.
     */
    public void release() {
        if (this.cachedBitmap != null) {
            this.cachedBitmap = null;
        }
        this.playMsSource = null;
        if (this.portraitThread != null) {
            this.portraitThread.stopWorker();
        }
    }

    /**
     * If the first line is a point-word lead-in and the second line begins before the given
     * second, the lead-in is replaced by a blank line at the second line's time. Example: seconds
     * 5 and next begin 3000 ms gives 3000 < 5000, so a blank line is made at 3000 ms, or 3 s.
     */
    public void updateFirstLine(int seconds) {
        if (this.lines != null && this.lines.size() > 1) {
            LyricLine firstLine = this.lines.get(0);
            if (firstLine.isPointWord) {
                long nextLineTime = this.lines.get(1).beginTime;
                if (nextLineTime < (long) (seconds * 1000)) {
                    this.lines.remove(0);
                    this.lines.add(0, LyricParser2.createBlankLine(nextLineTime, (int) (nextLineTime / 1000L), firstLine.singer, firstLine.song));
                }
            }
        }
    }

    /**
     * Finds the last line whose begin time plus compensation is before timestamp, stores it as
     * currentLine and returns it. While passing the old current line, it also counts finished
     * words into wordIndex and records word widths.
     */
    public int updateCurrentLine(long timestamp, long compensation) {
        int lastIndex;
        int idx = this.currentLine;
        if (this.lastPosition >= timestamp) {
            idx = 0;
        }
        this.lastPosition = timestamp;
        int lineCount = this.lines.size();
        int lineIndex = idx;
        while (idx < lineCount) {
            LyricLine line = this.lines.get(idx);
            if (line == null) {
                return 0;
            }
            // A null entry aborts with 0 and leaves currentLine as it was.
            if (line.beginTime + compensation < this.lastPosition) {
                float textWidth = this.mainPaint.measureText(line.lrc);
                // Left x of the line when centred in the view, measured with mainPaint at its
                // current size. drawKaraokeLines starts its sweep here.
                this.wordOffset = ((float) this.viewWidth - textWidth) / 2.0f;
                lineIndex++;
                this.wordIndex = 0;
                // Only the line at the old currentLine has its words counted. Each later line
                // passed resets wordIndex to 0, so a multi-line jump lands on word 0.
                if (this.stretchFill && idx == this.currentLine) {
                    ArrayList<LyricWord> words = line.wordList;
                    if (words != null) {
                        int j = 0;
                        while (j < words.size()) {
                            // Each word that has ended moves wordIndex forward, clamped to the
                            // last word so it never points past the list.
                            if (words.get(j).endTime + compensation <= this.lastPosition) {
                                this.wordIndex += 1;
                                if (this.wordIndex == words.size()) {
                                    this.wordIndex--;
                                }
                            }
                            float wordWidth = 0;
                            if (words.get(j).word != null) {
                                wordWidth = this.mainPaint.measureText(words.get(j).word);
                            }
                            // Widths are stored on the shared word objects and read by the sweep
                            // code as txtLength. A null word text gets width 0.
                            words.get(j).txtLength = wordWidth;
                            j++;
                        }
                    }
                }
                idx++;
            } else {
                break;
            }
        }
        // During auto-scroll the result is held at least at visibleLines - 1, which keeps the
        // lead-in rows in place.
        lastIndex = lineIndex - 1;
        if (this.autoScroll && lastIndex < this.visibleLines - 1) {
            lastIndex = this.visibleLines - 1;
        }
        this.currentLine = lastIndex;
        if (this.currentLine < 0) {
            lastIndex = 0;
            this.currentLine = 0;
            this.wordIndex = 0;
        }
        return lastIndex;
    }

    /**
     * Only the first non-null bounds are kept. The value is never read except as draw's not-null
     * gate.
     */
    public void setClipBounds(Rect bounds) {
        if (this.clipBounds == null) {
            this.clipBounds = bounds;
        }
    }

    /**
     * Starts the worker the first time, then queues an avatar load. Synchronized, so concurrent
     * first calls cannot create two workers.
     */
    public synchronized void loadPortrait(ChorusEntry entry) {
        // Clearing lastDrawn lets the next drawStatusIcon call draw regardless of the previous
        // icon's type.
        this.lastDrawn = null;
        if (this.portraitThread == null) {
            this.portraitThread = new PortraitThread();
            this.portraitThread.startWorker();
        }
        this.portraitThread.postLoad(entry);
    }

    public void setWordMode(boolean wordMode) {
        this.wordMode = wordMode;
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
        this.mainPaint.setColor(color);
    }

    public void setStretchFill(boolean stretchFill) {
        this.stretchFill = stretchFill;
    }

    /**
     * Turning compact on sets a 12dp gap. Turning it off keeps whatever gap is current.
     */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        if (compactMode) {
            this.lineGap = ScreenUtil.contextDpToPx(App.getInstance(), 12.0f);
        }
    }

    public void setMaxVisible(int maxLines) {
        this.setVisibleRange(maxLines, maxLines);
    }

    /**
     * above and below cap the lines drawn on each side of the current one. 0 hides that side.
     */
    public void setVisibleRange(int above, int below) {
        this.maxAbove = above;
        this.maxBelow = below;
    }

    public void setCurrentLine(int line) {
        this.currentLine = line;
    }

    /**
     * Rebuilds the fade gradient so that it spans the new height.
     */
    public void setViewHeight(int height) {
        this.viewHeight = height;
        this.highlightShader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) this.viewHeight, this.gradientColors, this.gradientStops, Shader.TileMode.CLAMP);
    }

    /**
     * centerX is where every centred line is drawn, so it must be updated along with the width.
     */
    public void setViewWidth(int width) {
        this.viewWidth = width;
        this.centerX = (float) width * 0.5f;
    }

    /**
     * Sets text sizes, text y positions and colours for one of two styles. Both styles also reset
     * lineGap to 5dp and spacingStep to 2dp, overwriting the field defaults and any compact-mode
     * gap.
     */
    public void applyLargeStyle(boolean large) {
        if (large) {
            dotOffset = ScreenUtil.dipToPx(5);
            this.textSize = ScreenUtil.dipToPxCeil(13.0f);
            this.largeTextSize = ScreenUtil.dipToPxCeil(22.0f);
            this.mainTextY = ScreenUtil.dipToPxCeil(28.0f);
            this.subTextY = ScreenUtil.dipToPxCeil(56.0f);
            this.normalColor = -1;
            this.dimAlpha = 178;
        } else {
            this.dimPaint.setAlpha(107);
            this.textSize = ScreenUtil.dipToPxCeil(13.0f);
            this.largeTextSize = ScreenUtil.dipToPxCeil(16.0f);
            this.mainTextY = ScreenUtil.dipToPxCeil(22.0f);
            this.subTextY = ScreenUtil.dipToPxCeil(46.0f);
        }
        this.dimPaint.setTextSize(this.textSize);
        this.mainPaint.setTextSize(this.largeTextSize);
        this.mainPaint.setColor(this.highlightColor);
        // Called after the style branches so that both styles share the tighter spacing.
        this.lineGap = ScreenUtil.dipToPxCeil(5.0f);
        this.spacingStep = ScreenUtil.dipToPxCeil(2.0f);
    }

    public void setLineScale(float scale) {
        this.lineScale = scale;
    }

    /**
     * Direction is read from the old value before it is replaced. A larger new value sets
     * scrollingUp.
     */
    public void setScrollY(float scrollY) {
        this.scrollingUp = this.scrollY < scrollY;
        this.scrollY = scrollY;
    }

    public void setPlayMsSource(PlayMsProvider provider) {
        this.playMsSource = provider;
    }

    /**
     * Applies default sizes only while textSize is still 0. Returns false if a size was already
     * set, for example by applyLargeStyle.
     */
    public boolean initTextSizes() {
        if (this.textSize != 0.0f) {
            return false;
        }
        this.textSize = headerInset;
        this.largeTextSize = largeInset;
        this.dimPaint.setTextSize(this.textSize);
        this.mainPaint.setTextSize(this.largeTextSize);
        return true;
    }

    /**
     * Hands the current line list and the time window and offset to the parser.
     */
    public void shiftLines(long windowStart, long windowEnd, int offsetMs) {
        LyricParser2.filterLinesInRange(this.lines, windowStart, windowEnd, offsetMs);
    }

    /**
     * True only when the word-mode guide line has been latched, the song id is not the one
     * excluded here, and at least one line is loaded.
     */
    public boolean hasLyrics() {
        return this.highlightY != 0.0f && this.songId != 52794 && !this.lines.isEmpty();
    }

    /**
     * Empties the list in place, so other holders of the list returned by getLines see it empty
     * too.
     */
    public void clearLines() {
        if (lines != null) {
            lines.clear();
        }
    }

    /**
     * A background looper that resolves chorus participants and loads their avatars. Its own
     * monitor is the lock that the icon-drawing code takes.
     */
    class PortraitThread extends HandlerThread {
        private Handler handler;
        private CustomTarget primaryRequest;
        private CustomTarget secondaryRequest;

        public PortraitThread() {
            super("ProtraitThread");
        }

        /**
         * Cancels in-flight image requests and clears both icons first, so stale avatars stop
         * drawing while the new load runs.
         */
        private void loadPortraits(ChorusEntry entry) {
            if (this.primaryRequest != null) {
                ImageLoader.getInstance().clearRequest(this.primaryRequest);
                this.primaryRequest = null;
            }
            if (this.secondaryRequest != null) {
                ImageLoader.getInstance().clearRequest(this.secondaryRequest);
                this.secondaryRequest = null;
            }
            // Locks the same monitor as the draw code, so a frame sees both icons cleared
            // together.
            synchronized (this) {
                LyricView2.this.iconOn = null;
                LyricView2.this.iconOff = null;
            }
            if (entry != null) {
                ChorusEntry micItem = MicListHelper.getMicItem(entry.getEntryId());
                // With no mic entry, or no chorus partner (uid 0), the icons stay null, so no
                // icons are drawn.
                if (micItem == null || micItem.getProperties().getChorusUid() == 0) {
                    return;
                }

                UserModel singer = ObleRexJni.getUserInfo(micItem.getUid());
                UserModel partner = ObleRexJni.getUserInfo(micItem.getProperties().getChorusUid());
                // Set when the local user is the chorus partner. drawStatusIcon then exchanges
                // which bitmap each line type shows.
                LyricView2.this.swapIcons = micItem.getProperties().getChorusUid() == App.getInstance().getUserId();
                synchronized (this) {
                    // Both icons first get the same placeholder drawable. The image callbacks
                    // replace them when the avatars arrive.
                    LyricView2.this.iconOn = BitmapLoader.decodeResource(App.getInstance().getResources(), R.drawable.login_ic_hp_nor, null);
                    LyricView2.this.iconOff = BitmapLoader.decodeResource(App.getInstance().getResources(), R.drawable.login_ic_hp_nor, null);
                }
                // The singer's avatar goes into iconOn, with a white border when the side icon is
                // shown and a red one otherwise. The partner's avatar, always white-bordered, goes
                // into iconOff.
                if (singer != null) {
                    ImageRequest request;
                    if (LyricView2.this.showSideIcon) {
                        request = new ImageRequest.Builder().
                                setUrl(singer.getAvatarSmall()).
                                enableBorder().
                                setBorder(ScreenUtil.dipToPx(1), LyricView2.this.context.getResources().getColor(R.color.pure_white)).
                                build();
                    } else {
                        request = new ImageRequest.Builder().
                                setUrl(singer.getAvatarSmall()).
                                enableBorder().
                                setBorder(ScreenUtil.dipToPx(1), LyricView2.this.context.getResources().getColor(R.color.red)).
                                build();
                    }
                    this.primaryRequest = ImageLoader.getInstance().loadUrlWithRequest(singer.getAvatarSmall(), request, new PrimaryAvatarCallback(this));
                }

                if (partner != null) {
                    ImageRequest request = new ImageRequest.Builder().
                            setUrl(partner.getAvatarSmall()).
                            enableBorder().
                            setBorder(ScreenUtil.dipToPx(1), LyricView2.this.context.getResources().getColor(R.color.pure_white)).
                            build();
                    this.secondaryRequest = ImageLoader.getInstance().loadUrlWithRequest(partner.getAvatarSmall(), request, new SecondaryAvatarCallback(this));
                }
            }
        }

        /**
         * Runs the load on the worker looper. startWorker must have run first, or handler is still
         * null.
         */
        public void postLoad(ChorusEntry entry) {
            PortraitThread portraithread = this;
            this.handler.post(() -> portraithread.loadPortraits(entry));
        }

        /**
         * getLooper waits until the started thread has prepared its looper, so the handler is
         * usable as soon as this returns.
         */
        public void startWorker() {
            this.start();
            this.handler = new Handler(this.getLooper());
        }

        /**
         * Drops queued loads before quitting, so no pending load runs after stop.
         */
        public void stopWorker() {
            this.handler.removeCallbacksAndMessages(null);
            this.quit();
        }

        /**
         * Puts the loaded singer avatar into iconOn under the shared lock.
         */
        class PrimaryAvatarCallback extends SimpleLoadCallback {
            final PortraitThread portraitThread;

            PrimaryAvatarCallback(PortraitThread portraithread) {
                this.portraitThread = portraithread;
            }

            @Override
            public void onLoaded(Bitmap bitmap, String url) {
                super.onLoaded(bitmap, url);
                synchronized (this.portraitThread) {
                    LyricView2.this.iconOn = bitmap;
                }
            }
        }

        /**
         * Puts the loaded partner avatar into iconOff under the shared lock.
         */
        class SecondaryAvatarCallback extends SimpleLoadCallback {
            final PortraitThread portraitThread;

            SecondaryAvatarCallback(PortraitThread portraithread) {
                this.portraitThread = portraithread;
            }

            @Override
            public void onLoaded(Bitmap bitmap, String url) {
                super.onLoaded(bitmap, url);
                synchronized (this.portraitThread) {
                    LyricView2.this.iconOff = bitmap;
                }
            }
        }
    }

    /**
     * The playback clock read each frame. Its normal and complement milliseconds drive the line
     * choice, the lead-in countdown and the scroll.
     */
    public interface PlayMsProvider {
        PlayMsObj currentPlayMs();
    }
}
