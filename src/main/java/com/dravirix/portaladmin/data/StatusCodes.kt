/*
 * The three states a Resource can report.
 */
package com.dravirix.portaladmin.data

enum class StatusCodes {
    SUCCESS, ERROR, LOADING
}
