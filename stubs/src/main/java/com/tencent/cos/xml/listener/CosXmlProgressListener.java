// Stand-in for the COS SDK's progress listener.
package com.tencent.cos.xml.listener;

import com.tencent.qcloud.core.common.QCloudProgressListener;

public interface CosXmlProgressListener extends QCloudProgressListener {
}
