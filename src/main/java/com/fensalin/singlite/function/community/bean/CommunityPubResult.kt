package com.fensalin.singlite.function.community.bean

import androidx.annotation.Keep

/**
 * The answer to posting a moment. Callers read only the envelope's status, so it carries no fields.
 */
@Keep
class CommunityPubResult
