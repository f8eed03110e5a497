/*
 * Sends the item store requests (buy, list owned items, equip, unequip) to the index URL with the
 * current user's uid and token, and turns each reply into an event on EventDispatcher. Each
 * request passes this object as callback together with a request number and a tag. onResult
 * switches on that number, parses the body with the shared Gson into an ApiResponse2 of the
 * matching data type, and posts an event whose id depends on the number. Equip and unequip replies
 * also push the change into the cached self user, an SVGA cache and native attributes before the
 * event goes out. Wear and remove clicks are tracked before their requests are sent.
 */
package car.cache;

import android.text.TextUtils;
import android.util.SparseArray;

import app.billing.UserInfoManager;
import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.gift.model.CharmStore;
import app.gift.model.MallPanelData;
import app.model.ApiResponse2;
import analytics.CommonSvgaCache;
import decorate.DecorateTypes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.props.model.MallProp;
import com.fensalin.singlite.jniuse.ObleRexJni;

import java.lang.reflect.Type;
import java.util.HashMap;

import download2.HttpsUtils;

public class MallApi implements HttpsUtils.Callback {

    /**
     * Shared instance created lazily by getInstance; volatile makes the fully built object visible
     * to other threads once the double-checked lock has set it.
     */
    private static volatile MallApi instance;

    /**
     * One Gson reused for every reply parsed in onResult.
     */
    private Gson gson;

    /**
     * Checks once without the lock for the fast path and again inside it, so two threads racing on
     * first use still create only one instance.
     */
    public static MallApi getInstance() {
        if(instance==null){
            synchronized (MallApi.class){
                if(instance==null){
                    instance = new MallApi();
                }
            }
        }

        return instance;
    }

    public MallApi(){
        gson = new Gson();
    }

    /**
     * Reports the remove click with Dress_title as the one-based position of the item's type in
     * DecorateTypes, so a type at position 0 is sent as 1.
     */
    private void trackDecorateRemove(MallProp mallProp) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("Dress_title", DecorateTypes.INSTANCE.positionOf(mallProp.getItem_type()) + 1);
        ReportUtil.track2("DecorateRemove_click", param);
    }

    /**
     * Same report as trackDecorateRemove under the wear event name; useItem calls it before
     * sending, so it counts clicks whether or not the equip later succeeds.
     */
    private void trackDecorateWear(MallProp mallProp) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("Dress_title", DecorateTypes.INSTANCE.positionOf(mallProp.getItem_type()) + 1);
        ReportUtil.track2("DecorateWear_click", param);
    }

    /**
     * Posts store.buyItem, and the request number 8 matches case 8 of onResult. A to_uid of 0
     * means the buyer is the recipient: to_uid is left out and the tag is 0. Otherwise to_uid is
     * sent and the tag is 1. Case 8 copies this tag into event.result, so listeners can tell a
     * purchase for another user from one for self.
     */
    public void buyItem(int item_id,int duration,int bean_deduction,int amount,int to_uid,int gm_type){
        HashMap<String,Object> params= new HashMap<>(6);
        params.put("action", "store.buyItem");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("store_item_id",item_id);
        params.put("duration",duration);
        params.put("bean_deduction",bean_deduction);
        params.put("amount",amount);
        params.put("gm_type", gm_type);
        params.put("ext",724);

        int type = 0;

        if(to_uid!=0){
            params.put("to_uid", to_uid);
            type = 1;
        }

        HttpsUtils.request(UrlConfig.indexUrl, "store.buyItem", HttpsUtils.HttpMethod.POST, params, this, 8,type);
    }

    /**
     * Identical to buyItem; a to_uid of 0 here behaves like buyItemForSelf.
     */
    public void buyItemForUser(int item_id,int duration,int bean_deduction,int amount,int to_uid,int gm_type){
        buyItem(item_id,duration,bean_deduction,amount,to_uid,gm_type);
    }

    /**
     * Passes 0 as to_uid, so buyItem omits the recipient and tags the reply 0.
     */
    public void buyItemForSelf(int item_id,int duration,int bean_deduction,int amount, int gm_type){
        buyItem(item_id,duration,bean_deduction,amount,0,gm_type);
    }


    /**
     * Fetches owned items of one item_type. The same type is passed as tag, so case 3 of onResult
     * returns it in event.result and a listener can match a reply to the type it asked for.
     */
    public void getMyItems(int type){
        HashMap<String,Object> params= new HashMap<>(4);
        params.put("action", "store.myItems");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("item_type", type);

        HttpsUtils.request(UrlConfig.indexUrl, "store.myItems", HttpsUtils.HttpMethod.GET, params, this, 3,type);
    }

    /**
     * Unequips an item. The whole MallProp is the tag because case 7 of onResult reads its
     * item_type to decide which local state to clear. Tracking runs first, so the remove click is
     * reported even if the request fails.
     */
    public void undoUseItem(MallProp mallProp){
        trackDecorateRemove(mallProp);
        HashMap<String,Object> params= new HashMap<>(4);
        params.put("action", "store.undoUseItem");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("item_id",mallProp.getItem_id());
        params.put("item_type",mallProp.getItem_type());
        HttpsUtils.request(UrlConfig.indexUrl, "store.undoUseItem", HttpsUtils.HttpMethod.POST, params, this, 7,mallProp);
    }

    public void useItem(MallProp mallProp){
        // A null prop sends neither the tracking event nor the request, and no reply event is
        // posted.
        if(mallProp==null) return;
        trackDecorateWear(mallProp);
        HashMap<String,Object> params= new HashMap<>(5);
        params.put("action", "store.useItem");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("item_id",mallProp.getItem_id());
        params.put("item_type",mallProp.getItem_type());
        // The MallProp tag lets case 6 apply its resource_url and font_color locally once the
        // server accepts.
        HttpsUtils.request(UrlConfig.indexUrl, "store.useItem", HttpsUtils.HttpMethod.POST, params, this, 6,mallProp);
    }


    /**
     * Runs for each reply with the HTTP code, the raw body, the request number given to
     * HttpsUtils.request and its tag. Each handled case follows one pattern. A code other than
     * 200, or a body that parses to null, marks the event netInvalid. A non-empty status error
     * copies the server code and message. Otherwise payloadI gets the data and ignoreResult is
     * true. A number with no case posts nothing.
     */
    @Override
    public void onResult(int code,String content,int type,Object tag) {
        EventDispatcher.Event event = null;
        try {
            switch (type){
                // Owned items: success carries MallPanelData in payloadI and the request's item
                // type in event.result.
                case 3://我的道具
                    event = new EventDispatcher.Event(8003);
                    if(code==200){
                        Type tupe = new TypeToken<ApiResponse2<MallPanelData>>(){}.getType();
                        ApiResponse2<MallPanelData> response = gson.fromJson(content,tupe);
                        // Gson returns null for an empty body, so a 200 with no content is treated
                        // like a network failure.
                        if(response==null){//code为200，响应体是坏数据
                            event.ignoreResult = false;
                            event.netInvalid = true;
                        }else{
                            if(TextUtils.isEmpty(response.getStatus().getError())){//无业务错误
                                event.payloadI = response.getData();
                                event.result = tag;
                                event.ignoreResult = true;
                                // Refreshes the shared item type list from the reply; null is
                                // passed when the data is missing.
                                DecorateTypes.INSTANCE.update(response.getData() != null ? response.getData().getItemTypeList() : null);
                            }else {//有业务错误
                                event.ignoreResult = false;
                                event.code = response.getStatus().getCode();
                                event.message = response.getStatus().getError();
                            }
                        }
                    }else{//网络错误
                        event.ignoreResult = false;
                        event.netInvalid = true;
                    }
                    EventDispatcher.getInstance().post(event);
                    break;
                // Equip: on success the tag's item_type picks the local update, and types other
                // than 10, 4 and 3 change only the event.
                case 6://使用道具
                    event = new EventDispatcher.Event(8006);
                    if(code==200){
                        Type tupe = new TypeToken<ApiResponse2<String>>(){}.getType();
                        ApiResponse2<String> response = gson.fromJson(content,tupe);
                        if(response==null){//code为200，响应体是坏数据
                            event.ignoreResult = false;
                            event.netInvalid = true;
                        }else{
                            if(TextUtils.isEmpty(response.getStatus().getError())){//无业务错误
                                event.payloadI = response.getData();
                                event.ignoreResult = true;

                                // useItem always passes a MallProp as tag; any other tag would
                                // throw ClassCastException and fall to the catch below, which
                                // posts the event as netInvalid.
                                MallProp mallProp = (MallProp) tag;

                                switch (mallProp.getItem_type()){
                                    case 10://语音皮肤
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),mallProp.getResource_url(),"voice_effect");
                                        break;
                                    case 4://信息卡
                                        // The self user is edited, wrapped in a one-entry
                                        // SparseArray under key 0 and handed to cacheUsers. The
                                        // same values then go to the native side under
                                        // resource_url and font_color.
                                        UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();
                                        selfUser.infoCardUrl = mallProp.getResource_url();
                                        selfUser.fontColor = mallProp.getFont_color();
                                        SparseArray<UserInfo2> users = new SparseArray<>();
                                        users.put(0, selfUser);
                                        UserInfoManager.getInstance().cacheUsers(users);
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),mallProp.getResource_url(),"resource_url");
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),mallProp.getFont_color(),"font_color");
                                        break;
                                    // Avatar frame: besides the cached self user and the native
                                    // avatar_frame attribute, the URL is also given to
                                    // CommonSvgaCache and to the native seatResUrl attribute.
                                    case 3://头像框
                                        UserInfo2 selfUser2 = UserInfoManager.getInstance().getSelfUser();
                                        selfUser2.avatarFrame = mallProp.getResource_url();
                                        SparseArray<UserInfo2> users2 = new SparseArray<>();
                                        users2.put(0, selfUser2);
                                        UserInfoManager.getInstance().cacheUsers(users2);
                                        CommonSvgaCache.getInstance().setUrlAndSync(mallProp.getResource_url());
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),mallProp.getResource_url(),"avatar_frame");
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),mallProp.getResource_url(),"seatResUrl");
                                        break;
                                }
                            }else {//有业务错误
                                event.ignoreResult = false;
                                event.code = response.getStatus().getCode();
                                event.message = response.getStatus().getError();
                            }
                        }
                    }else{//网络错误
                        event.ignoreResult = false;
                        event.netInvalid = true;
                    }
                    // Posted after the local updates, so subscribers read the already changed self
                    // user.
                    EventDispatcher.getInstance().post(event);
                    break;
                // Unequip mirrors case 6 but writes empty strings instead of the prop's values,
                // and sets payloadJ to true on success.
                case 7://卸载道具
                    event = new EventDispatcher.Event(8007);
                    if(code==200){
                        Type tupe = new TypeToken<ApiResponse2<String>>(){}.getType();
                        ApiResponse2<String> response = gson.fromJson(content,tupe);
                        if(response==null){//code为200，响应体是坏数据
                            event.ignoreResult = false;
                            event.netInvalid = true;
                        }else{
                            if(TextUtils.isEmpty(response.getStatus().getError())){//无业务错误
                                event.payloadI = response.getData();
                                event.ignoreResult = true;
                                event.payloadJ = true;
                                switch (((MallProp)tag).getItem_type()){
                                    // Types 1 and 10 both clear voice_effect.
                                    case 1:
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","voice_effect");
                                        break;
                                    case 10://语音皮肤
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","voice_effect");
                                        break;
                                    case 4://信息卡
                                        UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();
                                        selfUser.infoCardUrl = "";
                                        selfUser.fontColor = "";
                                        SparseArray<UserInfo2> users = new SparseArray<>();
                                        users.put(0, selfUser);
                                        UserInfoManager.getInstance().cacheUsers(users);
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","resource_url");
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","font_color");
                                        break;
                                    case 3://头像框
                                        UserInfo2 selfUser2 = UserInfoManager.getInstance().getSelfUser();
                                        selfUser2.avatarFrame = "";
                                        SparseArray<UserInfo2> users2 = new SparseArray<>();
                                        users2.put(0, selfUser2);
                                        UserInfoManager.getInstance().cacheUsers(users2);
                                        CommonSvgaCache.getInstance().setUrlAndSync("");
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","avatar_frame");
                                        ObleRexJni.INSTANCE.changeMyAttr(App.getInstance().getUserId(),"","seatResUrl");
                                        break;
                                }
                            }else {//有业务错误
                                event.ignoreResult = false;
                                event.code = response.getStatus().getCode();
                                event.message = response.getStatus().getError();
                            }
                        }
                    }else{//网络错误
                        event.ignoreResult = false;
                        event.netInvalid = true;
                    }
                    EventDispatcher.getInstance().post(event);
                    break;
                // Purchase: on success a separate 8015 event is posted before this 8008 one.
                case 8://购买道具
                    event = new EventDispatcher.Event(8008);
                    if(code ==200){
                        Type tupe = new TypeToken<ApiResponse2<String>>(){}.getType();
                        ApiResponse2<String> response = gson.fromJson(content,tupe);
                        if(response==null){//code为200，响应体是坏数据
                            event.ignoreResult = false;
                            event.netInvalid = true;
                        }else{
                            if(TextUtils.isEmpty(response.getStatus().getError())){//无业务错误
                                event.payloadI = response.getData();
                                event.ignoreResult = true;
                                EventDispatcher.Event event2 = new EventDispatcher.Event(8015);
                                EventDispatcher.getInstance().post(event2);
                            }else {//有业务错误
                                event.ignoreResult = false;
                                event.code = response.getStatus().getCode();
                                event.message = response.getStatus().getError();
                            }
                        }
                    }else{//网络错误
                        event.ignoreResult = false;
                        event.netInvalid = true;
                    }
                    // Unlike the other cases, the tag (0 for self, 1 for another user, as set by
                    // buyItem) is attached on every outcome, failures included.
                    event.result = tag;
                    EventDispatcher.getInstance().post(event);
                    break;
                // Charm store reply: success carries the CharmStore data in payloadI, with no
                // local side effects.
                case 11://魅力值商店接口返回
                    event = new EventDispatcher.Event(8011);
                    if(code ==200){
                        Type tupe = new TypeToken<ApiResponse2<CharmStore>>(){}.getType();
                        ApiResponse2<CharmStore> response = gson.fromJson(content,tupe);
                        if(response==null){//code为200，响应体是坏数据
                            event.ignoreResult = false;
                            event.netInvalid = true;
                        }else{
                            if(TextUtils.isEmpty(response.getStatus().getError())){//无业务错误
                                event.payloadI = response.getData();
                                event.ignoreResult = true;
                            }else {//有业务错误
                                event.ignoreResult = false;
                                event.code = response.getStatus().getCode();
                                event.message = response.getStatus().getError();
                            }
                        }
                    }else{//网络错误
                        event.ignoreResult = false;
                        event.netInvalid = true;
                    }
                    EventDispatcher.getInstance().post(event);
                    break;
            }
        }catch (Exception e){
            // Any exception in parsing or in the local updates lands here. The event already
            // created is posted as netInvalid; nothing is posted if no event exists yet.
            if(event!=null){
                event.netInvalid = true;
                EventDispatcher.getInstance().post(event);
            }
        }
    }
}
