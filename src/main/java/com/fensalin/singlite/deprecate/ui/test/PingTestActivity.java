/*
 * Network test screen. One tap pings each host listed in ReportUtil.pendingEvents and runs an
 * LDNetDiagnoService diagnosis on it, streaming all output into a scrolling text view. A
 * background thread goes through the hosts in order: it runs ping synchronously, then waits on
 * pingLock until the diagnosis listener notifies it, so diagnoses run one host at a time. Ping
 * output builds up in pingLog and is sent with ReportUtil.reportLog when the loop ends. canPing
 * blocks a second run while one is in progress.
 */
package com.fensalin.singlite.deprecate.ui.test;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.diagnostics.ReportUtil;

import analytics.ToolbarHelper;

public class PingTestActivity extends BasicActivity implements View.OnClickListener {

  private Button pingButton;
  private TextView outputView;

  /**
   * Cleared on the UI thread when a run starts and set again by the worker thread when the run
   * ends.
   */
  private boolean canPing = true;
  private String pingLog = "";
  /**
   * Shared monitor: the worker waits on it after each host, and the diagnosis listener notifies it
   * when that host is done.
   */
  private Object pingLock = new Object();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ping_test);
    ToolbarHelper.setBackButton(getToolbar(), this, "Ping", clickListener);

    pingButton = findViewById(R.id.ping);
    pingButton.setOnClickListener(this);
    outputView = findViewById(R.id.show);
    outputView.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // With no hosts the tap only shows a toast, and no thread is started.
    if (ReportUtil.pendingEvents == null || ReportUtil.pendingEvents.length() == 0) {
      TipToast.showMessage(this, "no hosts");
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // Taps during a running test are ignored apart from the click tracking.
    if (!canPing) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    canPing = false;
    pingLog = "";
    outputView.setText("");
    new Thread() {
      @Override
      public void run() {
        super.run();
        synchronized (pingLock) {
          // The loop also stops early once the activity is finishing, so leaving the screen ends
          // the run after the current host.
          for (int i=0;i<ReportUtil.pendingEvents.length() && !isFinishing();i++) {
            try {
              String host = ReportUtil.pendingEvents.getString(i);
              // The second argument becomes ping's -c count, so each host gets 3 echo requests.
              pingHost(ReportUtil.pendingEvents.getString(i), 3);
              diagnoseHost(host);
              // released once the diagnosis of this host has finished
              pingLock.wait();
            }catch (Exception e) {
              // Any exception in this host's steps moves on to the next host without waiting for a
              // diagnosis.
              pingLock.notifyAll();
            }
          }

        }

        // Tabs and line breaks are turned into spaces, so the report holds the whole ping log on
        // one line.
        ReportUtil.reportLog("netcheck", pingLog.replaceAll("\t|\r|\n|\r\n"," "));
        canPing = true;
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            TipToast.showMessage(PingTestActivity.this, "finish ping");
          }
        });
      }
    }.start();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public boolean pingHost(String host, int timeout) {
    boolean result = false;
    Process process = null;
    BufferedReader successReader = null;
    String command = "ping -c " + timeout + " " + host;
    appendOutput(">>>> Waitting for ping " + host);
    try {
      process = Runtime.getRuntime().exec(command);
      if (process == null) {
        Log.e("Ping Test", "ping fail:process is null.");
        appendOutput("ping fail:process is null.");
        pingLog = "ping fail:process is null.";
        return result;
      }
      successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String lineStr;
      // Blocks the worker thread, reading ping's standard output line by line until the process
      // closes it.
      while ((lineStr = successReader.readLine()) != null) {
        pingLog = pingLog + lineStr + "\n";
        Log.i("Ping Test", lineStr);
        appendOutput(lineStr);
      }

      appendOutput("");
      // Exit status 0 means ping succeeded; any other status leaves result false.
      int status = process.waitFor();
      if (status == 0) {
        result = true;
        Log.i("Ping Test", "exec cmd success:" + command);
      } else {
        Log.e("Ping Test", "exec cmd fail. " + status);
      }
      Log.i("Ping Test", "exec finished.");
    } catch (IOException e) {
      Log.e("Ping Test", e.getMessage());
    } catch (InterruptedException e) {
      Log.e("Ping Test", e.getMessage());
    } finally {
      // Runs on every path, including the early return, so the process is destroyed and the reader
      // closed even after a failure.
      Log.i("Ping Test", "ping exit.");
      if (process != null) {
        process.destroy();
      }
      if (successReader != null) {
        try {
          successReader.close();
        } catch (IOException e) {
          Log.e("Ping Test", e.getMessage());
        }
      }
    }
    return result;
  }

  private void appendOutput(final String output) {
    // Callable from the worker thread and from the diagnosis listener; the text view is only
    // touched on the UI thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        outputView.setText(outputView.getText() + output + "\n");
      }
    });
  }

  private void diagnoseHost(final String host) {
    // The diagnosis service is created and started on the UI thread while the worker thread waits
    // on pingLock.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        final LDNetDiagnoService _netDiagnoService = new LDNetDiagnoService(getApplicationContext(),
            host,
            new LDNetDiagnoListener() {
              @Override
              public void OnNetDiagnoFinished(String arg0) {
                synchronized (pingLock) {
                  // Wakes the worker blocked in pingLock.wait() so it goes on to the next host.
                  pingLock.notifyAll();
                }
              }

              @Override
              public void OnNetDiagnoUpdated(String log) {
                appendOutput(log);
              }
            });
        _netDiagnoService.execute();
      }
    });

  }
}
