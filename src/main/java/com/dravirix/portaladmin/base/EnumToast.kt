package com.dravirix.portaladmin.base

/**
 * Picks the style in toastShort and toastLong; value is never read there.
 */
enum class EnumToast(val value: Int) {
    success(1),
    error(2),
}
