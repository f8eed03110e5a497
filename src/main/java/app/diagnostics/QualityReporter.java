/*
 * Gathers two streams of quality samples into one-minute windows and posts each window as JSON
 * through ReportUtil.postLog. One stream holds radio tx/rx counts and the other holds per-user
 * quality with delay and loss. Each stream has its own report object, sample array and window
 * start. A sample opens a window when none is open, and the first sample arriving 60 seconds or
 * more after that start closes it. prepareReports fills in the room and user ids that both reports
 * carry.
 */
package app.diagnostics;

import com.fensalin.singlite.App;
import com.fensalin.singlite.jniuse.ObleRexJni;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.WebDialogQueue;

public class QualityReporter {

    private JSONObject radioReport;
    private JSONArray radioSamples;
    /**
     * A value of -1 means no window is open; otherwise this holds the millisecond time of the
     * window's first sample.
     */
    private long radioWindowStart  = -1;
    /*qa*/
    private JSONObject qaReport;
    private JSONArray qaSamples;
    private long qaWindowStart  = -1;

    public QualityReporter(){
        radioReport = new JSONObject();
        radioSamples = new JSONArray();
        qaReport = new JSONObject();
        qaSamples = new JSONArray();
    }
    public void prepareReports() {
        radioSamples = new JSONArray();
        qaSamples = new JSONArray();

        // With no room info, the reports keep the ids from an earlier call, or have none if no
        // earlier call set them.
        if (WebDialogQueue.getInstance().getRoomInfo() == null) {
            return;
        }

        try {
            radioReport.put("rid", WebDialogQueue.getInstance().getRoomInfo().getRoomId());
            radioReport.put("uid", App.getInstance().getUserId());

            qaReport.put("rid", WebDialogQueue.getInstance().getRoomInfo().getRoomId());
            qaReport.put("uid", App.getInstance().getUserId());
        } catch (JSONException e){
        }
    }

    public void recordQaSample(int uid, int qa, short latancy, short drop){
        try {
            if (qaWindowStart == -1){
                qaWindowStart = System.currentTimeMillis();
            }

            JSONObject samObj = new JSONObject();
            samObj.put("uid", uid);
            samObj.put("lost",drop);
            samObj.put("delay",latancy);
            samObj.put("qa",qa);

            qaSamples.put(samObj);

            // The check runs only when a sample arrives, so a window can last longer than a
            // minute: with samples at 0, 30 and 75 seconds, the third sample closes a 75-second
            // window that holds all three.
            if ((System.currentTimeMillis() - qaWindowStart) >= 60000){
                qaReport.put("qa", qaSamples);
                qaReport.put("ts", qaWindowStart);
                qaReport.put("usernum", ObleRexJni.getMicCount());
                int micNum = 1;
                if (WebDialogQueue.getInstance().getUserInfo() != null){
                    micNum++;
                }
                qaReport.put("micnum", micNum);
                qaWindowStart = -1;

                // The report object is reused, so rid and uid persist into the next window while
                // qa, ts, usernum and micnum are overwritten.
                ReportUtil.postLog("radio_v_qa", qaReport.toString());
                qaSamples = new JSONArray();
            }

        }
        catch (JSONException e){
        }
    }

    public void recordRadioSample(int tx,int rx){
        try {
            if (radioWindowStart == -1){
                radioWindowStart = System.currentTimeMillis();
            }

            JSONObject samObj = new JSONObject();
            samObj.put("rx",rx);
            samObj.put("tx",tx);
            radioSamples.put(samObj);

            if ((System.currentTimeMillis() - radioWindowStart) >= 60000){
                radioReport.put("qa", radioSamples);
                radioReport.put("ts", radioWindowStart);
                radioReport.put("usernum", ObleRexJni.getMicCount());
                int micNum = 1;
                if (WebDialogQueue.getInstance().getUserInfo() != null){
                    micNum++;
                }
                radioReport.put("micnum", micNum);
                radioWindowStart = -1;

                ReportUtil.postLog("radio_qa", radioReport.toString());
                radioSamples = new JSONArray();
            }

        }catch (JSONException e){
        }

    }
}
