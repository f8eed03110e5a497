/*
 * Delivers one IM message as style and element type codes, its JSON data and the V2TIMMessage.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public interface ImMessageCallback {
    void onMessage(int styleType, int elementType, JSONObject msgDataJson, V2TIMMessage imMessage);
}
