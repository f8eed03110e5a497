/*
 * Reads lyric lines from a file, a JSON payload or AudioProcessor, then splits lines whose visible
 * text is too wide for the display. loadWrappedLyrics reads through readLyricLines and then
 * repeats wrapOverflowLines up to five times. Each pass measures every line's text with the shared
 * Paint, prefixes overflowing lines with "==", and hands the list to reflowLines, which tries to
 * split each marked line into two timed lines. Both passes edit the caller's lines and lineIndexes
 * in place, and lineIndexes gathers the positions of lines created as the second half of a split.
 */
package analytics;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Base64;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.AudioProcessor;

import app.build.BuildFlavor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LyricParser {
    /** 测量文本宽度用的画笔 */
    private static final Paint paint = new Paint();

    /**
     * 断句歌词，如果某句歌词长度超过给定的宽度，则分为两句显示
     */
    private static ArrayList<String> reflowLines(ArrayList<String> lines, ArrayList<Integer> lineIndexes) {
        // newLines receives the rebuilt list; indexes records where each second half lands in it,
        // for merging into lineIndexes at the end.
        ArrayList<String> newLines = new ArrayList<String>();
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        // A null input yields an empty list and leaves lineIndexes untouched.
        if (lines == null) {
            return newLines;
        }
        for (int i = 0; i < lines.size(); i++) {
            String oldLine = lines.get(i);
            // Only lines marked by wrapOverflowLines carry the "==" prefix; every other line is
            // copied unchanged.
            if (oldLine.startsWith("==")) {
                String copyLine = oldLine;
                // sizeBefore lets the catch block discard any partial output from this line before
                // it adds the fallback.
                int sizeBefore = newLines.size();
                try {
                    String[] split = copyLine.split("<");
                    // Counts the "<" tags in the line: one tag gets its text split in two, several
                    // tags get their tag list split in two.
                    int maxIndexForFirstLine = (split.length - 1);
                    // Single tag: the text is split at a space near its middle and the tag
                    // duration halved, e.g. "==[1000,2000]<0,2000,0>hello big world" becomes
                    // "[1000,0]<0,1000,0>hello" and "[2000,0]<0,1000,0>big world".
                    if (maxIndexForFirstLine == 1) {
                        int startTime = Integer.valueOf(split[0].split("\\[")[1].split(",")[0]);
                        int duration = Integer.valueOf(split[1].split(",")[1]) / 2;
                        String content = split[1].split(">")[1];
                        int firstIndex = content.length() / 2;
                        // The split point is the last space in the first half of the text, swapped
                        // for the first space in the second half when that one is closer to the
                        // middle; with no space in either half, substring throws and the catch
                        // fallback applies.
                        int firstLength = content.substring(0, firstIndex).lastIndexOf(" ");
                        if (content.substring((content.length() / 2)).indexOf(" ") >= 0 && (content.length() / 2) - firstLength > content.substring((content.length() / 2)).indexOf(" ")) {
                            firstLength = (content.length() / 2) + content.substring((content.length() / 2)).indexOf(" ");
                        }
                        String newContent1 = "[" + startTime + ",0]<0," + duration + ",0>" + content.substring(0, firstLength);
                        String newContent2 = "[" + (startTime + duration) + ",0]<0," + duration + ",0>" + content.substring(firstLength + 1);
                        newLines.add(newContent1);
                        newLines.add(newContent2);
                        // Only the position of the second half is recorded.
                        indexes.add(newLines.size() - 1);
                        continue;
                    }
                    // Several tags: the leading tags stay and the rest move to a new line, e.g.
                    // four tags split before the third, so
                    // "==[1000,800]<0,200,0>ab<200,200,0>cd<400,200,0>ef<600,200,0>gh" yields
                    // "[1000,800]<0,200,0>ab<200,200,0>cd" and "[1400,0]<0,200,0>ef<200,200,0>gh".
                    int contentStartIndex = (maxIndexForFirstLine / 2) + 1;
                    if (contentStartIndex >= split.length) {
                        continue;
                    }
                    // Finds the content of the first moved tag; stepping back one character
                    // includes its "<" in the moved part.
                    int indexOfMiddle = copyLine.indexOf(split[contentStartIndex]);
                    ArrayList<String> copyLineList = new ArrayList<String>();
                    copyLineList.add(copyLine.substring(indexOfMiddle - 1));
                    copyLine = copyLine.substring(0, indexOfMiddle - 1);

                    String[] timeDurationSegment = copyLine.split("]");
                    String durationContent = timeDurationSegment[1];
                    String timeContent = timeDurationSegment[0];
                    // The header start is parsed as a float and truncated, so a fractional start
                    // still parses.
                    int lastKeyFrameStart = Float.valueOf(timeContent.substring(timeContent.indexOf("[") + 1).split(",")[0]).intValue();

                    // The first half keeps the original header and leading tags, minus the "=="
                    // marker.
                    newLines.add(copyLine.substring(2));

                    // copyLineList holds a single entry, so this body runs once.
                    for (int j = 0; j < copyLineList.size(); j++) {
                        String currentLine = copyLineList.get(j);
                        if (!currentLine.startsWith("<")) {
                            continue;
                        }
                        // Start of the second line is the header start plus the durations of the
                        // tags kept in the first half: in the example, 1000 + 200 + 200 = 1400.
                        String[] similarParts = durationContent.split(">");
                        int timeOffset = 0;
                        for (int k = 0; k < similarParts.length - 1; k++) {
                            String part = similarParts[k];
                            int duration = Integer.valueOf(part.split("<")[1].split(",")[1]);
                            timeOffset += duration;
                        }
                        // 更新上一关键帧结束的时间
                        int keyFrameEnd = lastKeyFrameStart + timeOffset;

                        StringBuilder newLine = new StringBuilder("[" + keyFrameEnd + "," + 0 + "]");
                        String[] partsInner = currentLine.split("<");
                        // Offsets are rebased on the first moved tag, so in the example 400 and
                        // 600 become 0 and 200.
                        int lastSubKeyFrameEnd = 0;
                        for (int l = 1; l < partsInner.length; l++) {
                            String part = partsInner[l];
                            String[] partSplit = part.split(">");
                            String[] timeSplit = partSplit[0].split(",");
                            int startTime = Integer.valueOf(timeSplit[0]);
                            if (l == 1) {
                                lastSubKeyFrameEnd = startTime;
                            }
                            int relativeStartTime = startTime - lastSubKeyFrameEnd;

                            // A tag with no text after ">" gets a single space as its text.
                            String partTextInner = " ";
                            if (partSplit.length > 1) {
                                partTextInner = partSplit[1];
                            }
                            String modifiedPart = "<" + relativeStartTime + "," + timeSplit[1] + "," + timeSplit[2] + ">" + partTextInner;
                            newLine.append(modifiedPart);
                        }
                        newLines.add(newLine.toString());
                        indexes.add(newLines.size() - 1);

                        lastKeyFrameStart = keyFrameEnd;
                        durationContent = currentLine;
                    }
                    continue;
                } catch (Exception e) {
                    // 解析失败时去掉"=="标记后加入
                    newLines.subList(sizeBefore, newLines.size()).clear();
                    newLines.add(oldLine.substring(2));
                }
            } else {
                newLines.add(oldLine);
            }
        }
        // The caller's list is overwritten in place; wrapOverflowLines ignores the returned list.
        lines.clear();
        lines.addAll(newLines);
        if (lineIndexes.isEmpty()) {
            lineIndexes.clear();
            lineIndexes.addAll(indexes);
        } else {
            // Each existing index at or after a new position moves up by one for the inserted
            // line, and the new index goes right after the last smaller entry, e.g. existing [3,7]
            // plus new 5 gives [3,5,8].
            for (int i = 0; i < indexes.size(); i++) {
                Integer integer = indexes.get(i);
                int pos = -1;
                for (int j = 0; j < lineIndexes.size(); j++) {
                    int lineindex = lineIndexes.get(j);
                    if (lineindex >= integer) {
                        lineIndexes.set(j, lineindex + 1);
                    } else {
                        pos = j;
                    }
                }
                if (pos != -1) {
                    lineIndexes.add(pos + 1, integer);
                }
            }
        }
        return newLines;
    }

    /**
     * 加载歌词文件
     */
    public static ArrayList<String> loadWrappedLyrics(float fTextSize, Typeface tf, int fDisplayWidth, File lyricFile, boolean isUrl, ArrayList<Integer> fLineIndexes, Boolean cdnIpisNull) {
        // The shared static Paint is set up here before any measuring, so the widths in
        // wrapOverflowLines use this call's size and typeface.
        paint.setTextSize(fTextSize);
        paint.setTypeface(tf);
        ArrayList<String> lines = readLyricLines(lyricFile, isUrl, cdnIpisNull);
        // A read failure gives null rather than an empty list.
        if (lines == null) {
            return null;
        }
        boolean needReflow = true;
        // 最多循环5次，直到没有超宽的行
        for (int i = 0; needReflow && i < 5; i++) {
            // Each pass reports whether it split anything; halves of a split can overflow again,
            // so another pass follows, and lines still too wide after the fifth pass stay as they
            // are.
            needReflow = wrapOverflowLines(lines, fLineIndexes, fDisplayWidth);
        }
        return lines;
    }

    private static boolean wrapOverflowLines(ArrayList<String> lines, ArrayList<Integer> fLineIndexes, int fDisplayWidth) {
        boolean needReflow = false;
        for (int i = 0; i < lines.size(); i++) {
            String lyricLine = lines.get(i);
            StringBuilder displayText = new StringBuilder();
            String tempLine = lyricLine;
            // Visible text is everything outside the tags after the first "<", and the header
            // before it is dropped, e.g. "[0,500]<0,250,0>ab<250,250,0>cd" gives "abcd".
            int startChar = tempLine.indexOf("<");
            if (startChar >= 0) {
                tempLine = tempLine.substring(startChar + 1);
            }
            while (true) {
                int endChar = tempLine.indexOf(">");
                if (endChar < 0) {
                    break;
                }
                int nextChar = tempLine.indexOf("<");
                if (nextChar < 0) {
                    displayText.append(tempLine.substring(endChar + 1));
                    break;
                } else if (nextChar < endChar) {
                    tempLine = tempLine.substring(nextChar + 1);
                } else {
                    displayText.append(tempLine.substring(endChar + 1, nextChar));
                    tempLine = tempLine.substring(nextChar + 1);
                }
            }
            float lineWidth = paint.measureText(displayText.toString());
            // A line exactly as wide as the display also counts as overflowing.
            if (lineWidth >= fDisplayWidth) {
                // Replaces the line with its "=="-marked copy at the same position, so later
                // indexes stay valid.
                lines.add(i, "==" + lyricLine);
                lines.remove(i + 1);
                needReflow = true;
            }
        }
        if (needReflow) {
            // reflowLines runs once per pass, after every overflowing line has been marked.
            reflowLines(lines, fLineIndexes);
        }
        return needReflow;
    }

    private static ArrayList<String> readLyricLines(File lyricFile, boolean isUrl, Boolean cdnIpisNull) {
        BufferedReader br = null;
        try {
            ArrayList<String> lines = new ArrayList<>();
            // For isUrl the file holds JSON whose "lyric" field is Base64 text. On a known build
            // flavor with cdnIpisNull null or true, the text comes from AudioProcessor.getOrgText
            // for the file path. Otherwise the file is read directly as UTF-8.
            if (!isUrl) {
                if (BuildFlavor.isKnownFlavor()) {
                    if (cdnIpisNull == null || cdnIpisNull) {
                        String orgLyrics = AudioProcessor.INSTANCE.getOrgText(App.getInstance(), lyricFile.getPath());
                        br = new BufferedReader(new StringReader(orgLyrics));
                    } else {
                        br = new BufferedReader(new InputStreamReader(new FileInputStream(lyricFile), "UTF-8"));
                    }
                } else {
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(lyricFile), "UTF-8"));
                }
            } else {
                String response = FileUtil.readFile(lyricFile, false);
                JSONObject jsonObject = new JSONObject(response);
                String lyric = jsonObject.getString("lyric");
                lyric = new String(Base64.decode(lyric, Base64.DEFAULT));
                br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(lyric.getBytes("utf-8"))));
            }
            // Lines are kept exactly as read, empty ones included.
            for (String lyric = br.readLine(); lyric != null; lyric = br.readLine()) {
                lines.add(lyric);
            }
            return lines;
        } catch (FileNotFoundException e1) {

        } catch (IOException e2) {

        } catch (JSONException e3) {

        } finally {
            // The reader is closed on every path, and a failure to close is ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e5) {

                }
            }
        }
        // Reached only after a FileNotFoundException, IOException or JSONException, each of which
        // becomes null; other exceptions propagate to the caller.
        return null;
    }

}
