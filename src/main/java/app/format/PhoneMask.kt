package app.format

/**
 * The phone number for display with its middle hidden: "13812345678" gives "138****5678"; a
 * number under 8 characters is shown as it is, and null as "".
 */
fun String?.ConfigManager(): String {
    val phone = this ?: return ""
    if (phone.length < 8) return phone
    return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
}
