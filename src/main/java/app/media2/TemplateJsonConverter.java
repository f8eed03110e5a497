/*
 * Turns parts of an MvTemplate into renderer objects configured by JSON. Each method serializes
 * one part of the template with Gson and reparses it as a JSONObject. It then adds keys such as
 * isRender, localPath, templateName or duration, and passes the resulting string to a renderer
 * constructor. The lyric method also picks the renderer class from the lyric's style type, and the
 * converter keeps no state and is reached through INSTANCE.
 */
package app.media2;

import com.google.gson.Gson;
import com.fensalin.singlite.media.ve.model.MvTemplate;
import com.fensalin.singlite.media.ve.model.Score;
import com.fensalin.singlite.media.ve.model.Text;
import com.fensalin.singlite.media.ve.model.VEHead;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.score.render.BasicScoreRender;
import app.score.render.ScoreRender;

import lyric.render.AlphaLyricRenderer;
import lyric.render.BasicLrcLine;
import lyric.render.ContentTextRenderer;
import lyric.render.FadeLrcLine;
import lyric.render.FadeLyricRenderer;
import lyric.render.FadeLyricRenderer2;
import lyric.render.FadeRenderer;
import lyric.render.PlainLyricRenderer;
import lyric.render.RockLyricRenderer;
import lyric.render.RotateInOutRenderer;
import lyric.render.ScaleLrcLine;
import lyric.render.ShuffleLyricRenderer;
import lyric.render.SizeLyricRenderer;
import lyric.render.TextRenderer2;
import lyric.render.TwoLineRenderer;
import lyric.render.WaveLyricRenderer;
import lyric.render.WordLyricRenderer;

import app.lyric.head.HeadLyricRenderer;
import app.lyric.head.VEHeadRenderer;

import lyrics.model.LyricLine;

public final class TemplateJsonConverter {

  public static final TemplateJsonConverter INSTANCE = new TemplateJsonConverter();

  private TemplateJsonConverter() {
  }

  /**
   * The head JSON gains only isRender. The head's type is read directly, so a null head fails, and
   * every type yields a HeadLyricRenderer.
   */
  public final VEHeadRenderer buildHeadParams(MvTemplate template, boolean isRender) throws JSONException {
    String json = new Gson().toJson(template.getHead());
    JSONObject jsonObject = new JSONObject(json);
    jsonObject.put("isRender", isRender);
    VEHead head = template.getHead();
    return (head.type == 1)
            ? new HeadLyricRenderer(jsonObject.toString())
            : new HeadLyricRenderer(jsonObject.toString());
  }

  /**
   * The lyric JSON gains templateName, isRender and localPath before a renderer is chosen by the
   * lyric's style type.
   */
  public final TextRenderer2 buildLyricParams(MvTemplate template, List<? extends LyricLine> lyric, boolean isRender) throws JSONException {
    String json = new Gson().toJson(template.getLyric());
    JSONObject jsonObject = new JSONObject(json);
    jsonObject.put("templateName", template.getName());
    jsonObject.put("isRender", isRender);
    jsonObject.put("localPath", template.getLocalPath());
    Text text = template.getLyric();
    Integer styleType = text != null ? text.getType() : null;

    // Style types map as follows: 2 to RotateInOutRenderer, 3 to FadeRenderer, 4 to
    // TwoLineRenderer, 6 to FadeLrcLine, 8 to ScaleLrcLine, 9 to BasicLrcLine, 10 to
    // FadeLyricRenderer, 11 to PlainLyricRenderer, 13 to WordLyricRenderer, 15 to
    // ShuffleLyricRenderer, 16 to FadeLyricRenderer2, 17 to WaveLyricRenderer, 19 to
    // AlphaLyricRenderer, 20 to RockLyricRenderer and 21 to SizeLyricRenderer. A null type or any
    // other value falls through to TwoLineRenderer, and every renderer receives the same lyric
    // lines and JSON.
    if (styleType == null || styleType != 2) {
      if (styleType == null || styleType != 3) {
        if (styleType == null || styleType != 4) {
          if (styleType == null || styleType != 6) {
            if (styleType == null || styleType != 8) {
              if (styleType == null || styleType != 9) {
                if (styleType == null || styleType != 10) {
                  if (styleType == null || styleType != 11) {
                    if (styleType == null || styleType != 13) {
                      if (styleType == null || styleType != 15) {
                        if (styleType == null || styleType != 16) {
                          if (styleType == null || styleType != 17) {
                            if (styleType == null || styleType != 19) {
                              if (styleType == null || styleType != 20) {
                                if (styleType == null || styleType != 21) {
                                  return new TwoLineRenderer(lyric, jsonObject.toString());
                                } else {
                                  return new SizeLyricRenderer(lyric, jsonObject.toString());
                                }
                              } else {
                                return new RockLyricRenderer(lyric, jsonObject.toString());
                              }
                            } else {
                              return new AlphaLyricRenderer(lyric, jsonObject.toString());
                            }
                          } else {
                            return new WaveLyricRenderer(lyric, jsonObject.toString());
                          }
                        } else {
                          return new FadeLyricRenderer2(lyric, jsonObject.toString());
                        }
                      } else {
                        return new ShuffleLyricRenderer(lyric, jsonObject.toString());
                      }
                    } else {
                      return new WordLyricRenderer(lyric, jsonObject.toString());
                    }
                  } else {
                    return new PlainLyricRenderer(lyric, jsonObject.toString());
                  }
                } else {
                  return new FadeLyricRenderer(lyric, jsonObject.toString());
                }
              } else {
                return new BasicLrcLine(lyric, jsonObject.toString());
              }
            } else {
              return new ScaleLrcLine(lyric, jsonObject.toString());
            }
          } else {
            return new FadeLrcLine(lyric, jsonObject.toString());
          }
        } else {
          return new TwoLineRenderer(lyric, jsonObject.toString());
        }
      } else {
        return new FadeRenderer(lyric, jsonObject.toString());
      }
    } else {
      return new RotateInOutRenderer(lyric, jsonObject.toString());
    }
  }

  /**
   * Serializes the given text, not the template's lyric. The template contributes only localPath.
   */
  public final ContentTextRenderer buildTextParams(MvTemplate template, Text text, boolean isRender) throws JSONException {
    String json = new Gson().toJson(text);
    JSONObject jsonObject = new JSONObject(json);
    jsonObject.put("isRender", isRender);
    jsonObject.put("localPath", template.getLocalPath());
    return new ContentTextRenderer(jsonObject.toString());
  }

  /**
   * The score JSON gains isRender, localPath and the supplied duration, and any score type yields
   * a BasicScoreRender.
   */
  public final ScoreRender buildScoreParams(MvTemplate template, boolean isRender, long duration) throws JSONException {
    String json = new Gson().toJson(template.getScore());
    JSONObject jsonObject = new JSONObject(json);
    jsonObject.put("isRender", isRender);
    jsonObject.put("localPath", template.getLocalPath());
    jsonObject.put("duration", duration);
    Score score = template.getScore();
    return (score.getType() == 1)
            ? new BasicScoreRender(jsonObject.toString())
            : new BasicScoreRender(jsonObject.toString());
  }
}
