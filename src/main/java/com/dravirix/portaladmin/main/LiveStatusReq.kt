/*
 * Parameter for Repository.getLiveStatus, holding only the integer branch id.
 */
package com.dravirix.portaladmin.main

data class LiveStatusReq(val branch: Int)
