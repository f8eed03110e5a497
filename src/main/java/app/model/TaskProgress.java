/*
 * Serializable, mutable progress record for one task: status, error code, retry count, priority,
 * total and downloaded sizes, name and path. Values are written through setters and read through
 * getters. Nothing checks the values or ties them to each other.
 */
package app.model;

import java.io.Serializable;

public class TaskProgress implements Serializable {
	private int errorCode;
	private int status;
	private int priority;
	/**
	 * Nothing links totalSize to downloadedSize, so a caller computing a ratio must handle a
	 * totalSize of 0.
	 */
	private long totalSize;
	private long downloadedSize;
	private String name;
	private String path;
	private int retryCount;

	public int getErrorCode() {
		return errorCode;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getStatus() {
		return status;
	}

	public String getPath() {
		return path;
	}

	public int getPriority() {
		return priority;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	/**
	 * Any value is stored as given; the caller counts retries and decides when to stop.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
