/*
 * Turns timed lyric files into lists of LyricLine objects with word-level timing. loadLyrics picks
 * the file by song id and delegates to loadLyricsFromPath. That method takes wrapped text lines
 * from LyricParser.loadWrappedLyrics and reads header tags for singer, song and offset. It parses
 * each "[time]<start,end>text" line into words and puts a line of dot placeholders, built by
 * createBlankLine, before the first lyric. filterLinesInRange later trims a parsed list to a time
 * window and re-adds the dot line. markHighlighted sets the isAllLine flag for one lyric type.
 */
package analytics;

import android.graphics.Typeface;
import android.text.TextUtils;

import app.build.UrlConfig;
import app.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lyrics.model.LyricLine;
import lyrics.model.LyricWord;

public class LyricParser2 {
    /**
     * Weighted length: each Latin letter counts 1/1.5 and each CJK ideograph counts 1, so "ab你"
     * gives 2/1.5 + 1 ≈ 2.33. Digits, spaces and punctuation count nothing.
     */
    private static float calcWordCount(String input) {
        Matcher enCitie = Pattern.compile("[a-zA-Z]").matcher(input);
        int enCount = 0;
        while (enCitie.find()) {
            enCount++;
        }
        Matcher chCitie = Pattern.compile("[\u4E00-\u9FA5]").matcher(input);
        int zhCount = 0;
        while (chCitie.find()) {
            zhCount++;
        }
        return (float) (((double) enCount / 1.5d)+zhCount);
    }
    /**
     * Repeats a dot padded by two spaces on each side pointSize times; 0 gives an empty string.
     */
    private static String createSpacer(int pointSize) {
        String dotsWithSpace = "";
        for (int i = 0; i < pointSize; i++) {
            dotsWithSpace += "  \u25CF  ";
        }
        // Return the resulting string
        return dotsWithSpace;
    }
    /**
     * Only sets the flag, and only when lyricType is 1 and the line has text; it never clears it.
     */
    public static void markHighlighted(List<LyricLine> allLines,int lyricType) {
        for (LyricLine line:allLines) {
            if (!(TextUtils.isEmpty(line.lrc) || lyricType != 1)) {
                line.isAllLine = true;
            }
        }
    }

    /**
     * The dot line spans pointNum seconds and ends at nextStart. With nextStart 12000 and pointNum
     * 3 it starts at 9000, and its three dot words start at 9000, 10000 and 11000, each lasting
     * 1000. With pointNum 0 only the empty first word is made, so no division by zero occurs.
     */
    public static LyricLine createBlankLine(long nextStart, int pointNum, String singer, String song) {
        LyricLine pointLine = new LyricLine();
        pointLine.beginTime = nextStart - (pointNum * 1000L);
        pointLine.timeline = pointNum * 1000L;
        pointLine.singer = singer;
        pointLine.song = song;
        pointLine.lrc = createSpacer(pointNum);
        pointLine.isPointWord = true;
        pointLine.pointNum=pointNum;
        ArrayList<LyricWord> pointList = new ArrayList<>();
        String content;
        long time;
        for (int i = 0; i < pointNum + 1; i++) {
            // The leading empty word has zero length, so (i - 1) * time is 0 and it starts at
            // beginTime.
            if (i == 0) {
                content = "";
                time = 0;
            } else {
                content = "  \u25CF  ";
                time = pointLine.timeline / pointNum;
            }
            LyricWord word = new LyricWord(content, time);
            word.startTime = pointLine.beginTime + ((i - 1) * time);
            pointList.add(word);
        }
        pointLine.wordList = pointList;
        pointLine.lrcLength = pointNum + 1;
        pointLine.normalizeWords();
        return pointLine;
    }

    /**
     * The file path is the directory plus the song id; clearCache is passed as null.
     */
    public static LinkedList<LyricLine> loadLyrics(float textSize, int songid, boolean isSongFriends, boolean isLongLyric, Typeface
            typeface, int viewWight, int pointNum) {
        String path = UrlConfig.accompanyDirPath + songid;
        if (isSongFriends) {
            path = UrlConfig.songFriendsDirPath + songid;
        }
        return loadLyricsFromPath(textSize, path, isLongLyric, typeface, viewWight, null, pointNum);
    }


    /**
     * Returns an empty list when the file is missing or the wrapped-line loader gives null. It
     * returns the lines built so far when a line starts earlier than the previous one or when any
     * exception is thrown.
     */
    private static LinkedList<LyricLine> loadLyricsFromPath(float textSize, String path, boolean isLongLyric, Typeface
            typeface, int viewWight, Boolean clearCache, int pointNum) {
        String offset;
        LinkedList<LyricLine> lines = new LinkedList<>();
        try {
            File file = new File(path);
            if (!file.exists()) {
                return lines;
            }
            ArrayList<Integer> count = new ArrayList<>();
            // count is filled by the loader with the indices that mark wrapped continuation lines;
            // see the isSplit and isPart step below.
            ArrayList<String> txtlines = LyricParser.loadWrappedLyrics(textSize, typeface, viewWight, file, isLongLyric, count, clearCache);
            if (txtlines == null) {
                return lines;
            }

            String singer = "";
            String song = "";
            // Stays 1 unless some lyric line has more than one timed word.
            int allLine = 1;
            int offsetNum = 0;
            int isHaveSing = 0;
            int arCount = 0;
            for (int i = 0; i < txtlines.size(); i++) {
                String txt = txtlines.get(i);
                int j = txt.indexOf("]");
                // Header tags carry metadata such as artist, title and offset
                if (txt.startsWith("[ver") || txt.startsWith("[ti") || txt.startsWith("[ar") || txt.startsWith("[al") || txt.startsWith("[by") || txt.startsWith("[t_time") || txt.startsWith("[offset") || txt.startsWith("[total") || txt.startsWith("[wr") || txt.startsWith("[start")) {
                    if (!txt.startsWith("[ver")) {
                        if (txt.startsWith("[ar:")) {
                            // substring(4, j) skips "[ar:". A second artist tag ends the whole
                            // loop.
                            singer = txt.substring(4, j);
                            arCount++;
                            if (arCount >= 2) {
                                break;
                            }
                        }
                        if (txt.startsWith("[ti:")) {
                            song = txt.substring(4, j);
                        }
                        if (txt.startsWith("[offset")) {
                            // "[offset:" is 8 characters long. The value is later subtracted from
                            // every line time.
                            offset = txt.substring(8, j);
                            if (!offset.startsWith("[")) {
                                offsetNum = Integer.valueOf(offset);
                            }
                        }
                    }
                } else {
                    LyricLine line = null;
                    ArrayList<LyricWord> words = null;
                    offset = txt.replaceAll("[\r\n]", "");
                    // Blank lines, lines not starting with "[", and lines of two characters or
                    // fewer are skipped.
                    if (!(offset.equals("") || !offset.startsWith("[") || offset.length() <= 2)) {
                        words = new ArrayList<>();
                        line = new LyricLine();
                        int timeStar = txt.indexOf("[");
                        if (timeStar != -1) {
                            String timeStr;
                            try {
                                // If "]" is missing or comes before "[", substring throws and the
                                // line is skipped.
                                timeStr = txt.substring(timeStar + 1, j);
                            } catch (StringIndexOutOfBoundsException e) {
                                continue;
                            }
                            String[] timeArgs = timeStr.split(",");
                            String str = timeArgs[0];
                            String time = str;
                            if (str.startsWith("<")) {
                                time = str.replace("<", "");
                            }
                            long timeLine;
                            long beginTime;
                            try {
                                // The time is parsed as a double and truncated, so "12000.7"
                                // becomes 12000; text that is not a number skips the line.
                                timeLine = Double.valueOf(time).longValue();
                                beginTime = Double.valueOf(time).longValue();
                            } catch (NumberFormatException e2) {
                                continue;
                            }
                            // With a parsed time of 12000 and [offset:500], the line begins at
                            // 11500.
                            beginTime = timeLine - ((long) offsetNum);
                            String oldLrc = txt.substring(txt.indexOf("]") + 1);
                            String allLrc;
                            String[] lyrics;
                            int arrayCount = lines.size();
                            // Times must not decrease; the first line that goes back in time ends
                            // parsing, and the isAllLine step is skipped.
                            if (arrayCount > 0 && lines.get(arrayCount - 1).beginTime > beginTime) {
                                return lines;
                            }
                            // The first lyric line is preceded by a line of dots
                            if (isHaveSing == 0) {
                                long tempT = beginTime;
                                LyricLine pointLine = createBlankLine(tempT, pointNum, singer, song);
                                lines.add(pointLine);
                                isHaveSing = 1;
                            }
                            allLrc = "";
                            // The text before the first "<" is dropped. Each later piece is
                            // "start,end>text".
                            lyrics = oldLrc.split("<");
                            for (int s = 1; s < lyrics.length; s++) {
                                String[] lrc = lyrics[s].split(">");
                                String wordText = lrc.length > 1 ? lrc[1] : "";
                                // The text is appended before the numbers are checked, so a word
                                // with bad timing still shows in the line text but adds no
                                // LyricWord.
                                allLrc = allLrc + wordText;
                                String wrodstr = lrc[0];
                                String[] wordList = wrodstr.split(",");
                                if (wordList.length >= 2) {
                                    int start;
                                    int end;
                                    try {
                                        start = Integer.valueOf(wordList[0]);
                                        end = Integer.valueOf(wordList[1]);
                                    } catch (NumberFormatException e3) {
                                        continue;
                                    }
                                    LyricWord wordNow = new LyricWord(wordText, end);
                                    // Word starts at or after the line start are taken as
                                    // absolute, and smaller ones as relative. With beginTime
                                    // 12000, "<300,200>" starts at 12300 and "<12500,200>" at
                                    // 12500. The line start is the earlier of the parsed time and
                                    // beginTime, so a negative offset does not turn absolute
                                    // starts into relative ones.
                                    if (start >= Math.min(beginTime, timeLine)) {
                                        wordNow.startTime = (long) start;
                                    } else {
                                        wordNow.startTime = beginTime + ((long) start);
                                    }
                                    words.add(wordNow);
                                }
                            }
                            if (count.contains(Integer.valueOf(i + 1))) {
                                line.isSplit = true;
                            }
                            if (count.contains(Integer.valueOf(i))) {
                                line.isPart = true;
                                line.partNumber++;
                                int m = i;
                                while (true) {
                                    m--;
                                    if (!count.contains(Integer.valueOf(m))) {
                                        break;
                                    }
                                    line.partNumber++;
                                }
                            }
                            line.lrc = allLrc;
                            line.singer = singer;
                            line.song = song;
                            line.beginTime = beginTime;
                            line.wordList = words;
                            line.timeLineFromParse = timeLine;
                            line.normalizeWords();
                            // lrcLength uses the weighted count from calcWordCount, not the
                            // character count.
                            line.lrcLength = calcWordCount(allLrc);
                            line.pointNum=pointNum;
                            lines.add(line);
                            if (words.size() > 1) {
                                allLine = 0;
                            }
                        } else {
                            return lines;
                        }

                    }


                }
            }
            // If no line had more than one timed word, every line, including the dot line, is
            // flagged.
            if (allLine != 0) {
                Iterator<LyricLine> it = lines.iterator();
                while (it.hasNext()) {
                    it.next().isAllLine = true;
                }
            }
        } catch (Exception e5) {
        }
        return lines;
    }
    /**
     * Uses the default typeface and the full screen width for wrapping.
     */
    public static LinkedList<LyricLine> loadLyricsFromPath(float textSize, String path, boolean islongLyric, Boolean clearCache, int pointNum) {
        return loadLyricsFromPath(textSize, path, islongLyric, null, ScreenUtil.getScreenWidth(), clearCache,  pointNum);
    }
    /**
     * Keeps lines that start at or after tstart and whose last word ends by tend, then replaces
     * the list's contents with them. An empty list is left untouched.
     */
    public static void filterLinesInRange(List<LyricLine> allLines, long tstart, long tend, int pointNum) {
        if (!allLines.isEmpty()) {
            List<LyricLine> linesInRange = new ArrayList<>();
            int size = allLines.size();
            for (int i = 0; i < size; i++) {
                try {
                    LyricLine line = (LyricLine) allLines.get(i);
                    if (line.beginTime >= tstart) {
                        ArrayList<LyricWord> words = line.wordList;
                        // A line with no words throws here, and the scan stops, keeping only the
                        // lines found before it.
                        if ((words.get(words.size() - 1)).endTime <= tend) {
                            linesInRange.add(line);
                        }
                    }
                } catch (Exception e) {
                    break;
                }
            }
            allLines.clear();
            // If the kept lines do not start with a dot line, one is added that runs from tstart -
            // pointNum*1000 to tstart. If nothing is kept, the list ends empty.
            if (!(linesInRange.isEmpty() || linesInRange.get(0).isPointWord)) {
                allLines.add(createBlankLine(tstart, pointNum, "", ""));
            }
            allLines.addAll(linesInRange);
        }
    }
}
