/*
 * Base class for head renderers. The constructor's JSON goes to TextRenderer2 and is also parsed
 * by Gson into a VEHead, which getHead exposes. splitLyric breaks text into pieces so that each
 * piece can be animated on its own.
 */
package app.lyric.head;

import com.google.gson.Gson;
import com.fensalin.singlite.media.ve.model.VEHead;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import lyric.render.TextRenderer2;

import kotlin.text.StringsKt;

public abstract class VEHeadRenderer extends TextRenderer2 {
  private final VEHead head;

  public VEHeadRenderer(String json) throws JSONException {
    super(json);
    // Gson maps the same JSON string a second time, this time onto VEHead fields.
    Object parsed = new Gson().fromJson(json, VEHead.class);
    head = (VEHead) parsed;
  }

  // Splits text into single CJK characters and space-separated words
  public final List<String> splitLyric(String content) {
    Pattern pattern = Pattern.compile("([\\u4e00-\\u9fa5])");
    Matcher matcher = pattern.matcher(content);

    ArrayList<String> words = new ArrayList<>();
    int index = 0;
    // Text between matches goes through appendWords, and each match is its own piece. For example,
    // "ab 中c" gives "ab ", " ", "中", "c ".
    while (matcher.find()) {
      int findIndex = matcher.start();
      if (findIndex > index) {
        String str = content.substring(index, findIndex);
        appendWords(str, words);
      }
      String result = matcher.group();
      words.add(result);
      index = matcher.end();
    }

    // 未匹配字符
    if (index < content.length()) {
      String str2 = content.substring(index, content.length());
      appendWords(str2, words);
    }
    return words;
  }

  private final void appendWords(String content, List<String> result) {

    // Splits on single spaces and adds one space back after every piece, including the last. A
    // null or empty split result adds the content unchanged.
    List germCutContent = StringsKt.split(content, new String[]{" "}, false, 0);
    boolean isEmpty = false;
    if (germCutContent != null && !germCutContent.isEmpty()) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }

    if (isEmpty) {
      result.add(content);
    } else {
      Iterator iterator = germCutContent.iterator();

      while (iterator.hasNext()) {
        String word = (String) iterator.next();
        result.add(word + " ");
      }
    }
  }

  public final VEHead getHead() {
    return this.head;
  }
}
