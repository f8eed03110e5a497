/*
 * Checks LyricLine's word timing. normalizeWords rewrites each word's endTime so that the words
 * are contiguous, and computeDuration sums the word lengths, falling back to timeLineFromParse
 * when that sum is zero or the line has no words. The line helper fills wordList directly, so each
 * case starts from known words.
 */
package lyrics.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The word timing a sung line is scored and scrolled by. */
public class LyricLineTimingTest {

    private static LyricLine line(LyricWord... words) {
        LyricLine l = new LyricLine();
        l.wordList = new ArrayList<>(Arrays.asList(words));
        return l;
    }

    @Test
    public void eachWordEndsWhereTheNextStartsAndTheLastAfterItsOwnLength() {
        // Worked example: a spans 0..350 but ends at 400, where b starts; b ends at 900, where c
        // starts; c, the last word, ends at 900 + 300 = 1200.
        LyricLine l = line(new LyricWord("a", 0, 0, 350), new LyricWord("b", 400, 0, 450),
                new LyricWord("c", 900, 0, 300));
        ArrayList<LyricWord> words = l.normalizeWords();
        assertEquals(3, words.size());
        assertEquals(400, words.get(0).endTime);
        assertEquals(900, words.get(1).endTime);
        assertEquals(1200, words.get(2).endTime);
        assertEquals(400, words.get(1).startTime);
        assertEquals("c", words.get(2).word);
        // This identity check means normalizeWords edits the line's own list and returns it, not a
        // copy.
        assertTrue(words == l.wordList);
    }

    @Test
    public void aLineWithoutWordsNormalizesToAnEmptyList() {
        LyricLine l = new LyricLine();
        // A fresh line gives an empty list, not null, and its wordList is empty afterwards as
        // well.
        assertEquals(0, l.normalizeWords().size());
        assertEquals(0, l.wordList.size());
    }

    @Test
    public void durationIsTheSumOfTheWordsOrElseTheParsedLineTime() {
        assertEquals(1000, line(new LyricWord("x", 300), new LyricWord("y", 200), new LyricWord("z", 500)).computeDuration());
        // The single word has length 0, so the sum is 0 and the parsed line time of 2500 is used
        // instead.
        LyricLine silent = line(new LyricWord("x", 0));
        silent.timeLineFromParse = 2500;
        assertEquals(2500, silent.computeDuration());
        LyricLine none = new LyricLine();
        none.timeLineFromParse = 700;
        assertEquals(700, none.computeDuration());
    }
}
