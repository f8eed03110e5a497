/*
 * Keeps gift animation resources on disk, one folder per gift id under svgaPath, plus a text file
 * per key under svgaUrlPath recording the last URL seen. getGiftResource is the entry point. It
 * returns an AnimTask when an unpacked file is present; otherwise it deletes stale folders,
 * unpacks leftover archives or starts downloadSvga, and returns null. Downloads finish by handing
 * the archive to unzipAsync, which unpacks on a pool thread and removes the archive, so a later
 * getGiftResource call finds the result.
 */
package analytics;

import android.text.TextUtils;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import gd.DownloadTask;
import gd.HttpClients;
import gd.ProgressCallback;

import http.UrlRequest;

import java.io.File;

import app.util.LogUtil;
import app.util.ThreadPools;

import app.util2.ZipUtil;

import app.gift4.GiftAnimManager;

/**
 * 礼物动画下载
 */

public class SvgaDownloader {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile SvgaDownloader instance;

	public static SvgaDownloader getInstance() {
		if (instance == null) {
			synchronized (SvgaDownloader.class) {
				if (instance == null) {
					instance = new SvgaDownloader();
				}
			}
		}
		return instance;
	}

	/**
	 * Compares the trimmed URL with the stored one and rewrites the record when they differ or it
	 * is absent. The record changes here, before any download, so a second call with the same URL
	 * returns false.
	 */
	private boolean isUrlNeedUpdate(int key, String downloadUrl) {
		String fileName = key + ".txt";

		File svgaUrlDir = new File(FileUtil.svgaUrlPath());
		if (!svgaUrlDir.exists()) {
			LogUtil.debug("updateUrl", "svgaUrlDir.exists:"+false);
			svgaUrlDir.mkdir();
			svgaUrlDir.exists();
		}
		File urlFile = new File(FileUtil.svgaUrlPath(), fileName);
		LogUtil.debug("updateUrl", "urlFile:" + urlFile.getAbsolutePath());
		if (urlFile.exists()) {
			String urlBefore = FileUtil.readFile(urlFile, false);
			boolean needUpdate = !downloadUrl.trim().equals(
					urlBefore.trim());

			if (needUpdate) {
				LogUtil.debug("updateUrl", "before:"+ urlBefore);
				LogUtil.debug("updateUrl", "downloadUrl:"+ downloadUrl);

				FileUtil.saveStringToFile(urlFile, downloadUrl, false);
				return true;
			} else {
				LogUtil.debug("updateUrl", "same url:"+ urlBefore);
				return false;
			}
		} else {
			LogUtil.debug("updateUrl", "first save url:"+downloadUrl+",file:"+urlFile.getAbsolutePath());
			FileUtil.saveStringToFile(urlFile, downloadUrl, false);
			return true;
		}
	}

	/**
	 * Checks <svgaPath><gid>/svga, /bundle and /mp4 for a file whose name contains the matching
	 * extension, e.g. 12/svga/a.svga. A missing folder lists as null and is skipped.
	 */
	public boolean hasCachedFiles(int gid) {
		String[] types = {"svga", "bundle", "mp4"};
		for (String type : types) {
			String path = FileUtil.svgaPath() + gid + "/" + type;
			File dir = new File(path);
			File[] files = dir.listFiles();
			if (files == null || files.length == 0)
				continue;
			for (File file : files) {
				if (file.getName().contains("." + type)) {
					return true;
				}
			}
		}
		return false;
	}

	public void downloadSvga(String url, int giftId, DownloadListener listener) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		final String dir = FileUtil.svgaPath() + giftId;
        // Downloads with three threads, no retries and no cache; onFinish unpacks into the same
        // gift folder.
        HttpClients.download(url, new UrlRequest<>(url), dir, "", url)
                .setThreadCount(3)
                .setRetryCount(0).disableCache()
                .setCallback(new ProgressCallback(url) {
                    @Override
                    public void onError(DownloadTask task) {
                        LogUtil.error("HsingDownload", "onError：" + task.url);
                    }

                    @Override
                    public void onCancel(DownloadTask task) {
                    }

                    @Override
                    public void onRemove(DownloadTask task) {
                        LogUtil.debug("HsingDownload", "onRemove：" + task.url);
                    }

                    @Override
                    public void onStart(DownloadTask task) {
                        LogUtil.debug("HsingDownload", "onStart：" + task.name);
                    }

                    @Override
                    public void onFinish(File file, DownloadTask task) {
                        // Passes the archive to unzipAsync, which deletes it once unpacked.
                        unzipAsync(file.getAbsolutePath(), dir, null);
                        LogUtil.debug("HsingDownload", "onFinish：" + task.url);
                    }
                }).start();
	}

	public void downloadCategory(String url, String name, String fileName, DownloadListener listener) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		// The target is evlaViaPath/name/fileName. The archive is unpacked in place when the
		// download finishes.
		final String dir = FileUtil.getEvlaViaPath() + name + File.separator + fileName;
		// Same flow as downloadSvga, but retries are left at the client default.
		HttpClients.download(url, new UrlRequest<>(url), dir, "", url)
				.setThreadCount(3)
				.disableCache()
				.setCallback(new ProgressCallback(url) {
					@Override
					public void onError(DownloadTask task) {
						LogUtil.error("downloadCategoryRes", "onError：" + task.url);
					}

					@Override
					public void onCancel(DownloadTask task) {
					}

					@Override
					public void onRemove(DownloadTask task) {
						LogUtil.debug("downloadCategoryRes", "onRemove：" + task.url);
					}

					@Override
					public void onStart(DownloadTask task) {
						LogUtil.debug("downloadCategoryRes", "onStart：" + task.name);
					}

					@Override
					public void onFinish(File file, DownloadTask task) {
						unzipAsync(file.getAbsolutePath(), dir, null);
						LogUtil.debug("downloadCategoryRes", "onFinish：" + task.url);
					}
				}).start();
	}

	public GiftAnimManager.AnimTask getGiftResource(int giftId, String url) {
		LogUtil.debug("updateUrl", "gift id:"+giftId);
		// Each entry of the gift folder is read either as a type folder holding the animation file
		// or as a leftover archive.
		File file = new File(FileUtil.svgaPath() + giftId);
		File[] files = FileUtil.listFilesFilterHidden(file);
		if (files != null && files.length != 0) {
			//有数据
			boolean isUrlNeedUpdate = isUrlNeedUpdate(giftId, url);
			if (isUrlNeedUpdate) {
				//1.需要删除文件
				// 2.需要重新下载文件
				LogUtil.debug("updateUrl", "isUrlNeedUpdate:true");
				if(file.exists()){
					boolean delete = false;
					try {
						FileUtil.deleteFolder(file);

						LogUtil.debug("updateUrl", "deleteFolder:"+file.getAbsolutePath());
						delete = true;
					} catch (Exception e) {
						delete = false;
						// Removing the record makes the next call treat the URL as new and try the
						// delete again.
						new File(FileUtil.svgaUrlPath(), giftId + ".txt").delete();
					}
					if(delete){
						LogUtil.debug("updateUrl", "update:"+ url);
						downloadSvga(url, giftId, null);
					}
					// Null both after a redownload starts and after a failed delete; the caller
					// asks again later.
					return null;
				}
			}

			// The first entry names the type, e.g. folder "svga", and its first visible child is
			// the file to play. File listing order is not guaranteed, so with several entries any
			// one may come first.
			String type = files[0].getName();
			File[] effectFiles = FileUtil.listFilesFilterHidden(files[0]);
			if (effectFiles != null && effectFiles.length != 0) {
				GiftAnimManager.AnimTask task = new GiftAnimManager.AnimTask();
				task.path = effectFiles[0].getPath();
				task.type = type;
				task.key = giftId;
				return task;
			}

			// download again only when there is no zip left to unpack
			boolean isNeedDownload = true;
			// The first two entries are checked for an archive, and each one found is unpacked
			// back into the gift folder.
			if (files.length > 0 && files[0].getName().contains("zip")) {
				isNeedDownload = false;
				unzipAsync(files[0].getAbsolutePath(), FileUtil.svgaPath() + giftId, null);
			}
			if (files.length > 1 && files[1].getName().contains("zip")) {
				isNeedDownload = false;
				unzipAsync(files[1].getAbsolutePath(), FileUtil.svgaPath() + giftId, null);
			}
			if (isNeedDownload) {
				downloadSvga(url, giftId, null);
			}
			return null;
		}

		LogUtil.debug("updateUrl", "first download or update download:" + url);
		downloadSvga(url, giftId, null);

		return null;
	}

	public void unzipAsync(final String path, final String destDir, final DownloadListener listener) {
		// Runs on the short-task pool, so the caller is not blocked and gets no result.
		ThreadPools.getInstance().executeShort(new Runnable() {
			@Override
			public void run() {
				try {
					ZipUtil.unzip(path, destDir);
					deleteTarget();
				} catch (Exception e) {
					// An IllegalArgumentException triggers a second attempt with unzipEncoded.
					// Other errors are only logged, and the archive stays for a later retry.
					if (e instanceof IllegalArgumentException) {
						try {
							ZipUtil.unzipEncoded(path, destDir, true);
							deleteTarget();
						} catch (Exception ex) {
							LogUtil.error(this.getClass().getName(),"-----解压失败2----"+e.getMessage());
						}
					}else {
						LogUtil.error(this.getClass().getName(),"-----解压失败1----"+e.getMessage());
					}
				} finally {
					// The .temp sibling of the archive is removed whether unpacking worked or not.
					deleteTemp();
				}
			}

			private void deleteTarget() {
				File file = new File(path);
				if (file.exists()) {
					file.delete();
				}
			}

			private void deleteTemp() {
				File file = new File(path + ".temp");
				if (file.exists()) {
					file.delete();
				}
			}
		});
	}

	/**
	 * Same record logic as isUrlNeedUpdate with a string key: it returns true when the URL is new
	 * or changed, and rewrites the file then.
	 */
	public boolean saveUrl(String key, String url) {
		String fileName = key + ".txt";

		File svgaUrlDir = new File(FileUtil.svgaUrlPath());
		if (!svgaUrlDir.exists()) {
			LogUtil.debug("updateUrl", "svgaUrlDir.exists:"+false);
			svgaUrlDir.mkdir();
			svgaUrlDir.exists();
		}
		File urlFile = new File(FileUtil.svgaUrlPath(), fileName);
		LogUtil.debug("updateUrl", "urlFile:" + urlFile.getAbsolutePath());
		if (urlFile.exists()) {
			String urlBefore = FileUtil.readFile(urlFile, false);
			boolean needUpdate = !url.trim().equals(
					urlBefore.trim());

			if (needUpdate) {
				LogUtil.debug("updateUrl", "before:"+ urlBefore);
				LogUtil.debug("updateUrl", "downloadUrl:"+ url);

				FileUtil.saveStringToFile(urlFile, url, false);
				return true;
			} else {
				LogUtil.debug("updateUrl", "same url:"+ urlBefore);
				return false;
			}
		} else {
			LogUtil.debug("updateUrl", "first save url:"+url+",file:"+urlFile.getAbsolutePath());
			FileUtil.saveStringToFile(urlFile, url, false);
			return true;
		}
	}

	public interface DownloadListener {
	}
}
