package feedback;

import android.text.TextUtils;

import java.util.HashMap;

import app.build.UrlConfig;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import download2.HttpsUtils;

/**
 * Feedback the user sends: its types (the picker's list, grouped) and the submit request.
 */
public final class Feedback {

    private Feedback() {
    }

    /**
     * One kind of feedback: the name shown in the picker, the type name the server files it under,
     * and the group of kinds it belongs to (content, account, other).
     */
    public static final class FeedbackType {
        public static final FeedbackType TYPE_CREATION = new FeedbackType(R.string.feedback_type_creation, "creation", 1);
        public static final FeedbackType TYPE_ACCOMPANY = new FeedbackType(R.string.feedback_type_accompany, "accompany", 1);
        public static final FeedbackType TYPE_LIVE = new FeedbackType(R.string.feedback_type_live, "live", 1);
        public static final FeedbackType TYPE_ACTIVITY = new FeedbackType(R.string.feedback_type_activity, "activity", 1);
        public static final FeedbackType TYPE_ACCOUNT = new FeedbackType(R.string.feedback_type_account, "account", 2);
        public static final FeedbackType TYPE_PAY = new FeedbackType(R.string.feedback_type_pay, "pay", 2);
        public static final FeedbackType TYPE_ADVICE = new FeedbackType(R.string.feedback_type_advice, "advice", 3);
        public static final FeedbackType TYPE_ERROR = new FeedbackType(R.string.feedback_type_error, "error", 3);
        public static final FeedbackType TYPE_OTHER = new FeedbackType(R.string.feedback_type_other, "other", 3);
        /** A song missing from the accompaniment library (the music feedback screen). */
        public static final FeedbackType TYPE_ACCOMPANY_APP = new FeedbackType(R.string.feedback_type_accompany_app, "accompany_app", 1);

        private final int nameRes;
        private final String typeName;
        private final int groupId;

        private FeedbackType(int nameRes, String typeName, int groupId) {
            this.nameRes = nameRes;
            this.typeName = typeName;
            this.groupId = groupId;
        }

        public String getName() {
            return App.getInstance().getString(nameRes);
        }

        public String getTypeName() {
            return typeName;
        }

        public int getGroupId() {
            return groupId;
        }
    }

    /**
     * Files a feedback of the type with its data (JSON text), the music feedback's ids and the
     * user's words; the callback hears the server's answer.
     */
    public static void submit(FeedbackType type, String data, int mfbId, int musicId, String idea, HttpsUtils.Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("action", "MusicFeedback.mfbSubmit");
        params.put("type", type.getTypeName());
        params.put("data", data);
        params.put("mfb_id", mfbId);
        params.put("music_id", musicId);
        if (!TextUtils.isEmpty(idea)) {
            params.put("content", idea);
        }
        HttpsUtils.request(UrlConfig.indexUrl, "MusicFeedback.mfbSubmit", HttpsUtils.HttpMethod.POST, params, callback, 0, null);
    }
}
