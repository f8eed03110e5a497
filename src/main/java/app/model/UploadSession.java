/*
 * Gson-mapped state of a multipart upload: the server, host, bucket and key, the init, part and
 * finish URLs, block and file sizes, the current part number and the ETags returned along the way.
 * Callers advance it through setters as parts go up. isUploaded reads only the finishing ETag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadSession {
	@SerializedName("serverId")
	private String serverId;
	@SerializedName("host")
	private String host;
	@SerializedName("key")
	private String key;
	@SerializedName("uploadId")
	private String uploadId;
	@SerializedName("bucket")
	private String bucket;
	@SerializedName("init")
	private String initUrl;
	@SerializedName("part")
	private String partUrl;
	@SerializedName("fin")
	private String finUrl;
	/**
	 * blockSize is an int while fileSize is a long, so a file larger than Integer.MAX_VALUE still
	 * fits.
	 */
	@SerializedName("blkSize")
	private int blockSize;
	@SerializedName("fileSize")
	private long fileSize;
	@SerializedName("partNum")
	private int partNum;
	/**
	 * Both ETags start as empty strings when the object is built with its constructor, so an
	 * unfinished session reads as not uploaded.
	 */
	@SerializedName("eTag")
	private String eTag = "";
	@SerializedName("finETag")
	private String finETag = "";
	@SerializedName("partMaxNum")
	private int partMaxNum;
	@SerializedName("partSuccList")
	private List<Integer> partSuccList;
	@SerializedName("asyncBuild")
	private boolean asyncBuild;
	@SerializedName("filePath")
	private String filePath;

	public int getBlockSize() {
		return blockSize;
	}

	public String getFinUrl() {
		return finUrl;
	}

	public String getHost() {
		return host;
	}

	public String getInitUrl() {
		return initUrl;
	}

	public String getKey() {
		return key;
	}

	public String getPartUrl() {
		return partUrl;
	}

	public int getPartNum() {
		return partNum;
	}

	public String getUploadId() {
		return uploadId;
	}

	public String getETag() {
		return eTag;
	}

	public boolean isAsyncBuild() {
        return asyncBuild;
    }

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/** True once the finishing step has returned its ETag, i.e. the whole file is on the server. */
	public boolean isUploaded() {
		// The null check comes first because a JSON null for finETag replaces the empty default.
		return finETag != null && !finETag.isEmpty();
	}

	public void setFinETag(String finETag) {
		this.finETag = finETag;
	}

	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}

	public void setUploadId(String uploadId) {
		this.uploadId = uploadId;
	}

	public void setETag(String eTag) {
		this.eTag = eTag;
	}
}
