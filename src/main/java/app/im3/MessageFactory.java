/*
 * Builds SDK message objects for text, images, video and custom JSON payloads, and all of them go
 * through IMMessageManager's message manager. createCustomMessage2 wraps the caller's JSON in a
 * {"type", "subject"} envelope that depends on the type code, and sends it as the custom message's
 * extension bytes. Image and video messages carry a preview-size JSON in their cloud custom data,
 * and media placeholders carry a type plus a URI together with a localized description.
 */
package app.im3;

import com.fensalin.joyparty.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import java.nio.charset.StandardCharsets;

import app.data2.MediaBean;

import app.util.LogUtil;
import app.util.ResourceProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {
    /**
     * The width and height keys take the bean's orientation and rotation fields; if a put throws,
     * the exception is printed and whatever was built so far is returned, which is "{}" at worst.
     */
    private static String buildAttachPreviewJson(MediaBean mediaBean) {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("width", mediaBean.orientation);
            jSONObject2.put("height", mediaBean.rotation);
            jSONObject.put("attachPreviewSize", jSONObject2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Encodes {"type": i, "uriString": str} as UTF-8; a put failure is printed, and the partly
     * built object is still returned.
     */
    private static byte[] buildMediaExtraBytes(String str, int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", i);
            jSONObject.put("uriString", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static V2TIMMessage createCustomMessage2(String str, JSONObject jSONObject, int i) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("type", i);
            // Type -4 sends the given JSON unchanged; type -1 carries only its type.
            if (i != -4) {
                // Type 55 gives {"type":55,"subject":{"ktv":json}}, 61 nests the payload under
                // "work", and 70 ignores the payload and sends a subject of {"_is_sys_msg":1}.
                if (i == 55) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("ktv", jSONObject);
                    jSONObject2.put("subject", jSONObject3);
                } else if (i == 61) {
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("work", jSONObject);
                    jSONObject2.put("subject", jSONObject4);
                } else if (i == 70) {
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("_is_sys_msg", 1);
                    jSONObject2.put("subject", jSONObject5);
                } else if (i != -1) {
                    // Any other type puts the payload directly under "subject".
                    jSONObject2.put("subject", jSONObject);
                }
                // After this swap jSONObject2 ends up as the envelope for every type except -4,
                // whose payload object becomes jSONObject2 instead.
                jSONObject = jSONObject2;
            }
            jSONObject2 = jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jSONObject6 = jSONObject2.toString();
        LogUtil.info("createCustomMessage", jSONObject6);
        // The data is a single space; str becomes the description and the JSON the extension, both
        // as UTF-8.
        return getMessageManager().createCustomMessage(" ".getBytes(StandardCharsets.UTF_8), str, jSONObject6.getBytes(StandardCharsets.UTF_8));
    }

    private static V2TIMMessageManager getMessageManager() {
        return IMMessageManager.getInstance().getMessageManager();
    }

    public static V2TIMMessage createImageMessage2(MediaBean mediaBean) {
        // uploadToken is passed as the image path; the preview size goes into the cloud custom
        // data.
        V2TIMMessage createImageMessage = getMessageManager().createImageMessage(mediaBean.uploadToken);
        createImageMessage.setCloudCustomData(buildAttachPreviewJson(mediaBean));
        return createImageMessage;
    }

    public static V2TIMMessage createTextMessage2(String str) {
        return getMessageManager().createTextMessage(str);
    }

    public static V2TIMMessage createVideoMessage2(MediaBean mediaBean) {
        // The format is fixed as "mp4", uploadToken is passed as the file path and uploadUrl as
        // the snapshot.
        V2TIMMessage createVideoMessage = getMessageManager().createVideoMessage(mediaBean.uploadToken, "mp4", mediaBean.height, mediaBean.uploadUrl);
        createVideoMessage.setCloudCustomData(buildAttachPreviewJson(mediaBean));
        return createVideoMessage;
    }

    public static V2TIMMessage createMediaPlaceholderMessage(String str, int i) {
        // Type -3 uses the photo string and -2 the video string as the description; any other type
        // gets an empty description.
        return getMessageManager().createCustomMessage(" ".getBytes(StandardCharsets.UTF_8), i != -3 ? i != -2 ? "" : ResourceProvider.getInstance().getString(R.string.im_video) : ResourceProvider.getInstance().getString(R.string.im_photo), buildMediaExtraBytes(str, i));
    }
}
