/*
 * Caches the server's active car animations and keeps their files downloaded in local storage.
 * fetchActiveCars fills carsById from the car list and calls getCarFile for each car, so any
 * missing file starts downloading. After the loop it calls requestUsingCar, which prefetches the
 * current user's car. A failed fetch is retried on a new Thread after 10 seconds; because
 * retryCount is never reset, there are at most four retries in all. createCarInfo and
 * createCarAsset turn a car's already-local file into something that can be played, and they
 * return null until that file exists.
 */
package car.cache;

import android.text.TextUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;
import app.bean.item.GiftTagInfo;
import app.gift.model.AnimationTask;
import app.gift4.GiftAnimManager;
import app.util.LogUtil;
import app.util.ResponseParser;
import app.util.ThreadPools;
import app.util2.ZipUtil;

import download2.HttpsUtils;

import gd.DownloadTask;
import gd.HttpClients;
import gd.ProgressCallback;

import http.UrlRequest;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so that a retry can run on a plain Thread: run() waits, then fetches again.
 */
public class CarAssetManager implements Runnable {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static CarAssetManager assetManager;

    /**
     * Car info keyed by car id and filled by fetchActiveCars. getCarFile returns null for any id
     * that is not in this map, so a lookup made before the list arrives misses.
     */
    private HashMap<Integer, AnimationTask> carsById = new HashMap<>();

    private Set<AnimationTask> pendingCars = new HashSet<>();

    /**
     * Retries left for fetchActiveCars. run() decrements first, then fetches while the result is
     * >= 0. The values 3, 2, 1 and 0 each fetch and -1 stops, so there are four retries in total.
     */
    private int retryCount = 4;
    private CarAssetManager() {

    }

    /**
     * The second null check, made inside the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static CarAssetManager getInstance() {
        if (assetManager == null) {
            synchronized (CarAssetManager.class) {
                if (assetManager == null) {
                    assetManager = new CarAssetManager();
                }
            }
        }
        return assetManager;
    }

    /**
     * Asks for the car the current user is using, with owner set to the user's own id, and
     * prefetches its file. Only a 200 reply that ResponseParser accepts is read, and only the
     * first entry of response_data is used. JSON errors are swallowed, so nothing follows a bad
     * reply. carsById must already be filled, and fetchActiveCars ensures this by calling this
     * method after its loop.
     */
    private void requestUsingCar() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "car.getUserUsingCar");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("owner", App.getInstance().getUserId());
        HttpsUtils.request(UrlConfig.indexUrl, "car.getUserUsingCar", HttpsUtils.HttpMethod.GET, params,
                new HttpsUtils.Callback() {
                    @Override
                    public void onResult(int code, String response, int id, Object tag) {
                        if (code == 200) {
                            try {
                                JSONObject result = new JSONObject(response);
                                if (ResponseParser.isResponseWithoutCode(result)) {
                                    JSONArray array = result.optJSONArray("response_data");
                                    if (array != null) {
                                        JSONObject object = array.optJSONObject(0);
                                        if (object != null) {
                                            // optInt gives 0 when id is missing, and getCarFile
                                            // then returns null unless a car with id 0 is cached.
                                            int owningId = object.optInt("id");
                                            // Called only for its side effect: if the file is
                                            // missing, a download starts. The returned file is
                                            // discarded.
                                            getCarFile(owningId);
                                        }
                                    }
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                }, 0, null);
    }

    /**
     * Unzips the archive at path into destPath on the short-task pool, off the calling thread. The
     * archive is deleted only after a successful unzip. Any failure is logged and leaves the
     * archive in place, while path + ".temp" is removed either way.
     */
    private void extractArchive(final String path, final String destPath) {
        ThreadPools.getInstance().executeShort(new Runnable() {
            @Override
            public void run() {
                try{
                    ZipUtil.unzip(path, destPath);
                    File archive = new File(path);
                    if(archive.exists()) {
                        archive.delete();
                    }
                } catch (Exception e) {
                    LogUtil.error(getClass().getName(), "-----\u89e3\u538b\u5931\u8d25----");
                } finally {
                    File tempFile = new File(path + ".temp");
                    if(tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            }
        });
    }

    /**
     * Returns the local animation file for a cached car, or null. Type 1 uses the SVGA URL and
     * type 2 the MP4 URL, and both resolve into FileUtil.commonSvgaPath() under the URL's last
     * segment. Null means one of four things: the id is not cached, the URL is empty, the type is
     * unknown, or the file is not there yet. In the last case a download starts, and every call
     * made while the file is still missing starts another one.
     */
    public File getCarFile(Integer carId){

        if(!carsById.containsKey(carId)){
            return null;
        }

        AnimationTask carInfo = carsById.get(carId);

        switch(carInfo.getAnimationType()){
            case 1: {
                String url = carInfo.getSvgaUrl();
                if (TextUtils.isEmpty(url)) {
                    return null;
                }

                // lastIndexOf keeps the slash: ".../a/car.svga" gives "/car.svga", and
                // File(parent, child) still places that name inside the parent folder. A URL with
                // no slash makes substring(-1) throw.
                String fileName = url.substring(url.lastIndexOf("/"));
                File file = new File(FileUtil.commonSvgaPath(), fileName);

                if (file.exists()) {
                    return file;
                } else {
                    // After starting the download, control reaches break and the final return
                    // null, so this call yields nothing.
                    downloadCar(url, file, fileName);
                }

            }
            break;
            case 2: {
                String url = carInfo.getMp4Url();
                if (TextUtils.isEmpty(url)) {
                    return null;
                }

                String fileName = url.substring(url.lastIndexOf("/"));
                File file = new File(FileUtil.commonSvgaPath(), fileName);

                if (file.exists()) {
                    return file;
                } else {
                    downloadCar(url, file, fileName);
                }

            }
            break;

        }
        return null;
    }

    /**
     * Downloads an item's zip animation beside the cars; it is unpacked into a folder named by the
     * item id.
     */
    public void downloadAnimation(int itemId, String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        // The File passed here only names the extraction folder. downloadCar uses its parent as
        // the download directory, so the zip is saved in commonSvgaPath under its URL name and
        // unpacked into commonSvgaPath/itemId.
        downloadCar(url, new File(FileUtil.commonSvgaPath(), String.valueOf(itemId)), fileName);
    }

    /**
     * Starts a silent download of url into file's parent directory under fileName, with no retries
     * at the download layer. file is the unzip target: a downloaded name ending in .zip is
     * extracted into file's path, and any other file is left as it was downloaded. Errors are only
     * logged.
     */
    public void downloadCar(String url, final File file, String fileName){

        DownloadTask downloadTask = HttpClients.download(url, new UrlRequest<>(url),
                        file.getParent(), fileName, url);

        downloadTask.setSilent().setMaxRetry(0).setCallback(new ProgressCallback(url) {

            @Override
            public void onError(DownloadTask downloadTask) {
                LogUtil.error( "HsingDownload downloadCar", "onError\uff1a" + downloadTask.name);

            }

            @Override
            public void onProgress(DownloadTask downloadTask) {

            }

            @Override
            public void onRemove(DownloadTask downloadTask) {
                LogUtil.debug("HsingDownload downloadCar", "onRemove\uff1a" + downloadTask.name);

            }

            @Override
            public void onStart(DownloadTask downloadTask) {
                LogUtil.debug("HsingDownload downloadCar", "onStart\uff1a" + downloadTask.url);
            }

            @Override
            public void onFinish(File downloaded, DownloadTask downloadTask) {
                if (downloaded.getName().endsWith(".zip")) {
                    extractArchive(downloaded.getAbsolutePath(), file.getPath());

                }
                LogUtil.debug("HsingDownload downloadCar", "onFinish\uff1a" + downloadTask.name);

            }
        }).start();
    }

    /**
     * Builds an animation task for a car whose file is already local, typed by whether the file
     * name contains .svga or .mp4. The key is the car id and the user id goes under "user1".
     * Returns null while the file is missing (a download may just have started) or when the name
     * matches neither type.
     */
    public GiftAnimManager.AnimTask createCarInfo(int carId , String userId){
        File file = getCarFile(carId);
        LogUtil.debug("getCarsInfo", carId +" == "+ file);

        if( file != null ){
            if (file.getName().contains(".svga")) {
                GiftAnimManager.AnimTask animTask = new GiftAnimManager.AnimTask();
                animTask.path = file.getPath();
                animTask.type = "svga";
                animTask.key = carId;
                animTask.put("user1", userId);
                return animTask;
            }else if(file.getName().contains(".mp4")) {

                GiftAnimManager.AnimTask animTask = new GiftAnimManager.AnimTask();
                animTask.path = file.getPath();
                animTask.type = "mp4";
                animTask.key = carId;
                animTask.put("user1", userId);
                return animTask;
            }
        }
        return null;

    }

    /**
     * Works like createCarInfo but also accepts .atlas files, which are checked first and returned
     * as GiftTagInfo. Level is the car id, tag is the containing folder and desc is the name
     * without .atlas; for example, /x/car.atlas gives tag /x and desc car.
     */
    public Object createCarAsset(int carId , String userId){
        File file = getCarFile(carId);
        if( file != null ){

            if (file.getName().contains(".atlas")) {
                GiftTagInfo tagInfo = new GiftTagInfo();
                tagInfo.setLevel(carId);
                tagInfo.setTag(file.getParent());
                tagInfo.setDesc(file.getName().replace(".atlas",""));
                return tagInfo;
            } else if (file.getName().contains(".svga")) {
                GiftAnimManager.AnimTask animTask = new GiftAnimManager.AnimTask();
                animTask.path = file.getPath();
                animTask.type = "svga";
                animTask.key = carId;
                animTask.put("user1", userId);
                return animTask;
            }else if(file.getName().contains(".mp4")) {

                GiftAnimManager.AnimTask animTask = new GiftAnimManager.AnimTask();
                animTask.path = file.getPath();
                animTask.type = "mp4";
                animTask.key = carId;
                animTask.put("user1", userId);
                return animTask;
            }
        }
        return null;

    }

    /**
     * Loads the active car list with ver 1. A response_status without a code key counts as
     * success. In that case each entry is cached and prefetched, and requestUsingCar runs only
     * after the loop. A non-200 reply, a status that carries a code, or an exception thrown
     * outside the per-entry catch each start a retry thread.
     */
    public void fetchActiveCars() {
        HashMap<String, Object> map = new HashMap();
        map.put("action", "car.GetActiveCars");
        map.put("uid", App.getInstance().getUserId());
        map.put("token", App.getInstance().getToken());
        map.put("ver", 1);
        HttpsUtils.request(UrlConfig.indexUrl, "car.GetActiveCars", HttpsUtils.HttpMethod.GET, map,
                new HttpsUtils.Callback() {
                    @Override
                    public void onResult(int code, String response, int id, Object tag) {
                        if (code == 200) {
                            try {
                                JSONObject result = new JSONObject(response);
                                if (!result.getJSONObject("response_status").has("code")) {
                                    JSONArray cars = result.getJSONObject("response_data").getJSONArray("list");
                                    for(int index = 0 ; index < cars.length() ; index++) {
                                        // getInt and getString throw on missing fields. Such an
                                        // entry is logged and skipped, and the other cars are
                                        // still cached.
                                        try {
                                            JSONObject car = cars.getJSONObject(index);
                                            AnimationTask animationTask = new AnimationTask();
                                            animationTask.setId(car.getInt("id"));
                                            if(car.getInt("id") == 3) {
                                                LogUtil.info("car.GetActiveCars", car.getString("animation_url"));
                                            }
                                            animationTask.setUrl(car.getString("animation_url"));
                                            animationTask.setAnimationType(car.getInt("animation_type"));
                                            animationTask.setSvgaUrl(car.getString("svga_url"));
                                            animationTask.setMp4Url(car.getString("mp4_url"));
                                            // The sum wraps around on overflow, so the task id can
                                            // be negative.
                                            animationTask.setTaskId(System.currentTimeMillis() + new Random().nextLong());
                                            // A later entry with the same id replaces the earlier
                                            // one.
                                            carsById.put(animationTask.getId(), animationTask);
                                            // Prefetch: if the file is missing, a download starts
                                            // now rather than when the car is first shown.
                                            getCarFile(animationTask.getId());
                                        } catch (JSONException e) {
                                            LogUtil.error("car.GetActiveCars", "entry " + index + ": " + e.getMessage());
                                        }
                                    }
                                    requestUsingCar();
                                } else {
                                    // Each retry runs on its own Thread, because run() blocks for
                                    // 10 seconds.
                                    new Thread(CarAssetManager.this).start();
                                }
                            } catch (Exception ex) {
                                LogUtil.error("car.GetActiveCars", "" + ex.getMessage());
                                new Thread(CarAssetManager.this).start();
                            }
                        } else {
                            new Thread(CarAssetManager.this).start();
                        }
                    }
                }, 0, null);
    }

    /**
     * An interrupt only ends the wait early. The retry count is still spent and the fetch still
     * runs.
     */
    @Override
    public void run() {
        try {
            Thread.sleep(10*1000);
        } catch (InterruptedException e) {

        }
        retryCount--;
        if (retryCount >= 0)
            fetchActiveCars();
    }
}
