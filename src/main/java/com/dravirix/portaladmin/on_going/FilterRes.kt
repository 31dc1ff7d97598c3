/*
 * Filter response: a text and a numeric status plus a list of StatusItem.
 */
package com.dravirix.portaladmin.on_going

import java.util.ArrayList

data class FilterRes(
        val response: String,
        val responsestatus: Int,
        val status: ArrayList<StatusItem>
)
