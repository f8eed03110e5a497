/*
 * Filters sensitive words out of text, using word lists fetched from URLs in ReportUtil's config
 * and kept as files under FileUtil.dataXmlPath(). refreshWordLists compares each list's URL with
 * the one last stored in PreferenceStore and starts a download when it changed or the file is
 * missing. onComplete then stores the URL and loads the file on a thread pool. Loading turns each
 * line into a lowercase word for keyWords or riskWords, chosen by the numeric file id. filterAsync
 * replaces keyWords matches with "***" on the pool and reports through FilterCallback; loading,
 * filtering and instance creation all lock WordFilter.class.
 */
package analytics;

import android.text.TextUtils;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import codec.Base642;
import app.util2.HashUtil;
import app.diagnostics.ReportUtil;
import app.util.PreferenceStore;
import app.util.StringHelper;
import app.util.ThreadPools;
import download2.DownloadManager;
import download2.SingletonDownloadManager;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * 敏感词过滤工具类。
 * 通过从服务器下载敏感词文件，实现本地敏感词屏蔽功能。
 * 支持关键词过滤和风险词过滤两类词库。
 */
public class WordFilter implements DownloadManager.DownloadListener {
    private static volatile WordFilter instance;
    private HashSet<String> keyWords;
    private ArrayList<Integer> lineIndexes;
    private HashSet<String> riskWords;
    public static final Companion Companion = new Companion(null);
    public static final int limit = 8;

    @Override
    public void onProgress(long id, long current, long total, String path) {
    }

    public interface FilterCallback {
        void onFiltered(boolean success, String filteredText);
    }

    public WordFilter(DefaultConstructorMarker marker) {
        this();
    }

    public static final WordFilter peekInstance() {
        return instance;
    }

    public static final void setInstance(WordFilter wordFilter) {
        instance = wordFilter;
    }

    /**
     * Returns true when an existing local file may be loaded now, false when it is missing or a
     * download has just started. Examples: stored URL equals the configured one and the file
     * exists gives true; URL changed and non-empty starts a download and gives false; URL changed
     * but empty gives true only if the file exists.
     */
    private boolean checkAndDownload(String configKey, String downloadUrl, String localFileName, long downloadId) {
        boolean urlChanged = !Intrinsics.areEqual(PreferenceStore.getInstance().getString(configKey, ""), downloadUrl);
        boolean emptyUrl = TextUtils.isEmpty(downloadUrl);
        // A null file name counts as present.
        boolean fileMissing = (localFileName != null) && !new File(FileUtil.dataXmlPath(), localFileName).exists();
        if (urlChanged || fileMissing) {
            if (emptyUrl) {
                return !fileMissing;
            }
            // The id passed here comes back as downloadId in onComplete and selects which list
            // gets updated.
            SingletonDownloadManager.getInstance().startDownload(downloadUrl, downloadId, localFileName, FileUtil.dataXmlPath(), this, true, false, null, false);
            return false;
        }
        return !fileMissing;
    }

    private static final void filterText(String content, FilterCallback callback, WordFilter filterInstance) {
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(filterInstance, "this$0");
        // Holding the class lock means filtering never iterates keyWords while loadWordsFromFile
        // is adding to it.
        synchronized (WordFilter.class) {
            // Empty content is passed back unchanged as a successful result.
            if (TextUtils.isEmpty(content)) {
                callback.onFiltered(true, content);
            } else {
                Iterator<String> it = filterInstance.keyWords.iterator();
                String result = content;
                while (it.hasNext()) {
                    String keyword = it.next();
                    // Words containing Chinese are replaced literally and case-sensitively; since
                    // stored words are lowercase, any Latin letters in them match only lowercase
                    // text.
                    if (StringHelper.containsChinese(keyword)) {
                        Intrinsics.checkNotNullExpressionValue(keyword, "repWord");
                        String newKeyword = "***";
                        result = StringsKt.replace(result, keyword, newKeyword, false);
                    } else {
                        try {
                            // Other words are whole-word, case-insensitive regex matches, e.g.
                            // "bad" turns "Bad badge" into "*** badge". The word is inserted
                            // unescaped, so its regex characters take effect, and a pattern that
                            // fails to compile only prints a stack trace and leaves the text as it
                            // is.
                            result = new Regex("\\b(?i)" + keyword + "\\b").replace(result, "***");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Success is reported as true on every path, and only keyWords is applied here;
                // riskWords is not consulted.
                callback.onFiltered(true, result);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final WordFilter obtain() {
        return Companion.getInstance();
    }

    private void loadWordFileAsync(long fileId, String fileName) {
        WordFilter filterInstance = this;
        // Runs as a short task on the shared pool, so the caller returns before the words are in
        // place.
        ThreadPools.getInstance().executeShort(() -> loadWordsFromFile(fileName, fileId, filterInstance));
    }

    private static void loadWordsFromFile(String fileName, long fileId, WordFilter filterInstance) {
        try {
            Intrinsics.checkNotNullParameter(fileName, "$fileName");
            Intrinsics.checkNotNullParameter(filterInstance, "this$0");
            // The class lock keeps a concurrent filter pass from seeing a half-updated set and
            // serializes the two list loads.
            synchronized (WordFilter.class) {
                HashSet<String> wordsSet = new HashSet<>();
                Reader reader = null;
                try {
                    try {
                        reader = new FileReader(new File(FileUtil.dataXmlPath(), fileName));
                        Iterator it = TextStreamsKt.readLines(reader).iterator();
                        while (it.hasNext()) {
                            String encodedLine = (String) it.next();
                            // Each line is decoded in three steps; a line that fails any step is
                            // skipped and the rest continue.
                            try {
                                // Step 1: decode the line
                                byte[] bytes1 = Base642.decode(encodedLine);
                                Intrinsics.checkNotNullExpressionValue(bytes1, "decode(line)");
                                Charset charset1 = Charset.forName("utf-8");
                                Intrinsics.checkNotNullExpressionValue(charset1, "forName(\"utf-8\")");
                                String decodedString = new String(bytes1, charset1);
                                // Step 2: apply the cipher with the configured key
                                String configSeed = ReportUtil.getConfig().vvs;
                                String xorString = HashUtil.xorCipher(decodedString, configSeed);
                                // Step 3: decode the cipher result
                                byte[] bytes2 = Base642.decode(xorString);
                                Intrinsics.checkNotNullExpressionValue(bytes2, "decode(xor)");
                                Charset charset2 = Charset.forName("utf-8");
                                Intrinsics.checkNotNullExpressionValue(charset2, "forName(\"utf-8\")");
                                String word = new String(bytes2, charset2);
                                // Empty results are dropped, and words are lowercased with
                                // Locale.ROOT so the stored form does not depend on the device
                                // locale.
                                if (!TextUtils.isEmpty(word)) {
                                    Locale ROOT = Locale.ROOT;
                                    Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
                                    String lowerWord = word.toLowerCase(ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerWord, "this as java.lang.String).toLowerCase(locale)");
                                    wordsSet.add(lowerWord);
                                }
                            } catch (Exception e) {

                            }
                        }
                        // The file id picks the target set, and an id matching neither list loads
                        // nothing. addAll merges with what is already there, so words from an
                        // earlier load are kept.
                        if (fileId == 202001211122L) {
                            filterInstance.keyWords.addAll(wordsSet);
                        } else if (fileId == 202108311620L) {
                            filterInstance.riskWords.addAll(wordsSet);
                        }
                    } catch (Exception e) {
                        // A failure opening or reading the file is printed and leaves both sets
                        // unchanged, since the merge happens only after all lines are read.
                        e.printStackTrace();
                    }
                } finally {
                    // Closing runs even after a read failure; an IOException from close reaches
                    // the outer catch.
                    if (reader != null) {
                        reader.close();
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (IOException e) {
            // 关闭读取器时的 IOException 以非受检方式抛出
            throw rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw, and the method never
        // returns.
        throw (T) thrown;
    }

    public void filterAsync(String content, FilterCallback callback) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(callback, "callback");
        WordFilter filterInstance = this;
        ThreadPools.getInstance().executeShort(() -> filterText(content, callback, filterInstance));
    }

    public ArrayList<Integer> getLineIndexes() {
        return this.lineIndexes;
    }

    public final void refreshWordLists() {
        boolean keyUpdated = checkAndDownload("KEY_WORD_FILTER", ReportUtil.getConfig().sensitivePath, "word_filter.km", 202001211122L);
        boolean riskUpdated = checkAndDownload("RISK_WORD_FILTER", ReportUtil.getConfig().riskWordPath, "risk_word_filter.km", 202108311620L);
        // A list is loaded here only while its set is empty and its file is usable; when a
        // download started, onComplete does the loading instead.
        if (this.keyWords.isEmpty() && keyUpdated) {
            loadWordFileAsync(202001211122L, "word_filter.km");
        }
        if (this.riskWords.isEmpty() && riskUpdated) {
            loadWordFileAsync(202108311620L, "risk_word_filter.km");
        }
    }

    @Override
    public void onComplete(long downloadId, int resultCode, long totalSize, String downloadPath) {
        // A nonzero result code is ignored, so the stored URL stays old and the next
        // refreshWordLists starts the download again.
        if (resultCode != 0) {
            return;
        }
        if (downloadId == 202001211122L) {
            // Stores the URL configured now, read again at completion time, rather than the one
            // passed to the download.
            PreferenceStore.getInstance().putString("KEY_WORD_FILTER", ReportUtil.getConfig().sensitivePath);
            loadWordFileAsync(downloadId, "word_filter.km");
        } else if (downloadId == 202108311620L) {
            PreferenceStore.getInstance().putString("RISK_WORD_FILTER", ReportUtil.getConfig().riskWordPath);
            loadWordFileAsync(downloadId, "risk_word_filter.km");
        } 
    }

    private WordFilter() {
        this.keyWords = new HashSet<>();
        this.riskWords = new HashSet<>();
        this.lineIndexes = new ArrayList<>();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WordFilter getInstance() {
            // Double-checked creation on the volatile field; checkNotNull then asserts that an
            // instance exists before returning it.
            if (peekInstance() == null) {
                synchronized (WordFilter.class) {
                    if (peekInstance() == null) {
                        setInstance(new WordFilter(null));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            WordFilter wordFilter = peekInstance();
            Intrinsics.checkNotNull(wordFilter);
            return wordFilter;
        }
    }
}
