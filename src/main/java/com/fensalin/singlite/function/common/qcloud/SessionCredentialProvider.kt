/*
 * Builds the storage client's session credentials from the upload token; each getCredentials call
 * reads token.tempKeys again, so it returns whatever keys and validity window the token holds at
 * that moment.
 */
package com.fensalin.singlite.function.common.qcloud

import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/** Hands the cloud-storage client the temporary keys of an upload token. */
class SessionCredentialProvider(private val token: QCloudToken) : QCloudCredentialProvider {
    override fun getCredentials(): QCloudCredentials {
        val keys = token.tempKeys
        // The arguments go in this order: secret id, secret key, session token, then the start and
        // expiry of the validity window.
        return SessionQCloudCredentials(
            keys.credentials.tmpSecretId,
            keys.credentials.tmpSecretKey,
            keys.credentials.sessionToken,
            keys.startTime,
            keys.expiredTime
        )
    }
}
