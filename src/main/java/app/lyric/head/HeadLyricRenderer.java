/*
 * Draws an animated title card for a lyric head: two open bracket borders and a horizontal line
 * slide and fade in, the song name appears word by word, and the singer name fades in, all driven
 * by the elapsed time passed to drawContent. drawContent runs the parent draw first, then each
 * element in turn, and every element takes its alpha and position from the same timeline: it grows
 * over the first 2000 ms, is fully shown until 2600 ms, fades out by 3000 ms and is hidden after
 * that. One stroke paint, one text paint and one path are shared, so each draw step sets the alpha
 * or resets the path it uses before drawing. Until onSizeChanged runs, the constructor's unscaled
 * sizes apply and the stroke keeps the paint's default width.
 */
package app.lyric.head;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

import app.build.UrlConfig;

import org.json.JSONException;

public final class HeadLyricRenderer extends VEHeadRenderer {
  /**
   * Song name text sizes in pixels. Drawing starts at the max size and shrinks by textShrinkStep,
   * and onSizeChanged replaces the constructor's defaults.
   */
  private float minSongTextSize;
  private float maxSongTextSize;
  private float singerTextSize;
  private float textShrinkStep;
  /**
   * These fractions are handed to getScaledWidth to place elements vertically. rowTop/rowBottom,
   * borderTop/borderEnd and lineStart/lineEnd are the start and end of a two-second slide, and
   * rowBaseRatio is the word baseline before any drop.
   */
  private final float rowTopRatio;
  private final float rowBottomRatio;
  private final float rowBaseRatio;
  /**
   * borderOffset is a word's final drop below its baseline. It equals lineStep plus lineSpacing
   * (24 = 10 + 14), so the two drop phases in getLineY end exactly there.
   */
  private float borderOffset;
  private float lineStep;
  private float lineSpacing;
  private final float borderTopRatio;
  private final float borderEndRatio;
  private final float lineStartRatio;
  private final float lineEndRatio;
  private float horizontalMargin;
  private float singerBaselineRatio;
  private float borderHeight;
  private float strokeWidth2;
  /**
   * Every draw step shares these objects. The path is reset before each use and each element sets
   * its own alpha, so one element's alpha never carries into the next.
   */
  private final Path borderPath;
  private final Paint strokePaint;
  private final TextPaint textPaint2;

  public HeadLyricRenderer(String json) throws JSONException {
    super(json);
    rowTopRatio = 0.181F;
    rowBottomRatio = 0.306F;
    rowBaseRatio = 0.418F;
    borderTopRatio = 0.872F;
    borderEndRatio = 0.709F;
    lineStartRatio = 0.58F;
    lineEndRatio = 0.533F;
    horizontalMargin = 62.0F;
    singerBaselineRatio = 0.602F;
    borderHeight = 58.0F;
    strokeWidth2 = 4.0F;
    minSongTextSize = 48.0F;
    maxSongTextSize = 72.0F;
    singerTextSize = 47.0F;
    borderOffset = 24.0F;
    lineStep = 10.0F;
    lineSpacing = 14.0F;
    textShrinkStep = 2.0F;
    borderPath = new Path();
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    strokePaint = paint;
    TextPaint textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setColor(Color.WHITE);
    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint2 = textPaint;
  }

  // Baseline of a word: each word starts moving a little later than the one before it
  private final float getLineY(Canvas canvas, int index, long time) {
    int waitTime;
    float borderOffset;
    waitTime = 2000;
    int step = 100;
    int d = 200;
    // A word starts moving at 300 ms plus 100 ms per word, and the start is capped at 1900 once it
    // would pass 2000. For example, word 2 starts at 500 ms.
    int calcTime = (index * step) + (step * 3);
    if (calcTime > waitTime) {
      calcTime = waitTime - step;
    }
    float sy = getScaledWidth(canvas, rowBaseRatio);
    if (time > (waitTime + 1000)) {
      borderOffset = sy + this.borderOffset;
    } else {
      long time0 = calcTime;
      // For the first 200 ms after its start, the word drops lineStep linearly. For word 2 at 600
      // ms that gives sy + 100 × 10/200 = sy + 5 before scaling.
      if (time0 <= time && time < calcTime + d) borderOffset = sy + ((time - time0) * (lineStep / d));
      else if (calcTime + d > time || time >= waitTime) {
        // Before its start the word sits at sy, and from 2000 to 3000 ms it rests at the full
        // borderOffset.
        borderOffset = time >= time0 ? sy + this.borderOffset : sy;
      } else {
        // The remaining drop of lineSpacing is spread over the time left until 2000 ms, so the
        // word reaches sy + lineStep + lineSpacing at that point.
        borderOffset = sy + lineStep + ((time - time0 - d) * (lineSpacing / (waitTime - calcTime - d)));
      }
    }
    return borderOffset;
  }

  @Override
  public void onSizeChanged(Canvas canvas, float ratioPivotXPixel) {
    // Parent sizing runs first. Each pixel size below is then its base value times
    // ratioPivotXPixel, while the fractional ratios stay unchanged.
    super.onSizeChanged(canvas, ratioPivotXPixel);
    horizontalMargin = 62 * ratioPivotXPixel;
    borderHeight = 58 * ratioPivotXPixel;
    strokeWidth2 = 4 * ratioPivotXPixel;
    minSongTextSize = 40 * ratioPivotXPixel;
    maxSongTextSize = 125 * ratioPivotXPixel;
    singerTextSize = 47 * ratioPivotXPixel;
    textShrinkStep = 2 * ratioPivotXPixel;
    borderOffset = 24 * ratioPivotXPixel;
    lineStep = 10 * ratioPivotXPixel;
    lineSpacing = 14 * ratioPivotXPixel;
    Paint paint = strokePaint;
    // The stroke width is applied to the paint only here.
    paint.setStrokeWidth(strokeWidth2);
  }

  @Override
  public void drawContent(Canvas canvas, long currentLyricTime) {
    // Draw order sets the layering: parent content first, then the borders and line, then the text
    // on top.
    super.drawContent(canvas, currentLyricTime);
    drawBottomBorder(canvas, currentLyricTime);
    drawTopBorder(canvas, currentLyricTime);
    drawCenterLine(canvas, currentLyricTime);

    boolean bool;
    CharSequence text = getHead().songName;
    // A null or empty name is skipped, since the draw methods measure and substring it.
    if ((text != null) && (text.length() != 0)) {
      bool = false;
    } else {
      bool = true;
    }
    if (!bool) {
      drawSongName(canvas, currentLyricTime);
    }
    text = getHead().singerName;
    if (text != null && text.length() != 0) {
      bool = false;
    } else {
      bool = true;
    }
    if (!bool) {
      drawSingerName(canvas, currentLyricTime);
    }
  }

  private final void drawSongName(Canvas canvas, long time) {
    // The available width is the canvas width minus the horizontal margin on both sides.
    float targetSizeWidth = canvas.getWidth() - 2 * horizontalMargin;
    textPaint2.setTextSize(maxSongTextSize);
    float songWidth;
    // Shrink the text step by step until it fits or reaches the minimum size
    for (songWidth = textPaint2.measureText(getHead().songName); songWidth > targetSizeWidth && textPaint2.getTextSize() > minSongTextSize; songWidth = textPaint2.measureText(getHead().songName)) {
      Paint paint = textPaint2;
      paint.setTextSize(paint.getTextSize() - textShrinkStep);
    }
    String content;
    if (songWidth > targetSizeWidth) {
      // If even the last size is too wide, breakText counts the characters that fit, three are
      // dropped and "..." is appended. Math.max keeps the substring end at zero when fewer than
      // three characters fit.
      int endIndex = textPaint2.breakText(getHead().songName, 0, getHead().songName.length(), true, targetSizeWidth, null);
      String songName = getHead().songName;
      content = songName.substring(0, Math.max(0, endIndex - 3));
      content = content + "...";
    } else {
      content = getHead().songName;
    }

    // Words are laid out from a start x that centers the whole shortened text. Each word then gets
    // its own alpha and baseline from its index, so the words appear in turn.
    List<String> words = splitLyric(content);
    float contentWidth = textPaint2.measureText(content);
    float x;
    // When UrlConfig.isGrayEnabled() is true, the text is right-aligned from the block's right
    // edge and x moves left by each word's width. Otherwise it runs left to right.
    if (UrlConfig.isGrayEnabled()) {
      textPaint2.setTextAlign(Paint.Align.RIGHT);
      x = (canvas.getWidth() / 2.0F) + (contentWidth / 2.0F);
    } else {
      textPaint2.setTextAlign(Paint.Align.LEFT);
      x = (canvas.getWidth() / 2.0F) - (contentWidth / 2.0F);
    }

    int i = 0;
    for (Iterator<String> iterator = words.iterator(); iterator.hasNext(); i++) {
      String word = iterator.next();
      textPaint2.setAlpha(getLineAlpha(i, time));
      canvas.drawText(word, x, getLineY(canvas, i, time), textPaint2);
      if (UrlConfig.isGrayEnabled()) x -= textPaint2.measureText(word);
      else x += textPaint2.measureText(word);
    }
  }

  /**
   * Draws an open bracket whose horizontal edge moves from rowTopRatio to rowBottomRatio over the
   * first 2000 ms, with its sides extending borderHeight toward larger y.
   */
  private final void drawBottomBorder(Canvas canvas, long time) {
    float percent;
    if (time > 2000) {
      percent = rowBottomRatio;
    } else {
      // For example, at 1000 ms the edge is at 0.181 + 0.125 × 1000/2000 = 0.2435.
      percent = rowTopRatio + ((rowBottomRatio - rowTopRatio) * time / 2000);
    }
    int alpha;
    Paint paint = strokePaint;
    // All the borders and the line follow this alpha timeline. They fade in linearly over 0–2000
    // ms using integer math, so 1000 ms gives 127. They are fully shown from 2000 to 2600 ms, fade
    // out linearly to 3000 ms (2800 ms gives 127), and are zero after that. A negative time falls
    // through to 255.
    if (3000 >= time) {
      if ((2600 <= time) && (time <= 3000)) {
        alpha = (int) ((1 - (time - 2600) / 400f) * 255);
      } else if ((0 <= time) && (time < 2000)) {
        float percent3 = time * 255 / 2000;
        alpha = (int) percent3;
      } else {
        alpha = 255;
      }
    } else {
      alpha = 0;
    }
    paint.setAlpha(alpha);

    borderPath.reset();
    // Insetting by half the stroke width keeps the stroked edges inside the margins.
    float left = horizontalMargin + (strokeWidth2 / 2.0F);
    float right = (canvas.getWidth() - horizontalMargin) - (strokeWidth2 / 2.0F);
    float y = getScaledWidth(canvas, percent);
    float edgeY = y + borderHeight;
    borderPath.moveTo(left, edgeY);
    borderPath.lineTo(left, y);
    borderPath.lineTo(right, y);
    borderPath.lineTo(right, edgeY);

    canvas.drawPath(borderPath, strokePaint);
  }

  // Fade-in of a word starts later the higher its index
  private final int getLineAlpha(int index, long time) {
    int waitTime = 2000;
    int d = 200;
    int calcTime = 100;

    // A word's fade-in starts at 200 ms plus 100 ms per word, capped at 1900. Word 0 begins at 200
    // ms.
    int alpha = d + index * calcTime;
    if (alpha > waitTime) {
      alpha = waitTime - calcTime;
    }
    int temp;
    // A word is invisible before its start. During 2600–3000 ms all words fade out together
    // whatever their index.
    if ((0 <= time) && (time < alpha)) {
      temp = 0;
    } else if (time > 3000) {
      temp = 0;
    } else if ((2600 <= time) && (time <= 3000)) {
      temp = (int) ((1 - (time - 2600) / 400f) * 255);
    } else if (alpha <= time && time < waitTime) {
      // The fade-in spans the time left until 2000 ms, using long integer division. Word 0 at 1100
      // ms gets 255 × 900 / 1800 = 127.
      float fadeIn = 255 * (time - alpha) / (waitTime - alpha);
      temp = (int) fadeIn;
    } else {
      temp = 255;
    }
    return temp;
  }

  /**
   * Draws the same bracket shape, but its edge moves from borderTopRatio to borderEndRatio and its
   * sides extend borderHeight toward smaller y.
   */
  private final void drawTopBorder(Canvas canvas, long time) {
    float percent;
    if (time > 2000) {
      percent = borderEndRatio;
    } else {
      percent = borderTopRatio - ((borderTopRatio - borderEndRatio) * time / 2000);
    }
    int alpha;
    Paint paint = strokePaint;
    if (3000 >= time) {
      if ((2600 <= time) && (time <= 3000)) {
        alpha = (int) ((1 - (time - 2600) / 400f) * 255);
      } else if ((0 <= time) && (time < 2000)) {
        float a = (time * 255 / 2000);
        alpha = (int) a;
      } else {
        alpha = 255;
      }
    } else {
      alpha = 0;
    }
    paint.setAlpha(alpha);
    borderPath.reset();
    float left = horizontalMargin + (strokeWidth2 / 2.0F);
    float right = (canvas.getWidth() - horizontalMargin) - (strokeWidth2 / 2.0F);
    float y = getScaledWidth(canvas, percent);
    float edgeY = y - borderHeight;
    borderPath.moveTo(left, edgeY);
    borderPath.lineTo(left, y);
    borderPath.lineTo(right, y);
    borderPath.lineTo(right, edgeY);
    canvas.drawPath(borderPath, strokePaint);
  }

  /**
   * Draws one horizontal line between the inset margins, moving from lineStartRatio to
   * lineEndRatio over 2000 ms with the shared alpha timeline.
   */
  private final void drawCenterLine(Canvas canvas, long time) {
    float percent;
    if (time > 2000) {
      percent = lineEndRatio;
    } else {
      percent = lineStartRatio - ((lineStartRatio - lineEndRatio) * time / 2000);
    }
    int alpha;
    Paint paint = strokePaint;
    if (3000 >= time) {
      if ((2600 <= time) && (time <= 3000)) {
        alpha = (int) ((1 - (time - 2600) / 400f) * 255);
      } else if ((0 <= time) && (time < 2000)) {
        float t = (255 * time / 2000);
        alpha = (int) t;
      } else {
        alpha = 255;
      }
    } else {
      alpha = 0;
    }
    paint.setAlpha(alpha);

    float left = horizontalMargin + (strokeWidth2 / 2.0F);
    float right = (canvas.getWidth() - horizontalMargin) - (strokeWidth2 / 2.0F);
    float y = getScaledWidth(canvas, percent);
    canvas.drawLine(left, y, right, y, strokePaint);
  }

  /**
   * The singer name is centered, uses the shared alpha timeline at a fixed singerTextSize, and is
   * shortened with "..." like the song name but without any shrinking.
   */
  private final void drawSingerName(Canvas canvas, long time) {
    textPaint2.setTextAlign(Paint.Align.CENTER);
    Paint paint = textPaint2;
    int alpha = 255;
    if (time > 3000) {
      alpha = 0;
    } else if ((2600 <= time) && (time <= 3000)) {
      alpha = (int) ((1 - (time - 2600) / 400f) * 255);
    } else if (0 <= time && time < 2000) {
      alpha = (int) (255 * time / 2000);
    }

    paint.setAlpha(alpha);
    textPaint2.setTextSize(singerTextSize);
    float textWidth = textPaint2.measureText(getHead().singerName);
    float canvasWidth = canvas.getWidth();
    float maxWidth = canvasWidth - 2 * horizontalMargin;

    String content;
    if (textWidth > maxWidth) {
      int endIndex = textPaint2.breakText(getHead().singerName, 0, getHead().singerName.length(), true, maxWidth, null);
      String singerName = getHead().singerName;
      content = singerName.substring(0, Math.max(0, endIndex - 3)) + "...";
    } else {
      content = getHead().singerName;
    }

    // x comes from getScaledHeight at 0.5 and y from getScaledWidth at singerBaselineRatio. With
    // CENTER alignment, the text is centered on x.
    float x = getScaledHeight(canvas, 0.5F);
    float y = getScaledWidth(canvas, singerBaselineRatio);
    canvas.drawText(content, x, y, textPaint2);
  }
}
