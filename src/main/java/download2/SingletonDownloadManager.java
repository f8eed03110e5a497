/*
 * Lazily creates one shared manager with double-checked locking, makes the destination folder,
 * logs the request and delegates to download(). getInstance must first be called on a thread with
 * a Looper, since the inherited Handler binds to that thread, where retries and progress timers
 * then run.
 */
package download2;

import java.io.File;

import app.util.LogUtil;

/**
 * Facade exposing convenience APIs to download files into a given local directory.
 */
public class SingletonDownloadManager extends DownloadManager {
	private SingletonDownloadManager()
	{
        
	}
    
    private static SingletonDownloadManager instance = null;
    public static SingletonDownloadManager getInstance() 
    {
        if(instance==null)
        {
            synchronized (SingletonDownloadManager.class) {
                if(instance==null)
                {
                    instance = new SingletonDownloadManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * The task map is static, so this cancels the id no matter which manager started it.
     */
    public void cancelDownload(long taskid){
    	DownloadManager.cancelTask(taskid);
    }
    
    
    /**
     * 开始下载接口
     * @param destDir 生成文件的目录
     * @param destFileName 生成文件的名称
     * @param taskId 开始下载任务ID
     */
    public void startDownload(String url, long taskId,String destFileName,String destDir,
                              DownloadListener listener,boolean restart,boolean unzip, String bizType, boolean notifyProgress){
        // Missing parent folders are created before the download. The result of mkdirs is not
        // checked.
        File destFile = new File(destDir,destFileName);
        File path = destFile.getParentFile();
        if(!path.exists())
        {
            path.mkdirs();
        }
        LogUtil.error("KMicEventDispatch", "URL:" + url);
        LogUtil.error("KMicEventDispatch", "LOCAL PATH：" + destFile.getAbsolutePath());
    	download(url, taskId, destFile,listener,restart,unzip, bizType, notifyProgress);
    }

    public void unregisterListener(DownloadListener listener){
        removeListener(listener);
    }

}
