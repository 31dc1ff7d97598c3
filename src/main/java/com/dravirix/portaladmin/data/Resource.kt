/*
 * Wraps a request outcome as a status with optional data and message, built only through the
 * factory methods because the constructor is private.
 */
package com.dravirix.portaladmin.data

class Resource<T> private constructor(
    val statusCodes: StatusCodes,
    val data: T?,
    val message: String?
) {

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(
                StatusCodes.SUCCESS,
                data,
                null
            )
        }

        fun <T> error(msg: String, data: T): Resource<T> {
            return Resource(
                StatusCodes.ERROR,
                data,
                msg
            )
        }

        fun <T> error(msg: String): Resource<T> {
            return Resource(StatusCodes.ERROR, null, msg)
        }

        /**
         * Loading may carry data already held, or null before anything arrives.
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(
                StatusCodes.LOADING,
                data,
                null
            )
        }
    }
}
