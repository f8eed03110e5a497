package app.model;

import ta.c_2;

import java.util.List;

/**
 * State of one upload: endpoints, identifiers and block layout. Only blockSize, fileSize, partNum,
 * uploadId, eTag and finETag have setters.
 */
public class UploadSession {
	@c_2("serverId")
	private String serverId;
	@c_2("host")
	private String host;
	@c_2("key")
	private String key;
	@c_2("uploadId")
	private String uploadId;
	@c_2("bucket")
	private String bucket;
	@c_2("init")
	private String initUrl;
	@c_2("part")
	private String partUrl;
	@c_2("fin")
	private String finUrl;
	@c_2("blkSize")
	private int blockSize;
	@c_2("fileSize")
	private long fileSize;
	@c_2("partNum")
	private int partNum;
	/**
	 * eTag and finETag start as empty strings, so getETag returns "" rather than null until set.
	 */
	@c_2("eTag")
	private String eTag = "";
	@c_2("finETag")
	private String finETag = "";
	@c_2("partMaxNum")
	private int partMaxNum;
	@c_2("partSuccList")
	private List<Integer> partSuccList;
	@c_2("asyncBuild")
	private boolean asyncBuild;
	@c_2("filePath")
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
